/*
 * Holds app-wide constants: a build number, three strings that StringDecoder produces when the
 * class is initialized, and a compile-time logging switch.
 */
package unnamed;

public final class AppConstants6 {
    public static final int BUILD_NUMBER = 3020142;

    public static final String KEY_ONE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final boolean ENABLE_LOGGING = false;
}
