/*
 * Runs ad preloading through one shared manager. startLoad asks for the preload config once, and
 * handlePreLoad then starts up to adLoadQueueSize position loads from the returned list; each
 * finished load, whether it succeeds or fails, pulls the next head of that same list. Positions
 * already cached or already in flight are dropped from the list without a request, and the key for
 * both checks is vAdPosId when set, otherwise adPosId. Three AtomicBooleans make config loading,
 * auto push and pool loading one-shot, and the in-flight key set, which refillCache also uses, is
 * read and written only under a read-write lock.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Preloads ad positions from the remote preload config, keeping track of positions
 * that are currently loading so the same position is never requested twice at once.
 */
public class AdPreloadManager3 {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holder idiom: the JVM creates the instance once, when InstanceHolder is first initialised,
     * so the first getInstance call builds the manager and no explicit locking is needed.
     */
    public static class InstanceHolder {
        private static final AdPreloadManager3 instance = new AdPreloadManager3();

        private InstanceHolder() {}

        /**
         * Returns the single instance held by the holder class; repeated calls return the same
         * object.
         */
        public static AdPreloadManager3 getInstance() {
            long startTime = System.currentTimeMillis();
            AdPreloadManager3 manager = instance;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716185299295L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return manager;
        }
    }

    /**
     * Keys of positions or cache entries with a request in flight. A plain HashSet, so every
     * access goes through addLoading, isLoading and removeLoading, which hold the lock.
     */
    private final Set<String> loadingPositionIds = new HashSet();
    /**
     * Configs whose load has started but not yet called back. A CopyOnWriteArrayList, so callbacks
     * can remove entries while toString and size are read for logging.
     */
    private final List<PreLoadBean.AdConfigBean> activeConfigs = new CopyOnWriteArrayList();
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set once startAutoPush has handed off to AdPreloadManager; it is never cleared in this
     * class.
     */
    private final AtomicBoolean pushStarted = new AtomicBoolean(false);
    /**
     * Guards the config request in startLoad. It is reset only by onError, so after a successful
     * request later startLoad calls do nothing but log.
     */
    private final AtomicBoolean loadStarted = new AtomicBoolean(false);
    /**
     * Set once by startAutoLoad so Monitor's pool loads a single time.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Defaults to 3 until handlePreLoad copies the value from the config. The same value is later
     * passed to AdPreloadManager.startPreload.
     */
    private int loadQueueSize = 3;

    /**
     * Public entry point; it delegates to the holder, so both getInstance methods return the same
     * object.
     */
    public static AdPreloadManager3 getInstance() {
        long startTime = System.currentTimeMillis();
        AdPreloadManager3 manager = InstanceHolder.getInstance();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299296L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return manager;
    }

