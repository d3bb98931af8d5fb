package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 从 Context 找到它所在的 Activity
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    public static Activity getActivity(Context context) {
        // Unwraps nested wrappers until an Activity is found. Returns null for application and
        // service contexts.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
