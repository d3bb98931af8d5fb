/*
 * Holds a constant off switch plus two strings decoded once at class initialization.
 */
package unnamed;

public final class AdFlags {
    public static final boolean enabled = false;
    public static final String keyA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String keyB = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
