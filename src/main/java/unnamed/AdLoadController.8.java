package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {

    private final AdLoaderManager2 adManager;
    private final Handler handler;

    private final String positionId;

    private AdLoaderChain callback;


    private CompositeAdListener adListener3;

    private BottomAdItemHolder adListener2;
    private AdRequestState adSession;
    public volatile boolean active;

    private final AtomicBoolean isRequesting = new AtomicBoolean();

    private int flags = 0;

    private boolean closed;


    private final Map<String, RecordHolder> loaderCache = new ConcurrentHashMap<>();
    private AdLoader currentLoader;
    private AdCacheStore2 cachedProvider;
    private StringBuilder adLog;
    private String logTag;
    private String adPosName2;


    private String adSource;
    private int loadCount;

    private AdLoader fallbackLoader = null;


    public int getStatusCode2() {
        long timeMillis = System.currentTimeMillis();
        if (hasFlag4()) {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1716185299384L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        } else if (isCacheEnabled2()) {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1716185299384L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        } else if (isShowPending()) {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1716185299384L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        } else if (isReady()) {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1716185299384L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        } else if (hasFlag1024()) {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1716185299384L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        } else if (isDebugMode()) {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1716185299384L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        } else {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1716185299384L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
    }

    public AdLoader getFallbackLoader() {
        long timeMillis = System.currentTimeMillis();
        AdLoader adLoader = fallbackLoader;
        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1716185299384L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }


    public int getLoadState() {
        long timeMillis = System.currentTimeMillis();
        int i = loadCount;
        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1716185299382L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }


    public void copyLoaderInfo(String positionKey, AdLoader adLoader) {
        long time = System.currentTimeMillis();
        RecordHolder cachedLoader = getCachedLoader(positionKey);
        AdPositionConfig config = adLoader.getPositionConfig();
        AdPositionConfig callbackProxy = cachedLoader.getConfig();
        if (callbackProxy != null) {
            callbackProxy.setSourceId(config.getSourceId());
            callbackProxy.setSourceName(config.getSourceName());
            callbackProxy.setAdStyle(config.getAdStyle());
            callbackProxy.setAdType(config.getAdType());
            callbackProxy.setEcpm(config.getEcpm());
            callbackProxy.setRequestId(config.getRequestId());
            callbackProxy.setExtraInfo(config.getExtraInfo());
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299383L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public RecordHolder getCachedLoader(String key) {
        long j = System.currentTimeMillis();
        RecordHolder holder;
        if (loaderCache.containsKey(key)){

            holder = loaderCache.get(key);
        }else{
            holder = new RecordHolder();
            holder.setVisible(AdConfigManager.getInstance().isSampled(positionId));
            loaderCache.put(key,holder);
        }
        long duration = System.currentTimeMillis() - j;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    public void applyFlags2048() {
        long time = System.currentTimeMillis();

        clearFlags();

        addFlag(2048);
        addFlag(2);

        requestAd();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299383L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyFlags32() {
        long time = System.currentTimeMillis();
        clearFlags();
        addFlag(32);
        requestAd();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyFlags512() {
        long time = System.currentTimeMillis();
        clearFlags();
        addFlag(512);
        addFlag(2);
        requestAd();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyFlags256() {
        long time = System.currentTimeMillis();

        clearFlags();

        addFlag(256);
        addFlag(2);

        requestAd();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyFlags128() {
        long time = System.currentTimeMillis();

        clearFlags();

        addFlag(2);
        addFlag(128);

        requestAd();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasFlag1024() {
        long time = System.currentTimeMillis();
        boolean flag = hasFlag(1024);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public boolean hasFlag4() {
        long time = System.currentTimeMillis();

        boolean flag = hasFlag(4);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public boolean hasFlag8() {
        long time = System.currentTimeMillis();
        boolean flag = hasFlag(8);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public String getFlagsBinary() {
        long time = System.currentTimeMillis();
        String binary = Integer.toBinaryString(flags);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binary;
    }


    public void setScene(String tag) {
        long time = System.currentTimeMillis();
        this.logTag = tag;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isSlotReady(String positionKey) {
        long time = System.currentTimeMillis();
        RecordHolder adLoaderWrapper = getCachedLoader(positionKey);
        boolean active = adLoaderWrapper.isActive();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299384L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }


    public boolean isLoadBlocked() {
        long startTime = System.currentTimeMillis();
        boolean requesting = isRequesting.get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299384L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requesting;
    }


    public boolean isBelowBidLimit(PositionConfigBean presolvePositionConfig, AdLoader adLoader) {
        long time = System.currentTimeMillis();
        boolean aboveLimit = false;
        if (adLoader == null) {
            long duration = System.currentTimeMillis() - time;
            if (duration > 1716185299384L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aboveLimit;
        }
        if (!adLoader.isBidding()) {
            long duration = System.currentTimeMillis() - time;
            if (duration > 1716185299384L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aboveLimit;
        }
        if (presolvePositionConfig == null) {
            presolvePositionConfig = AdCacheStore.getPositionConfig(positionId);

        }
        double bidEcpmLimit = -1.0;
        if (presolvePositionConfig != null) {
            bidEcpmLimit = presolvePositionConfig.getBidEcpmLimit();
        }
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidEcpmLimit);
        if (adLoader.getEcpm() < bidEcpmLimit) {
            aboveLimit = true;
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299384L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aboveLimit;
    }

    public void postCleanup() {
        long time = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(this::runCleanupTask, false);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299384L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public AdLoaderChain getBidInfo() {
        long time = System.currentTimeMillis();
        AdLoaderChain callback = this.callback;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299383L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }



    public AdRequestState getSession() {
        long time = System.currentTimeMillis();
        AdRequestState state = adSession;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299384L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }


    /**
     * 关闭广告
     */
    public void closeAd() {
        long time = System.currentTimeMillis();
        CompositeAdListener listener = adListener3;
        if (listener != null) {
            listener.onAdClosed();
        }
        AdLoader adLoader = getCurrentLoader();
        if (adLoader != null) {
            if (adLoader.isShown()) {
                resetLoader(adLoader);
            }
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299384L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 展示广告
     */
    public void showAd2(Activity activity, int sceneId) {
        long time = System.currentTimeMillis();
        loadAdWithConfig(activity, sceneId, null);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299384L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public AdLoader findLoader(String source, String id, int type) {
        long time = System.currentTimeMillis();
        AdLoader loader = getAdProvider().getLoader(source, id, type);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299384L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }


    public void incrementLoadCount(String type) {
        long time = System.currentTimeMillis();
        RecordHolder loader = getCachedLoader(type);
        int nowLoadCount = loader.getLevel();
        loader.setLevel(nowLoadCount + 1);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299383L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void incrementShowCount(String type) {
        long time = System.currentTimeMillis();
        RecordHolder info = getCachedLoader(type);
        int nowShowCount = info.getWeight();
        info.setWeight(nowShowCount + 1);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299383L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getSlotTag(String positionKey) {
        long time = System.currentTimeMillis();
        RecordHolder adLoaderWrapper = getCachedLoader(positionKey);
        String slotTag = adLoaderWrapper.getLabel();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299384L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotTag;
    }


    public String getSlotId() {
        long time = System.currentTimeMillis();
        if (TextUtils.isEmpty(adPosName2)) {
            String s = positionId;
            long duration = System.currentTimeMillis() - time;
            if (duration > 1716185299382L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
        String slotId = adPosName2;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }


    public long getExpireTime(String positionKey) {
        long time = System.currentTimeMillis();

        long expireTime = adManager.recordTimestamp(positionKey);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299384L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expireTime;
    }


    public AdListener3 getListener() {
        long time = System.currentTimeMillis();
        CompositeAdListener compositeListener = adListener3;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299382L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compositeListener;
    }

    public void applySlotConfig(String strategyGroupId, AdPlacementManager.AdSlot2 bean) {
        long time = System.currentTimeMillis();
        if (bean == null) {
            long duration = System.currentTimeMillis() - time;
            if (duration > 1716185299383L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        RecordHolder adLoaderWrapper = getCachedLoader(strategyGroupId);
        AdPositionConfig positionConfig = adLoaderWrapper.getConfig();
        if (positionConfig != null) {
            positionConfig.setPlacement(bean.placement);
            positionConfig.setTag(bean.tag);
            positionConfig.setPrice(bean.price);
            positionConfig.setMinPrice(bean.minPrice);
            positionConfig.setSlotId(bean.slotId);
            positionConfig.setPriority(2);
            // 已配置的优先级优先，否则使用默认值 2
            if (positionConfig.getConfiguredPriority() > 0) {
                positionConfig.setPriority(positionConfig.getConfiguredPriority());
            } else {
                positionConfig.setPriority(2);
            }
            StrategyConfig.StrategyItem rule = bean.rule;
            if (rule != null) {
                positionConfig.setStrategyId(rule.getStrategyId());
                positionConfig.setValueRange(bean.rule.getMinValue(), bean.rule.getMaxValue());
            }
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1716185299384L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
