/*
 * A full-width banner placed at the top of the top activity's content view, whose close button
 * finishes that activity and then runs a caller's action. The constructor picks one of three
 * layouts by style. showWithCloseListener skips BaseActivity pages and attaches through a posted
 * attachTo. Style 1 then runs a one-second-per-step countdown on the shared handler, and the close
 * button is not clickable during it. removeFromParent clears all pending handler work before
 * detaching, so dismiss or a re-attach stops a running countdown.
 */
package com.syvetor.drama.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.FinishBlockedActivity;
import unnamed.StringDecoder;

public class DramaCloseDialogView extends FrameLayout {

    // 样式 1：3秒倒计时;
    // 样式 2：无倒计时
    private int style;
    private View closeButton;
    private TextView titleView;
    private View arrowView;
    /**
     * Created with the constructing thread's looper; every countdown step is posted to it.
     */
    private Handler handler = new Handler();

    public DramaCloseDialogView(@NonNull Context context, int style) {
        super(context);
        this.style = style;
        switch (style) {
            case 1: {
                View.inflate(context, R.layout.drama_close_dialog_view_1, this);
                break;
            }
            case 2: {
                View.inflate(context, R.layout.drama_close_dialog_view_2, this);
                break;
            }
            default: {
                View.inflate(context, R.layout.drama_close_dialog_view, this);
                break;
            }
        }

        closeButton = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);
        arrowView = findViewById(R.id.iv_arrow);
    }

    private void removeFromParent() {
        // A null token removes all pending callbacks and messages, cancelling any countdown in
        // progress.
        handler.removeCallbacksAndMessages(null);

        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    private void finishTopActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            try {
                // Non-BaseActivity top activities are always finished; a BaseActivity is finished
                // only when it also implements FinishBlockedActivity.
                if (activity instanceof BaseActivity) {

                    // BaseActivity 只有实现了 FinishBlockedActivity 才会被关闭
                    if (activity instanceof FinishBlockedActivity) {
                        activity.finish();
                    }
                } else {
                    // Exceptions from finish are swallowed, so onCloseClick still goes on to run
                    // the caller's action.
                    activity.finish();
                }
            } catch (Exception e) {
            }
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(Runnable action, View view) {
        // Order: the top activity is finished first, then the caller's action runs, then the click
        // is tracked.
        finishTopActivity();

        action.run();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SuppressLint("")
    private void startCountdown(int i) {
        // Shows the current count and hides the arrow; after 1000 ms updateCountdown either ends
        // the countdown or posts the next lower count.
        titleView.setText(StringDecoder.decode(new byte[]{},new byte[]{}) + i + StringDecoder.decode(new byte[]{},new byte[]{}));
        arrowView.setVisibility(INVISIBLE);
        handler.postDelayed(() -> {
            updateCountdown(i);
        }, 1_000L);
    }

    private void attachTo(View parent, String name) {
        ViewGroup parentView = (ViewGroup) parent;


        // 添加时，把name作为tag添加来进行区分
        setTag(name);
        // Detaching from any earlier parent first keeps addView from failing on a view that
        // already has a parent, and also cancels a countdown left from a previous show.
        removeFromParent();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        parentView.addView(this, params);
        // Raises the banner above siblings already in the content view.
        bringToFront();

        if (style == 1) {
            // 样式 1：3秒倒计时;
            startDefaultCountdown();
        }
    }

    private void startDefaultCountdown() {
        closeButton.setClickable(false);
        // Trace for 3: the title shows 3 at 0 s, 2 at 1 s and 1 at 2 s, then at 3 s
        // updateCountdown(1) shows the final text, reveals the arrow and re-enables the button.
        startCountdown(3);
    }

    private void updateCountdown(int i) {
        if (i == 1) {
            titleView.setText(StringDecoder.decode(new byte[]{},new byte[]{}));
            arrowView.setVisibility(VISIBLE);
            closeButton.setClickable(true);
        } else {
            startCountdown(i - 1);
        }
    }

    private void showOnTopActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }

        // Only non-BaseActivity pages get the banner; for a BaseActivity nothing is attached.
        if (activity instanceof BaseActivity) {
            // BaseActivity 页面上不添加
            return;
        }
        View contentView = activity.findViewById(android.R.id.content);
        String name = getClass().getName();
        if (contentView instanceof ViewGroup) {
            // Posted so attachTo runs on the content view's thread after its current work; the
            // class name becomes the banner's tag.
            contentView.post(() -> attachTo(contentView, name));
        }
    }

    public void showWithCloseListener(Runnable action) {
        showOnTopActivity();
        // Replaces any earlier listener; action is run without a null check, so callers must pass
        // one.
        closeButton.setOnClickListener((v) -> {
            onCloseClick(action, v);
        });
    }

    public void dismiss() {
        // Hidden as well as removed, so a reference kept elsewhere stays invisible.
        setVisibility(GONE);
        removeFromParent();
    }
}
