/*
 * Keeps the ad caches of the high-price positions filled, using a position config that comes from
 * a remote request or from the stored copy. startPreload gets the config, puts its items in
 * configItems, and fillCacheBatch starts loads from the head of that queue; each load callback
 * then pulls the next queued item. When the queue is empty and no load is in flight, the batch
 * clears the loading flag and hands over to AdPreloadManager3.startAutoLoad. After each finished
 * load, checkLoad compares the loader count with minCacheCount and, if it is short, posts a
 * delayed retryLoad on the main thread, with a delay that grows with the attempt count for that
 * position. cachedKeys holds positions with a load in flight (under a read-write lock) and
 * loadingKeys holds positions with a retry already posted; both are used to skip duplicate work.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Pré-carrega os anúncios das posições de preço alto a partir da configuração remota,
 * verifica a cota de cache de cada posição e agenda novas tentativas com atraso
 * crescente quando o cache continua insuficiente.
 */
public final class AdPreloadManager {
    /**
     * Tag usada nos logs.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Time at which fetchConfig or fetchConfigAsync was entered; it is passed to every loader
     * through setConfig together with lastRequestTime.
     */
    private long requestStartTime;
    /**
     * Set whenever a config request finishes, whether it succeeded or failed, and also when the
     * stored config is used without a request.
     */
    private long lastRequestTime;
    /**
     * Set only after a successful remote fetch and read by isExpired. It starts at zero, so the
     * first check after the process starts always counts as expired and goes to the network.
     */
    private long lastFetchTime;
    /**
     * Work queue for the batch preload. loadPoolItem removes each item whether it loads or skips
     * it. setItems replaces the queue with the list from collectConfigItems, which is a new
     * ArrayList, so removal is supported.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configItems = new ArrayList<>();
    /**
     * Position keys with a load currently in flight. addCached marks a key after a loader is set
     * up, and removeCached clears it in both loader callbacks. isCached and hasPending read this
     * set under the read lock.
     */
    private final Set<String> cachedKeys = new HashSet<>();
    /**
     * Retry attempt number per position key. A value of zero means the next posted retry waits
     * minDuration.
     */
    private final Map<String, Integer> attemptCounts = new HashMap<>();
    /**
     * Position keys that already have a delayed retryLoad posted. Keys are added in checkLoad and
     * removed in retryLoad; checkLoad and requestAd check this set so a second retry is not posted
     * while one is waiting.
     */
    private final Set<String> loadingKeys = Collections.synchronizedSet(new HashSet<>());
    /**
     * Guards cachedKeys only; the other collections are used without it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Listeners notified after every successful load, both single-position loads and batch loads.
     */
    private final List<ItemWrapper<AdConfig9>> listeners = new ArrayList<>();
    /**
     * Indique se uma rodada de pré-carregamento está em andamento.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Stores the attempt number reached, so that the next checkLoad continues counting from it
     * instead of starting over.
     */
    private void recordCount(String posKey, int attempt) {
        attemptCounts.put(posKey, attempt);
    }

