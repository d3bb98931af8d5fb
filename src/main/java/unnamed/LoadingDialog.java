/*
 * Wraps a second, progress-style dialog that ProgressDialogFactory builds from the hosting
 * Activity, next to this dialog's own optional inflated layout. onStart and onStop flip the
 * stopped flag, and showDialog returns early while it is set. The inner dialog is created on the
 * first showDialog that gets past that check and is reused after that. show and dismiss of this
 * dialog itself catch and log exceptions instead of passing them on.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LoadingDialog extends Dialog {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Taken from the constructor's context; createDialog passes it to the factory, so it has to be
     * the Activity that hosts this dialog.
     */
    public Activity activity;
    /**
     * The inner dialog, separate from this one; null until a showDialog call runs while not
     * stopped. isDialogShowing and dismissDialog read it, not this dialog's own state.
     */
    public Dialog dialog;
    public View contentView;
    /**
     * Starts false, so showDialog works even before onStart has run; onStop sets it and onStart
     * clears it.
     */
    private boolean stopped;
    /**
     * Layout resource inflated in onCreate; 0, which the one-argument constructor passes, or any
     * negative value means no layout is set.
     */
    private int layoutId;

    public LoadingDialog(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public LoadingDialog(Context context, int layoutId) {
        this(context, R.style.SSdkCustomDialog, layoutId);
    }

    public LoadingDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        // The cast needs an Activity context; any other Context throws ClassCastException here, at
        // construction time.
        this.activity = (Activity) context;
        this.layoutId = layoutId;
    }

    @Override
    public void onCreate(Bundle bundle) {
        long startTime = System.currentTimeMillis();
        super.onCreate(bundle);
        if (layoutId > 0) {
            // Inflating with a null parent drops the layout root's own layout params. The
            // overridden setContentView also stores contentView, so both assignments leave the
            // same view.
            setContentView(contentView = LayoutInflater.from(getContext()).inflate(layoutId, null));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299438L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        stopped = false;
        super.onStart();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299438L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        stopped = true;
        super.onStop();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299438L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show() {
        long startTime = System.currentTimeMillis();
        try {
            super.show();
        } catch (Exception e) {
            // Any exception from the base show is logged by its message only and not rethrown, so
            // callers get no signal that the dialog failed to appear.
            AppLog.debugSplit(TAG, e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299438L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dismiss() {
        long startTime = System.currentTimeMillis();
        try {
            super.dismiss();
        } catch (Exception e) {
            // Unlike show, this hands the whole exception to the log rather than only its message.
            AppLog.exception(TAG, e);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299438L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        long startTime = System.currentTimeMillis();
        super.setContentView(view);
        // Stored so getContentView also returns views that callers set directly, not just the one
        // inflated in onCreate; null until either happens.
        this.contentView = view;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299438L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isDialogShowing() {
        long startTime = System.currentTimeMillis();
        // Reports only the inner dialog, and gives false when it has not been created yet.
        boolean showing = this.dialog != null && this.dialog.isShowing();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299438L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showing;
    }

    public View getContentView() {
        long startTime = System.currentTimeMillis();
        View view = this.contentView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299438L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public void showDialog() {
        long startTime = System.currentTimeMillis();
        // While stopped, nothing is created or shown, and the request is not kept for a later
        // onStart.
        if (this.stopped) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299438L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (this.dialog == null) {
            this.dialog = createDialog();
        }
        // Skips show on an inner dialog that is already visible, so repeated showDialog calls are
        // harmless.
        if (!isDialogShowing()) {
            this.dialog.show();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299438L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isStopped() {
        long startTime = System.currentTimeMillis();
        boolean result = this.stopped;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299438L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void dismissDialog() {
        long startTime = System.currentTimeMillis();
        if (this.dialog != null) {
            // Dismisses but keeps the reference, so the next showDialog reuses this same dialog
            // instead of building a new one.
            this.dialog.dismiss();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299438L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Within this class it is called only from showDialog when no inner dialog exists yet; the
     * result becomes the cached dialog.
     */
    public Dialog createDialog() {
        long startTime = System.currentTimeMillis();
        AlertDialog progressDialog = ProgressDialogFactory.createProgressDialog(this.activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299438L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return progressDialog;
    }
}
