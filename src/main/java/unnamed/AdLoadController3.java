package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.*;
import org.json.JSONObject;
import com.talratra.guang.adcore.ad.data.*;
import com.talratra.guang.adcore.ad.loader.*;
import com.talratra.guang.adcore.ad.loader.config.*;
import com.talratra.guang.adcore.global.*;

/**
 * Abstract chain tied to one position. Its position controller, scene key and context come from
 * the AdChannel fields. As an Observer, any change in the chain it watches refreshes this one.
 */
public abstract class AdLoadController3 extends AdChannel implements java.util.Observer {
    private AdLoader fallbackLoader;
    private AdChannel parent2;
    private boolean cachedAd;
    private boolean halted;
    private String appSid;
    private AdLoadCallback loadStrategy;
    private boolean shown;
    public boolean aborted;
    public boolean allowFallback;
    public Context appContext;
    public boolean batchMode;
    public boolean biddingEnabled;
    public AdLoadController controller;
    public boolean debugEnabled;
    public BaseAdSlot fallback;
    public boolean isStopped;
    public AdLoadController loadController;
    public StringBuilder logBuilder = new StringBuilder();
    public String logPrefix;
    public AdLoadController manager;
    public String positionId;
    public android.os.Handler resultHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    public String scoreMap;
    public String sessionId;
    public String slotKey;
    public String sourceTag;
    public String tagSuffix;
    public String weightValue;
    public AdLoadController3(Descriptor descriptor) {
        super(descriptor);
        // The three controller fields all point at the same adSlot, and they are read only after
        // super(descriptor) has run.
        this.loadController = adSlot;
        this.controller = adSlot;
        this.slotKey = sceneKey;
        this.manager = adSlot;
        this.appContext = context;
    }
    public void attachLoader(AdLoader loader) {
        appendLoader(loader);
    }
    public abstract void bindLoaders(AdLoader oldLoader, AdLoader newLoader);
    /** Orders two loaders by eCPM: negative when the first pays less. */
    public int compareEcpm(AdLoader loader, AdLoader prevLoader) {
        // A null eCPM counts as 0, so an unpriced loader sorts below any positive price. For
        // example, null against 1.5 gives -1.
        double first = loader.getEcpm() == null ? 0 : loader.getEcpm();
        double second = prevLoader.getEcpm() == null ? 0 : prevLoader.getEcpm();
        return Double.compare(first, second);
    }
    public void detachLoader(AdLoader loader, boolean releaseReferences) {
        dropLoader(loader, releaseReferences);
    }
    public AdLoader findBetterLoader(AdLoader loader, boolean validCache) {
        return selectNextLoader(loader, validCache);
    }
    public AdLoader[] findBetterLoaders(AdLoader loader, boolean validCache) {
        return collectLoaders(loader, validCache);
    }
    public AdLoader findReplacementLoader(boolean backup, boolean loading) {
        return findSlotLoader(backup, loading);
    }
    /** The chain's load time limit (AdLoadHelper hands it to each loader's record). */
    public long getChainTag() {
        return loadTimeMillis;
    }
    public AdLoader getFallbackLoader() {
        return getFirstLoader();
    }
    public AdChannel getParent2() {
        return parent2;
    }
    /** The position controller this chain loads for. */
    public AdLoadController getSlot() {
        return adSlot;
    }
    public AdLoadController getSlotManager() {
        return adSlot;
    }
    public void handleShow(AdLoader showLoader) {
        reportLoaderEvent(showLoader);
    }
    public boolean hasCachedAd() {
        return cachedAd;
    }
    public boolean isHalted() {
        return halted;
    }
    public void loaderFinished(PlatformInfo info) {
        sendToAdapter(info);
    }
    /** Puts a loader the queue passed over back among the ones it can still pick. */
    public void queueLoader(AdLoader adLoader) {
        // Null and already-queued loaders are skipped, so sharing the same loader twice still
        // queues it once.
        if (adLoader != null && !pendingLoaders.contains(adLoader)) {
            pendingLoaders.add(adLoader);
        }
    }
    /** The queue's stage is over: a filled queue completes the chain, else the waterfall under it (parent2) loads. */
    public void runAdTask() {
        if (loaderFilled) {
            tryCompleteChain();
        } else if (parent2 != null) {
            parent2.onChainUpdated();
        } else {
            onChainEmpty();
        }
    }
    /** Runs the queue's stage end once the main thread is idle. */
    public void scheduleIdleTask() {
        // Posting defers runAdTask to the main looper, so it runs after the current call returns,
        // even when called on the main thread.
        resultHandler.post(this::runAdTask);
    }
    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }
    public void setLoadStrategy(AdLoadCallback strategy) {
        this.loadStrategy = strategy;
    }
    public void setParent2(AdChannel chainHead) {
        this.parent2 = chainHead;
    }
    public void setShown(boolean shown) {
        this.shown = shown;
    }
    /** Whether the queue may go on to the waterfall under it. */
    public boolean shouldRetry() {
        // Both must hold: allowFallback alone does nothing without a waterfall set through
        // setParent2.
        return allowFallback && parent2 != null;
    }
    /** Nothing in the queue to bid with. */
    public boolean shouldStop() {
        return headLoader == null;
    }
    public void unbindLoaderSlot(AdLoader loader) {
        clearSlotResult(loader);
    }

    /** The chain this wrapper watches changed: refresh this chain too. */
    @Override
    public void update(java.util.Observable observable, Object arg) {
        onChainUpdated();
    }
}
