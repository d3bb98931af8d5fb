/*
 * Sends log messages through one switch. The four level methods write only when enabled is true:
 * debug, info and warn go to LogWriter, and errors go straight to android.util.Log under tag.
 */
package unnamed;

import android.util.Log;

public class Logger {
    public static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Read once when the class loads; changes in DebugConfig after that do not reach it.
     */
    public static final boolean enabled = DebugConfig.isEnabled();

    public static void logDebug(String msg) {
        if (enabled) {
            LogWriter.debug(msg);
        }
    }

    public static void logInfo(String msg) {
        if (enabled) {
            LogWriter.info(msg);
        }
    }

    public static void logWarn(String msg) {
        if (enabled) {
            LogWriter.warn(msg);
        }
    }

    public static void logError(String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    // The app log under this name.
    public static void debugSplit(String tag, String message) {
        // Not gated by enabled, so this forwards even when the level methods are silent.
        AppLog.debugSplit(tag, message);
    }

    /**
     * Also forwards every call regardless of enabled.
     */
    public static void infoToFile(String tag, String message, boolean toFile) {
        AppLog.infoToFile(tag, message, toFile);
    }
}
