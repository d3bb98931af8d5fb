/*
 * Sends analytics events to the Sensors Data SDK. trackEvent and trackScreen start from
 * buildEventJson, which fills common properties including the current userId, then add their own
 * fields and hand the object to sendEvent. userId is static state shared by every call, so an id
 * set through setUserId appears only in events built after that call.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class SensorsTracker {
    private static String userId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void trackEvent(String eventName, String clickWidget, String parameter) {
        // Type 1 separates these properties from the type 2 that trackScreen builds.
        JSONObject properties = buildEventJson(1, StringDecoder.decode(new byte[]{}, new byte[]{}), parameter);

        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), clickWidget);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendEvent(properties);
    }

    public static void resetUserId() {
        userId = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void trackScreen(String pageName, String parameter) {
        JSONObject properties = buildEventJson(2, StringDecoder.decode(new byte[]{}, new byte[]{}), parameter);

        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendEvent(properties);
    }

    private static void sendEvent(JSONObject properties) {
        // Every call uses the same decoded event name, so the two kinds of events differ only in
        // their properties.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String debugData = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    public static void setUserId(String id) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String debugData = StringDecoder.decode(new byte[]{}, new byte[]{}) + id;
        // Events already sent keep the previous id.
        userId = id;
    }

    private static JSONObject buildEventJson(int type, String name, String parameter) {
        JSONObject properties = new JSONObject();

        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);

            // Null and empty parameters both take the else branch, which stores a decoded default
            // value in place of the parameter.
            if (parameter != null && !parameter.isEmpty()) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), parameter);
            } else {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } catch (Exception e) {
            // A failing put leaves only the keys added so far, and the object is still returned
            // rather than null.
            e.printStackTrace();
        }

        return properties;
    }
}
