/*
 * Holds a compile-time false debug switch and two text constants that StringDecoder decodes once,
 * when the class is initialised.
 */
package unnamed;

public final class Constants3 {
    public static final boolean DEBUG_FLAG = false;
    public static final String PRIMARY_TEXT;
    public static final String SECONDARY_TEXT;

    static {
        PRIMARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
        SECONDARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
