package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadHandler implements AdLoadCallback {

    private final AdLoadController3 context;
    private final String tag;
    private final String logPrefix;
    private final AtomicBoolean loading;

    public AdLoadHandler(AdLoadController3 context) {
        this.context = context;
        this.loading = new AtomicBoolean(false);
        this.tag = context.logTag;
        this.logPrefix = context.logMessagePrefix;
    }

    @Override
    public boolean shouldLoad() {
        long currentTimeMillis = System.currentTimeMillis();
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
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716185299303L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299303L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void loadAds() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, Double> bidPrices = collectBidPrices();
        if (!loading.compareAndSet(false, true)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716185299303L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ResultCallback2<Boolean> complete = loaded ->
                onLoadResult(bidPrices, loaded);

        SingleShotCallback<Boolean> guarded = new SingleShotCallback<>(complete);
        DelayedResultCallback<Boolean> timeoutWrapper = new DelayedResultCallback<>(guarded, 60, Boolean.FALSE);

        if (AdCacheStore.isConfigReady()) {
            timeoutWrapper.onResult(Boolean.TRUE);
        } else {
            timeoutWrapper.setCompletion(() -> {
                long currentTimeMillis1 = System.currentTimeMillis();
                StrategyManager.getInstance().removeListener(timeoutWrapper);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1716185299303L) {
                    System.out.println(l1
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            StrategyManager.getInstance().addListener(timeoutWrapper);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299303L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onLoadResult(Map<String, Double> bidPrices, Boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.info(tag, logPrefix
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        HandlerUtils.execute(() -> runLoadAndNotify(bidPrices));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299303L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void runLoadAndNotify(Map<String, Double> bidPrices) {
        long currentTimeMillis = System.currentTimeMillis();
        setPositionEnabled(AdPlacementManager.hasAdGroup(context.platformId, context.adUnitId, context.getAdFormat()));
        context.applyBidResults(bidPrices, this.context.fallback);
        AdLoadController.ReportProxy reportProxy = new AdLoadController.ReportProxy(this.context.manager);
        reportProxy.flushEvents();
        HandlerUtils.postToMainThread(this::onAdLoaded);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299303L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Highest price per source among loaders that have finished loading
    private Map<String, Double> collectBidPrices() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, Double> result = new HashMap<>();
        AdLoader loader = context.headLoader;
        while (loader != null) {
            if (!loader.isLoadSucceeded() && !loader.isLoadFailed()) {
                loader = loader.getNext();
                continue;
            }

            String placementKey = loader.getSource().getAdKey();
            boolean valid = loader.hasCachedAd() || loader.fromCache;
            double bid = valid ? loader.getEcpm() : -1D;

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
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299303L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void setPositionEnabled(boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context.getSlot() != null) {
            context.getSlot().setPositionEnabled(context.placementId, enabled);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299303L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void forceLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!context.aborted) {
            context.aborted = true;
            AppLog.debugSplit(tag, logPrefix
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadAds();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299303L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable createLoadTask() {
        long currentTimeMillis = System.currentTimeMillis();
        Runnable task = this::startLoading;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299303L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    private void startLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        context.isStopped = true;
        AppLog.info(tag, logPrefix
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAds();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299303L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.context.fallback != null) {
            this.context.fallback.onChainUpdated();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716185299303L) {
                System.out.println(l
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
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299303L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void refreshAdState() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader best = this.context.pickBestLoader(this.context.pendingLoaders);
        context.loaderFilled = best != null;
        if (!context.loaderFilled) {
            context.releaseHead(true);
        }
        context.scheduleIdleTask();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299303L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
