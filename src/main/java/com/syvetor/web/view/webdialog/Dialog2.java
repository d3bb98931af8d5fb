package com.syvetor.web.view.webdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

/**
 * A plain tip dialog shown over the activity after an ad was shown (AdController.showTip/showWithConfig): it shows the
 * configured message and closes itself after the configured duration (milliseconds; 0 or less keeps it open).
 */
public class Dialog2 {
    private final Activity activity;

    public Dialog2(Activity activity) {
        this.activity = activity;
    }

    public void show(Config config) {
        // A finishing activity cannot host a new dialog window, so nothing is shown; a null config
        // does the same.
        if (config == null || activity == null || activity.isFinishing()) {
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(config.message).create();
        dialog.show();
        if (config.duration > 0) {
            // The dismiss runs on the main thread after duration milliseconds. If the user already
            // closed the dialog, dismissing it again does nothing.
            new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, config.duration);
        }
    }

    public static class Config {
        public String message;
        public long duration;
    }
}
