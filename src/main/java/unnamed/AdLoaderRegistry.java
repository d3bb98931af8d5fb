/*
 * Declares how AdLoader instances and cache entries are kept, looked up, created and cleared by
 * slot id, on top of the cache store this interface extends. Lookups can narrow a slot by an
 * optional source name and ad id. findAdLoaders returns an array of loaders, while the get methods
 * return a single loader.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry extends AdCacheStore2 {

    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean containsAd(String slotId, @Nullable String sourceName, @Nullable String adId);

    AdLoader getAdLoader(String adTitle, @Nullable String slotId, @Nullable String provider, boolean ignore);

    void putAdLoader(String slotId, AdLoader adLoader);

    AdLoader getOrCreateAdLoader(String slotId, @Nullable String sourceName, @Nullable String adId, @Nullable AdLoader adLoaderCompat, boolean useAdTitle, boolean strict);

    AdLoader getAdLoaderWithoutTestMode(String slotId, @Nullable String sourceName, @Nullable String adId);
    void storeRecords(String slotId, AdCacheStore2 store);
    String describeEntries(String slotId);
    /**
     * Entries are grouped into one sorted set per slot; the wildcard type lets an implementation
     * return any SortedSet subtype.
     */
    Collection<? extends SortedSet<CacheEntry>> getAllEntries();
    Set<CacheEntry> getFilteredEntries(String slotId, boolean filter);

    boolean hasValidAd(String slotId, String sourceName);

    void cacheAdLoader(String slotId, AdLoader adLoader);

    AdLoader[] findAdLoaders(String slotId, @Nullable String sourceName, @Nullable String adId, @Nullable AdLoader adLoaderCompat, boolean strict);

    void clearAdLoaders(String slotId);
}
