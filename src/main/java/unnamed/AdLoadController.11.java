package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {

    private static final int FLAG_256 = 256;

    private static final int FLAG_512 = 512;

    private static final int DEFAULT_RETRY_LIMIT = 8;

    private static final int FLAG_1 = 1;

    private static final int FLAG_16 = 16;

    private static final int FLAG_2048 = 2048;

    private static final int FLAG_4 = 4;

    private static final int FLAG_1024 = 1024;

    private static final int FLAG_128 = 128;

    private static final int FLAG_2 = 2;

    private static final int DEFAULT_CACHE_SIZE = 64;

    private static final int FLAG_32 = 32;

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static long DEFAULT_TIMEOUT_MS = 5000L;

    private long lastLoadTime;

    private boolean cacheHit;

    public String adPosName;

    private long cacheTime;

    private AdChannel callback;

    private AdLoader currentLoader;

    private String adPositionTypeName;

    private AdProvider cachedProvider;

    private String slotKey;

    private long fetchIntervalMs;

    private int loadCount;

    private List<AdListener> adSources = new CopyOnWriteArrayList<>();

    private final AtomicBoolean isRequesting = new AtomicBoolean();

    private Context context;

    private final String positionId;

    private final String adSourceId;

    /**
     * Receives the position config bean and routes it to preloading, cached loaders,
     * a fresh load through the chain head, or failure reporting.
     */
    public static class AdPositionCallback implements LoaderCache {

        private final String adPosId;
        private final AdLoadController owner;

        public AdPositionCallback(String adPosId, AdLoadController owner) {
            this.adPosId = adPosId;
            this.owner = owner;
        }

        @Override
        public void onPositionConfig(PositionConfigBean bean) {
            long startTime = System.currentTimeMillis();

            if (owner == null || owner.isLoadBlocked()) {
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1716185299380L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (AdLoadController.getAdListener(owner) != null) {
                AdLoadController.getAdListener(owner).addLoader(bean);
            }
            AdLoadController.setPositionKey(owner, bean.getVAdPosId());
            AdLoadController.setPositionType(owner, bean.getAdPositionType());
            AdLoadController.setPositionTypeName(owner, bean.getAdPositionTypeName());

            AdLoadController.getCacheManager(owner).markRequested(bean, adPosId);

            if (owner.isAutoRefresh() || owner.hasFlag1024()) {
                owner.adPosName = String.valueOf(bean.getAdPositionType());
            } else {
                owner.adPosName = owner.getSlotId();
            }

            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                AppLog.info(EventReporter5.logTag, owner.getPositionCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                FeatureSwitch.getInstance().markForceRefresh();
            }

            if (owner.isActive()) {
                if (!TextUtils.isEmpty(AdLoadController.getRequestKey(owner))) {
                    if (AdPreloadManager2.getInstance().request(AdLoadController.getRequestKey(owner), owner)) {
                        AppLog.verboseChunked(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getRequestKey(owner)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long useTime = System.currentTimeMillis() - startTime;
                        if (useTime > 1716185299380L) {
                            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        AppLog.verboseChunked(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getRequestKey(owner)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                AdLoader loader = AdLoadController.timedFetchLoader(owner, bean, false);
                if (loader != null) {
                    AdLoadController.startLoad(owner, bean, loader, adPosId);
                    long useTime = System.currentTimeMillis() - startTime;
                    if (useTime > 1716185299380L) {
                        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            if (owner.hasFlag8() && AdLoadController.getCurrentLoader(owner) != null) {
                AdLoadController.loadAd(owner, bean, AdLoadController.getCurrentLoader(owner));
                AppLog.verboseChunked(AdLoadController.getLogTag(owner), AdLoadController.getPositionId(owner) + " "
                        + AdLoadController.getRequestKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1716185299380L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (owner.isCacheEnabled() && AdLoadController.timedFetchLoader(owner, bean, true) != null) {
                AppLog.debugSplit(AdLoadController.getLogTag(owner), AdLoadController.getPositionId(owner) + " " + AdLoadController.getRequestKey(owner)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoadController.getCacheManager(owner).markFilled(bean);
                if (AdLoadController.getAdListener2(owner) != null) {
                    AdLoadController.getAdListener2(owner).onAdLoaded();
                }
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1716185299380L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            AdLoadController.getCacheManager(owner).markLoaded(bean);
            int adPositionType = bean.getAdPositionType();
            int cacheDuration = FeatureSwitch.getInstance().getItem(adPositionType).level;
            SlotStats slotStats = owner.getCachedLoader(adPosId);
            long cacheSize = slotStats.getLength();

            // A bean without content but with a strategy id is reported and ends as a failure
            if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                AdPositionConfig record = AdPositionConfig.fromBean(bean);
                record.setSortOrder(owner.hashCode());
                EventReporter5.applyLimitConfig(record, bean);
                record.setCrowdId(adPosId);
                record.setPositionId(AdLoadController.getPositionId(owner));
                record.setStartTime(SystemClock.uptimeMillis());
                if (owner.isCacheEnabled2()) {
                    record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isAutoRefresh()) {
                    record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag1024()) {
                    record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isShowPending()) {
                    record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isReady()) {
                    record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isDebugMode()) {
                    record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    record.setAlias2(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                record.setActive3(bean.isConfigFromCache());
                if (owner.isAutoRefresh()) {
                    record.setMaxDelay(AdLoadController.getLoadTime(owner));
                } else {
                    record.setMaxDelay(SystemClock.uptimeMillis());
                }
                record.setLevel(0);
                record.setCacheExpire(cacheDuration);
                record.setFlagsBinary(owner.getFlagsBinary());
                if (AdLoadController.getConfig(owner) != null) {
                    record.setPayload(AdLoadController.getConfig(owner).getPayload());
                }
                EventReporter5.reportComplete(record);

                AppLog.verboseChunked(AdLoadController.getLogTag(owner), AdLoadController.getPositionId(owner) + " "
                        + AdLoadController.getRequestKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                ThreadUtils.postToMainThread(() -> owner.onBeanFailed(bean));
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1716185299380L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            long debug_end = SystemClock.uptimeMillis();
            slotStats.setRecordId(debug_end);
            AdPositionConfig record = AdPositionConfig.fromBean(bean);
            record.setCrowdId(adPosId);
            record.setPositionId(AdLoadController.getPositionId(owner));
            record.setRetryCount(bean.getFillAdTargetNum());
            record.setStartTime(debug_end);
            if (owner.isCacheEnabled2()) {
                record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isAutoRefresh()) {
                record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag1024()) {
                record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isShowPending()) {
                record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isReady()) {
                record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isDebugMode()) {
                record.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                record.setAlias2(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long cacheExpire = cacheDuration;
            record.setCacheExpire(cacheExpire);
            record.setActive3(bean.isConfigFromCache());
            record.setHidden(bean.isUsePresetCache());
            record.setText(bean.getUseLocalStgReason());
            record.setFlagsBinary(owner.getFlagsBinary());
            if (AdLoadController.getConfig(owner) != null) {
                record.setPayload(AdLoadController.getConfig(owner).getPayload());
            }
            record.setFloorPrice(owner.getPrice());
            EventReporter5.applyLimitConfig(record, bean);
            slotStats.addRecord(record);

            AdPositionConfig pos = AdPositionConfig.fromBean(bean);
            EventReporter5.applyLimitConfig(pos, bean);
            pos.setCrowdId(adPosId);
            pos.setSortOrder(owner.hashCode());
            pos.setPositionId(AdLoadController.getPositionId(owner));
            pos.setStartTime(cacheSize);
            if (owner.isCacheEnabled2()) {
                pos.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isAutoRefresh()) {
                pos.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag1024()) {
                pos.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isShowPending()) {
                pos.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isReady()) {
                pos.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isDebugMode()) {
                pos.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                pos.setAlias2(bean.isConfigFromCache() ? StringDecoder.decode(new byte[]{29}, new byte[]{}) : StringDecoder.decode(new byte[]{28}, new byte[]{}));
            }
            pos.setActive3(bean.isConfigFromCache());
            pos.setText(bean.getUseLocalStgReason());
            if (owner.isAutoRefresh()) {
                pos.setMaxDelay(AdLoadController.getLoadTime(owner));
            } else {
                pos.setMaxDelay(SystemClock.uptimeMillis());
            }
            pos.setLevel(0);
            pos.setCacheExpire(cacheExpire);
            pos.setFlagsBinary(owner.getFlagsBinary());
            if (AdLoadController.getConfig(owner) != null) {
                pos.setPayload(AdLoadController.getConfig(owner).getPayload());
            }
            EventReporter5.reportComplete(pos);

            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionName(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionId(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getCpAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getAdPosName());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getStgId());
            AppLog.debugSplit(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            AppLog.debugSplit(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());

            AdLoadController.setPositionConfig(owner, adPosId, bean);

            if (AdLoadController.getChainHead(owner) != null) {
                AdLoadController.attachTag(owner, adPosId);
                AppLog.debugSplit(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionId(owner));
                AdLoadController.setPreloaded(owner, false);
                AdLoadController.getChainHead(owner).onChainUpdated();
                int chainLength = owner.chainLength();
                AdLoadController.getHandler(owner).removeCallbacksAndMessages(null);
                // Reset the session once every channel in the chain has had its load time
                AdLoadController.getHandler(owner).postDelayed(() -> {
                    long start = System.currentTimeMillis();
                    AdLoadController.resetSession(owner);
                    long useTime2 = System.currentTimeMillis() - start;
                    if (useTime2 > 1716185299380L) {
                        System.out.println(useTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, AdLoadController.getChainHead(owner).getLoadTimeMillis() * chainLength);
            } else {
                AppLog.error(AdLoadController.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController.getPositionId(owner)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ThreadUtils.postToMainThread(() -> owner.reportFailure());
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1716185299380L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1716185299380L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
