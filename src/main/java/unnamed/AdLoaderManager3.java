/*
 * Declares how AdLoader instances are stored, looked up, removed and chosen by string keys, on top
 * of the AdCacheStore2 contract it extends; implementations hold the state and decide how
 * selection and priority work.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Set;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Stores and selects {@link AdLoader} instances by key.
 */
public interface AdLoaderManager3 extends AdCacheStore2 {

    String LOADER_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader getLoader(String sdkKey);

    void setLoader(String sdkKey, AdLoader loader);

    void putLoader(String traceKey, AdLoader loader);

    boolean isLoaderEnabled(String adKey, boolean loadParamsState);

    AdLoader peekLoader(String sdkKey);

    void removeLoader(String loaderKey);

    AdLoader[] getLoaders(String sourceName, @Nullable AdLoader loader1, boolean include3);

    int getPriority(String publishClass, boolean isActive);

    /**
     * excludingLoader is marked nullable, so implementations must accept null for it.
     */
    AdLoader pickLoader(String sourceName, @Nullable AdLoader excludingLoader, boolean withHistory);
    void putLoaders(String sourceName, AdCacheStore2 store);
    Set<CacheEntry> fetchLoaders(String sourceName, boolean filter);
}
