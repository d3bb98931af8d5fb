/*
 * Wraps one ad loader in a chain that passes its load results to a listener and chooses which
 * loader to show. create binds the loader, and bindLoader registers this object as the loader's
 * load callback unless another AdChainLoader already holds it. A start or load event goes to
 * startLoad, which sets loaderFilled from the loader's loadSuccess and posts notifyLoaded or
 * notifyFailed to the main thread. findFirstLoader, canLoad and showAd all read loaderFilled and
 * the chain's first loader, and replace a shown or expired loader with another from the ad slot
 * before using it. onChainUpdated replays the head loader through onLoaderLoaded, so a chain
 * change is reported the same way as a fresh load.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The chain state used here is inherited rather than declared in this class: headLoader,
 * tailLoader, listener, loaderFilled, debugLog and the log fields, along with helpers such as
 * getFirstLoader, appendLoader and findFirstSlotLoader.
 */
public class AdChainLoader extends AdChannel {

    /**
     * Builds the log prefix once, so every later log line carries the scene key, the config name,
     * the layer and a mode label. sceneKey and layer are read after super(adConfig) returns, so
     * they hold whatever the parent constructor left in them.
     */
    public AdChainLoader(Descriptor adConfig) {
        super(adConfig);
        String modeLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The default label is replaced only when AdSwitch is on at construction time, and the
        // prefix is not rebuilt if the switch changes later.
        if (AdSwitch.isEnabled()) {
            modeLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        logMessagePrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + layer + StringDecoder.decode(new byte[]{}, new byte[]{}) + modeLabel + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Runs from the main-thread post in startLoad. A null listener skips only the callback; the
     * log line is still written.
     */
    private void notifyLoaded() {
        // Every method repeats this timing pattern: it measures elapsed wall-clock milliseconds
        // and prints them only when they exceed the fixed constant. Nothing else in the class
        // depends on the measurement.
        long startTime = System.currentTimeMillis();
        AppLog.infoToFile(logTag, logMessagePrefix + (StringDecoder.decode(new byte[]{}, new byte[]{})), this.allowSubLoaders);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure counterpart of notifyLoaded: it reports through onAdFailed with a fixed message and,
     * unlike notifyLoaded, writes no log line of its own.
     */
    private void notifyFailed() {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Feeds the current headLoader back through onLoaderLoaded. That method returns at once when
     * headLoader is null; otherwise it calls startLoad with the head.
     */
    private void loadCurrent() {
        long startTime = System.currentTimeMillis();
        this.onLoaderLoaded(this.headLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes adLoader both ends of a one-element chain. Head and tail are assigned before the
     * callback check, so the chain points at the loader even when the takeover below is skipped.
     */
    private void bindLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        headLoader = adLoader;
        tailLoader = adLoader;
        // Only take over the loader when it is not already driven by a chain loader
        if (adLoader.getLoadCallback() == null || !(adLoader.getLoadCallback() instanceof AdChainLoader)) {
            this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Clears the loader's slot result, then reassigns head and tail, before registering
            // this object as the load callback. The instanceof check above detects that
            // registration on any later bind.
            this.clearSlotResult(adLoader);
            this.headLoader = adLoader;
            this.tailLoader = adLoader;
            adLoader.setLoadCallback(this);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Factory that pairs a new chain with an existing loader. The constructor alone leaves the
     * chain without a head, so bindLoader must run before the chain is used.
     */
    public static AdChainLoader create(Descriptor adConfig, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdChainLoader adChainLoader = new AdChainLoader(adConfig);
        adChainLoader.bindLoader(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adChainLoader;
    }

    /**
     * Shared by onLoaderStart and onLoaderLoaded. An empty chain ignores the event. Otherwise
     * loaderFilled is set from adLoader.loadSuccess, and the listener callback is posted to the
     * main thread instead of being called inline.
     */
    private void startLoad(AdLoader adLoader) {
        String loaderInfo;
        long startTime = System.currentTimeMillis();
        // This check runs before loaderFilled is touched, so an event on an empty chain keeps the
        // previous fill state.
        if (this.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // loaderFilled follows the reporting loader's loadSuccess, not the head's. findFirstLoader
        // and showAd then gate on this flag.
        if (adLoader.loadSuccess) {
            this.loaderFilled = true;
            // The head loader's source type, position id and extra info go into the log only when
            // a head exists; otherwise the detail is the empty literal.
            AdLoader firstLoader = this.getFirstLoader();
            if (firstLoader != null) {
                loaderInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getExtraInfo() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                loaderInfo = "";
            }
            AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId(), this.allowSubLoaders);
            AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, this.allowSubLoaders);
            // Posting defers notifyLoaded, so the listener hears of the success after this method
            // has returned and after loaderFilled is already true.
            HandlerUtils.postToMainThread(() -> {
                this.notifyLoaded();
            });
        } else {
            // Resetting the flag sends later showAd calls into the not-filled branch until another
            // successful load arrives.
            this.loaderFilled = false;
            HandlerUtils.postToMainThread(() -> {
                this.notifyFailed();
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the loader's source name and position id, then treats a start exactly like a load
     * result by calling startLoad. The listener is therefore notified according to whatever
     * loadSuccess the loader holds at this moment.
     */
    @Override
    public void onLoaderStart(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AppLog.infoToFile(logTag, logMessagePrefix + (StringDecoder.decode(new byte[]{}, new byte[]{})) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.allowSubLoaders);
        this.startLoad(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns a loader only when the chain is filled. With a head, the answer is
     * headLoader.findReadyLoader(), whatever consume is. Without a head, consume=false returns
     * null, and consume=true pulls a loader from the slot, appends it and returns the chain's new
     * first loader. For example, filled, no head, consume true and the slot yields L: L is
     * appended, then getFirstLoader() is returned.
     */
    @Override
    public AdLoader findFirstLoader(boolean consume) {
        long startTime = System.currentTimeMillis();
        AdLoader result;
        if (this.loaderFilled) {
            if (this.headLoader != null) {
                result = this.headLoader.findReadyLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299289L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            // Without a head, a non-consuming call must leave the chain unchanged, so it returns
            // nothing.
            if (!consume) {
                result = null;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299289L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            // false fills the same parameter that canLoad fills with the stale loader's isBidding
            // value.
            result = findFirstSlotLoader(false);
            if (result != null) {
                AppLog.infoToFile(logTag, logMessagePrefix + (StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getPositionId()), this.allowSubLoaders);
                this.appendLoader(result);
                // The result is re-read through getFirstLoader after appending, instead of
                // returning the slot loader directly.
                result = this.getFirstLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299289L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

        }

        // Reached when the chain is not filled, or when it is filled but has no head and the slot
        // returned nothing.
        result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Apart from the timing check this does nothing, so an emptied chain triggers no callback from
     * this class.
     */
    @Override
    public void onChainEmpty() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When the chain still has loaders, logs the head's position id and schedules loadCurrent on
     * the main thread. loadCurrent re-runs startLoad for the head and so notifies the listener
     * again. The emptiness check comes first so headLoader is not read for an empty chain.
     */
    @Override
    public void onChainUpdated() {
        long startTime = System.currentTimeMillis();
        if (this.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.headLoader.getPositionId());
        // Passes false as the second argument. The lambda reads headLoader when it runs, not when
        // it is scheduled, so a head changed in between is the one reported.
        HandlerUtils.runOnMainThread(() -> {
            this.loadCurrent();
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also does nothing apart from the timing check.
     */
    @Override
    public void onChainExhausted() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when the first loader is usable. A first loader that came from cache, preload
     * or bidding and is already shown or expired gets replaced from the slot, and the check
     * repeats on the new first loader. If no replacement exists the result is false. Any other
     * non-null first loader passes with no further checks.
     */
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        AdLoader firstLoader = this.getFirstLoader();
        if (firstLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // A used-up loader is replaced by the next one from the slot before checking again
        if ((firstLoader.isFromCache() || firstLoader.isPreloaded() || firstLoader.isBidding()) && ((firstLoader.isShown() || CacheEntry.isLoaderExpired(firstLoader)))) {
            long elapsed;
            // Passes the stale loader's isBidding value to findFirstSlotLoader as the search flag.
            AdLoader replacement = this.findFirstSlotLoader(firstLoader.isBidding());
            if (replacement != null) {
                AppLog.infoToFile(logTag, logMessagePrefix + (StringDecoder.decode(new byte[]{}, new byte[]{}) + replacement.getPositionId()), this.allowSubLoaders);
                this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.clearSlotResult(firstLoader);
                this.appendLoader(replacement);
                // Each recursive round clears one stale loader's slot result and appends its
                // replacement. Recursion stops once the first loader passes the check or
                // findFirstSlotLoader returns null.
                boolean result = this.canLoad();
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299289L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity, int index) {
        long startTime = System.currentTimeMillis();
        AppLog.infoToFile(logTag, logMessagePrefix + (StringDecoder.decode(new byte[]{}, new byte[]{})), this.allowSubLoaders);
        AdLoader currentLoader;
        long elapsed;
        AdLoader nextLoader;
        PlatformInfo errorInfo;
        if (this.loaderFilled) {
            currentLoader = this.getFirstLoader();
            if (currentLoader == null) {
                // Flag 8 on the slot, with a listener present, sends the error to the listener as
                // 506. Otherwise, after a log line, the adapter receives 509.
                if (this.getAdSlot() != null && this.getAdSlot().hasFlag8() && this.listener != null) {
                    this.listener.onAdPresentFailed(new PlatformInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185299289L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.allowSubLoaders);
                this.sendToAdapter(new PlatformInfo(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299289L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            // This chain becomes the loader's callback before any check below, even when the
            // loader is then dropped as stale.
            currentLoader.setLoadCallback(this);
            AppLog.infoToFile(logTag, logMessagePrefix + (StringDecoder.decode(new byte[]{}, new byte[]{})), this.allowSubLoaders);
            boolean alreadyShown = currentLoader.isShown();
            boolean expired = CacheEntry.isLoaderExpired(currentLoader);
            if (alreadyShown || expired) {
                String reason;
                // When the loader is both shown and expired, the shown reason is used because it
                // is tested first.
                if (alreadyShown) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                AppLog.infoToFile(logTag, logMessagePrefix + reason
                        + (StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId()), this.allowSubLoaders);
                this.clearSlotResult(currentLoader);
                // A result identical to the stale loader counts as none. Otherwise the recursive
                // showAd below would pick up the same shown or expired loader again.
                nextLoader = this.findSlotLoader(currentLoader.isBidding(), true);
                if (nextLoader == currentLoader) {
                    nextLoader = null;
                }

                if (nextLoader != null) {
                    AppLog.infoToFile(logTag, logMessagePrefix + (StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId()), this.allowSubLoaders);
                    this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The stale loader is dropped and the replacement appended before the
                    // recursive call re-reads getFirstLoader.
                    this.dropLoader(currentLoader, false);
                    this.appendLoader(nextLoader);
                    this.showAd(activity, index);
                } else {
                    AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.allowSubLoaders);
                    // Same flag-8 rule as above: the listener gets 506. Otherwise the loader's
                    // fail reason is set to fixed text plus the reason, and the adapter gets 503
                    // carrying that reason.
                    if (this.getAdSlot() != null && this.getAdSlot().hasFlag8() && this.listener != null) {
                        currentLoader.setShowFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.listener.onAdPresentFailed(new PlatformInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716185299289L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }

                    currentLoader.setShowFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    this.sendToAdapter(new PlatformInfo(503, reason));
                }

                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299289L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            AppLog.debugSplit(logTag, logMessagePrefix + (StringDecoder.decode(new byte[]{}, new byte[]{})) + currentLoader.getPositionId());
            // Computed once and passed to whichever selector runs below.
            boolean hasCachedTimeout = AdCachePool.hasCachedTimeout(currentLoader);
            // enabledInConfig picks the selector. selectNextLoader yields one candidate, while
            // collectLoaders yields a candidate and a backup. Both branches end in one of three
            // outcomes: switch to the candidate; fail with -500 when there is none and the current
            // loader is fresh; or keep the current loader.
            if (!this.enabledInConfig) {
                nextLoader = selectNextLoader(currentLoader, hasCachedTimeout);
                if (nextLoader != null) {
                    this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.clearSlotResult(currentLoader);
                    this.appendLoader(nextLoader);
                    // Only a loader not from cache is recorded under sourceName and counted as a
                    // show on the ad slot.
                    if (!currentLoader.isFromCache()) {
                        this.recordLoader(this.sourceName, currentLoader);
                        this.getAdSlot().incrementShowCount(this.sourceName);
                    }

                    AppLog.debugSplit(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdCachePool.isFresh(currentLoader)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLog.warn(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (currentLoader.isFromCache()) {
                        AppLog.debugSplit(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        currentLoader.removeFromCache();
                    }

                    EventReporter5.report(currentLoader.getStatInfo(), 1);
                    this.loaderFilled = false;
                    if (this.listener != null) {
                        this.listener.onAdPresentFailed(new PlatformInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185299289L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                } else {
                    AppLog.debugSplit(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // No candidate and a current loader that is not fresh: the current loader
                    // itself goes on to be shown.
                    nextLoader = currentLoader;
                }
            } else {
                // Index 0 is the loader to switch to. Index 1 is a backup used only in the switch
                // report below.
                AdLoader[] loaders = collectLoaders(currentLoader, hasCachedTimeout);
                nextLoader = loaders[0];
                AdLoader backupLoader = loaders[1];
                if (nextLoader != null) {
                    // In this branch a cached current loader leaves the cache before switching. A
                    // fresh current loader only adds a stat report here and does not end the show.
                    if (currentLoader.isFromCache()) {
                        currentLoader.removeFromCache();
                    }

                    this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.clearSlotResult(currentLoader);
                    this.appendLoader(nextLoader);
                    if (!currentLoader.isFromCache()) {
                        this.recordLoader(this.sourceName, currentLoader);
                        this.getAdSlot().incrementShowCount(this.sourceName);
                    }

                    if (AdCachePool.isFresh(currentLoader)) {
                        EventReporter5.report(currentLoader.getStatInfo(), 1);
                    }

                    AppLog.debugSplit(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdCachePool.isFresh(currentLoader)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLog.warn(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (currentLoader.isFromCache()) {
                        AppLog.debugSplit(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        currentLoader.removeFromCache();
                    }

                    EventReporter5.report(currentLoader.getStatInfo(), 1);
                    this.loaderFilled = false;
                    if (this.listener != null) {
                        this.listener.onAdPresentFailed(new PlatformInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185299289L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                } else {
                    AppLog.debugSplit(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nextLoader = currentLoader;
                }

                // The switch report fires under the same slot and bid-limit test that gates
                // showing below. It receives the next, current and backup loaders, and it still
                // fires when the current loader is kept.
                if (this.adSlot != null && !this.adSlot.isBelowBidLimit(null, nextLoader)) {
                    LoaderSwitchReporter.report(nextLoader, currentLoader, backupLoader);
                }
            }

            // The show runs through a new loader built by createShowLoader from nextLoader, with
            // this chain as its callback. When adSlot is null or below the bid limit,
            // reportLoaderEvent runs instead and nothing is shown.
            if (this.adSlot != null && !this.adSlot.isBelowBidLimit(null, nextLoader)) {
                AdLoader showLoader = nextLoader.createShowLoader(this.context, this.getAdSlot(), this.eventDispatcher, this.placementId, this.listener);
                showLoader.setLoadCallback(this);
                showLoader.show(activity, index);
            } else {
                reportLoaderEvent(nextLoader);
            }
        } else {
            // A chain that is not filled never consults its loaders; the adapter receives -500
            // straight away.
            AppLog.infoToFile(logTag, logMessagePrefix + (StringDecoder.decode(new byte[]{}, new byte[]{})), this.allowSubLoaders);
            errorInfo = new PlatformInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.sendToAdapter(errorInfo);
        }

        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Entry point for load results and for loadCurrent. A null loader is ignored, so loadCurrent
     * on a chain without a head has no effect. Otherwise it logs the source name and position id
     * and passes the loader to startLoad.
     */
    @Override
    public void onLoaderLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299289L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        AppLog.infoToFile(logTag, logMessagePrefix + (StringDecoder.decode(new byte[]{}, new byte[]{}))
                + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.allowSubLoaders);
        this.startLoad(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299289L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
