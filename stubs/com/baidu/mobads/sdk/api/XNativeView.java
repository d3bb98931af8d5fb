// Stand-in for the Baidu ad SDK's XNativeView (com.baidu.mobads.sdk.api): a feed ad's media view; it shows the ad's
// title as plain text (the stand-in's ads have no video).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    private NativeResponse nativeItem;

    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse item) {
        this.nativeItem = item;
    }

    public void setShowProgress(boolean show) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressHeightInDp(int height) {
    }

    public void render() {
        removeAllViews();
        if (nativeItem != null) {
            addView(StubAds.plainView(getContext(), nativeItem.getTitle()));
        }
    }
}
