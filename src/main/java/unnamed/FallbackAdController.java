/*
 * Acts as a fallback ad slot that never offers ads through canLoadAds. In canLoad, it judges
 * whether the current loader is still usable. When that loader cannot be used, it swaps in the
 * next loader found by findFirstSlotLoader and checks again, and with no loader at all it defers
 * to its parent slot. Showing an ad is handed to WaterfallAdController.loadAndShow, with this slot
 * as the first argument.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FallbackAdController extends BaseAdSlot {
    
    public FallbackAdController(Descriptor descriptor, PositionConfigBean positionConfig) {
        super(descriptor, positionConfig);
        // Builds the prefix used in this slot's log lines. It joins the inherited sceneKey, the
        // descriptor's enabled flag and the inherited layer, with decoded text pieces between
        // them.
        logMessagePrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + descriptor.isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) + layer + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canLoadAds() {
        long startTime = System.currentTimeMillis();
        // Fixed to false, so this slot never reports ads as loadable through this check; only
        // canLoad gives a state-based answer.
        boolean canLoadAds = false;
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716185299286L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};return canLoadAds;
    }
    
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        // 普通广告Adloader 不为空，进行逻辑判断是否加载广告
        AdLoader adLoader = pollLoader(true);
        if (adLoader != null) {
            // True in two cases. The first is a fresh loader: not loading, not loaded and not
            // failed. The second is one that has not failed, has not been shown and is not expired
            // according to CacheEntry. For example, a loaded, unshown, unexpired loader returns
            // true, while a loaded loader that was already shown falls through to the switch
            // below.
            if ((!adLoader.isLoading() && !adLoader.isLoaded() && !adLoader.isLoadFailed()) || (!adLoader.isLoadFailed() && !adLoader.isShown() && !CacheEntry.isLoaderExpired(adLoader))) {
                boolean res = true;long endTime = System.currentTimeMillis();
                if (endTime-startTime>1716185299286L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};return res;
            }
            // Whether the current loader failed is passed on, so the search can depend on it.
            final AdLoader loader = findFirstSlotLoader(adLoader.isLoadFailed());
            if (loader != null) {
                // 有下一个ADC,切换loader
                AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription(), allowSubLoaders);
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The old loader is released before the new one is appended, and then canLoad runs
                // again on the new one. The recursion keeps going until some loader passes the
                // check above or no further loader is found.
                releaseLoader(adLoader);
                appendLoader(loader);
                boolean res = canLoad();
                long endTime = System.currentTimeMillis();
                if (endTime-startTime>1716185299286L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};return res;
            }
            boolean res = false;long endTime = System.currentTimeMillis();
            if (endTime-startTime>1716185299286L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};return res;
        }
        // With no current loader, the answer comes from the parent slot. With no parent as well,
        // the result is false.
        if (parent != null) {
            boolean res = parent.canLoad();long endTime = System.currentTimeMillis();
            if (endTime-startTime>1716185299286L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};return res;
        }
        boolean res = false;long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716185299286L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};return res;
    }
    
    @Override
    public void showAd(Activity activity, int adId) {
        long startTime = System.currentTimeMillis();
        WaterfallAdController.loadAndShow(this, activity, adId);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716185299286L){System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));};
    }
    

}
