package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** A loading dialog: a spinner with an optional hint, over a dimmed window. */
public class LoadingV2Dialog extends Dialog {

    private final int textColor;
    private TextView hintView;
    private CharSequence hint;

    public LoadingV2Dialog(@NonNull Context context) {
        this(context, Color.WHITE);
    }

    public LoadingV2Dialog(@NonNull Context context, int textColor) {
        super(context);
        this.textColor = textColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.addView(new ProgressBar(getContext()));
        hintView = new TextView(getContext());
        hintView.setTextColor(textColor);
        hintView.setGravity(Gravity.CENTER);
        root.addView(hintView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // A clear window background leaves only the spinner and hint over the dialog's dim.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Applies a hint given before the views existed.
        setHint(hint);
    }

    /** Shows the hint under the spinner (none when empty). */
    public void setHint(CharSequence hint) {
        this.hint = hint;
        // Before onCreate, only the field is kept.
        if (hintView != null) {
            hintView.setText(hint);
            // A null or empty hint hides the text, leaving just the spinner.
            hintView.setVisibility(TextUtils.isEmpty(hint) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
}
