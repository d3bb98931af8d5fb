/*
 * Gathers the eCPM of every bidding or price-comparable loader in the shared AdLoadController3
 * chain, reports the best price, then sends one bid request whose answer must arrive within
 * timeoutMillis. A usable answer is stored on the fallback BaseAdSlot and the chain is told to
 * update. An empty answer, a fallback of the wrong type, or the timeout instead sends a report
 * through logEvent and switches the context to normal loading in tryFinish. State is shared
 * through fields on the context object plus the timeoutReached and bidReady flags. shouldProceed
 * is what sets requestId, so calling it first gives the later log lines their id.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 比价加载控制：汇总各广告源价格并请求比价配置，超时或失败时走普通加载流程。
 */
public class BidLoadController implements AdLoadCallback, AdListener4 {
    /**
     * Set by the first load() and never cleared here, so each instance computes prices and sends a
     * bid request at most once, even if start() and the start task both call load().
     */
    private final AtomicBoolean loadInProgress;
    /**
     * Posted on context.resultHandler by load() and removed again by onPositionConfig and
     * logEvent, so it only runs if neither of those is reached within timeoutMillis.
     */
    private final Runnable timeoutTask = () -> onTimeout();
    /**
     * The same object as context.loadController. It supplies the position code and flags for
     * reports, and logEvent skips reporting when it is null or blocked.
     */
    private final AdLoadController reporter;
    private final AdLoadController3 context;
    private final String logTag;

    private String requestId;
    /**
     * Volatile so that a write made on one thread is seen by reads on another. Once true, late bid
     * responses and further logEvent calls return early.
     */
    private volatile boolean timeoutReached;
    /**
     * Set only when a non-empty response reaches a BaseAdSlot fallback. tryFinish uses it to
     * choose between updating the chain and falling back.
     */
    private volatile boolean bidReady;
    private long loadStartTime;

    /** 比价请求超时时间（毫秒） */
    public static final int timeoutMillis = 5000;

    public BidLoadController(AdLoadController3 originContext) {
        context = originContext;
        logTag = originContext.logTag;
        reporter = originContext.loadController;
        loadInProgress = new AtomicBoolean(false);
        timeoutReached = false;
    }

