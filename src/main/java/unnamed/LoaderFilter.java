package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A pooled loader whose platform's pool time (AdCachePool) has run out is passed over when the cache is used. */
public class LoaderFilter {
    public static boolean isFiltered(AdLoader loader) {
        // A fresh loader is kept even when a timeout applies to it.
        return AdCachePool.hasCachedTimeout(loader) && !AdCachePool.isFresh(loader);
    }
}
