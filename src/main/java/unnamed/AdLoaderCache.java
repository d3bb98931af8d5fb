/*
 * Keeps, per string key, a ConcurrentSkipListSet of CacheEntry objects wrapping AdLoader
 * instances, all held in one ConcurrentHashMap shared by the instance methods. Loaders enter
 * through registerLoader or refreshEntries/addEntries, which may cap the set with trimToLimit;
 * registerLoader also renumbers it with reindexEntries. They leave through acquireLoader and
 * acquireLoaderPair, which outside test mode mark the chosen loaders used so a later prune drops
 * them. Many lookups first call pruneEntries, which removes expired and used entries, reports
 * their status, releases expired loaders and calls onEntriesExhausted when a set empties. When a
 * channel or placement is requested, pickBestEntry reorders equal-priority loaders so matching
 * ones win, and the static helpers and nested LoaderFactory return shared singletons or build new
 * stores.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Ad 加载器缓存类，用于缓存和管理 AdLoader 对象的类
 */
public abstract class AdLoaderCache {
    /**
     * 日志标记
     */
    public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 关闭标志位，为 true 时不裁剪缓存
     */
    public boolean closed = false;

    /**
     * 加载器缓存集合
     */
    public final Map<String, ConcurrentSkipListSet<CacheEntry>> cacheMap = new ConcurrentHashMap<>();

    // 默认构造函数
    public AdLoaderCache() {
    }

