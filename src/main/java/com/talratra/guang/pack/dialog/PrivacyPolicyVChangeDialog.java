package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 隐私政策更新提示：显示更新说明
 */
public final class PrivacyPolicyVChangeDialog {
    private PrivacyPolicyVChangeDialog() {
    }

    /**
     * The OK button has no listener and only closes the dialog. Back also closes it.
     */
    public static void show(Activity activity, String description) {
        new AlertDialog.Builder(activity)
                .setTitle("隐私政策更新")
                .setMessage(description)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
