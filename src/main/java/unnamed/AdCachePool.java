/*
 * Tracks when each ad loader last loaded and decides whether that load is still within a
 * per-platform cache lifetime. updateConfigs rebuilds a shared two-level table that maps a source
 * name to a platform name to a limit entry. recordLoadTime stamps a loader key with the monotonic
 * clock. isFresh reads that stamp and compares its age with the seconds that getCachedTimeout
 * finds by walking the table for the loader's source id and ad-source key. isFresh stays false
 * until recordLoadTime has stamped the key, and with no matching configuration it treats the
 * lifetime as zero.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdCachePool {
    /**
     * Tag passed to every debug log call in this class.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 缓存广告加载器的加载时间(用于计算广告加载器是否在缓存中未过期)
     * key: {@link AdLoader#getLoaderKey()}, value: {@link SystemClock#elapsedRealtime()} 单位: ms
     */
    private static final Map<String, Long> loadTimes = new HashMap<>();
    /**
     * 缓存池配置信息
     * key1: 广告源id {@link AdLoader#getSourceId()}, key2: 广告平台标识 {@code loader.getAdSource().getAdKey()},
     * value: 广告平台缓存配置 {@link AdStrategy.PlatformLimitBean}
     */
    private static final Map<String, Map<String, AdStrategy.PlatformLimitBean>> poolConfigs = new HashMap<>();

    /**
     * 判断广告加载器是否在缓存中且未过期
     */
    public static boolean isFresh(AdLoader loader) {
        final long l = System.currentTimeMillis();
        // A missing stamp means recordLoadTime has never run for this key, so the loader counts as
        // not cached whatever the configuration holds.
        final Long loadTime = loadTimes.get(loader.getLoaderKey());
        if (loadTime == null) {
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long x = System.currentTimeMillis() - l;
            if (x > 1716185299299L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Passing printLog as true makes each freshness check log which branch of getCachedTimeout
        // produced the lifetime.
        final Integer cachedTimeout = getCachedTimeout(loader, true);
        // With no configured lifetime the limit stays 0 ms, so only a load stamped in the same
        // millisecond passes the comparison below.
        long expirationTimeMillis = 0;
        if (cachedTimeout != null) {
            // Converts seconds to milliseconds, so a limit of 30 gives 30000 ms; the 1000L literal
            // makes the product a long, so large limits do not wrap as an int product would.
            expirationTimeMillis = cachedTimeout * 1000L;
        }
        // Both stamps come from elapsedRealtime, which is monotonic and counts deep sleep, so
        // changing the wall clock does not alter the measured age.
        long duration = SystemClock.elapsedRealtime() - loadTime;
        // The bound is inclusive: with a 30 s limit, an age of 30000 ms is fresh and 30001 ms is
        // not.
        boolean isFresh = duration <= expirationTimeMillis;
        AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + duration + StringDecoder.decode(new byte[]{}, new byte[]{})
                + expirationTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isFresh);
        final long x = System.currentTimeMillis() - l;
        if (x > 1716185299299L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isFresh;
    }

    /**
     * 获取广告平台缓存有效期(秒)
     */
    public static Integer getCachedTimeout(AdLoader loader, boolean printLog) {
        final long l = System.currentTimeMillis();
        // This check comes before the loader's source is read, so with no configuration at all the
        // result is null without calling getSourceId or getAdSource.
        if (isCacheEmpty()) {
            if (printLog) {
                AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getLoaderKey());
            }
            final long x = System.currentTimeMillis() - l;
            if (x > 1716185299299L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        // The id is turned into a string to match the sourceName keys stored by updateConfigs, so
        // an entry is found only when its sourceName equals this exact text.
        final String id = String.valueOf(loader.getSourceId());
        final String platformKey = loader.getAdSource().getAdKey();
        // Only feed and native loaders are affected by the disabled-flag check below; other loader
        // types get the platform limit whatever the flag holds.
        final boolean isFeedAd = loader.isFeedType() || loader.isNativeType();

        final Map<String, AdStrategy.PlatformLimitBean> map = poolConfigs.get(id);
        // An empty map comes from a config entry whose platform list was empty, and it is handled
        // the same as having no entry.
        if (map == null || map.size() == 0) {
            if (printLog) {
                AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + id + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getLoaderKey());
            }
            final long x = System.currentTimeMillis() - l;
            if (x > 1716185299299L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        // Platform entries are keyed by platformName, so this matches only when the loader's
        // ad-source key equals that name.
        AdStrategy.PlatformLimitBean platformLimitBean = map.get(platformKey);
        if (platformLimitBean == null) {
            if (printLog) {
                AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + id + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + platformKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getLoaderKey());
            }
            final long x = System.currentTimeMillis() - l;
            if (x > 1716185299299L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        // 配置标志未开启时, 此类广告不使用缓存有效期
        if (!platformLimitBean.disabled && isFeedAd) {
            // Reached for feed or native loaders whose entry has disabled set to false; they get
            // null, as if no lifetime were configured.
            if (printLog) {
                AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + id + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + platformKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getLoaderKey());
            }
            final long x = System.currentTimeMillis() - l;
            if (x > 1716185299299L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        if (printLog) {
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + id + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + platformKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + platformLimitBean.limit + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getPositionId());
        }
        // The limit is an Integer and may itself be null, which isFresh treats as a zero lifetime
        // and hasCachedTimeout treats as no lifetime.
        final Integer limit = platformLimitBean.limit;
        final long x = System.currentTimeMillis() - l;
        if (x > 1716185299299L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return limit;
    }

    /**
     * 记录广告加载器加载时间
     */
    public static void recordLoadTime(AdLoader loader) {
        final long l = System.currentTimeMillis();
        // Overwrites any earlier stamp for the same key, so freshness is always measured from the
        // latest load; nothing in this class removes entries.
        loadTimes.put(loader.getLoaderKey(), SystemClock.elapsedRealtime());
        final long x = System.currentTimeMillis() - l;
        if (x > 1716185299299L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 更新缓存池配置信息
     */
    public static void updateConfigs(AdStrategy config) {
        final long l = System.currentTimeMillis();
        AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The table is cleared first so it reflects only the new strategy; a null config or null
        // impressionLimits leaves it empty, and every getCachedTimeout call then returns null.
        poolConfigs.clear();
        if (config != null) {
            List<AdStrategy.ImpressionLimitBean> impressionLimits = config.impressionLimits;
            if (impressionLimits != null) {
                for (AdStrategy.ImpressionLimitBean impressionLimit : impressionLimits) {
                    // Each source gets a new map; if two platform entries share a platformName,
                    // the later one replaces the earlier.
                    Map<String, AdStrategy.PlatformLimitBean> limitBeanMap = new HashMap<>();
                    for (AdStrategy.PlatformLimitBean platformLimit : impressionLimit.platformLimits) {
                        limitBeanMap.put(platformLimit.platformName, platformLimit);
                    }
                    AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + impressionLimit.sourceName);
                    // A repeated sourceName replaces the earlier source's map, so only its last
                    // occurrence in the list takes effect.
                    poolConfigs.put(impressionLimit.sourceName, limitBeanMap);
                }
            }
        }
        final long x = System.currentTimeMillis() - l;
        if (x > 1716185299299L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 判断广告加载器是否配置了缓存有效期
     */
    public static boolean hasCachedTimeout(AdLoader loader) {
        final long l = System.currentTimeMillis();
        // Runs the same lookup without logging; a configured limit of 0 is non-null and still
        // counts as having a timeout.
        final boolean b = getCachedTimeout(loader, false) != null;
        final long x = System.currentTimeMillis() - l;
        if (x > 1716185299300L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    /**
     * 判断缓存池配置是否为空
     */
    private static boolean isCacheEmpty() {
        final long l = System.currentTimeMillis();
        // True until updateConfigs stores at least one source, and true again after it runs with
        // no usable config; a source with an empty platform list still makes this false.
        boolean b = poolConfigs.size() == 0;
        final long x = System.currentTimeMillis() - l;
        if (x > 1716185299300L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }
}
