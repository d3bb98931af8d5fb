/*
 * Holds shared constants: numeric limits, two flags and many strings, including sixteen strings
 * computed by StringDecoder when the class is initialized. Callers read the fields directly.
 */
package unnamed;

public final class AppConstants3 {

    /**
     * These String fields are initialized with null, which is not a constant expression, so they
     * are not inlined into callers. Reading any of them from another class initializes this class,
     * which runs every StringDecoder call further down.
     */
    public static final String configText01 = null;
    public static final String configText02 = null;

    public static final String configText03 = null;

    public static final String configText04 = null;

    public static final String configText05 = null;

    public static final String configText06 = null;

    public static final String configText07 = null;

    public static final String configText08 = null;

    public static final String configText09 = null;

    public static final String configText10 = null;
    public static final String configText11 = null;

    public static final String configText12 = null;

    public static final String configText13 = null;

    public static final String configText14 = null;

    public static final String configText15 = null;

    public static final String configText16 = null;

    public static final String configText17 = null;

    public static final String configText18 = null;

    /**
     * 10 × 60 × 1000 = 600,000 milliseconds, or ten minutes, and the L makes the product a long.
     * As a compile-time constant it is copied into each class that reads it, so changing it means
     * recompiling those classes.
     */
    public static final long timeoutMillis = 10 * 60 * 1000L;

    /**
     * Like timeoutMillis, this is inlined into every class that reads it.
     */
    public static final int protocolCode = 101;

    public static final String configText19 = null;

    public static final String configText20 = null;

    public static final String configText21 = null;
    public static final String configText22 = null;
    public static final String configText23 = null;
    public static final String configText24 = null;
    public static final String configText25 = null;
    public static final String configText26 = null;
    public static final String configText27 = null;
    public static final String configText28 = null;

    public static final String configText29 = null;

    public static final String configText30 = null;

    public static final String configText31 = null;

    public static final String configText32 = null;

    public static final String configText33 = null;

    public static final String configText34 = null;

    /**
     * This is a compile-time false, so other classes can have blocks guarded by it removed when
     * they are compiled. Changing it requires rebuilding those classes.
     */
    public static final boolean debugEnabled = false;

    public static final String configText35 = null;

    public static final String configText36 = null;

    public static final String configText37 = null;

    public static final String configText38 = null;

    public static final String configText39 = null;

    public static final String configText40 = null;

    public static final String configText41 = null;

    public static final String configText42 = null;

    public static final boolean verboseLogging = false;

    public static final String configText43 = null;

    public static final String configText44 = null;

    public static final String configText45 = null;

    public static final String configText46 = null;

    public static final String configText47 = null;

    /**
     * Each decodedText field is computed once, during class initialization. If
     * StringDecoder.decode throws, the first access fails with ExceptionInInitializerError and
     * every later access fails with NoClassDefFoundError.
     */
    public static final String decodedText01 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedText02 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedText03 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedText04 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedText05 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedText06 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedText07 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedText08 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedText09 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedText10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedText11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedText12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedText13 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedText14 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedText15 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedText16 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * This is a boxed Integer, so it is built during class initialization rather than inlined: 250
     * × 10000 = 2,500,000.
     */
    public static final Integer maxCacheBytes = 250 * 10000;

    /**
     * This is boxed like maxCacheBytes, so it is also not a compile-time constant.
     */
    public static final Long noLimitSentinel = -1L;

    /**
     * 14 × 28 = 392.
     */
    public static final Integer fallbackSize = 14 * 28;
}
