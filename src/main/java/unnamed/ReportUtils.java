package unnamed;

import android.content.Context;

/** The app and device reports of {@link DeviceReporter} under the names the ad launcher calls. */
public final class ReportUtils {
    private ReportUtils() {
    }

    /**
     * The context is unused; each report runs without it.
     */
    public static void reportAliasOrSessionInfo(Context context) {
        DeviceReporter.reportAppInfo();
    }

    public static void reportAliasOrDeviceInfo(Context context) {
        DeviceReporter.reportDeviceInfo();
    }
}
