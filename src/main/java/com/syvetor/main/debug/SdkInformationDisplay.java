package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;

/** Shows the app's SDK information in a dialog. */
public final class SdkInformationDisplay {

    private SdkInformationDisplay() {
    }

    /**
     * The message is the package name and the version name joined by one space. With a null
     * listener, OK only closes the dialog.
     */
    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(SdkInformationDisplay.class.getSimpleName())
                .setMessage(AppUtils.getAppPackageName() + " " + AppUtils.getAppVersionName())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
