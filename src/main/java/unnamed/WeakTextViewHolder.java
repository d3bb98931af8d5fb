/*
 * Holds a TextView only through a weak reference, so the holder does not keep the view alive;
 * subclasses supply the rest of IndicatorView.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 使用弱引用的方式持有 TextView，不影响 View 的正常销毁。
 */
@SuppressWarnings("unused, all")
public abstract class WeakTextViewHolder implements IndicatorView {

    /**
     * Stays null when the constructor receives a null view.
     */
    private WeakReference<TextView> viewRef;

    public WeakTextViewHolder(TextView view) {
        if (view != null) {
            this.viewRef = new WeakReference<>(view);
        }
    }

    @Override
    public TextView getView() {
        final long start = System.currentTimeMillis();
        final WeakReference<TextView> tempRef = viewRef;
        // Returns null both when no view was given and after the view has been collected, so
        // callers must check for null.
        TextView tv = tempRef == null ? null : tempRef.get();
        final long end = System.currentTimeMillis();
        if (end - start > 1716185299528L)
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tv;
    }

}
