/*
 * Holds fixed app-wide values: a debug switch, a version code and three strings that
 * StringDecoder.decode produces when the class is initialized.
 */
package unnamed;

public final class AppConstants {
    public static final boolean DEBUG = false;

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PREF_FILE =StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CHANNEL_KEY = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final int VERSION_CODE = 1000200;

}
