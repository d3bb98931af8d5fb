package unnamed;

import java.util.List;

/**
 * The server's global ad config (built by GlobalConfigConverter from GlobalConfigBeanPb.Resp, cached by
 * AdCacheStore): pools, impression limits, request frequency, waterfall parallelism and floors.
 */
public class AdStrategy {
    /**
     * Fields are filled directly with no checks: numbers default to 0 and booleans to false, and
     * lists and objects are null when absent.
     */
    public String appSourceConfig;
    public boolean userMustang;
    public String projectId;
    public String StrategyRule;
    public String faPrice;
    public double uploadRate;
    public List<String> uploadMissPositionList;
    public List<String> closePositionList;
    public List<String> filterEventList;
    public long bidCacheTime;
    public List<PositionAdTypeBean> positionAdTypeConfigs;
    public List<ImpressionLimitBean> impressionLimits;
    public AdReqFreqBean adReqFreq;
    public List<PoolConfigBean> basePoolConfigs;
    public List<PoolConfigBean> highPoolConfigs;
    public String ip;
    public String ksMediaId;
    public PriceFloor riskShowEcpm;
    public int waterfallDropNum;
    public WaterfallParallelBean waterfallParallel;
    public int bidCacheLimit;
    public long presetStrategyTimeout;

    /**
     * These share types with the fields above, but nothing here links the two groups.
     */
    public List<PositionAdTypeBean> positionTypes;
    public List<PositionAdTypeBean> positionAdTypes;
    public List<PoolConfigBean> poolConfigList;
    public ReqFreqBean reqFreqBean;
    public PriceFloor priceFloor;
    public List<String> sampledIds;
    /**
     * An Integer, so null tells unset apart from 0, unlike the int fields.
     */
    public Integer sampleRate;
    public String priceRatioStr;
    public String priceBaseStr;
    public String hashedSourceId;
    public String version;
    public int retryCount;
    public String description;
    public String configMessage;
    public AdSwitchConfig adSwitch;
    public List<String> blockedPositionIds;
    public int cacheMinutes;
    public int timeout;
    public StrategyConfig strategyConfig;

    public static class PoolConfigBean {
        public List<String> sourceIds;
        public List<String> blockedKeys;
        public int positionType;
        public int adType;
        public String poolId;
        public List<String> positionIdList;
    }

    public static class ImpressionLimitBean {
        public String sourceName;
        public int adPositionType;
        public List<PlatformLimitBean> platformLimits;
    }

    public static class PlatformLimitBean {
        public String platformName;
        public boolean disabled;
        /**
         * An Integer, so null tells unset apart from a limit of 0.
         */
        public Integer limit;
        public String limitedPlatform;
        public long limitedTime;
        public boolean limitedBidding;
    }

    public static class PositionAdTypeBean {
        public int level;
        public int loadTimeMillis;
        public int id;
        public int adType;
        public long expireTime;
        public long overTime;

        /**
         * create and createDefault both return a blank instance with every field 0.
         */
        public static PositionAdTypeBean create() {
            return new PositionAdTypeBean();
        }

        public static PositionAdTypeBean createDefault() {
            return new PositionAdTypeBean();
        }
    }

    public static class AdReqFreqBean {
        public double fillSkipRate;
        public List<String> fillAudienceList;
        public long freqTime;
        public int freqAdIdCeil;
        public double shareEcpm;
        public boolean shareStatus;
        public boolean mergeStatus;
        public boolean firstUnshowRecycleStatus;
        public List<HighPriceRecycleBean> highPriceRecycleFields;
        public long highPriceCacheTime;
        public boolean highPriceBackendNotify;
        public boolean highPriceUnshowRecycleStatus;
        public boolean bidCacheStatus;
        public List<String> unusedSharePoolPositionList;
        public boolean clientBid;
    }

    public static class ReqFreqBean {
        public int status;
        public boolean forceUpdate;
        public int reqCount;
        public long reqInterval;
        public long reqPeriod;
        public boolean reqSwitch;
        public boolean switchOn;
        public boolean preload;
        public double bidFloor;
        public List<String> allowList;
        public boolean enabledFlag;
    }

    public static class HighPriceRecycleBean {
        public double ecpm;
        public int positionType;
    }

    public static class WaterfallParallelBean {
        public int priorityWeight;
        public int backupWeight;
        public int fallbackWeight;
        public int cachedWeight;
        public int defaultWeight;
        public int csjParallelNum;
        public int gdtParallelNum;
        public int baiduParallelNum;
        public int ksParallelNum;
        public int elsePlatformParallelNum;
    }

    public static class PriceFloor {
        /**
         * Read by AdSwitch, through FeatureSwitch.getSwitchConfig, as the price bound.
         */
        public double riskEcpm;
    }

    public static class AdSwitchConfig {
        /**
         * AdSwitch reads this: 1 clear all, 2 price, 3 conditional clear, 4 hybrid, and any other
         * value matches no mode; 0 also means disabled.
         */
        public int type;
    }

    public static class StrategyConfig {
        public int cacheMinutes;
        public List<StrategyRule> ecpmRules;
    }

    public static class StrategyRule {
        public int loaderId;
        public double minEcpm;
    }

    // The strategy a cached loader was loaded under (AdLoaderCache reads it to pick, log and trim cache entries).
    public String cacheKey;
    public String primaryId;
    public String secondaryId;
    public String positionId;
    public boolean bidding;
    public boolean realtimeBidding;
    public boolean retryMode;
    public boolean resetMode;
    public boolean oneBasedOrder;
    public List<Object> loaders;

    public String getCacheKey() {
        return cacheKey;
    }

    public String getPrimaryId() {
        return primaryId;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    public String getPositionId() {
        return positionId;
    }

    public boolean isBidding() {
        return bidding;
    }

    public boolean isRealtimeBidding() {
        return realtimeBidding;
    }

    public boolean isRetryMode() {
        return retryMode;
    }

    public boolean isResetMode() {
        return resetMode;
    }

    public boolean isOneBasedOrder() {
        return oneBasedOrder;
    }

    public boolean contains(Object loader) {
        // A null list contains nothing. Matching uses equals on the listed objects.
        return loaders != null && loaders.contains(loader);
    }
}
