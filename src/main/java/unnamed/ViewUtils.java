/*
 * Static helpers that detach an Android view from its parent, show it, or set it to gone. Each
 * does nothing for a null view. Each also times its own work with the system clock and prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static void detachView(View view) {
        long timeChecker = System.currentTimeMillis();
        // Unattached or null views fall to the else branch. The cast assumes the parent is a
        // ViewGroup.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            long currentTime = System.currentTimeMillis();
            long resultTime = currentTime - timeChecker;
            // Elapsed time is printed only above the threshold.
            if (resultTime > 1716185299428L) {
                System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long now2 = System.currentTimeMillis();
            long total = now2 - timeChecker;
            if (total > 1716185299428L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void showView(View view) {
        long timeStart = System.currentTimeMillis();
        // A value of 0 equals View.VISIBLE, so an already visible view is left untouched.
        if (view != null && view.getVisibility() != 0) {
            view.setVisibility(View.VISIBLE);
        }
        long timeEnd = System.currentTimeMillis();
        long total = timeEnd - timeStart;
        if (total > 1716185299427L) {
            // log
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void hideView(View view) {
        long now = System.currentTimeMillis();
        // Visible and invisible views both become gone, which also drops them from layout.
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
        long result = System.currentTimeMillis() - now;
        if (result > 1716185299428L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
