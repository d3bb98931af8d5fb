/*
 * Shows, hides and queries the soft keyboard through the InputMethodManager obtained from the
 * given Context. Hiding is keyed on the view's window token, so the view needs to be attached to a
 * window for the request to apply.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils2 {

    /**
     * Checks isActive first, so no hide request is sent while the input method has no active view.
     */
    public static void hideSoftInputIfActive(Context context, View view) {
        if (isSoftInputActive(context)) {
            hideSoftInput(context, view);
        }
    }

    public static void showSoftInput2(Context context, View view) {
        final InputMethodManager imm = (InputMethodManager)
                context.getSystemService(StringUtils2.parseString(new byte[]{}, new byte[]{}));
        imm.showSoftInput(view, 0);
    }

    /**
     * Returns false, rather than throwing, when the service lookup yields null.
     */
    public static boolean isSoftInputActive(Context context) {
        final InputMethodManager imm = (InputMethodManager)
                context.getSystemService(StringUtils2.parseString(new byte[]{}, new byte[]{}));
        return imm != null && imm.isActive();
    }

    public static void hideSoftInput(Context context, View view) {
        final InputMethodManager imm = (InputMethodManager)
                context.getSystemService(StringUtils2.parseString(new byte[]{}, new byte[]{}));
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
