/*
 * Decides whether a chain of ad loaders can show an ad, and then shows it. Loaders that are
 * already shown or expired are swapped for others from the same slot or pending list, and the
 * parent chain is used when this chain has no loader. Both canLoad and loadAndShow start from
 * pollLoader(true). They change the chain through clearSlotResult, appendLoader and dropLoader, so
 * a swap made by one is what later calls see. When nothing can be shown, loadAndShow reports to
 * the listener with a PlatformInfo error code, and loaderFilled records whether the chain was
 * filled.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 广告加载链：展示前检查当前加载器，不可用时切换到其他加载器或父链
 */
public class WaterfallAdController extends AdChainLoader2 {

    /**
     * The prefix is concatenated once, right after super(descriptor) returns, from sceneKey,
     * descriptor.isEnabled() and layer. Later changes to those values do not appear in log lines.
     */
    public WaterfallAdController(Descriptor descriptor) {
        super(descriptor);
        this.logMessagePrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneKey +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + descriptor.isEnabled() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + layer +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns true when the polled loader is usable as is, or after swapping in a same-kind slot
     * loader. With no loader it returns whatever the parent chain answers, and false when there is
     * no parent.
     */
    @Override
    public boolean canLoad() {
        long timeStamp = System.currentTimeMillis();

        // Uses the same pollLoader(true) call as loadAndShow, so both methods inspect the same
        // head loader.
        AdLoader loader = this.pollLoader(true);

        if (loader != null) {
            // 已展示或已过期的加载器，尝试换成同类的其他加载器
            if ((loader.isPooled() || loader.isPreloaded() || loader.isBidding()) &&
                    (loader.isShown() || CacheEntry.isLoaderExpired(loader))) {
                // Passing isBidding() keeps the replacement of the same bidding kind as the loader
                // it replaces.
                AdLoader slotLoader = this.findFirstSlotLoader(loader.isBidding());

                if (slotLoader != null) {
                    AppLog.infoToFile(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotLoader.getSourceInfo(), allowSubLoaders);

                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // The old loader's slot result is cleared before the replacement is appended.
                    // After that, the recursive canLoad polls and checks the replacement. The
                    // recursion ends once a replacement passes the check or findFirstSlotLoader
                    // returns null.
                    clearSlotResult(loader);

                    appendLoader(slotLoader);

                    // 递归检查替换后的加载器
                    boolean result = canLoad();
                    long time5 = System.currentTimeMillis();
                    // Elapsed time since entry is printed only when it exceeds this fixed
                    // constant. The check never changes the return value, and the same pattern
                    // repeats before every return below.
                    if (time5 - timeStamp > 1716185299293L) {
                        System.out.println((time5 - timeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                } else {
                    long time5 = System.currentTimeMillis();
                    if (time5 - timeStamp > 1716185299293L) {
                        System.out.println((time5 - timeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // With no same-kind replacement the answer is false, and the parent chain is
                    // not consulted in this case.
                    return false;
                }
            }

            long time6 = System.currentTimeMillis();
            if (time6 - timeStamp > 1716185299293L) {
                System.out.println((time6 - timeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }

        // The parent is asked only when this chain has no loader at all.
        if (this.parent != null) {
            boolean result = this.parent.canLoad();
            long time7 = System.currentTimeMillis();
            if (time7 - timeStamp > 1716185299293L) {
                System.out.println((time7 - timeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long time8 = System.currentTimeMillis();
        if (time8 - timeStamp > 1716185299293L) {
            System.out.println((time8 - timeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Delegates to loadAndShow with this chain. loadAndShow can call showAd again after a swap, so
     * the two methods recurse through each other.
     */
    @Override
    public void showAd(Activity activity, int style) {
        long timeStamp1 = System.currentTimeMillis();
        WaterfallAdController.loadAndShow(this, activity, style);
        long timeStamp2 = System.currentTimeMillis();
        if (timeStamp2 - timeStamp1 > 1716185299293L) {
            System.out.println((timeStamp2 - timeStamp1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static so it can drive any AdChannel. It resolves a loader, swaps out unusable ones and
     * shows a copy of the chosen loader. Failing that, it hands off to the parent or reports
     * failure to the listener.
     */
    public static void loadAndShow(AdChannel adChainLoader, Activity activity, int index) {
        long timeStamp1 = System.currentTimeMillis();

        AppLog.info(adChainLoader.logTag, adChainLoader.logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdLoader loader = adChainLoader.pollLoader(true);

        // The best pending loader is picked before the chain is changed. An empty pendingLoaders
        // list gives null.
        AdLoader basketLoader = selectBestLoader(adChainLoader.pendingLoaders);

        // The show count is raised whenever pending loaders exist, whether or not a show follows.
        // A re-entry through showAd raises it again if the list is still non-empty.
        if (adChainLoader.pendingLoaders.size() > 0) {
            adChainLoader.getManager().incrementShowCount(adChainLoader.sourceName);
        }

        if (loader == null) {
            // Only the first selected loader is used. When one is found, the chain is marked
            // filled and the loader is appended, so later polls see it.
            AdLoader[] availableLoaders = AdLoaderSelector.selectBestLoaders(adChainLoader.sceneKey, adChainLoader.adSlot, null, true, false);
            if (availableLoaders.length > 0) {
                loader = availableLoaders[0];
            }

            if (loader != null) {
                adChainLoader.loaderFilled = true;
                adChainLoader.appendLoader(loader);
            } else {
                AppLog.info(adChainLoader.logTag, adChainLoader.logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (loader != null) {
            // The callback is attached before any checks, so results from this loader report back
            // to the chain even if it is later swapped out.
            loader.setLoadCallback(adChainLoader);

            AppLog.info(adChainLoader.logTag, adChainLoader.logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // prepared holds isShown() and freshCache holds isLoaderExpired(). Either one being
            // true sends the loader down the replacement path below.
            boolean prepared = loader.isShown();
            boolean freshCache = CacheEntry.isLoaderExpired(loader);

            if (prepared || freshCache) {
                String reason;
                // reason records which of the two conditions triggered. It is reused in the fail
                // reason and in the 503 PlatformInfo.
                if (prepared) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                AppLog.info(adChainLoader.logTag, adChainLoader.logMessagePrefix + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo());

                // A pending loader is preferred over a slot loader. It is removed from
                // pendingLoaders so the next pass cannot pick it again.
                if (basketLoader != null) {
                    adChainLoader.pendingLoaders.remove(basketLoader);
                    AppLog.infoToFile(adChainLoader.logTag, adChainLoader.logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + basketLoader.getSourceInfo(), adChainLoader.allowSubLoaders);
                } else {
                    // Without a pending loader, the slot result is cleared and a slot loader of
                    // the same bidding kind is looked up.
                    adChainLoader.clearSlotResult(loader);

                    basketLoader = adChainLoader.findSlotLoader(loader.isBidding(), true);

                    // Getting back the very loader that just failed means there is no real
                    // alternative, so it is treated as none.
                    if (basketLoader == loader) {
                        basketLoader = null;
                    }

                    if (basketLoader != null) {
                        AppLog.infoToFile(adChainLoader.logTag, adChainLoader.logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + basketLoader.getSourceInfo(), adChainLoader.allowSubLoaders);
                    }
                }

                if (basketLoader != null) {
                    AppLog.info(adChainLoader.logTag, adChainLoader.logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + basketLoader.getSourceInfo());

                    adChainLoader.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // The failing loader is dropped and the replacement appended. showAd then
                    // re-enters loadAndShow, which polls the chain again and runs every check on
                    // the replacement.
                    adChainLoader.dropLoader(loader, false);

                    // 替换为兜底加载器后重新展示
                    adChainLoader.appendLoader(basketLoader);

                    adChainLoader.showAd(activity, index);
                } else {
                    AppLog.info(adChainLoader.logTag, adChainLoader.logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // With no replacement, the loader is given a fail reason and the listener gets
                    // code 503 with the same reason.
                    loader.setShowFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);

                    if (adChainLoader.listener != null) {
                        adChainLoader.listener.onAdPresentFailed(new PlatformInfo(503, reason));
                    }
                }

                long timeStamp2 = System.currentTimeMillis();
                if (timeStamp2 - timeStamp1 > 1716185299293L) {
                    System.out.println((timeStamp2 - timeStamp1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Returning here skips the selection and show steps below for a shown or expired
                // loader.
                return;
            }

            AppLog.debugSplit(adChainLoader.logTag, adChainLoader.logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo());

            // The cache-timeout flag is passed to whichever selection routine runs next.
            boolean expired = AdCachePool.hasCachedTimeout(loader);
            AdLoader chosenLoader;

            // When enabledInConfig is false, selectNextLoader may offer a single alternative.
            // Otherwise collectLoaders returns a chosen loader and a previous loader.
            if (!adChainLoader.enabledInConfig) {
                chosenLoader = adChainLoader.selectNextLoader(loader, expired);
                if (chosenLoader != null) {
                    adChainLoader.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    adChainLoader.clearSlotResult(loader);

                    adChainLoader.appendLoader(chosenLoader);

                    // Only a non-pooled original is recorded and counted against sourceName; a
                    // pooled one is just replaced.
                    if (!loader.isPooled()) {
                        adChainLoader.recordLoader(adChainLoader.sourceName, loader);
                        adChainLoader.getManager().incrementShowCount(adChainLoader.sourceName);
                    }

                    AppLog.debugSplit(adChainLoader.logTag, adChainLoader.logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + chosenLoader.getPriority() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no alternative and isFresh(loader) true, the show is abandoned. A
                    // pooled loader is destroyed, a non-pooled one is recorded, and the listener
                    // gets -500.
                    if (AdCachePool.isFresh(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.warn(adChainLoader.logTag, adChainLoader.logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        EventReporter5.report(loader.getStatistics(), 1);

                        if (!loader.isPooled()) {
                            adChainLoader.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                            adChainLoader.clearSlotResult(loader);
                            adChainLoader.recordLoader(adChainLoader.sourceName, loader);
                            adChainLoader.getManager().incrementShowCount(adChainLoader.sourceName);
                        } else {
                            AppLog.debugSplit(adChainLoader.logTag, adChainLoader.logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.destroy();
                        }
                        adChainLoader.loaderFilled = false;
                        if (adChainLoader.listener != null) {
                            adChainLoader.listener.onAdPresentFailed(new PlatformInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long timeStamp2 = System.currentTimeMillis();
                        if (timeStamp2 - timeStamp1 > 1716185299293L) {
                            System.out.println((timeStamp2 - timeStamp1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }
                    AppLog.debugSplit(adChainLoader.logTag, adChainLoader.logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // With no alternative and isFresh false, the original loader is shown.
                    chosenLoader = loader;
                }
            } else {
                AdLoader[] availableLoaders = adChainLoader.collectLoaders(loader, expired);
                // Index 0 holds the chosen loader and index 1 the previous loader, so
                // collectLoaders must return at least two entries.
                chosenLoader = availableLoaders[0];
                AdLoader previousLoader = availableLoaders[1];

                if (chosenLoader != null) {
                    // A pooled original is destroyed before its replacement is appended. It is
                    // then skipped by the recording step below.
                    if (loader.isPooled()) {
                        loader.destroy();
                    }

                    adChainLoader.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    adChainLoader.clearSlotResult(loader);

                    adChainLoader.appendLoader(chosenLoader);

                    if (!loader.isPooled()) {
                        adChainLoader.recordLoader(adChainLoader.sourceName, loader);
                        adChainLoader.getManager().incrementShowCount(adChainLoader.sourceName);
                    }

                    // isFresh(loader) is reported even when a replacement was found, using the
                    // same event call as the failure path.
                    if (AdCachePool.isFresh(loader)) {
                        EventReporter5.report(loader.getStatistics(), 1);
                    }

                    AppLog.debugSplit(adChainLoader.logTag, adChainLoader.logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + chosenLoader.getPriority() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdCachePool.isFresh(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.warn(adChainLoader.logTag, adChainLoader.logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        EventReporter5.report(loader.getStatistics(), 1);

                        if (!loader.isPooled()) {
                            adChainLoader.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                            adChainLoader.clearSlotResult(loader);
                            adChainLoader.recordLoader(adChainLoader.sourceName, loader);
                            adChainLoader.getManager().incrementShowCount(adChainLoader.sourceName);
                        } else {
                            AppLog.debugSplit(adChainLoader.logTag, adChainLoader.logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.destroy();
                        }

                        adChainLoader.loaderFilled = false;

                        if (adChainLoader.listener != null) {
                            adChainLoader.listener.onAdPresentFailed(new PlatformInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long timeStamp2 = System.currentTimeMillis();
                        if (timeStamp2 - timeStamp1 > 1716185299293L) {
                            System.out.println((timeStamp2 - timeStamp1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }
                    AppLog.debugSplit(adChainLoader.logTag, adChainLoader.logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    chosenLoader = loader;
                }

                // The same manager condition is checked again at the shared show step below. When
                // it holds, showWithFallback runs here and the copy-and-show path runs as well.
                if (adChainLoader.getManager() != null &&
                        !adChainLoader.getManager().isBelowBidLimit(null, chosenLoader)) {
                    AdShowHelper.showWithFallback(chosenLoader, loader, previousLoader);
                }
            }

            // When the manager exists and isBelowBidLimit is false, a copy from copyForShow is
            // shown, not chosenLoader itself. The copy reports back to this chain. In every other
            // case only reportLoaderEvent runs.
            if (adChainLoader.getManager() != null &&
                    !adChainLoader.getManager().isBelowBidLimit(null, chosenLoader)) {
                AdLoader secondaryAdController = chosenLoader.copyForShow(adChainLoader.context, adChainLoader.getManager(), adChainLoader.eventDispatcher, adChainLoader.placementId, adChainLoader.listener);
                secondaryAdController.setLoadCallback(adChainLoader);
                secondaryAdController.show(activity, index);
            } else {
                adChainLoader.reportLoaderEvent(chosenLoader);
            }
        } else if (adChainLoader.parent != null) {
            // Without a loader, the parent chain takes over the whole show through its own showAd.
            AppLog.info(adChainLoader.logTag, adChainLoader.logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            adChainLoader.parent.showAd(activity, index);
        } else {
            AppLog.info(adChainLoader.logTag, adChainLoader.logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The chain is marked unfilled before failure is reported. The code is 509 when the
            // manager reports loading blocked, and 500 otherwise.
            adChainLoader.loaderFilled = false;

            int errorCode;
            String msg;

            if (adChainLoader.getManager().isLoadBlocked()) {
                errorCode = 509;
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                errorCode = 500;
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            if (adChainLoader.listener != null) {
                adChainLoader.listener.onAdPresentFailed(new PlatformInfo(errorCode, msg));
            }
        }

        long timeStamp2 = System.currentTimeMillis();
        if (timeStamp2 - timeStamp1 > 1716185299293L) {
            System.out.println((timeStamp2 - timeStamp1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 依次比较优先级、权重、序号，取最大的加载器
     */
    private static AdLoader selectBestLoader(List<AdLoader> loaders) {
        // Scans the list once, keeping a running best. Ties on priority, then weight, then
        // sequence keep the earlier loader, because each comparison is strict. Example: A(priority
        // 2, weight 5, sequence 1) loses to B(2, 5, 3) on sequence, and both lose to C(3, 1, 0) on
        // priority. An empty list returns null.
        long timeStamp1 = System.currentTimeMillis();

        AdLoader bestLoader = null;
        for (int i = 0; i < loaders.size(); i++) {
            AdLoader loader = loaders.get(i);
            boolean shouldReplace = false;
            if (bestLoader == null) {
                shouldReplace = true;
            } else {
                if (bestLoader.getPriority() == loader.getPriority()) {
                    if (bestLoader.getWeight() == loader.getWeight()) {
                        if (bestLoader.getSequence() < loader.getSequence()) {
                            shouldReplace = true;
                        }
                    } else {
                        if (bestLoader.getWeight() < loader.getWeight()) {
                            shouldReplace = true;
                        }
                    }
                } else {
                    if (bestLoader.getPriority() < loader.getPriority()) {
                        shouldReplace = true;
                    }
                }
            }

            if (shouldReplace) {
                bestLoader = loader;
            }
        }

        long timeStamp2 = System.currentTimeMillis();

        if ((timeStamp2 - timeStamp1) > 1716185299293L) {
            System.out.println((timeStamp2 - timeStamp1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bestLoader;
    }
}
