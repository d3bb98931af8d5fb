/*
 * Adjusts Android activity windows. On API 28 and later it lets content extend into the display
 * cutout along the short edges. On API 26 and 27, for one matched brand and system property value,
 * it calls a Window method found by reflection and passes it a fixed flag value. The names used by
 * both reflective lookups are decoded at call time, and a private helper reads the system property
 * through reflection, falling back to the given default. applyAllFixes runs the cutout step and
 * then the reflective step on an activity's window. The status bar height is computed once through
 * DisplayHelper and kept in a static field for later calls.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class ImmersiveHelper {
    /**
     * -1 marks the height as not yet computed; after the first non-null activity, that value is
     * reused for every later call.
     */
    private static int statusBarHeight = -1;

    public static final int LAYOUT_HIDE_NAVIGATION = 512;
    public static final int LAYOUT_FULLSCREEN = 1024;
    public static final int LAYOUT_STABLE = 256;


    public static void applyTranslucentFix(Window window) {
        applyOreoTranslucentFix(window);
    }

    public static void applyCutoutModeToActivity(Activity activity) {
        applyCutoutMode(activity.getWindow());
    }

    /**
     * On Android 8.0/8.1 devices of one brand, when a system property matches,
     * invokes a Window method reflectively with a fixed flag value.
     */
    public static void applyOreoTranslucentFix(Window window) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Only API 26 and 27 pass this check; every other level skips the brand check and all
        // reflection.
        if (sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1) {
            // The brand comparison is exact and case-sensitive.
            if (Build.BRAND.equals(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                String property = getSystemProperty(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                String target = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (property.equals(target)) {
                    try {
                        Class<?> windowClass = Window.class;
                        // getMethod finds only a public method that takes one int; if it is
                        // missing, the exception lands in the catch below and the window is left
                        // unchanged.
                        Method method = windowClass.getMethod(
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}), int.class);
                        int flags = 768;
                        method.invoke(window, flags);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static void applyTranslucentFixToActivity(Activity activity) {
        applyOreoTranslucentFix(activity.getWindow());
    }

    public static int getStatusBarHeight(Activity a) {
        // A null activity yields 0 and does not fill the cache.
        if (a == null) return 0;
        if (statusBarHeight == -1) {
            statusBarHeight = DisplayHelper.getStatusBarHeight(a);
        }
        return statusBarHeight;
    }

    public static void applyCutoutMode(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The attributes are read, changed and written back with setAttributes so the window
            // applies the new mode; below API 28 nothing happens.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    public static boolean hasNotch(Activity a) {
        return DisplayHelper.hasNotch(a);
    }

    public static void applyAllFixes(Activity a) {
        // Cutout mode is set first, then the reflective step; both act on the activity's current
        // window.
        applyCutoutModeToActivity(a);
        applyTranslucentFixToActivity(a);
    }

    private static String getSystemProperty(String key, String def) {
        try {
            Class<?> c = Class.forName(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            Method m = c.getMethod(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    String.class, String.class);
            // Passes c as the receiver. Any failure in the lookup or the call is printed, and def
            // is returned instead.
            return (String) m.invoke(c, key, def);
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }
}
