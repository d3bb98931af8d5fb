/*
 * Wraps the inherited loader cache so that most store operations build a cache key by joining a
 * decoded prefix to the caller's placement or key, then call the matching inherited method with
 * that key. Each method reads System.currentTimeMillis before and after its work and prints the
 * elapsed milliseconds to standard output only when they exceed a fixed threshold. The loader
 * getters turn their flags into a config from AdConfig2.AdConfigBuilder and pass it to
 * acquireLoader or acquireLoaderPair. All cache state, such as cacheMap and logTag, is inherited,
 * so this class keeps no fields of its own.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.io.PrintStream;
import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Prefixes every position key before delegating to the shared loader cache,
 * and times each call.
 */
public final class AdLoaderCache2 extends AdLoaderCache implements AdLoaderStore {

    public AdLoaderCache2() {
        // Only this constructor extends the inherited logTag with a decoded suffix; the tagged
        // constructor leaves the tag exactly as the superclass sets it.
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public AdLoaderCache2(String tag) {
        // The caller's tag goes straight to the superclass and nothing is appended to it.
        super(tag);
    }

    @Override
    public void putAdSet(String placement, AdCacheStore2 store) {
        // The start time is taken before the delegated call, so the elapsed value covers only the
        // cache work; every method below repeats this measure-then-maybe-print pattern.
        long startTime = System.currentTimeMillis();
        // The ads are read from the given store under the raw placement but are added to this
        // cache under the prefixed key, so the two lookups use different keys.
        addEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + placement, store.getAds(placement));
        long elapsed = System.currentTimeMillis() - startTime;
        // Output happens only when the measured duration is above this constant; every method uses
        // the same constant, so a change to the cutoff must be made in each of them.
        if (elapsed > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            // The printed line is the elapsed count followed by a decoded suffix.
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    @Override
    public Set<CacheEntry> getAds(String key) {
        long startTime = System.currentTimeMillis();
        // The looked-up set is held in a local so the timing check can run before it is returned
        // unchanged.
        Set<CacheEntry> peekEntries = peekEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return peekEntries;
    }

    @Override
    public void putLoader(String placement, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader is flagged before it is registered under the prefixed key, so it stays
        // flagged even if registerLoader then throws.
        loader.markCached();
        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + placement, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    @Override
    public Collection<? extends SortedSet<CacheEntry>> getAllAdSets() {
        long startTime = System.currentTimeMillis();
        // No key is built here; whatever getAllEntrySets returns passes through the raw Collection
        // type, an unchecked conversion to the declared wildcard return type.
        Collection allEntrySets = getAllEntrySets();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return allEntrySets;
    }

    @Override
    public Set<CacheEntry> getFilteredAdSet(String placement, boolean filter) {
        long startTime = System.currentTimeMillis();
        // Only the placement is prefixed; the filter flag reaches getEntries unchanged.
        Set<CacheEntry> entries = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + placement, filter);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return entries;
    }

    @Override
    public AdLoader getLoader(String key, String sourceName, int index) {
        long startTime = System.currentTimeMillis();
        // Only the key gets the prefix; sourceName and index are passed through as given.
        AdLoader findLoader = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, sourceName, index);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return findLoader;
    }

    @Override
    public boolean containsLoader(String placement) {
        long startTime = System.currentTimeMillis();
        // The inherited hasLoaderDefault check runs on the prefixed placement, and its result is
        // returned after timing.
        boolean hasLoaderDefault = hasLoaderDefault(StringDecoder.decode(new byte[]{}, new byte[]{}) + placement);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return hasLoaderDefault;
    }

    @Override
    public AdLoader getLoader(String placement) {
        long startTime = System.currentTimeMillis();
        // This single-argument lookup builds a config with test mode off, no loader and cache
        // disabled; setPreload is never called, so the builder's own default for it applies.
        AdLoader acquireLoader = acquireLoader(AdConfig2.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{})
                + placement).setTestMode(false).setLoader(null).setCacheEnabled(false).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return acquireLoader;
    }

