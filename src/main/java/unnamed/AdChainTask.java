/*
 * Specializes PositionAdLoader2 for one position config. Showing an ad is handed to
 * WaterfallAdController.loadAndShow together with this task. canLoad decides readiness from the
 * loader that pollLoader(true) returns. If that loader came from cache, preload or sharing but was
 * already shown or has expired, it is released and swapped for the loader that findFirstSlotLoader
 * picks, and then canLoad runs again. With no loader of its own, the answer comes from parent.
 * canLoadAds returns false whatever the queue holds.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdChainTask extends PositionAdLoader2 {

    public AdChainTask(Descriptor descriptor,
                       PositionConfigBean positionConfigBean) {
        super(descriptor, positionConfigBean);
        // The log prefix joins the scene key, the descriptor's enabled flag and the layer, so
        // every message this task logs carries them; it can only read the inherited fields once
        // super(...) has returned.
        logMessagePrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + descriptor.isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) + layer + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void showAd(Activity activity, int waitThreshold) {
        long currentTimeMillis = System.currentTimeMillis();
        // The task itself is passed along with the activity, and the wait threshold goes through
        // unchanged; this method adds no waiting or checks of its own.
        WaterfallAdController.loadAndShow(this, activity, waitThreshold);
        long dTime = System.currentTimeMillis() - currentTimeMillis;
        if (dTime > 1716185299285L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

        @Override
        public boolean canLoadAds() {
            long currentTimeMillis = System.currentTimeMillis();
            long dTime = System.currentTimeMillis() - currentTimeMillis;
            if (dTime > 1716185299285L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unconditional refusal: callers asking this task whether ads can be loaded get false
            // regardless of any loader state.
            return false;
        }

    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The loader returned here is the only one judged; null means this task has none, which
        // hands the decision to parent or, with no parent, to false.
        AdLoader firstLoader = pollLoader(true);
        if (firstLoader != null) {
            // a cached loader that was already shown or has expired is swapped for another one
            if ((firstLoader.isCached() || firstLoader.isPreloaded() || firstLoader.isShared())
                    && (firstLoader.isShown() || CacheEntry.isLoaderExpired(firstLoader))) {
                // The replacement is searched with the same shared flag as the stale loader, so a
                // shared loader is only swapped under shared lookup and a non-shared one under
                // non-shared lookup.
                AdLoader replaceLoader = findFirstSlotLoader(firstLoader.isShared());
                if (replaceLoader != null) {
                    AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + replaceLoader.getAdInfo(), allowSubLoaders);
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Order matters for the recheck: the stale loader is released and the
                    // replacement appended before canLoad starts over on the changed queue.
                    releaseLoader(firstLoader);
                    appendLoader(replaceLoader);
                    // Recursive recheck: if the replacement is itself stale, another swap happens;
                    // the chain ends when a loader passes or findFirstSlotLoader returns null.
                    boolean retValChosen = canLoad();
                    long dTime = System.currentTimeMillis() - currentTimeMillis;
                    if (dTime > 1716185299285L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return retValChosen;
                }
                long dTime = System.currentTimeMillis() - currentTimeMillis;
                if (dTime > 1716185299285L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A stale loader with no replacement available means this task cannot load.
                return false;
            }
            long dTime = System.currentTimeMillis() - currentTimeMillis;
            if (dTime > 1716185299285L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Ready when the loader is neither cached, preloaded nor shared, or when it is one of
            // those but is still unshown and unexpired.
            return true;
        } else if (parent != null) {
            // This task has no loader, so the parent's own canLoad decides, which can in turn
            // recurse further up.
            boolean retValParent = parent.canLoad();
            long dTime = System.currentTimeMillis() - currentTimeMillis;
            if (dTime > 1716185299285L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return retValParent;
        }
        long dTime = System.currentTimeMillis() - currentTimeMillis;
        if (dTime > 1716185299285L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

}
