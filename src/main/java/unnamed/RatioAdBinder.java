/*
 * Renders ad content like ImageBannerRender, but first sets the aspect ratio of its RatioLayout
 * container from the inherited scale, so the layout has its final shape before content is bound.
 */
package unnamed;

import android.view.ViewGroup;

import com.talratra.guang.pack.view.RatioLayout;

/**
 * 带比例的广告位渲染器
 */
public class RatioAdBinder extends ImageBannerRender {

    public RatioAdBinder(RatioLayout adContainer) {
        super(adContainer);
    }

    @Override
    public void render(NativeAdBase<?> adData) {
        long startTime = System.currentTimeMillis();
        // A scale of zero or below leaves the container's current ratio as it is; the instanceof
        // check guards the cast on the inherited container field.
        if (scale > 0 && container instanceof RatioLayout) {
            ((RatioLayout) container).setRatio(scale);
        }
        super.render(adData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
