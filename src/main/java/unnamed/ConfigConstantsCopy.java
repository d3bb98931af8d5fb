/*
 * Repeats every field of ConfigConstants4 with the same values: version code 30042, debug off, and
 * three log strings decoded from StringDecoder at class load.
 */
package unnamed;

public final class ConfigConstantsCopy {
    public static final int VERSION_CODE = 30042;
    public static final boolean DEBUG_ENABLED = false;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOG_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
}
