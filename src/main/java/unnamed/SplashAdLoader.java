/*
 * Loads splash ads through the native unified loader and, when the request supplies a container,
 * renders into a SplashAdView inside that container. Only one such view is held at a time, and
 * replacing it or destroying the loader cancels the old view's animator.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdLoader extends NativeUnifiedAdLoader {

    private SplashAdView adView;

    public SplashAdLoader(Context context, BaseAdLoader2 adLoader, PositionConfigBean.PositionConfigItem configItem, AdListener3 listener, AdRequestState adRequestState, String callbackName) {
        super(context, adLoader, configItem, listener, adRequestState, callbackName);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public AdConfig7 createAdView(AdConfig7 adConfig) {
        long startTime = System.currentTimeMillis();
        // Falls back to the parent's view when there is no request state or it has no container;
        // that path passes adConfig on and leaves the current adView as it is.
        ViewGroup container = requestState == null ? null : requestState.getContainer();
        if (container == null) {
            AdConfig7 wrapped = super.createAdView(adConfig);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185298715L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return wrapped;
        }
        // This path does not use adConfig; SplashAdView is returned directly as the AdConfig7
        // result.
        SplashAdView splashAdView = new SplashAdView(context, container);
        if (adView != null) {
            // The previous view's animator is cancelled before that view is dropped, so only the
            // newest view keeps animating.
            adView.cancelAnimator();
        }
        adView = splashAdView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAdView;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Parent teardown runs first, then the animator is cancelled and the reference cleared, so
        // this loader no longer holds the view.
        super.destroy();
        if (adView != null) {
            adView.cancelAnimator();
            adView = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
