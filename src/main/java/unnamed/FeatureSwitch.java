/*
 * Holds the process-wide ad switch state: a product-to-position id mapping plus values taken from
 * a remote ad strategy config. Position mappings first come into localPosMap, from a persisted map
 * or a bundled asset file. A later remote fetch fills remotePosMap, which lookups prefer once it
 * is non-empty; one read-write lock guards both maps on most paths. Strategy config arrives
 * through loadConfig or fetchConfig, and applyConfig copies its sampling, allow list, pricing, bid
 * type and position type values into fields the getters read. A second request path,
 * requestConfig, is gated by the loading flag and rescheduled through lastFetchTime, which
 * isSampled checks on every call.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * Reached only through getInstance, since the constructor is private; all state lives on this one
 * instance except pendingKeys, which is static.
 */
public class FeatureSwitch {

    // ------------------------------------------------------------------------------
    // Singleton access
    // ------------------------------------------------------------------------------
    public static class SingletonHolder {
        /**
         * Built when SingletonHolder is first initialized; the JVM runs class initialization once
         * under its own lock, so the instance is created lazily without explicit locking here.
         */
        private static final FeatureSwitch INSTANCE = new FeatureSwitch();

        private SingletonHolder() {
        }

        public static FeatureSwitch getInstance() {
            long startTime = System.currentTimeMillis();
            FeatureSwitch instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299337L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Delegates to the holder, so both getInstance methods return the same object.
     */
    public static FeatureSwitch getInstance() {
        long startTime = System.currentTimeMillis();
        FeatureSwitch instance = FeatureSwitch.SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299338L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Private so that only SingletonHolder creates the instance.
     */
    private FeatureSwitch() {

    }

    // ------------------------------------------------------------------------------
    // Config caches
    // ------------------------------------------------------------------------------
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();

    /**
     * Mapping from the remote fetch; once it has any entry, hasPosition and getPositionId use it
     * and ignore localPosMap. Written only inside fetchPositions, under the write lock of
     * cacheLock.
     */
    private final Map<String, String> remotePosMap = new HashMap<>();
    /**
     * Fallback mapping filled from the persisted map or the bundled asset; fetchPositions clears
     * it when a remote mapping arrives. restorePositions copies the persisted map in without
     * taking cacheLock.
     */
    private final Map<String, String> localPosMap = new HashMap<>();

    /**
     * Set from the config's request-frequency section by applyConfig; when it is null or empty,
     * isAllowed returns false for every type.
     */
    private List<String> allowedList;
    /**
     * Boxed so that null means not loaded yet; getBidType then tries loadBidType and falls back to
     * 1.
     */
    private Integer bidType;

    /**
     * Both stay null until applyConfig parses them or a getter first reads them; the getters
     * replace null with 1.
     */
    private BigDecimal priceRatio, priceBase;

    private String configVersion;

    private boolean enabled;
    /**
     * Ids that isSampled always accepts; applyConfig replaces this list on every call, and a null
     * config makes it an empty list.
     */
    public List<String> sampledIds;
    /**
     * Percentage threshold compared with a random draw from 0 to 98 in isSampled; applyConfig
     * restores 100 when the config gives no rate or is null.
     */
    public int sampleRate = 100;
    /**
     * Overwritten by every non-null config; getRetryCount maps values below 1 back to 3.
     */
    public int retryCount = 3;

    /**
     * Position type beans keyed by id and merged in by applyConfig; this class adds or replaces
     * entries but never removes them.
     */
    private final Map<Integer, AdStrategy.PositionAdTypeBean> itemsById = new HashMap<>();
    /**
     * Set only by enableForceUpdate and never cleared here, so once set, isForceUpdate stays true
     * for the life of the process.
     */
    private boolean forceUpdate;
    /**
     * Both hold SystemClock.elapsedRealtime values, with -1 meaning never set. lastRefreshTime
     * tracks configs applied through loadConfig or fetchConfig, and 0 marks a failed fetchConfig.
     * lastFetchTime tracks the requestConfig path, and 0 marks a failed request, which
     * refreshIfStale treats as due at once.
     */
    private long lastFetchTime = -1, lastRefreshTime = -1;

    /**
     * Static set of from values that triggerRequest has already accepted; this class only ever
     * adds to it.
     */
    private static final Set<String> pendingKeys = new HashSet<>();
    /**
     * Set by init when auto-load is on but the SDK is not initializing, or is at its retry limit;
     * runPendingLoad consumes it.
     */
    private boolean pendingLoad = false;
    /**
     * True while a requestConfig fetch is outstanding; both fetch callbacks clear it.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    private final AtomicBoolean initializing = new AtomicBoolean(false);

    /** 远程拉取间隔：12 小时 */
    private static final long REFRESH_INTERVAL_MS = 12 * 60 * 60 * 1000L;
    private static final long REFRESH_TIMEOUT_MS  = 5 * 60 * 1000L;

    // ------------------------------------------------------------------------------
    // Public APIs
    // ------------------------------------------------------------------------------
    public void init() {
        long startTime = System.currentTimeMillis();
        // Reloads the ad source config cache first; restorePositions then fills localPosMap so
        // that lookups have a mapping before any remote fetch finishes.
        AdSourceConfigCache.reload();
        restorePositions(); // 从本地缓存恢复
        // With auto-load on, the remote mapping fetch either runs 3000 ms later on the main
        // thread, when the SDK is initializing and not at its retry limit, or is deferred by
        // setting pendingLoad until runPendingLoad is called.
        if (SdkFacade.getConfig().isAutoLoad()) {
            boolean isInit = SdkFacade.isInitializing() && !SdkFacade.getConfig().isMaxRetries();
            if (isInit) {
                HandlerUtils.postMainDelayed(this::fetchPositions, 3000L);
            } else {
                pendingLoad = true;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299338L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /** 本地缓存未命中，则从 assets 中读取广告位映射 */
    private void restorePositions() {
        long startTime = System.currentTimeMillis();
        // A non-empty persisted map wins, and the asset file is not read; a null or empty map
        // falls through to the background asset load.
        Map<String, String> cached = AdCacheStore.getCustomMap();
        if (cached != null && !cached.isEmpty()) {
            localPosMap.putAll(cached);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299338L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Returns before the asset parse finishes, so lookups made right after init may still see
        // an empty localPosMap.
        TaskExecutor2.execute(() -> loadAssetPositions());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299338L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on TaskExecutor2 from restorePositions; it reads a bundled asset named by one fixed
     * string and parses it as a list of mapping beans.
     */
    private void loadAssetPositions() {
        long startTime = System.currentTimeMillis();
        // A null asset string skips all work. A parse failure is printed and leaves list null, so
        // localPosMap is not changed.
        String json = ResourceUtils.readAssets2String(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if (json != null) {
            List<AdProdID2PosAdIDBean> list = null;
            try {
                list = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list != null) {
                try {
                    // Takes the write lock because this runs on a worker thread while lookups may
                    // read the maps; when product ids repeat, the last bean in the list wins.
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean bean = list.get(i);
                        localPosMap.put(bean.productID, bean.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299339L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the remote mapping and times the request with uptimeMillis; the callbacks report
     * the stat through AdTrace, with result 0 for a non-empty list and -1 on failure.
     */
    private void fetchPositions() {
        long startTime = System.currentTimeMillis();
        PositionFetchStat stat = new PositionFetchStat();
        stat.setStartTime(SystemClock.uptimeMillis());
        PositionMappingApi.getInstance(SdkFacade.getApplication()).requestPositions(new RequestCallback() {
            public void handlePositions(List<AdProdID2PosAdIDBean> list) {
                long callbackStart = System.currentTimeMillis();
                // An empty list returns early: no stat is reported and both maps stay as they are.
                if (list.isEmpty()) {
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1716185299337L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                stat.setEndTime(SystemClock.uptimeMillis());
                stat.setResult(0);
                AdTrace.reportFetch(stat);
                try {
                    cacheLock.writeLock().lock();
                    // Entries are merged, not replaced, so ids from an earlier fetch stay in
                    // remotePosMap.
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean bean = list.get(i);
                        remotePosMap.put(bean.productID, bean.positionId);
                    }
                    // 远程映射可用时替换本地映射并持久化
                    if (!remotePosMap.isEmpty()) {
                        localPosMap.clear();
                        AdCacheStore.saveCustomMap(remotePosMap);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1716185299337L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                long callbackStart = System.currentTimeMillis();
                stat.setResult(-1);
                stat.setEndTime(SystemClock.uptimeMillis());
                AdTrace.reportFetch(stat);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1716185299337L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long callbackStart = System.currentTimeMillis();
                // The callback delivers a raw Object, which is cast to a list of
                // AdProdID2PosAdIDBean.
                handlePositions((List) o);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1716185299337L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299338L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /** 返回竞价类型（默认 1） */
    public int getBidType() {
        long startTime = System.currentTimeMillis();
        // Loads lazily on the first call; if the ad source config still has no entry, 1 is
        // returned and the next call tries again.
        if (bidType == null) {
            loadBidType();
        }
        if (bidType == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299338L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        int type = bidType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299338L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /** 是否存在该广告源对应的转发位 */
    public boolean hasPosition(String sourceId) {
        long startTime = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            // Example: with remote {a→p1} and local {a→p0, b→p2}, the remote map is chosen, so
            // hasPosition(b) is false even though the local map holds b.
            Map<String, String> base = localPosMap;
            // 远程优先
            if (remotePosMap != null && !remotePosMap.isEmpty()) {
                base = remotePosMap;
            }
            if (base == null) {
                return false;
            }
            return base.containsKey(sourceId);
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299338L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /** 根据广告源 id 获取业务位；不存在时原样返回 sourceId */
    public String getPositionId(String sourceId) {
        long startTime = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> base = localPosMap;
            if (remotePosMap != null && !remotePosMap.isEmpty()) {
                base = remotePosMap;
            }
            // Falls through to returning sourceId when the key is absent or maps to null or empty
            // text; for example, getPositionId(x) with no entry for x returns x. The early return
            // still runs the finally block that releases the read lock.
            if (base != null && base.containsKey(sourceId)) {
                String res = base.get(sourceId);
                if (!TextUtils.isEmpty(res)) {
                    return res;
                }
            }
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299338L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return sourceId;
    }

    /** 类型是否允许 */
    public boolean isAllowed(String adType) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(adType)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299339L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Only a non-empty allow list can admit a type; a null or empty list rejects every type,
        // just as an empty adType is rejected.
        if (allowedList != null && allowedList.size() > 0) {
            boolean res = allowedList.contains(adType);
            AppLog.debugSplit(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + adType
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}) + res);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299339L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return res;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299339L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /** 获取当前配置版本号 */
    public String getConfigVersion() {
        long startTime = System.currentTimeMillis();
        String version = configVersion;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299338L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    /** 当前仅占位 */
    public void placeholder() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299339L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /** 定价换算比值 */
    public BigDecimal getPriceRatio() {
        long startTime = System.currentTimeMillis();
        // Stores the default of 1, so later reads skip this check until applyConfig parses a new
        // value.
        if (priceRatio == null) priceRatio = BigDecimal.valueOf(1L);
        BigDecimal ratio = priceRatio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299338L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ratio;
    }

    /** 定价基准值 */
    public BigDecimal getPriceBase() {
        long startTime = System.currentTimeMillis();
        if (priceBase == null) priceBase = BigDecimal.valueOf(1L);
        BigDecimal base = priceBase;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299338L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return base;
    }

    /** 获取价格配置 */
    public AdStrategy.PriceFloor getSwitchConfig() {
        long startTime = System.currentTimeMillis();
        // Loads the config through AdCacheStore on each call instead of using fields set by
        // applyConfig; a missing config gives null.
        AdStrategy config = AdCacheStore.loadAdConfig();
        AdStrategy.PriceFloor priceFloor = config != null ? config.priceFloor : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299339L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return priceFloor;
    }

    /** 远程开关 */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299339L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 配置侧透出的描述信息 */
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        AdStrategy config = AdCacheStore.loadAdConfig();
        // Gives an empty string when AdCacheStore has no config; otherwise the field is returned
        // as stored.
        String description = (config != null ? config.description : "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299339L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /** 配置侧透出的消息 */
    public String getConfigMessage() {
        long startTime = System.currentTimeMillis();
        AdStrategy config = AdCacheStore.loadAdConfig();
        String message = (config != null ? config.configMessage : "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299339L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    /** 配置中的开关状态 */
    public static boolean isEnabledInConfig() {
        long startTime = System.currentTimeMillis();
        boolean switchOn = false;
        AdStrategy config = AdCacheStore.loadAdConfig();
        // False when either the config or its request-frequency section is missing.
        if (config != null && config.reqFreqBean != null) {
            switchOn = config.reqFreqBean.switchOn;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299338L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return switchOn;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299338L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return switchOn;
    }

    /** 是否开启预加载 */
    public boolean isPreload() {
        long startTime = System.currentTimeMillis();
        AdStrategy config = AdCacheStore.loadAdConfig();
        if (config != null && config.reqFreqBean != null) {
            boolean preload = config.reqFreqBean.preload;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299338L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return preload;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299338L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /** 竞价底价 */
    public static Double getBidFloor() {
        long startTime = System.currentTimeMillis();
        // Stays null when the config or its request-frequency section is missing; otherwise the
        // boxed field is returned as stored.
        Double bidFloorVal = null;
        AdStrategy config = AdCacheStore.loadAdConfig();
        if (config != null && config.reqFreqBean != null) {
            bidFloorVal = config.reqFreqBean.bidFloor;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299338L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return bidFloorVal;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299338L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return bidFloorVal;
    }

    /** 按 id 获取广告位类型配置，未配置时返回默认值 */
    public AdStrategy.PositionAdTypeBean getPositionAdType(int id) {
        long startTime = System.currentTimeMillis();
        // Ids come from the positionTypes of applied configs; an unknown id gets a newly created
        // default bean, which is not stored in itemsById.
        if (itemsById.containsKey(id)) {
            AdStrategy.PositionAdTypeBean bean = itemsById.get(id);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299338L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return bean;
        }
        AdStrategy.PositionAdTypeBean bean = ((AdStrategy.PositionAdTypeBean) null).createDefault();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299338L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return bean;
    }

    /** 是否命中采样：白名单直接命中，否则按采样率随机 */
    public boolean isSampled(String id) {
        long startTime = System.currentTimeMillis();
        // Starts a config fetch only when lastRefreshTime is at least 0 and more than 43,200,000
        // ms (12 hours) have passed since it was set, so the initial -1 never triggers one. After
        // a failed fetch the value is 0, so this check fires once device uptime passes 12 hours.
        if (lastRefreshTime >= 0L && SystemClock.elapsedRealtime() - lastRefreshTime > REFRESH_INTERVAL_MS) {
            fetchConfig();
        }
        // Checks the separate requestConfig path on every call as well.
        refreshIfStale();
        List<String> ids = this.sampledIds;
        // Listed ids are sampled whatever sampleRate is.
        if (ids != null && ids.contains(id)) {
            AppLog.debugSplit(AdTrace.TAG, id + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299338L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // nextInt(99) yields 0 to 98, so a rate of 100 admits every id and 0 admits none; a rate
        // of 50 admits draws 0 to 49, which is 50 out of 99.
        int nextInt = new Random().nextInt(99);
        System.out.println(nextInt);
        AppLog.debugSplit(AdTrace.TAG, id + StringCipher.decrypt(new byte[]{}, new byte[]{}) + sampleRate);
        if (nextInt < sampleRate) {
            AppLog.debugSplit(AdTrace.TAG, id + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299338L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AppLog.debugSplit(AdTrace.TAG, id + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299338L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /** 重试次数，小于 1 时返回 3 */
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        int count = this.retryCount;
        // Example: a config with retryCount 0 leaves the field at 0, and this method returns 3.
        if (count < 1) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299339L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299339L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public void enableForceUpdate() {
        long startTime = System.currentTimeMillis();
        forceUpdate = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299339L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /** 本地强制标记优先，否则取配置中的值 */
    public boolean isForceUpdate() {
        long startTime = System.currentTimeMillis();
        // The local flag takes priority over the config. Otherwise the config's forceUpdate is
        // used, and the result is false when the config or its section is absent.
        if (forceUpdate) {
            AppLog.info(AdTrace.TAG, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299338L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdStrategy config = AdCacheStore.loadAdConfig();
        if (config != null) {
            AdStrategy.ReqFreqBean reqFreq = config.reqFreqBean;
            if (reqFreq != null) {
                boolean result = reqFreq.forceUpdate;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299338L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299338L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    // ------------------------------------------------------------------------------
    // Refresh & Requests
    // ------------------------------------------------------------------------------

    /**
     * 30 分钟内的本地配置直接使用，否则远程拉取
     */
    public void loadConfig() {
        long startTime = System.currentTimeMillis();
        // 初始化 flag set to true
        initializing.set(true);
        // 如果本地有缓存 且 本次初始化是 无 debug开关的状态
        AdStrategy local = AdCacheStore.loadAdConfig();
        // Debug mode skips the cache. Otherwise a stored config saved less than 1,800,000 ms (30
        // minutes) ago is applied without a request: one saved 20 minutes ago gives 1,200,000 and
        // is used, while one saved 40 minutes ago leads to a fetch.
        if (local != null && !SdkFacade.isDebugMode()) {
            long cacheTime = AdCacheStore.getConfigTime();
            // 判断缓存是否在30分钟内（30分钟=1800000毫秒）
            if (cacheTime > 0 && (System.currentTimeMillis() - cacheTime) < 1800000) {
                initializing.set(false);
                applyConfig(local);
                // Counts as a refresh for the 12-hour check in isSampled, starting that interval
                // now even though the cached config may be up to 30 minutes old.
                lastRefreshTime = SystemClock.elapsedRealtime();
                AppLog.debugSplit(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299339L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        initializing.set(false);
        // The fetch is asynchronous, so lastRefreshTime keeps its old value until a callback runs.
        fetchConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299339L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On success the config is applied, saved, timestamped, and its request-frequency values are
     * passed to RequestFrequency; on failure the stored config, which may be null, is applied
     * instead.
     */
    public void fetchConfig() {
        long startTime = System.currentTimeMillis();
        ConfigApi.getInstance(SdkFacade.getApplication()).requestConfig(new RequestCallback() {
            public void handleConfig(AdStrategy config) {
                long callbackStart = System.currentTimeMillis();
                applyConfig(config);
                // Saved after it is applied, so getters that load the stored config, such as
                // getDescription, see the new values once this callback has run.
                AdCacheStore.saveAdConfig(config);
                lastRefreshTime = SystemClock.elapsedRealtime();
                AdStrategy.ReqFreqBean reqFreq = config.reqFreqBean;
                if (reqFreq != null) {
                    RequestFrequency.apply(reqFreq.reqInterval, reqFreq.reqCount, reqFreq.reqPeriod, reqFreq.reqSwitch);
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1716185299337L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String message) {
                long callbackStart = System.currentTimeMillis();
                AdStrategy cached = AdCacheStore.loadAdConfig();
                // A null stored config makes applyConfig reset sampling to an empty id list and a
                // rate of 100.
                applyConfig(cached);
                // Setting 0 rather than -1 keeps the check in isSampled active, so a later call
                // fetches again once uptime passes 12 hours.
                lastRefreshTime = 0L;
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1716185299337L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long callbackStart = System.currentTimeMillis();
                // The cast takes the delivered object to be an AdStrategy.
                handleConfig((AdStrategy) o);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1716185299337L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299338L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void applyConfig(AdStrategy config) {
        long startTime = System.currentTimeMillis();
        if (config != null) {
            // Sampling values are replaced on every call; the allow list and enabled flag change
            // only when the request-frequency section is present, and otherwise keep their earlier
            // values.
            sampledIds = config.sampledIds;
            sampleRate = (config.sampleRate != null) ? config.sampleRate : 100;
            if (config.reqFreqBean != null) {
                allowedList = config.reqFreqBean.allowList;
                enabled = config.reqFreqBean.enabledFlag;
            }
            // If the ratio string fails to parse, neither value changes; if only the base fails,
            // the ratio has already been updated and the base keeps its previous value.
            try {
                priceRatio = new BigDecimal(config.priceRatioStr);
                this.priceBase = new BigDecimal(config.priceBaseStr);
            } catch (Exception ignored) {
            }

            // 更新广告源
            String code = config.hashedSourceId;
            configVersion = config.version;
            // A non-empty hashed source id is saved, the ad source cache is cleared, adapters are
            // registered again and bidType is reloaded; any exception there is ignored, so bidType
            // may keep its old value. configVersion is updated whether or not this runs.
            if (!TextUtils.isEmpty(code)) {
                AdCacheStore.saveHashedSourceId(code);
                AdSourceConfigCache.clear();
                try {
                    AdSourceManager.requireInstance().registerConfiguredAdapters();
                    loadBidType(); // 立即更新竞价类型
                } catch (Exception ignored) {
                }
            }

            // 更新广告位参数
            List<AdStrategy.PositionAdTypeBean> positionTypes = config.positionTypes;
            // Merged by id: a bean whose id already exists replaces the old bean, and ids missing
            // from this config remain.
            if (positionTypes != null && !positionTypes.isEmpty()) {
                for (AdStrategy.PositionAdTypeBean bean : config.positionTypes) {
                    itemsById.put(bean.id, bean);
                }
            }
            AdCachePool.updateConfigs(config);
            // Copied as is; getRetryCount handles values below 1.
            retryCount = config.retryCount;
        } else {
            // With no config, only sampling is reset; the allow list, prices, bid type, version
            // and position types keep their earlier values.
            this.sampledIds = new ArrayList<>();
            this.sampleRate = 100;
        }
        // Posted in both branches, so subscribers receive an AdStateValidator even when config is
        // null.
        EventBus.getDefault().post(new AdStateValidator(config));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299338L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void loadBidType() {
        long startTime = System.currentTimeMillis();
        // Looks up one fixed source id in AdSourceConfigCache; a missing entry leaves bidType as
        // it was, including null.
        AdSourceIDConfig sourceIDConfig = AdSourceConfigCache.getInstance()
                .getConfig(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if (sourceIDConfig != null) {
            bidType = sourceIDConfig.bidType;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299338L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void refreshIfStale() {
        long startTime = System.currentTimeMillis();
        // Due when the last request failed (0) or the last success is more than 43,200,000 ms old.
        // The initial -1 is never due, so nothing happens here until some call sets lastFetchTime.
        if (this.lastFetchTime == 0 || (this.lastFetchTime > 0 && SystemClock.elapsedRealtime() - lastFetchTime > REFRESH_INTERVAL_MS)) {
            AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
            requestConfig();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299339L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 统一入口：根据缓存/环境决定是否拉取
     */
    public void refreshIfNeeded() {
        long startTime = System.currentTimeMillis();
        // The time-window and 2-hour checks apply only when a config is ready and debug mode is
        // off; in all other cases requestConfig runs directly.
        if (AdCacheStore.isConfigReady() && !SdkFacade.isDebugMode()) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // 0:00-0:10 之间跳过拉取
            boolean manufacturerMatch = DeviceInfo.isManufacturerMatch();
            // On matching devices, any time from 00:00 to 00:10:59 skips the request; for example,
            // 00:07 skips and 00:11 requests. The skip still stamps lastFetchTime, so
            // refreshIfStale waits another 12 hours.
            if (manufacturerMatch && hour == 0 && (minute >= 0 && minute <= 10)) {
                AppLog.debugSplit(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                lastFetchTime = SystemClock.elapsedRealtime();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299339L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Last fetch time, as wall-clock milliseconds, read from MMKV, where 0 or less counts
            // as never fetched. Example: 90 minutes ago gives 5,400,000, which is below 7,200,000
            // ms, so the request is skipped; 3 hours ago leads to a request.
            long lastTime = MmkvStore.getMMKV(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                    .decodeLong(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // 2 小时内已拉取过则跳过
            if (lastTime > 0 && (System.currentTimeMillis() - lastTime) < (2 * 60 * 60 * 1000)) {
                AppLog.debugSplit(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                lastFetchTime = SystemClock.elapsedRealtime();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299339L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // requestConfig itself ignores this call while another request is in flight.
        requestConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299339L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 自动触发一次请求
     */
    public synchronized void triggerRequest(String from) {
        // Synchronized on this instance, so the checks and the pendingKeys update happen as one
        // step per caller. The method returns without requesting when from equals one fixed
        // string, when from was accepted before, when a request is in flight, or when there is no
        // network.
        long startTime = System.currentTimeMillis();
        if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(from)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299339L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Accepted keys are never removed in this class, so each distinct from value starts at
        // most one request through this method for the life of the process; a from value rejected
        // for lack of network is not recorded and can try again.
        if (pendingKeys.contains(from)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299339L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loading.get()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299339L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 网络判断
        if (!DeviceInfo.isNetworkConnected(SdkFacade.getApplication())) {
            AppLog.debugSplit(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + from
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299339L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.warn(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + from
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // Recorded before requestConfig runs, so this from value stays marked even if
        // requestConfig finds a fetch already running and does nothing.
        pendingKeys.add(from);
        requestConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299339L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void requestConfig() {
        long startTime = System.currentTimeMillis();
        // compareAndSet lets only one caller start a fetch; other callers return without waiting,
        // and the flag stays set until onFetchSuccess or onFetchError runs.
        if (loading.compareAndSet(false, true)) {
            AppLog.debugSplit(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
            StrategyManager.getInstance().fetchJsonStrategies(
                    this::onFetchSuccess, this::onFetchError
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299339L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void onFetchSuccess(EntryPair data) {
        long startTime = System.currentTimeMillis();
        if (AppLog.isEnabled()) {
            AppLog.debugSplit(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + AutoStrategyParser.serialize(data));
        }
        // Cleared before the data is saved, so a new request may start while this one is still
        // being stored.
        loading.set(false);
        // 保存最新策略数据
        AdCacheStore.syncUserStrategy(data);
        // Starts the 12-hour interval that refreshIfStale checks.
        lastFetchTime = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299339L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void onFetchError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLog.warn(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + error.getMessage());
        loading.set(false);
        // Setting 0 makes refreshIfStale request again on the next isSampled call.
        lastFetchTime = 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299339L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /** 执行待处理的预加载 */
    public void runPendingLoad() {
        long startTime = System.currentTimeMillis();
        // Runs once per deferral: the flag is cleared before posting, so a second call made before
        // the posted task runs does nothing.
        if (!pendingLoad) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299338L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        pendingLoad = false;
        HandlerUtils.postToMainThread(new Runnable() {
            @Override public void run() {
                long runStart = System.currentTimeMillis();
                // The same mapping fetch that init would schedule, but without the 3000 ms delay.
                fetchPositions();
                long elapsed = System.currentTimeMillis() - runStart;
                if (elapsed > 1716185299336L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299338L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
