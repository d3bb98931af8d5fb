/*
 * Adapts the inherited ad loader cache to the AdLoaderRegistry interface, keying every lookup by a
 * decoded prefix joined to the given channel, slot or platform id. Most methods build that key,
 * hand it to one inherited cache method (addEntries, acquireLoader, peekEntries, removeLoader and
 * others) and return the result unchanged. Loader lookups first pack their arguments into an
 * AdConfig2 through its builder. Each method reads the clock before and after its work and prints
 * the elapsed milliseconds to standard output when they exceed a fixed constant. The inherited
 * cacheMap and logTag are shared state, and two methods read cacheMap directly.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Registry over the ad loader cache whose keys carry a fixed prefix in front of the
 * given id. Every call measures its own duration and prints it when it exceeds the
 * threshold.
 */
public final class CacheAdLoaderRepository extends AdLoaderCache implements AdLoaderRegistry {

    public CacheAdLoaderRepository() {
        // Runs after the superclass constructor, so the inherited tag is already set and this only
        // appends a decoded suffix to it.
        this.logTag = this.logTag + StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override // unnamed.AdLoaderRegistry
    public void storeRecords(String channel, AdCacheStore2 adCacheStore2) {
        long startTime = System.currentTimeMillis();
        // Entries are read from the other store under the bare channel but added here under the
        // prefixed key; channel "x" in adCacheStore2 lands under prefix + "x".
        addEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + channel, adCacheStore2.getAds(channel));
        long durationMs = System.currentTimeMillis() - startTime;
        // The same timing check closes every method: the elapsed time is printed only when it is
        // above this constant.
        if (durationMs > 1716185299323L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdLoaderRegistry
    public boolean containsAd(String channel, @Nullable String placementId, @Nullable String adId) {
        long startTime = System.currentTimeMillis();
        // The null placementId and adId are passed through unchanged, so the inherited matcher
        // decides how null is treated.
        boolean result = hasMatchingLoaderDefault(StringDecoder.decode(new byte[]{}, new byte[]{}) + channel, placementId, adId);
        long durationMs = System.currentTimeMillis() - startTime;
        if (durationMs > 1716185299323L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override // unnamed.AdLoaderRegistry
    public String describeEntries(String channel) {
        String entryInfo;
        long startTime = System.currentTimeMillis();
        // The result always starts with this decoded header, so a channel with no entries yields
        // only the header.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        // Reads cacheMap directly rather than through peekEntries; a missing key leaves items null
        // and skips the listing.
        ConcurrentSkipListSet<CacheEntry> items = this.cacheMap.get(key);
        if (items != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(key);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A ConcurrentSkipListSet iterates in its sort order and does not fail if other
            // threads change it, so the listing may or may not show concurrent updates.
            for (CacheEntry item : items) {
                builder.append(item.loader.toDebugString());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        entryInfo = builder.toString();
        long durationMs = System.currentTimeMillis() - startTime;
        if (durationMs > 1716185299323L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entryInfo;
    }

    @Override // unnamed.AdLoaderRegistry
    public AdLoader getAdLoader(String channel, @Nullable String placementId, @Nullable String slotId, boolean preload) {
        long startTime = System.currentTimeMillis();
        // The placementId argument goes to setChannel and slotId goes to setPlacementId; test mode
        // is always on here.
        AdLoader result = acquireLoader(AdConfig2.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + channel).setTestMode(true).setChannel(placementId).setPlacementId(slotId).setPreload(preload).build());
        long durationMs = System.currentTimeMillis() - startTime;
        if (durationMs > 1716185299323L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override // unnamed.AdLoaderRegistry
    public Set<CacheEntry> getAds(String channel) {
        long startTime = System.currentTimeMillis();
        // Returns whatever peekEntries gives for the prefixed key, without a copy made here.
        Set<CacheEntry> entries = peekEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
        long durationMs = System.currentTimeMillis() - startTime;
        if (durationMs > 1716185299323L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override // unnamed.AdLoaderRegistry
    public void putAdLoader(String slotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Despite the name, this hands the prefixed key and the loader to removeLoader.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, loader);
        long durationMs = System.currentTimeMillis() - startTime;
        if (durationMs > 1716185299323L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdLoaderRegistry
    public Collection<? extends SortedSet<CacheEntry>> getAllEntries() {
        long startTime = System.currentTimeMillis();
        // Takes no key, so no prefix is applied and every entry set the superclass holds is
        // returned.
        Collection<? extends SortedSet<CacheEntry>> result = getAllEntrySets();
        long durationMs = System.currentTimeMillis() - startTime;
        if (durationMs > 1716185299323L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override // unnamed.AdLoaderRegistry
    public Set<CacheEntry> getFilteredEntries(String channel, boolean applyFilter) {
        long startTime = System.currentTimeMillis();
        // applyFilter is forwarded unchanged; the filtering itself happens in getEntries.
        Set<CacheEntry> entries = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + channel, applyFilter);
        long durationMs = System.currentTimeMillis() - startTime;
        if (durationMs > 1716185299323L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override // unnamed.AdLoaderRegistry
    public AdLoader getOrCreateAdLoader(String platformId, @Nullable String channel, @Nullable String placementId, @Nullable AdLoader defaultLoader, boolean enablePreload, boolean preload) {
        long startTime = System.currentTimeMillis();
        // Like getAdLoader, but also supplies a fallback loader and maps enablePreload to the
        // cache flag, with preload set separately.
        AdLoader result = acquireLoader(AdConfig2.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId).setTestMode(true).setChannel(channel).setPlacementId(placementId).setLoader(defaultLoader).setCacheEnabled(enablePreload).setPreload(preload).build());
        long durationMs = System.currentTimeMillis() - startTime;
        if (durationMs > 1716185299323L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override // unnamed.AdLoaderRegistry
    public AdLoader getAdLoaderWithoutTestMode(String platformId, @Nullable String channel, @Nullable String placementId) {
        long startTime = System.currentTimeMillis();
        // The only lookup that turns test mode off; loader, cache and preload settings stay at the
        // builder's defaults.
        AdLoader result = acquireLoader(AdConfig2.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId).setTestMode(false).setChannel(channel).setPlacementId(placementId).build());
        long durationMs = System.currentTimeMillis() - startTime;
        if (durationMs > 1716185299323L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override // unnamed.AdLoaderRegistry
    public void recordLoader(String slotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Passes the bare slotId, because cacheAdLoader adds the prefix itself; this call is timed
        // here and again inside cacheAdLoader.
        cacheAdLoader(slotId, loader);
        long durationMs = System.currentTimeMillis() - startTime;
        if (durationMs > 1716185299323L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdLoaderRegistry
    public AdLoader getLoader(String slotId, String channel, int index) {
        long startTime = System.currentTimeMillis();
        // The index and unprefixed channel go straight to findLoader, which interprets them.
        AdLoader result = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, channel, index);
        long durationMs = System.currentTimeMillis() - startTime;
        if (durationMs > 1716185299323L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override // unnamed.AdLoaderRegistry
    public boolean hasValidAd(String slotId, String channel) {
        long startTime = System.currentTimeMillis();
        // A null channel cannot form a key, so the method returns false at once, still running the
        // timing check.
        if (channel == null) {
            long durationMs = System.currentTimeMillis() - startTime;
            if (durationMs > 1716185299323L) {
                System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        // get can still return null after containsKey, hence the null check before pruning.
        if (this.cacheMap.containsKey(key)) {
            ConcurrentSkipListSet<CacheEntry> entries = this.cacheMap.get(key);
            AbstractSet<CacheEntry> items = entries;
            if (items != null && !entries.isEmpty()) {
                // Pruning works on the live set in the map, so later readers see the pruned
                // contents too.
                pruneEntries(entries);
            }
            if (SdkFacade.isDebugMode()) {
                AppLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
            }
            // With the force-update switch on, the search runs over a copy that keeps only loaders
            // isFreshLoader does not report as fresh; otherwise it runs over the live set.
            boolean checkFreshness = FeatureSwitch.getInstance().isForceUpdate();
            if (checkFreshness) {
                // keep only the entries whose loader is not reported fresh
                AbstractSet<CacheEntry> filteredItems = new HashSet<>();
                for (CacheEntry item : entries) {
                    boolean isFresh = isFreshLoader(item.loader);
                    if (!isFresh) {
                        filteredItems.add(item);
                    }
                }
                items = filteredItems;
            }
            // Returns true for the first entry whose controller exists and reports the requested
            // slot id. Example: entries whose controllers report "a" and "b", with slotId "b",
            // give true; with slotId "z", false.
            for (CacheEntry item : items) {
                AdLoadController result = item.loader.getController();
                if (result != null && result.getSlotId().equals(slotId)) {
                    long durationMs = System.currentTimeMillis() - startTime;
                    if (durationMs > 1716185299323L) {
                        System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        // Reached when the key is absent or no entry matched the slot id.
        long durationMs2 = System.currentTimeMillis() - startTime;
        if (durationMs2 > 1716185299323L) {
            System.out.println(durationMs2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override // unnamed.AdLoaderRegistry
    public void cacheAdLoader(String slotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader is marked before registerLoader adds it under the prefixed key, so it is
        // already flagged when stored.
        loader.markPolicyCached();
        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, loader);
        long durationMs = System.currentTimeMillis() - startTime;
        if (durationMs > 1716185299323L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdLoaderRegistry
    public AdLoader[] findAdLoaders(String platformId, @Nullable String channel, @Nullable String placementId, @Nullable AdLoader defaultLoader, boolean enablePreload) {
        long startTime = System.currentTimeMillis();
        // acquireLoaderPair returns an array rather than a single loader, and preload is always
        // set true here whatever the caller passes.
        AdLoader[] loaders = acquireLoaderPair(AdConfig2.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId).setTestMode(true).setChannel(channel).setPlacementId(placementId).setLoader(defaultLoader).setCacheEnabled(enablePreload).setPreload(true).build());
        long durationMs = System.currentTimeMillis() - startTime;
        if (durationMs > 1716185299323L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override // unnamed.AdLoaderRegistry
    public void clearAdLoaders(String slotId) {
        long startTime = System.currentTimeMillis();
        // Clears the entries held under the prefixed slot key; other keys are not touched.
        clearEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
        long durationMs = System.currentTimeMillis() - startTime;
        if (durationMs > 1716185299323L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
