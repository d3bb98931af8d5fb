/*
 * Drives one ad placement's chain of loaders. onChainUpdated resets the shared adManager and
 * requester, then either stops early or asks the requester for candidates. The requester hands
 * them to onDataLoaded, which stores them and calls refreshCache to report an empty chain or start
 * loading through adManager. Loader callbacks, readiness, priority and next-availability checks
 * are passed to adManager. Each method times itself and prints the elapsed milliseconds only when
 * they exceed a fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Subclasses supply canLoadAds and getLoaderName, which decide whether loading continues past the
 * configured count and whether a chain update is abandoned.
 */
public abstract class AbstractAdController extends AdChainLoader2 {

    /**
     * Built in the constructor around this controller, so it belongs to this instance and is torn
     * down in destroy.
     */
    public final AdLoadController2 adManager;

    /**
     * Returned by getLogTag and passed to both adManager and the requester in resetState.
     */
    public final static String logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Must be assigned before onChainUpdated runs, because resetState and the ad request
     * dereference it with no null check.
     */
    public AdListController requester;

    /**
     * Used in log text and appended to debugLog when refreshCache starts a chain.
     */
    public String placementKey;

    /**
     * A null or empty list makes isEmpty true; destroy sets it back to null.
     */
    public List<AdCandidate> adList;

    /**
     * The manager is given this controller, so its callbacks reach this instance.
     */
    public AbstractAdController(final Descriptor adTypeConfig, final PositionConfigBean adConfig) {
        super(adTypeConfig);
        completed = true;
        adManager = new AdLoadManager2(this);
    }

