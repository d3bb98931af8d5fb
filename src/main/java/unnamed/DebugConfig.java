package unnamed;

import com.blankj.utilcode.util.AppUtils;

/** Whether this is a debug build: read from the application's debuggable flag. */
public final class DebugConfig {
    /**
     * A null value means the flag hasn't been read yet. It is read once and cached.
     */
    private static Boolean debug;

    private DebugConfig() {
    }

    public static boolean isDebug() {
        // Not synchronized, but racing callers would read the same flag.
        if (debug == null) {
            debug = AppUtils.isAppDebug();
        }
        return debug;
    }

    /**
     * This and the methods below all return isDebug().
     */
    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isLogEnabled() {
        return isDebug();
    }

    public static boolean getMode() {
        return isDebug();
    }
}
