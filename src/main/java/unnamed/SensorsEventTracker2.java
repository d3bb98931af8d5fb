/*
 * Reports member-goods page entry, exit and show events to the Sensors Data analytics SDK. Each
 * public method builds properties through buildProperties, adds two page-specific properties and
 * passes them to sendTrackEvent, which submits them to the shared SensorsDataAPI instance. A
 * JSONException while building drops the event silently.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsEventTracker2 {
    /**
     * Starts from AnalyticsTracker's properties for the goods and adds one fixed property. For
     * non-null goods it also adds ConfigConstants2.configValue and the commodity id. For null
     * goods only the base and fixed properties remain.
     */
    private static JSONObject buildProperties(UserInfo3.MemberData.MemberGoods memberGood) throws JSONException {
        JSONObject properties = AnalyticsTracker.buildEventProperties(memberGood);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (memberGood != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants2.configValue);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), memberGood.commodityId);
        }
        return properties;
    }

    public static void trackPageEntry(UserInfo3.MemberData.MemberGoods memberGood, String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(memberGood);
            // For entry, the caller's value goes in first, then a fixed decoded value.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendTrackEvent(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackPageExit(UserInfo3.MemberData.MemberGoods memberGood, String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(memberGood);
            // Exit and show put the fixed decoded value first and the caller's entry value second.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            sendTrackEvent(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackPageShow(UserInfo3.MemberData.MemberGoods memberGood, String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(memberGood);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            sendTrackEvent(properties);
        } catch (JSONException e) {
        }
    }

    private static void sendTrackEvent(final JSONObject properties) {
        // All three page events go out under one decoded event name. In debug mode the properties
        // are also formatted as indented JSON through JsonUtils.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebugEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(JsonUtils.formatJson(properties.toString()));
        }
    }
}
