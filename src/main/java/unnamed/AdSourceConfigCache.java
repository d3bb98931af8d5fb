/*
 * Keeps one process-wide map of AdSourceIDConfig objects keyed by ad group id, filled from
 * AdCacheStore. init creates the single instance on its first call and replaces that instance's
 * map with a fresh load on every call; reload just calls init, and clear empties the current map
 * before reloading. getInstance throws IllegalStateException until one of init, reload or clear
 * has run. The lookup methods then read the map, falling back to an empty map or null when the map
 * is null or the id is absent.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigCache {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[] {
    });
    /**
     * 广告ID配置数据
     */
    private Map<String, AdSourceIDConfig> configs;
    /**
     * Stays null until init runs; getInstance never creates the instance itself.
     */
    private static AdSourceConfigCache sInstance;

    private AdSourceConfigCache() {
        configs = new HashMap<>();
    }

    /**
     * 初始化广告源配置内容
     */
    @Deprecated
    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        if (sInstance == null) {
            sInstance = new AdSourceConfigCache();
        }

        // The whole map is replaced rather than merged, so ids no longer in the store vanish after
        // each reload.
        sInstance.configs = AdCacheStore.loadAdSourceConfigs();
        AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[] {
        }) + sInstance.configs.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299246L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {
            }));
        }
    }

    /**
     * 清空缓存的数据，并重新加载
     */
    public static void clear() {
        long startTime = System.currentTimeMillis();
        if (sInstance != null) {
            // Skipped when no instance exists yet, in which case reload creates one; clearing
            // empties the same map object that earlier getConfigs callers may still hold.
            sInstance.configs.clear();
        }
        reload();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299246L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {
            }));
        }
    }

    /**
     * 重新刷新广告源配置内容
     */
    public static void reload() {
        long startTime = System.currentTimeMillis();
        // A null context is passed because init never reads its parameter.
        init(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299246L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {
            }));
        }
    }

    public static AdSourceConfigCache getInstance() {
        long startTime = System.currentTimeMillis();
        // Reached when none of init, reload or clear has run yet.
        if (sInstance == null) {
            IllegalStateException illegalStateException = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[] {
            }));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299246L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {
                }));
            }
            throw illegalStateException;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299246L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {
            }));
        }
        return sInstance;
    }

    /**
     * 获取广告源配置数据
     */
    public Map<String, AdSourceIDConfig> getConfigs() {
        long startTime = System.currentTimeMillis();
        // A null map yields a new empty map on each call, and it is not stored; otherwise the live
        // map is returned, so a caller's changes alter the cache.
        if (configs == null) {
            Map<String, AdSourceIDConfig> emptyMap = new HashMap<>();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299246L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {
                }));
            }
            return emptyMap;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299246L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {
            }));
        }
        return configs;
    }

    /**
     * 广告源配置数据
     */
    public AdSourceIDConfig getConfig(String adGroupId) {
        long startTime = System.currentTimeMillis();
        if (configs == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299246L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {
                }));
            }
            return null;
        } else if (!configs.containsKey(adGroupId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299246L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {
                }));
            }
            return null;
        } else {
            AdSourceIDConfig adSourceIDConfig = configs.get(adGroupId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299246L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {
                }));
            }
            return adSourceIDConfig;
        }
    }

}
