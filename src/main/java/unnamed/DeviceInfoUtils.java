package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.TimeZone;

/** Device facts for the device-info payload. */
public final class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    /** The app's package name. */
    public static String getComponentName(Context context) {
        // Returns the package name, not a component name.
        return context.getPackageName();
    }

    /** Apps can't read the IMEI since Android 10. */
    public static String getImei(Context context) {
        // Always returns an empty string.
        return "";
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static String getTimeZoneName() {
        // This is the short, non-daylight name; for Asia/Shanghai it is "CST".
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    /** Whether this looks like an emulator or a test-keys build. */
    public static boolean isSuspiciousEnvironment() {
        return Build.FINGERPRINT.startsWith("generic") || (Build.TAGS != null && Build.TAGS.contains("test-keys"));
    }

    /** The device's risk level: 5 (the highest) in a suspicious environment, else 0. */
    public static int getRiskLevel() {
        // Only two levels come out of this: 5 or 0.
        return isSuspiciousEnvironment() ? 5 : 0;
    }
}