    /**
     * Callback handed to requester.loadAds. adList is stored before refreshCache runs because
     * isEmpty reads it, so an empty list leads straight to onChainEmpty.
     */
    private void onDataLoaded(final List list) {
        long start = System.currentTimeMillis();
        adList = list;
        adManager.setLoaders(list);
        refreshCache();
        long end = System.currentTimeMillis() - start;
        if (end > 1716185299270L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCountChanged() {
        long start = System.currentTimeMillis();
        // True only after markReady has started the manager and more than one loader is allowed;
        // with maxLoaders of 1 it is always false.
        boolean result = adManager.isStarted() && maxLoaders > 1;
        long end = System.currentTimeMillis() - start;
        if (end > 1716185299270L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gates every branch of checkLoaderLimit; when false that method does nothing.
     */
    public abstract boolean canLoadAds();

    /**
     * Called only on the path where getLoaderName aborts a chain update.
     */
    public void reportElapsed() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1716185299269L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells whether AppLog output is on; onChainExhausted uses it to decide whether to dump every
     * loader's state.
     */
    public boolean checkCache() {
        long start = System.currentTimeMillis();
        boolean result = AppLog.isEnabled();
        long end = System.currentTimeMillis() - start;
        if (end > 1716185299269L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * After destroy this returns at once, so a late data callback cannot restart loading.
     */
    public void refreshCache() {
        long start = System.currentTimeMillis();
        if (destroyed) {
            // 已销毁，直接返回
            long end = System.currentTimeMillis() - start;
            if (end > 1716185299269L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 清空加载队列
        pendingLoaders.clear();
        // 广告链为空，进入空链处理流程
        if (isEmpty()) {
            AppLog.debugSplit(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 广告链为空
            onChainEmpty();
            long end = System.currentTimeMillis() - start;
            if (end > 1716185299269L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 准备开始加载并构建广告链
        debugLog.append(placementKey).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 修改状态
        adManager.loadNext();
        // 记录广告链头
        chainState.headLoader = headLoader;
        long end = System.currentTimeMillis() - start;
        if (end > 1716185299269L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载开始
     */
    @Override
    public void onLoaderStart(final AdLoader adLoader) {
        long start = System.currentTimeMillis();
        adManager.onLoadComplete(adLoader, false);
        super.onLoaderStart(adLoader);

        adManager.enqueue(adLoader, false);
        long end = System.currentTimeMillis() - start;
        if (end > 1716185299269L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always false here; an override returning true makes onChainUpdated stop right after
     * resetState.
     */
    public boolean shouldSkipLoad() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1716185299269L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * A true result makes onChainUpdated log a warning, call reportElapsed and go to onChainEmpty
     * without requesting ads.
     */
    public abstract boolean getLoaderName();

    @Override
    public void onChainUpdated() {
        long start = System.currentTimeMillis();
        // 准备获取广告列表
        AppLog.debugSplit(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementKey + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 状态重置
        resetState();

        // 需要跳过加载时直接返回
        if (shouldSkipLoad()) {
            long end = System.currentTimeMillis() - start;
            if (end > 1716185299269L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (getLoaderName()) {
            AppLog.warn(logTag, placementKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportElapsed();
            // 进入链空处理
            onChainEmpty();
            long end = System.currentTimeMillis() - start;
            if (end > 1716185299269L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 请求广告列表
        requester.loadAds(this::onDataLoaded);
        long end = System.currentTimeMillis() - start;
        if (end > 1716185299269L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoaderReady(final AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // A loader counts as ready when the superclass accepts it or when it has already loaded.
        boolean result = super.isLoaderReady(adLoader) || adLoader.isLoaded();
        long end = System.currentTimeMillis() - start;
        if (end > 1716185299269L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void markReady() {
        long start = System.currentTimeMillis();
        // After this, isCountChanged can return true if maxLoaders is above 1.
        adManager.markStarted();
        long end = System.currentTimeMillis() - start;
        if (end > 1716185299269L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告链无可用实例，进入空链处理
     */
    @Override
    public void onChainExhausted() {
        long start = System.currentTimeMillis();
        if (checkCache()) {
            AppLog.debugSplit(getLogTag(), logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoader adLoader = headLoader;
            while (adLoader != null) {
                String availableStatus = adManager.describeLoader(adLoader);
                AppLog.debugSplit(getLogTag(), logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + availableStatus);
                adLoader = adLoader.getNext();
            }
            if (currentLoader != null) {
                AppLog.info(getLogTag(), logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getStatusDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLog.debugSplit(getLogTag(), logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.onChainExhausted();
        long end = System.currentTimeMillis() - start;
        if (end > 1716185299269L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same value that resetState hands to adManager and the requester.
     */
    public String getLogTag() {
        long start = System.currentTimeMillis();
        String result = logTag2;
        long end = System.currentTimeMillis() - start;
        if (end > 1716185299269L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void scheduleDelayedLoad() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1716185299269L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void checkLoaderLimit(final AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // 已加载数量小于配置数量，继续加载列表中广告
        if (sourceConfig.getCounter() < maxLoaders && canLoadAds()) {
            AppLog.infoBlock(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceConfig.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 加载剩余广告
            adManager.onLoadFinished(adLoader, sourceConfig.getCounter());
        } else if (canLoadAds() && maxLoaders > 1 && sourceConfig.getCounter() >= maxLoaders) {
            AppLog.infoBlock(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceConfig.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (canLoadAds() && maxLoaders <= 1) {
            AppLog.info(logTag, logMessagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1716185299270L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reset comes before setup so the manager starts clean before it receives the log tags.
     */
    public void resetState() {
        long start = System.currentTimeMillis();
        adManager.reset();
        adManager.setup(logTag, logMessagePrefix, getLogTag());
        requester.setLogTagAndPrefix(getLogTag(), logMessagePrefix);
        long end = System.currentTimeMillis() - start;
        if (end > 1716185299269L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShowUpTo(final AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // Whether a loader may be shown is decided entirely by the manager.
        boolean availableNext = adManager.loadNextAvailable(adLoader);
        long end = System.currentTimeMillis() - start;
        if (end > 1716185299269L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return availableNext;
    }

    @Override
    public void releaseHead(boolean mustUse) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1716185299269L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderLoaded(final AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // Same before-and-after pattern as onLoaderStart, with true to mark a finished load.
        adManager.onLoadComplete(adLoader, true);
        super.onLoaderLoaded(adLoader);

        adManager.enqueue(adLoader, true);
        long end = System.currentTimeMillis() - start;
        if (end > 1716185299269L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEmpty() {
        long start = System.currentTimeMillis();
        // Example: a non-empty superclass chain with an adList of size 0 is still treated as
        // empty, so refreshCache takes the empty-chain path.
        boolean result = super.isEmpty() || adList == null || adList.size() == 0;
        long end = System.currentTimeMillis() - start;
        if (end > 1716185299269L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isHigherPriority(final AdLoader newLoader, final AdLoader oldLoader) {
        long start = System.currentTimeMillis();
        // Priority between two loaders is decided by the manager.
        boolean result = adManager.isHigherPriority(newLoader, oldLoader);
        long end = System.currentTimeMillis() - start;
        if (end > 1716185299269L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // Superclass teardown runs first, then the manager; clearing adList afterwards keeps
        // isEmpty true from then on.
        super.destroy();
        adManager.destroy();
        adList = null;
        long end = System.currentTimeMillis() - start;
        if (end > 1716185299270L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always false here; subclasses may override it.
     */
    public boolean isSkipSdkLoader() {
        return false;
    }

    // Members the callers use that no piece of this class held (defaults; see C-ad-core-notes.md).
    public ChainState chainState;

    /**
     * Read in onChainExhausted, which logs its status only when it is non-null.
     */
    public AdLoader currentLoader;

}
