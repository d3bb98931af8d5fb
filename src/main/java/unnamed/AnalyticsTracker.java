/*
 * Records user actions on pages, popups and goods as Sensors Analytics events. Each public track
 * method follows one order. buildEventProperties makes the base JSONObject, which holds goods
 * fields only when a goods item is given and always holds a record count. The method then adds an
 * integer code and a further decoded key/value pair, putPageEntry adds the page entry when one is
 * present, and sendEvent tracks the result. A JSONException anywhere in that chain is swallowed,
 * so that one event is not sent. Shared state is read from DataCenter's current member status and
 * from SettingsCache.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sensors数据追踪
 */
public class AnalyticsTracker {

    /**
     * Key under which putPageEntry stores the page entry; decoded once when the class loads and
     * reused by every event.
     */
    public static final String pageEntryKey = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * 弹窗按钮点击
     */
    public static void trackPopupButtonClick(String activityPageEntry,String popName,String popButton){
        try {
            JSONObject properties = buildEventProperties(null);
            // Integer code for this event. The eight methods that build their own properties each
            // put a different code (54, 55, 2, 3, 4, 1, 53, 51) under this same position in the
            // chain.
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),54);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
            // popName and popButton are stored as given; with org.json, putting a null value
            // removes the key, so a null name or button is simply absent.
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),popName);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),popButton);
            putPageEntry(properties, activityPageEntry);
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 页面事件
     */
    public static void trackPageEvent(String activityPageEntry){
        try {
            // Null goods means the base holds only the record count.
            JSONObject properties = buildEventProperties(null);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),55);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
            putPageEntry(properties, activityPageEntry);
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 用户商品浏览
     */
    public static void trackGoodsExposure(String activityPageEntry,UserInfo3.MemberData.MemberGoods goodConfig){
        try {
            // Passing the goods item adds its price, name and merchant fields to the base.
            JSONObject properties = buildEventProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),2);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
            putPageEntry(properties, activityPageEntry);
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 用户商品点击
     */
    public static void trackProtocolAgree(String activityPageEntry) {
        // Adds nothing of its own, so it sends exactly what trackPageEvent sends.
        trackPageEvent(activityPageEntry);
    }

    public static void trackConfirmClick(String activityPageEntry, UserInfo3.MemberData.MemberGoods goodConfig) {
        // Identical to a goods click with the same arguments.
        trackGoodsClick(activityPageEntry, goodConfig);
    }

    public static void trackGoodsClick(String activityPageEntry,UserInfo3.MemberData.MemberGoods goodConfig){
        try {
            JSONObject properties = buildEventProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),3);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
            putPageEntry(properties, activityPageEntry);
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 用户购买
     */
    public static void trackGoodsOrder(String activityPageEntry, UserInfo3.MemberData.MemberGoods goodConfig, String supplierReturnDetail){
        try {
            JSONObject properties = buildEventProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),4);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
            putPageEntry(properties, activityPageEntry);
            // Added after the page entry and skipped when supplierReturnDetail is null or empty.
            putSupplierReturnDetail(properties, supplierReturnDetail);
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 用户页面进入事件
     */
    public static void trackPageEntry(String activityPageEntry){
        try {
            JSONObject properties = buildEventProperties(null);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),1);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
            putPageEntry(properties, activityPageEntry);
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 用户页面弹窗浏览事件
     */
    public static void trackPopupExposure(String activityPageEntry, String popName){
        try {
            JSONObject properties = buildEventProperties(null);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),53);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),popName);
            putPageEntry(properties, activityPageEntry);
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 用户页面停留时间
     */
    public static void trackPageStay(String activityPageEntry){
        try {
            JSONObject properties = buildEventProperties(null);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),51);
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
            putPageEntry(properties, activityPageEntry);
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    private static void putSupplierReturnDetail(JSONObject properties, String supplierReturnDetail) throws JSONException {
        // A null or empty detail leaves the object unchanged rather than storing an empty value.
        if(properties != null && !TextUtils.isEmpty(supplierReturnDetail)){
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),supplierReturnDetail);
        }
    }

    private static void putPageEntry(JSONObject properties, String activityPageEntry) throws JSONException {
        // An empty or null entry adds nothing, so such events carry no pageEntryKey at all.
        if(properties != null && !TextUtils.isEmpty(activityPageEntry)){
            properties.put(pageEntryKey,activityPageEntry);
        }
    }


    /**
     * Returns a fresh object on each call. String fields of goodConfig that fail to parse as
     * numbers are logged and left out instead of aborting the event. Only a JSONException from put
     * reaches the caller.
     */
    public static JSONObject buildEventProperties(UserInfo3.MemberData.MemberGoods goodConfig) throws JSONException {

        JSONObject properties = new JSONObject();

        if(goodConfig != null){
            // firstPrice text is parsed into a BigDecimal before being stored; empty text is
            // skipped and non-numeric text is logged and skipped.
            if(!TextUtils.isEmpty(goodConfig.firstPrice)){
                try {
                    BigDecimal firstPrice = new BigDecimal(goodConfig.firstPrice);
                    properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),firstPrice);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            double price ;
            // When firstPeriodType is 2, price is divided by 24 to two decimals with HALF_UP
            // rounding. For example, 100 gives 4.1666… and rounds to 4.17, while 48 gives 2.00.
            // Any exception during the conversion sends 0 instead. Every other period type sends
            // price unchanged.
            if(goodConfig.firstPeriodType == 2){
                try {
                    price = new BigDecimal(goodConfig.price).divide(new BigDecimal(24),2, RoundingMode.HALF_UP).doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                    price = 0d;
                }
            }else {
                price = goodConfig.price;
            }
            // Price is put whenever goods are given, unlike the string fields below, which are
            // omitted when empty.
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),price);
            if(!TextUtils.isEmpty(goodConfig.unitPrice)){
                try {
                    // Same parse-or-skip rule as firstPrice.
                    BigDecimal unitPrice = new BigDecimal(goodConfig.unitPrice);
                    properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),unitPrice);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if(!TextUtils.isEmpty(goodConfig.timeliness)){
                try {
                    // Same parse-or-skip rule as firstPrice.
                    BigDecimal timeliness = new BigDecimal(goodConfig.timeliness);
                    properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),timeliness);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Pay times are read from DataCenter's status at the moment the event is built and are
            // omitted when no member status exists.
            UserInfo3.MemberData.UserMemberInfo memberInfo = DataCenter.Companion.getInstance().getCurrentStatus();
            if(memberInfo != null){
                properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),memberInfo.payTimes);
            }
            // Put without an empty check; a null commodityName leaves the key absent.
            properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),goodConfig.commodityName);
            // Merchant id and subject name are added only when non-empty.
            if(!TextUtils.isEmpty(goodConfig.mchid)){
                properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),goodConfig.mchid);
            }
            if(!TextUtils.isEmpty(goodConfig.merchantSubjectName)){
                properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),goodConfig.merchantSubjectName);
            }
        }

        // Added for every event, with or without goods, taken from SettingsCache when the event is
        // built.
        properties.put(StringDecoder.decode(new byte[]{},new byte[]{}),SettingsCache.INSTANCE.getRecordCount());

        return properties;
    }

    /**
     * Every event is tracked under the same decoded event name; events differ only in their
     * properties.
     */
    private static void sendEvent(final JSONObject properties) {
        //发送sensors数据
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},new byte[]{}),properties);
        if(DebugConfig.isEnabled()){
            String tag = StringDecoder.decode(new byte[]{},new byte[]{});
            String msg = StringDecoder.decode(new byte[]{},new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

}
