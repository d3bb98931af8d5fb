/*
 * Compile-time constants for the version code, debug flag, log tag and default host and path, read
 * by other classes.
 */
package unnamed;

public final class AdConstants2 {

    public static final int VERSION_CODE = 3020000;

    public static final boolean DEBUG = false;

    public static final String LOG_TAG = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    public static final String DEFAULT_HOST = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    public static final String DEFAULT_PATH = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
}
