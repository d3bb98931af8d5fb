package unnamed;

import org.json.JSONObject;

/** Sends a shown ad's info to the report service (ApiClient4) and hands its answer or error back. */
public class AdReportController {
    private static AdReportController sInstance;

    /**
     * Created on first call. The method is synchronized so threads racing at start get the same
     * instance.
     */
    public static synchronized AdReportController getInstance() {
        if (sInstance == null) {
            sInstance = new AdReportController();
        }
        return sInstance;
    }

    public void reportAdInfo(JSONObject adInfo, Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        ApiClient4.getInstance().requestJsonWithDefaults(adInfo, listener, errorListener);
    }
}
