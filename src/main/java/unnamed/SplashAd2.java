/*
 * Specializes FeedAdLoader2 for splash ads. It reports AdSourceType.SPLASH, and when the request
 * state supplies a container ViewGroup it builds a SplashAdView in that container in place of the
 * parent's view. It keeps the latest SplashAdView so its animator can be cancelled when a newer
 * view replaces it or when the loader is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd2 extends FeedAdLoader2 {

    /**
     * Most recent splash view built by createAdView; null before the first build and after
     * destroy.
     */
    private SplashAdView splashView;

    public SplashAd2(Context context, BaseAdLoader2 loader, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 listener, AdRequestState containerProvider, String path) {
        super(context, loader, positionConfig, listener, containerProvider, path);
    }

    @Override
    public void destroy() {
        long startTime=System.currentTimeMillis();
        // The parent's cleanup runs first; then the animator is stopped and the reference dropped
        // so the view is not held after destroy.
        super.destroy();
        if(splashView != null) {
            splashView.cancelAnimator();
            splashView = null;
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716185298905L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime=System.currentTimeMillis();
        AdSourceType type=AdSourceType.SPLASH;
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716185298905L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return type;
    }

    @Override
    public AdConfig7 createAdView(AdConfig7 terms) {
        long startTime=System.currentTimeMillis();
        ViewGroup container;
        container = ((requestState == null) ? null : requestState.getContainer());
        // With no request state or no container, creation falls back to the parent's view and
        // splashView keeps its previous value.
        if(container == null) {
            AdConfig7 result=super.createAdView(terms);
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1716185298905L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return result;
        }
        SplashAdView view = new SplashAdView(context, container);
        // The previous view's animator is cancelled before its reference is overwritten, since
        // afterwards nothing here could reach it to stop it.
        if(splashView != null)splashView.cancelAnimator();
        splashView = view;
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716185298905L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return view;
    }
}
