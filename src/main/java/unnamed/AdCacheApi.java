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

public interface AdCacheApi extends AdCacheStore2 {
    default AdLoader buildLoader(String p0, boolean p1) {
        return null;
    }
    default AdLoader buildLoaderFor(String p0, AdLoader p1, boolean p2, boolean p3) {
        return null;
    }
    default void cacheAd(String p0, AdLoader p1) {
    }
    default AdLoader[] createLoaders(String p0, AdLoader p1, boolean p2) {
        return null;
    }
    default void filterAds(String p0, AdCacheStore2 p1) {
    }
    default Set<CacheEntry> getAds(String p0) {
        return null;
    }
    default Set<CacheEntry> getAdsOrdered(String p0, boolean p1) {
        return null;
    }
    default Collection<? extends SortedSet<CacheEntry>> getAllAdSets() {
        return null;
    }
    default AdLoader getLoader(String p0) {
        return null;
    }
    default boolean hasLoadedAd(String p0) {
        return false;
    }
    default void putAd(String p0, AdLoader p1) {
    }
    default void removeAds(String p0) {
    }
    default void storeAd(String p0, AdLoader p1) {
    }
}
