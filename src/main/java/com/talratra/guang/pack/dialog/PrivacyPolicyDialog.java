package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 首次启动的隐私政策弹窗：同意 / 不同意，不可取消
 */
public class PrivacyPolicyDialog {
    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(Runnable onAgree, Runnable onDisagree) {
        // Not cancelable, so back and outside taps do nothing; the user must pick one of the two
        // buttons to close it.
        new AlertDialog.Builder(activity)
                .setTitle("隐私政策")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> onAgree.run())
                .setNegativeButton("不同意", (dialog, which) -> onDisagree.run())
                .show();
    }
}
