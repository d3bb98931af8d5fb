package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.Callback2;

/** The drama notification's views: what it shows (title, subtitle, the drama) and how it loads them. */
public abstract class IDramaNotificationRemoteViews extends RemoteViews {
    /**
     * These are plain public fields. Nothing here reads them; callers and subclasses set and read
     * them.
     */
    public String title;
    public String subTitle;
    public String dramaId;

    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    /** Loads the drama to show and binds it; the listener gets whether that worked. */
    public abstract void loadData(Callback2<Boolean> listener);
}
