/*
 * Holds fixed build-time settings for the app: a debug flag, a build number, and three strings
 * produced through StringDecoder.decode.
 */
package unnamed;

public final class AppConstants9 {
    public static final boolean DEBUG_ENABLED = false;
    public static final String appName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int BUILD_NUMBER = 3010318;
    public static final String appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
}
