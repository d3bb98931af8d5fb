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

    public AdLoaderCache2(String str) {
        super(str);
    }

    @Override
    public void putAdSet(String str, AdCacheStore2 adCacheStore2) {
        long currentTimeMillis = System.currentTimeMillis();
        addEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adCacheStore2.getAds(str));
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
    public Set<CacheEntry> getAds(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<CacheEntry> peekEntries = peekEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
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
    public void putLoader(String str, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoader.markCached();
        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adLoader);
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
    public Set<CacheEntry> getFilteredAdSet(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<CacheEntry> entries = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, z);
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
    public AdLoader getLoader(String str, String str2, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader findLoader = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, str2, i);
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
    public boolean containsLoader(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasLoaderDefault = hasLoaderDefault(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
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
    public AdLoader getLoader(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader acquireLoader = acquireLoader(AdConfig2.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{})
                + str).setTestMode(false).setLoader(null).setCacheEnabled(false).build());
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
    public int countLoaders(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        int countLoaders2 = countLoaders2(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299329L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return countLoaders2;
    }

    @Override
    public void onEntriesExhausted(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (i > 0) {
            AppLog.debugSplit(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloadManager.getManager().requestAd(String.valueOf(i), "");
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
    public void addLoader(String str, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adLoader);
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
    public void recordLoader(String str, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        putLoader(str, adLoader);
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
    public AdLoader[] getLoaders(String str, @Nullable AdLoader adLoader, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader[] acquireLoaderPair = acquireLoaderPair(AdConfig2.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{})
                + str).setTestMode(true).setChannel(null).setPlacementId(null).setLoader(adLoader).setCacheEnabled(z).setPreload(true).build());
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
    public AdLoader obtainLoader(String str, @Nullable AdLoader adLoader, boolean z, boolean z2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader acquireLoader = acquireLoader(AdConfig2.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{})
                + str).setTestMode(true).setLoader(adLoader).setCacheEnabled(z).setPreload(z2).build());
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
    public String describeEntries(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<CacheEntry> concurrentSkipListSet = cacheMap.get(str2);
        if (concurrentSkipListSet != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(str2);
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
    public AdLoader takeLoader(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader acquireLoader = acquireLoader(AdConfig2.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{})
                + str).setTestMode(true).setLoader(null).setCacheEnabled(false).setPreload(z).build());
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
    public void removeLoader(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        clearEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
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
