package unnamed;

/**
 * 最近一次加载成功的广告的信息（来源、价格、广告主应用等），供埋点取用
 */
public final class AdEventTracker {
    /**
     * Each field keeps only the last value passed to its setter. Setting one field leaves the
     * others as they were, so together they describe one ad only if every field is set for it.
     */
    private static String sourceName;
    private static String category;
    private static String price;
    private static String adKey;
    private static String platform;
    private static String extras;
    private static String appName;
    private static String corporation;
    private static String packageName;
    private static String description;
    private static String extra;

    private AdEventTracker() {
    }

    public static void trackSourceName(String value) {
        sourceName = value;
    }

    public static void trackCategory(String value) {
        category = value;
    }

    public static void trackPrice(String value) {
        price = value;
    }

    public static void trackAdKey(String value) {
        adKey = value;
    }

    public static void trackPlatform(String value) {
        platform = value;
    }

    /**
     * trackMap stores into extras, which is a different field from the one trackExtra sets.
     */
    public static void trackMap(String value) {
        extras = value;
    }

    public static void trackAppName(String value) {
        appName = value;
    }

    public static void trackCorporation(String value) {
        corporation = value;
    }

    public static void trackPackageName(String value) {
        packageName = value;
    }

    public static void trackDescription(String value) {
        description = value;
    }

    public static void trackExtra(String value) {
        extra = value;
    }
}
