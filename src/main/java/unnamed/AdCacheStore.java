/*
 * Stores ad settings and show-count statistics in MMKV stores opened through MmkvOpener, and reads
 * them back, using fastjson to turn objects into JSON and back. Per-position configs live in one
 * store keyed by position ID, with an in-memory map as a fallback that getPositionConfig checks
 * only after the stored copy. The three statistics savers serialise and write on TaskExecutor2,
 * and their loaders always return an object whose maps are non-null. Write failures are dropped
 * silently, while read or parse failures are sent as an ErrorReport through EventReporter5. The
 * user-strategy methods only pass their arguments on to AdCacheManager2.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds only static members, so every caller in the process shares the same two in-memory
 * collections and the same store names and keys.
 */
public class AdCacheStore {

    /**
     * Name of the store that holds per-position configs, with the position ID itself as the key;
     * savePositionConfig, savePositionConfigAsync and loadPositionConfig use it.
     */
    private static final String positionStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Name of the store that holds the ad strategy, its save time, the ad source list, the
     * high-eCPM config and the three statistics objects, each under one of the keys below.
     */
    private static final String mainStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key of the strategy JSON, written by saveAdConfig and parsed back by loadAdConfig.
     */
    private static final String adConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key of the long millisecond time that saveAdConfig writes in the same step as the strategy;
     * getConfigTime reads it.
     */
    private static final String adConfigTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Used both as the store name and as the key inside that store, so the custom map sits in its
     * own store.
     */
    private static final String customMapKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key of the text returned by EncryptedJsonParser.decryptString; loadAdSourceConfigs parses it
     * as a JSON array of AdSourceIDConfig.
     */
    private static final String adSourceListKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key of the serialised PositionShowStats; the two keys below hold TypeShowStats and
     * SourceShowStats in the same main store.
     */
    private static final String positionShowStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String typeShowStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String sourceShowStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String mmkvTagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 已注册的存储 Key 集合
    private static final Set<String> registeredKeys = new HashSet<>();

    // 内存缓存：存储广告位配置
    private static final Map<String, PositionConfigBean> memoryPositionConfigs = new HashMap<>();


    /**
     * 判断指定 key 是否已注册
     * @param key 要检查的 key
     */
    public static boolean containsRegisteredKey(String key) {
        // Each method in this class times its own work with System.currentTimeMillis and prints
        // the elapsed milliseconds, followed by a decoded suffix, only when they exceed the fixed
        // constant.
        long startTime = System.currentTimeMillis();
        // Pure set lookup: true only if registerKey was called earlier with an equal string.
        boolean exists = registeredKeys.contains(key);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exists;
    }

