/*
 * Abstract native-ad base that passes its data and listener on to NativeAdBase and overrides
 * prepareBinding with a version that binds nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseAdViewBinder<T> extends NativeAdBase<T> {

    public BaseAdViewBinder(T data, @Nullable AdListener3 adListener) {
        super(data, adListener);
    }

    /**
     * Neither containerView nor adView is touched, so subclasses must override this to attach any
     * content.
     */
    @Override
    public void prepareBinding(@NonNull ViewGroup containerView, @NonNull View adView) {
        long cost = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - cost;
        if (elapsed > 1716185299244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
