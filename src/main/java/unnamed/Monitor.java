package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告配置及广告池
 */
public class Monitor {

    /**
     * Set by setPoolConfig or updateConfig. While it is null, loadPool does nothing and every
     * position's minimum is 0.
     */
    private BottomAdPoolConfig poolConfig;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The delay before a retry reload: 30 000 ms = 30 s.
     */
    private static final int delayMillis = 30_000;
    /**
     * Added to each position's minimum cache count when updateConfig raises maxAttempts.
     */
    private static final int baseCacheCount = 2;
    public static final int retryLimit = 2;

    private boolean loading = false;
    /**
     * Counts retries since the last reset; it goes back to 0 when the limit is reached or every
     * position is full.
     */
    private final AtomicInteger attemptCount = new AtomicInteger(0);
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Holds only the types of success entries; checkAllPositions looks at these alone.
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    /**
     * Only ever raised, by updateConfig; it never goes back down to retryLimit.
     */
    private int maxAttempts = retryLimit;
    /**
     * Loads in flight per position, keyed by the position type as text. It rises before a load
     * starts and falls when the load succeeds or fails.
     */
    private final Map<String, Integer> cacheCounts = new HashMap<>();
    /**
     * True while a list of pool items is being walked; loadPool will not start another walk
     * meanwhile.
     */
    private final AtomicBoolean ready = new AtomicBoolean(false);

    private static final Monitor INSTANCE = new Monitor();

    private Monitor() {
    }


