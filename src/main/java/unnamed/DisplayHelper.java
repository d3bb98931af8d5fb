package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

/** Display facts: the status and navigation bars' sizes, whether there is an on-screen back button, a notch. */
public final class DisplayHelper {

    private DisplayHelper() {
    }

    public static int getStatusBarHeight(Activity activity) {
        return ScreenUtils3.getStatusBarHeight(activity);
    }

    public static boolean hasNotch(Activity activity) {
        return ScreenUtils2.hasNotch(activity);
    }

    /** Whether the device draws its back button on screen (a navigation bar) rather than as a key. */
    public static boolean hasBackButton(Context context) {
        return !ViewConfiguration.get(context).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }

    public static boolean viewHasBackButton(View view) {
        return hasBackButton(view.getContext());
    }

    /** The navigation bar's {width, height} in pixels. */
    public static int[] getNavigationBarSize(Context context) {
        Resources res = context.getResources();
        return new int[]{dimen(res, "navigation_bar_width"), dimen(res, "navigation_bar_height")};
    }

    /** A system dimension by name, in pixels; 0 when the system has none. */
    static int dimen(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
