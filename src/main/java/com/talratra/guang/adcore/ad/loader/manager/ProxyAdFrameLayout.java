package com.talratra.guang.adcore.ad.loader.manager;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * The frame ActivityLifecycleTracker puts between an ad activity's decor view and its content views.
 */
public class ProxyAdFrameLayout extends FrameLayout {
    /**
     * The activity itself is the view's context, not the application.
     */
    public ProxyAdFrameLayout(Activity activity) {
        super(activity);
    }
}