    /**
     * True while a load for this position is in flight; in that case loadAdItem and loadPoolItem
     * do not start another loader.
     */
    private boolean isCached(String cacheKey) {
        lock.readLock().lock();
        try {
            return cachedKeys.contains(cacheKey);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Agenda uma nova tentativa de carregamento, com atraso crescente, quando o cache da posição é insuficiente.
     */
    private void checkLoad(boolean reset, String positionType, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Em caso de sucesso, zera o contador de tentativas
        if (reset) {
            // A successful load restarts the back-off: with the count at zero, the next retry is
            // attempt 1 and waits minDuration.
            resetCount(positionType);
        }
        // Enough loaders are already held for the position, so no retry is scheduled.
        if (hasEnoughCache(item)) {
            AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A retry for this position is already posted; posting another would start duplicate
        // loads.
        if (loadingKeys.contains(positionType)) {
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The attempt number is the stored count plus one. After a failed retry the stored value
        // is that retry's number, so each further shortfall lengthens the delay until it reaches
        // maxDuration.
        int retryTimes = getAttemptCount(positionType);
        retryTimes = retryTimes + 1;
        int delay = calcDelayMillis(retryTimes, item);
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryTimes);
        final int finalRetryTimes = retryTimes;
        // Runs retryLoad on the main thread after the delay. The position is added to loadingKeys
        // right after posting, so requestAd and later checkLoad calls skip it until retryLoad
        // runs.
        HandlerUtils.postMainDelayed(() -> retryLoad(item, positionType, finalRetryTimes), delay);
        loadingKeys.add(positionType);
    }

    /**
     * Sets the count to zero rather than removing the key, so getAttemptCount later returns 0
     * without creating an entry.
     */
    private void resetCount(String posKey) {
        AdPreloadManager.this.attemptCounts.put(posKey, 0);
        AppLog.debugSplit(AdPreloadManager.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + posKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Marks a position as busy under the write lock, which makes later isCached calls for that key
     * return true.
     */
    private void addCached(String cacheKey) {
        lock.writeLock().lock();
        try {
            cachedKeys.add(cacheKey);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Called from every loader callback so the position can be loaded again and hasPending can
     * become false.
     */
    private void removeCached(String cacheKey) {
        lock.writeLock().lock();
        try {
            cachedKeys.remove(cacheKey);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Makes sure the key maps to a non-null count, both when the key is missing and when it maps
     * to null, so the unboxing in getAttemptCount cannot throw.
     */
    private void ensureAttemptEntry(String key) {
        if (attemptCounts.containsKey(key)) {
            if (attemptCounts.get(key) == null) {
                attemptCounts.put(key, 0);
            }
        } else {
            attemptCounts.put(key, 0);
        }
    }

    /**
     * Returns 0 for a position that has never been counted.
     */
    private int getAttemptCount(String key) {
        ensureAttemptEntry(key);
        return attemptCounts.get(key);
    }

    /**
     * Passes the list of config items to the callback. It uses the stored copy when that copy is
     * fresh and sends a remote request otherwise; if the request fails it falls back to the stored
     * copy.
     */
    private void fetchConfig(final ResultCallback3<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        requestStartTime = System.currentTimeMillis();
        // Config persisted by the last successful fetch; it may be null.
        final HighEcpmPositionConfigBean localConfig = AdCacheStore.loadHighEcpmConfig();
        //Tentar solicitar sob demanda
        if (isExpired(localConfig)) {
            PositionConfigManager.getInstance(SdkFacade.getApplication()).loadHighEcpmConfig(new ResultCallback3() {
                @Override
                public void onSuccess(Object o) {
                    HighEcpmPositionConfigBean config = (HighEcpmPositionConfigBean) o;
                    // Both timestamps are set before the callback runs, so loaders created inside
                    // it get the new request time. The new lastFetchTime also makes the next
                    // twelve hours use the stored copy.
                    AdPreloadManager.setLastFetchTime(AdPreloadManager.this, System.currentTimeMillis());
                    AdPreloadManager.setLastRequestTime(AdPreloadManager.this, System.currentTimeMillis());
                    Monitor.getInstance().updateConfig(config);
                    callback.onSuccess(AdPreloadManager.collectItems(AdPreloadManager.this, config));
                    // The new config is persisted only after the callback returns.
                    AdCacheStore.saveHighEcpmConfig(config);
                }

                @Override
                public void onError(String msg) {
                    // A failed request still updates lastRequestTime but leaves lastFetchTime
                    // unchanged, so the next call tries the network again.
                    lastRequestTime = System.currentTimeMillis();
                    ErrorInfo errorInfo = new ErrorInfo();
                    errorInfo.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                    errorInfo.message = msg;
                    EventReporter5.uploadReportBean(errorInfo);
                    // A stale stored config is used rather than failing; callback.onError is
                    // reached only when there is no stored copy at all.
                    if (localConfig != null) {
                        Monitor.getInstance().updateConfig(localConfig);
                        callback.onSuccess(AdPreloadManager.collectItems(AdPreloadManager.this, localConfig));
                    } else {
                        callback.onError(msg);
                    }
                }
            });
        } else {
            // No request is made here, so only lastRequestTime changes.
            lastRequestTime = System.currentTimeMillis();
            Monitor.getInstance().updateConfig(localConfig);
            callback.onSuccess(collectConfigItems(localConfig));
        }
    }

    /**
     * Builds a new list with the success pool items first, then the error pool items. Null or
     * empty lists are skipped, and a config with neither list gives an empty list. For example,
     * two pool items and one error item give [p1, p2, e1].
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectConfigItems(HighEcpmPositionConfigBean config) {
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> originList = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        if (poolConfigs != null && !poolConfigs.isEmpty()) {
            originList.addAll(poolConfigs);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorPoolConfigs = config.errorPoolConfigs;
        if (errorPoolConfigs != null && !errorPoolConfigs.isEmpty()) {
            originList.addAll(errorPoolConfigs);
        }
        return originList;
    }

    /**
     * Counts the loaders held for the position key (countLoaders with true) and compares that
     * count with minCacheCount. For example, minCacheCount 2 with one loader gives false, and with
     * two loaders gives true; a minCacheCount of zero or less is met by any non-negative count.
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        String positionKey = String.valueOf(item.getAdPositionType());
        int adLoaderSize = AdLoaderCache.obtainLoaderStore().countLoaders(positionKey, true);
        int cacheCount = adLoaderSize;
        boolean result = cacheCount >= item.minCacheCount;
        AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);
        return result;
    }

    /**
     * Atraso linear entre minDuration e maxDuration conforme a tentativa, em milissegundos.
     */
    public static int calcDelayMillis(int retryTime, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // The number of intervals between minDuration and maxDuration is stepCount minus one, with
        // a floor of 1, so a stepCount of 0 or 1 does not cause a division by zero.
        int stepCount = Math.max(1, item.stepCount - 1);
        int range = item.maxDuration - item.minDuration;
        // Integer division truncates: a range of 10 over 3 intervals gives 3 seconds per step.
        int stepDelay = range / stepCount;
        // Example: minDuration 5, maxDuration 65 and stepCount 4 give 3 intervals of 20 s, so
        // attempts 1 to 4 wait 5, 25, 45 and 65 s.
        int delaySeconds = item.minDuration + (retryTime - 1) * stepDelay;
        // Later attempts are capped: attempt 5 would wait 85 s and is reduced to 65 s.
        int finalDelaySeconds = Math.min(delaySeconds, item.maxDuration);
        AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + stepDelay + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalDelaySeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Durations are configured in seconds, but the delayed post takes milliseconds, so 65
        // becomes 65000.
        return finalDelaySeconds * 1000;
    }

    /**
     * Runs on the main thread when a retry posted by checkLoad fires.
     */
    private void retryLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String positionType, int retryTimes) {
        AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cache is checked again because loaders may have been added to it during the delay.
        if (hasEnoughCache(item)) {
            AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            //Cache suficiente: zera as tentativas e aguarde a próxima condição de acionamento.
            resetCount(positionType);
            // Clearing loadingKeys lets the next checkLoad or requestAd act on this position
            // again.
            loadingKeys.remove(positionType);
            return;
        }
        //Ajustar a politica de tempo de novas tentativas e salvar o status
        recordCount(positionType, retryTimes);
        // The position is removed from loadingKeys before loadPosition, so the checkLoad that runs
        // in the new load's callback can post the next retry.
        loadingKeys.remove(positionType);
        //Execução de novas tentativas
        loadPosition(positionType);
    }

    /**
     * Carrega uma única posição sob demanda.
     */
    private void loadAdItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final String positionType = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        final Placement placement = new Placement(poolId);
        // A load for this position is already in flight, so nothing is started and this call
        // produces no callback.
        if (isCached(positionType)) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        } else {
            // Unlike loadPoolItem, this passes no AdRequestState and leaves the queue alone, so
            // its callbacks do not pull the next batch item.
            final AdLoadController loader = new AdLoadController(SdkFacade.getApplication(), placement, null);
            loader.initLoader(new AdListener2() {
                @Override
                public void onAdLoaded() {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    // Libera a posição
                    AdPreloadManager.clearCached(AdPreloadManager.this, positionType);
                    // Notifica os ouvintes
                    AdPreloadManager.dispatchEvent(AdPreloadManager.this, loader.getAdInfo2(), item.getAdPositionType());
                    // Verifica o cache e agenda nova tentativa se necessário
                    AdPreloadManager.handleLoadResult(AdPreloadManager.this, true, positionType, item);
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    // Libera a posição
                    AdPreloadManager.clearCached(AdPreloadManager.this, positionType);
                    // Verifica o cache e agenda nova tentativa se necessário
                    AdPreloadManager.handleLoadResult(AdPreloadManager.this, false, positionType, item);
                }
            });
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            // The loader receives the config item and both timestamps from the latest config
            // fetch.
            loader.setConfig(item, requestStartTime, lastRequestTime);
            // The position is marked busy here; both callbacks above clear the mark again.
            addCached(positionType);
        }
    }

    /**
     * Batch version of loadAdItem. Besides loading, it removes the item from configItems, and its
     * callbacks call loadNextItem, so the queue moves forward by one item each time a load
     * finishes.
     */
    private void loadPoolItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final String positionType = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        // The position is busy: the item is dropped from the queue and the next item is tried at
        // once, so a skipped item still moves the batch forward.
        if (isCached(positionType)) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            configItems.remove(item);
            loadNextItem();
        } else {
            final Placement placement = new Placement(poolId);
            // Each batch loader gets its own new AdRequestState.
            final AdLoadController loader = new AdLoadController(SdkFacade.getApplication(), placement, new AdRequestState());
            loader.initLoader(new AdListener2() {
                @Override
                public void onAdLoaded() {
                    // clearCached runs before triggerLoadNext so that, when the queue is empty,
                    // hasPending already sees this position as finished.
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    // Libera a posição
                    AdPreloadManager.clearCached(AdPreloadManager.this, positionType);
                    // Iniciar o próximo
                    AdPreloadManager.triggerLoadNext(AdPreloadManager.this);
                    // Notifica os ouvintes
                    AdPreloadManager.dispatchEvent(AdPreloadManager.this, loader.getAdInfo2(), item.getAdPositionType());
                    //Aguarde o próximo loop de detecção
                    AdPreloadManager.handleLoadResult(AdPreloadManager.this, true, positionType, item);
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    // Libera a posição
                    AdPreloadManager.clearCached(AdPreloadManager.this, positionType);
                    // Acionar próximo loop
                    AdPreloadManager.triggerLoadNext(AdPreloadManager.this);
                    // After a failure, checkLoad runs only when the item has at least one ad
                    // config or bid config; an item with neither gets no retry.
                    ArrayList<PositionConfigBean.PositionConfigItem> adConfigs = item.getAdConfig();
                    ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                    // && binds tighter than ||, so this reads as (ad configs non-empty) or (bid
                    // configs non-empty).
                    boolean isNeedCheckLoad = adConfigs != null && !adConfigs.isEmpty() || bidConfigs != null && !bidConfigs.isEmpty();
                    if (isNeedCheckLoad) {
                        //Aguarde o próximo loop de detecção
                        AdPreloadManager.handleLoadResult(AdPreloadManager.this, false, positionType, item);
                    }
                }
            });
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            // The scene is a fixed prefix followed by the pool id.
            loader.setScene(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            loader.setConfig(item, requestStartTime, lastRequestTime);
            // The item is removed from the queue before the position is marked busy; loadNextItem
            // and fillCacheBatch rely on get(0) being the next item not yet started.
            configItems.remove(item);
            addCached(positionType);
        }
    }

    /**
     * Called after each batch load finishes and after each skipped item.
     */
    private void loadNextItem() {
        if (!configItems.isEmpty()) {
            //Sempre solicite o primeiro item, aguarde o retorno de chamada e solicite o próximo deles novamente.
            final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem itemConfig = configItems.get(0);
            loadPoolItem(itemConfig);
        } else {
            // The queue is empty, but the batch ends only when no load is still in flight, so the
            // callback of the last running load is the one that clears the flag and starts
            // auto-load.
            boolean emptyPending = !hasPending();
            if (emptyPending) {
                AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // compareAndSet from true to false does nothing if the flag is already false.
                loading.compareAndSet(true, false);
                AdPreloadManager3.getInstance().startAutoLoad();
            }
        }
    }

    /**
     * Indica se ainda há alguma posição em carregamento.
     */
    private boolean hasPending() {
        lock.readLock().lock();
        try {
            // Any busy position counts, including single loads started by loadAdItem, so those can
            // delay the end of a batch.
            return cachedKeys.size() > 0;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Verifique se o cache expirou ou se está faltando.
     */
    public boolean isExpired(HighEcpmPositionConfigBean cache) {
        // Twelve hours is 43,200,000 ms, computed as a long because of the L suffix. Age is
        // measured from the in-memory lastFetchTime, not from when the stored copy was saved.
        return System.currentTimeMillis() - lastFetchTime > 1000 * 60 * 60 * 12L || cache == null;
    }

    /**
     * Looks up a position only in the stored config and only while that config counts as fresh. It
     * returns null otherwise, and requestAd then calls refreshPosition.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItem(final String positionKey) {
        HighEcpmPositionConfigBean cache = AdCacheStore.loadHighEcpmConfig();
        if (!isExpired(cache)) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : collectConfigItems(cache)) {
                String configKey = String.valueOf(item.getAdPositionType());
                // The first match is returned; success pool items come before error pool items.
                if (configKey.equals(positionKey)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Verifica se o sourceId não está na lista de sourceIds configurada para a posição.
     */
    public boolean isAllowed(String sourceId, PositionConfigBean item) {
        // Returns false only when the position's entry has a non-empty sourceIds list that
        // contains sourceId. A null item, a missing or empty strategy, no matching entry or an
        // empty list all give true. For example, with sourceIds [a, b], "a" is refused and "c" is
        // allowed.
        AdStrategy adCache = AdCacheStore.loadAdConfig();
        if (item != null && adCache != null && adCache.poolConfigList != null && adCache.poolConfigList.size() != 0) {
            // The dump of every pool's source ids is built only in debug mode.
            if (SdkFacade.isDebugMode()) {
                StringBuilder buf = new StringBuilder();
                buf.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (AdStrategy.PoolConfigBean poolConfigBean : adCache.poolConfigList) {
                    buf.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(poolConfigBean.positionType).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    List<String> ids = poolConfigBean.sourceIds;
                    if (ids != null) {
                        for (String id : ids) {
                            buf.append(id).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    buf.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AppLog.debugSplit(TAG, buf.toString());
            }
            int positionType = item.getAdPositionType();
            // The first entry with a matching positionType decides the result.
            for (AdStrategy.PoolConfigBean poolConfigBean : adCache.poolConfigList) {
                if (positionType == poolConfigBean.positionType) {
                    if (poolConfigBean.sourceIds != null && !poolConfigBean.sourceIds.isEmpty()) {
                        // Permitido somente se o sourceId não estiver na lista da posição
                        boolean allowed = !poolConfigBean.sourceIds.contains(sourceId);
                        AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                        return allowed;
                    } else {
                        AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return true;
                    }
                }
            }
            AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        } else {
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Comece a solicitar publicidade
     */
    public void startPreload(final int maxErrorAdNum) {
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The result of compareAndSet is ignored, so the fetch below runs whether or not the flag
        // was already set.
        loading.compareAndSet(false, true);
        fetchConfig(new ResultCallback3() {
            @Override
            public void onSuccess(Object o) {
                // maxErrorAdNum becomes the number of loads fillCacheBatch starts at the
                // beginning.
                List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = (List) o;
                AdPreloadManager.setItems(AdPreloadManager.this, list);
                AdPreloadManager.fillCache(AdPreloadManager.this, maxErrorAdNum);
            }

            @Override
            public void onError(String msg) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The flag is cleared on failure so that requestAd accepts requests again.
                AdPreloadManager.getLoadingFlag(AdPreloadManager.this).compareAndSet(true, false);
            }
        });
    }

    /**
     * Starts the batch: it drops items whose cache is already full, then calls loadPoolItem on the
     * head of the queue maxRoundNum times. The remaining items are pulled one at a time by
     * loadNextItem as loads finish.
     */
    private void fillCacheBatch(int maxRoundNum) {
        // Nothing to load, so the batch ends at once and auto-load takes over.
        if (configItems == null || configItems.isEmpty()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loading.compareAndSet(true, false);
            AdPreloadManager3.getInstance().startAutoLoad();
            return;
        }
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> removeItems = new ArrayList<>();
        // Items to drop are collected first and removed afterwards, because removing from the list
        // while iterating over it would throw ConcurrentModificationException.
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : configItems) {
            if (AdPreloadManager.isCacheSufficient(AdPreloadManager.this, item)) {
                removeItems.add(item);
            }
        }
        configItems.removeAll(removeItems);
        if (configItems.isEmpty()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloadManager3.getInstance().startAutoLoad();
            loading.compareAndSet(true, false);
            return;
        }
        // For example, with 5 items and maxRoundNum 3, three loads start now; with 2 items, only 2
        // start.
        if (configItems.size() < maxRoundNum) {
            maxRoundNum = configItems.size();
        }
        for (int i = 0; i < maxRoundNum; i++) {
            // loadPoolItem removes its item, so get(0) is a new item on each pass. The queue can
            // empty early when skipped items pull further items through loadNextItem.
            if (configItems.isEmpty()) {
                return;
            }
            AdPreloadManager.this.loadPoolItem(AdPreloadManager.this.configItems.get(0));
        }
    }

    /**
     * Always requests the remote config, whatever the age of the stored copy; the stored copy is
     * read beforehand only as a fallback in case of error.
     */
    public void fetchConfigAsync(final ResultCallback3<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> c) {
        requestStartTime = System.currentTimeMillis();
        //Use cache primeiro
        final HighEcpmPositionConfigBean config = AdCacheStore.loadHighEcpmConfig();
        //Tentar solicitar sob demanda
        PositionConfigManager.getInstance(SdkFacade.getApplication()).loadHighEcpmConfig(new ResultCallback3() {
            @Override
            public void onSuccess(Object o) {
                HighEcpmPositionConfigBean newConfig = (HighEcpmPositionConfigBean) o;
                AdPreloadManager.setLastFetchTime(AdPreloadManager.this, System.currentTimeMillis());
                AdPreloadManager.setLastRequestTime(AdPreloadManager.this, System.currentTimeMillis());
                Monitor.getInstance().updateConfig(newConfig);
                c.onSuccess(AdPreloadManager.collectItems(AdPreloadManager.this, newConfig));
                // As in fetchConfig, the config is persisted only after the callback has run.
                AdCacheStore.saveHighEcpmConfig(newConfig);
            }

            @Override
            public void onError(String msg) {
                AdPreloadManager.this.lastRequestTime = System.currentTimeMillis();
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                errorInfo.message = msg;
                EventReporter5.uploadReportBean(errorInfo);
                if (config != null) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Monitor.getInstance().updateConfig(config);
                    c.onSuccess(AdPreloadManager.collectItems(AdPreloadManager.this, config));
                } else {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    c.onError(msg);
                }
            }
        });
    }

    /**
     * Entry point for a single position. The request is refused while a batch runs or while a
     * retry is posted for the position; otherwise the position is refreshed only when the stored
     * config has no fresh item for it or its cache is short. scene is used only in the log.
     */
    public void requestAd(String positionPoolId, String scene) {
        if (loading.get()) {
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (loadingKeys.contains(positionPoolId)) {
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItem(positionPoolId);
        if (item == null || !hasEnoughCache(item)) {
            AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Goes through the singleton rather than this instance.
            getManager().refreshPosition(positionPoolId);
        }
    }

    /**
     * Busca a configuração remota e carrega a posição informada se o cache for insuficiente.
     *
     * @param positionPoolId tipo de posição do anúncio
     */
    public void refreshPosition(final String positionPoolId) {
        // Unlike loadPosition, this is not gated by AdPreloadManager3 and always fetches the
        // config remotely.
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionPoolId);
        this.fetchConfigAsync(new ResultCallback3() {
            @Override
            public void onSuccess(Object o) {
                List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configItemList = (List) o;
                if (configItemList != null && !configItemList.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem itemConfig : configItemList) {
                        String posSlotId = String.valueOf(itemConfig.getAdPositionType());
                        // Only the first matching item is handled; the return ends the search.
                        if (positionPoolId.equals(posSlotId)) {
                            if (!AdPreloadManager.isCacheSufficient(AdPreloadManager.this, itemConfig)) {
                                AdPreloadManager.requestAdItem(AdPreloadManager.this, itemConfig);
                            } else {
                                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String msg) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }
        });
    }

    /**
     * Recarrega a posição informada se o carregamento automático estiver ativo e o cache for insuficiente.
     *
     * @param positionPoolId tipo de posição do anúncio
     */
    public void loadPosition(final String positionPoolId) {
        // Retries run only while AdPreloadManager3 reports that push has started. Otherwise the
        // retry chain stops here, with loadingKeys already cleared and the attempt count kept.
        if (!AdPreloadManager3.getInstance().isPushStarted()) {
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionPoolId);
        // Uses fetchConfig, so a config younger than twelve hours is read from the stored copy
        // without a request.
        this.fetchConfig(new ResultCallback3() {
            @Override
            public void onSuccess(Object o) {
                List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configItemList = (List) o;
                if (configItemList != null && !configItemList.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem itemConfig : configItemList) {
                        String posSlotId = String.valueOf(itemConfig.getAdPositionType());
                        if (positionPoolId.equals(posSlotId)) {
                            if (!AdPreloadManager.isCacheSufficient(AdPreloadManager.this, itemConfig)) {
                                AdPreloadManager.requestAdItem(AdPreloadManager.this, itemConfig);
                            } else {
                                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + itemConfig.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String msg) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }
        });
    }

    /**
     * Registra um ouvinte de eventos de carregamento.
     */
    public void addListener(ItemWrapper<AdConfig9> item) {
        // Listeners are kept in the order they were added; a listener added twice is notified
        // twice.
        listeners.add(item);
    }

    /**
     * Remove um ouvinte de eventos de carregamento.
     */
    public boolean removeListener(ItemWrapper<AdConfig9> item) {
        // Removes only the first occurrence of the listener and reports whether one was found.
        return listeners.remove(item);
    }

    /**
     * Each listener gets its own new AdConfig9, built from the loaded ad info and the position
     * type, which the callers pass as adNetworkId.
     */
    private void notifyListeners(AdConfig6 config, int adNetworkId) {
        for (ItemWrapper<AdConfig9> item : listeners) {
            item.onItem(new AdConfig9(config, 2, adNetworkId));
        }
    }

    /**
     * Static bridges that the anonymous callbacks use to reach private members; each one simply
     * forwards to the instance method.
     */
    public static boolean isCacheSufficient(AdPreloadManager manager, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem sourceConfig) {
        return manager.hasEnoughCache(sourceConfig);
    }

    public static void fillCache(AdPreloadManager manager, int maxRoundNum) {
        manager.fillCacheBatch(maxRoundNum);
    }

    public static void triggerLoadNext(AdPreloadManager manager) {
        manager.loadNextItem();
    }

    public static void handleLoadResult(AdPreloadManager manager, boolean isSuccess, String positionPoolId, final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem sourceConfig) {
        manager.checkLoad(isSuccess, positionPoolId, sourceConfig);
    }

    /**
     * Returns the single instance from the holder; requestAd routes through it.
     */
    public static AdPreloadManager getManager() {
        return SingletonHolder.getInstance();
    }

    public static void requestAdItem(AdPreloadManager adPreloadManager, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        adPreloadManager.loadAdItem(item);
    }

    /**
     * Returns the value it stored.
     */
    public static long setLastFetchTime(AdPreloadManager adPreloadManager, long lastFetchTime) {
        adPreloadManager.lastFetchTime = lastFetchTime;
        return lastFetchTime;
    }

    /**
     * Returns the value it stored.
     */
    public static long setLastRequestTime(AdPreloadManager adPreloadManager, long lastRequestTime) {
        adPreloadManager.lastRequestTime = lastRequestTime;
        return lastRequestTime;
    }

    public static List collectItems(AdPreloadManager adPreloadManager, HighEcpmPositionConfigBean config) {
        return adPreloadManager.collectConfigItems(config);
    }

    public static AtomicBoolean getLoadingFlag(AdPreloadManager adPreloadManager) {
        return adPreloadManager.loading;
    }

    public static void dispatchEvent(AdPreloadManager adPreloadManager, AdConfig6 sourceConfig, int adNetworkId) {
        adPreloadManager.notifyListeners(sourceConfig, adNetworkId);
    }

    public static void clearCached(AdPreloadManager adPreloadManager, String positionPoolId) {
        adPreloadManager.removeCached(positionPoolId);
    }

    /**
     * Replaces the queue reference instead of copying the list, so the batch then works on, and
     * removes from, the list it was given.
     */
    public static List setItems(AdPreloadManager adPreloadManager, List list) {
        adPreloadManager.configItems = list;
        return list;
    }

    /**
     * Holder do singleton; a instância é criada sob demanda quando a classe é carregada.
     */
    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized; the JVM performs that initialization
         * once and thread-safely.
         */
        private static final AdPreloadManager INSTANCE = new AdPreloadManager();

        /**
         * Recuperar a instância
         */
        public static AdPreloadManager getInstance() {
            return INSTANCE;
        }
    }
}