    /**
     * Reads the volatile flag once, so the value returned is a single snapshot.
     */
    private boolean isBidReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = bidReady;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716185299302L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    private void startAndLoad() {
        long startTime = System.currentTimeMillis();
        // Marks the context as stopped before loading, which separates this path from start(),
        // which marks the context as aborted instead.
        context.isStopped = true;
        AppLog.info(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        load();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716185299302L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets both context flags together. Every failure or stop path calls this, so those paths
     * always leave fallback and bidding enabled on the context.
     */
    private void enableFallbackBidding() {
        long startTime = System.currentTimeMillis();
        context.allowFallback = true;
        context.biddingEnabled = true;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716185299302L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * logEvent runs while timeoutReached is still false, so the timeout report is sent and
     * tryFinish falls back. Only afterwards is the flag set, which makes any later response or
     * event a no-op.
     */
    private void onTimeout() {
        long startTime = System.currentTimeMillis();
        logEvent(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        timeoutReached = true;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716185299302L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the loader list from context.headLoader via getNext. A loader that is neither loaded
     * nor cached counts as -1. Each key keeps its highest price: A at -1 and then A at 2.5 gives
     * A=2.5, and B cached at 3.0 gives B=3.0. The best is B at 3.0.
     */
    private Map<String, Double> computeBidPrices() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> priceMap = new HashMap<>();
        double highestPrice = 0;
        // Stays as the default key if no loader has a price above zero, because highestPrice
        // starts at 0 and a comparison of price > 0 is needed to replace it.
        String highestKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoader current = context.headLoader;
        while (current != null) {
            if (current.isBidding() || current.isPriceComparable()) {
                String key = current.getLoaderKey();
                double price = -1;
                if (current.isLoaded() || current.cached) {
                    price = current.getEcpm();
                }
                // A stored null value is treated like a missing price of -1, so any real price
                // replaces it.
                double oldPrice = -1;
                // 同一广告源只保留最高价
                if (!priceMap.containsKey(key)) {
                    priceMap.put(key, price);
                } else {
                    Double recode = priceMap.get(key);
                    if (recode != null) {
                        oldPrice = recode;
                    }
                    if (price > oldPrice) {
                        priceMap.put(key, price);
                    }
                }
                if (price > highestPrice) {
                    highestKey = key;
                    highestPrice = price;
                }
            }
            current = current.getNext();
        }
        reportBest(highestPrice, highestKey, context.placementId);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716185299302L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceMap;
    }

    /**
     * Returns an empty string when the map is null or logging is off, so nothing is serialized
     * when the result would not be logged.
     */
    private String toJsonString(final Map<?, ?> map) {
        long startTime = System.currentTimeMillis();
        if (map == null || !AppLog.isEnabled()) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1716185299302L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result = JSON.toJSONString(map);
        long endTime1 = System.currentTimeMillis();
        long costTime1 = endTime1 - startTime;
        if (costTime1 > 1716185299302L) {
            System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void reportBest(final double bestPrice, String bestCode, String placementId) {
        long startTime = System.currentTimeMillis();
        // The report is made through a new proxy around reporter, with the best price, its loader
        // key and the placement id.
        AdLoadController.ReportProxy proxy = new AdLoadController.ReportProxy(reporter);
        proxy.reportRevenue(bestPrice, bestCode, placementId);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716185299302L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行Bid请求的核心代码
     * @param priceMap 将信息设置进请求中
     * @param handler 在请求完成后回调的listener
     */
    public void sendBidRequest(Map<String, Double> priceMap, final AdListener4 handler) {
        long startTime = System.currentTimeMillis();
        if (SdkFacade.isDebugMode()) {
            AppLog.debugSplit(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + toJsonString(priceMap));
        }
        // The request carries the placement id, weight and score settings from the context, the
        // controller's price and status code, and the per-loader price map. The handler is passed
        // so the answer can come back through it.
        ScoreRecord config = ScoreRecord.newBuilder()
                .setUrl(context.scoreMap)
                .setLabel(context.weightValue)
                .setTitle(context.placementId)
                .setWeight(context.loadController.getPrice())
                .setIndex(context.loadController.getStatusCode2())
                .setCount(1)
                .setScores(priceMap)
                .setHandler(handler)
                .build();
        // Uptime at send time. onPositionConfig subtracts it to get the load time, and logEvent
        // reports it as the start time.
        loadStartTime = SystemClock.uptimeMillis();
        PositionConfigManager.getInstance(context.appContext).loadAdConfig(config);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716185299302L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returning false tells the caller not to start bidding. In that case, fallback loading has
     * already been started through tryFinish.
     */
    @Override
    public boolean shouldProceed() {
        long startTime = System.currentTimeMillis();
        // Copied here so every later log line and report of this instance carries the current
        // request id.
        requestId = context.requestId;
        // When there is no fallback slot, no bid result can ever be applied, so fallback and
        // bidding are enabled at once.
        if (context.fallback == null) {
            enableFallbackBidding();
        }

        AppLog.debugSplit(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (context.shouldStop()) {
            AppLog.info(logTag,
                    requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            enableFallbackBidding();
            tryFinish();
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1716185299302L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime1 = System.currentTimeMillis();
        long costTime1 = endTime1 - startTime;
        if (costTime1 > 1716185299302L) {
            System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The aborted flag keeps repeated calls from logging twice. load() itself is also guarded by
     * loadInProgress.
     */
    @Override
    public void start() {
        long startTime = System.currentTimeMillis();
        if (!context.aborted) {
            context.aborted = true;
            AppLog.debugSplit(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            load();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716185299302L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getStartTask() {
        long startTime = System.currentTimeMillis();
        Runnable runnable = () -> startAndLoad();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716185299302L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void applyLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = context.pickBestLoader(context.pendingLoaders);
        context.loaderFilled = loader != null;
        if (!context.loaderFilled) {
            context.releaseHead(true);
        }
        context.scheduleIdleTask();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716185299302L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPositionConfig(PositionConfigBean response) {
        long startTime = System.currentTimeMillis();
        AppLog.debugSplit(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The timeout is cancelled before anything else, so a response that arrives in time cannot
        // also be followed by the timeout's fallback.
        context.resultHandler.removeCallbacks(timeoutTask);
        // If the timeout already fired, fallback loading is under way, and applying this response
        // would act on the chain a second time.
        if (timeoutReached) {
            AppLog.debugSplit(logTag,
                    requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1716185299302L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (response == null ||
                response.getAdConfig() == null ||
                response.getAdConfig().size() == 0) {
            AppLog.debugSplit(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An empty or missing config counts as a failed bid. logEvent reports it and falls
            // back, unless reporting is blocked.
            logEvent(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (!(context.fallback instanceof BaseAdSlot)) {
                AppLog.debugSplit(logTag, requestId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                logEvent(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.debugSplit(logTag,
                        requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                bidReady = true;
                // For example, sending at uptime 10000 and receiving at 10350 gives a value of
                // 350, which becomes the slot's refresh interval.
                long loadTime = SystemClock.uptimeMillis() - loadStartTime;
                BaseAdSlot bidSlot = (BaseAdSlot) context.fallback;
                bidSlot.setRefreshInterval(loadTime);
                bidSlot.setPositionConfig(response);
                // bidReady is now true, so tryFinish takes the onChainUpdated branch, as long as
                // the fallback is still present.
                tryFinish();
            }
        }
        long endTime1 = System.currentTimeMillis();
        long costTime1 = endTime1 - startTime;
        if (costTime1 > 1716185299302L) {
            System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void tryFinish() {
        long startTime = System.currentTimeMillis();
        // The inner check only chooses the log message. Both cases, no fallback or no bid, clear
        // loaderFilled and enable fallback.
        if (context.fallback == null || !isBidReady()) {
            if (!isBidReady()) {
                AppLog.info(logTag,
                        requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.info(logTag,
                        requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            context.loaderFilled = false;
            enableFallbackBidding();
            // enabledInConfig decides whether loading goes through the idle task or runs the ad
            // task at once.
            if (context.enabledInConfig) {
                context.scheduleIdleTask();
            } else {
                context.runAdTask();
            }
        } else {
            AppLog.debugSplit(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            context.fallback.onChainUpdated();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716185299302L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logEvent(final int code, final String message) {
        long startTime = System.currentTimeMillis();
        AppLog.debugSplit(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        context.resultHandler.removeCallbacks(timeoutTask);
        // When this check returns early, no report is sent and tryFinish is not called. After a
        // timeout, that is what keeps the fallback from starting a second time.
        if (timeoutReached || reporter == null || reporter.isLoadBlocked()) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1716185299302L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The report holds both the request start time and this finish time, so the delay can be
        // worked out from the two.
        long finishTime = SystemClock.uptimeMillis();
        AdPositionConfig request = new AdPositionConfig();
        // The reporter's hash code is used as the sort order, so reports from the same controller
        // share one value.
        request.setSortOrder(reporter.hashCode());
        request.setPlacementId(context.placementId);
        request.setPositionCode(reporter.getPositionCode());
        request.setStartTime(loadStartTime);
        request.setMaxDelay(finishTime);
        request.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
        request.setLevel(code);
        request.setTitle2(message);
        request.setAddress(StringDecoder.decode(new byte[]{}, new byte[]{}));
        request.setFlagsBinary(reporter.getFlagsBinary());
        request.setCount(4);
        EventReporter5.sendBasicReport(request);
        // After the report, failure handling continues in tryFinish. Since bidReady is false on
        // these paths, that means fallback loading.
        tryFinish();
        long endTime1 = System.currentTimeMillis();
        long costTime1 = endTime1 - startTime;
        if (costTime1 > 1716185299302L) {
            System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load() {
        long startTime = System.currentTimeMillis();
        // Only the first caller gets past this point. The timeout is posted before the request is
        // sent, so a response that comes back immediately can still remove it.
        if (loadInProgress.compareAndSet(false, true)) {
            Map<String, Double> priceMap = computeBidPrices();
            AdLoadController.ReportProxy proxy = new AdLoadController.ReportProxy(context.loadController);
            // Pending events of the load controller are flushed before the bid request goes out.
            proxy.flushEvents();
            context.resultHandler.postDelayed(timeoutTask, timeoutMillis);
            sendBidRequest(priceMap, this);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716185299302L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
