/*
 * Picks one cached ad entry per loader ID that passes a chain of checks. It uses that choice
 * either to hand a single ad to a caller or to hand a refreshed snapshot to a listener. The
 * constructor links three filters into a chain and wraps two pool sources in a composite. Each
 * pool source walks its sorted sets and keeps the first accepted entry of each set, and the
 * composite merges the two maps so that the higher eCPM wins for each loader ID. loadAd queries
 * without removing in-use entries and posts its result to the main thread, while refreshCache
 * queries with removal, so winners flagged in use are dropped before the listener sees the map.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 广告缓存管理器，负责缓存过滤、合并多个缓存数据源、刷新缓存，并打印日志
 */
public class AdCacheManager {

    /**
     * Log tag used by logCache and loadAd; the filters and pool sources pass their own tags to
     * Logger.debugSplit.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Fallback cache lifetime in minutes, used by TimeoutFilter whenever getConfig returns null.
     */
    public static final int DEFAULT_LIMIT = 10;
    /**
     * Converts the minute setting to milliseconds so it can be compared with an entry's age;
     * TimeoutFilter widens to long before multiplying.
     */
    public static final int ONE_MINUTE_MS = 60 * 1000;
    /**
     * Used only to turn an entry's age into whole seconds for log lines, so 59999 ms logs as 59.
     */
    public static final int ONE_SECOND_MS = 1000;

    /**
     * 广告缓存管理器
     *
     * @param callback 刷新缓存的回调
     */
    public AdCacheManager(CacheListener callback) {
        // May be null; refreshCache still runs its query but then notifies nobody.
        this.callback = callback;
        // The chain is built inside out: TimeoutFilter has no next, PriceFilter wraps it and
        // ValidityFilter wraps that. Because every accept asks its next filter first, the checks
        // actually run timeout, then price, then validity. Once one of them rejects, the outer
        // filters return false without running their own test.
        TimeoutFilter timeoutFilter = new TimeoutFilter(null);
        PriceFilter priceFilter = new PriceFilter(timeoutFilter);
        filter = new ValidityFilter(priceFilter);
        // Order matters because CompositeAdSource merges in argument order. Secondary pool entries
        // are stored first and primary pool entries are compared against them. On an equal eCPM
        // outside refresh, the later-created entry wins; during refresh, the stored secondary
        // entry stays.
        SecondaryPoolSource secondarySource = new SecondaryPoolSource();
        PrimaryPoolSource primarySource = new PrimaryPoolSource();
        source = new CompositeAdSource(secondarySource, primarySource);
    }

    /**
     * 广告过滤链条的基类
     */
    public static abstract class BaseFilter implements AdFilter {
        /**
         * Next filter in the chain, or null for the innermost one. It is public and non-final, so
         * relinking it changes the checks used by every later query through this chain.
         */
        public AdFilter next;

        /* 构造函数，接受一个AdFilter作为参数，用于构建过滤链 */
        public BaseFilter(AdFilter filter) {
            this.next = filter;
        }

        /**
         * Calls AdCacheStore.loadAdConfig() on every call, once to null-check and once to read, so
         * whatever it returns takes effect on the next accept. Each subclass calls this method
         * twice per check, and a null result makes it fall back to its default.
         */
        public AdStrategy.StrategyConfig getConfig() {
            long startTime = System.currentTimeMillis();
            AdStrategy.StrategyConfig config = null;
            if (AdCacheStore.loadAdConfig() != null) {
                config = AdCacheStore.loadAdConfig().strategyConfig;
            }
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716185299024L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }

    /**
     * 广告过滤器接口
     */
    public interface AdFilter {
        /**
         * Returns true to keep the entry; the sources skip any entry for which this returns false.
         */
        boolean accept(CacheEntry adDataEntry);
    }

    /**
     * 广告缓存数据源接口
     */
    public interface AdSource {
        /**
         * Returns a map keyed by loader ID with at most one entry per key. shouldRemoveLoser is
         * true only from refreshCache, where entries flagged in use are preferred so that they can
         * later be removed.
         */
        HashMap<Integer, CacheEntry> query(AdFilter filter, boolean shouldRemoveLoser);
    }

    /**
     * 按缓存时长过滤广告数据
     */
    public static final class TimeoutFilter extends BaseFilter {

        public TimeoutFilter(AdFilter nextFilter) {
            super(nextFilter);
        }

