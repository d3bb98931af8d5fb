package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadController {

    private static final int DEFAULT_RETRY_LIMIT = 8;

    private final String positionId;
    public String adPosName;

    private Item adConfig;
    private boolean bidPending;
    private AdLoaderChain callback;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private long bidTimestamp;
    private long cacheTime;
    private AdLoader currentLoader;
    private final AdLoaderManager2 adManager;
    private BottomAdItemHolder adListener2;
    private AdLoader fallbackLoader = null;


    public void reset2() {
        long currentTimeMillis = System.currentTimeMillis();
        clearFlags();
        addFlag(256);
        addFlag(32);
        requestAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299382L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showAd(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCacheStore2 adProvider = getAdProvider();
        if (isAutoRefresh()) {
            AdLoaderCache.obtainLoaderStore().put(str, adProvider);
        } else if (hasFlag1024()) {
            AdLoaderCache.obtainLoaderSet().put(str, adProvider);
        } else {
            AdLoaderCache.obtainSource().put(str, adProvider);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299384L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getBidLimitEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem = this.highEcpmConfig;
        if (highEcpmPositionConfigItem == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716185299382L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double d = highEcpmPositionConfigItem.bidLimitEcpm;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716185299382L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public void setAdListener(BottomAdItemHolder bottomAdItemHolder) {
        long currentTimeMillis = System.currentTimeMillis();
        clearFlags();
        this.adListener2 = bottomAdItemHolder;
        addFlag(1024);
        requestAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299383L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem, long j, long j2) {
        long currentTimeMillis = System.currentTimeMillis();
        clearFlags();
        addFlag(64);
        this.highEcpmConfig = highEcpmPositionConfigItem;
        this.bidTimestamp = j;
        this.cacheTime = j2;
        requestAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299383L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public synchronized void loadAd(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        RecordHolder cachedLoader = getCachedLoader(str);
        boolean isActive = cachedLoader.isActive();
        int weight = cachedLoader.getWeight();
        int index = cachedLoader.getIndex();
        int level = cachedLoader.getLevel();
        String label = cachedLoader.getLabel();
        AdPositionConfig config = cachedLoader.getConfig();
        int sequence = config.getSequence();
        boolean isActive3 = config.isActive3();
        String text = config.getText();
        config.setSubtitle(adManager.getAdId());
        boolean consumed = true;
        if (isActive) {
            AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            consumed = false;
        } else {
            AdLoader adLoader = getBestLoader();
            long createdAt2 = config.getCreatedAt2();
            long uptimeMillis = SystemClock.uptimeMillis();
            // Prefer the fallback loader when it serves this position and bids higher
            if (this.fallbackLoader != null && this.fallbackLoader.getPositionId().equals(str) && (adLoader == null || adLoader.getEcpm() < this.fallbackLoader.getEcpm())) {
                adLoader = this.fallbackLoader;
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceTag());
            }
            if (adLoader != null) {
                AdPositionConfig reportConfig;
                if (!adLoader.isShared() || adLoader.getPositionId().equals(str)) {
                    reportConfig = adLoader.getPositionConfig();
                    reportConfig.setNote(adLoader.getSourceTag());
                    if (isShowPending()) {
                        reportConfig.setAppKey2(adLoader.getSourceTag());
                        reportConfig.setPath(adLoader.getSourceInfo().getOwner());
                        reportConfig.setThreshold(adLoader.getEcpm());
                        reportConfig.setDescription3(adLoader.getPositionConfig().getTagText());
                        reportConfig.setModifiedAt(adLoader.getLoadedAt() - this.adConfig.getVersion());
                    }
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (isShowPending()) {
                        config.setAppKey2(config.getNote());
                        config.setPath(config.getOwner());
                        config.setThreshold(config.getBaseValue());
                        config.setDescription3(config.getTagText());
                        config.setModifiedAt(SystemClock.elapsedRealtime() - this.adConfig.getVersion());
                    }
                    reportConfig = config;
                }
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + reportConfig.getNote() + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportConfig.getValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportConfig.getBaseValue());
                setReportState(reportConfig, getAdState());
                if (isShowPending()) {
                    reportConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportConfig.setPrefix2(this.adConfig.getCode());
                    reportConfig.setPath2(this.adConfig.getName());
                    reportConfig.setScaleFactor(this.adConfig.getWeight());
                    reportConfig.setLabel(this.adConfig.getLabel());
                } else if (isAutoRefresh()) {
                    reportConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag1024()) {
                    reportConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPreloading()) {
                    reportConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isReady()) {
                    reportConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isDebugMode()) {
                    reportConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (adLoader.getAdObject() != null) {
                    reportConfig.setSortOrder(adLoader.getAdObject().hashCode());
                }
                reportConfig.setEnabled(config.getEnabled2());
                reportConfig.setWidth(weight);
                reportConfig.setSize(index);
                reportConfig.setIndex2(level);
                reportConfig.setHint(label);
                reportConfig.setRetryCount(sequence);
                reportConfig.setActive3(isActive3);
                reportConfig.setText(text);
                long recordId2 = cachedLoader.getRecordId();
                long uptimeMillis3 = uptimeMillis - recordId2;
                if (uptimeMillis3 <= 0) {
                    uptimeMillis3 = SystemClock.uptimeMillis() - recordId2;
                }
                this.adManager.setLoadTimeout(uptimeMillis3);
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reportConfig.getNote() + StringDecoder.decode(new byte[]{}, new byte[]{}) + uptimeMillis3);
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter5.sendFullReport(reportConfig, recordId2, uptimeMillis, uptimeMillis3);
                cachedLoader.setActive(true);
                if (cachedLoader.isEnabled()) {
                    cachedLoader.setEnabled(false);
                    this.adManager.commitLoader(this.callback);
                }
                AdPositionConfig loaderConfig = adLoader.getPositionConfig();
                BidRecordStore.getInstance().recordBid(true, loaderConfig.getSourceId(), adLoader.getSourceType(), loaderConfig.getValue(), adLoader.getSourceTag(), adLoader.getPlatform(), loaderConfig.getEffectiveValue(), loaderConfig.getOwner(), false, System.currentTimeMillis());
            } else {
                setReportState(config, getAdState());
                if (isShowPending()) {
                    config.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isAutoRefresh()) {
                    config.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag1024()) {
                    config.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPreloading()) {
                    config.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isReady()) {
                    config.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isDebugMode()) {
                    config.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                config.setSortOrder(hashCode());
                config.setWidth(weight);
                config.setSize(index);
                config.setIndex2(level);
                config.setHint(label);
                config.setMaxDelay(SystemClock.uptimeMillis());
                EventReporter5.sendFullReport(config, createdAt2, uptimeMillis, config.getRemaining());
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getRemaining());
                AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.adManager.setLoadTimeout(config.getRemaining());
                cachedLoader.setActive(true);
                if (cachedLoader.isEnabled()) {
                    cachedLoader.setEnabled(false);
                    this.adManager.commitLoader(this.callback);
                }
            }
        }
        showAd(this.adPosName);
        if (consumed) {
            applyPositionConfig(null);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716185299383L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
