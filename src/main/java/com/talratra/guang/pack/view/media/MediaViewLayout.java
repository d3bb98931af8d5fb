package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 装广告视频/大图的外层布局，内容是它的第一个子视图
 */
public class MediaViewLayout extends FrameLayout {
    public MediaViewLayout(Context context) {
        super(context);
    }

    public MediaViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getContentView() {
        // Null when the layout is empty; only the first child counts as content.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
