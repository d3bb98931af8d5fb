package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.*;
import org.json.JSONObject;
import com.talratra.guang.adcore.ad.data.*;
import com.talratra.guang.adcore.ad.loader.*;
import com.talratra.guang.adcore.ad.loader.config.*;
import com.talratra.guang.adcore.global.*;

/**
 * Keys are channel or tag names; storeAd and createLoaders take a channel only.
 */
public interface AdCacheApi extends AdCacheStore2 {
    AdLoader buildLoader(String channelOrTag, boolean forceRebuild);
    AdLoader buildLoaderFor(String channelOrTag, AdLoader existingLoader, boolean forTagAds, boolean preload);
    AdLoader[] createLoaders(String channel, AdLoader templateLoader, boolean batchTemplate);
    void filterAds(String channelOrTag, AdCacheStore2 cacheStore);
    Set<CacheEntry> getAdsOrdered(String channelOrTag, boolean ascOrDesc);
    /**
     * Returns every cached set, each kept sorted.
     */
    Collection<? extends SortedSet<CacheEntry>> getAllAdSets();
    AdLoader getLoader(String channelOrTag);
    boolean hasLoadedAd(String channelOrTag);
    void putAd(String channelOrTag, AdLoader loader);
    void removeAds(String channelOrTag);
    void storeAd(String channel, AdLoader loader);
}
