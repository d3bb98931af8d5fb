package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen density facts for the device-info payload. */
public final class ResourceInfoProvider {
    private static final ResourceInfoProvider INSTANCE = new ResourceInfoProvider();

    private ResourceInfoProvider() {
    }

    public static ResourceInfoProvider getInstance() {
        return INSTANCE;
    }

    public String getDensityInfo(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Joins dots per inch and the scale factor with a comma. For example, 480 and 3.0 give
        // "480,3.0".
        return metrics.densityDpi + "," + metrics.density;
    }
}
