/*
 * Writes single user-profile properties to AnalyticsTracker2. Each method builds a one-entry
 * JSONObject under its own fixed key and passes false as the second argument. reportNetworkState
 * derives its value from EnvironmentChecker and AppSettings, while the other methods pass their
 * argument through. reportNetworkState, reportString and reportIfNotEmpty catch any Exception.
 * reportText and reportFlag catch only JSONException, so other runtime failures there reach the
 * caller.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {

    public static void reportNetworkState() {
        try {
            String networkState;
            // Three outcomes are possible: one value when the environment check passes, otherwise
            // one of two values depending on whether AppSettings reports availability.
            if (EnvironmentChecker.isEnvironmentSafe(AppHelper.getApplication())) {
                networkState = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                if (AppSettings.getInstance().isAvailable()) {
                    networkState = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    networkState = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkState);
            
            AnalyticsTracker2.setProfile(profile, false);
        } catch (Exception e) {
        }
    }

    public static void reportString(String buyTicketState) {
        try {
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buyTicketState);
            AnalyticsTracker2.setProfile(profile, false);
        } catch (Exception e) {
        }
    }
    public static void reportText(String authState) {
        try {
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authState);
            AnalyticsTracker2.setProfile(profile, false);
        } catch (JSONException e) {
        }
    }
    /**
     * The flag is stored as a JSON boolean, not as a string.
     */
    public static void reportFlag(boolean init) {
        try {
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), init);
            AnalyticsTracker2.setProfile(profile, false);
        } catch (JSONException e) {
        }
    }
    /**
     * A null or empty brand returns early, so no property is sent at all.
     */
    public static void reportIfNotEmpty(String brand) {
        if (TextUtils.isEmpty(brand)) {
            return;
        }
        try {
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), brand);
            AnalyticsTracker2.setProfile(profile, false);
        } catch (Exception e) {
        }
    }
}
