// Stand-in for the Baidu ad SDK's AdView (com.baidu.mobads.sdk.api): the banner view type.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
