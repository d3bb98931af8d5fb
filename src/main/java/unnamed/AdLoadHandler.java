/*
 * Drives ad loading for one AdLoadController3 and keeps nearly all of its state in that
 * controller's fields. loadAds first records the best bid price per ad key from the loaders in the
 * context's head chain. An atomic flag then lets only one load through. The load waits for the
 * strategy configuration, delivered at once when AdCacheStore reports it ready or later through a
 * StrategyManager listener. The price snapshot is then handed to a task run through
 * HandlerUtils.execute. That task updates the slot's position flag, applies the bid results,
 * flushes report events and posts onAdLoaded to the main thread. onAdLoaded either notifies the
 * fallback or schedules the controller's next ad task.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadHandler implements AdLoadCallback {

    /**
     * The controller whose fields this handler reads and writes directly, including allowFallback,
     * biddingEnabled, aborted, isStopped and loaderFilled.
     */
    private final AdLoadController3 context;
    private final String tag;
    private final String logPrefix;
    /**
     * Starts false and is flipped by the first loadAds call that passes compareAndSet. Any call
     * that finds it already true returns without starting another load.
     */
    private final AtomicBoolean loading;

    public AdLoadHandler(AdLoadController3 context) {
        this.context = context;
        this.loading = new AtomicBoolean(false);
        this.tag = context.logTag;
        this.logPrefix = context.logMessagePrefix;
    }

    /**
     * With no fallback it turns on both fallback and bidding on the context, and with a fallback
     * it only logs. A halted context starts loading immediately and returns false. Otherwise it
     * returns true so the caller carries on.
     */
    @Override
    public boolean shouldLoad() {
        long startTime = System.currentTimeMillis();
        if (context.fallback == null) {
            context.allowFallback = true;
            context.biddingEnabled = true;
        } else {
            AppLog.debugSplit(tag, logPrefix
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (context.isHalted()) {
            AppLog.info(tag, logPrefix
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadAds();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299303L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299303L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void loadAds() {
        long startTime = System.currentTimeMillis();
        // Prices are collected before the reentry check, so every call walks the loader chain even
        // when it then returns early.
        Map<String, Double> bidPrices = collectBidPrices();
        if (!loading.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299303L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // onLoadResult proceeds the same way whether loaded is true or false. The value only
        // decides when the callback chain fires, not what it does.
        ResultCallback2<Boolean> complete = loaded ->
                onLoadResult(bidPrices, loaded);

        SingleShotCallback<Boolean> guarded = new SingleShotCallback<>(complete);
        // The completion is wrapped twice: first in SingleShotCallback, then in
        // DelayedResultCallback, built with 60 and Boolean.FALSE. The same wrapper is used for
        // both the immediate and the listener path.
        DelayedResultCallback<Boolean> timeoutWrapper = new DelayedResultCallback<>(guarded, 60, Boolean.FALSE);

        // When the config is ready the result is delivered at once with TRUE. Otherwise the
        // wrapper is registered with StrategyManager, and its completion action removes it from
        // StrategyManager again.
        if (AdCacheStore.isConfigReady()) {
            timeoutWrapper.onResult(Boolean.TRUE);
        } else {
            timeoutWrapper.setCompletion(() -> {
                long callbackStartTime = System.currentTimeMillis();
                StrategyManager.getInstance().removeListener(timeoutWrapper);
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1716185299303L) {
                    System.out.println(callbackElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            StrategyManager.getInstance().addListener(timeoutWrapper);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299303L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs, then hands runLoadAndNotify to HandlerUtils.execute with the price snapshot taken when
     * loadAds started, not with fresh prices.
     */
    private void onLoadResult(Map<String, Double> bidPrices, Boolean loaded) {
        long startTime = System.currentTimeMillis();
        AppLog.info(tag, logPrefix
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        HandlerUtils.execute(() -> runLoadAndNotify(bidPrices));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299303L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The steps run in order: set the position flag, apply the bids with the current fallback,
     * then flush report events. Only after those does it post onAdLoaded to the main thread, so
     * that step runs after the results are applied.
     */
    private void runLoadAndNotify(Map<String, Double> bidPrices) {
        long startTime = System.currentTimeMillis();
        // The position is enabled only if the placement manager has an ad group for this platform,
        // ad unit and ad format.
        setPositionEnabled(AdPlacementManager.hasAdGroup(context.platformId, context.adUnitId, context.getAdFormat()));
        context.applyBidResults(bidPrices, this.context.fallback);
        AdLoadController.ReportProxy reportProxy = new AdLoadController.ReportProxy(this.context.manager);
        reportProxy.flushEvents();
        HandlerUtils.postToMainThread(this::onAdLoaded);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299303L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Highest price per source among loaders that have finished loading
    private Map<String, Double> collectBidPrices() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> result = new HashMap<>();
        AdLoader loader = context.headLoader;
        while (loader != null) {
            // Loaders still in progress, neither succeeded nor failed, are skipped. A finished
            // loader counts as its eCPM only if it holds a cached ad or came from cache; otherwise
            // it counts as -1.
            if (!loader.isLoadSucceeded() && !loader.isLoadFailed()) {
                loader = loader.getNext();
                continue;
            }

            String placementKey = loader.getSource().getAdKey();
            boolean valid = loader.hasCachedAd() || loader.fromCache;
            double bid = valid ? loader.getEcpm() : -1D;

            // For a repeated key the larger bid wins, and a stored null would count as -1.
            // Example: finished loaders for key A bidding 2.5, then -1 with no ad, then 3.0 leave
            // A mapped to 3.0. A key whose only finished loader has no ad maps to -1.
            if (!result.containsKey(placementKey)) {
                result.put(placementKey, bid);
            } else {
                Double existing = result.get(placementKey);
                if (existing == null) {
                    existing = -1D;
                }
                if (bid > existing) {
                    result.put(placementKey, bid);
                }
            }
            loader = loader.getNext();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299303L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Does nothing when the context has no slot. Otherwise it applies the flag to the context's
     * placementId.
     */
    private void setPositionEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        if (context.getSlot() != null) {
            context.getSlot().setPositionEnabled(context.placementId, enabled);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299303L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * aborted works as a one-time gate. Only a call made while it is false sets it and starts
     * loadAds; later calls do nothing until something else clears it.
     */
    @Override
    public void forceLoad() {
        long startTime = System.currentTimeMillis();
        if (!context.aborted) {
            context.aborted = true;
            AppLog.debugSplit(tag, logPrefix
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadAds();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299303L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the task without running it. When run, startLoading marks the context stopped, logs
     * and calls loadAds.
     */
    @Override
    public Runnable createLoadTask() {
        long startTime = System.currentTimeMillis();
        Runnable task = this::startLoading;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299303L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    private void startLoading() {
        long startTime = System.currentTimeMillis();
        context.isStopped = true;
        AppLog.info(tag, logPrefix
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAds();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299303L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With a fallback present, only the fallback is told the chain changed. Otherwise loaderFilled
     * is cleared, and the idle task is scheduled when enabledInConfig is set, or runAdTask runs
     * directly.
     */
    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        if (this.context.fallback != null) {
            this.context.fallback.onChainUpdated();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299303L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.info(tag, logPrefix
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        context.loaderFilled = false;
        if (context.enabledInConfig) {
            context.scheduleIdleTask();
        } else {
            context.runAdTask();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299303L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * loaderFilled records whether pickBestLoader found a loader among pendingLoaders. When none
     * is found the head is released with true. The idle task is scheduled in both cases.
     */
    @Override
    public void refreshAdState() {
        long startTime = System.currentTimeMillis();
        AdLoader best = this.context.pickBestLoader(this.context.pendingLoaders);
        context.loaderFilled = best != null;
        if (!context.loaderFilled) {
            context.releaseHead(true);
        }
        context.scheduleIdleTask();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299303L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
