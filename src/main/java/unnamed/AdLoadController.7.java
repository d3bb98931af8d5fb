package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 广告加载控制器。
 * 管理加载任务链以及其上的广告加载器。
 */
public class AdLoadController {

    // ===================== 核心组件 =====================
    private final AdLoaderManager2 adManager;
    private final String positionId;
    private int flags = 0;
    private boolean adShowing = false;
    private AdLoader fallbackLoader = null;
    private AdCacheStore2 cachedProvider;
    private int loadCount;
    private boolean cacheHit;
    // ===================== 内部数据 =====================
    private Context context;
    private AdInfo adInfo;
    private Item adConfig;
    private AdLoader currentLoader;
    private AdLoaderChain callback;
    private boolean bidPending;
    private StringBuilder adLog;
    public String adPosName;
    private AdRequestState adSession;
    private String logTag;

    /**
     * 获取任务链长度
     */
    public int chainLength() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain current = callback;
        if (current instanceof AdLoadController3) {
            current = ((AdLoadController3) current).getParent2();
        }
        int depth = 0;
        while (current != null) {
            current = current.getParent();
            depth++;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
        return depth;
    }

    /**
     * 是否设置了标识位 128
     */
    public boolean isCacheEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = addFlagCheck(128);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return result;
    }

    /**
     * 清空标识位，以标识位 512 和 32 重新请求
     */
    public void reloadAll() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlag(512);
        addFlag(32);
        requestAd();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
    }

    /**
     * 是否已加载广告
     */
    public boolean hasLoadedAd() {
        long startTime = System.currentTimeMillis();
        boolean result = getCurrentLoader() != null && getCurrentLoader().isLoaded();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return result;
    }

    /**
     * 调试模式下弹出提示，并把请求的广告位 ID 交给管理器
     */
    @Deprecated
    public void notifyCallback() {
        long startTime = System.currentTimeMillis();
        if (SdkFacade.isDebugMode()) {
            String debugInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
            Toast.makeText(context, debugInfo, 0).show();
        }
        String positionId = adSession != null ? adSession.getSlotId() : null;
        adManager.onError(positionId);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
    }

    /**
     * 获取当前层级
     */
    public int getCount(String positionId) {
        long startTime = System.currentTimeMillis();
        int count = getCachedLoader(positionId).getLevel();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return count;
    }

    /**
     * 在主线程展示广告
     */
    public void loadAdWithConfig(Activity activity, int level, AdRequestState session) {
        long startTime = System.currentTimeMillis();
        if (session != null) {
            this.adSession = session;
        }

        HandlerUtils.postToMainThread(() -> showAd(activity, level));

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
    }

    /**
     * 是否设置了标识位 512
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = addFlagCheck(512);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return result;
    }

    /**
     * 任务链可加载且当前加载器未通过检查时返回 true
     */
    public boolean needsReload() {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299384L) {
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(duration + errorMsg);
            }

            return false;
        }
        if (!callback.canLoad()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299384L) {
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(duration + errorMsg);
            }

            return false;
        }
        AdLoader current = getCurrentLoader();
        boolean result = !isBelowBidLimit(null, current);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return result;
    }

    /**
     * 获取广告基本信息
     */
    public RequestRecord getAdState() {
        long startTime = System.currentTimeMillis();
        RequestRecord adState = adManager.getAdData();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299383L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return adState;
    }

    /**
     * 清空标识位，以标识位 1 重新请求
     */
    public void startLoading() {
        long startTime = System.currentTimeMillis();
        String chainInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.debugSplit(logTag, this + chainInfo);
        clearFlags();
        addFlag(1);
        requestAd();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
    }

    /**
     * 展示广告
     */
    public void loadAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        loadAdWithConfig(activity, -1, null);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
    }

    /**
     * 设置广告位的层级
     */
    public void setPositionLevel(String positionId, int level) {
        long startTime = System.currentTimeMillis();
        getCachedLoader(positionId).setIndex(level);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299383L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
    }

    /**
     * 从当前加载器重新加载
     */
    public void loadFromCurrent() {
        long startTime = System.currentTimeMillis();
        reloadFrom(getCurrentLoader());

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
    }

    /**
     * 是否设置了标识位 16
     */
    public boolean isLoadable() {
        long startTime = System.currentTimeMillis();
        boolean result = addFlagCheck(16);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return result;
    }

    /**
     * 获取广告价格，未配置时返回 null
     */
    public Double getPrice() {
        long startTime = System.currentTimeMillis();
        if (adConfig == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299382L) {
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(duration + errorMsg);
            }

            return null;
        }
        Double weight = adConfig.getWeight();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return weight;
    }

    /**
     * 清空标识位，以标识位 2 重新请求
     */
    public void refreshLoaderB() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlag(2);
        requestAd();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
    }

    /**
     * 报告加载器
     */
    public void reportLoader(String positionId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        getAdProvider().recordLoader(positionId, loader);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
    }

    /**
     * 是否设置了标识位 2048
     */
    public boolean isDebugMode() {
        long startTime = System.currentTimeMillis();
        boolean result = addFlagCheck(2048);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return result;
    }

    /**
     * 设置标识位 16
     */
    public void clearPending() {
        long startTime = System.currentTimeMillis();
        addFlag(16);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
    }

    /**
     * 获取缓存存储器，首次调用时按模式创建
     */
    public AdCacheStore2 getAdProvider() {
        long startTime = System.currentTimeMillis();
        if (cachedProvider != null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299384L) {
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(duration + errorMsg);
            }

            return cachedProvider;
        }
        if (isStoreMode()) {
            cachedProvider = AdLoaderCache.createStore(adPosName);
        } else if (isDebugMode2()) {
            cachedProvider = AdLoaderCache.createSet(adPosName);
        } else {
            cachedProvider = AdLoaderCache.createSource(adPosName);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return cachedProvider;
    }

    /**
     * 获取广告信息
     */
    public AdConfig6 getAdInfo2() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            AdConfig6 config = loader.getAdConfig();

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299384L) {
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(duration + errorMsg);
            }

            return config;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return null;
    }

    /**
     * 判断广告位是否有效
     */
    public boolean isPositionValid(String positionId) {
        long startTime = System.currentTimeMillis();
        boolean result = getCachedLoader(positionId).isVisible();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return result;
    }

    /**
     * 获取任务链当前的加载器，必要时另选一个
     */
    public AdLoader getCurrentLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = callback != null ? callback.getFirstLoader() : null;
        if (loader != null) {
            String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getFlags() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadTime() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTimeout() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDetail() + StringDecoder.decode(new byte[]{}, new byte[]{}) + callback.getPlacementId());
        }
        if (adShowing && (loader == null || loader.isExpired())) {
            loader = pickLoader();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return loader;
    }

    /**
     * 是否设置了标识位 4
     */
    public boolean isCacheEnabled2() {
        long startTime = System.currentTimeMillis();
        boolean result = addFlagCheck(4);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return result;
    }

    /**
     * 获取日志
     */
    public String getLog() {
        long startTime = System.currentTimeMillis();
        if (adLog == null) {
            adLog = new StringBuilder("");
        }
        String result = adLog.toString();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return result;
    }

    /**
     * 以文本形式返回计数
     */
    public String getCountText() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(loadCount);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return result;
    }

    /**
     * 设置该位置是否能投放
     */
    public void setPositionEnabled(String positionId, boolean enabled) {
        long startTime = System.currentTimeMillis();
        getCachedLoader(positionId).getConfig().setEnabled(enabled);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299383L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }
    }

    /**
     * 返回 bidPending 状态
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = bidPending;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299382L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return result;
    }

    /**
     * 从各来源收集候选加载器，排序后返回第一个
     */
    public AdLoader createFlaggedLoader(boolean useStore, boolean forceReload) {
        long startTime = System.currentTimeMillis();
        String slotId = getSlotId();
        String requestCountText = getRequestCountText();
        String countText = getCountText();
        String statusCode = getStatusCode();
        List<AdLoader> candidates = new ArrayList<>();

        if (useStore) {
            candidates.add(AdLoaderCache.obtainLoaderStore().findLoader(requestCountText, forceReload));
        }

        candidates.add(AdLoaderCache.obtainLoaderPolicy().createLoader(countText, getPositionCode(), getPlaceId(), forceReload));

        candidates.add(AdLoaderCache.obtainSource().fetchLoader(slotId, forceReload));

        // 仅当广告位配置允许时加入
        PositionConfigBean monitor = AdCacheStore.getPositionConfig(positionId);
        if (Monitor.getInstance().shouldLoadAd(positionId, monitor)) {
            candidates.add(AdLoaderCache.obtainLoaderSet().pickByStatus(statusCode));
        }
        Collections.sort(candidates, new AdLoaderComparator());

        AdLoader loader = candidates.get(0);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(duration + errorMsg);
        }

        return loader;
    }
}
