package unnamed;

/**
 * Holds only static final values, set once during class initialization in declaration order:
 * decoder results first, then config reads, then more decoder results and literal constants.
 * Nothing in the class recomputes or reassigns them, so every reader sees the value fixed at that
 * first initialization.
 */
public class ConfigConstants2 {
    /**
     * Each fixed text is produced by one call to StringDecoder.decode with two freshly allocated
     * byte arrays. If any call throws, initialization of the whole class fails with
     * ExceptionInInitializerError, and every later access to any non-literal field here fails with
     * NoClassDefFoundError.
     */
    public static final String fixedTextOne = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String fixedTextTwo = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String fixedTextThree = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String fixedTextFour = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String fixedTextFive = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String fixedTextSix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String fixedTextSeven = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String fixedTextEight = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Because static initializers run top to bottom, these nine decoder fields are computed before
     * the first config read below. A failure in the config lookups therefore cannot be caused by
     * them, but a failure here stops the config reads from ever running.
     */
    public static final String fixedTextNine = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Every config field needs AppContextHolder2.getInstance() and its getConfig() to return
     * usable objects by the time this class is first initialized. The code that sets up the holder
     * must run before any code touches a non-literal field here. Otherwise a NullPointerException
     * or a getter's exception aborts initialization, and the class cannot be used for the rest of
     * the run.
     */
    public static final int configNumberOne = AppContextHolder2.getInstance().getConfig().getNumberOne();
    /**
     * Each field repeats the full lookup chain instead of sharing one config reference. That makes
     * one getInstance and one getConfig call per field, all during the same initialization. The
     * field keeps whatever the getter returned at that moment, so later changes to the config are
     * not reflected here.
     */
    public static final String configTextOne = AppContextHolder2.getInstance().getConfig().getTextOne();
    public static final String configTextTwo = AppContextHolder2.getInstance().getConfig().getTextTwo();
    public static final String configTextThree = AppContextHolder2.getInstance().getConfig().getTextThree();
    public static final String configTextFour = AppContextHolder2.getInstance().getConfig().getTextFour();
    public static final String configTextFive = AppContextHolder2.getInstance().getConfig().getTextFive();
    public static final String configTextSix = AppContextHolder2.getInstance().getConfig().getTextSix();
    public static final String configTextSeven = AppContextHolder2.getInstance().getConfig().getTextSeven();
    public static final String configTextEight = AppContextHolder2.getInstance().getConfig().getTextEight();
    public static final String configTextNine = AppContextHolder2.getInstance().getConfig().getTextNine();
    public static final String configTextTen = AppContextHolder2.getInstance().getConfig().getTextTen();
    public static final String configTextEleven = AppContextHolder2.getInstance().getConfig().getTextEleven();
    public static final String configTextTwelve = AppContextHolder2.getInstance().getConfig().getTextTwelve();
    public static final String configTextThirteen = AppContextHolder2.getInstance().getConfig().getTextThirteen();
    public static final String configTextFourteen = AppContextHolder2.getInstance().getConfig().getTextFourteen();
    public static final String configTextFifteen = AppContextHolder2.getInstance().getConfig().getTextFifteen();
    public static final String configTextSixteen = AppContextHolder2.getInstance().getConfig().getTextSixteen();
    public static final String configTextSeventeen = AppContextHolder2.getInstance().getConfig().getTextSeventeen();
    public static final String configTextEighteen = AppContextHolder2.getInstance().getConfig().getTextEighteen();
    public static final String configTextNineteen = AppContextHolder2.getInstance().getConfig().getTextNineteen();
    public static final String configTextTwenty = AppContextHolder2.getInstance().getConfig().getTextTwenty();
    public static final String configTextTwentyOne = AppContextHolder2.getInstance().getConfig().getTextTwentyOne();
    public static final String configTextTwentyTwo = AppContextHolder2.getInstance().getConfig().getTextTwentyTwo();
    public static final String configTextTwentyThree = AppContextHolder2.getInstance().getConfig().getTextTwentyThree();
    public static final String configTextTwentyFour = AppContextHolder2.getInstance().getConfig().getTextTwentyFour();
    public static final String configTextTwentyFive = AppContextHolder2.getInstance().getConfig().getTextTwentyFive();
    public static final String configTextTwentySix = AppContextHolder2.getInstance().getConfig().getTextTwentySix();
    /**
     * The int and long fields among the config reads are not compile-time constants. Unlike the
     * literal constants further down, they are read at run time from this class and not copied
     * into the classes that use them.
     */
    public static final long configLongNumber = AppContextHolder2.getInstance().getConfig().getLongNumber();
    public static final String configTextTwentySeven = AppContextHolder2.getInstance().getConfig().getTextTwentySeven();

    public static final String configTextTwentyEight = AppContextHolder2.getInstance().getConfig().getTextTwentyEight();
    public static final String configTextTwentyNine = AppContextHolder2.getInstance().getConfig().getTextTwentyNine();
    public static final String configTextThirty = AppContextHolder2.getInstance().getConfig().getTextThirty();
    public static final String configTextThirtyOne = AppContextHolder2.getInstance().getConfig().getTextThirtyOne();
    public static final String configTextThirtyTwo = AppContextHolder2.getInstance().getConfig().getTextThirtyTwo();
    public static final String configTextThirtyThree = AppContextHolder2.getInstance().getConfig().getTextThirtyThree();
    public static final int configNumberTwo = AppContextHolder2.getInstance().getConfig().getNumberTwo();

