package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static long TIMEOUT = 5000L;
    private static final int FLAG_ACTIVE = 0b00000000_00000000_00000000_00000001;
    private static final int FLAG_FAILED = 0b00000000_00000000_00000000_00000010;
    private static final int FLAG_LOADING = 0b00000000_00000000_00000000_00000100;
    private static final int FLAG_SKIP_CACHE = 0b00000000_00000000_00000000_00010000;
    private static final int FLAG_BIDDING = 0b00000000_00000000_00000000_00100000;
    private static final int FLAG_BIT_6 = 0b00000000_00000000_00000000_01000000;
    private static final int FLAG_NO_FILL = 0b00000000_00000000_00000000_10000000;
    private static final int FLAG_BIDDING_ACTIVE = 0b00000000_00000000_00000001_00000000;
    private static final int FLAG_CACHE_HIT = 0b00000000_00000000_00000010_00000000;
    private static final int FLAG_BID_EXPIRED = 0b00000000_00000000_00000100_00000000;
    private static final int FLAG_BIT_11 = 0b00000000_00000000_00001000_00000000;
    private static final int DEFAULT_RETRY_LIMIT = 8;
    private final String url;
    private final String positionId;
    private Context context;
    private long fetchIntervalMs;
    private String adPosName;
    private int adPosType;
    private String adPosTypeName;
    private String adSource;
    public String slotId;
    private LoadTracker loadTracker;
    private AdWorker adWorker;
    private AdLoader cachedLoader;
    private CompositeAdListener adListener3;

    public volatile boolean active;
    private final AdCache adManager;
    private boolean adShowing = false;
    private final AtomicBoolean loading;
    private AdRequestState adSession;
    private long bidTimestamp;
    private long cacheTime;
    private String logTag;

    private void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!SdkFacade.isInitialized()) {
            CompositeAdListener listener = this.adListener3;
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1716185299383L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isLoadBlocked()) {
            AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1716185299383L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.active = false;
        this.adShowing = false;

        // 先判断position id是否在配置中
        ConfigResponse2 config = AdCacheStore.loadAdConfig();
        List<String> blacklist = config != null ? config.blockedPositionIds : null;
        if (blacklist != null && blacklist.size() > 0 && blacklist.contains(positionId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            CompositeAdListener listener = this.adListener3;
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1716185299383L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 1, 重置当前加载器
        adManager.reset();

        if (isAutoRefresh()) {
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TaskExecutor2.getInstance().execute(this::postFinishLoad);
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1716185299383L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (hasFlag1024()) {
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TaskExecutor2.getInstance().execute(this::postCacheCallback);
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1716185299383L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        fetchIntervalMs = SystemClock.uptimeMillis();
        PositionConfigBean bean = AdCacheStore.getPositionConfig(positionId);
        int bidStrategyType = bean != null ? bean.getBidStrategyType() : 0;
        AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ScoreRecord.describeMode(bidStrategyType));

        String sortKey = EventReporter5.getCurrentTag();
        this.adSource = sortKey;
        if (isDirectLoadEnabled()) {
            AdPositionConfig report = new AdPositionConfig();
            report.setSlotId(positionId);
            report.setSortKey(sortKey);
            EventReporter5.reportDeviceInfo(report);

            if (bean != null) {
                adPosName = bean.getVAdPosId();
                adPosType = bean.getAdPositionType();
                adPosTypeName = bean.getAdPositionTypeName();
                adManager.applyPositionConfig(bean, sortKey);

                this.slotId = getSlotId();

                if (!TextUtils.isEmpty(adPosName)) {
                    if (AdPreloadManager2.getInstance().request(adPosName, this)) {
                        AppLog.verboseChunked(logTag, positionId + " " + adPosName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long duration = System.currentTimeMillis() - currentTimeMillis;
                        if (duration > 1716185299383L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        AppLog.verboseChunked(logTag, positionId + " " + adPosName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            if (!loading.compareAndSet(false, true)) {
                AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - currentTimeMillis;
                if (duration > 1716185299383L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (!isChainComplete()) {
                AdLoader currentLoader = getCurrentLoader();
                if (currentLoader != null && !currentLoader.isLoading() && !isLoaderInvalid(bean, currentLoader) && !LoaderChecker.isLoaderExpired(currentLoader)) {
                    AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener3 != null) {
                        adListener3.onAdLoaded();
                    }
                    long duration = System.currentTimeMillis() - currentTimeMillis;
                    if (duration > 1716185299383L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            String sessionSlotId = getSession() != null ? getSession().getSlotId() : null;
            adManager.startLoading(sessionSlotId);
            if (bean != null) {
                adPosName = bean.getVAdPosId();
                adPosType = bean.getAdPositionType();
                adPosTypeName = bean.getAdPositionTypeName();
                AdLoader currentLoader = createLoader(bean, false);

                if (currentLoader != null && !isLoaderInvalid(bean, currentLoader)) {
                    loadAdWithConfig(bean, currentLoader, sortKey);
                    if (!ScoreRecord.isModeOne(bidStrategyType)) {
                        ScoreRecord record = ScoreRecord.newBuilder()
                                .setUrl(url)
                                .setLabel(positionId)
                                .setTitle(sortKey)
                                .setWeight(getPrice())
                                .setIndex(getStatusCode2())
                                .setCount(bidStrategyType)
                                .build();
                        PositionConfigManager.getInstance(context).loadAdConfig(record);
                    }
                    long duration = System.currentTimeMillis() - currentTimeMillis;
                    if (duration > 1716185299383L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        if (hasFlag8() && bean != null) {
            adPosName = bean.getVAdPosId();
            adPosType = bean.getAdPositionType();
            adPosTypeName = bean.getAdPositionTypeName();
            this.slotId = getSlotId();

            AdLoader currentLoader = this.cachedLoader;
            if (currentLoader != null) {
                loadAdFromCache(bean, currentLoader);
                AppLog.verboseChunked(logTag, positionId + " " + adPosName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1716185299383L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isCacheEnabled() && bean != null) {
            adPosName = bean.getVAdPosId();
            AdLoader currentLoader = createLoader(bean, true);
            if (currentLoader != null && !isLoaderInvalid(bean, currentLoader)) {
                AppLog.debugSplit(logTag, positionId + " " + adPosName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                adManager.reportDetailed(bean);
                if (adListener3 != null) {
                    adListener3.onAdLoaded();
                }
                long duration = System.currentTimeMillis() - currentTimeMillis;
                if (duration > 1716185299383L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        AppLog.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        CacheEntry current = getCachedLoader(sortKey);
        current.setStartTime(SystemClock.uptimeMillis());

        ScoreRecord.Builder builder = ScoreRecord.newBuilder()
                .setUrl(url)
                .setLabel(positionId)
                .setTitle(sortKey)
                .setWeight(getPrice())
                .setIndex(getStatusCode2())
                .setCount(bidStrategyType)
                .setHandler(new AdPositionCallback(this, sortKey));
        AdRequestState session = adSession;
        ScoreRecord record = builder
                .setEnabled(session != null && session.isReady())
                .build();
        PositionConfigManager.getInstance(context).loadAdConfig(record);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716185299383L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
