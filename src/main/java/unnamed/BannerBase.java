/*
 * Abstract base for a native-ad banner view that binds an image renderer and an optional page
 * indicator. The constructor calls setupIndicatorView, which wraps the TextView from
 * getProgressView in a ProgressTextBinder when that view is non-null. initViews builds an
 * ImageBannerRender over the banner container, applies a style only when getImageStyle is nonzero,
 * and registers the renderer as the listener. As a BannerCallback, each setCurrentIndex call is
 * forwarded to the indicator, if one is bound.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BannerBase extends BaseNativeAdView2 implements BannerCallback {
    /**
     * Stays null when getProgressView returns null and setIndicator is never called, and
     * setCurrentIndex then does nothing.
     */
    private IndicatorView indicator;

    public BannerBase(Context context, ViewGroup view) {
        super(context, view);
        // This runs inside the constructor, so a subclass override of getProgressView executes
        // before that subclass's own field initializers have run.
        setupIndicatorView();
    }

    @Override
    public void initViews() {
        long start = System.currentTimeMillis(); 
        ImageBannerRender bannerRender = new ImageBannerRender(getBannerContainer());
        int imageStyle = getImageStyle();
        // Zero is what the default getImageStyle returns, and it leaves the renderer's own style
        // untouched.
        if (imageStyle != 0) {
            bannerRender.setImageStyle(imageStyle);
        }
        setListener(bannerRender);
        long end = System.currentTimeMillis(); 
        if (end - start > 1716185299529L) { 
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }
    }

    @ImageStyle
    public int getImageStyle() {
        long start = System.currentTimeMillis(); 
        long end = System.currentTimeMillis(); 
        if (end - start > 1716185299529L) { 
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }
        // Subclasses override this to pick a style, and the default of 0 makes initViews skip
        // setImageStyle.
        return 0;
    }

    @Override
    public TextView getProgressView() {
        // Returning null means no indicator is bound in setupIndicatorView.
        return null;
    }

    public void setupIndicatorView() {
        long start = System.currentTimeMillis(); 
        TextView textView = getProgressView();
        if (textView != null) {
            // The binder shows the current index as text whenever setCurrentIndex is called.
            setIndicator(new ProgressTextBinder(textView));
        }
        long end = System.currentTimeMillis(); 
        if (end - start > 1716185299529L) { 
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }
    }

    public void setIndicator(IndicatorView indicator) {
        long start = System.currentTimeMillis(); 
        this.indicator = indicator;
        long end = System.currentTimeMillis(); 
        if (end - start > 1716185299529L) { 
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }
    }

    @Override
    public void setCurrentIndex(int currentIndex) {
        long start = System.currentTimeMillis(); 
        if (indicator != null) {
            indicator.setProgressText(currentIndex);
        }
        long end = System.currentTimeMillis(); 
        if (end - start > 1716185299529L) { 
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }
    }

    @Override
    public void setTrackingEnabled(boolean enabled) {
        long start = System.currentTimeMillis(); 
        long end = System.currentTimeMillis(); 
        if (end - start > 1716185299529L) { 
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }
    }

    @Override
    public void setNativeDate(NativeAdBase<?> date) {
        long start = System.currentTimeMillis(); 
        super.setNativeDate(date);
        long end = System.currentTimeMillis(); 
        if (end - start > 1716185299529L) { 
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        }
    }

}
