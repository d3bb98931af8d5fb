package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;

/**
 * Whether another app is installed, checked by its package name.
 */
public final class PackageHelper {
    private PackageHelper() {
    }

    /**
     * Delegates to AppUtils, which looks up the given package name.
     */
    public static boolean isAppInstalled(Application application, String packageName) {
        return AppUtils.isAppInstalled(packageName);
    }
}
