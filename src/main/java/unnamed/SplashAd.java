/*
 * Decides whether a splash ad can be shown and shows it, swapping the bound ad loader for a
 * pending, replacement or higher-value one when the current loader is unusable. canLoad and showAd
 * both start from getFallbackLoader() and, after any swap through unbindLoaderSlot and
 * attachLoader, call themselves again so the new loader passes the same checks. Both methods share
 * the inherited controller state: pendingLoaders, loaderFilled, logBuilder, sourceName, adSlot and
 * the listener. bindLoaders moves a loader from its previous owner and re-attaches the old loader
 * to this controller.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Splash ad.
 */
public class SplashAd extends AdLoadController3 {
    public SplashAd(final Descriptor descriptor) {
        super(descriptor);
        // The prefix is assembled once from the slot key, the descriptor's enabled flag and the
        // tag suffix. slotKey and tagSuffix are read after super(descriptor), so they hold
        // whatever the superclass constructor left in them.
        logMessagePrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + descriptor.isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagSuffix + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canLoad() {
        long cs = System.currentTimeMillis();
        AdLoader loader = getFallbackLoader();
        // With no bound loader there is nothing to check, so the splash cannot load.
        if (loader == null) {
            long cost = System.currentTimeMillis() - cs;
            if (cost > 1716185299288L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Because && binds tighter than ||, this is true either when the loader is neither cached,
        // preloaded nor backup, or when it is not loading and CacheEntry.isLoaderExpired returns
        // false. For example, a cached loader that is still loading fails both halves and falls
        // through to the replacement search.
        if (!loader.isCached() && !loader.isPreloaded() && !loader.isBackup() || !loader.isLoading() && !CacheEntry.isLoaderExpired(loader)) {
            long cost = System.currentTimeMillis() - cs;
            if (cost > 1716185299288L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Need to find the best replacement
        AdLoader bestLoader = findFirstSlotLoader(loader.isBackup());
        // The old loader is unbound before the replacement is attached, and canLoad then runs
        // again on the new binding. The recursion ends once a loader passes the check above or
        // findFirstSlotLoader finds nothing.
        if (bestLoader != null) {
            AppLog.logIfEnabled(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoaderInfo(), debugEnabled);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            unbindLoaderSlot(loader);
            attachLoader(bestLoader);
            boolean ret = canLoad();
            long cost = System.currentTimeMillis() - cs;
            if (cost > 1716185299288L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        long cost = System.currentTimeMillis() - cs;
        if (cost > 1716185299288L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(final Activity activity, int loadStrategy) {
        long cs = System.currentTimeMillis();
        AppLog.logIfEnabled(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), debugEnabled);
        AdLoader loader = getFallbackLoader();
        AdLoader prevLoader = null;
        if (loader == null) {
            // When nothing is bound, only the first selected loader is used. An empty array leaves
            // loader null, so control reaches the final else branch and reports a failure.
            AdLoader[] loaders = AdLoaderSelector.selectBestLoaders(slotKey, controller, null, true, false);
            if (loaders.length > 0) {
                loader = loaders[0];
            }
            if (loader != null) {
                loaderFilled = true;
                attachLoader(loader);
            } else {
                AppLog.warn(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The first pending loader serves two purposes: it is the preferred swap target when the
        // bound loader is busy, and it is the eCPM rival in non-batch mode.
        if (pendingLoaders.size() > 0) {
            prevLoader = pendingLoaders.get(0);
        }
        if (loader != null) {
            loader.setOwner(this);
            AppLog.logIfEnabled(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), debugEnabled);
            boolean isLoading = loader.isLoading();
            // isLoaded holds the result of CacheEntry.isLoaderExpired. If either flag is true, the
            // bound loader cannot be shown directly.
            boolean isLoaded = CacheEntry.isLoaderExpired(loader);
            // Is it loaded or loading?
            if (isLoading || isLoaded) {
                String loadType = isLoading ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.logIfEnabled(logTag, logMessagePrefix + loadType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderInfo(), debugEnabled);
                // Check if an alternative exists
                AdLoader tmp = prevLoader;
                if (tmp != null) {
                    AppLog.logIfEnabled(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + tmp.getLoaderInfo(), debugEnabled);
                } else {
                    // Replace with a different slot
                    unbindLoaderSlot(loader);
                    tmp = findReplacementLoader(loader.isBackup(), true);
                    if (tmp == loader) {
                        tmp = null;
                    }
                    if (tmp != null) {
                        AppLog.logIfEnabled(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + tmp.getLoaderInfo(), debugEnabled);
                    }
                }
                // A swap target is attached in place of the detached loader, and showAd recurses
                // so that the target is checked again. Without one, the show fails with code 503
                // and loadType as the message, which is also stored as the loader's show-fail
                // reason.
                if (tmp != null) {
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(loader, false);
                    attachLoader(tmp);
                    showAd(activity, loadStrategy);
                } else {
                    AppLog.logIfEnabled(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), debugEnabled);
                    loader.setShowFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + loadType);
                    loaderFinished(new PlatformInfo(503, loadType));
                }
                long cost = System.currentTimeMillis() - cs;
                if (cost > 1716185299287L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLog.info(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderInfo());
            // Not loaded. Check the cache
            boolean validCache = AdCachePool.hasCachedTimeout(loader);
            AdLoader showLoader;
            if (!batchMode) {
                // Ensure it's the one with higher eCPM
                if (compareEcpm(loader, prevLoader) < 0) {
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    unbindLoaderSlot(prevLoader);
                    attachLoader(prevLoader);
                    loader = prevLoader;
                }
                // Try to find a replacement
                showLoader = findBetterLoader(loader, validCache);
                // When a better loader is found, it replaces the current one. The replaced loader,
                // if not cached, is recorded under sourceName and counts toward the slot's show
                // count.
                if (showLoader != null) {
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    unbindLoaderSlot(loader);
                    attachLoader(showLoader);
                    // Release the current slot
                    if (!loader.isCached()) {
                        recordLoader(sourceName, loader);
                        getSlotManager().incrementShowCount(sourceName);
                    }
                    AppLog.info(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + showLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // If no better loader exists and the current one is fresh, presenting is
                    // treated as failed. loaderFilled is cleared, the event is reported, a
                    // non-cached loader is recorded and counted while a cached one is released,
                    // and the listener gets -500. Otherwise the current loader is shown itself.
                    if (AdCachePool.isFresh(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.error(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loaderFilled = false;
                        EventReporter5.report(loader.getAdInfo(), 1);
                        if (!loader.isCached()) {
                            recordLoader(sourceName, loader);
                            getSlotManager().incrementShowCount(sourceName);
                        } else {
                            AppLog.info(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.release();
                        }
                        if (listener != null) {
                            listener.onAdPresentFailed(new PlatformInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long cost = System.currentTimeMillis() - cs;
                        if (cost > 1716185299287L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLog.info(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    showLoader = loader;
                }
            } else {
                // In batch mode, findBetterLoaders yields a pair: index 0 is the loader to show
                // and index 1 is the next fallback. The code reads both slots, so the array must
                // have at least two entries.
                AdLoader[] tmpLoaders = findBetterLoaders(loader, validCache);
                showLoader = tmpLoaders[0];
                final AdLoader nextLoaderAnother_ = tmpLoaders[1];
                if (showLoader != null) {
                    // A cached loader is released before it is swapped out. Unlike the non-batch
                    // path, a fresh loader is also reported here even when a replacement was
                    // found.
                    if (loader.isCached()) {
                        loader.release();
                    }
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    unbindLoaderSlot(loader);
                    attachLoader(showLoader);
                    // Release current slot
                    if (!loader.isCached()) {
                        recordLoader(sourceName, loader);
                        getSlotManager().incrementShowCount(sourceName);
                    }
                    if (AdCachePool.isFresh(loader)) {
                        EventReporter5.report(loader.getAdInfo(), 1);
                    }
                    AppLog.info(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + showLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdCachePool.isFresh(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.error(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loaderFilled = false;
                        EventReporter5.report(loader.getAdInfo(), 1);
                        if (!loader.isCached()) {
                            recordLoader(sourceName, loader);
                            getSlotManager().incrementShowCount(sourceName);
                        } else {
                            AppLog.info(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.release();
                        }
                        if (listener != null) {
                            listener.onAdPresentFailed(new PlatformInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long cost = System.currentTimeMillis() - cs;
                        if (cost > 1716185299287L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLog.info(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    showLoader = loader;
                }
                // In batch mode, when a slot exists and the bid limit is met, AdShowHelper
                // receives the chosen, original and fallback loaders before the shared show step
                // that follows.
                if ((adSlot != null) && !adSlot.isBelowBidLimit(null, showLoader)) {
                    AdShowHelper.showWithFallback(showLoader, loader, nextLoaderAnother_);
                }
            }
            // When the slot exists and the loader is not below the bid limit, a separate show
            // loader is built from showLoader with this controller's context, slot manager,
            // dispatcher, placement id and listener. It is owned by this controller and shown.
            // Otherwise handleShow takes the loader.
            if ((adSlot != null) && !adSlot.isBelowBidLimit(null, showLoader)) {
                AdLoader copy = showLoader.createShowLoader(context, getSlotManager(), eventDispatcher, placementId, listener);
                copy.setOwner(this);
                copy.show(activity, loadStrategy);
            } else {
                handleShow(showLoader);
            }
        } else {
            AppLog.logIfEnabled(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), debugEnabled);
            loaderFilled = false;
            int errCode;
            String errMsg;
            // With no loader at all, the error code is 509 when the slot manager reports loading
            // blocked and 500 otherwise.
            if (getSlotManager().isLoadBlocked()) {
                errCode = 509;
                errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                errCode = 500;
                errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            loaderFinished(new PlatformInfo(errCode, errMsg));
        }
        long cost = System.currentTimeMillis() - cs;
        if (cost > 1716185299287L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * newLoader may be null, but oldLoader must not be, since isCached is called on it
     * unconditionally. newLoader is first unbound from its current owner and recorded if not
     * cached. A non-cached oldLoader is then unbound, recorded and re-attached to this controller.
     */
    @Override
    public void bindLoaders(final AdLoader oldLoader, final AdLoader newLoader) {
        long cs = System.currentTimeMillis();
        if (newLoader != null) {
            if (newLoader.getOwner() != null) {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                newLoader.getOwner().unbindLoaderSlot(newLoader);
            }
            if (!newLoader.isCached()) {
                recordLoader(sourceName, newLoader);
            }
        }
        if (!oldLoader.isCached()) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            unbindLoaderSlot(oldLoader);
            recordLoader(sourceName, oldLoader);
            attachLoader(oldLoader);
        }
        long cost = System.currentTimeMillis() - cs;
        if (cost > 1716185299287L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
