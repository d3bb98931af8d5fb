/*
 * Counts ad activity per server day and in total, keeping three stat objects in memory that are
 * loaded lazily from AdCacheStore and written back after each update. Each private loader compares
 * the object's createdAt with the current time through ServerTimeHelper.isSameServerDay and, on a
 * new day, restamps it and swaps in empty daily maps before returning it. increment and peekCount
 * work on per-key position counts, recordLoad feeds the per-type and per-source maps, and the
 * remaining getters read those maps. Every public method goes through a loader first, so a day
 * rollover is applied before any read or write.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告的展示记录缓存，单例
 * <p>
 */
public class AdStatCache {


    /**
     * The private constructor means the only instance is the one built by Holder.
     */
    private AdStatCache() {
    }

    /**
     * Delegates to Holder, so calling this method is what first triggers creation of the single
     * instance.
     */
    public static AdStatCache getInstance() {
        long startTime = System.currentTimeMillis();
        AdStatCache instance = Holder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299298L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * The nested holder class is initialized by the JVM only on its first use, which runs the
     * INSTANCE initializer exactly once without any explicit locking here.
     */
    public static class Holder {
        private static final AdStatCache INSTANCE = new AdStatCache();

        private Holder() {
        }

        public static AdStatCache getInstance() {
            long startTime = System.currentTimeMillis();
            AdStatCache instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299298L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Backs loadCounts; it stays null until the first call that needs position counts, which then
     * fills it from AdCacheStore.
     */
    private AdCacheStore.PositionShowStats stringCounts = null;
    /**
     * Backs loadIntStats and holds today's per-type maps plus the cumulative per-type map.
     */
    private AdCacheStore.TypeShowStats intStats;
    /**
     * Backs loadSourceShowStats-style reads through loadStringStats and holds today's per-source
     * counts, including the aggregate entry written by recordLoad.
     */
    private AdCacheStore.SourceShowStats stringStats;


    /**
     * 读取最新缓存。并刷新
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> loadCounts() {
        long elapsed, startTime = System.currentTimeMillis();
        // The store is read only once; later calls reuse this in-memory object, so updates made
        // elsewhere in the store after that point are not seen here.
        if (stringCounts == null) {
            stringCounts = AdCacheStore.loadPositionShowStats();
        }
        long createdAt = stringCounts.createdAt;
        // If createdAt falls on an earlier server day than now, yesterday's counts must be dropped
        // before anyone reads or increments them.
        boolean sSameServerDay = ServerTimeHelper.isSameServerDay(System.currentTimeMillis(), createdAt);
        if (!sSameServerDay) {
            // The reset happens only in memory; it reaches the store when increment next calls
            // savePositionShowStats with the whole object.
            stringCounts.createdAt = System.currentTimeMillis();
            stringCounts.positionShowCounts = new ConcurrentHashMap<>();
            AppLog.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // Covers a stored object whose map was never set, so callers always get a non-null map.
        if (stringCounts.positionShowCounts == null) {
            stringCounts.positionShowCounts = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> counts = stringCounts.positionShowCounts;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299299L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return counts;
    }

    /**
     * 获取今日指定key的计数，没有记录时返回0
     *
     * @param key 缓存key
     * @return 记录值
     */
    public int getCount(String key) {
        long elapsed, startTime = System.currentTimeMillis();
        // Despite the position-count helpers above, this reads today's per-source map from
        // loadStringStats, so the result counts recordLoad calls for that source name today.
        ConcurrentHashMap<String, Integer> counts = loadStringStats().todaySourceShowCounts;
        // A missing key or a null value both fall through to 0, for example key "x" in an empty
        // map returns 0.
        if (!counts.isEmpty() && counts.containsKey(key)) {
            Integer integer = counts.get(key);
            if (integer != null) {
                int value = integer;
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299299L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }
        }
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299299L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }


    /**
     * 获取指定类型的累计次数，没有记录时返回0
     *
     * @param key 缓存key
     * @return 记录值
     */
    public int getIntCount(int key) {
        long elapsed, startTime = System.currentTimeMillis();
        // totalTypeCounts is the one map loadIntStats never clears on a new day, so this value
        // keeps growing across days.
        ConcurrentHashMap<Integer, Integer> counts = loadIntStats().totalTypeCounts;
        if (!counts.isEmpty() && counts.containsKey(key)) {
            Integer integer = counts.get(key);
            if (integer != null) {
                int value = integer;
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299299L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }
        }
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299299L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 增加展示次数
     *
     * @param key 缓存key
     */
    public void increment(String key) {
        long elapsed, startTime = System.currentTimeMillis();
        // A null key returns before loadCounts runs, so nothing is reset, counted or saved.
        if (key == null) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299299L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ConcurrentHashMap<String, Integer> counts = loadCounts();
        // Starts at 1 for a new key; with an existing entry of 2 the else branch makes it 3, which
        // is then stored.
        int count = 1;
        if (counts.isEmpty() || !counts.containsKey(key)) {
            // 没有值，从1开始计数
        } else {
            Integer integer = counts.get(key);
            if (integer != null) {
                count = integer + 1;
            }
        }
        counts.put(key, count);
        AppLog.info(StringCipher.decode(new byte[]{}, new byte[]{}), key + StringCipher.decode(new byte[]{}, new byte[]{}) + count);
        // The whole position stats object is saved, so a same-day reset done in loadCounts is
        // persisted along with the new count.
        AdCacheStore.savePositionShowStats(stringCounts);
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299299L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取缓存值
     *
     * @param key 缓存key
     */
    public int peekCount(String key) {
        long elapsed, startTime = System.currentTimeMillis();
        // Reads the same position map that increment writes, so the value reflects increments made
        // today and is 0 after a server-day change.
        ConcurrentHashMap<String, Integer> counts = loadCounts();
        if (counts.isEmpty() || !counts.containsKey(key)) {
            // 没有值，返回0
        } else {
            Integer integer = counts.get(key);
            if (integer != null) {
                int value = integer;
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299299L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }
        }
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299299L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }


    /**
     * 统计每日加载次数 <br>
     *
     * @param loader 广告加载器
     */
    public void recordLoad(AdLoader loader) {
        long elapsed, startTime = System.currentTimeMillis();
        // The ad type is the key for all three per-type maps updated below.
        int adType = loader.getAdType();
        // Loading first applies any day rollover, so today's maps start fresh before this load is
        // counted.
        AdCacheStore.TypeShowStats typeStats = loadIntStats();
        ConcurrentHashMap<Integer, Integer> todayCounts = typeStats.todayTypeCounts;
        ConcurrentHashMap<Integer, Integer> filteredCounts = typeStats.todayExcludeBingomobiTypeCounts;
        // Same read-then-put pattern as increment: with todayCounts holding 4 for this type,
        // todayCount becomes 5.
        int todayCount = 1;
        if (!todayCounts.isEmpty() && todayCounts.containsKey(adType)) {
            Integer integer = todayCounts.get(adType);
            if (integer != null) {
                todayCount = integer + 1;
            }
        }
        todayCounts.put(adType, todayCount);
        // Loads whose source name equals the decoded string are skipped here, so filteredCounts
        // counts today's loads from every other source.
        if (!StringCipher.decode(new byte[]{}, new byte[]{}).equals(loader.getSource().getSourceName())) {
            int filteredCount = 1;
            if (!filteredCounts.isEmpty() && filteredCounts.containsKey(adType)) {
                Integer integer = filteredCounts.get(adType);
                if (integer != null) {
                    filteredCount = integer + 1;
                }
            }
            filteredCounts.put(adType, filteredCount);
        }
        // The cumulative count follows the same pattern; an existing total of 10 becomes 11 and is
        // never reset by the day check.
        int totalCount = 1;
        ConcurrentHashMap<Integer, Integer> totalCounts = typeStats.totalTypeCounts;
        if (!totalCounts.isEmpty() && totalCounts.containsKey(adType)) {
            Integer integer = totalCounts.get(adType);
            if (integer != null) {
                totalCount = integer + 1;
            }
        }
        totalCounts.put(adType, totalCount);
        AppLog.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + adType + StringCipher.decode(new byte[]{}, new byte[]{}) + todayCount);
        AppLog.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + adType + StringCipher.decode(new byte[]{}, new byte[]{}) + totalCount);
        // The type stats are saved before the source block, so they are stored even when the
        // source is null and that block is skipped.
        AdCacheStore.saveTypeShowStats(typeStats);
        BaseAdLoader2 adSource = loader.getSource();
        // Only a non-null source contributes to the per-source map and its aggregate entry.
        if (adSource != null) {
            String sourceName = adSource.getSourceName();
            AdCacheStore.SourceShowStats sourceStats = loadStringStats();
            ConcurrentHashMap<String, Integer> sourceCounts = sourceStats.todaySourceShowCounts;
            int sourceCount = 1;
            int allSourceCount = 1;
            // With an empty map both counters stay at 1, so the first load of a day records 1 for
            // this source and 1 for the aggregate.
            if (!sourceCounts.isEmpty()) {
                //每日key
                if (sourceCounts.containsKey(sourceName)) {
                    Integer integer = sourceCounts.get(sourceName);
                    if (integer != null) {
                        sourceCount = integer + 1;
                    }
                }
                //总key
                if (sourceCounts.containsKey(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                    Integer integer = sourceCounts.get(StringCipher.decode(new byte[]{}, new byte[]{}));
                    if (integer != null) {
                        allSourceCount = integer + 1;
                    }
                }
            }
            // The aggregate entry is written before the source's own entry, and both go into
            // today's map that getCount and getTotalCount read.
            sourceCounts.put(StringCipher.decode(new byte[]{}, new byte[]{}), allSourceCount);
            sourceCounts.put(sourceName, sourceCount);
            AppLog.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + allSourceCount);
            AppLog.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + sourceName + StringCipher.decode(new byte[]{}, new byte[]{}) + sourceCount);
            // Saves the source stats, which also persists any reset done by loadStringStats for
            // the new day.
            AdCacheStore.saveSourceShowStats(sourceStats);

        }
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299298L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdCacheStore.SourceShowStats loadStringStats() {
        long elapsed, startTime = System.currentTimeMillis();
        // Lazily loaded once from AdCacheStore, like the other two stat objects.
        if (stringStats == null) {
            stringStats = AdCacheStore.loadSourceShowStats();
        }
        long createdAt = stringStats.createdAt;
        boolean sSameServerDay = ServerTimeHelper.isSameServerDay(System.currentTimeMillis(), createdAt);
        if (!sSameServerDay) {
            // On a new server day only the daily source map is replaced; the new createdAt marks
            // the start of the current day.
            stringStats.createdAt = System.currentTimeMillis();
            stringStats.todaySourceShowCounts = new ConcurrentHashMap<>();
            AppLog.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        AdCacheStore.SourceShowStats stats = stringStats;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299298L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    private AdCacheStore.TypeShowStats loadIntStats() {
        long elapsed, startTime = System.currentTimeMillis();
        if (intStats == null) {
            intStats = AdCacheStore.loadTypeShowStats();
        }
        // The type stats reset follows the same server-day rule as the other loaders.
        long createdAt = intStats.createdAt;
        boolean sSameServerDay = ServerTimeHelper.isSameServerDay(System.currentTimeMillis(), createdAt);
        if (!sSameServerDay) {
            intStats.createdAt = System.currentTimeMillis();
            // Only the two daily maps are replaced, which is why totalTypeCounts carries over from
            // day to day.
            intStats.todayTypeCounts = new ConcurrentHashMap<>();
            intStats.todayExcludeBingomobiTypeCounts = new ConcurrentHashMap<>();
            AppLog.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        AdCacheStore.TypeShowStats stats = intStats;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299298L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * 获取所有缓存
     *
     * @return 格式化，方便查看
     */
    public String exportCounts() {
        long elapsed, startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        // Reads through loadCounts, so the export shows today's position counts only.
        ConcurrentHashMap<String, Integer> counts = loadCounts();
        // The ConcurrentHashMap iterator does not throw if the map changes during the loop; it may
        // or may not reflect those changes.
        Iterator<String> it = counts.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            // An entry removed between the iteration and this get yields null and is left out.
            Integer integer = counts.get(key);
            if (integer != null) {
                builder.append(key);
                builder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                builder.append(integer);
                // Each entry is followed by two newline characters, so entries are separated by a
                // blank line.
                builder.append("\n");

                builder.append("\n");
            }
        }
        String string = builder.toString();
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299299L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }


    public int getTotalCount() {
        long elapsed, startTime = System.currentTimeMillis();
        // Uses the same decode call that recordLoad uses for its aggregate entry, so this returns
        // today's aggregate load count from the source map, or 0.
        int count = getCount(StringCipher.decode(new byte[]{}, new byte[]{}));
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299298L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public int getSecondaryCount(int key) {
        long elapsed, startTime = System.currentTimeMillis();
        // Reads today's per-type map filled only for loads whose source name differs from the
        // string checked in recordLoad; it is cleared on each new server day.
        ConcurrentHashMap<Integer, Integer> counts = loadIntStats().todayExcludeBingomobiTypeCounts;
        if (!counts.isEmpty() && counts.containsKey(key)) {
            Integer integer = counts.get(key);
            if (integer != null) {
                int value = integer;
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299299L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }
        }
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299299L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public int getPrimaryCount(int key) {
        long elapsed, startTime = System.currentTimeMillis();
        // Reads today's per-type map, which recordLoad increments for every load regardless of
        // source; a type with no loads today returns 0.
        ConcurrentHashMap<Integer, Integer> counts = loadIntStats().todayTypeCounts;
        if (!counts.isEmpty() && counts.containsKey(key)) {
            Integer integer = counts.get(key);
            if (integer != null) {
                int value = integer;
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299299L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }
        }
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299299L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }
}