    /**
     * 选择最佳的缓存条目
     * @param config 广告配置
     * @param defaultEntry 默认的缓存条目
     * @param entryCollection 缓存条目集合
     * @return 返回最佳的缓存条目
     */
    private CacheEntry pickBestEntry(AdConfig2 config, CacheEntry defaultEntry, final ConcurrentSkipListSet<CacheEntry> entryCollection) {
        long startTime = System.currentTimeMillis();
        // The result starts as the caller's entry and is returned unchanged when neither channel
        // nor placement is set, or when no other usable entry shares its priority.
        CacheEntry resultEntry = defaultEntry;
        String adUnitId = config.getAdUnitId();
        String mChannel = config.getChannel();
        String placementId = config.getPlacementId();
        boolean isPreload = config.isPreload();
        boolean isUseCache = config.isCacheEnabled();
        // Peers are only looked for when the request names a channel or placement; with both empty
        // the default entry is returned as is.
        if(!TextUtils.isEmpty(mChannel) || !TextUtils.isEmpty(placementId)) {
            final List<CacheEntry> eligibleEntries = new ArrayList<>();
            double highestBidPrice;
            {
                // The default entry's priority is the reference value for the scan. Its loader is
                // read without the null check applied to the other entries, so callers must pass
                // an entry whose loader is set.
                AdLoader mLoader = defaultEntry.loader;
                highestBidPrice = mLoader.getPriority();
            }

            // Walks the set in its own sort order, gathering the consecutive run of usable entries
            // whose priority equals the reference. Skipped entries (null loader, expired, used,
            // fresh or filtered) do not end the run, but the first usable entry with any other
            // priority, higher or lower, does.
            for(CacheEntry entry : entryCollection) {
                AdLoader mLoader = entry.loader;
                if (mLoader != null) {
                    // The default entry is excluded here because it is inserted explicitly at the
                    // head of the candidate list below, which keeps it from appearing twice.
                    if (entry.isExpired() || mLoader.isUsed() || entry == defaultEntry) {
                        continue;
                    }
                    // Same freshness rule as acquireLoader: outside preloading and with the
                    // feature switch on, a loader with use count zero that is not a preload loader
                    // is not offered, even if its priority matches.
                    if (!isPreload && isBiddingEnabled() && isFreshLoader(mLoader)) {
                        LogUtils.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + mLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (mLoader.getStrategy() == null ? "" : mLoader.getStrategy().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }
                    // With caching enabled, loaders rejected by LoaderFilter are never candidates,
                    // matching the check acquireLoader applies to the picked result.
                    if (isUseCache && LoaderFilter.isFiltered(mLoader)){
                        continue;
                    }
                    // Priorities are doubles compared with exact equality. Example: reference 3.0
                    // and usable entries 3.0, 3.0, 2.0 in set order give the list [default, first
                    // 3.0, second 3.0], and the loop stops at 2.0.
                    if (highestBidPrice == mLoader.getPriority()) {
                        // The default entry is added only when the first peer is found, so a
                        // non-empty list always holds at least two entries and an empty list means
                        // the default has no peer.
                        if (eligibleEntries.size() == 0) {
                            eligibleEntries.add(defaultEntry);
                        }
                        eligibleEntries.add(entry);
                    } else {
                        // 遇到不同优先级即停止查找
                        break;
                    }
                } else {
                    continue;
                }
            }
            if(eligibleEntries.size() > 0) {
                // Orders candidates in three tiers: channel name equal to the requested channel
                // first, then placement id equal to the requested placement, then neither; inside
                // a tier the entry with the smaller createTime comes first. Channel names are
                // dereferenced directly, so each candidate loader must report a non-null channel
                // name.
                Collections.sort(eligibleEntries, (entry1, entry2) -> {
                    long time = System.currentTimeMillis();
                    boolean isEntry1Match = entry1.loader.getChannelName().equals(mChannel);
                    boolean isEntry2Match = entry2.loader.getChannelName().equals(mChannel);
                    boolean isEntry1PlacementMatch = entry1.loader.getPlacementId() != null && entry1.loader.getPlacementId().equals(placementId);
                    boolean isEntry2PlacementMatch = entry2.loader.getPlacementId() != null && entry2.loader.getPlacementId().equals(placementId);
                    int result = 0;
                    // Example: requested channel a and placement p; X has channel a and createTime
                    // 200, Y has placement p and createTime 100, Z matches neither with createTime
                    // 50. X sorts before Y because the channel tier wins over age, and Y before Z,
                    // so X is picked.
                    if(isEntry1Match && isEntry2Match) {
                        result = entry1.getCreateTime() < entry2.getCreateTime() ? -1 : 1;
                        long timeCost = System.currentTimeMillis() - time;
                        if (timeCost > 1716185299326L) {
                            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                    // 渠道的优先级高于位置
                    if(isEntry1Match) {
                        long timeCost = System.currentTimeMillis() - time;
                        if (timeCost > 1716185299326L) {
                            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    }
                    if(isEntry2Match) {
                        long timeCost = System.currentTimeMillis() - time;
                        if (timeCost > 1716185299326L) {
                            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    }
                    if(isEntry1PlacementMatch && isEntry2PlacementMatch) {
                        result  = entry1.getCreateTime() < entry2.getCreateTime() ? -1 : 1;
                        long timeCost = System.currentTimeMillis() - time;
                        if (timeCost > 1716185299326L) {
                            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                    if(isEntry1PlacementMatch) {
                        long timeCost = System.currentTimeMillis() - time;
                        if (timeCost > 1716185299326L) {
                            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    }
                    if(isEntry2PlacementMatch) {
                        long timeCost = System.currentTimeMillis() - time;
                        if (timeCost > 1716185299326L) {
                            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    }
                    result = entry1.getCreateTime() < entry2.getCreateTime() ? -1 : 1;
                    long timeCost = System.currentTimeMillis() - time;
                    if (timeCost > 1716185299326L) {
                        System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                });
                // Dumps the sorted candidates to the debug log before the head is taken.
                logEntries(eligibleEntries, adUnitId, mChannel, placementId);
                // The head of the sorted list becomes the result; it may still be the default
                // entry itself when that one matches best.
                resultEntry = eligibleEntries.get(0);
                LogUtils.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultEntry.loader.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultEntry.loader.getSourceId());

            } else {
                // No usable peer with equal priority: the default entry stands and only a log line
                // records it.
                String decodedReason1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils.d(logTag, decodedReason1 + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultEntry.loader.getSourceId());
            }
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716185299325L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultEntry;
    }

    /**
     * 判断加载器是否处于指定状态
     * @param loader 加载器
     * @param status 状态码，1 表示已加载或加载中，其余表示两者皆否
     * @return 加载器是否处于指定状态
     */
    private boolean checkLoaderState(AdLoader loader, int status) {
        long time = System.currentTimeMillis();
        boolean result = false;
        // Status 1 asks for a loader that is loaded or loading; every other value asks for one
        // that is neither, so the two cases are exact complements. findLoader forwards its int
        // argument here unchanged.
        if (status == 1) {
            if (loader.isLoaded()||loader.isLoading()) {
               result = true;
            }
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299325L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (!loader.isLoaded()&&!loader.isLoading()) {
            result = true;
        }
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299325L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取缓存加载器
     * @return 缓存加载器
     */
    public static AdLoaderStore obtainLoaderStore() {
         long time = System.currentTimeMillis();
         // Returns the static store held by LoaderFactory, so repeated calls share one object;
         // createStore builds a new one instead.
         AdLoaderStore loaderCache = LoaderFactory.getStore();
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299325L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
         return loaderCache;
    }

    /**
     * 记录缓存条目日志
     * @param cacheEntries 缓存条目列表
     * @param adUnitId 广告单元ID
     * @param channel 渠道
     * @param placementId 放置ID
     */
    private void logEntries(List<CacheEntry> cacheEntries, String adUnitId, String channel, String placementId) {
        long time = System.currentTimeMillis();
        // Builds one debug message: a header with the unit id, channel and placement, then one
        // segment per entry with channel, placement, source id, ad key, price and creation time.
        // Each loader must have a non-null ad source because getAdKey is called on it.
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuilder.append(adUnitId);
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuilder.append(channel);
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuilder.append(placementId);
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        
        for (CacheEntry cacheEntry : cacheEntries) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logBuilder.append(cacheEntry.loader.getChannelName());
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logBuilder.append(cacheEntry.loader.getPlacementId());
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logBuilder.append(cacheEntry.loader.getSourceId());
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logBuilder.append(cacheEntry.loader.getAdSource().getAdKey());
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logBuilder.append(cacheEntry.loader.getPrice());
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logBuilder.append(cacheEntry.getCreateTime());
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.d(logTag, logBuilder.toString());
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299325L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重新索引缓存条目
     * @param entries 缓存条目集合
     * @param startOrder 起始顺序索引
     */
    private void reindexEntries(ConcurrentSkipListSet<CacheEntry> entries, int startOrder) {
        long time = System.currentTimeMillis();
        // A missing set is ignored.
        if(entries == null) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299326L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Orders follow the set's iteration order, one step per entry. Example: startOrder 1 over
        // three entries sets orders 1, 2 and 3; startOrder 0 gives 0, 1 and 2.
        int index = startOrder;
        for(CacheEntry entry : entries) {
            entry.loader.setOrder(index);
            index++;
        }
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299326L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存加载器集合
     * @return 缓存加载器集合
     */
    public static AdLoaderManager3 obtainLoaderSet() {
        long time = System.currentTimeMillis();
        // Shared LoaderFactory instance, the same object on each call; createSet builds a separate
        // one.
        AdLoaderManager3 loaderSet = LoaderFactory.getSet();
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299325L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    /**
     * 获取缓存加载器策略
     * @return 缓存加载器策略
     */
    public static AdLoaderRegistry obtainLoaderPolicy() {
        long time = System.currentTimeMillis();
        // Shared LoaderFactory policy instance, the same object on each call.
        AdLoaderRegistry loaderPolicy = LoaderFactory.getPolicy();
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299325L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderPolicy;
    }

    /**
     * 调整缓存条目到限制数目
     * @param cacheEntries 缓存条目集合
     * @param loader 加载器
     */
    private void trimToLimit(ConcurrentSkipListSet<CacheEntry> cacheEntries, AdLoader loader) {
        long time = System.currentTimeMillis();
        // While closed is true nothing is trimmed, whatever the set size.
        if (closed) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299326L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Nothing to trim in a missing or empty set; this also guarantees the first() calls below
        // do not throw.
        if (cacheEntries == null || cacheEntries.size() < 1) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299326L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader aLoader;
        // The reference loader's strategy decides which over-limit entries are protected; without
        // an explicit loader the first entry in set order serves.
        if (loader == null) {
            aLoader = cacheEntries.first().loader;
        } else {
            aLoader = loader;
        }
        // The cap comes from the feature switch's getRetryCount value and is first compared with
        // the full set size.
        int cacheLimit = FeatureSwitch.getInstance().getRetryCount();
        // Trimming starts only when the set is strictly larger than the cap. Example: cap 3 with 3
        // entries leaves the set alone; with 5 entries the pass below runs.
        if (cacheEntries.size() > cacheLimit) {
            final ConcurrentSkipListSet<CacheEntry> retainedEntries = new ConcurrentSkipListSet<>();
            LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLimit + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEntries.size());
            // Captured before any removal so every releaseLoader call in this pass receives the
            // same second loader, even after the first entry itself has been removed.
            CacheEntry firstEntry = cacheEntries.first();
            ArrayList<CacheEntry> additionalEntries = new ArrayList<>();

            // Sorts each entry into one of four outcomes: not trimmable is kept; expired is
            // removed from the live set and released at once; unused (use count zero and not
            // marked used) becomes an eviction candidate; anything else is kept. Removing while
            // iterating is allowed because the skip-list iterator is weakly consistent.
            for (CacheEntry entry : cacheEntries) {
                AdLoader entryLoader = entry.loader;
                if (!entryLoader.isTrimmable()) {
                    retainedEntries.add(entry);
                    continue;
                }

                if (entry.isExpired()) {
                    boolean removed = cacheEntries.remove(entry);
                    LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode()));
                    releaseLoader(entryLoader, firstEntry.loader);
                } else if (entryLoader.getUseCount() == 0 && !entryLoader.isUsed()) {
                    additionalEntries.add(entry);
                } else {
                    retainedEntries.add(entry);
                }
            }

            // Candidates are ranked by price, highest first, and among equal prices the larger
            // createTime first. Example: (price 5, time 10), (3, 20), (5, 30) sort to (5, 30), (5,
            // 10), (3, 20), so the cheapest and then the oldest are the first to lose.
            Collections.sort(additionalEntries, (entry1, entry2) -> {
                long startTime = System.currentTimeMillis();
                int comparisonResult = 0;

                double price1 = entry1.loader.getPrice();
                double price2 = entry2.loader.getPrice();
                
                if (price1 > price2) {
                    comparisonResult = -1;
                    long timeCost = System.currentTimeMillis() - startTime;
                    if (timeCost > 1716185299326L) {
                        System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return comparisonResult;
                }
                
                if (entry1.loader.getPrice() < entry2.loader.getPrice()) {
                    comparisonResult = 1;
                    long timeCost = System.currentTimeMillis() - startTime;
                    if (timeCost > 1716185299326L) {
                        System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return comparisonResult;
                }
                
                comparisonResult = (entry1.getCreateTime() > entry2.getCreateTime()) ? -1 : 1;
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1716185299326L) {
                    System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return comparisonResult;
            });

            LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + additionalEntries.size());

            // Only the candidate list is compared with the cap here, so kept, non-trimmable and
            // used entries do not count against it and the final set can still exceed the cap.
            // Example: cap 2 and four candidates keep the top two and examine the third and fourth
            // for eviction.
            if (additionalEntries.size() > cacheLimit) {
                int entryCount = 0;

                for (CacheEntry entry : additionalEntries) {
                    entryCount++;

                    if (entryCount <= cacheLimit) {
                        retainedEntries.add(entry);
                    } else {
                        AdLoader entryLoader = entry.loader;
                        boolean isAtReplacement = false;
                        boolean isAtFallback = false;

                        // A candidate past the cap survives when the reference strategy contains
                        // its loader, when its fallback controller still accepts it, or when its
                        // hold count is positive; only otherwise is it removed and released.
                        if (aLoader.getStrategy() != null &&
                                aLoader.getStrategy().contains(entryLoader)) {
                            isAtReplacement = true;
                        }

                        if (entryLoader.getFallbackController() != null &&
                                entryLoader.getFallbackController().isChainAccepting(entryLoader)) {
                            isAtFallback = true;
                        }

                        if (isAtReplacement || isAtFallback || entryLoader.getHoldCount() > 0) {
                            retainedEntries.add(entry);
                            LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode()));
                        } else {
                            // Removed from the live set first, then released with the first
                            // entry's loader as the second argument.
                            boolean removed = cacheEntries.remove(entry);
                            LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode()));
                            releaseLoader(entryLoader, firstEntry.loader);
                        }
                    }
                }
            } else {
                // At or under the cap every candidate is kept.
                retainedEntries.addAll(additionalEntries);
            }

            // The live set is refilled in place with clear and addAll, so the object stored in
            // cacheMap stays the same and callers holding it see the result. An empty retained set
            // leaves the live set as the removals above left it.
            if (retainedEntries.size() > 0 && retainedEntries.size() != cacheEntries.size()) {
                cacheEntries.clear();
                cacheEntries.addAll(retainedEntries);
            }

            // Debug-only dump of the survivors; the age column is SystemClock.elapsedRealtime
            // minus the entry's createTime, divided by 1000.
            if (DebugConfig.isDebug()) {
                for (CacheEntry entry : cacheEntries) {
                    AdLoader entryLoader = entry.loader;
                    LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (entryLoader.getUseCount() == 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((SystemClock.elapsedRealtime() - entry.getCreateTime()) / 1000L) + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getPrice());
                }
            }
        }
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299326L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建缓存来源
     * @return 缓存来源
     */
    public static AdCacheApi createSource(String tag) {
        long time = System.currentTimeMillis();
        // Builds a new DefaultAdCache on each call, unlike obtainSource which returns the shared
        // instance.
        DefaultAdCache cache = new DefaultAdCache(tag, true);
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299325L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * 创建缓存加载器
     * @return 缓存加载器
     */
    public static AdLoaderStore createStore(String tag) {
        long time = System.currentTimeMillis();
        // A new AdLoaderCache2 on each call, named by a fixed prefix followed by the tag.
        AdLoaderCache2 cacheLoader = new AdLoaderCache2(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299325L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheLoader;
    }

    /**
     * 获取缓存来源
     * @return 缓存来源
     */
    public static AdCacheApi obtainSource() {
        long time = System.currentTimeMillis();
        // Shared LoaderFactory source instance, the same object on each call.
        AdCacheApi cacheLoader = LoaderFactory.getSource();
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299325L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheLoader;
    }

    /**
     * 移除缓存条目
     * @param adUnitId 广告单元ID
     * @param cacheEntries 缓存条目集合
     * @param cacheEntryToRemove 要移除的缓存条目
     */
    private void removeEntry(String adUnitId, ConcurrentSkipListSet<CacheEntry> cacheEntries, CacheEntry cacheEntryToRemove) {
        long time = System.currentTimeMillis();
        // A null entry means nothing to remove and the map is left untouched.
        if (cacheEntryToRemove == null) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299325L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtils.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEntryToRemove.loader.getSourceId());
        // Works on a list copy so the match below can use loader identity instead of the skip
        // list's ordering-based lookup.
        List<CacheEntry> copiedEntries = new ArrayList<>(cacheEntries);
        
        CacheEntry entryToRemove = null;
        for (CacheEntry entry : copiedEntries) {
            // Matches by loader reference, stopping at the first entry that wraps the same loader
            // object; a different loader that merely compares equal does not match.
            if (entry.loader == cacheEntryToRemove.loader) {
                entryToRemove = entry;
                break;
            }
        }

        if (entryToRemove != null) {
            copiedEntries.remove(entryToRemove);
        }

        // The key is mapped to a new set built from the copy, even when no match was found.
        // Callers still holding the previous set, such as removeLoader, keep the old object, which
        // is left unchanged.
        cacheMap.put(adUnitId, new ConcurrentSkipListSet<>(copiedEntries));
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299325L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否有准备好的加载器
     * @param channel 缓存键
     * @return 是否有准备好的加载器
     */
    private boolean hasReadyLoader(String channel) {
        long time = System.currentTimeMillis();
        // A null key returns false before touching the map, which rejects null keys.
        if (channel == null) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299326L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        
        if (cacheMap.containsKey(channel)) {
            ConcurrentSkipListSet<CacheEntry> cacheEntries = cacheMap.get(channel);
            if (cacheEntries != null && !cacheEntries.isEmpty()) {
                // Pruning first drops expired and used entries so they cannot count as ready.
                pruneEntries(cacheEntries);
            }
            
            List<CacheEntry> validEntries = new ArrayList<>();
            if (cacheEntries != null) {
                for (CacheEntry entry : cacheEntries) {
                    AdLoader loader = entry.loader;
                    // Ready here means a use count above zero, the opposite of what isFreshLoader
                    // treats as fresh.
                    if (loader != null && loader.getUseCount() > 0) {
                        validEntries.add(entry);
                    }
                }
            }
            
            boolean hasReady = !validEntries.isEmpty();
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299326L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hasReady;
        }
        
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299326L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 查找缓存条目的备用条目
     * @param entry 缓存条目
     * @return 备用条目
     */
    private CacheEntry findFallbackEntry(CacheEntry entry) {
        long time = System.currentTimeMillis();
        String adUnitId1 = "";
        String adUnitId2 = "";
        String adUnitId3 = "";
        // The three lookup keys come from the loader's strategy: a prefix plus the primary id, a
        // prefix plus the secondary id, and the strategy's cache key. Without a strategy all three
        // keep their initial values.
        if (entry.loader.getStrategy() != null) {
            adUnitId1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getStrategy().getPrimaryId();
        }
        if (entry.loader.getStrategy() != null) {
            adUnitId2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getStrategy().getSecondaryId();
        }
        if (entry.loader.getStrategy() != null) {
            adUnitId3 = entry.loader.getStrategy().getCacheKey();
        }
        
        CacheEntry cacheEntry = null;
        // If a set empties between the size check and first(), the NoSuchElementException ends the
        // whole scan and the best entry found so far is returned.
        try {
            // Scans every map key; for each key equal to one of the three, the first entry of its
            // non-empty set is compared and the highest-priced one wins. On equal prices the
            // earlier-visited entry is kept. Example: first entries priced 2.0 and 4.5 yield the
            // 4.5 entry.
            for (String cacheKey : cacheMap.keySet()) {
                if (cacheKey.equals(adUnitId1) || cacheKey.equals(adUnitId2) || cacheKey.equals(adUnitId3)) {
                    ConcurrentSkipListSet<CacheEntry> cacheEntries = cacheMap.get(cacheKey);
                    if (cacheEntries != null && (cacheEntries.size() != 0)) {
                        if (cacheEntry == null) {
                            cacheEntry = cacheEntries.first();
                        } else if (cacheEntry.loader.getPrice() < cacheEntries.first().loader.getPrice()) {
                            cacheEntry = cacheEntries.first();
                        }
                    }
                }
            }
        } catch (NoSuchElementException e) {
        }
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299325L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheEntry;
    }

    /**
     * 选择价格更高的加载器
     * @param loader1 第一个加载器
     * @param loader2 第二个加载器
     * @return 价格更高的加载器
     */
    private AdLoader pickHigherPriceLoader(AdLoader loader1, AdLoader loader2) {
        AdLoader result;
        long time = System.currentTimeMillis();
        // A null side yields the other one, so two nulls give null.
        if(loader1 == null) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299326L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader2;
        }
        if(loader2 == null) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299326L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader1;
        }
        // Ties go to loader1. Example: prices 2.0 and 2.0 return loader1; 1.5 and 2.0 return
        // loader2.
        if (loader1.getPrice() >= loader2.getPrice()) {
            result = loader1;
        } else {
            result = loader2;
        }
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299326L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 通知加载器状态
     * @param loader 加载器
     * @param status 状态码
     */
    private void notifyLoaderStatus(AdLoader loader, int status) {
        long time = System.currentTimeMillis();
        // No loader, no report.
        if(loader == null) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299325L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdStatBean adStatCllback = loader.getStatBean();
        String adUnitId = null;
        // The position id is read from the strategy and stays null without one; it is passed on to
        // the report either way.
        if (loader.getStrategy() != null) {
            adUnitId = loader.getStrategy().getPositionId();
        }
        // Only a non-empty position id attaches the describeEntries text for that key to the stat
        // bean through setEmail, so the report carries the source ids currently cached under that
        // key.
        if (!TextUtils.isEmpty(adUnitId)) {
            adStatCllback.setEmail(describeEntries(adUnitId));
        }
        // Callers in this class pass 1 for expired loaders and 2 for loaders found already used.
        EventReporter5.reportStatus(adStatCllback, adUnitId, status, loader.getSourceId());
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299325L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建缓存加载器集合
     * @return 缓存加载器集合
     */
    public static AdLoaderManager3 createSet(String name) {
        long time = System.currentTimeMillis();
        // New LoaderCache on each call, with a fixed prefix before the name; obtainLoaderSet
        // returns the shared one.
        LoaderCache cacheLoader = new LoaderCache(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299325L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheLoader;
    }

    /**
     * 处理被移出缓存的加载器
     * @param loader 加载器
     * @param loader2 第二个加载器
     */
    private void releaseLoader(AdLoader loader, AdLoader loader2) {
        long time = System.currentTimeMillis();
        // With the feature switch's isForceUpdate flag off, an evicted loader is only logged and
        // left untouched. The loader is dereferenced on this path and on the else path below, so
        // it must be non-null.
        if (!FeatureSwitch.getInstance().isForceUpdate()) {
            LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getChannelName() + " " + loader.getSourceId() + " " + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getChannelName()+" "+loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299326L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // With the switch on, only a loader with use count zero goes further; loaders with a
        // positive use count are only logged.
        if (loader != null && loader.getUseCount() == 0) {
            LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getChannelName() + " " + loader.getSourceId() + " " + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Loaders with a strategy are handed to AdShowHelper.showAd together with loader2,
            // which callers may pass as null; without a strategy only a warning is logged.
            if (loader.getStrategy() != null) {
                AdShowHelper.showAd(loader, loader2);
            } else {
                LogUtils.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getChannelName() + " " + loader.getSourceId() + " " + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299326L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getChannelName() + " " + loader.getSourceId() + " " + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299326L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 从缓存中获取加载器
     * @param config 广告配置
     * @return 加载器
     */
    public AdLoader acquireLoader(AdConfig2 config) {
        long time = System.currentTimeMillis();
        String adUnitId = config.getAdUnitId();
        boolean isTestMode = config.isTestMode();
        String mChannel = config.getChannel();
        String placementId = config.getPlacementId();
        AdLoader primaryLoader = config.getLoader();
        boolean isUseCache = config.isCacheEnabled();
        boolean isPreload = config.isPreload();
        AdLoader resultLoader = null;

        // Unknown key: nothing cached, so null is returned.
        if (!cacheMap.containsKey(adUnitId)) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299325L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultLoader;
        }

        ConcurrentSkipListSet<CacheEntry> cacheEntries = cacheMap.get(adUnitId);
        if (cacheEntries == null || cacheEntries.isEmpty()) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299325L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultLoader;
        }

        // Pruning removes expired and used entries and may empty the set, which is checked again
        // right after.
        pruneEntries(cacheEntries);
        if (cacheEntries.isEmpty()) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299325L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultLoader;
        }

        // Channel matching is enforced only for unit ids with a fixed prefix and when the feature
        // switch allows the requested channel; in that mode entries matching neither channel nor
        // placement are skipped and left in the set.
        boolean requiresMatch = adUnitId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && FeatureSwitch.getInstance().isAllowed(mChannel);
        int groupId = -1;
        boolean hasExpiredEntries = false;
        boolean skippedPrimary = false;

        Iterator<CacheEntry> entryIterator = cacheEntries.iterator();
        while (entryIterator.hasNext()) {
            final CacheEntry cacheEntry = entryIterator.next();
            AdLoader mLoader = cacheEntry.loader;
            // Updated on every visited entry, so onEntriesExhausted receives the group id of the
            // last entry seen.
            groupId = mLoader.getGroupId();

            // 检查是否需要根据渠道和放置 ID 过滤加载器
            boolean shouldFilterLoader = requiresMatch && !((!TextUtils.isEmpty(mLoader.getChannelName()) && mLoader.getChannelName().equals(mChannel)) ||
                    (!TextUtils.isEmpty(mLoader.getPlacementId()) && mLoader.getPlacementId().equals(placementId)));

            if (shouldFilterLoader) {
                continue;
            }

            // An entry that expired since pruning is reported with status 1, removed through the
            // iterator and released with no second loader.
            if (cacheEntry.isExpired()) {
                if (DebugConfig.isDebug()) {
                    String debugMessage;
                    if (isTestMode) {
                        debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + mLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (mLoader.getStrategy() == null ? "" : mLoader.getStrategy().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + mLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (mLoader.getStrategy() == null ? "" : mLoader.getStrategy().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    LogUtils.d(this.logTag, debugMessage);
                }
                this.notifyLoaderStatus(mLoader, 1);
                entryIterator.remove();
                this.releaseLoader(mLoader, null);
            } else if (!mLoader.isUsed()) {
                // An unused entry is the candidate, but pickBestEntry may swap in an
                // equal-priority peer that better matches the requested channel or placement.
                String debugMessage1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils.d(this.logTag, debugMessage1 + mChannel + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);

                // 跳过尚未使用的新加载器
                if (!isPreload && this.isBiddingEnabled() && this.isFreshLoader(mLoader)) {
                    String fetchMessage;
                    if (isTestMode) {
                        fetchMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + mLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + mLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (mLoader.getStrategy() == null ? "" : mLoader.getStrategy().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        fetchMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + mLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + mLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (mLoader.getStrategy() == null ? "" : mLoader.getStrategy().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    LogUtils.d(this.logTag, fetchMessage);
                    continue;
                } else {
                    // The returned loader may belong to a different entry than cacheEntry; the
                    // checks below apply to whichever loader comes back.
                    AdLoader resultLoaderCandidate = pickBestEntry(config, cacheEntry, cacheEntries).loader;

                    // A filtered candidate is skipped. If it is the config's own loader, its
                    // discard report is deferred through skippedPrimary; any other filtered loader
                    // is reported as discarded right away.
                    if (isUseCache && LoaderFilter.isFiltered(resultLoaderCandidate)) {
                        String currentLoaderMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoaderCandidate.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoaderCandidate.getGroupId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoaderCandidate.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtils.i(this.logTag, currentLoaderMessage);

                        if (primaryLoader != null && resultLoaderCandidate == primaryLoader) {
                            skippedPrimary = true;
                            continue;
                        }
                        EventReporter5.reportDiscard(resultLoaderCandidate.getStatBean(), 1);
                        continue;
                    }

                    // The deferred discard for the config's loader is sent only once another
                    // loader is actually handed out; if the loop ends without a result it is never
                    // sent.
                    if (skippedPrimary && resultLoaderCandidate != primaryLoader) {
                        EventReporter5.reportDiscard(primaryLoader.getStatBean(), 1);
                    }

                    String selectedMessage;
                    if (DebugConfig.isDebug()) {
                        if (isTestMode) {
                            selectedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoaderCandidate.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (resultLoaderCandidate.getStrategy() == null ? "" : resultLoaderCandidate.getStrategy().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            selectedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoaderCandidate.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (resultLoaderCandidate.getStrategy() == null ? "" : resultLoaderCandidate.getStrategy().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        LogUtils.d(this.logTag, selectedMessage);
                    }

                    if (DebugConfig.isDebug()) {
                        String allEntriesMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEntries.toString();
                        LogUtils.d(this.logTag, allEntriesMessage);
                    }

                    // Test mode leaves the loader unmarked, so it stays in the set and can be
                    // returned again; otherwise the used mark makes the next prune drop it.
                    if (!isTestMode) {
                        resultLoaderCandidate.markUsed();
                    }
                    // The stat bean's rate is set to -1.0 for each loader handed out.
                    resultLoaderCandidate.getStatBean().setRate(-1.0D);
                    long timeCost = System.currentTimeMillis() - time;
                    if (timeCost > 1716185299325L) {
                        System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return resultLoaderCandidate;
                }
            } else {
                String debugMessage2;
                if (DebugConfig.isDebug()) {
                    if (isTestMode) {
                        debugMessage2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + mLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (mLoader.getStrategy() == null ? "" : mLoader.getStrategy().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        debugMessage2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + mLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (mLoader.getStrategy() == null ? "" : mLoader.getStrategy().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    LogUtils.d(this.logTag, debugMessage2);
                }
                // An entry already used is reported with status 2 and dropped without being
                // released.
                notifyLoaderStatus(mLoader, 2);
                entryIterator.remove();
            }

            // Reached only after a removal in the expired or used branch, since the skip and
            // filter paths continue first and the success path returns.
            hasExpiredEntries = true;
        }

        // When this call's removals emptied the set, the exhausted hook runs with the last group
        // id.
        if (hasExpiredEntries && cacheEntries.size() == 0) {
            this.onEntriesExhausted(groupId);
        }

        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299325L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null means no usable loader was found; callers must check for it.
        return resultLoader;
    }

    /**
     * 检查是否启用竞价
     * @return 是否启用竞价
     */
    public boolean isBiddingEnabled() {
        long time = System.currentTimeMillis();
        // Reads the same feature switch flag that decides whether releaseLoader acts on evicted
        // loaders.
        boolean result =  FeatureSwitch.getInstance().isForceUpdate();
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299325L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取缓存条目
     * @param channel 缓存键
     * @param mutable 是否先清理失效条目
     * @return 缓存条目
     */
    public Set<CacheEntry> getEntries(String channel, boolean mutable) {
        long time = System.currentTimeMillis();
        // Null or unknown keys give null rather than an empty set.
        if(channel == null) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299326L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (!cacheMap.containsKey(channel)) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299326L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ConcurrentSkipListSet<CacheEntry> cacheEntries = cacheMap.get(channel);
        // Only mutable requests prune; peekEntries passes false to read without side effects.
        if (mutable && cacheEntries != null && cacheEntries.size() > 0) {
            pruneEntries(cacheEntries);
        }
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299326L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the live set stored in the map, so changes made by the caller alter the cache.
        return cacheEntries;
    }

    /**
     * 描述缓存条目
     * @param channel 缓存键
     * @return 描述字符串
     */
    public String describeEntries(String channel) {
        long time = System.currentTimeMillis();
        StringBuilder entryDescription = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An unknown key leaves only the opening text; otherwise the key and each entry's source
        // id follow in set order.
        ConcurrentSkipListSet<CacheEntry> cacheEntries = cacheMap.get(channel);
        
        if (cacheEntries != null) {
            entryDescription.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            entryDescription.append(channel);
            entryDescription.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            for (CacheEntry entry : cacheEntries) {
                entryDescription.append(entry.loader.getSourceId());
                entryDescription.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
        String result = entryDescription.toString();
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299326L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 刷新缓存条目
     * @param adUnitId 广告单元ID
     * @param newEntries 新的缓存条目集合
     * @param flashEntries 已使用、不再加入缓存的条目集合
     */
    public void refreshEntries(String adUnitId, Set<CacheEntry> newEntries, Set<CacheEntry> flashEntries) {
        long time = System.currentTimeMillis();
        String logMessage0 = StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtils.d(logTag, logMessage0 + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // An empty or null batch only logs; newEntries is then neither merged nor cleared.
        if (newEntries == null || newEntries.isEmpty()) {
            String logMessage1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.d(logTag, logMessage1 + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Entries whose loader is already used are moved into flashEntries so the merge below
            // skips them; with flashEntries null, as from addEntries, no entry is screened.
            for(CacheEntry entry : newEntries) {
                if(entry != null && flashEntries != null) {
                    if(entry.loader.isUsed()) {
                        flashEntries.add(entry);
                    }
                }
            }

            String logMessage2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.d(logTag, logMessage2 + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newEntries.toString());

            // Creates and maps the key's set on first use.
            ConcurrentSkipListSet<CacheEntry> storedEntries = cacheMap.get(adUnitId);
            if (storedEntries == null) {
                storedEntries = new ConcurrentSkipListSet<>();
                cacheMap.put(adUnitId, storedEntries);
            }

            // Without screened entries the whole batch joins the set; otherwise each entry found
            // in flashEntries, including any the caller put there beforehand, is left out with a
            // warning.
            if (flashEntries == null || flashEntries.size() == 0) {
                storedEntries.addAll(newEntries);
            } else {
                for (CacheEntry entry : newEntries) {
                    if (!flashEntries.contains(entry)) {
                        storedEntries.add(entry);
                    } else {
                        LogUtils.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            // Trims with the batch's first loader as reference; the batch was checked non-empty,
            // so next() cannot fail. Which entry comes first depends on the caller's Set type.
            trimToLimit(storedEntries, newEntries.iterator().next().loader);

            String logMessage3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.d(logTag, logMessage3 + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + storedEntries.toString());
            
            // The caller's set is emptied after merging, so the entries now belong to the cache
            // and the batch object is left empty for the caller.
            newEntries.clear();
            LogUtils.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newEntries.toString());
        }
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299326L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否为最新加载器
     * @param loader 加载器
     * @return 是否为最新加载器
     */
    public boolean isFreshLoader(AdLoader loader) {
        long time = System.currentTimeMillis();
        // Fresh means non-null, use count zero and not a preload loader. Example: use count 0 and
        // not preload is fresh; use count 1, or any preload loader, is not.
        boolean value = (loader != null && loader.getUseCount() == 0 &&
                !loader.isPreloadLoader());
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299326L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 添加缓存条目
     * @param adUnitId 广告单元ID
     * @param entries 缓存条目集合
     */
    public void addEntries(String adUnitId, final Set<CacheEntry> entries) {
        long time = System.currentTimeMillis();
        // Merges without screening used loaders, then trims; refreshEntries clears the given set
        // when it was non-empty.
        refreshEntries(adUnitId, entries, null);

        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299326L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除加载器
     * @param adUnitId 广告单元ID
     * @param loader 加载器
     */
    public void removeLoader(String adUnitId, AdLoader loader) {
        long time = System.currentTimeMillis();
        LogUtils.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
        // Null ids are rejected before the map lookup, since ConcurrentHashMap rejects null keys.
        if(adUnitId == null) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299325L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        if (cacheMap.containsKey(adUnitId)) {
            ConcurrentSkipListSet<CacheEntry> cacheEntries = cacheMap.get(adUnitId);
            if (DebugConfig.isDebug()) {
                LogUtils.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEntries.toString());
            }
            if(!cacheEntries.isEmpty()) {
                // A new entry is built for the loader so it can be located in the skip list
                // through the set's ordering.
                CacheEntry entry = CacheEntry.createEntryNow(loader);
                boolean success = cacheEntries.remove(entry);
                LogUtils.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + success);
                // When the ordered lookup misses, removeEntry searches by loader identity and
                // installs a new set under the key, which is why the later log reads cacheMap
                // again instead of the local set.
                if(success) {
                    LogUtils.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getStrategy() == null ? "" : loader.getStrategy().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (DebugConfig.isDebug()) {
                        LogUtils.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEntries.toString());
                    }
                } else {
                    removeEntry(adUnitId, cacheEntries, entry);
                    if (DebugConfig.isDebug()) {
                        LogUtils.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheMap.get(adUnitId).toString());
                    }
                }
            }
            
        }
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299325L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理缓存条目耗尽的情况
     * @param groupId 广告组ID
     */
    public void onEntriesExhausted(int groupId) {
        // Does nothing in this class; being public and non-final it can be overridden to react
        // when pruning or acquireLoader empties a key's set.
        long time = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299326L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否有加载器
     * @param adUnitId 广告单元ID
     * @param requestNew 是否忽略新鲜度
     * @return 是否有加载器
     */
    public boolean hasLoader(String adUnitId, boolean requestNew) {
        long time = System.currentTimeMillis();
        // Delegates with no channel or placement; requestNew true lets fresh loaders count.
        boolean value = hasMatchingLoader(adUnitId, null, null, requestNew);
         long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299325L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 查找加载器
     * @param adUnitId 缓存键
     * @param channel 要匹配的广告单元ID
     * @param requestNew 要求的加载状态
     * @return 加载器
     */
    public AdLoader findLoader(String adUnitId, String channel, int requestNew) {
        long time = System.currentTimeMillis();
        // Unlike most lookups, the set is not pruned, and the match is against each loader's own
        // ad unit id passed in as channel, while adUnitId is only the map key.
        if (channel == null) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299325L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!cacheMap.containsKey(adUnitId)) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299325L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ConcurrentSkipListSet<CacheEntry> cacheEntries = cacheMap.get(adUnitId);
        if (cacheEntries == null) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299325L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        for (CacheEntry entry : cacheEntries) {
            if (!entry.isExpired()) {
                AdLoader loader = entry.loader;
                // Returns the first non-expired, unused loader in set order whose ad unit id
                // equals channel and whose load state fits requestNew (1 for loaded or loading,
                // other values for neither). The loader is not marked used.
                if (loader != null && !loader.isUsed()
                        && channel.equals(loader.getAdUnitId())
                        && checkLoaderState(loader, requestNew)) {
                    long timeCost = System.currentTimeMillis() - time;
                    if (timeCost > 1716185299325L) {
                        System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return loader;
                }
            }
        }
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299325L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 统计加载器数量
     * @param adUnitId 广告单元ID
     * @param requestNew 是否计入新加载器
     * @return 加载器数量
     */
    public int countLoaders2(String adUnitId, boolean requestNew) {
        long time = System.currentTimeMillis();
        if(adUnitId == null) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299326L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        if (!cacheMap.containsKey(adUnitId)) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299326L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        ConcurrentSkipListSet<CacheEntry> cacheEntries = cacheMap.get(adUnitId);
        if (cacheEntries != null && !cacheEntries.isEmpty()) {
            // Pruning first, so expired and used entries are never counted.
            pruneEntries(cacheEntries);
        }

        List<CacheEntry> activeEntries = new ArrayList<>();
        if(cacheEntries != null)
            for (CacheEntry entry : cacheEntries) {
                AdLoader loader = entry.loader;
                if (loader != null) {
                    // requestNew true counts every remaining loader; false leaves out fresh ones.
                    // Example: three entries where one has use count 0 and is not a preload loader
                    // give 3 and 2.
                    if (requestNew) {
                        activeEntries.add(entry);
                    } else {
                        if (isFreshLoader(loader)) {
                            continue;
                        }
                        activeEntries.add(entry);
                    }
                }
            }
        int simpleEntryCount = activeEntries.size();
        
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299326L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simpleEntryCount;
    }

    /**
     * 描述所有缓存
     * @return 描述字符串
     */
    public String describeAllCaches() {
        long time = System.currentTimeMillis();
        StringBuffer result = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));

        for (String key : cacheMap.keySet()) {
            // Keys with this prefix are left out here and listed only by describeSpecialCaches;
            // each other key prints its set followed by a blank line.
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }

            ConcurrentSkipListSet<CacheEntry> entries = cacheMap.get(key);
            if (entries != null) {
                result.append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entries.toString()).append("\n");
                result.append("\n");
            }
        }

        String output = result.toString();
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299326L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * 描述特定缓存
     * @return 描述字符串
     */
    public String describeSpecialCaches() {
        long time = System.currentTimeMillis();
        StringBuffer result = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));

        for (String key : cacheMap.keySet()) {
            // Complement of describeAllCaches: only keys starting with the prefix are printed.
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<CacheEntry> entries = cacheMap.get(key);
                if (entries != null) {
                    result.append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entries.toString()).append("\n");
                    result.append("\n");
                }
            }
        }

        String output = result.toString();
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299326L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * 清空缓存条目
     * @param adUnitId 广告单元ID
     */
    public void clearEntries(String adUnitId) {
        long time = System.currentTimeMillis();
        
        if (adUnitId == null) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299326L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String logTagSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtils.d(logTag, logTagSuffix + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(!cacheMap.containsKey(adUnitId))
            {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299326L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ConcurrentSkipListSet<CacheEntry> cacheEntries = cacheMap.get(adUnitId);
        if(cacheEntries == null) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299326L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Empties the set in place and keeps the key mapped; unlike pruneEntries, no status
        // report, release or exhausted hook runs for the cleared loaders.
        cacheEntries.clear();
        if (DebugConfig.isDebug()) {
            LogUtils.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEntries.toString());
        }
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299326L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否有匹配的加载器
     * @param adUnitId 广告单元ID
     * @param channel 渠道
     * @param placementId 放置ID
     * @param ignoreFreshness 是否忽略新鲜度
     * @return 是否有匹配的加载器
     */
    public boolean hasMatchingLoader(String adUnitId, String channel, String placementId, boolean ignoreFreshness) {
        long time = System.currentTimeMillis();
        // Null ids give false before the map, which rejects null keys, is touched.
        if (adUnitId == null) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299325L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (cacheMap.containsKey(adUnitId)) {
            ConcurrentSkipListSet<CacheEntry> cacheEntries = cacheMap.get(adUnitId);
            if (cacheEntries != null && !cacheEntries.isEmpty()) {
                // Pruning first, so only unexpired, unused entries can satisfy the tests below.
                pruneEntries(cacheEntries);
            }

            if (cacheEntries != null && !cacheEntries.isEmpty()) {
                // Prefixed unit ids with an allowed channel require a channel or placement match;
                // other ids need only a non-empty set, subject to the freshness rule.
                boolean isMatchPriority = adUnitId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && FeatureSwitch.getInstance().isAllowed(channel);

                if (isMatchPriority) {
                    for (CacheEntry entry : cacheEntries) {
                        AdLoader loader = entry.loader;
                        // With ignoreFreshness false, fresh loaders cannot satisfy the match; an
                        // empty channel name or placement id on the loader never matches.
                        if (ignoreFreshness || !isFreshLoader(loader)) {
                            boolean hasExactMatch = (!TextUtils.isEmpty(loader.getChannelName()) && loader.getChannelName().equals(channel)) ||
                                    (!TextUtils.isEmpty(loader.getPlacementId()) && loader.getPlacementId().equals(placementId));
                            if (hasExactMatch) {
                                long timeCost = System.currentTimeMillis() - time;
                                if (timeCost > 1716185299325L) {
                                    System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return true;
                            }
                        }
                    }
                } else {
                    // Outside match mode, ignoreFreshness makes any non-empty pruned set enough;
                    // otherwise at least one loader must have a positive use count.
                    if (ignoreFreshness) {
                        long timeCost = System.currentTimeMillis() - time;
                        if (timeCost > 1716185299325L) {
                            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                    for (CacheEntry entry : cacheEntries) {
                        if (entry.loader.getUseCount() > 0) {
                            long timeCost = System.currentTimeMillis() - time;
                            if (timeCost > 1716185299325L) {
                                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }
        }

        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299326L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 检查是否有匹配的加载器（默认）
     * @param adUnitId 广告单元ID
     * @return 是否有匹配的加载器
     */
    public boolean hasLoaderDefault(String adUnitId) {
        long time = System.currentTimeMillis();
        // Fresh loaders count only while the bidding switch is off. Example: for a unit id outside
        // match mode, a set holding only fresh loaders returns true with the switch off and false
        // with it on.
        boolean value = hasMatchingLoader(adUnitId, null, null, !isBiddingEnabled());
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299325L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 修剪缓存条目
     * @param cacheEntries 缓存条目集合
     */
    public void pruneEntries(ConcurrentSkipListSet<CacheEntry> cacheEntries) {
        long time = System.currentTimeMillis();
        // A null set is ignored.
        if (cacheEntries == null) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299325L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        boolean isPruned = false;
        AdLoader mLoader;
        int groupId = -1;
        Iterator<CacheEntry> iterator = cacheEntries.iterator();

        while (iterator.hasNext()) {
            CacheEntry mEntry = iterator.next();
            mLoader = mEntry.loader;
            // Each entry must have a non-null loader; the group id of the last visited entry is
            // kept for the exhausted hook.
            groupId = mLoader.getGroupId();
            // Expired entries are reported with status 1 and released with the loader of the
            // best-priced first entry found under the strategy's related keys, looked up before
            // removal. Used entries are reported with status 2 and removed without release.
            if (mEntry.isExpired()) {
                notifyLoaderStatus(mLoader, 1);
                CacheEntry fallbackEntry = findFallbackEntry(mEntry);
                // Removing during iteration is allowed by the weakly consistent skip-list
                // iterator.
                boolean removed = cacheEntries.remove(mEntry);
                LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mLoader.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + mLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + mLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed);
                AdLoader loader = fallbackEntry != null ? fallbackEntry.loader : null;

                releaseLoader(mEntry.loader, loader);
                isPruned = true;
            } else if (mLoader.isUsed()) {
                notifyLoaderStatus(mLoader, 2);
                cacheEntries.remove(mEntry);
                isPruned = true;
            }
        }

        // The hook fires only if this pass removed something and left the set empty, not for a set
        // that was empty to begin with.
        if (isPruned && cacheEntries.size() == 0) {
            onEntriesExhausted(groupId);
        }
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299325L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否有匹配的加载器（默认）
     * @param adUnitId 广告单元ID
     * @param channel 渠道
     * @param placementId 放置ID
     * @return 是否有匹配的加载器
     */
    public boolean hasMatchingLoaderDefault(String adUnitId, String channel, String placementId) {
        long time = System.currentTimeMillis();
        // Same rule as hasLoaderDefault, with channel and placement supplied for match mode.
        boolean value = hasMatchingLoader(adUnitId, channel, placementId, !isBiddingEnabled());
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299325L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 注册加载器
     * @param adUnitId 广告单元ID
     * @param loader 加载器
     */
    public void registerLoader(String adUnitId, AdLoader loader) {
        long time = System.currentTimeMillis();
        // Null, not-ready and already-used loaders are ignored and never cached.
        if (loader == null) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299326L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!loader.isReady()) {
            // 加载器未就绪，记录日志并返回
            if (DebugConfig.isDebug()) {
                String logTagSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils.d(logTag, logTagSuffix + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((loader.getStrategy() != null) ? loader.getStrategy().getCacheKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299326L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (loader.isUsed()) {
            // 加载器已被使用，记录日志并返回
            if (DebugConfig.isDebug()) {
                String logTagSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils.d(logTag, logTagSuffix + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((loader.getStrategy() != null) ? loader.getStrategy().getCacheKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299326L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdStrategy adStrategy = loader.getStrategy();
        boolean shouldTrim;

        // Chooses whether to trim after insertion: no strategy trims; a bidding or
        // realtime-bidding strategy marks the loader for bidding and trims; otherwise retry mode
        // marks retry and reset mode resets the loader, both skipping the trim, and any remaining
        // mode trims.
        if (adStrategy != null) {
            if (!adStrategy.isBidding() && !adStrategy.isRealtimeBidding()) {
                if (adStrategy.isRetryMode()) {
                    loader.markRetry();
                    shouldTrim = false;
                } else if (!adStrategy.isResetMode()) {
                    shouldTrim = true;
                } else {
                    loader.reset();
                    shouldTrim = false;
                }
            } else {
                loader.markBidding();
                shouldTrim = true;
            }
        } else {
            shouldTrim = true;
        }

        // 处理缓存逻辑
        AdLoader fallbackLoader = loader;
        ConcurrentSkipListSet<CacheEntry> cacheEntries;

        // ConcurrentHashMap holds no null values, so the null check only matters if the key is
        // removed between containsKey and get; the put below then maps the new set. adUnitId must
        // be non-null for these calls.
        if (cacheMap.containsKey(adUnitId)) {
            cacheEntries = cacheMap.get(adUnitId);
            if (cacheEntries == null) {
                cacheEntries = new ConcurrentSkipListSet<>();
            }
        } else {
            cacheEntries = new ConcurrentSkipListSet<>();
            cacheMap.put(adUnitId, cacheEntries);
        }

        // The entry is stamped with the current time; a set member that compares equal makes this
        // add a no-op.
        cacheEntries.add(CacheEntry.createEntryNow(fallbackLoader));
        
        if (DebugConfig.isDebug()) {
            String logTagSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.d(logTag, logTagSuffix + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((fallbackLoader.getStrategy() != null) ? fallbackLoader.getStrategy().getCacheKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (shouldTrim) {
            trimToLimit(cacheEntries, loader);
        }

        // Orders start at 1 when the strategy asks for one-based order and the loader carries
        // extra data, else at 0. Example: three entries get 1, 2, 3 or 0, 1, 2.
        boolean removeOld = adStrategy != null && adStrategy.isOneBasedOrder() && loader.getExtra() != null;
        reindexEntries(cacheEntries, removeOld ? 1 : 0);

        // Re-put so the key maps to this set in every case, including the newly created set from
        // the null branch.
        cacheMap.put(adUnitId, cacheEntries);
        if (DebugConfig.isDebug()) {
            String logTagSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.d(logTag, logTagSuffix + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEntries.toString());
        }
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299326L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取所有条目集合
     * @return 所有条目集合
     */
    public Collection<? extends SortedSet<CacheEntry>> getAllEntrySets() {
        long time = System.currentTimeMillis();
        // The map's live values view, so later additions and removals show through.
        Collection<ConcurrentSkipListSet<CacheEntry>> entries = cacheMap.values();
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299326L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    /**
     * 窥视条目
     * @param channel 缓存键
     * @return 条目集合
     */
    public Set<CacheEntry> peekEntries(String channel) {
        long time = System.currentTimeMillis();
        // Non-pruning read of the live set; null for null or unknown keys.
        Set<CacheEntry> cacheEntries = getEntries(channel, false);
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299326L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheEntries;
    }

    /**
     * 获取加载器对
     * @param adConfig 广告配置
     * @return 加载器对数组
     */
    public AdLoader[] acquireLoaderPair(AdConfig2 adConfig) {
        long time = System.currentTimeMillis();
        String adUnitId = adConfig.getAdUnitId();
        boolean isTestMode = adConfig.isTestMode();
        String channel = adConfig.getChannel();
        String placementId = adConfig.getPlacementId();
        AdLoader retryLoader = adConfig.getLoader();
        boolean useCache = adConfig.isCacheEnabled();
        // Two slots in preference order; unfilled slots stay null.
        AdLoader[] resultLoaders = new AdLoader[2];

        if (!cacheMap.containsKey(adUnitId)) {
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299325L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultLoaders;
        }

        CacheEntry currentEntry = null;
        ConcurrentSkipListSet<CacheEntry> cacheEntries = cacheMap.get(adUnitId);
        int libOrder = 0;

        if (cacheEntries != null && !cacheEntries.isEmpty()) {
            // Pruning may empty the set, giving an all-null pair.
            pruneEntries(cacheEntries);
            if (cacheEntries.isEmpty()) {
                long timeCost = System.currentTimeMillis() - time;
                if (timeCost > 1716185299325L) {
                    System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return resultLoaders;
            }

            Iterator<CacheEntry> entryIterator = cacheEntries.iterator();
            LogUtils.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Same match mode as acquireLoader: for prefixed ids with an allowed channel, entries
            // matching neither channel nor placement are skipped and left in place.
            boolean isPriority = adUnitId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && FeatureSwitch.getInstance().isAllowed(channel);

            // Collects at most two loaders in set order; later entries are not visited once both
            // slots are filled.
            while (entryIterator.hasNext() && libOrder < 2) {
                LogUtils.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + libOrder);
                CacheEntry entry = entryIterator.next();
                AdLoader entryLoader = entry.loader;
                boolean isMatchingChannelOrPlacement = !isPriority ||
                        ((!TextUtils.isEmpty(entryLoader.getChannelName()) && entryLoader.getChannelName().equals(channel)) ||
                                (!TextUtils.isEmpty(entryLoader.getPlacementId()) && entryLoader.getPlacementId().equals(placementId)));

                if (isMatchingChannelOrPlacement) {
                    // Expired entries are removed and released here without a status report,
                    // unlike acquireLoader, and used ones are removed without release.
                    if (entry.isExpired()) {
                        if (DebugConfig.isDebug()) {
                            String debugMessage;
                            if (isTestMode) {
                                debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (entryLoader.getStrategy() == null ? "" : entryLoader.getStrategy().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (entryLoader.getStrategy() == null ? "" : entryLoader.getStrategy().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            LogUtils.d(logTag, debugMessage);
                        }
                        entryIterator.remove();
                        releaseLoader(entryLoader, null);
                    } else if (entryLoader.isUsed()) {
                        if (DebugConfig.isDebug()) {
                            String debugMessage;
                            if (isTestMode) {
                                debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (entryLoader.getStrategy() == null ? "" : entryLoader.getStrategy().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (entryLoader.getStrategy() == null ? "" : entryLoader.getStrategy().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            LogUtils.d(logTag, debugMessage);
                        }
                        entryIterator.remove();
                    } else if (useCache && LoaderFilter.isFiltered(entryLoader)) {
                        // A filtered loader stays in the set and is not taken; a discard is
                        // reported unless it is the config's own loader, which is only logged.
                        String cacheDetails = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getGroupId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtils.i(logTag, cacheDetails);
                        if (retryLoader != null && retryLoader == entryLoader) {
                            LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            EventReporter5.reportDiscard(entryLoader.getStatBean(), 1);
                        }
                    } else {
                        String logMessage;
                        if (DebugConfig.isDebug()) {
                            if (isTestMode) {
                                logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (entryLoader.getStrategy() == null ? "" : entryLoader.getStrategy().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (entryLoader.getStrategy() == null ? "" : entryLoader.getStrategy().getCacheKey()) + StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            LogUtils.d(logTag, logMessage);
                        }
                        if (DebugConfig.isDebug()) {
                            logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEntries.toString();
                            LogUtils.d(logTag, logMessage);
                        }
                        entryLoader.getStatBean().setRate(-1.0D);

                        // Taken loaders are not marked used yet, so pickBestEntry below can still
                        // consider them; currentEntry tracks the last one taken.
                        resultLoaders[libOrder++] = entryLoader;
                        currentEntry = entry;
                    }
                }
            }
        }

        // With a channel or placement requested, pickBestEntry searches the equal-priority peers
        // of the last taken entry, and its result is blended into the pair.
        if (libOrder > 0 && (!TextUtils.isEmpty(channel) || !TextUtils.isEmpty(placementId))) {
            AdLoader bestLoader = pickBestEntry(adConfig, currentEntry, cacheEntries).loader;
            // Two taken: a best loader outside the pair takes the first slot and pushes the old
            // first to the second when both share a priority, dropping the old second; with
            // different priorities it replaces the second. Example: A(3), B(3), best C gives [C,
            // A]; A(5), B(3), best C gives [A, C]. If best is the second and priorities tie, the
            // two swap.
            if (libOrder == 2) {
                AdLoader loader1 = resultLoaders[0];
                AdLoader loader2 = resultLoaders[1];
                if (bestLoader != loader1 && bestLoader != loader2) {
                    if (loader1.getPriority() == loader2.getPriority()) {
                        resultLoaders[0] = bestLoader;
                        resultLoaders[1] = loader1;
                    } else {
                        resultLoaders[1] = bestLoader;
                    }
                } else if (loader1.getPriority() == loader2.getPriority() && loader2 == bestLoader) {
                    AdLoader tempLoader = resultLoaders[0];
                    resultLoaders[0] = resultLoaders[1];
                    resultLoaders[1] = tempLoader;
                }
            } else {
                // One taken: it is replaced by the best match, which may be the same loader.
                resultLoaders[0] = bestLoader;
            }
        }

        // Marking happens only after reordering, and test mode skips it so the loaders remain
        // available.
        if (!isTestMode) {
            for (int i = 0; i < 2; i++) {
                AdLoader mAdLoader = resultLoaders[i];
                if (mAdLoader != null) {
                    mAdLoader.markUsed();
                }
            }
        }

        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716185299325L) {
            System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultLoaders;
    }

    // 定义一个公共的构造函数，接受一个字符串参数tag
    public AdLoaderCache(String tag) {
        // 在日志标记后追加 tag
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
    }
    
    /**
     * LoaderFactory 类用于管理广告加载器的创建和获取
     */
    public static class LoaderFactory {

        private LoaderFactory() {
            // Private constructor to prevent instantiation
        }

        /**
         * Built once when the nested class is initialized; each getter returns the same instance,
         * while the create methods in the outer class build separate objects.
         */
        private static final AdLoaderStore storeInstance = new AdLoaderCache2();
        private static final AdCacheApi sourceInstance = new DefaultAdCache();
        private static final AdLoaderRegistry policyInstance = new CacheAdLoaderRepository();
        private static final AdLoaderManager3 setInstance = new LoaderCache();

        /**
         * 获取广告加载器缓存的实例
         *
         * @return 广告加载器缓存实例
         */
        public static AdLoaderStore getStore() {
            long time = System.currentTimeMillis();
            AdLoaderStore loaderCache = storeInstance;
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299324L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderCache;
        }

        /**
         * 获取广告加载器缓存集合的实例
         *
         * @return 广告加载器缓存集合实例
         */
        public static AdLoaderManager3 getSet() {
            long time = System.currentTimeMillis();
            AdLoaderManager3 loaderSet = setInstance;
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299324L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderSet;
        }

        /**
         * 获取广告加载器策略的实例
         *
         * @return 广告加载器策略实例
         */
        public static AdLoaderRegistry getPolicy() {
            long time = System.currentTimeMillis();
            AdLoaderRegistry loaderPolicy = policyInstance;
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299324L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderPolicy;
        }

        /**
         * 获取广告缓存源的实例
         *
         * @return 广告缓存源实例
         */
        public static AdCacheApi getSource() {
            long time = System.currentTimeMillis();
            AdCacheApi cacheLoader = sourceInstance;
            long timeCost = System.currentTimeMillis() - time;
            if (timeCost > 1716185299324L) {
                System.out.println( timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheLoader;
        }
    }

    public Collection<? extends SortedSet<CacheEntry>> getAllSets() {
        return null;
    }

    public Collection<? extends SortedSet<CacheEntry>> getAllAdSets() {
        return null;
    }

}
