/*
 * Compile-time build flags, plus three string keys that StringDecoder decodes once when the class
 * initializes.
 */
package unnamed;

public final class BuildConstants {

    public static final boolean DEBUG = false;
    public static final int BUILD_NUMBER = 5010326;

    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});


}
