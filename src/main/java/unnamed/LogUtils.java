package unnamed;

public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    /**
     * d writes at info level, the same as i, so debug lines cannot be told apart.
     */
    public static void d(String tag, String message) {
        AppLog.info(tag, message);
    }

    public static void i(String tag, String message) {
        AppLog.info(tag, message);
    }

    public static void w(String tag, String message) {
        AppLog.warn(tag, message);
    }

    public static void error(String message) {
        AppLog.error(TAG, message);
    }
}
