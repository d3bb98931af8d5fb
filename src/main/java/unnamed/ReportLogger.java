/*
 * Routes log calls to android.util.Log only when the shared LevelThreshold instance's isAtLeast
 * accepts the call's level. Every logging method builds its tag with buildTag. The variants taking
 * an Object pass it there, where its class name and the name of the method that called the logger
 * are put before the tag, while the message text goes to Log unchanged. isEnabled and
 * isFileEnabled only report values from the same config object, and isLoggable and
 * getStackTraceString delegate straight to Log without consulting it.
 */
package unnamed;

import android.util.Log;

/**
 * 日志输出控制类
 */

public final class ReportLogger {

    /**
     * Mirror Log's priority values so they can be handed to printWithLevel and checked by config.
     */
    public static final int LEVEL_ASSERT   = Log.ASSERT;    //  7
    public static final int LEVEL_ERROR    = Log.ERROR;     //  6
    public static final int LEVEL_WARN     = Log.WARN;      //  5
    public static final int LEVEL_INFO     = Log.INFO;      //  4
    public static final int LEVEL_DEBUG    = Log.DEBUG;     //  3
    public static final int LEVEL_VERBOSE  = Log.VERBOSE;   //  2

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Single shared threshold consulted by every logging method; nothing in this class replaces
     * it.
     */
    private static LevelThreshold config = new LevelThreshold();

    public static final int printWithLevel(int level, String tag, String msg) {
        if (config.isAtLeast(level)) {
            // Returns the byte count from Log.println, or -1 when the level is filtered out, so
            // callers can tell the two apart.
            return Log.println(level, buildTag(tag, null), msg);
        }
        return -1;
    }

    public static final void verboseWithThrowable(String thisTag, String msg, Throwable error) {
        if (config.isAtLeast(LEVEL_VERBOSE)) {
            Log.v(buildTag(thisTag, null), msg, error);
        }
    }

    public static final void debugWithObject(String thisTag, String format, Object arg) {
        if (config.isAtLeast(LEVEL_DEBUG)) {
            // arg is not formatted into the message; it only shapes the tag.
            Log.d(buildTag(thisTag, arg), format);
        }
    }

    public static final void warnWithThrowable(String thisTag, String msg, Throwable error) {
        if (config.isAtLeast(LEVEL_WARN)) {
            Log.w(buildTag(thisTag, null), msg, error);
        }
    }

    public static final void errorWithThrowable(String thisTag, String msg, Throwable error) {
        if (config.isAtLeast(LEVEL_ERROR)) {
            Log.e(buildTag(thisTag, null), msg, error);
        }
    }

    public static final void infoWithThrowable(String thisTag, String msg, Throwable error) {
        if (config.isAtLeast(LEVEL_INFO)) {
            Log.i(buildTag(thisTag, null), msg, error);
        }
    }

    public static final void error(String thisTag, String format) {
        if (config.isAtLeast(LEVEL_ERROR)) {
            Log.e(buildTag(thisTag, null), format);
        }
    }

    public static final void info(String thisTag, String format, Object arg) {
        if (config.isAtLeast(LEVEL_INFO)) {
            Log.i(buildTag(thisTag, arg), format);
        }
    }

    public static final void warn(String thisTag, String format, Object arg) {
        if (config.isAtLeast(LEVEL_WARN)) {
            Log.w(buildTag(thisTag, arg), format);
        }
    }

    public static final void info(String thisTag, String format) {
        if (config.isAtLeast(LEVEL_INFO)) {
            Log.i(buildTag(thisTag, null), format);
        }
    }

    public static final void debugWithThrowable(String thisTag, String msg, Throwable error) {
        if (config.isAtLeast(LEVEL_DEBUG)) {
            Log.d(buildTag(thisTag, null), msg, error);
        }
    }

    public static final boolean isLoggable(String tag, int level) {
        // Uses Log's own per-tag check and ignores config.
        return Log.isLoggable(tag, level);
    }

    public static final void debug(String thisTag, String format) {
        if (config.isAtLeast(LEVEL_DEBUG)) {
            Log.d(buildTag(thisTag, null), format);
        }
    }

    public static final void errorWithObject(String thisTag, String format, Object arg) {
        if (config.isAtLeast(LEVEL_ERROR)) {
            Log.e(buildTag(thisTag, arg), format);
        }
    }

    public static final void verboseMessage(String thisTag, String format) {
        if (config.isAtLeast(LEVEL_VERBOSE)) {
            Log.v(buildTag(thisTag, null), format);
        }
    }

    public static final void verbose(String thisTag, String format, Object arg) {
        if (config.isAtLeast(LEVEL_VERBOSE)) {
            Log.v(buildTag(thisTag, arg), format);
        }
    }

    public static final boolean isEnabled() {
        return config.isEnabled();
    }

    public static final boolean isFileEnabled() {
        // Reports config.isFallback(); nothing else in this class reads it.
        return config.isFallback();
    }

    public static final String getStackTraceString(Throwable error) {
        return Log.getStackTraceString(error);
    }

    private static final String buildTag(String tag, Object caller) {
        // Starts from a fixed prefix; the pieces below are appended in order: class, separator,
        // method, separator, then the tag.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if(caller != null) {
                s += caller.getClass().getName();
                s += StringDecoder.decode(new byte[]{}, new byte[]{});
                // Frame 0 is buildTag and frame 1 the logging method here, so frame 2 is the code
                // that called the logger; this holds only while buildTag is called directly from
                // those methods.
                s += new Exception().getStackTrace()[2].getMethodName();
                s += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            s += tag;
        }
        catch (Exception e){
        }
        // If anything above throws, the exception is dropped and the string built so far is
        // returned, which may then lack the tag.
        return s;
    }

    public static final void warnMessage(String thisTag, String format) {
        if (config.isAtLeast(LEVEL_WARN)) {
            Log.w(buildTag(thisTag, null), format);
        }
    }
}
