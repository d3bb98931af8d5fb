/*
 * Builds and sends the app's startup-state analytics events through SensorsDataAPI. Each public
 * report method starts from buildBaseProperties with a fixed state number, may add drama info or
 * extra fields, and hands the object to trackEvent. If building any event throws JSONException,
 * that event is dropped without notice. The red-packet price event (state 4) is held back until
 * markReady has run. Until then only the latest price is kept, and markReady sends it once after
 * its own state 1 event. reset returns the class to the not-ready state.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动状态上报辅助类
 */
public class AppStartupHelper {

    /**
     * Gates reportRedpacketPrice. It stays false until markReady runs and becomes false again
     * after reset.
     */
    private static AtomicBoolean sdkReady = new AtomicBoolean(false);
    /**
     * Holds only the most recent price cached while not ready, because each earlier value is
     * overwritten. It is read only when hasPendingPrice was true.
     */
    private static double pendingRedpacketPrice = 0;
    private static AtomicBoolean hasPendingPrice = new AtomicBoolean(false);

    /** 创建基础属性对象 */
    private static JSONObject buildBaseProperties(int activityStateValue, String activityState)
            throws JSONException {
        // Every event starts from these properties: the state name and number, the settings
        // default flag, and then an optional balance and auto-receive value. Keys come from
        // StringDecoder, so any put can throw JSONException. Callers catch it, so the whole event
        // is dropped.
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().isDefaultValue());
        // 余额大于 0 以外的情况也照常上传，只要有余额信息
        UserInfo3 userInfo = DataCenter.Companion.getInstance().getUserInfo();
        // The balance is added whenever both the user info and its balance info exist, including a
        // zero or negative balance. A NaN or infinite balance makes put throw, and the event is
        // lost.
        if (userInfo != null && userInfo.balanceInfo != null) {
            double balance = userInfo.balanceInfo.balance;
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), balance);
        }
        // 仅在值大于 0 时上传
        int redpacketAutoReceive = DataCenter.Companion.getInstance().getRedpacketAutoReceive();
        // Zero and negative values are left out, so an absent key means the value was not
        // positive.
        if (redpacketAutoReceive > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketAutoReceive);
        }
        return properties;
    }

    /** 追加短剧信息 */
    private static JSONObject attachDramaInfo(JSONObject properties, DramaItem dramaItem) throws JSONException {
        // A null item or null properties is a no-op. The same object is returned, so callers may
        // chain the call or ignore its result.
        if (dramaItem != null && properties != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getIdString()));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getDramaId());
        }
        return properties;
    }

    /** 统一发送事件 */
    private static void trackEvent(final JSONObject properties) {
        // Every report path ends in this one track call with a single event name. The state number
        // inside the properties tells the events apart.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String json = JsonUtils.formatJson(properties.toString());
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + json;
        }
    }

    /** 启动状态2 */
    public static void reportStateTwo() {
        // A JSONException from any put ends the report here, and nothing is retried.
        try {
            trackEvent(buildBaseProperties(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            // Ignore
        }
    }

    /** 启动状态3 */
    public static void reportStateThree(DramaItem dramaItem) {
        try {
            JSONObject props = buildBaseProperties(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // attachDramaInfo changes props in place, so its return value is not needed here.
            attachDramaInfo(props, dramaItem);
            trackEvent(props);
        } catch (JSONException e) {
            // Ignore
        }
    }

    /** 启动状态5 */
    public static void reportStateFive(DramaItem dramaItem) {
        try {
            // Gives the same result as state 3 but chains the calls, which relies on
            // attachDramaInfo returning its argument.
            trackEvent(attachDramaInfo(buildBaseProperties(5, StringDecoder.decode(new byte[]{}, new byte[]{})), dramaItem));
        } catch (JSONException e) {
            // Ignore
        }
    }

    /** 启动状态11 */
    public static void reportStateEleven() {
        try {
            trackEvent(buildBaseProperties(11, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            // Ignore
        }
    }

    /** 启动状态12：广告关闭 */
    public static void reportAdClose(String adposId, String adCloseState) {
        try {
            JSONObject props = buildBaseProperties(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // State 12 adds the ad position id and close state on top of the base properties, with
            // no drama info.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            trackEvent(props);
        } catch (JSONException e) {
            // Ignore
        }
    }

    /** 启动状态12：广告关闭，附带时长 */
    public static void reportAdCloseWithTime(String adposId, String adCloseState, long actionTimeMiss) {
        try {
            JSONObject props = buildBaseProperties(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            // Trace: actionTimeMiss 2500 becomes the string "2500". PlayCountFormatter divides it
            // by the decoded divisor at scale 1 and formats the result before it is stored.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PlayCountFormatter.formatNumber(PlayCountFormatter.divideStringScaled(String.valueOf(actionTimeMiss), StringDecoder.decode(new byte[]{}, new byte[]{}), 1)));
            trackEvent(props);
        } catch (JSONException e) {
            // Ignore
        }
    }

    /** 启动状态1，之后补报缓存的红包金额 */
    public static void markReady() {
        try {
            // A JSONException here is swallowed, so the ready flag below is still set even if the
            // state 1 event was not sent.
            trackEvent(buildBaseProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            // Ignore
        }
        sdkReady.set(true);
        // compareAndSet clears the pending flag before reporting, so a cached price goes out at
        // most once. Because sdkReady is already true, reportRedpacketPrice sends it instead of
        // caching it again. Example: reportRedpacketPrice(0.3) before ready caches 0.3, and
        // markReady then sends state 1 followed by state 4 with 0.3.
        if (hasPendingPrice.compareAndSet(true, false)) {
            reportRedpacketPrice(pendingRedpacketPrice);
        }
    }

    /** 启动状态14 */
    public static void reportStateFourteen() {
        try {
            trackEvent(buildBaseProperties(14, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            // Ignore
        }
    }

    /** 启动状态13 */
    public static void reportStateThirteen() {
        try {
            trackEvent(buildBaseProperties(13, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            // Ignore
        }
    }

    /** 启动状态50：弹窗 */
    public static void reportPopup(String popName, DramaItem dramaItem) {
        try {
            JSONObject props = buildBaseProperties(50, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(props, dramaItem);
            // The popup name is put after the drama fields.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            trackEvent(props);
        } catch (JSONException e) {
            // Ignore
        }
    }

    /** 启动状态51：弹窗按钮 */
    public static void reportPopupButtonClick(String popName, String popButton, DramaItem dramaItem) {
        try {
            JSONObject props = buildBaseProperties(51, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(props, dramaItem);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            trackEvent(props);
        } catch (JSONException e) {
            // Ignore
        }
    }

    /** 红包金额上报（启动状态4），未就绪时先缓存 */
    public static void reportRedpacketPrice(double redpacketPrice) {
        // Before markReady the price is only cached. Two early calls, such as 0.5 then 0.8, leave
        // 0.8 as the value markReady sends.
        if (!sdkReady.get()) {
            pendingRedpacketPrice = redpacketPrice;
            hasPendingPrice.set(true);
            return;
        }
        try {
            JSONObject props = buildBaseProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            trackEvent(props);
        } catch (JSONException e) {
            // Ignore
        }
    }

    /** 重置状态 */
    public static void reset() {
        // Any cached price is discarded, and later prices are cached again until the next
        // markReady.
        sdkReady.set(false);
        hasPendingPrice.set(false);
        pendingRedpacketPrice = 0;
    }
}
