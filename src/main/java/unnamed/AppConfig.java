package unnamed;

/** Build settings: this build has no product flavor, channel 0 and no preset news tab. */
public final class AppConfig {
    /**
     * These are compile-time constants that are inlined into callers, so changing one needs its
     * callers rebuilt.
     */
    public static final int DEFAULT_CHANNEL = 0;
    public static final String flavor = "";
    /** The build's channel name: none, like the flavor (the install channel is read at run time by ChannelUtil). */
    public static final String channel = "";
    public static final String newsTabConfig = "";

    private AppConfig() {
    }
}
