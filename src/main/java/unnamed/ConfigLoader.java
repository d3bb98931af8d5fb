package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Where the ad reporter's events go. */
public interface ConfigLoader {
    /**
     * One call per event, with a context supplied by the caller.
     */
    void trackEvent(Context context, String event, JSONObject properties);
}
