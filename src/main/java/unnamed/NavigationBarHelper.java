package unnamed;

import android.content.Context;

/** The height of the bar that holds the on-screen keys (the navigation bar). */
public final class NavigationBarHelper {

    private NavigationBarHelper() {
    }

    public static int getFocusBarHeight(Context context) {
        // Element 1 of the returned array is used as the height, so the array must hold at least
        // two entries.
        return DisplayHelper.getNavigationBarSize(context)[1];
    }
}
