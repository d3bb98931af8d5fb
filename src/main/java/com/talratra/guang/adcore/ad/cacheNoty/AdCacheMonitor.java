package com.talratra.guang.adcore.ad.cacheNoty;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import unnamed.*;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Refreshes the ad cache on a worker thread every request interval of the stored strategy while the server's request-frequency switch is on. */
public class AdCacheMonitor implements CacheListener {
    private HandlerThread workerThread;
    private Handler workerHandler;
    private AdCacheManager cacheManager;
    /**
     * Each run reschedules itself and reads the interval again, so a newly stored strategy applies
     * from the next run.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            cacheManager.refreshCache();
            workerHandler.postDelayed(this, getRefreshInterval());
        }
    };

    /** Starts the worker thread and the cache manager it refreshes. */
    public void start() {
        workerThread = new HandlerThread(AdCacheMonitor.class.getSimpleName());
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        // start must run before the other methods, which all use the thread and handler made here.
        cacheManager = new AdCacheManager(this);
    }
    /** Cancels the scheduled refresh. */
    public void cancelRefresh() {
        workerHandler.removeCallbacks(refreshTask);
    }
    /** Schedules the periodic refresh. */
    public void scheduleRefresh() {
        // Each call starts its own self-repeating chain, so call it once per cancelRefresh.
        workerHandler.postDelayed(refreshTask, getRefreshInterval());
    }
    /** Quits the worker thread. */
    public void quit() {
        // quitSafely still runs messages already due but drops delayed ones, so a pending refresh
        // never fires.
        workerThread.quitSafely();
    }

    @Override
    public void onCacheRefreshed(HashMap<Integer, CacheEntry> winnerHashMap) {
        // Only logs the winners; it does not touch scheduling.
        AdCacheManager.logSnapshot(winnerHashMap);
    }

    // reqInterval is in seconds (FeatureSwitch hands it to AdDispatcher as the interval seconds)
    private long getRefreshInterval() {
        AdStrategy strategy = AdCacheStore.loadAdConfig();
        if (strategy != null && strategy.reqFreqBean != null && strategy.reqFreqBean.reqInterval > 0) {
            // Example: a reqInterval of 30 gives 30 * ONE_SECOND_MS.
            return strategy.reqFreqBean.reqInterval * AdCacheManager.ONE_SECOND_MS;
        }
        // Falls back to this when there is no stored strategy, no frequency bean, or an interval
        // of 0 or less.
        return AdCacheManager.ONE_MINUTE_MS;
    }
}
