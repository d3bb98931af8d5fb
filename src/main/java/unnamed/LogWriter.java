package unnamed;

import android.text.TextUtils;
import android.util.Log;

/** The app's log: writes through android.util.Log what its adapter lets through. */
public final class LogWriter {

    private static LogAdapter adapter;

    private LogWriter() {
    }

    public static void init(LogAdapter logAdapter) {
        adapter = logAdapter;
    }

    public static void log(String tag, String message) {
        write(Log.DEBUG, tag, message);
    }

    public static void debug(String message) {
        write(Log.DEBUG, null, message);
    }

    public static void info(String message) {
        write(Log.INFO, null, message);
    }

    public static void warn(String message) {
        write(Log.WARN, null, message);
    }

    /**
     * Nothing is logged before init or for a null message; the adapter's shouldLog decides
     * everything else.
     */
    private static void write(int priority, String tag, String message) {
        if (adapter == null || message == null) {
            return;
        }
        // Tag fallback: the caller's tag, then the config key, then "LogWriter". debug, info and
        // warn pass no tag, so they always use the config key.
        String key = TextUtils.isEmpty(tag) ? adapter.getConfig().getKey() : tag;
        if (adapter.shouldLog(priority, key)) {
            Log.println(priority, TextUtils.isEmpty(key) ? LogWriter.class.getSimpleName() : key, message);
        }
    }
}
