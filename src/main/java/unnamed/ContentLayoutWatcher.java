/*
 * Resizes an activity's content view when the visible window area shrinks, as when the soft
 * keyboard appears. The constructor takes the first child of the android.R.id.content frame and
 * registers a global-layout listener on it. Every layout pass goes through runAdjustLayout to
 * adjustLayout. That method compares the visible display frame height with the frame's measured
 * height and rewrites the child's layout height. detach unregisters the listener; until then it
 * runs on every layout pass.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class ContentLayoutWatcher {

    private View contentView;

    private FrameLayout.LayoutParams contentParams;

    private final FrameLayout content;
    /**
     * 上次记录的可视区域高度
     */
    private int lastVisibleHeight;
    /**
     * 视图树变更监听器
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * The activity must already have its content view set, because getChildAt(0) yields null for
     * an empty frame and the following calls would then throw. The child's params are cast to
     * FrameLayout.LayoutParams because its parent is the content FrameLayout.
     */
    public ContentLayoutWatcher(Activity activity) {
        content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                runAdjustLayout(ContentLayoutWatcher.this);
                long p = System.currentTimeMillis() - startTime;
                if (p > 1716185299425L) {
                    System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        contentView.getViewTreeObserver()
                .addOnGlobalLayoutListener(layoutListener);
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustLayout() {
        long startTime = System.currentTimeMillis();
        int visibleHeight = getVisibleHeight();
        // lastVisibleHeight starts at 0, so the first pass with a nonzero visible height always
        // adjusts. Later passes skip all work until the visible height changes, which also keeps
        // the requestLayout below from re-triggering an adjustment.
        if (visibleHeight != lastVisibleHeight) {
            int rootViewHeight = content.getMeasuredHeight();
            int heightDiff = rootViewHeight - visibleHeight;
            // Example: with a measured height of 2000 px and a visible height of 1200 px, the
            // difference 800 exceeds 500, so the keyboard branch runs. A visible height of 1950
            // gives a difference of 50 and restores the full 2000.
            if (heightDiff > (rootViewHeight / 4)) { // 如果可视区域高度和布局根视图的高度的差值,超过了布局根视图高度的1/4,那么说明软键盘弹出了
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // On KitKat and later the cached status bar height is added back, so with a 60
                    // px status bar the example above yields 1200 + 60 = 1260 px.
                    contentParams.height = rootViewHeight - heightDiff + StatusBarUtil.getCachedStatusBarHeight(content.getResources());
                } else {
                    contentParams.height = rootViewHeight - heightDiff;
                }
            } else {
                // 键盘收起、布局复原
                contentParams.height = rootViewHeight;
            }
            // The new contentParams.height takes effect only after a layout pass is requested.
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185299425L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int getVisibleHeight() {
        long startTime = System.currentTimeMillis();
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int height = rect.bottom - rect.top;
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185299425L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static void runAdjustLayout(ContentLayoutWatcher contentLayoutWatcher) {
        long startTime = System.currentTimeMillis();
        contentLayoutWatcher.adjustLayout();
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185299425L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除全局布局监听。
     */
    public void detach() {
        // Clearing layoutListener makes a repeated detach call do nothing.
        long startTime = System.currentTimeMillis();
        if (layoutListener != null && contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185299425L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
