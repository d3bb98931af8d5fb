package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import java.lang.reflect.Method;

/** Closes the notification shade (after a tap on the drama notification). */
public class StatusBarUtils {

    @SuppressLint("WrongConstant")
    public static void collapseStatusBar(Context context) {
        try {
            // The status bar service is reached by its name and its collapse method by reflection.
            // A missing service just returns.
            Object service = context.getSystemService("statusbar");
            if (service == null) {
                return;
            }
            // A missing method or a refused call lands in the catch below.
            Method collapse = service.getClass().getMethod("collapsePanels");
            collapse.invoke(service);
        } catch (Exception ignored) {
            // the shade stays open where the call is not allowed
        }
    }
}
