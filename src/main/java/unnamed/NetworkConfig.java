package unnamed;

/** Which server environment the requests go to: the debug one in debug builds. */
public final class NetworkConfig {
    private NetworkConfig() {
    }

    /**
     * True selects the debug environment. It asks DebugConfig on every call rather than caching
     * the answer.
     */
    public static boolean getEnvironment() {
        return DebugConfig.isDebugEnabled();
    }
}
