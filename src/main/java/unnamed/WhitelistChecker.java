package unnamed;

import java.util.List;

/**
 * The channel and device checks AdSdkInitializer hands to the ad core's config, made by EnvironmentChecker's
 * checks that nothing else asks for.
 */
public class WhitelistChecker {
    /** The app's channel is one of the known channel groups. */
    public static boolean isValidChannel() {
        // Asks EnvironmentChecker again on every call. Nothing is cached here.
        return EnvironmentChecker.isFlagged(AppHelper.getApplication());
    }

    /** A blocked user on a device matched by the splash-timeout config. */
    public static boolean isRestrictedDevice() {
        return EnvironmentChecker.hasValidSession();
    }

    /** The package names the ad core is told of. */
    public static List<String> getWhitelist() {
        return EnvironmentChecker.getBlockedPackages();
    }
}
