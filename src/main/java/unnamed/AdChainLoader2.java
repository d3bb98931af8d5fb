/*
 * Runs one level of a chain of ad loaders for an ad slot, where each level may have a parent
 * AdChannel that it hands work to once its own loaders give no result. onChainUpdated starts every
 * loader in the chain and arms a timeout on mainHandler. Loader callbacks (onLoaderLoaded,
 * onLoaderStart) go through handleLoadedAd, which counts each loaded ad in sourceConfig and either
 * shows it at once, holds it in currentLoader, or, after the timeout has fired, queues it through
 * addLoadedAd. When the level is done, onChainEmpty passes control to the parent, or at the root
 * calls requestLoad. Observers added through addObserver, when present, receive AdRequest2 events
 * in place of the direct listener calls and slot actions.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observable;
import java.util.Observer;

public abstract class AdChainLoader2 extends AdChannel {

    /**
     * Loaded loader that has been shown or is held back for later; onLoaderFinished shows it if it
     * is still waiting, and updateChainState uses it as the backup.
     */
    public AdLoader currentLoader;
    /**
     * Head and backup loaders for this level; getHeadState may return an ancestor's ChainState in
     * its place.
     */
    public final ChainState chainState = new ChainState();

    /**
     * Bid price of the last loader started by onChainUpdated; it stays at -1 until then, and
     * onChainEmpty only sends it to observers when it is zero or more.
     */
    public double lastPrice = -1.0;
    /**
     * Created lazily by addObserver, so it is null until the first observer arrives; hasObservers
     * checks for that.
     */
    public ObserverRegistry observable;

    /**
     * Bound to the main looper and owned by this instance, so removeCallbacksAndMessages(null)
     * only cancels the pending performDelayedLoad posted by scheduleDelayedLoad from this object.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set once a held or loaded ad has been shown, or after the root requestLoad; while it is set,
     * handleLoadedAd and onLoaderFinished skip their canShowUpTo show path.
     */
    public boolean fallbackUsed;

    public volatile boolean canceled = false;


    public AdChainLoader2(Descriptor descriptor) {
        super(descriptor);
    }

    /**
     * Posted to the main thread by notifyAdShown when there are no observers. It writes the first
     * loader's source name, countLimit, price, the slot's enabled flag and the loader name to the
     * slot log, then tells the listener the ad loaded.
     */
    private void notifyLoadSuccess() {
        long c = System.currentTimeMillis();
        if (adSlot != null) {
            AdLoader loader = getFirstLoader();
            if (loader != null) {
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getName());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + countLimit);
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.isEnabled());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
            }
        }
        AdLoader firstLoader = getFirstLoader();
        String firstLoaderName = firstLoader != null ? firstLoader.getLoaderName() : "";

        AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoaderName + StringDecoder.decode(new byte[]{}, new byte[]{}), allowSubLoaders);
        // The listener is read once into a local so the null check and the call use the same
        // reference.
        AdListener3 listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }if (System.currentTimeMillis() - c > 1716185299264L) {
            System.out.println(System.currentTimeMillis() - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Posted to the main thread by requestLoad when getFirstLoader found a loader; it only logs
     * that loader's name and calls the listener's onAdLoaded.
     */
    private void reportLoaded(AdLoader loader) {
        long c = System.currentTimeMillis();
        AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}), allowSubLoaders);
        AdListener3 listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }if (System.currentTimeMillis() - c > 1716185299264L) {
            System.out.println(System.currentTimeMillis() - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when the loaded-ad counter is between 1 and countLimit inclusive. With countLimit 3,
     * counter 0 gives false, 2 gives true and 4 gives false. onChainUpdated arms the timeout only
     * when this is false.
     */
    private boolean isWithinLimit() {
        long c = System.currentTimeMillis();
        boolean result = sourceConfig.getCounter() > 0 && sourceConfig.getCounter() <= countLimit;if (System.currentTimeMillis() - c > 1716185299263L) {
            System.out.println(System.currentTimeMillis() - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Posted to the main thread by requestLoad when no loader is available; it logs to the slot
     * and to file and reports onAdFailed to the listener if one is set.
     */
    private void reportFailure() {
        long c = System.currentTimeMillis();
        if (adSlot != null) {
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), allowSubLoaders);
        AdListener3 listener = this.listener;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }if (System.currentTimeMillis() - c > 1716185299264L) {
            System.out.println(System.currentTimeMillis() - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Timeout body posted by scheduleDelayedLoad. It turns on reportingEnabled, so later loads go
     * through addLoadedAd, then tries to supply one ad: a newly created loader, the slot's
     * fallback loader, or at the root the best pending loader found further up the bid chain.
     */
    private void performDelayedLoad() {
        long c = System.currentTimeMillis();
        reportingEnabled = true;
        loaderFilled = false;

        // A fallback loader from the slot replaces the created one when its placement id matches
        // this level's placementId.
        AdLoader chainLoader = createLoader(sourceName, 0);
        AdLoader fallback = adSlot.getFallbackLoader();

        if (fallback != null && fallback.getPlacementId().equals(placementId)) {
            AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), allowSubLoaders);
            chainLoader = fallback;
        }

        if (chainLoader != null) {
            AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + chainLoader.getLoaderName(), allowSubLoaders);
            appendLoader(chainLoader);
            loaderFilled = true;
            notifyAdShown(chainLoader);
            AppLog.debugSplit(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onChainExhausted();
        } else {
            AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), allowSubLoaders);
            // Only the root searches for a pending loader. It starts from the slot's bid-info
            // channel and climbs through getParent, stopping at the first channel whose
            // pendingLoaders yield a non-null pickBestLoader result.
            if (parent == null) {
                AdChannel current = getAdSlot().getBidInfo();
                while (current != null) {
                    if (current.pendingLoaders.size() > 0) {
                        AdLoader bestPending = pickBestLoader(current.pendingLoaders);
                        if (bestPending != null) {
                            AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPending.getLoaderName(), allowSubLoaders);
                            appendLoader(bestPending);
                            loaderFilled = true;
                            // This level's own pending list is cleared once a pending loader from
                            // the bid chain has been adopted.
                            pendingLoaders.clear();
                            notifyAdShown(bestPending);
                            break;
                        }
                    }
                    current = current.getParent();
                }
                AppLog.debugSplit(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onChainExhausted();
            }
        }

        // Hands off to onChainEmpty when nothing was supplied, or when fewer ads than maxLoaders
        // have been counted. For example, with maxLoaders 2 and counter 1 it still continues even
        // though a loader was appended.
        if (!loaderFilled || sourceConfig.getCounter() < maxLoaders) {
            onChainEmpty();
        }if (System.currentTimeMillis() - c > 1716185299264L) {
            System.out.println(System.currentTimeMillis() - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when at least one ad has been counted and the count differs from countLimit. With
     * countLimit 3, a counter of 1 or 2 gives true and 3 gives false. Once handleLoadedAd or
     * onLoaderFinished sets the counter to countLimit, it stays false until the counter moves
     * again.
     */
    public boolean isCountChanged() {
        long c = System.currentTimeMillis();
        boolean result = sourceConfig.getCounter() > 0 && sourceConfig.getCounter() != countLimit;if (System.currentTimeMillis() - c > 1716185299263L) {
            System.out.println(System.currentTimeMillis() - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Common path for loader callbacks. Once the level is completed, it only records a still-valid
     * loaded ad. Otherwise it refreshes the chain state, counts a loaded ad, and picks one of four
     * outcomes: queue it after the timeout, show it because the count changed, show it through the
     * canShowUpTo path, or hold it. A loader that has not loaded goes to onLoaderFinished unless
     * the timeout has already fired.
     */
    public void handleLoadedAd(AdLoader loader) {
        long c = System.currentTimeMillis();
        if (isCompleted()) {
            AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), allowSubLoaders);
            // Expired or unloaded loaders are ignored here, so a completed level only records a
            // usable ad.
            if (loader.loaded && !loader.isExpired()) {
                dropLoader(loader, false);
                recordLoader(sourceName, loader);
                if (hasPlacementResult()) {
                    adSlot.showAd(sourceName);
                }
            }
            if (System.currentTimeMillis() - c > 1716185299263L) {
                System.out.println(System.currentTimeMillis() - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The chain state is refreshed before counting, so the head and backup reflect this
        // callback's loader status.
        updateChainState();
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        debugLog.append(loader.getLoaderName());
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        debugLog.append(loader.getPrice());
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader.loaded) {
            clearSlotResult(loader);
            // The counter is incremented before the branches below read it. With countLimit 3, the
            // first load moves the counter from 0 to 1, isCountChanged is true, and the ad is
            // shown in the second branch.
            sourceConfig.increment();
            // reportingEnabled is only turned on by performDelayedLoad, so this path applies to
            // loads that arrive after the timeout; it returns before checkLoaderLimit.
            if (reportingEnabled) {
                addLoadedAd(loader);
                if (System.currentTimeMillis() - c > 1716185299263L) {
                    System.out.println(System.currentTimeMillis() - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else if (isCountChanged()) {
                AppLog.info(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceConfig.getCounter());
                // A load that is accepted here cancels the pending timeout, so performDelayedLoad
                // does not also run for this level.
                mainHandler.removeCallbacksAndMessages(null);
                loaderFilled = true;
                dropLoader(loader, false);
                recordLoader(sourceName, loader);
                appendLoader(loader);
                currentLoader = loader;
                if (hasPlacementResult()) {
                    adSlot.showAd(sourceName);
                }
            } else if (!fallbackUsed && canShowUpTo(loader)) {
                mainHandler.removeCallbacksAndMessages(null);
                loaderFilled = true;
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dropLoader(loader, false);
                recordLoader(sourceName, loader);
                appendLoader(loader);
                AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName(), allowSubLoaders);
                currentLoader = loader;
                notifyAdShown(loader);
                fallbackUsed = true;
                // Setting the counter to countLimit makes isCountChanged false, so later loads at
                // this level do not take the count-changed branch.
                sourceConfig.setCounter(countLimit);
            } else {
                if (currentLoader == null || isHigherPriority(currentLoader, loader)) {
                    currentLoader = loader;
                }
                AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName(), allowSubLoaders);
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dropLoader(loader, false);
                recordLoader(sourceName, loader);
            }
            // Every loaded outcome except the post-timeout one then decides whether the level
            // should move on to onChainEmpty.
            checkLoaderLimit(loader);
            if (System.currentTimeMillis() - c > 1716185299263L) {
                System.out.println(System.currentTimeMillis() - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName(), allowSubLoaders);
        AppLog.info(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceConfig.getCounter());
        // After the timeout, a failed loader is only logged; the remaining work is left to
        // performDelayedLoad's outcome.
        if (reportingEnabled) {
            AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), allowSubLoaders);
            if (System.currentTimeMillis() - c > 1716185299263L) {
                System.out.println(System.currentTimeMillis() - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        onLoaderFinished(loader);
        if (System.currentTimeMillis() - c > 1716185299263L) {
            System.out.println(System.currentTimeMillis() - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void finishTiming() {
        long j = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716185299264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Root-level final step reached from onChainEmpty. With observers, it only sends them a
     * request. Otherwise it refills the chain and, on the main thread, reports either the first
     * available loader as loaded or a failure, then asks the slot to show.
     */
    public void requestLoad() {
        long c = System.currentTimeMillis();
        if (hasObservers()) {
            AdRequest2 request = new AdRequest2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observable.notifyObservers(request);
        } else {
            // A successful refill marks the level filled even if getFirstLoader then finds
            // nothing.
            if (refillChain(null)) {
                loaderFilled = true;
            }
            AdLoader firstLoader = getFirstLoader();
            if (firstLoader != null) {
                preloadEnabled = true;
                loaderFilled = true;
                AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), allowSubLoaders);
                // Listener callbacks are posted to the main thread rather than run inline, so they
                // happen after this method and finishTiming return.
                HandlerUtils.postToMainThread(() -> {
                    reportLoaded(firstLoader);
                });
            } else {
                AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), allowSubLoaders);
                HandlerUtils.postToMainThread(() -> {
                    reportFailure();
                });
            }
            if (adSlot != null) {
                adSlot.showAd(sourceName);
            }
        }
        finishTiming();if (System.currentTimeMillis() - c > 1716185299264L) {
            System.out.println(System.currentTimeMillis() - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the loader-start callback the same way as onLoaderLoaded. It logs the loader's key,
     * name and price, runs handleLoadedAd, and before the timeout either notifies observers when
     * the chain has no head or calls onChainExhausted.
     */
    @Override
    public void onLoaderStart(AdLoader loader) {
        long c = System.currentTimeMillis();
        AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}), allowSubLoaders);
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getLoaderKey())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getLoaderName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPrice())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoadedAd(loader);
        if (!reportingEnabled) {
            if (headLoader == null) {
                if (hasObservers()) {
                    AdRequest2 request = new AdRequest2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observable.notifyObservers(request);
                }
            } else {
                onChainExhausted();
            }
        }if (System.currentTimeMillis() - c > 1716185299264L) {
            System.out.println(System.currentTimeMillis() - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks for a ready loader at this level through pollLoader and, if none is found, climbs the
     * parent chain recursively; it returns null only when no level up to the root supplies one.
     */
    @Override
    public AdLoader findFirstLoader(boolean consume) {
        long c = System.currentTimeMillis();
        AdLoader pollLoader = pollLoader(consume);
        if (pollLoader != null) {
        if (System.currentTimeMillis() - c > 1716185299263L) {
            System.out.println(System.currentTimeMillis() - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pollLoader;
    } else if (this.parent != null) {
        AdLoader findFirstLoader = this.parent.findFirstLoader(consume);
        if (System.currentTimeMillis() - c > 1716185299263L) {
            System.out.println(System.currentTimeMillis() - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findFirstLoader;
    } else {
        if (System.currentTimeMillis() - c > 1716185299263L) {
            System.out.println(System.currentTimeMillis() - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}

    /**
     * Called when this level has nothing more to do. Observers first receive lastPrice if one was
     * recorded. A child level then clears its debug log and starts its parent's chain through
     * onChainUpdated, while the root falls back to requestLoad.
     */
    @Override
    public void onChainEmpty() {
        long c = System.currentTimeMillis();
        if (hasObservers() && this.lastPrice >= 0.0d) {
            AdRequest2 request = new AdRequest2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.value = this.lastPrice;
            observable.notifyObservers(request);
        }
        if (parent != null) {
            AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), allowSubLoaders);
            debugLog.setLength(0);
            parent.onChainUpdated();
        } else {
            AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), allowSubLoaders);
            requestLoad();
            // Set after requestLoad, so the canShowUpTo show path in handleLoadedAd and
            // onLoaderFinished is closed for later callbacks at the root.
            fallbackUsed = true;
        }
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1716185299264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }





    /**
     * Exposes the ChainState chosen by getHeadState, which may belong to an ancestor level.
     */
    @Override
    public ChainState getAdConfig() {
        long c = System.currentTimeMillis();
        ChainState headState = getHeadState();
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1716185299264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headState;
    }

    /**
     * Starts this level. The pending list is cleared first; a completed level goes straight to
     * onChainEmpty. Otherwise each loader is started and counted against the slot, and the timeout
     * is armed unless the counter is already within 1..countLimit. For example, a fresh level with
     * counter 0 always arms it.
     */
    @Override
    public void onChainUpdated() {
        long c = System.currentTimeMillis();
        pendingLoaders.clear();
        if (isCompleted()) {
            onChainEmpty();
            long elapsed = System.currentTimeMillis() - c;
            if (elapsed > 1716185299263L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader next;
        // The next link is read after startLoad, so the walk follows the chain as it stands once
        // each loader has started.
        for (AdLoader loader = this.headLoader; loader != null; loader = next) {
            AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceInfo().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}), allowSubLoaders);
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isLoading())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loader.startLoad();
            getAdSlot().incrementLoadCount(placementId);
            next = loader.getNext();
            // the last loader in the chain provides the reported price
            if (next == null) {
                lastPrice = loader.getBidPrice();
            }
        }
        if (!isWithinLimit()) {
            scheduleDelayedLoad();
        } else {
            AppLog.debugSplit(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The head loader is stored as the backup even when the timeout was not armed.
        chainState.backup = this.headLoader;
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1716185299263L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markReady() {
        long c = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1716185299264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Recurses up through ancestors that are AdChainLoader2. For levels A (root), B and C, C
     * returns A's state if A has a head, otherwise B's state if B has a head, and otherwise its
     * own. A parent of another AdChannel type stops the climb.
     */
    public ChainState getHeadState() {
        long c = System.currentTimeMillis();
        if (this.parent != null && (this.parent instanceof AdChainLoader2)) {
            ChainState headState = ((AdChainLoader2) this.parent).getHeadState();
            if (headState.head != null) {
                long elapsed = System.currentTimeMillis() - c;
                if (elapsed > 1716185299264L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headState;
            }
        }
        ChainState chainState = this.chainState;
        if (System.currentTimeMillis() - c > 1716185299264L) {
            System.out.println(System.currentTimeMillis() - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chainState;
    }

    /**
     * True only when the registry exists and holds at least one observer; most notify paths depend
     * on this to choose between observers and direct calls.
     */
    public boolean hasObservers() {
        long c = System.currentTimeMillis();
        Observable observable = this.observable;
        boolean result = observable != null && observable.countObservers() > 0;
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1716185299264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Moves chainState.head forward along the valid part of the chain and then picks a backup. The
     * head is not reset between calls.
     */
    public void updateChainState() {
        long c = System.currentTimeMillis();
        // The walk stops at the first invalid loader. The head moves to a later loader while the
        // current head has not loaded and the later one has not failed. For example, with L1
        // unloaded, L2 pending and L3 loaded, the head goes L1, then L2, then L3; if L1 had
        // loaded, it would stay L1.
        for (AdLoader loader = this.headLoader; loader != null && loader.valid; loader = loader.getNext()) {
            ChainState state = this.chainState;
            AdLoader head = state.head;
            if (head != null) {
                if (!head.loaded && !loader.isLoadFailed()) {
                    this.chainState.head = loader;
                }
            } else {
                state.head = loader;
            }
        }
        // The backup is, in order of preference, the held currentLoader, the head's next loader,
        // or the parent's head loader; if none exists, the backup is left unchanged.
        ChainState state = this.chainState;
        AdLoader head = state.head;
        if (head != null) {
            AdLoader current = this.currentLoader;
            if (current != null) {
                state.backup = current;
            } else {
                AdLoader next = head.getNext();
                if (next != null) {
                    this.chainState.backup = next;
                } else {
                    AdChannel parent = this.parent;
                    if (parent != null) {
                        AdLoader parentHead = parent.headLoader;
                        if (parentHead != null) {
                            this.chainState.backup = parentHead;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1716185299264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Decides whether the slot should load the placement again. Observers take over entirely when
     * present. Otherwise several cases trigger getAdSlot().loadAd: the root with no ready loader,
     * an acyclic chain left unfilled, after the timeout when a first loader exists (at any level)
     * or at the root, and finally any acyclic chain.
     */
    @Override
    public void onChainExhausted() {
        long c = System.currentTimeMillis();
        if (hasObservers()) {
            AdRequest2 request = new AdRequest2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observable.notifyObservers(request);
            long elapsed = System.currentTimeMillis() - c;
            if (elapsed > 1716185299264L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (noLoaderReady()) {
            if (parent == null) {
                getAdSlot().loadAd(placementId);
            }
        } else {
            // An acyclic, unfilled chain returns here even for a child level, so the later cases
            // are not checked for it.
            if (isChainAcyclic() && !loaderFilled) {
                if (parent == null) {
                    getAdSlot().loadAd(placementId);
                }
                long elapsed = System.currentTimeMillis() - c;
                if (elapsed > 1716185299264L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (reportingEnabled) {
                if (getFirstLoader() != null) {
                    getAdSlot().loadAd(placementId);
                    long elapsed = System.currentTimeMillis() - c;
                    if (elapsed > 1716185299264L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else if (parent == null) {
                    getAdSlot().loadAd(placementId);
                    long elapsed = System.currentTimeMillis() - c;
                    if (elapsed > 1716185299264L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (isChainAcyclic()) {
                getAdSlot().loadAd(placementId);
                long elapsed = System.currentTimeMillis() - c;
                if (elapsed > 1716185299264L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1716185299264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Arms the timeout that runs performDelayedLoad after loadTimeMillis; it is cancelled by
     * accepted loads, by onLoaderFinished and by destroy.
     */
    public void scheduleDelayedLoad() {
        long c = System.currentTimeMillis();
        mainHandler.postDelayed(() -> performDelayedLoad(), loadTimeMillis);
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1716185299263L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live debug buffer that callbacks keep appending to, not a snapshot; onChainEmpty
     * empties it at child levels.
     */
    public StringBuffer getLogBuffer() {
        long c = System.currentTimeMillis();
        StringBuffer stringBuffer = debugLog;
        if (System.currentTimeMillis() - c > 1716185299264L) {
            System.out.println(System.currentTimeMillis() - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringBuffer;
    }



    /**
     * Only an acyclic chain acts. While the counter is below maxLoaders, the level moves on
     * through onChainEmpty (for example counter 1 with maxLoaders 3). When the target is reached,
     * or maxLoaders is 1 or less, it only logs.
     */
    public void checkLoaderLimit(AdLoader loader) {
        long c = System.currentTimeMillis();
        if (sourceConfig.getCounter() < maxLoaders && isChainAcyclic()) {
            AppLog.infoBlock(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceConfig.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onChainEmpty();
        } else if (isChainAcyclic() && maxLoaders > 1 && sourceConfig.getCounter() >= maxLoaders) {
            AppLog.infoBlock(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceConfig.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isChainAcyclic() && maxLoaders <= 1) {
            AppLog.info(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (System.currentTimeMillis() - c > 1716185299264L) {
            System.out.println(System.currentTimeMillis() - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Post-timeout handling for a loaded ad. It records the ad, adds it to the chain, and also
     * keeps it in pendingLoaders, where a root performDelayedLoad walking the bid chain can pick
     * it. tryCompleteChain runs even when the loader is null.
     */
    public void addLoadedAd(AdLoader loader) {
        long c = System.currentTimeMillis();
        if (loader != null) {
            AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName(), allowSubLoaders);
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dropLoader(loader, false);
            recordLoader(sourceName, loader);
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            addLoader(loader);
            hasLoadedAd = true;
            pendingLoaders.add(loader);
            if (hasPlacementResult()) {
                adSlot.showAd(sourceName);
            }
        } else {
            AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), allowSubLoaders);
        }
        tryCompleteChain();
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1716185299264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the registry on first use; adding an observer switches requestLoad, notifyAdShown,
     * onChainExhausted and the load callbacks to notifying observers instead of acting directly.
     */
    @Override
    public void addObserver(Observer observer) {
        long c = System.currentTimeMillis();
        if (observable == null) {
            observable = new ObserverRegistry();
        }
        observable.addObserver(observer);
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1716185299263L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns nothing until the level has been filled. With a head loader, it returns that chain's
     * ready loader. Without one, and only when consume is true, it appends the slot's first loader
     * and polls again, so the appended loader is looked up through the same path.
     */
    public AdLoader pollLoader(boolean consume) {
        long c = System.currentTimeMillis();
        if (loaderFilled) {
            if (headLoader != null) {
                AdLoader skip = headLoader.findReadyLoader();
                long elapsed = System.currentTimeMillis() - c;
                if (elapsed > 1716185299263L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return skip;
            }
            if (!consume) {
                long elapsed = System.currentTimeMillis() - c;
                if (elapsed > 1716185299263L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader loader = findFirstSlotLoader(false);
            if (loader != null) {
                AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        loader.getLoaderName(), allowSubLoaders);
                loaderFilled = true;
                appendLoader(loader);
                AdLoader pollLoader = pollLoader(consume);
                long elapsed = System.currentTimeMillis() - c;
                if (elapsed > 1716185299263L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return pollLoader;
            }
        }
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1716185299263L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Runs when a loader finishes without loading before the timeout. A held ad that has not been
     * shown is shown now, and the counter is set to countLimit. If nothing is held and no loader
     * is ready, the pending timeout is dropped and the level moves on to onChainEmpty.
     */
    public void onLoaderFinished(AdLoader loader) {
        long c = System.currentTimeMillis();
        if (currentLoader != null && !fallbackUsed && canShowUpTo(currentLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            loaderFilled = true;
            AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    currentLoader.getLoaderType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    currentLoader.getLoaderName(), allowSubLoaders);
            appendLoader(currentLoader);
            notifyAdShown(currentLoader);
            fallbackUsed = true;
            sourceConfig.setCounter(countLimit);
            checkLoaderLimit(loader);
            long elapsed = System.currentTimeMillis() - c;
            if (elapsed > 1716185299263L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (noLoaderReady() && currentLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            loaderFilled = false;
            markReady();
            // The head is released before onChainEmpty, so the parent or the root's requestLoad
            // starts without this level's loaders.
            releaseHead(true);
            if (!reportingEnabled) {
                AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), allowSubLoaders);
                onChainEmpty();
            }
        }
        tryCompleteChain();
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1716185299263L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Load-complete callback from a loader. It logs the bid price, then follows the same path as
     * onLoaderStart: handleLoadedAd, then before the timeout either observers or onChainExhausted.
     */
    @Override
    public void onLoaderLoaded(AdLoader loader) {
        long c = System.currentTimeMillis();
        AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderType() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getBidPrice(), allowSubLoaders);
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPrice())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoadedAd(loader);
        if (!reportingEnabled) {
            if (headLoader == null) {
                if (hasObservers()) {
                    AdRequest2 request = new AdRequest2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observable.notifyObservers(request);
                }
            } else {
                onChainExhausted();
            }
        }
        if (System.currentTimeMillis() - c > 1716185299263L) {
            System.out.println(System.currentTimeMillis() - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when the first loader's getPrice is strictly greater than the second's; equal
     * prices give false.
     */
    public boolean isHigherPriority(AdLoader loader, AdLoader loader1) {
        long c = System.currentTimeMillis();
        boolean result = loader.getPrice() > loader1.getPrice();
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1716185299264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Cancels the pending timeout and removes observers before the base class tears down, so no
     * delayed load or observer event runs on a destroyed channel.
     */
    @Override
    public void destroy() {
        long c = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        if (observable != null) {
            observable.deleteObservers();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1716185299264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Announces that this level has an ad to show. Observers receive a request whose source is
     * this channel. Without observers, the first loader is marked shown, the chain is refilled
     * from it, success is posted to the listener on the main thread, and the slot is asked to
     * show.
     */
    public void notifyAdShown(AdLoader loader) {
        long c = System.currentTimeMillis();
        if (hasObservers()) {
            if (maxLoaders > 1) {
                AppLog.debugSplit(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceConfig.getCounter());
            }
            AdRequest2 request = new AdRequest2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.source = this;
            observable.notifyObservers(request);
        } else {
            AdLoader firstLoader = getFirstLoader();
            if (firstLoader != null) {
                firstLoader.markShown();
            }
            refillChain(firstLoader);
            AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), allowSubLoaders);
            HandlerUtils.postToMainThread(() -> {
                notifyLoadSuccess();
            });
            if (adSlot != null) {
                adSlot.showAd(sourceName);
            }
        }
        finishTiming();
        long elapsed = System.currentTimeMillis() - c;
        if (elapsed > 1716185299264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Members the callers use that no piece of this class held (defaults but countLimit; see C-ad-core-notes.md).
    // the fill target the loaded-ad counter runs up to (at least one, as AdLoadController2 loads)
    public int countLimit = Math.max(1, maxLoaders);

    /**
     * Holds Boolean true after addLoadedAd has added any ad, and null before that.
     */
    public Object hasLoadedAd;
}
