package com.syvetor.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syvetor.basis.R;

/**
 * The launch screen laid over the main page while it is being made: the app's icon on a plain
 * background, taken away once the main page shows.
 */
public class SplashScreen extends FrameLayout {

    /**
     * Static, so it is shared by every instance. Dismissing any instance clears it, even if
     * another is still attached.
     */
    private static boolean showing;

    public SplashScreen(Context context) {
        super(context);
        setBackgroundResource(R.drawable.splash_screen_background);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.mipmap.business_app_icon);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Clickable, so taps land on the splash and never reach the page being built underneath.
        setClickable(true);
    }

    /** Whether a launch screen is up. */
    public static boolean isShowing() {
        return showing;
    }

    public void show(ViewGroup parent) {
        // Filling the parent and added as its last child, it draws above everything added before
        // it.
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
    }

    public void dismiss() {
        // When never shown or already removed, only the flag is cleared.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        showing = false;
    }
}