    /**
     * 异步保存广告来源展示统计数据
     * @param stats 广告来源展示统计对象
     */
    public static void saveSourceShowStats(SourceShowStats stats) {
        // The stats object is captured by reference and serialised inside the task, so it is
        // written in whatever state it is in when the background task runs.
        long startTime = System.currentTimeMillis();
        TaskExecutor2.execute(() -> {
            long innerStartTime = System.currentTimeMillis();
            try {
                // Any exception is swallowed, so the caller gets no signal when the write fails.
                MmkvOpener.openStore(mainStoreName).encode(
                        sourceShowStatsKey, JSON.toJSONString(stats));
            } catch (Exception e) {
            }
            long innerDuration = System.currentTimeMillis() - innerStartTime;
            if (innerDuration > 1716185299331L) {
                System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // Times only the hand-off to TaskExecutor2, not the write, which may not have run yet.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取拉取广告配置时的时间戳
     *
     * @return 广告配置拉取时间的时间戳（毫秒）
     */
    public static long getConfigTime() {
        long startTime = System.currentTimeMillis();
        // MMKV returns 0 for a key that was never written, so 0 here means saveAdConfig has not
        // stored a strategy yet.
        long configTime = MmkvOpener.openStore(mainStoreName).decodeLong(adConfigTimeKey);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configTime;
    }

    /**
     * 异步保存广告位展示统计数据
     * @param stats 广告位展示统计对象
     */
    public static void savePositionShowStats(PositionShowStats stats) {
        // Same pattern as saveSourceShowStats: serialise and write on TaskExecutor2, with failures
        // ignored.
        long startTime = System.currentTimeMillis();
        TaskExecutor2.execute(() -> {
            long innerStartTime = System.currentTimeMillis();
            try {
                MmkvOpener.openStore(mainStoreName).encode(
                        positionShowStatsKey, JSON.toJSONString(stats));
            } catch (Exception e) {
            }
            long innerDuration = System.currentTimeMillis() - innerStartTime;
            if (innerDuration > 1716185299331L) {
                System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 缓存指定广告位的推广位配置信息到内存缓存中
     * @param id    广告位 ID
     * @param value 广告位配置对象
     */
    public static void cachePositionConfig(String id, PositionConfigBean value) {
        long startTime = System.currentTimeMillis();
        // Only in memory and never written to a store; getPositionConfig returns this entry only
        // when the stored copy is missing or can't be parsed, and a second put for the same ID
        // replaces the first.
        memoryPositionConfigs.put(id, value);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 异步保存广告类型展示统计数据
     * @param stats 广告类型展示统计对象
     */
    public static void saveTypeShowStats(TypeShowStats stats) {
        // Same background pattern as the other statistics savers, writing under typeShowStatsKey.
        long startTime = System.currentTimeMillis();
        TaskExecutor2.execute(() -> {
            long innerStartTime = System.currentTimeMillis();
            try {
                MmkvOpener.openStore(mainStoreName).encode(
                        typeShowStatsKey, JSON.toJSONString(stats));
            } catch (Exception e) {
            }
            long innerDuration = System.currentTimeMillis() - innerStartTime;
            if (innerDuration > 1716185299331L) {
                System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存自定义键值对数据
     *
     * @param data 包含自定义键值对的Map
     */
    public static void saveCustomMap(Map<String, String> data) {
        long startTime = System.currentTimeMillis();
        try {
            // Runs on the calling thread, unlike the statistics savers; it writes to the store
            // named customMapKey, under that same key, which is where getCustomMap reads.
            MmkvOpener.openStore(customMapKey).encode(customMapKey, JSON.toJSONString(data));
        } catch (Exception e) {
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告位拿到自己的推广位id（仅在没有限制策略时）
     */
    public static String getStgId(String positionId) {
        // Reads only the stored config through loadPositionConfig, so an entry that exists only in
        // the memory map yields null here.
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = loadPositionConfig(positionId);
        // A non-empty limitStg blocks the ID: with limitStg "" the stored stgId is returned, with
        // limitStg "x" the result is null.
        if (positionConfigBean == null || !TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299331L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String stgId = positionConfigBean.getStgId();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stgId;
    }

    /**
     * 加载广告类型展示统计数据
     *
     * @return 广告类型展示统计数据对象，如果加载失败则返回默认值
     */
    public static TypeShowStats loadTypeShowStats() {
        // Always returns a usable object: stored data when it parses, otherwise a fresh one dated
        // now, with each of the three maps set to at least an empty map.
        long startTime = System.currentTimeMillis();
        MMKV mmkv = null;
        String value = null;
        TypeShowStats typeShowStats = null;
        try {
            mmkv = MmkvOpener.openStore(mainStoreName);
            value = mmkv.decodeString(typeShowStatsKey);
            // A missing key gives null text, and fastjson returns null for null text, so the
            // fresh-object branch below handles a first run.
            typeShowStats = JSON.parseObject(value, TypeShowStats.class);
        } catch (Exception e) {
            // On a parse error the raw stored text goes into the report, and the method falls
            // through to the defaults instead of failing.
            ErrorReport report = new ErrorReport();
            report.value = value;
            report.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter5.uploadReportBean(report);
        }
        // A fresh object starts its creation time now and gets all three maps empty.
        if (typeShowStats == null) {
            typeShowStats = new TypeShowStats();
            typeShowStats.createdAt = System.currentTimeMillis();
            typeShowStats.todayTypeCounts = new ConcurrentHashMap<>();
            typeShowStats.totalTypeCounts = new ConcurrentHashMap<>();
            typeShowStats.todayExcludeBingomobiTypeCounts = new ConcurrentHashMap<>();
        }
        // Stored JSON that lacks one of the map fields still gets an empty map here, so callers
        // can update counts without null checks.
        if (typeShowStats.todayTypeCounts == null) {
            typeShowStats.todayTypeCounts = new ConcurrentHashMap<>();
        }
        if (typeShowStats.totalTypeCounts == null) {
            typeShowStats.totalTypeCounts = new ConcurrentHashMap<>();
        }
        if (typeShowStats.todayExcludeBingomobiTypeCounts == null) {
            typeShowStats.todayExcludeBingomobiTypeCounts = new ConcurrentHashMap<>();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typeShowStats;
    }

    /**
     * 将传入内容经 EncryptedJsonParser 处理后作为广告源配置列表保存到 MMKV 中
     * @param declaredField 待处理的广告源配置字符串，为空时不保存
     */
    public static void saveHashedSourceId(String declaredField) {
        long startTime = System.currentTimeMillis();
        // A null or empty argument writes nothing, so the previously stored source list stays in
        // place.
        if (!TextUtils.isEmpty(declaredField)) {
            try {
                // If decryption or the write throws, the exception is swallowed and the old list
                // is kept.
                MmkvOpener.openStore(mainStoreName).encode(adSourceListKey, EncryptedJsonParser.decryptString(declaredField));
            } catch (Exception e) {
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册一个存储键（Key），加入已注册集合。
     *
     * @param key 要注册的存储键名
     */
    public static void registerKey(String key) {
        long startTime = System.currentTimeMillis();
        // Adding a key that is already registered changes nothing, because a set holds each key
        // once.
        registeredKeys.add(key);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存广告策略配置及保存时间到本地存储中
     *
     * @param strategy 要保存的广告策略对象，为null或没有广告位类型时不保存
     */
    public static void saveAdConfig(AdStrategy strategy) {
        long startTime = System.currentTimeMillis();
        // A null strategy or one with no positionAdTypes entries is not stored, and the save time
        // is left unchanged as well.
        if (strategy == null || strategy.positionAdTypes == null || strategy.positionAdTypes.isEmpty()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299331L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            MMKV store = MmkvOpener.openStore(mainStoreName);
            // The time is written after the strategy in the same try block, so if encoding the
            // strategy throws, the stored time keeps its old value.
            store.encode(adConfigKey, JSON.toJSONString(strategy));
            store.encode(adConfigTimeKey, System.currentTimeMillis());
        } catch (Exception e) {
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存高ECPM位置配置信息到本地存储中
     * <p>
     * 该方法将传入的高ECPM位置配置对象序列化为JSON字符串并保存到MMKV存储中。
     * 如果保存过程中发生异常，将被静默处理。
     *
     * @param config 需要保存的高ECPM位置配置信息对象
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV store = MmkvOpener.openStore(mainStoreName);
            // Runs on the calling thread; a serialisation or write failure is swallowed and leaves
            // the old value in place.
            store.encode(highEcpmConfigKey, JSON.toJSONString(config));
        } catch (Exception e) {
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载指定广告位 ID 的配置信息
     *
     * @param positionId 广告位 ID
     * @return 广告位配置 Bean，若不存在则返回 null
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        long startTime = System.currentTimeMillis();
        // The stored copy is tried first; only when it is missing or unparseable does the lookup
        // fall back to the memory map, and it returns null when neither has an entry.
        PositionConfigBean positionConfigBean = loadPositionConfig(positionId);
        if (positionConfigBean != null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299331L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionConfigBean;
        }
        // 尝试从内存缓存加载
        positionConfigBean = memoryPositionConfigs.get(positionId);
        if (positionConfigBean != null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299331L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionConfigBean;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }

    /**
     * 加载广告源配置信息的方法
     *
     * @return 返回一个以大写平台名称为键、AdSourceIDConfig对象为值的Map集合
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceConfigs() {
        long startTime = System.currentTimeMillis();
        // Never returns null: if reading or parsing throws, the map built so far is returned,
        // which is empty when the parse itself fails.
        Map<String, AdSourceIDConfig> result = new HashMap<>();
        try {
            String value = MmkvOpener.openStore(mainStoreName).decodeString(adSourceListKey);
            List<AdSourceIDConfig> adSourceIDConfigs = JSON.parseArray(
                    value, AdSourceIDConfig.class);
            if (adSourceIDConfigs != null) {
                for (AdSourceIDConfig config : adSourceIDConfigs) {
                    // Entries without a platform are skipped; others are keyed by the upper-cased
                    // platform using the default locale, so "abc" and "ABC" share one key and the
                    // later entry in the list wins.
                    if (config.platform != null) {
                        result.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断配置数据是否可用
     *
     * @return 如果配置数据可用返回true，否则返回false
     */
    public static boolean isConfigReady() {
        long startTime = System.currentTimeMillis();
        // Readiness is decided entirely by AdCacheManager2.hasCachedData.
        boolean result = AdCacheManager2.hasCachedData();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 加载广告来源展示统计数据
     *
     * @return 返回广告来源展示统计对象，如果解析失败或对象为空则创建新的实例
     */
    public static SourceShowStats loadSourceShowStats() {
        // Always returns a usable object, built the same way as in loadTypeShowStats but with a
        // single map of today's counts per source.
        long startTime = System.currentTimeMillis();
        MMKV mmkv = null;
        String value = null;
        SourceShowStats stats = null;
        try {
            mmkv = MmkvOpener.openStore(mainStoreName);
            value = mmkv.decodeString(sourceShowStatsKey);
            stats = JSON.parseObject(value, SourceShowStats.class);
        } catch (Exception e) {
            ErrorReport report = new ErrorReport();
            report.value = value;
            report.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter5.uploadReportBean(report);
        }
        if (stats == null) {
            stats = new SourceShowStats();
            stats.createdAt = System.currentTimeMillis();
            stats.todaySourceShowCounts = new ConcurrentHashMap<>();
        }
        // Covers stored JSON that parses but lacks the map field.
        if (stats.todaySourceShowCounts == null) {
            stats.todaySourceShowCounts = new ConcurrentHashMap<>();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * 应用用户策略，交由 AdCacheManager2 合并处理
     *
     * @param strategy 要应用的用户策略对象
     */
    public static void applyUserStrategy(EntryPair.Entry strategy) {
        long startTime = System.currentTimeMillis();
        // Pure delegation; how the entry is merged is decided by AdCacheManager2.mergeItem.
        AdCacheManager2.mergeItem(strategy);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the entry to AdCacheManager2.saveItemAsync and returns once that call returns; this
     * class adds nothing else.
     */
    public static void refreshUserStrategy(EntryPair.Entry strategy) {
        long startTime = System.currentTimeMillis();
        AdCacheManager2.saveItemAsync(strategy);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 同步用户策略数据的方法
     * 该方法用于将用户策略对象交给AdCacheManager2保存
     *
     * @param userStrategy 用户策略对象，包含需要同步的用户策略信息
     */
    public static void syncUserStrategy(EntryPair userStrategy) {
        long startTime = System.currentTimeMillis();
        // Pure delegation to AdCacheManager2.saveCacheAsync, which receives the whole EntryPair
        // rather than one entry.
        AdCacheManager2.saveCacheAsync(userStrategy);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取自定义 Map 数据
     *
     * @return 解析后的 Map<String, String> 对象
     */
    public static Map<String, String> getCustomMap() {
        long startTime = System.currentTimeMillis();
        // Unlike the statistics loaders this supplies no default: it returns null when nothing is
        // stored or parsing fails, so callers must check for null.
        Map<String, String> map = null;
        String value = null;
        try {
            MMKV mmkv = MmkvOpener.openStore(customMapKey);
            value = mmkv.decodeString(customMapKey, null);
            // The anonymous TypeReference keeps the generic type, so fastjson builds a HashMap
            // with String keys and String values.
            map = JSON.parseObject(value, new TypeReference<HashMap<String, String>>() {}
            );
        } catch (Exception e) {
            ErrorReport report = new ErrorReport();
            report.value = value;
            report.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter5.uploadReportBean(report);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * 异步保存广告位配置信息到本地存储
     *
     * @param positionId     广告位ID，用于标识特定的广告位置
     * @param config         广告位配置对象，包含广告位的详细配置信息
     * @param callback       保存操作完成后的回调函数，用于在主线程中处理后续逻辑
     */
    public static void savePositionConfigAsync(String positionId, PositionConfigBean config, Runnable callback) {
        // The write runs through HandlerUtils.execute, so it is not yet done when this method
        // returns; the callback is what signals completion.
        long startTime = System.currentTimeMillis();
        HandlerUtils.execute(() -> {
            long innerStartTime = System.currentTimeMillis();
            try {
                MMKV store = MmkvOpener.openStore(positionStoreName);
                String configStr = JSON.toJSONString(config);
                store.encode(positionId, configStr);
            } catch (Exception e) {

            } finally {
                // Posted in finally, so the callback runs whether the write succeeded or threw,
                // and it cannot tell which happened.
                HandlerUtils.postToMainThread(callback);
                long innerDuration = System.currentTimeMillis() - innerStartTime;
                if (innerDuration > 1716185299331L) {
                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告策略配置
     *
     * @return 返回解析后的广告策略对象，如果解析失败则返回null
     */
    public static AdStrategy loadAdConfig() {
        // Returns null when no strategy was saved or the stored JSON fails to parse; in the second
        // case the text is reported first.
        long startTime = System.currentTimeMillis();
        MMKV mmkv = null;
        String json = null;
        AdStrategy strategy = null;
        try {
            mmkv = MmkvOpener.openStore(mainStoreName);
            json = mmkv.decodeString(adConfigKey, null);
            strategy = JSON.parseObject(json, AdStrategy.class);
        } catch (Exception e) {
            ErrorReport report = new ErrorReport();
            report.value = json;
            report.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter5.uploadReportBean(report);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * 加载指定广告位ID对应的广告配置信息
     *
     * @param positionId 广告位ID，用于获取特定广告位的配置信息
     */
    public static PositionConfigBean loadPositionConfig(String positionId) {
        // A config that parses is marked as coming from cache, which lets callers tell it apart
        // from one they received directly.
        long startTime = System.currentTimeMillis();
        String json = null;
        PositionConfigBean positionConfig = null;
        try {
            MMKV mmkv = MmkvOpener.openStore(positionStoreName);
            json = mmkv.decodeString(positionId,null);
            // A missing entry is treated as a normal miss: it returns null at once and sends no
            // error report.
            if (json == null) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716185299331L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            positionConfig = JSON.parseObject(json, PositionConfigBean.class);
        } catch (Exception e) {
            ErrorReport report = new ErrorReport();
            // Unlike the other loaders, this report also carries the position ID, so a bad entry
            // can be traced to its key.
            report.key = positionId;
            report.value = json;
            report.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter5.uploadReportBean(report);
        }
        if (positionConfig != null) {
            positionConfig.setConfigFromCache(true);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfig;
    }

    /**
     * 加载高ECPM配置信息的方法
     * @return 返回一个高ECPM位置配置bean对象
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        // Returns null when nothing is stored or parsing fails; parse failures are reported with
        // the raw JSON.
        long startTime = System.currentTimeMillis();
        MMKV mmkv = null;
        String json = null;
        HighEcpmPositionConfigBean config = null;
        try {
            mmkv = MmkvOpener.openStore(mainStoreName);
            json = mmkv.decodeString(highEcpmConfigKey, null);
            config = JSON.parseObject(json, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            ErrorReport report = new ErrorReport();
            report.value = json;
            report.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter5.uploadReportBean(report);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * 加载位置显示统计信息
     *
     * @return 返回位置显示统计对象，如果解析失败或对象为空则创建新的 PositionShowStats 实例
     */
    @NonNull
    public static PositionShowStats loadPositionShowStats() {
        // The @NonNull promise holds because every path below ends with a non-null object whose
        // positionShowCounts map is set.
        long startTime = System.currentTimeMillis();
        MMKV mmkv = null;
        String value = null;
        PositionShowStats stats = null;
        try {
            mmkv = MmkvOpener.openStore(mainStoreName);
            value = mmkv.decodeString(positionShowStatsKey);
            // Empty or missing text skips the parse altogether, so it never produces an error
            // report and goes straight to the default object.
            if (!TextUtils.isEmpty(value)) {
                stats = JSON.parseObject(value, PositionShowStats.class);
            }
        } catch (Exception e) {
            ErrorReport report = new ErrorReport();
            report.value = value;
            report.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter5.uploadReportBean(report);
        }

        if (stats == null) {
            stats = new PositionShowStats();
            stats.createdAt = System.currentTimeMillis();
            stats.positionShowCounts = new ConcurrentHashMap<>();
        }

        // Covers stored JSON that parses but lacks the count map.
        if (stats.positionShowCounts == null) {
            stats.positionShowCounts = new ConcurrentHashMap<>();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * 加载用户策略参数的方法
     *
     * @return 返回EntryPair类型的用户策略对象，包含了加载的策略数据
     */
    public static EntryPair loadUserStrategy() {
        long startTime = System.currentTimeMillis();
        // Returns whatever AdCacheManager2.getCache holds; this method adds no default and no null
        // check.
        EntryPair strategy = AdCacheManager2.getCache();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * 保存位置配置信息到 MMKV 存储中
     *
     * @param positionId  位置 ID，用于标识特定的位置配置
     * @param config      位置配置信息对象，包含位置相关的配置数据
     */
    public static void savePositionConfig(String positionId, PositionConfigBean config) {
        // Synchronous counterpart of savePositionConfigAsync, writing to the same store and key,
        // so whichever write happens last is the one kept.
        long startTime = System.currentTimeMillis();
        try {
            MMKV store = MmkvOpener.openStore(positionStoreName);
            String configStr = JSON.toJSONString(config);
            // Logs the full serialised config through AppLog.debugSplit before writing it.
            AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + configStr);
            store.encode(positionId, configStr);
        } catch (Exception e) {
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299331L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告位展示统计类
     * 用于记录广告位及其对应的展示次数统计信息
     */
    public static class PositionShowStats {

        /**
         * The JSON name differs from the field name, and stored data is matched by the JSON name,
         * so changing it would stop older saved stats from loading.
         */
        @JSONField(name = "creationTime")
        public long createdAt;

        /**
         * Keyed by position ID as a string, with the show count as the value; a concurrent map
         * lets callers update counts from more than one thread.
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionShowCounts;
    }

    /**
     * 广告类型展示统计信息类
     * 用于记录广告类型的展示次数统计数据，包括今日数据、累计数据以及创建时间
     */
    public static class TypeShowStats {

        /**
         * Set to the current time whenever loadTypeShowStats has to build a fresh object.
         */
        @JSONField(name = "creationTime")
        public long createdAt;

        /**
         * Keyed by an integer ad type; the JSON names of this map and the two below must stay as
         * they are so earlier saved data still matches.
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeCounts;
        /**
         * Kept next to today's counts in the same object, and given an empty map on load if the
         * stored JSON lacks it.
         */
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeCounts;
        /**
         * Third count map, filled on load in the same way when the stored JSON does not contain
         * it.
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayExcludeBingomobiTypeCounts;
    }

    /**
     * 广告来源展示统计信息类
     * 用于记录特定广告来源在展示过程中的统计数据
     */
    public static class SourceShowStats {

        /**
         * Set to the current time whenever loadSourceShowStats builds a fresh object.
         */
        @JSONField(name = "creationTime")
        public long createdAt;
        /**
         * Keyed by source name as a string; the JSON name must stay as it is so earlier saved data
         * still matches.
         */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourceShowCounts;
    }
}
