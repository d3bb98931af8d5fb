/*
 * DefaultAdCache exposes the AdCacheApi interface on top of AdLoaderCache. Almost every interface
 * method forwards to an inherited AdLoaderCache operation, wrapped in a wall-clock timing step.
 * The loader-creation methods first build an AdConfig2 with test mode switched on, then pass it to
 * acquireLoader or acquireLoaderPair. filterAds is the only method with its own logic. It takes an
 * entry set from another store, moves ads whose eCPM meets a configured bid floor into the cache
 * returned by obtainSource, drops invalid loaders, and then passes the result to refreshEntries.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class DefaultAdCache extends AdLoaderCache implements AdCacheApi {

    /**
     * Appends a decoded suffix to the inherited logTag; the two constructors that take a tag leave
     * logTag as the superclass sets it.
     */
    public DefaultAdCache() {
        super();
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void filterAds(String channelOrTag, AdCacheStore2 cacheStore) {
        // Every public method here follows the same pattern: it reads the clock before and after
        // the delegated call and prints the difference only when it exceeds the fixed constant
        // below.
        long startTime = System.currentTimeMillis();
        Set<CacheEntry> entries = cacheStore.getAds(channelOrTag);
        // A null or empty set from the store is only logged, and refreshEntries is not called in
        // that case.
        if (entries == null || entries.isEmpty()) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + channelOrTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Set<CacheEntry> toRemove = new HashSet<>();
            // Filtering runs only when the feature switch is enabled and a bid floor is
            // configured; otherwise toRemove stays empty and refreshEntries receives the entries
            // unchanged.
            boolean enabled = FeatureSwitch.isEnabledInConfig();
            if (enabled) {
                Double bidFloor = FeatureSwitch.getBidFloor();
                if (bidFloor != null) {
                    double floor = bidFloor;
                    AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + floor);
                    for (CacheEntry entry : entries) {
                        AdLoader loader = entry.loader;
                        // Invalid loaders are marked for removal whatever their eCPM, and they are
                        // never forwarded to the other cache.
                        if (loader.isInvalid()) {
                            toRemove.add(entry);
                        } else {
                            int cacheId = loader.getCacheId();
                            // Ads at or above the bid floor are handed over to the shared cache
                            if (loader.hasEcpm() && loader.getEcpm() >= floor) {
                                AppLog.debugSplit(logTag, loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor);
                                AdCacheApi cache = AdLoaderCache.obtainSource();
                                // The forwarded loader is keyed by its numeric cache id as a
                                // string, so a cacheId of 7 is recorded under "7".
                                String cacheKey = String.valueOf(cacheId);
                                cache.recordLoader(cacheKey, entry.loader);
                                toRemove.add(entry);
                            } else {
                                // Loaders below the floor stay in the set. With a floor of 2.0, an
                                // eCPM of 2.0 is forwarded, 1.99 stays without a log line, and a
                                // loader with no eCPM stays and is logged.
                                if (!loader.hasEcpm()) {
                                    AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                    }

                    // If removeAll reports that the set did not change, each marked entry is
                    // removed again one at a time.
                    if (!toRemove.isEmpty() && !entries.removeAll(toRemove)) {
                        for (CacheEntry entry : toRemove) {
                            entries.remove(entry);
                        }
                    }

                    AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // refreshEntries receives both the remaining entries and the removed ones, so it can
            // tell which entries left the set during this call.
            refreshEntries(channelOrTag, entries, toRemove);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // When elapsed time is at or below this constant, the measurement has no visible effect.
        if (elapsed > 1716185299321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeAds(String channelOrTag) {
        long startTime = System.currentTimeMillis();
        clearEntries(channelOrTag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoadedAd(String channelOrTag) {
        long startTime = System.currentTimeMillis();
        boolean hasLoaderDefault = hasLoaderDefault(channelOrTag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoaderDefault;
    }

    @Override
    public Set<CacheEntry> getAds(String channelOrTag) {
        long startTime = System.currentTimeMillis();
        Set<CacheEntry> entries = peekEntries(channelOrTag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public void putAd(String channelOrTag, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        removeLoader(channelOrTag, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<CacheEntry>> getAllAdSets() {
        long startTime = System.currentTimeMillis();
        Collection<? extends SortedSet<CacheEntry>> allEntrySets = getAllEntrySets();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allEntrySets;
    }

    @Override
    public Set<CacheEntry> getAdsOrdered(String channelOrTag, boolean ascOrDesc) {
        long startTime = System.currentTimeMillis();
        Set<CacheEntry> entries = getEntries(channelOrTag, ascOrDesc);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public AdLoader buildLoader(String channelOrTag, boolean forceRebuild) {
        long startTime = System.currentTimeMillis();
        AdLoader buildLoader = acquireLoader(AdConfig2.AdConfigBuilder.create(channelOrTag).setTestMode(true).setLoader(null).setCacheEnabled(false).setPreload(forceRebuild).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildLoader;
    }

    @Override
    public void pruneEntries(ConcurrentSkipListSet<CacheEntry> entrySet) {
        long startTime = System.currentTimeMillis();
        super.pruneEntries(entrySet);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void recordLoader(String channelOrTag, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        storeAd(channelOrTag, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getLoader(String channelOrTag, String placementId, int index) {
        long startTime = System.currentTimeMillis();
        AdLoader findLoader = findLoader(channelOrTag, placementId, index);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findLoader;
    }

    @Override
    public AdLoader[] createLoaders(String channel, @Nullable AdLoader templateLoader, boolean batchTemplate) {
        long startTime = System.currentTimeMillis();
        AdLoader[] loaders = acquireLoaderPair(AdConfig2.AdConfigBuilder.create(channel).setTestMode(true).setChannel(null).setPlacementId(null).setLoader(templateLoader).setCacheEnabled(batchTemplate).setPreload(true).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public void storeAd(String channel, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        registerLoader(channel, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public AdLoader getLoader(String channelOrTag) {
        long startTime = System.currentTimeMillis();
        AdLoader buildLoaderFor = buildLoaderFor(channelOrTag, null, false, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildLoaderFor;
    }

    @Override
    public AdLoader buildLoaderFor(String channelOrTag, @Nullable AdLoader existingLoader, boolean forTagAds, boolean preload) {
        long startTime = System.currentTimeMillis();
        AdLoader acquireLoader = acquireLoader(AdConfig2.AdConfigBuilder.create(channelOrTag).setTestMode(true).setLoader(existingLoader).setCacheEnabled(forTagAds).setPreload(preload).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return acquireLoader;
    }

    public DefaultAdCache(String tag) {
        super(tag);
    }

    public DefaultAdCache(String tag, boolean taggedAd_inTagCache) {
        // Passes the tag to the superclass and copies the flag into the inherited closed field.
        super(tag);
        this.closed = taggedAd_inTagCache;
    }
}