        @Override
        public boolean accept(CacheEntry adDataEntry) {
            long startTime = System.currentTimeMillis();
            boolean accepted;
            // 首先调用下一个节点，按照责任链模式逐级执行过滤
            boolean mayAccept = (next == null) || next.accept(adDataEntry);
            if (!mayAccept) {
                accepted = false;
            } else {
                // 当前节点的过滤逻辑
                accepted = true;

                // 获得单位为分钟的缓存时长配置
                int timeoutMill = DEFAULT_LIMIT;
                if (getConfig() != null) {
                    timeoutMill = getConfig().cacheMinutes;
                }

                // 获得广告缓存数据创建的时间
                long createTime = adDataEntry.getCreateTime();

                // 获得当前开机以来的时间
                long expireElapsedTime = SystemClock.elapsedRealtime();

                // 这个广告已经存在的时间
                long timeSpan = expireElapsedTime - createTime;

                int loaderId = adDataEntry.loader.getLoaderId();
                String sourceName = adDataEntry.loader.getSourceName();
                // An entry that reports itself expired is dropped whatever its age, and the minute
                // limit is not consulted.
                if (adDataEntry.isExpired()) {
                    accepted = false;
                    Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + timeSpan / ONE_SECOND_MS +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // The comparison is strict: with the ten-minute default the limit is 600000
                    // ms, so an entry aged 599999 ms passes and one aged 600000 ms fails. The long
                    // cast keeps the product from overflowing int once cacheMinutes reaches 35792,
                    // where 35792 × 60000 = 2147520000 exceeds Integer.MAX_VALUE.
                    accepted = timeSpan < (long) timeoutMill * ONE_MINUTE_MS;
                    Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + timeSpan / ONE_SECOND_MS +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMill +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            (accepted ?
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716185299026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accepted;
        }
    }

    /**
     * 用来过滤价格低于配置价格的广告数据
     */
    public static final class PriceFilter extends BaseFilter {
        public PriceFilter(AdFilter nextFilter) {
            super(nextFilter);
        }

        @Override
        public boolean accept(CacheEntry adDataEntry) {
            long startTime = System.currentTimeMillis();
            boolean firstAccept;
            // 首先调用下一个节点，按照责任链模式逐级执行过滤
            boolean mayAccept = (next == null) || next.accept(adDataEntry);
            if (!mayAccept) {
                firstAccept = false;
            } else {
                // 当前节点的过滤逻辑
                firstAccept = true;

                AdLoader loader = adDataEntry.loader;
                int loaderId = loader.getLoaderId();
                double ecpm = loader.getEcpm();
                // Both flags start false, so a missing config, a null rule list or a list without
                // this loader ID all end in rejection below.
                boolean secondAccept = false;
                boolean ruleFound = false;
                List<AdStrategy.StrategyRule> strategyRuleList = null;
                if (getConfig() != null) {
                    strategyRuleList = getConfig().ecpmRules;
                }
                if (strategyRuleList != null) {
                    // Only the first rule whose loaderId matches is applied; the break means later
                    // rules for the same ID are never read.
                    for (AdStrategy.StrategyRule rule : strategyRuleList) {
                        if (loaderId == rule.loaderId) {
                            // The bound is inclusive: with minEcpm 3.0, an eCPM of exactly 3.0
                            // passes and 2.99 fails.
                            secondAccept = ecpm >= rule.minEcpm;
                            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    rule.minEcpm +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    (secondAccept ?
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                            StringDecoder.decode(new byte[]{}, new byte[]{})));
                            firstAccept = secondAccept;
                            ruleFound = true;
                            break;
                        }
                    }
                }

                // 未找到该投手的价格规则时不通过
                if (!ruleFound) {
                    Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no config loaded, every entry ends here, so the whole chain rejects
                    // everything because ValidityFilter sees this false from its next filter.
                    firstAccept = false;
                }
            }
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716185299023L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstAccept;
        }
    }

    /**
     * 用来过滤淘汰的广告数据
     */
    public static final class ValidityFilter extends BaseFilter {

        public ValidityFilter(AdFilter nextFilter) {
            super(nextFilter);
        }

        @Override
        public boolean accept(CacheEntry adDataEntry) {
            long startTime = System.currentTimeMillis();
            // This is the outermost filter, so it is the one the sources call; its own
            // invalid-loader test runs last, after the timeout and price checks have both passed.
            boolean mayAccept = (next == null) || next.accept(adDataEntry);
            boolean accepted;
            if (!mayAccept) {
                accepted = false;
            } else {
                // Only entries that reached this check are logged, so rejections from the inner
                // filters leave no line from this filter.
                accepted = !adDataEntry.loader.isInvalid();
                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adDataEntry.loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adDataEntry.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adDataEntry.loader.isInvalid() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (accepted ?
                                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716185299025L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accepted;
        }
    }

    /**
     * 从缓存池获取广告
     */
    public static final class SecondaryPoolSource implements AdSource {
        /**
         * The constructor is private, so only code inside AdCacheManager can create this pool
         * source.
         */
        private SecondaryPoolSource() {
        }

        @Override
        public HashMap<Integer, CacheEntry> query(AdFilter filter, boolean shouldRemoveLoser) {
            long startTime = System.currentTimeMillis();
            /*
             * 按投手ID存放每组中第一条通过过滤的广告缓存数据
             */
            HashMap<Integer, CacheEntry> cacheEntryMap = new HashMap<>();
            // Each SortedSet is walked in its own sort order, so which entry counts as first
            // depends on that set's comparator.
            Collection<? extends SortedSet<CacheEntry>> collection = AdLoaderCache.obtainLoaderStore().getAllAdSets();
            // An empty collection is only logged; the loops then build an empty map, and null is
            // never returned.
            if (collection.size() == 0) {
                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Iterator<? extends SortedSet<CacheEntry>> iterator = collection.iterator();
            while (iterator.hasNext()) {
                SortedSet<CacheEntry> entries = iterator.next();
                // Each set contributes at most one entry: rejected entries are skipped, and the
                // first accepted one ends the inner loop through one of the two breaks.
                for (CacheEntry entry : entries) {
                    if (!filter.accept(entry)) {
                        continue;
                    }
                    AdLoader loader = entry.loader;
                    int loaderId = loader.getLoaderId();
                    // During refresh, an in-use entry overwrites whatever an earlier set stored
                    // for the same loader ID, so the composite can later see the flag and drop
                    // that ID.
                    if (shouldRemoveLoser && entry.getInUse()) {
                        Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getLoaderId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getSourceName() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getEcpm() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        cacheEntryMap.put(loaderId, entry);
                        break;
                    }
                    // Otherwise the first set that yields an entry for a loader ID keeps it. For
                    // example, if sets A and then B both hold accepted entries for loader 7 and
                    // neither is in use, A's entry is returned.
                    if (cacheEntryMap.get(loaderId) == null) {
                        Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getLoaderId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getSourceName() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getEcpm());
                        cacheEntryMap.put(loaderId, entry);
                    }
                    break;
                }
            }
            // This pass only logs; the map is returned unchanged.
            if (cacheEntryMap.size() > 0) {
                for (Integer key : cacheEntryMap.keySet()) {
                    CacheEntry cacheEntry = cacheEntryMap.get(key);
                    AdLoader loader = null;
                    if (cacheEntry != null) {
                        loader = cacheEntry.loader;
                    }
                    if (loader != null) {
                        Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                // 打印cacheEntryMap为空的情况
                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716185299025L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheEntryMap;
        }
    }

    /**
     * 从缓存池获取广告
     */
    public static final class PrimaryPoolSource implements AdSource {
        /**
         * Private for the same reason as the secondary pool; the selection rules below match it,
         * and only the store it reads differs.
         */
        private PrimaryPoolSource() {
        }

        @Override
        public HashMap<Integer, CacheEntry> query(AdFilter filter, boolean shouldRemoveLoser) {
            long startTime = System.currentTimeMillis();
            /*
             * 按投手ID存放每组中第一条通过过滤的广告缓存数据
             */
            HashMap<Integer, CacheEntry> cacheEntryMap = new HashMap<>();
            // Reads from AdLoaderCache.obtainLoaderPolicy() rather than obtainLoaderStore(), and
            // each set is again walked in its own sort order.
            Collection<? extends SortedSet<CacheEntry>> collection = AdLoaderCache.obtainLoaderPolicy().getAllEntries();
            if (collection.size() == 0) {
                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Iterator<? extends SortedSet<CacheEntry>> iterator = collection.iterator();
            while (iterator.hasNext()) {
                SortedSet<CacheEntry> entries = iterator.next();
                // Same rule as the secondary pool: only the first accepted entry of each set is
                // used, and an in-use entry during refresh overwrites an earlier one for its
                // loader ID.
                for (CacheEntry entry : entries) {
                    if (!filter.accept(entry)) {
                        continue;
                    }
                    AdLoader loader = entry.loader;
                    int loaderId = loader.getLoaderId();
                    if (shouldRemoveLoser && entry.getInUse()) {
                        Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getLoaderId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getSourceName() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getEcpm() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        cacheEntryMap.put(loaderId, entry);
                        break;
                    }
                    if (cacheEntryMap.get(loaderId) == null) {
                        Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getEcpm());
                        cacheEntryMap.put(loaderId, entry);
                    }
                    break;
                }
            }
            if (cacheEntryMap.size() > 0) {
                for (Integer key : cacheEntryMap.keySet()) {
                    CacheEntry cacheEntry = cacheEntryMap.get(key);
                    AdLoader loader = null;
                    if (cacheEntry != null) {
                        loader = cacheEntry.loader;
                    }
                    if (loader != null) {
                        Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                key + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getEcpm());
                    }
                }
            } else {
                // 打印cacheEntryMap为空的情况
                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716185299026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheEntryMap;
        }
    }

    /**
     * 合并多个AdSource的结果，同一投手保留价格更高的数据
     */
    public static final class CompositeAdSource implements AdSource {
        /**
         * Built from Arrays.asList, so it is fixed-size; its order is the order in which source
         * results are merged.
         */
        private final List<AdSource> sources;

        private CompositeAdSource(AdSource... orderedSources) {
            sources = Arrays.asList(orderedSources);
        }

        /**
         * Folds one source's entry into the winners map. An absent key is stored, a strictly
         * higher eCPM replaces the stored entry and a lower one is discarded. Ties are resolved
         * according to removeLoser.
         */
        private void mergeEntry(HashMap<Integer, CacheEntry> winnersHashMap,
                                Integer key, CacheEntry entry, boolean removeLoser) {
            long startTime = System.currentTimeMillis();
            if (!winnersHashMap.containsKey(key)) {
                winnersHashMap.put(key, entry);
            } else {

                // Defaults to 0, so a stored entry whose loader is null loses to any entry with a
                // positive eCPM.
                double theOldMaxPrice = 0;

                // 这是上次循环放入的值
                CacheEntry theOldEntry = winnersHashMap.get(key);
                if (theOldEntry != null && theOldEntry.loader != null) {
                    theOldMaxPrice = theOldEntry.loader.getEcpm();
                }
                int result = Double.compare(entry.loader.getEcpm(), theOldMaxPrice);
                if (result > 0) {
                    winnersHashMap.put(key, entry);
                } else if (result == 0) {
                    // 刷新缓存时，价格相同则合并使用中的标记
                    if (removeLoser) {
                        // On a tie during refresh, the stored entry is kept and only its flag
                        // changes. For example, if the stored 5.0 entry is not in use and the new
                        // 5.0 entry is, the stored one becomes in use and removeExpired then drops
                        // that loader ID.
                        if (theOldEntry.getInUse() || entry.getInUse()) {
                            theOldEntry.setInUse(true);
                        }
                    } else {
                        // 新加载的数据和老数据价格一样，创建时间更晚的保留
                        if (theOldEntry.getCreateTime() < entry.getCreateTime()) {
                            winnersHashMap.put(key, entry);
                        }
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716185299024L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Drops every loader ID whose winning entry is flagged in use, leaving only entries that
         * are free to serve.
         */
        private void removeExpired(HashMap<Integer, CacheEntry> winnerHashMap) {
            long startTime = System.currentTimeMillis();
            if (winnerHashMap != null && winnerHashMap.size() > 0) {
                // Keys are collected first and removed in a second pass, because removing from a
                // HashMap while iterating its entrySet would throw
                // ConcurrentModificationException.
                List<Integer> loserList = new ArrayList<>();
                for (Map.Entry<Integer, CacheEntry> mapEntry : winnerHashMap.entrySet()) {
                    if (mapEntry.getValue().getInUse()) {
                        loserList.add(mapEntry.getKey());
                    }
                }
                if (loserList.size() > 0) {
                    for (Integer key : loserList) {
                        CacheEntry removedEntry = winnerHashMap.remove(key);
                        if (removedEntry != null) {
                            AdLoader loader = removedEntry.loader;
                            // The label is primary if the loader says so, else secondary, else a
                            // third label; it only feeds the log line.
                            String adPlayType = loader.isPrimaryType() ?
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                    (loader.isSecondaryType() ?
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            adPlayType + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            key +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            loader.getLoaderTag() +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            loader.getSourceName() +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            loader.getEcpm() +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716185299024L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public HashMap<Integer, CacheEntry> query(AdFilter filter, boolean shouldRemoveLoser) {
            long startTime = System.currentTimeMillis();
            // A new map is built on every call, so the composite never returns null.
            HashMap<Integer, CacheEntry> winnerHashMap = new HashMap<>();
            for (AdSource source : sources) {
                // A null map from a source is skipped rather than treated as an error.
                HashMap<Integer, CacheEntry> hashMap = source.query(filter, shouldRemoveLoser);
                if (hashMap != null) {
                    for (Map.Entry<Integer, CacheEntry> mapEntry : hashMap.entrySet()) {
                        mergeEntry(winnerHashMap, mapEntry.getKey(), mapEntry.getValue(), shouldRemoveLoser);
                    }
                }
            }
            // Removal runs only after every source has been merged, so an in-use flag picked up by
            // a later tie still removes the ID. For example, a secondary entry at 4.0 that is in
            // use and a primary entry at 6.0 that is not: the primary entry replaces it and
            // nothing is removed. If the primary entry were 3.0, the secondary entry would stay as
            // winner and then be removed.
            if (shouldRemoveLoser) {
                removeExpired(winnerHashMap);
            }
            // Logs the final map after removal, so the snapshot matches what the caller receives.
            logSnapshot(winnerHashMap);
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716185299024L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return winnerHashMap;
        }
    }

    /**
     * Takes a raw HashMap and passes it unchecked to logCache, which reads keys as Integer and
     * values as CacheEntry. Callers must pass a map of that shape, or the reads there fail with
     * ClassCastException.
     */
    public static void logSnapshot(HashMap winnerHashMap) {
        long startTime = System.currentTimeMillis();
        logCache(winnerHashMap);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716185299027L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes one line per entry that has a loader, or a single line when the map is empty; size()
     * is called directly, so the map must not be null.
     */
    private static void logCache(HashMap<Integer, CacheEntry> winnersHashMap) {
        long startTime = System.currentTimeMillis();
        if (winnersHashMap.size() > 0) {
            for (Integer key : winnersHashMap.keySet()) {
                CacheEntry cacheEntry = winnersHashMap.get(key);
                AdLoader loader = null;
                if (cacheEntry != null) {
                    loader = cacheEntry.loader;
                }
                if (loader != null) {
                    String adPlayType = loader.isPrimaryType() ?
                            StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            (loader.isSecondaryType() ?
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    adPlayType + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    key + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getLoaderTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getEcpm()
                    );
                }
            }
        } else {
            Logger.debugSplit(
                    TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716185299027L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从缓存中加载广告
     *
     * @param loaderId 投手ID
     * @param callback 获取广告后的回调
     */
    @WorkerThread
    public void loadAd(int loaderId, LoadCallback callback) {
        long startTime = System.currentTimeMillis();
        // Passing false keeps in-use entries eligible and lets ties keep the newer entry. The full
        // query over both pools runs on the calling thread, even though only one ID is wanted.
        HashMap<Integer, CacheEntry> winnerHashMap = source.query(filter, false);
        CacheEntry detectedEntry;
        detectedEntry = winnerHashMap.get(loaderId);
        // Null means the ID is absent from both pools or every entry for it was rejected by the
        // filter chain.
        if (detectedEntry == null) {
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The callback always runs later on the main thread, after loadAd has returned, and
            // receives null when nothing was found.
            HandlerUtils.postToMainThread(() -> {
                long lambdaStart = System.currentTimeMillis();
                callback.onResult(null);
                long lambdaEnd = System.currentTimeMillis();
                long lambdaCost = lambdaEnd - lambdaStart;
                if (lambdaCost > 1716185299027L) {
                    System.out.println(lambdaCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            HandlerUtils.postToMainThread(() -> {
                long lambdaStart = System.currentTimeMillis();
                // The result is built inside the posted lambda, so the loader's ID, eCPM and ad
                // data are read when the callback runs, not when the query ran.
                callback.onResult(
                        new AdResult2(detectedEntry.loader.getLoaderId(),
                                detectedEntry.loader.getEcpm(), detectedEntry.loader.getAdData())
                );
                long lambdaEnd = System.currentTimeMillis();
                long lambdaCost = lambdaEnd - lambdaStart;
                if (lambdaCost > 1716185299027L) {
                    System.out.println(lambdaCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716185299027L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新缓存
     */
    @WorkerThread
    public void refreshCache() {
        long startTime = System.currentTimeMillis();
        // Passing true makes the composite drop in-use winners before the listener sees the map.
        HashMap<Integer, CacheEntry> winnerHashMap = source.query(filter, true);
        if (callback != null) {
            // The composite always returns a fresh map, but the guard still keeps the listener
            // from ever receiving null.
            if (winnerHashMap == null) {
                winnerHashMap = new HashMap<>();
            }
            callback.onCacheRefreshed(winnerHashMap);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716185299027L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 刷新缓存数据的回调
    private final CacheListener callback;

    // 广告数据过滤器
    private final AdFilter filter;

    // 广告数据的源
    private final AdSource source;

}
