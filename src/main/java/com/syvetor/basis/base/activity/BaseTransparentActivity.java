package com.syvetor.basis.base.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;

/**
 * A see-through activity drawn under a transparent status bar: laid out from {@link #layoutResID()},
 * its window in {@link #activityBackgroundColor()}, its content over {@link #backgroundColor()}.
 */
public abstract class BaseTransparentActivity extends BaseActivity {

    protected abstract int layoutResID();

    /** Binds the views once the layout is set. */
    protected abstract void initView();

    /** Runs before the layout is set. */
    protected void initBeforeContentView() {
    }

    /** The window's background colour resource. */
    protected int activityBackgroundColor() {
        // These return colour resource ids, not colour values. ContextCompat.getColor resolves
        // them.
        return android.R.color.transparent;
    }

    /** The content's background colour resource. */
    protected int backgroundColor() {
        return android.R.color.transparent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.transparentStatusBar(this);
        // Runs before setContentView, so window features can still be requested here.
        initBeforeContentView();
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, activityBackgroundColor())));
        setContentView(layoutResID());
        ViewGroup content = findViewById(android.R.id.content);
        // The layout's container frame gets the content colour. The window behind it keeps
        // activityBackgroundColor.
        content.setBackgroundColor(ContextCompat.getColor(this, backgroundColor()));
        initView();
    }
}
