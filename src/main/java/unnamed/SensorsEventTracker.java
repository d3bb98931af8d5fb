/*
 * Reports push notification events to Sensors Analytics. Each public method gets a base object
 * from buildEventJson with a numeric state and a decoded label. It then adds its own string
 * properties under decoded keys and passes the object to trackPushEvent. There,
 * SensorsDataAPI.track sends it under a decoded event name. A JSONException while building the
 * properties is swallowed, and then nothing is sent.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策事件上报
 */
public class SensorsEventTracker {

    /**
     * Uses state value 1 and adds headline, subtitle and sessionId. A null argument makes
     * JSONObject.put remove that key instead of storing null.
     */
    public static void trackPushReceived(String pushHeadline, String pushSubtitle, String sessionId) {
        try {
            JSONObject properties = buildEventJson(1, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), pushHeadline);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), pushSubtitle);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), sessionId);
            trackPushEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Returns a new object with three entries: the label, its numeric value and a third decoded
     * constant. Callers then add their own properties to it.
     */
    private static JSONObject buildEventJson(int activityStateValue, String activityState) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), activityState);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), activityStateValue);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return jsonObject;
    }

    /**
     * Same as trackPushReceived, but with state value 2 and an extra elementContent property
     * between the subtitle and the sessionId.
     */
    public static void trackPushElementClick(String pushHeadline, String pushSubtitle, String elementContent, String sessionId) {
        try {
            JSONObject properties = buildEventJson(2, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), pushHeadline);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), pushSubtitle);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), elementContent);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), sessionId);
            trackPushEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Sends through the shared SensorsDataAPI instance; callers only reach this when building the
     * properties threw nothing.
     */
    private static void trackPushEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                new byte[]{}), properties);
        if (DebugConfig.isEnabled()) {
            String simpleName = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String msg = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }


}
