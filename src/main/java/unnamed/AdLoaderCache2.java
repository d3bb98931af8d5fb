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
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public AdLoaderCache2(String tag) {
        super(tag);
    }

    @Override
    public void putAdSet(String placement, AdCacheStore2 store) {
        long currentTimeMillis = System.currentTimeMillis();
        addEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + placement, store.getAds(placement));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    @Override
    public Set<CacheEntry> getAds(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<CacheEntry> peekEntries = peekEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return peekEntries;
    }

    @Override
    public void putLoader(String placement, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.markCached();
        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + placement, loader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    @Override
    public Collection<? extends SortedSet<CacheEntry>> getAllAdSets() {
        long currentTimeMillis = System.currentTimeMillis();
        Collection allEntrySets = getAllEntrySets();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return allEntrySets;
    }

    @Override
    public Set<CacheEntry> getFilteredAdSet(String placement, boolean filter) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<CacheEntry> entries = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + placement, filter);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return entries;
    }

    @Override
    public AdLoader getLoader(String key, String sourceName, int index) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader findLoader = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, sourceName, index);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return findLoader;
    }

    @Override
    public boolean containsLoader(String placement) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasLoaderDefault = hasLoaderDefault(StringDecoder.decode(new byte[]{}, new byte[]{}) + placement);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return hasLoaderDefault;
    }

    @Override
    public AdLoader getLoader(String placement) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader acquireLoader = acquireLoader(AdConfig2.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{})
                + placement).setTestMode(false).setLoader(null).setCacheEnabled(false).build());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return acquireLoader;
    }

    @Override
    public int countLoaders(String placement, boolean isLoading) {
        long currentTimeMillis = System.currentTimeMillis();
        int count = countLoaders2(StringDecoder.decode(new byte[]{}, new byte[]{}) + placement, isLoading);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return count;
    }

    @Override
    public void onEntriesExhausted(int groupId) {
        long currentTimeMillis = System.currentTimeMillis();
        if (groupId > 0) {
            AppLog.debugSplit(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloadManager.getManager().requestAd(String.valueOf(groupId), "");
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    @Override
    public void addLoader(String placement, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + placement, loader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    @Override
    public void recordLoader(String key, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        putLoader(key, loader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    @Override
    public AdLoader[] getLoaders(String placement, @Nullable AdLoader pausedLoader, boolean containLessPriority) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader[] acquireLoaderPair = acquireLoaderPair(AdConfig2.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{})
                + placement).setTestMode(true).setChannel(null).setPlacementId(null).setLoader(pausedLoader).setCacheEnabled(containLessPriority).setPreload(true).build());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return acquireLoaderPair;
    }

    @Override
    public AdLoader obtainLoader(String placement, @Nullable AdLoader retainLoader, boolean eliminated, boolean checkUsing) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader acquireLoader = acquireLoader(AdConfig2.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{})
                + placement).setTestMode(true).setLoader(retainLoader).setCacheEnabled(eliminated).setPreload(checkUsing).build());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return acquireLoader;
    }

    @Override
    public String describeEntries(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<CacheEntry> concurrentSkipListSet = cacheMap.get(cacheKey);
        if (concurrentSkipListSet != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(cacheKey);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (CacheEntry entry : concurrentSkipListSet) {
                sb.append(entry.loader.getLoaderInfo());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String sb2 = sb.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb3 = new StringBuilder();
            sb3.append(currentTimeMillis2);
            sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb3.toString());
        }
        return sb2;
    }

    @Override
    public AdLoader takeLoader(String placement, boolean remove) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader acquireLoader = acquireLoader(AdConfig2.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{})
                + placement).setTestMode(true).setLoader(null).setCacheEnabled(false).setPreload(remove).build());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return acquireLoader;
    }

    @Override
    public void removeLoader(String placement) {
        long currentTimeMillis = System.currentTimeMillis();
        clearEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + placement);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }
}
