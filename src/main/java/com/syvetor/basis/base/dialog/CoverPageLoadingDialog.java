package com.syvetor.basis.base.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/** A loading dialog that covers the page: a hint, and whether back or an outside touch may close it. */
public class CoverPageLoadingDialog extends LoadingV2Dialog {

    public CoverPageLoadingDialog(@NonNull Context context, CharSequence hint, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context);
        // A hint set before the dialog is created is kept and applied when its views are built.
        setHint(hint);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }
}
