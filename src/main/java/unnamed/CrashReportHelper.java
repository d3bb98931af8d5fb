package unnamed;

import android.app.Application;
import android.util.Log;

import java.util.Map;

/** Reports uncaught crashes of this app to a callback (which may add data), then hands them on. */
public final class CrashReportHelper {
    /** A crash in Java code. */
    public static final int TYPE_JAVA = 0;

    private CrashReportHelper() {
    }

    public static void initCrashReport(Application application, String appId, String packageName, String model,
                                       String projectName, String processName, boolean debug, CrashCallback callback) {
        // Taken before installing, so the earlier handler (and whatever it does, such as ending
        // the process) still runs.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            // The callback is called on every crash, so it must not be null. A null message
            // becomes the text "null".
            Map<String, String> extra = callback.onCrashStart(TYPE_JAVA, error.getClass().getName(),
                    String.valueOf(error.getMessage()), Log.getStackTraceString(error));
            // The callback's extras are only logged in debug builds.
            if (debug) {
                AppLog.error(projectName, appId + " " + packageName + " " + model + " " + processName + " " + extra);
            }
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    public interface CrashCallback {
        Map<String, String> onCrashStart(int type, String what, String message, String crash);
    }
}
