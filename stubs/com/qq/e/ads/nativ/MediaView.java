// Stand-in for the GDT ad SDK's MediaView (com.qq.e.ads.nativ): the video frame of a self-rendered ad.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
