/*
 * Adapts AdLoaderCache to the AdLoaderManager3 interface. Each placement id is turned into a cache
 * key by prepending the result of StringDecoder.decode, and the call is forwarded to the matching
 * base-class method. Lookups build an AdConfig2 request and hand it to acquireLoader or
 * acquireLoaderPair. Stores either register a single loader after marking it cached, or copy a
 * placement's entries in from another AdCacheStore2. Entries live in the inherited cacheMap under
 * these prefixed keys, so reads and writes agree only while each path applies the prefix exactly
 * once.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器缓存，所有键都带有固定前缀后再交给 {@link AdLoaderCache} 处理。
 */
final public class LoaderCache extends AdLoaderCache implements AdLoaderManager3 {

    public LoaderCache() {
        // Only the no-argument constructor extends the inherited logTag; the String constructor
        // below leaves it as the base class sets it.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取指定广告位置的一组加载器。
     *
     * @param placementId 广告位置的唯一标识
     * @param loader      可选的加载器实例
     * @param isAd        缓存开关
     * @return 一个包含加载器的数组
     */
    @Override
    public AdLoader[] getLoaders(String placementId, @Nullable AdLoader loader, boolean isAd) {
        long startTime = System.currentTimeMillis();
        // The request is keyed on the prefixed placement id but sets the config's own channel and
        // placement id to null. It forces test mode and preload on, and passes through the
        // optional loader and the caller's cache flag. acquireLoaderPair then supplies the
        // returned array.
        final AdConfig2 config = AdConfig2.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId)
                .setTestMode(true)
                .setChannel(null)
                .setPlacementId(null)
                .setLoader(loader)
                .setCacheEnabled(isAd)
                .setPreload(true)
                .build();
        AdLoader[] loaders = acquireLoaderPair(config);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * 将缓存存储中该广告位置的条目放入 LoaderCache 中。
     *
     * @param placementId 广告位置的唯一标识
     * @param cacheStore   缓存存储
     */
    @Override
    public void putLoaders(String placementId, AdCacheStore2 cacheStore) {
        long startTime = System.currentTimeMillis();
        // The source store is queried with the raw placement id, and its entries are added here
        // under the prefixed key, so one placement id maps to different keys in the two stores.
        addEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, cacheStore.getAds(placementId));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将指定广告 ID 的广告加载器放入 LoaderCache 中。
     *
     * @param placementId 广告位置的唯一标识
     * @param loader       要放入的广告加载器
     */
    @Override
    public void putLoader(String placementId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader is marked cached before it is registered; recordLoader delegates here, so
        // every loader stored through either method carries that mark.
        loader.markCached();
        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, loader);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否启用了竞价。
     *
     * @return 始终返回 false
     */
    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        // Bidding is reported as off regardless of any cache state.
        boolean result = false;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 描述指定广告 ID 的实体信息。
     *
     * @param placementId 广告位置的唯一标识
     * @return 描述实体信息的字符串
     */
    @Override
    public String describeEntries(String placementId) {
        long startTime = System.currentTimeMillis();
        // This method reads cacheMap directly with the prefixed key rather than going through a
        // base-class accessor.
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<CacheEntry> set = cacheMap.get(tag);
        // When no set exists for the key, only the builder's initial text is returned. Otherwise
        // the key and each entry's loader id are appended in the ConcurrentSkipListSet's sorted
        // order, which follows the CacheEntry ordering and is only weakly consistent under
        // concurrent changes.
        if (set != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(tag)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (CacheEntry entry : set) {
                builder.append(entry.loader.getLoaderId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String message = builder.toString();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    /**
     * 获取指定广告 ID 的缓存条目集合。
     *
     * @param placementId 广告位置的唯一标识
     * @return 缓存条目的集合
     */
    @Override
    public Set<CacheEntry> getAds(String placementId) {
        long startTime = System.currentTimeMillis();
        // Delegates to peekEntries under the prefixed key; unlike fetchLoaders, it takes no enable
        // flag.
        Set<CacheEntry> loaders = peekEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * 移除指定广告 ID 的广告加载器。
     *
     * @param placementId 广告位置的唯一标识
     */
    @Override
    public void removeLoader(String placementId) {
        long startTime = System.currentTimeMillis();
        // Clears the entries under the prefixed key via clearEntries. This single-argument form
        // differs from the inherited two-argument removeLoader that setLoader uses.
        clearEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查指定广告 ID 的广告加载器是否启用。
     *
     * @param placementId 广告位置的唯一标识
     * @param enableAd         是否启用广告
     * @return 若加载器启用则返回 true，否则返回 false
     */
    @Override
    public boolean isLoaderEnabled(String placementId, boolean enableAd) {
        long startTime = System.currentTimeMillis();
        // The result is whatever hasLoader reports for the prefixed key and the given flag.
        boolean enabled = hasLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, enableAd);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * 记录日志并通知监控加载广告池。
     */
    @Override
    public void onEntriesExhausted(int entryCount) {
        long startTime = System.currentTimeMillis();
        // Logs under logTag first, then asks the Monitor singleton to load the ad pool.
        AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Monitor.getInstance().loadAdPool();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取所有已存储的广告加载器集合。
     *
     * @return 包含已存储广告加载器的集合
     */
    @Override
    public Collection<? extends SortedSet<CacheEntry>> getAllSets() {
        long startTime = System.currentTimeMillis();
        // This is the only lookup without a placement id, so no prefix is applied and
        // getAllEntrySets is returned as is.
        Collection<? extends SortedSet<CacheEntry>> allSets = getAllEntrySets();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allSets;
    }

    /**
     * 获取指定广告 ID 的广告加载器集合。
     *
     * @param placementId 广告位置的唯一标识
     * @param enableAd         是否启用广告
     * @return 广告加载器的集合
     */
    @Override
    public Set<CacheEntry> fetchLoaders(String placementId, boolean enableAd) {
        long startTime = System.currentTimeMillis();
        // Like getAds, but goes through getEntries and passes the enable flag along.
        Set<CacheEntry> loaders = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, enableAd);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * 获取指定广告 ID 的广告加载器。
     *
     * @param placementId 广告位置的唯一标识
     * @return 广告加载器
     */
    @Override
    public AdLoader getLoader(String placementId) {
        long startTime = System.currentTimeMillis();
        // Unlike pickLoader, this request sets test mode off and passes no loader or cache flag,
        // leaving those to the builder's defaults.
        AdConfig2 config = AdConfig2.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId).setTestMode(false).build();
        AdLoader loader = acquireLoader(config);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 将广告加载器放入缓存。
     *
     * @param placementId 广告位置的唯一标识
     * @param loader       要放入的广告加载器
     */
    @Override
    public void recordLoader(String placementId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Delegates to putLoader, so the loader is marked cached and registered under the prefixed
        // key exactly as there.
        putLoader(placementId, loader);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据广告 ID、渠道和数量查找广告加载器。
     *
     * @param placementId 广告位置的唯一标识
     * @param channel      广告渠道
     * @param count        数量
     * @return 广告加载器
     */
    @Override
    public AdLoader getLoader(String placementId, String channel, int count) {
        long startTime = System.currentTimeMillis();
        // Channel and count are passed unchanged to findLoader; only the placement id is prefixed.
        AdLoader loader = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, channel, count);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 查看指定广告 ID 的广告加载器。
     *
     * @param placementId 广告位置的唯一标识
     * @return 广告加载器
     */
    @Override
    public AdLoader peekLoader(String placementId) {
        long startTime = System.currentTimeMillis();
        // Passes the raw placement id because pickLoader adds the prefix itself, so prefixing here
        // as well would double it. The request carries a null loader and a false cache flag.
        AdLoader loader = pickLoader(placementId, null, false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 按广告 ID 逐出指定的广告加载器。
     *
     * @param placementId 广告位置的唯一标识
     * @param loader       广告加载器
     */
    @Override
    public void setLoader(String placementId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Despite the setter-style name, this removes the given loader from the prefixed key
        // through the inherited two-argument removeLoader.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, loader);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定广告 ID 的广告加载器的优先级。
     *
     * @param placementId 广告位置的唯一标识
     * @param enableAd         是否启用广告
     * @return 广告加载器的优先级
     */
    @Override
    public int getPriority(String placementId, boolean enableAd) {
        long startTime = System.currentTimeMillis();
        // The returned value is countLoaders2's result for the prefixed key and flag; no separate
        // priority is computed here.
        int priority = countLoaders2(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, enableAd);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * 选择指定广告 ID 的广告加载器。
     *
     * @param placementId 广告位置的唯一标识
     * @param loader       要选择的广告加载器
     * @param isAd        缓存开关
     * @return 广告加载器
     */
    @Override
    public AdLoader pickLoader(String placementId, @Nullable AdLoader loader, boolean isAd) {
        long startTime = System.currentTimeMillis();
        // Test mode is on, and the optional loader and cache flag are carried into the request.
        // The parameter is then reassigned to the acquired loader, so the caller's loader comes
        // back only if acquireLoader returns it.
        AdConfig2 config = AdConfig2.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId).setTestMode(true).setLoader(loader).setCacheEnabled(isAd).build();
        loader = acquireLoader(config);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299328L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Passes name to the base class and, unlike the no-argument constructor, appends nothing to
     * logTag.
     */
    public LoaderCache(String name) {
        super(name);
    }
}
