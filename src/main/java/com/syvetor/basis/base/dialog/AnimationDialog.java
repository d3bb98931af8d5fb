package com.syvetor.basis.base.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

/**
 * A dialog laid out from {@link #getLayoutResource()} that animates its content in when shown and out
 * before it is dismissed ({@link #callDismiss()}); the back key dismisses it the same way.
 */
public abstract class AnimationDialog extends AppCompatDialog {

    /**
     * Set while the exit animation runs, so a second close does not start it again.
     */
    private boolean dismissing;

    public AnimationDialog(@NonNull Context context) {
        this(context, 0);
    }

    public AnimationDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected abstract int getLayoutResource();

    /** Binds the views once the layout is set. */
    protected abstract void init();

    /** The content's enter animation; none by default. */
    @Nullable
    protected AnimationSet getInAnimation() {
        return null;
    }

    /** The content's exit animation; none by default. */
    @Nullable
    protected AnimationSet getOutAnimation() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        init();
    }

    @Override
    public void show() {
        super.show();
        // Reset on each show, so the dialog can be closed again after being reopened.
        dismissing = false;
        AnimationSet in = getInAnimation();
        View content = findViewById(android.R.id.content);
        if (in != null && content != null) {
            content.startAnimation(in);
        }
    }

    /** Plays the exit animation, then dismisses the dialog. */
    public void callDismiss() {
        if (dismissing || !isShowing()) {
            return;
        }
        dismissing = true;
        AnimationSet out = getOutAnimation();
        View content = findViewById(android.R.id.content);
        // With no exit animation or no content view, the dialog closes at once.
        if (out == null || content == null) {
            dismiss();
            return;
        }
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted rather than called in the callback, so the window is not torn down inside
                // the animation's own pass.
                content.post(AnimationDialog.this::dismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        content.startAnimation(out);
    }

    /** Dismisses the dialog without the exit animation. */
    public void dismissNoAnimation() {
        // This leaves dismissing as it is. The next show resets it.
        dismiss();
    }

    @Override
    public void onBackPressed() {
        // The back key takes the animated path, not super's immediate dismiss.
        callDismiss();
    }
}
