/*
 * Declares a placement-keyed store of AdLoader objects on top of AdCacheStore2: callers take,
 * obtain, add, put, remove, test, fetch and count loaders per placement, and attach or read sets
 * of CacheEntry values.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderStore extends AdCacheStore2 {

    /**
     * Interface fields are implicitly public static final, so this decode runs once, when the
     * interface is initialized.
     */
    String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader takeLoader(String placement, boolean remove);

    AdLoader obtainLoader(String placement, @Nullable AdLoader retainLoader, boolean eliminated, boolean checkUsing);

    void removeLoader(String placement);

    void addLoader(String placement, AdLoader loader);

    void putLoader(String placement, AdLoader loader);

    boolean containsLoader(String placement);

    AdLoader getLoader(String placement);

    int countLoaders(String placement, boolean isLoading);

    AdLoader[] getLoaders(String placement, @Nullable AdLoader pausedLoader, boolean containLessPriority);
    void putAdSet(String placement, AdCacheStore2 store);
    Set<CacheEntry> getFilteredAdSet(String placement, boolean filter);
    Collection<? extends SortedSet<CacheEntry>> getAllAdSets();
}
