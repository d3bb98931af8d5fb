/*
 * Builds analytics event properties and sends them through the Sensors Data SDK. Each public track
 * method starts from buildBaseProperties, adds an integer action code and a fixed string value,
 * adds any search fields, and then hands the object to sendEvent. The codes are 1 in
 * trackOpenEvent, 2 in trackCloseEvent, 3 in trackSearchSource and 4 in trackSearchResult. A
 * JSONException from any put ends the call quietly, so no partial event is sent.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件埋点工具类
 */
public class EventReporter4 {

    /**
     * Sends action code 4 with the keywords, the source and the result count on top of the base
     * user properties.
     */
    public static void trackSearchResult(String searchKeywords, String searchSource, int searchResultNum) {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchResultNum);

            // Only reached when every put succeeded, because an exception skips straight to the
            // empty catch.
            sendEvent(properties);
        } catch (JSONException ignored) {

        }

    }


    /**
     * Carries only the base properties, action code 1 and the fixed string.
     */
    public static void trackOpenEvent() {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(properties);
        } catch (JSONException ignored) {

        }


    }


    /**
     * 基础属性构建
     */
    private static JSONObject buildBaseProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        // Reads the current user from the shared DataCenter singleton at call time, so each event
        // reflects the user state when it fires.
        UserInfo3 userInfo =  DataCenter.Companion.getInstance().getUserInfo();
        // When no user is loaded the object stays empty, and the event still goes out with only
        // its action fields.
        if (userInfo != null) {
            int currMovieTicket = userInfo.currMovieTicket;
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currMovieTicket);

            UserInfo3.BalanceInfo balanceInfo = userInfo.balanceInfo;
            // Nested objects are checked one at a time, and a missing one leaves its key out
            // instead of writing a default value.
            if (balanceInfo != null) {
                double balance = balanceInfo.balance;
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), balance);
            }

            if (userInfo.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.userStatisticalData.sourceType);
            }

        }

        return properties;
    }



    /**
     * Like trackSearchResult but with action code 3 and no result count.
     */
    public static void trackSearchSource(String searchKeywords, String searchSource) {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            sendEvent(properties);
        } catch (JSONException ignored) {

        }

    }


    /**
     * Carries only the base properties, action code 2 and the fixed string.
     */
    public static void trackCloseEvent() {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(properties);
        } catch (JSONException ignored) {

        }
    }

    private static void sendEvent(final JSONObject properties) {
        // Every event is tracked under the same event name; the events differ only in their
        // properties.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

}
