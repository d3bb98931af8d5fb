package com.syvetor.basis.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A tip shown over the top activity after an ad (e.g. what the ad earned): a text at the screen's top
 * that goes away after a few seconds or when tapped.
 */
public class AdTipView extends TextView {

    private static final long SHOW_MILLIS = 3000L;

    private final Activity activity;
    private String positionId;
    @Nullable
    private View.OnClickListener onClick;

    public AdTipView(Activity activity) {
        super(activity);
        this.activity = activity;
        setTextColor(Color.WHITE);
        // About 80% opaque black.
        setBackgroundColor(0xCC000000);
        setGravity(Gravity.CENTER);
        // 12dp in pixels; e.g. a density of 2.0 gives 24.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    /** Sets the tip of an ad position and what a tap on it does. */
    public void setTip(String positionId, CharSequence tip, @Nullable View.OnClickListener onClick) {
        this.positionId = positionId;
        this.onClick = onClick;
        setText(tip);
    }

    /** Shows the tip set for this position. */
    public void show(String positionId) {
        // A null positionId shows whatever tip was set last; any other id must match setTip's.
        if (positionId != null && !positionId.equals(this.positionId)) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        // Call once per display: addView throws IllegalStateException while this view is still
        // attached.
        decor.addView(this, params);
        setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClick(v);
            }
            remove();
        });
        // This still runs after a tap has removed the tip; remove() then does nothing.
        postDelayed(this::remove, SHOW_MILLIS);
    }

    private void remove() {
        // This check lets remove() be called twice without effect.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
