package com.syvetor.basis.base.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

/**
 * A dialog laid out from {@link #getLayoutId()}: colours its navigation bar, binds its views, plays its
 * balance animation when it starts and tells {@link #notifyDismiss()} before it goes.
 */
public abstract class AnimationDialog2 extends AppCompatDialog {

    public AnimationDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract int getLayoutId();

    /** Sets the navigation bar's look; nothing by default. */
    protected void setupNavigationBar() {
    }

    /** Binds the views once the layout is set. */
    protected void initViews() {
    }

    /** Plays the reward's fly-in animation once the dialog is up. */
    protected void playBalanceAnimation() {
    }

    /** Called just before the dialog is dismissed. */
    protected void notifyDismiss() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, while the window can still be styled.
        setupNavigationBar();
        setContentView(getLayoutId());
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getWindow() != null) {
            // Posted so it runs after the first layout, when the views have their sizes.
            getWindow().getDecorView().post(this::playBalanceAnimation);
        }
    }

    @Override
    public void dismiss() {
        // Only a showing dialog notifies, so repeated dismiss calls notify once.
        if (isShowing()) {
            notifyDismiss();
        }
        super.dismiss();
    }
}