    /**
     * Runs when the delayed reload is due. loading must be cleared before loadAdPool, because
     * loadPool returns early while it is set.
     */
    private void completeLoad() {
        long start = System.currentTimeMillis();
        loading = false;
        AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAdPool();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299307L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isReady() {
        long start = System.currentTimeMillis();
        boolean get = ready.get();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299306L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return get;
    }

    /**
     * Sets loading so loadPool calls made before the reload are skipped; completeLoad then runs on
     * the main thread after the delay. The log shows the delay in seconds, e.g. 30 000 / 1000 =
     * 30.
     */
    private void scheduleLoad(long delayMillis) {
        long start = System.currentTimeMillis();
        loading = true;
        HandlerUtils.postMainDelayed(this::completeLoad, delayMillis);
        AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMillis / 1000L
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299306L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the head of the list, so callers must pass a non-empty list. Items go one at a time:
     * the next starts only from this load's callbacks, or at once when this one is skipped.
     */
    private void loadFirstItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> configItems) {
        long start = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem configItem = configItems.get(0);
        final int positionId = configItem.getAdPositionType();
        final String poolId = configItem.getAdPoolId();
        AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        final String position = String.valueOf(positionId);
        boolean needsLoad = needsLoad(positionId);
        // Loads only when the cache is below the minimum and the loads already running don't cover
        // the gap. Example: minimum 2, 1 cached, 2 in flight, so the item is skipped.
        if (needsLoad && !isCacheSufficient(position, positionId)) {
            // Counted before the load starts, so anyone checking meanwhile sees it as in flight.
            incrementCount(position);
            Placement placement = new Placement(poolId);
            new AdLoadController(SdkFacade.getApplication(), placement, new AdRequestState(), new AdListener2() {
                @Override
                public void onAdLoaded() {
                    long start = System.currentTimeMillis();
                    super.onAdLoaded();
                    // Success and failure both release the count and go on with the rest of the
                    // list, so one failing position does not stop the walk.
                    Monitor.releaseCount(Monitor.this, position);
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                    Monitor.dispatchItems(Monitor.this, configItems);
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1716185299306L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    long start = System.currentTimeMillis();
                    super.onAdFailed(errorMsg);
                    Monitor.releaseCount(Monitor.this, position);
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                    Monitor.dispatchItems(Monitor.this, configItems);
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1716185299306L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).setAdListener(new BottomAdItemHolder(configItem));
            // Dropped from the shared list so the callbacks continue with the next item.
            configItems.remove(configItem);
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        } else {
            String reason = null;
            if (!needsLoad) {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            // A skipped item is dropped and the walk goes on at once by recursion, one stack frame
            // per skipped item.
            configItems.remove(configItem);
            handlePoolItems(configItems);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299307L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty or null list ends the walk: ready is cleared and checkAllPositions decides whether
     * to retry.
     */
    private void handlePoolItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> configItems) {
        long start = System.currentTimeMillis();
        if (configItems != null && !configItems.isEmpty()) {
            ready.set(true);
            loadFirstItem(configItems);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299307L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ready.set(false);
        AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        checkAllPositions();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299307L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success entries come first, then error entries, each in config order. A LinkedList suits
     * this, since items are taken off the front. An error entry whose type has no success entry
     * gets a minimum of 0, so it is always skipped.
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectItems(BottomAdPoolConfig poolConfigs) {
        long start = System.currentTimeMillis();
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> configItems = poolConfigs.poolConfigs;
        if (configItems != null && !configItems.isEmpty()) {
            items.addAll(configItems);
        }
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPoolConfigs = poolConfigs.errorPoolConfigs;
        if (errorPoolConfigs != null && !errorPoolConfigs.isEmpty()) {
            items.addAll(errorPoolConfigs);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299306L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Example with maxAttempts 2: the first call reaches 1 and schedules a reload in 30 s; the
     * next reaches 2, gives up and resets to 0.
     */
    private void scheduleRetry() {
        long start = System.currentTimeMillis();
        int newAttempt = attemptCount.incrementAndGet();
        if (newAttempt >= maxAttempts) {
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxAttempts
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            attemptCount.set(0);
        } else {
            scheduleLoad(delayMillis);
            AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + newAttempt
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxAttempts);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299306L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void dispatchItems(Monitor instance, List<BottomAdPoolConfig.BottomAdPoolConfigItem> configItems) {
        long start = System.currentTimeMillis();
        instance.handlePoolItems(configItems);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299307L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The result is used as the number of cached ads for the position.
     */
    private int getAdCount(int index) {
        long start = System.currentTimeMillis();
        int count = AdLoaderCache.obtainLoaderSet().getPriority(String.valueOf(index), false);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299307L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * A position with no entry counts as 0 loads in flight.
     */
    private boolean isCacheSufficient(String key, int adPositionType) {
        long start = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            int current = 0;
            Integer i = cacheCounts.get(key);
            if (i != null) {
                current = i;
            }
            int required = getMinCacheCount(adPositionType);
            return current >= required;
        } finally {
            cacheLock.readLock().unlock();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299307L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void decrementCount(String key) {
        long start = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            int current = cacheCounts.get(key);
            int newValue = Math.max(0, current - 1); // 确保不会为负
            cacheCounts.put(key, newValue);
        } finally {
            cacheLock.writeLock().unlock();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299307L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private boolean checkHighEcpmConfig() {
        long start = System.currentTimeMillis();
        HighEcpmPositionConfigBean highEcpmConfig = AdCacheStore.loadHighEcpmConfig();
        boolean expired = AdPreloadManager.getManager().isExpired(highEcpmConfig);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299306L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * Rebuilt from scratch on each call, and error entries are left out.
     */
    private void updatePositionTypes(BottomAdPoolConfig newPoolConfig) {
        long start = System.currentTimeMillis();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> configItems = newPoolConfig.poolConfigs;
        positionTypes.clear();
        if (configItems != null) {
            for (PositionConfigBean configBean : configItems) {
                int positionType = configBean.getAdPositionType();
                positionTypes.add(positionType);
                AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299306L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isLoading() {
        long start = System.currentTimeMillis();
        boolean loading = this.loading;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299306L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loading;
    }

    /**
     * Compares cached ads, not loads in flight, against the minimum; a minimum of 0 never needs a
     * load.
     */
    private boolean needsLoad(int index) {
        long start = System.currentTimeMillis();
        int count = getAdCount(index);
        int minCount = getMinCacheCount(index);
        boolean b = count < minCount;
        AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + index
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + count
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + b);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299307L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    private void incrementCount(String key) {
        long start = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            Integer i = cacheCounts.get(key);
            int newValue = (i != null) ? i + 1 : 1;
            cacheCounts.put(key, newValue);
        } finally {
            cacheLock.writeLock().unlock();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299307L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Success entries are searched first and the first match wins. A type found only among error
     * entries, or not at all, gets 0.
     */
    private int getMinCacheCount(int positionType) {
        long start = System.currentTimeMillis();
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem configItem : poolConfig.poolConfigs) {
                if (positionType == configItem.getAdPositionType()) {
                    int minCacheAdCount = configItem.minCacheAdCount;
                    AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCacheAdCount);
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1716185299307L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return minCacheAdCount;
                }
            }
        }
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem error : poolConfig.errorPoolConfigs) {
                if (positionType == error.getAdPositionType()) {
                    AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getAdPoolId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.errorMsg
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1716185299307L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 0;
                }
            }
        }
        AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299307L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public static void releaseCount(Monitor instance, String position) {
        long start = System.currentTimeMillis();
        instance.decrementCount(position);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299307L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The single shared instance, created with the class.
     */
    public static Monitor getInstance() {
        long start = System.currentTimeMillis();
        Monitor poolManager = INSTANCE;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299306L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return poolManager;
    }

    /**
     * Every position is checked without stopping at the first, so each one's numbers are logged.
     * If any position is still short, a retry is scheduled; otherwise the attempt count is reset.
     */
    private void checkAllPositions() {
        long start = System.currentTimeMillis();
        AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean needRetry = false;
        for (int positionType : positionTypes) {
            if (needsLoad(positionType)) {
                needRetry = true;
            }
        }
        if (needRetry) {
            scheduleRetry();
        } else {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attemptCount.set(0);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299306L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAdPool() {
        long start = System.currentTimeMillis();
        // When the stored high-eCPM config is expired, a fresh one is fetched first; the pool
        // loads whether that fetch succeeds or fails.
        if (checkHighEcpmConfig()) {
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloadManager.getManager().fetchConfigAsync(new ResultCallback3<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(Object result) {
                    long start = System.currentTimeMillis();
                    loadPool();
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1716185299305L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String error) {
                    long start = System.currentTimeMillis();
                    loadPool();
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1716185299305L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            loadPool();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299306L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void updateConfig(HighEcpmPositionConfigBean config) {
        long start = System.currentTimeMillis();
        // A null config is ignored and the current pool config is kept.
        if (config == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299306L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        poolConfig = new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);
        AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        updatePositionTypes(poolConfig);
        // Example: minimums 1 and 3 give 3 and 5 attempts, so maxAttempts becomes max(2, 3, 5) =
        // 5.
        for (int positionType : positionTypes) {
            int minCount = getMinCacheCount(positionType);
            int requiredAttempts = minCount + baseCacheCount;
            maxAttempts = Math.max(maxAttempts, requiredAttempts);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299306L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers true (load) when there is no strategy, no pool list or no config bean. Only the
     * first entry with the same position type decides: an empty or null blocked list allows every
     * scene; otherwise the scene must not be among the blocked keys. A type with no entry is
     * allowed.
     */
    public boolean shouldLoadAd(String scene, PositionConfigBean configBean) {
        long start = System.currentTimeMillis();
        AdStrategy adStrategy = AdCacheStore.loadAdConfig();
        if (configBean == null || adStrategy == null || adStrategy.poolConfigList == null || adStrategy.poolConfigList.size() == 0) {
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299306L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        if (SdkFacade.isDebugMode()) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdStrategy.PoolConfigBean bean : adStrategy.poolConfigList) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(bean.positionType);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (bean.blockedKeys != null) {
                    for (String blockedKey : bean.blockedKeys) {
                        builder.append(blockedKey).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLog.debugSplit(TAG, builder.toString());
        }
        int positionType = configBean.getAdPositionType();
        for (AdStrategy.PoolConfigBean bean : adStrategy.poolConfigList) {
            if (positionType == bean.positionType) {
                if (bean.blockedKeys == null || bean.blockedKeys.isEmpty()) {
                    AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1716185299307L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }

                boolean shouldLoad = !bean.blockedKeys.contains(scene);
                AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldLoad);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1716185299307L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return shouldLoad;
            }
        }
        AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299307L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void loadPool() {
        long start = System.currentTimeMillis();
        // The guards run in this order: no config, a walk already running, a reload already
        // scheduled. Any of them ends the call with only a log line.
        if (poolConfig == null) {
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299306L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isReady()) {
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299306L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isLoading()) {
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299306L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<BottomAdPoolConfig.BottomAdPoolConfigItem> configItems = collectItems(poolConfig);
        // When both lists are empty, nothing is loaded and no retry is scheduled.
        if (!configItems.isEmpty()) {
            handlePoolItems(configItems);
        } else {
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299306L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike updateConfig, this leaves maxAttempts as it is; a null config is ignored.
     */
    public void setPoolConfig(BottomAdPoolConfig config) {
        long start = System.currentTimeMillis();
        if (config == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716185299306L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.poolConfig = config;
        AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        updatePositionTypes(config);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716185299306L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
