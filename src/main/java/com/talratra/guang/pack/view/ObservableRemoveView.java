package com.talratra.guang.pack.view;

import android.content.Context;
import android.view.View;

/**
 * 放进容器里的空视图：它被移出窗口（容器被移除）时通知监听者
 */
public class ObservableRemoveView extends View {
    private OnRemoveListener removeListener;

    public interface OnRemoveListener {
        void onRemove();
    }

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Called after the framework's detach has finished. It fires on every detach, not only the
        // first.
        super.onDetachedFromWindow();
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }
}
