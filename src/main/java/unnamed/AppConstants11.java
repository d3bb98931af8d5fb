/*
 * Holds two compile-time constants and three strings computed by StringDecoder.decode once, when
 * this class is first initialized.
 */
package unnamed;

public final class AppConstants11 {

    public static final boolean DEBUG_ENABLED = false;

    /**
     * A primitive final with a literal initializer is inlined into callers, so changing it needs
     * every user recompiled.
     */
    public static final int VERSION_CODE = 3001;

    public static final String CONFIG_NAME = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String CONFIG_VALUE = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String CONFIG_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
}