    @Override
    public int countLoaders(String placement, boolean isLoading) {
        long startTime = System.currentTimeMillis();
        // The count comes from the inherited countLoaders2 on the prefixed placement, with
        // isLoading passed through.
        int count = countLoaders2(StringDecoder.decode(new byte[]{}, new byte[]{}) + placement, isLoading);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return count;
    }

    @Override
    public void onEntriesExhausted(int groupId) {
        long startTime = System.currentTimeMillis();
        // A group id of zero or below skips both the log line and the request, leaving only the
        // timing check; for example, groupId 7 logs and then requests an ad for the placement
        // string "7".
        if (groupId > 0) {
            AppLog.debugSplit(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // String.valueOf turns the numeric group id into the placement string that the preload
            // manager is given.
            AdPreloadManager.getManager().requestAd(String.valueOf(groupId), "");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    @Override
    public void addLoader(String placement, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + placement, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    @Override
    public void recordLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The raw key is passed on because putLoader adds the prefix and marks the loader itself;
        // prefixing here as well would apply the prefix twice.
        putLoader(key, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    @Override
    public AdLoader[] getLoaders(String placement, @Nullable AdLoader pausedLoader, boolean containLessPriority) {
        long startTime = System.currentTimeMillis();
        // Test mode is on, channel and placement id are cleared, pausedLoader becomes the config's
        // loader, containLessPriority is mapped to setCacheEnabled and preload is forced on;
        // acquireLoaderPair returns an array instead of a single loader.
        AdLoader[] acquireLoaderPair = acquireLoaderPair(AdConfig2.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{})
                + placement).setTestMode(true).setChannel(null).setPlacementId(null).setLoader(pausedLoader).setCacheEnabled(containLessPriority).setPreload(true).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return acquireLoaderPair;
    }

    @Override
    public AdLoader obtainLoader(String placement, @Nullable AdLoader retainLoader, boolean eliminated, boolean checkUsing) {
        long startTime = System.currentTimeMillis();
        // The caller's flags are mapped directly: retainLoader to setLoader, eliminated to
        // setCacheEnabled and checkUsing to setPreload, with test mode always on.
        AdLoader acquireLoader = acquireLoader(AdConfig2.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{})
                + placement).setTestMode(true).setLoader(retainLoader).setCacheEnabled(eliminated).setPreload(checkUsing).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return acquireLoader;
    }

    @Override
    public String describeEntries(String key) {
        long startTime = System.currentTimeMillis();
        // The prefixed key is built once and used both for the map lookup and in the text, so the
        // description shows the key actually used.
        String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The inherited cacheMap is read directly; a null result means no set is stored under the
        // key, and the description is then only the opening text.
        ConcurrentSkipListSet<CacheEntry> concurrentSkipListSet = cacheMap.get(cacheKey);
        if (concurrentSkipListSet != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(cacheKey);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Iteration over a ConcurrentSkipListSet follows the set's sort order and is weakly
            // consistent, so entries added or removed during the loop may or may not appear, and
            // no ConcurrentModificationException is thrown.
            for (CacheEntry entry : concurrentSkipListSet) {
                // Each entry adds its loader's info text followed by a decoded separator.
                sb.append(entry.loader.getLoaderInfo());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The text is finished before elapsed is computed, so the string building counts toward
        // the timed duration.
        String description = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299329L) {
            PrintStream printStream = System.out;
            // A second builder named message is used because sb still holds the returned
            // description.
            StringBuilder message = new StringBuilder();
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(message.toString());
        }
        return description;
    }

    @Override
    public AdLoader takeLoader(String placement, boolean remove) {
        long startTime = System.currentTimeMillis();
        // Test mode is on, there is no loader and caching is off, while the caller's remove flag
        // is mapped to setPreload.
        AdLoader acquireLoader = acquireLoader(AdConfig2.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{})
                + placement).setTestMode(true).setLoader(null).setCacheEnabled(false).setPreload(remove).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return acquireLoader;
    }

    @Override
    public void removeLoader(String placement) {
        long startTime = System.currentTimeMillis();
        // Every entry under the prefixed placement is cleared through the inherited clearEntries.
        clearEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + placement);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }
}
