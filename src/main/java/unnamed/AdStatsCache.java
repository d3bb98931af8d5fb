package unnamed;

/** Logs the outcomes of the profile and session requests. */
public final class AdStatsCache {
    private static final String TAG = "AdStatsCache";

    private AdStatsCache() {
    }

    public static void logProfileResult(String url, boolean success) {
        // url is concatenated as given, so a null prints as "null".
        AppLog.info(TAG, "profile " + url + (success ? " ok" : " failed"));
    }

    public static void logFilteredError(int code, String message, boolean filtered, boolean reported) {
        // Suffixes appear only for true flags. For example, (5, "x", true, false) logs "error 5 x
        // filtered".
        AppLog.info(TAG, "error " + code + " " + message + (filtered ? " filtered" : "") + (reported ? " reported" : ""));
    }

    public static void logSession(ConfigResponse session, String payload) {
        // A null session is logged as "null" rather than failing.
        AppLog.info(TAG, "session " + (session == null ? "null" : session.statusCode) + " " + payload);
    }
}