    public static final String configTextThirtyFour = AppContextHolder2.getInstance().getConfig().getTextThirtyFour();
    public static final String configTextThirtyFive = AppContextHolder2.getInstance().getConfig().getTextThirtyFive();
    public static final String configTextThirtySix = AppContextHolder2.getInstance().getConfig().getTextThirtySix();
    public static final String configTextThirtySeven = AppContextHolder2.getInstance().getConfig().getTextThirtySeven();
    public static final String configTextThirtyEight = AppContextHolder2.getInstance().getConfig().getTextThirtyEight();
    public static final String configTextThirtyNine = AppContextHolder2.getInstance().getConfig().getTextThirtyNine();
    public static final String configTextForty = AppContextHolder2.getInstance().getConfig().getTextForty();
    public static final String configTextFortyOne = AppContextHolder2.getInstance().getConfig().getTextFortyOne();
    public static final String configTextFortyTwo = AppContextHolder2.getInstance().getConfig().getTextFortyTwo();
    public static final String configTextFortyThree = AppContextHolder2.getInstance().getConfig().getTextFortyThree();
    public static final String configTextFortyFour = AppContextHolder2.getInstance().getConfig().getTextFortyFour();
    public static final String configTextFortyFive = AppContextHolder2.getInstance().getConfig().getTextFortyFive();
    public static final String configTextFortySix = AppContextHolder2.getInstance().getConfig().getTextFortySix();
    public static final String configTextFortySeven = AppContextHolder2.getInstance().getConfig().getTextFortySeven();
    public static final String configTextFortyEight = AppContextHolder2.getInstance().getConfig().getTextFortyEight();
    public static final String configTextFortyNine = AppContextHolder2.getInstance().getConfig().getTextFortyNine();
    public static final String configTextFifty = AppContextHolder2.getInstance().getConfig().getTextFifty();
    public static final String configTextFiftyOne = AppContextHolder2.getInstance().getConfig().getTextFiftyOne();
    public static final String configTextFiftyTwo = AppContextHolder2.getInstance().getConfig().getTextFiftyTwo();
    public static final String configTextFiftyThree = AppContextHolder2.getInstance().getConfig().getTextFiftyThree();
    public static final String configTextFiftyFour = AppContextHolder2.getInstance().getConfig().getTextFiftyFour();
    public static final String configTextFiftyFive = AppContextHolder2.getInstance().getConfig().getTextFiftyFive();
    public static final String configTextFiftySix = AppContextHolder2.getInstance().getConfig().getTextFiftySix();
    public static final int configNumberThree = AppContextHolder2.getInstance().getConfig().getNumberThree();
    public static final String configTextFiftySeven = AppContextHolder2.getInstance().getConfig().getTextFiftySeven();
    public static final String configTextFiftyEight = AppContextHolder2.getInstance().getConfig().getTextFiftyEight();


    // The app's build settings under the names the code reads them by; their values are not in the sources.
    public static final String ALTERNATE_SERVER_ADDRESS = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * These build settings are computed the same way as the fixed texts at the top of the class.
     * Because they come after all config reads, they are only computed if every config getter
     * above succeeded.
     */
    public static final String DEFAULT_SERVER_ADDRESS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String NETWORK_TYPE_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String NOTIFICATION_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PRD_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PRODUCT_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ROOT_DIR_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String adType = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appIdValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String buildId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configActivityKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configCheckerClass = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configLoginIdPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configUmengPushSecret = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String deviceId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String fallbackAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String logDir = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String mediaName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String meteorAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String productId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String productName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String releaseServer = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String requestConfigValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sourceUser = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String splashTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String userAgent = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The literal int constants are compile-time constants. The compiler copies their values into
     * every class that reads them, so changing one requires recompiling those readers. Reading
     * them also does not trigger initialization of this class, which means it does not run the
     * decoder and config reads.
     */
    public static final int DEFAULT_ENVIRONMENT = 0;
    public static final int buildNumber = 0;
    public static final int channelCount = 0;
    public static final int configCode = 0;
    public static final int configDefaultEnvironment = 0;
    public static final int defaultConfigInt = 0;
    public static final int proxyPort = 0;
    /**
     * This is a compile-time long constant with the same inlining as the int literals above. A
     * reader compiled against 0L keeps 0L until that reader is recompiled.
     */
    public static final long configDefaultInterval = 0L;
    /**
     * As a compile-time boolean constant, any condition written directly on it is fixed in the
     * reading class when that class is compiled.
     */
    public static final boolean proxyHost = false;

    /**
     * The nested class is initialized separately and lazily. Its two config reads run on the first
     * access to Defaults.name or Defaults.count, not when the outer class initializes, and that
     * access does not initialize the outer class. The holder must therefore be ready at that later
     * point too, and a failure here leaves the outer class's fields unaffected.
     */
    public static class Defaults {
        /**
         * Initialized before count because it is declared first. If this lookup throws, count is
         * never read and Defaults becomes unusable for the rest of the run.
         */
        public static final String name = AppContextHolder2.getInstance().getConfig().getDefaultName();
        /**
         * This is a run-time value, not a compile-time constant, so readers always fetch it from
         * Defaults. Its first read also triggers the same initialization as name.
         */
        public static final int count = AppContextHolder2.getInstance().getConfig().getDefaultCount();
    }
}
