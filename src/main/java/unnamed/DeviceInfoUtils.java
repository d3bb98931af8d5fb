package unnamed;

import android.content.Context;

import java.util.TimeZone;

/** Device facts for the device-info payload. */
public final class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    /** The app's package name. */
    public static String getComponentName(Context context) {
        return context.getPackageName();
    }

    /** Apps can't read the IMEI since Android 10. */
    public static String getImei(Context context) {
        return "";
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static String getTimeZoneName() {
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }
}
