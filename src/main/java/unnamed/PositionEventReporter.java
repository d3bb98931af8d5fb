/*
 * Maps a position of 0, 1 or 2 to a decoded label and sends a Sensors Analytics event carrying
 * that label, plus DataCenter's pending count when it is above zero.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PositionEventReporter {
    private static void trackEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebugMode()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    public static void reportPosition(int position) {
        String value;
        // Any position other than 0, 1 or 2 yields an empty value, and the method returns without
        // tracking anything.
        if (position != 0) {
            value = position != 1 ? position != 2 ? "" : StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // A JSONException from either put drops the whole event silently.
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            int pendingCount = DataCenter.Companion.getInstance().getPendingCount();
            // A count of zero or less leaves the property out of the event entirely.
            if (pendingCount > 0) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingCount);
            }
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }
}