    /**
     * The compareAndSet lets only the first caller issue the config request; callers who come
     * later while loadStarted is true fall to the warning branch. isAuto is carried through to
     * every loadConfig and dispatchPreload call as autoPush.
     */
    public void startLoad(final boolean isAuto) {
        long startTime = System.currentTimeMillis();
        if (this.loadStarted.compareAndSet(false, true)) {
            AdStatReporter.reportStart();
            // The callback passes a successful result to handlePreLoad through the static preload
            // bridge, because the anonymous class cannot name the private method directly.
            PositionConfigManager.getInstance(SdkFacade.getApplication()).loadPreLoad(new ResultCallback3() {
                public void handleBean(PreLoadBean prloadIBean) {
                    long startTime = System.currentTimeMillis();
                    AdPreloadManager3.preload(AdPreloadManager3.this, prloadIBean, isAuto);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1716185299294L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onError(String errorMsg) {
                    long startTime = System.currentTimeMillis();

                    // allow a later retry after a failed config request
                    AdPreloadManager3.getLoadStarted(AdPreloadManager3.this).set(false);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1716185299294L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onSuccess(Object t) {
                    long startTime = System.currentTimeMillis();
                    // The result is cast to PreLoadBean; a value of any other type would throw
                    // ClassCastException here.
                    this.handleBean((PreLoadBean) t);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1716185299294L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        } else {
            // A second call while a request is pending, or after one has succeeded, only logs; no
            // further config request is made.
            AppLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299296L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same as startLoad(true), so the loaded configs run in auto mode and can trigger
     * startAutoPush once they all finish.
     */
    public void startPreload() {
        long startTime = System.currentTimeMillis();
        startLoad(true);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299296L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Seeds the preload queue. It sets loadQueueSize, then calls loadConfig on the list head as
     * many times as the queue size allows. Each call takes at least one config off the list, and
     * finished loads continue through the rest from their callbacks.
     */
    private void handlePreLoad(PreLoadBean bean, boolean autoPush) {
        long startTime = System.currentTimeMillis();
        // With the SDK not initialised, nothing is loaded or dispatched, and loadStarted stays
        // true.
        if (!SdkFacade.isInitialized()) {
            AppLog.warn((String)null,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716185299296L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            int adLoadQueueSize = bean.adLoadQueueSize;
            // The config's value replaces the default even when it is 0. With 0 the loop below
            // starts nothing, and dispatchPreload is not reached on the non-empty path.
            this.loadQueueSize = adLoadQueueSize;
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loadQueueSize);
            // positionList must not be null, because toString is called on it on the next line.
            List<PreLoadBean.AdConfigBean> configOfPositionList = bean.positionList;
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + configOfPositionList.toString());
            // With no positions there is nothing to wait for, so dispatchPreload is called at
            // once. In auto mode with no active configs, that starts auto push.
            if (configOfPositionList.isEmpty()) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.dispatchPreload(autoPush);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716185299296L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                // Limits the number of starts to the list length. For example, a queue size of 3
                // with 2 positions runs the loop twice, while 5 positions give 3 starts and leave
                // 2 for the callbacks to pick up.
                if (configOfPositionList.size() < this.loadQueueSize) {
                    adLoadQueueSize = configOfPositionList.size();
                }

                // each loadConfig call takes the head of the list off
                for(int index = 0; index < adLoadQueueSize; ++index) {
                    // A single loadConfig call can remove several configs when it skips cached or
                    // in-flight ones, so the list can run out before the loop count does.
                    if (configOfPositionList.isEmpty()) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1716185299296L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }

                    // Always passes the current head. The list changes under loadConfig, so index
                    // is only a counter and not a position in the list.
                    this.loadConfig(configOfPositionList, configOfPositionList.get(0), autoPush);
                }

                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716185299296L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }
    }

    /**
     * Takes one config off configList. Cached or in-flight positions are dropped, and the method
     * moves on to the new head through loadFirstConfig, so a run of skipped configs is handled by
     * recursion. Otherwise the key is marked loading, the config moves to activeConfigs, and a
     * controller starts the load.
     */
    private void loadConfig(final List<PreLoadBean.AdConfigBean> configList, final PreLoadBean.AdConfigBean config, final boolean autoPush) {
        long startTime = System.currentTimeMillis();
        final String adPosId = config.adPosId;
        final String vAdPosId = config.vAdPosId;
        // vAdPosId wins when it is non-empty. For example, adPosId "a" with vAdPosId "v" is
        // tracked under "v", and with an empty vAdPosId it is tracked under "a".
        final String positionKey = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
        // Already has a loaded ad under this key, so no request is made and the next config is
        // tried.
        if (AdLoaderCache.obtainSource().hasLoadedAd(positionKey)) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            configList.remove(config);
            this.loadFirstConfig(configList, autoPush);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716185299296L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else if (this.isLoading(positionKey)) {
            // Same key already in flight, possibly from refillCache, which shares the set; the
            // config is dropped and the next one is tried.
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            configList.remove(config);
            this.loadFirstConfig(configList, autoPush);
        } else {
            // The key is marked before the controller exists, so a nested loadConfig or
            // refillCache for the same key sees it as loading.
            this.addLoading(positionKey);
            // The placement is always built from adPosId, even when the tracking key is vAdPosId.
            final Placement placement = new Placement(adPosId);
            final String loadingKey = positionKey;
            // Both callbacks do the same bookkeeping: clear the in-flight key, drop the config
            // from activeConfigs, start the next head of configList, then re-check dispatch.
            AdLoadController controller = new AdLoadController(SdkFacade.getApplication(), placement, new AdRequestState(), new AdListener2() {
                @Override
                public void onAdFailed(String errorMsg) {
                    long startTime = System.currentTimeMillis();
                    super.onAdFailed(errorMsg);
                    // Clears the key under which addLoading marked this load, so the position can
                    // be requested again.
                    AdPreloadManager3.unmarkLoading(AdPreloadManager3.this, loadingKey);
                    AdPreloadManager3.getActiveConfigs(AdPreloadManager3.this).remove(config);
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPreloadManager3.getActiveConfigs(AdPreloadManager3.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPreloadManager3.getActiveConfigs(AdPreloadManager3.this).toString());
                    // continue with the next pending config
                    AdPreloadManager3.loadList(AdPreloadManager3.this, configList, autoPush);
                    // Runs after loadList has possibly added a new active config, so auto push
                    // starts only when nothing is left in flight.
                    AdPreloadManager3.dispatch(AdPreloadManager3.this, autoPush);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1716185299295L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    super.onAdLoaded();
                    // Success is handled exactly like failure, so one failing position never
                    // stalls the rest of the list.
                    AdPreloadManager3.unmarkLoading(AdPreloadManager3.this, loadingKey);
                    AdPreloadManager3.getActiveConfigs(AdPreloadManager3.this).remove(config);
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPreloadManager3.getActiveConfigs(AdPreloadManager3.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPreloadManager3.getActiveConfigs(AdPreloadManager3.this).toString());
                    // continue with the next pending config
                    AdPreloadManager3.loadList(AdPreloadManager3.this, configList, autoPush);
                    AdPreloadManager3.dispatch(AdPreloadManager3.this, autoPush);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1716185299295L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
            // The config leaves configList and enters activeConfigs before the controller call
            // below. If that call completes a load synchronously, the callback still finds the
            // config to remove, and its loadList sees the correct head.
            configList.remove(config);
            this.activeConfigs.add(config);
            // A non-empty vAdPosId selects reset2, and otherwise applyFlags256 is used; the key
            // test matches the one that chose positionKey.
            if (!TextUtils.isEmpty(vAdPosId)) {
                controller.reset2();
            } else {
                controller.applyFlags256();
            }

            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activeConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activeConfigs.toString());
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299296L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Does nothing on an empty list, which ends the chain of callback-driven loads for that list.
     */
    private void loadFirstConfig(List<PreLoadBean.AdConfigBean> configList, boolean autoPush) {
        long startTime = System.currentTimeMillis();
        if (!configList.isEmpty()) {
            this.loadConfig(configList, configList.get(0), autoPush);
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299296L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * In auto mode, hands off to startAutoPush only once activeConfigs is empty; any other case
     * just logs. Called after every finished load and when the position list is empty.
     */
    private void dispatchPreload(boolean autoPush) {
        long startTime = System.currentTimeMillis();
        if (autoPush && this.activeConfigs.isEmpty()) {
            this.startAutoPush();
        } else if (!autoPush) {
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299296L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Static bridge that lets the config callback reach the private handlePreLoad.
     */
    public static void preload(AdPreloadManager3 manager, PreLoadBean bean, boolean autoPush) {
        long startTime = System.currentTimeMillis();
        manager.handlePreLoad(bean, autoPush);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299296L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Static bridge for the load callbacks. It takes a raw List because the callbacks pass the
     * same configList they captured.
     */
    public static void loadList(AdPreloadManager3 manager, List configList, boolean autoPush) {
        long startTime = System.currentTimeMillis();
        manager.loadFirstConfig(configList, autoPush);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299296L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Exposes the loadStarted flag so the config callback can reset it on error.
     */
    public static AtomicBoolean getLoadStarted(AdPreloadManager3 manager) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean started = manager.loadStarted;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299296L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return started;
    }

    /**
     * Static bridge to removeLoading for the anonymous listeners.
     */
    public static void unmarkLoading(AdPreloadManager3 manager, String adPositionId) {
        long startTime = System.currentTimeMillis();
        manager.removeLoading(adPositionId);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299296L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the live activeConfigs list itself, so removals made through it change this
     * manager's state.
     */
    public static List getActiveConfigs(AdPreloadManager3 manager) {
        long startTime = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> configs = manager.activeConfigs;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299296L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return configs;
    }

    /**
     * Static bridge to dispatchPreload, called after each finished preload.
     */
    public static void dispatch(AdPreloadManager3 manager, boolean autoPush) {
        long startTime = System.currentTimeMillis();
        manager.dispatchPreload(autoPush);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299296L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Calls startAutoPush directly, without waiting for activeConfigs to empty. The shared flag
     * still allows only one hand-off.
     */
    public void pushCachedAds() {
        long startTime = System.currentTimeMillis();
        startAutoPush();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299296L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The compareAndSet makes the hand-off to AdPreloadManager happen once per manager, whether it
     * is reached from dispatchPreload or from pushCachedAds. loadQueueSize is read at call time.
     */
    private void startAutoPush() {
        long startTime = System.currentTimeMillis();
        if (this.pushStarted.compareAndSet(false, true)) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloadManager.getManager().startPreload(this.loadQueueSize);
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299296L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * One-shot trigger for Monitor's pool load; later calls do nothing.
     */
    public void startAutoLoad() {
        long startTime = System.currentTimeMillis();
        if (this.initStarted.compareAndSet(false, true)) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Monitor.getInstance().loadPool();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299296L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reloads one task's position outside the preload queue. A null task only logs. In auto mode
     * the position config can veto the reload; after that the cacheKey is deduplicated against the
     * shared in-flight set, and a recreated controller loads with a listener that clears the key.
     */
    public void refillCache(AdTask task, boolean autoPush) {
        long startTime = System.currentTimeMillis();
        if (task == null) {
            AppLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716185299296L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        String positionCode = task.getPositionCode();
        final String cacheKey = task.cacheKey;
        // Only auto mode checks the position config; manual calls skip straight to the in-flight
        // check.
        if (autoPush) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, task.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(positionCode);
            // A missing position config does not block auto mode: the else branch only logs, and
            // the reload goes ahead.
            if (positionConfig != null) {
                // Auto reload needs both the position's isCacheEmptyAutoPush flag and the task's
                // isAutoPushAllowed; either one being false returns before anything is marked
                // loading.
                if (!positionConfig.isCacheEmptyAutoPush()) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, task.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1716185299296L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }

                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, task.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!task.isAutoPushAllowed()) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, task.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1716185299296L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }
            } else {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, task.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, task.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A cacheKey that is already in flight, from this method or from a preload with the same
        // key, is skipped with a log.
        if (this.isLoading(cacheKey)) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, task.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Marked before the listener is attached and the load started, so a concurrent call
            // with the same key is skipped from this point.
            this.addLoading(cacheKey);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + task.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoadController original = task.getController();
            // The reload runs on a controller recreated from the task's controller, and the
            // listener below is set on that new controller.
            AdLoadController controller = AdLoadController.recreate(original);
            // Both outcomes only clear the in-flight key; unlike the preload listener, nothing is
            // chained afterwards.
            controller.setListener(new AdListener2() {
                @Override
                public void onAdFailed(String errorMsg) {
                    long startTime = System.currentTimeMillis();
                    super.onAdFailed(errorMsg);
                    AdPreloadManager3.unmarkLoading(AdPreloadManager3.this, cacheKey);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1716185299295L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    super.onAdLoaded();
                    AdPreloadManager3.unmarkLoading(AdPreloadManager3.this, cacheKey);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1716185299295L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
            // Picks the start call from two inputs. A cancelled original uses reloadAll in auto
            // mode and reset2 in manual mode; otherwise auto mode uses applyFlags512 and manual
            // mode uses load.
            if (original.isCancelled()) {
                if (autoPush) {
                    controller.reloadAll();
                } else {
                    controller.reset2();
                }
            } else if (autoPush) {
                controller.applyFlags512();
            } else {
                controller.load();
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299296L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Auto-mode shorthand for refillCache, so the position config checks apply.
     */
    public void refillCacheAuto(AdTask task) {
        long startTime = System.currentTimeMillis();
        refillCache(task, true);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299296L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A null controller or a missing position config does nothing. When the position's
     * isCacheNotEmptyAutoBidding flag is set, a loader is looked up and its details are copied
     * into an Item that is set on a controller recreated from the one passed in.
     */
    public void loadFromCache(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        if (controller == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716185299296L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            final String positionCode = controller.getPositionCode();
            PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(positionCode);
            if (positionConfig != null) {
                // With the flag off, the method only logs and stops here.
                if (!positionConfig.isCacheNotEmptyAutoBidding()) {
                    AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AdLoader loader = null;
                    // The bidding loader policy is asked first, using the controller's count text,
                    // position code and place id with false as the last argument.
                    AdLoader biddingLoader = AdLoaderCache.obtainLoaderPolicy().getAdLoader(controller.getCountText(), controller.getPositionCode(), controller.getPlaceId(), false);
                    if (biddingLoader != null) {
                        AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loader = biddingLoader;
                    } else {
                        AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Falls back to the source loader stored under the controller's slot id.
                        AdLoader cachedLoader = AdLoaderCache.obtainSource().getLoader(controller.getSlotId());
                        if (cachedLoader != null) {
                            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader = cachedLoader;
                        } else {
                            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Neither lookup found a loader, so no controller is recreated.
                    if (loader == null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1716185299296L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }

                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight());
                    AdLoadController newController = AdLoadController.recreate(controller);
                    // The Item carries the chosen loader's label, source name, weight, stat origin
                    // as its code, and version.
                    Item item = new Item();
                    item.setLabel(loader.getLabel());
                    item.setName(loader.getAdSource().getSourceName());
                    item.setWeight(loader.getWeight());
                    item.setCode(loader.getStatInfo().getOrigin());
                    item.setVersion(loader.getVersion());
                    AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight());
                    newController.setAdConfig(item);
                }
            }

            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716185299296L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Reports whether startAutoPush has already handed off; once true it stays true.
     */
    public boolean isPushStarted() {
        long startTime = System.currentTimeMillis();
        boolean started = this.pushStarted.get();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299296L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return started;
    }

    /**
     * True from the first startLoad until a config request fails, and it stays true after a
     * success.
     */
    public boolean isLoadStarted() {
        long startTime = System.currentTimeMillis();
        boolean started = this.loadStarted.get();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299296L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return started;
    }

    /**
     * Takes the write lock so that adds never overlap reads or removals of the HashSet. Adding a
     * key already present leaves the set unchanged.
     */
    private void addLoading(String adPositionId) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();

        try {
            this.loadingPositionIds.add(adPositionId);
        } finally {
            this.lock.writeLock().unlock();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716185299296L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Uses the read lock, so several threads can check at once. The check and a later addLoading
     * are separate lock sections.
     */
    private boolean isLoading(String adPositionId) {
        long startTime = System.currentTimeMillis();

        boolean contains;
        try {
            this.lock.readLock().lock();
            contains = this.loadingPositionIds.contains(adPositionId);
        } finally {
            this.lock.readLock().unlock();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716185299296L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        return contains;
    }

    /**
     * Removing a key that is not in the set does nothing, so a callback that fires twice leaves no
     * error.
     */
    private void removeLoading(String adPositionId) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();

        try {
            this.loadingPositionIds.remove(adPositionId);
        } finally {
            this.lock.writeLock().unlock();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716185299296L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }
}
