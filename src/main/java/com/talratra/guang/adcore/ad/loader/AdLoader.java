package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import unnamed.*;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdLoader {
    private AdConfig6 adConfig;
    private Object adExtras;
    private String adId;
    private Object adJson;
    private Object adLoader;
    private Object adObject;
    private String adPlaceId;
    private String adPosType;
    private Object adRequest;
    private BaseAdLoader2 adResult;
    private BaseAdLoader2 adSource;
    private AdSourceType adSourceType;
    private Object adTypeCode;
    private Object bannerInfo;
    private Object bidInfo;
    private double bidPrice;
    private int cacheId;
    private int cacheMinutes;
    private String cacheState;
    private long cacheTime;
    private String channelName;
    private AdLoadController controller;
    private Object customData;
    private String description;
    private String detail;
    private Double ecpm;
    private double ecpmWithCnyPrice;
    private String errorText;
    private Object extra;
    private Object extraInfo2;
    private Object extraInfo3;
    private Object extraJson;
    private AdLoadController fallbackController;
    private String flags;
    private int groupId;
    private int holdCount;
    private Object jsonData;
    private Object jsonInfo;
    private String label;
    private Object language;
    private int layerIndex;
    private AdChannel loadCallback;
    private boolean loadController;
    private Object loadIndex;
    private AdState loadTarget;
    private String loadTime;
    private long loadedAt;
    private Object loadedLoader;
    private Object loader;
    /**
     * Boxed, but starts at 0, so getLoaderId returns 0 rather than null until something changes
     * it.
     */
    private Integer loaderId = 0;
    private String loaderInfo;
    private String loaderKey;
    private String loaderName;
    private String loaderTag;
    private int loaderType;
    private Object mediaExtra;
    private Object mediaExtraInfo;
    private EntryPair.Metrics metrics;
    private String name;
    private AdLoader next;
    private boolean offset;
    private int order;
    private boolean origin;
    private SplashAd owner;
    private Placement placement;
    private String placementKey;
    private String platform;
    private Object platformInfo;
    private int platformType;
    private AdLoader prev;
    private Double price;
    private int rank;
    private Object rawAdInfo;
    private Object request;
    private Object responseJson;
    private Object rewardExtraParam;
    private Object rewardExtraValue;
    private int score;
    private int sequence;
    private String size2;
    private BaseAdLoader2 source;
    private Object sourceInfo;
    private String sourceKey;
    private String sourceName;
    private String sourceTag;
    private AdSourceType sourceType;
    private final AdStatBean statBean = new AdStatBean();
    private String state;
    private Object statistics;
    private int status;
    private AdStrategy strategy;
    private String strategyId;
    private int subPriority;
    private String tagName;
    private String tags;
    private String timeout;
    private int useCount;
    private Object userId;
    private Object userIdentifier;
    private long version;
    private double weight;
    private boolean activity;
    private boolean shown;
    private boolean adAvailable;
    private boolean adReady;
    private boolean available;
    private boolean backup;
    private boolean bannerAd;
    private boolean bidRequired;
    private boolean bidding;
    private boolean cacheSupported;
    private boolean cacheValid;
    private boolean clientBidding;
    private boolean disposed;
    private boolean enabled;
    private boolean enabled3;
    private boolean enabled4;
    private boolean expired;
    private boolean feedType;
    private boolean first;
    private boolean fromPolicyCache;
    private boolean highPriority;
    private boolean invalid;
    private boolean loadFailed;
    private boolean loadSucceeded;
    private boolean loading;
    private boolean nativeAd;
    private boolean nativeType;
    private boolean needMark;
    private boolean parallelSupported;
    private boolean pooled;
    private boolean preloadLoader;
    private boolean preloaded;
    private boolean priceComparable;
    private boolean primaryType;
    private boolean ready;
    private boolean ready3;
    private boolean ready4;
    private boolean rewardAd;
    private boolean second;
    private boolean secondaryType;
    private boolean selfCreated;
    private boolean serverBidding;
    private boolean shared;
    private boolean showBlocked;
    private boolean third;
    private boolean trimmable;
    private boolean used;
    private String bidResult;
    private int bidStatus;
    private long createTime;
    private Double ecpmPrice;
    private String failReason;
    private AdLoader linkAdLoader;
    private boolean loadable;
    private String positionKey;
    private boolean refreshing;
    private boolean showCountLimited;
    private String showFailReason;
    private AdLoader timeoutAdLoader;
    private long timeoutMillis;
    public static final String MODE_DEFAULT = null;
    /** The slot (code) id the CSJ bidding loaders ask for (set with codeId). */
    public String MODE_NONE;
    public AdListener3 adCallback;
    public String adCode;
    public boolean adContainer;
    public boolean adContainerProvider;
    public AdPositionConfig adData;
    public Object adHelper;
    public AdRequestState adInfo;
    public AdListener3 adListener;
    public Object adLoaded;
    public String adLogTag;
    public int adPosition;
    public NativeAdBase adRenderer;
    public ViewGroup adRequestState;
    public Object adRequested;
    public Object adSession;
    public int adType;
    public String adUnitId;
    public Application app;
    public String appId;
    public String appSid;
    public Application application;
    public String bidId;
    public int bidType;
    public String biddingExtra;
    public Object biddingState;
    public boolean cached;
    public String codeId;
    public AdPositionConfig config;
    public int containerProvider;
    public int contentType;
    public Context context;
    public AdListener3 dataListener;
    public String extraInfo;
    public boolean fallback;
    public boolean fromCache;
    public Context imageUrl;
    public boolean isFinished;
    public String key;
    public AdListener3 listener;
    public int loadState;
    public boolean loadSuccess;
    public String loadTag;
    public boolean loaded;
    public String logTag;
    public int muteMode;
    public String payload;
    public String placementId;
    public String posId;
    public String posTitle;
    public AdPositionConfig positionConfig;
    /** The position config the loader was made for (set by AdLoadHelper). */
    public PositionConfigBean positionConfigBean;
    public String positionId;
    public int priority;
    public boolean ratio;
    public String requestId;
    public AdRequestState requestInfo;
    public AdRequestState requestState;
    public String slotId;
    public String slotName;
    public boolean soundMode;
    public String sourceId;
    public boolean started;
    public EventData statEvent;
    public String tag;
    public AdRequestState token;
    public boolean valid;
    public int videoMode;
    public boolean videoMuteMode;
    /** The ad item (position config item) this loader loads. */
    public PositionConfigBean.PositionConfigItem configItem;

    public AdLoader(Context context, BaseAdLoader2 adSource, PositionConfigBean.PositionConfigItem configItem, AdListener3 listener, AdRequestState requestState, String positionId) {
        this.context = context;
        this.adSource = adSource;
        this.configItem = configItem;
        // the load result goes to the chain the loader reports to (its loadCallback), the other events to the listener
        this.adListener = this.listener = new CompositeAdListener(listener, null) {
            @Override
            public void onAdLoaded() {
                // The flags are set before the hand-off, so the chain or listener that receives
                // the loader already sees it as loaded.
                loaded = loadSuccess = true;
                loading = false;
                // Only onAdLoaded is rerouted; every other event goes straight to the wrapped
                // listener.
                if (loadCallback != null) {
                    loadCallback.startLoaderAsync(AdLoader.this);
                } else {
                    super.onAdLoaded();
                }
            }
        };
        this.requestState = requestState;
        this.positionId = positionId;
        // A null context leaves both application fields null instead of failing.
        this.application = this.app = context == null ? null : (Application) context.getApplicationContext();
        // All five ids hold the same string. Reassigning one later leaves the others unchanged. A
        // null configItem leaves them all null.
        this.codeId = this.slotId = this.placementId = this.posId = this.MODE_NONE = configItem == null ? null : configItem.getAdId();
        // This field holds the given context.
        this.imageUrl = context;
        // Uses the runtime subclass name, so FooLoader gets "AdLoader.FooLoader". An anonymous
        // subclass has an empty simple name and gets just "AdLoader.".
        this.logTag = this.tag = "AdLoader." + getClass().getSimpleName();
        // These two keep the wrapping listener even after copyForShow swaps adListener and
        // listener.
        this.adCallback = this.dataListener = this.adListener;
        // One object under two names. setPositionConfig(AdPositionConfig) replaces only
        // positionConfig, so getAdData then returns the old object.
        this.positionConfig = this.adData = new AdPositionConfig();
        this.statEvent = new EventData();
    }
    /** Whether this loader serves a reward video. */
    public boolean isRewardVideo() {
        return getAdSourceType() == AdSourceType.REWARD_VIDEO;
    }
    /** Counts one more request this shared loader serves (AdPreloadManager2 hands it to each waiter; the cache keeps used loaders). */
    public void addShareCount() {
        useCount++;
    }
    /** Reports the notice urls of the bid payload (bidding loaders override). */
    public void reportPayloadUrls() {
    }
    /** Whether the loader waits on a bid result (bidding loaders override). */
    public boolean isPending() {
        return false;
    }
    /** Called on the main thread once the loader joined a loader pool (AbstractLoaderPool). */
    public void onAddedToPool() {
        pooled = true;
    }
    public void applyPayloadData() {
    }
    /** Hook of showAd: a loader whose ad view must join the activity first adds it here. */
    public void attachToActivity(Activity activity) {
    }
    /** Ties the loader to the request it loads for (AdLoadHelper; the position key is set next). */
    public void bindRequest(AdLoadController requestConfig, String positionKey) {
        // The positionKey argument is not stored here; setPositionKey does that.
        controller = requestConfig;
    }
    public void callWhenLoadAdvSdkSuccess(Runnable runnable) {
        // Runs the task at once on the calling thread. A null runnable throws.
        runnable.run();
    }
    public boolean canLoad() {
        // False unless a subclass overrides it.
        return false;
    }
    public boolean canPreload() {
        return false;
    }
    public void clear() {
    }
    public AdLoader copyForShow(Context context, Object controller, AdRequestState requestState, String positionId, AdListener3 listener) {
        // Any other type, including null, keeps the current controller. The context argument is
        // ignored.
        if (controller instanceof AdLoadController) {
            this.controller = (AdLoadController) controller;
        }
        this.requestState = requestState;
        this.positionId = positionId;
        // From here, notifyLoadSuccess reaches the show listener directly instead of through the
        // chain-routing wrapper.
        this.adListener = listener;
        this.listener = listener;
        // Returns this same instance, not a copy. The original caller's listener and request state
        // are overwritten.
        return this;
    }
    public Object createAdObject() throws Throwable {
        return null;
    }
    public AdConfig7 createAdView(AdConfig7 adView) {
        return adView;
    }
    public AdLoader createShowLoader(Context context, AdLoadController controller, AdRequestState requestState, String positionId, AdListener3 listener) {
        return copyForShow(context, controller, requestState, positionId, listener);
    }
    public void destroy() {
    }
    public void destroyAd() {
    }
    /** The first loader from this one along the chain whose ad is ready. */
    public AdLoader findReadyLoader() {
        // Follows next links only. A cycle in the chain with no ready loader would never end.
        // Returns null when nothing is ready.
        for (AdLoader loader = this; loader != null; loader = loader.getNext()) {
            // Readiness here is the ready flag, not loaded or loadSuccess.
            if (loader.isReady()) {
                return loader;
            }
        }
        return null;
    }
    public AdConfig6 getAdConfig() {
        return adConfig;
    }
    public Object getAdData() {
        return adData;
    }
    public Object getAdExtras() {
        return adExtras;
    }
    public String getAdId() {
        return adId;
    }
    /** The loader's report record (AdLoadHelper and the reporters fill and send it). */
    public AdPositionConfig getAdInfo() {
        return positionConfig;
    }
    public Object getAdJson() {
        return adJson;
    }
    public Object getAdLoader() {
        return adLoader;
    }
    public Object getAdObject() {
        return adObject;
    }
    public String getAdPlaceId() {
        return adPlaceId;
    }
    public String getAdPosType() {
        return adPosType;
    }
    public Object getAdRequest() {
        return adRequest;
    }
    public BaseAdLoader2 getAdResult() {
        return adResult;
    }
    public BaseAdLoader2 getAdSource() {
        return adSource;
    }
    public AdSourceType getAdSourceType() {
        return adSourceType;
    }
    public int getAdType() {
        return adType;
    }
    public Object getAdTypeCode() {
        return adTypeCode;
    }
    public String getAdUnitId() {
        return adUnitId;
    }
    public Object getBannerInfo() {
        return bannerInfo;
    }
    public Object getBidInfo() {
        return bidInfo;
    }
    public double getBidPrice() {
        return bidPrice;
    }
    public int getCacheId() {
        return cacheId;
    }
    public int getCacheMinutes() {
        return cacheMinutes;
    }
    public String getCacheState() {
        return cacheState;
    }
    public long getCacheTime() {
        return cacheTime;
    }
    public String getChannelName() {
        return channelName;
    }
    public AdLoadController getController() {
        return controller;
    }
    public String getCustomData() {
        // Throws ClassCastException if a non-String was stored; null gives null.
        return (String) customData;
    }
    public String getDescription() {
        return description;
    }
    public String getDetail() {
        return detail;
    }
    public Double getEcpm() {
        return ecpm;
    }
    public double getEcpmWithCnyPrice() {
        return ecpmWithCnyPrice;
    }
    public String getErrorText() {
        return errorText;
    }
    public Object getExtra() {
        return extra;
    }
    public String getExtraInfo() {
        return extraInfo;
    }
    public Object getExtraInfo2() {
        return extraInfo2;
    }
    public Object getExtraInfo3() {
        return extraInfo3;
    }
    public Object getExtraJson() {
        return extraJson;
    }
    public AdLoadController getFallbackController() {
        return fallbackController;
    }
    public String getFlags() {
        return flags;
    }
    public int getGroupId() {
        return groupId;
    }
    public int getHoldCount() {
        return holdCount;
    }
    public Object getJsonData() {
        return jsonData;
    }
    public Object getJsonInfo() {
        return jsonInfo;
    }
    public String getKey() {
        return key;
    }
    public String getLabel() {
        return label;
    }
    public Object getLanguage() {
        return language;
    }
    public int getLayerIndex() {
        return layerIndex;
    }
    /** The chain this loader is linked in and reports its load result to. */
    public AdChannel getLoadCallback() {
        return loadCallback;
    }
    public boolean getLoadController() {
        return loadController;
    }
    public Object getLoadIndex() {
        return loadIndex;
    }
    public String getLoadState() {
        // The int state as text, for example 3 gives "3".
        return String.valueOf(loadState);
    }
    public AdState getLoadTarget() {
        return loadTarget;
    }
    public String getLoadTime() {
        return loadTime;
    }
    public long getLoadedAt() {
        return loadedAt;
    }
    public Object getLoadedLoader() {
        return loadedLoader;
    }
    public Object getLoader() {
        return loader;
    }
    public Integer getLoaderId() {
        return loaderId;
    }
    public String getLoaderInfo() {
        return loaderInfo;
    }
    public String getLoaderKey() {
        return loaderKey;
    }
    public String getLoaderName() {
        return loaderName;
    }
    public String getLoaderTag() {
        return loaderTag;
    }
    public int getLoaderType() {
        return loaderType;
    }
    public String getMediaExtra() {
        // Throws ClassCastException if a non-String was stored; null gives null.
        return (String) mediaExtra;
    }
    public Object getMediaExtraInfo() {
        return mediaExtraInfo;
    }
    public EntryPair.Metrics getMetrics() {
        return metrics;
    }
    public String getName() {
        return name;
    }
    public AdLoader getNext() {
        return next;
    }
    public boolean getOffset() {
        return offset;
    }
    public int getOrder() {
        return order;
    }
    public AdSourceType getOrigin() {
        return getAdSourceType();
    }
    public SplashAd getOwner() {
        return owner;
    }
    public Placement getPlacement() {
        return placement;
    }
    public String getPlacementId() {
        return placementId;
    }
    public String getPlacementKey() {
        return placementKey;
    }
    public String getPlatform() {
        return platform;
    }
    public AdPositionConfig getPlatformInfo() {
        return positionConfig;
    }
    public int getPlatformType() {
        return platformType;
    }
    public Object getPosId() {
        return posId;
    }
    public AdPositionConfig getPositionConfig() {
        return positionConfig;
    }
    public String getPositionId() {
        return positionId;
    }
    public AdLoader getPrev() {
        return prev;
    }
    public Double getPrice() {
        return price;
    }
    public int getPriority() {
        return priority;
    }
    public int getRank() {
        return rank;
    }
    public Object getRawAdInfo() {
        return rawAdInfo;
    }
    public Object getRequest() {
        return request;
    }
    public String getRequestId() {
        return requestId;
    }
    public AdRequestState getRequestState() {
        return requestState;
    }
    public Object getResponseJson() {
        return responseJson;
    }
    public String getRewardExtraParam() {
        return (String) rewardExtraParam;
    }
    public String getRewardExtraValue() {
        return (String) rewardExtraValue;
    }
    public int getScore() {
        return score;
    }
    public int getSequence() {
        return sequence;
    }
    public String getSize2() {
        return size2;
    }
    public BaseAdLoader2 getSource() {
        // Returns adSource, not the source field.
        return adSource;
    }
    public String getSourceId() {
        return sourceId;
    }
    public BaseAdLoader2 getSourceInfo() {
        // Returns adSource, not the sourceInfo field.
        return adSource;
    }
    public String getSourceKey() {
        return sourceKey;
    }
    public String getSourceName() {
        return sourceName;
    }
    public String getSourceTag() {
        return sourceTag;
    }
    public AdSourceType getSourceType() {
        return sourceType;
    }
    public AdStatBean getStatBean() {
        return statBean;
    }
    /** The loader's stat facts (statEvent). */
    public EventData getStatInfo() {
        return statEvent;
    }
    public String getState() {
        return state;
    }
    public Object getStatistics() {
        return statistics;
    }
    public int getStatus() {
        return status;
    }
    public AdStrategy getStrategy() {
        return strategy;
    }
    public String getStrategyId() {
        return strategyId;
    }
    public int getSubPriority() {
        return subPriority;
    }
    public String getTagName() {
        return tagName;
    }
    public String getTags() {
        return tags;
    }
    public String getTimeout() {
        return timeout;
    }
    /** The key of the request the loader was made for (AdLoadHelper sets it). */
    public String getTokenId() {
        return positionKey;
    }
    public int getUseCount() {
        return useCount;
    }
    /** The user the ad is served to (the device user the SDK facade keeps). */
    public String getUserId() {
        // Ignores the userId field and always asks the SDK facade.
        return SdkFacade.getDeviceKey();
    }
    public String getUserIdentifier() {
        return (String) userIdentifier;
    }
    public long getVersion() {
        return version;
    }
    public double getWeight() {
        return weight;
    }
    public boolean hasActivity() {
        return activity;
    }
    public boolean hasCachedAd() {
        // Reads fromCache, the same flag as isFromCache.
        return fromCache;
    }
    /** Whether the loader has a price (DefaultAdCache compares it with the floor only then). */
    public boolean hasEcpm() {
        // Only ecpm counts here; price and ecpmPrice are not checked.
        return ecpm != null;
    }
    public boolean isAdAvailable() {
        return adAvailable;
    }
    public boolean isAdReady() {
        return adReady;
    }
    public boolean isAvailable() {
        return available;
    }
    public boolean isBackup() {
        return backup;
    }
    public boolean isBannerAd() {
        return bannerAd;
    }
    public boolean isBidRequired() {
        return bidRequired;
    }
    public boolean isBidding() {
        return bidding;
    }
    public boolean isCacheSupported() {
        return cacheSupported;
    }
    public boolean isCacheValid() {
        return cacheValid;
    }
    public boolean isCached() {
        return cached;
    }
    public boolean isClientBidding() {
        return clientBidding;
    }
    public boolean isDisposed() {
        return disposed;
    }
    public boolean isEnabled() {
        return enabled;
    }
    public boolean isEnabled3() {
        return enabled3;
    }
    public boolean isEnabled4() {
        return enabled4;
    }
    public boolean isExpired() {
        return expired;
    }
    public boolean isFeedType() {
        return feedType;
    }
    public boolean isFirst() {
        return first;
    }
    public boolean isFromCache() {
        return fromCache;
    }
    public boolean isFromPolicyCache() {
        return fromPolicyCache;
    }
    public boolean isHighPriority() {
        return highPriority;
    }
    public boolean isInvalid() {
        return invalid;
    }
    public boolean isLoadFailed() {
        return loadFailed;
    }
    public boolean isLoadSucceeded() {
        return loadSucceeded;
    }
    public boolean isLoadSuccess() {
        return loadSuccess;
    }
    public boolean isLoaded() {
        return loaded;
    }
    public boolean isLoading() {
        return loading;
    }
    public boolean isNativeAd() {
        return nativeAd;
    }
    public boolean isNativeType() {
        return nativeType;
    }
    public boolean isNeedMark() {
        return needMark;
    }
    public boolean isParallelSupported() {
        return parallelSupported;
    }
    public boolean isPooled() {
        return pooled;
    }
    public boolean isPreloadLoader() {
        return preloadLoader;
    }
    public boolean isPreloaded() {
        return preloaded;
    }
    public boolean isPriceComparable() {
        return priceComparable;
    }
    public boolean isPrimaryType() {
        return primaryType;
    }
    public boolean isReady() {
        return ready;
    }
    public boolean isReady3() {
        return ready3;
    }
    public boolean isReady4() {
        return ready4;
    }
    public boolean isRewardAd() {
        return rewardAd;
    }
    public boolean isSecond() {
        return second;
    }
    public boolean isSecondaryType() {
        return secondaryType;
    }
    public boolean isSelfCreated() {
        return selfCreated;
    }
    public boolean isServerBidding() {
        return serverBidding;
    }
    public boolean isShared() {
        return shared;
    }
    public boolean isShowBlocked() {
        return showBlocked;
    }
    public boolean isShown() {
        return shown;
    }
    public boolean isThird() {
        return third;
    }
    public boolean isTrimmable() {
        return trimmable;
    }
    public boolean isUsed() {
        return used;
    }
    public boolean isValid() {
        return valid;
    }
    public void loadAd() {
    }
    public void loadFeedAd() {
    }
    /** The load failed: marks it and tells its chain (which goes on to the next loader), else the listener, after the reason the caller records next to this call. */
    public void loadNext() {
        // The flags change at once on the calling thread, while the report below is posted to the
        // main thread.
        loadFailed = true;
        loading = false;
        HandlerUtils.postToMainThread(() -> {
            // failReason is read when the posted task runs, so a reason recorded right after this
            // call on the main thread is still reported. With neither a chain nor a listener, the
            // failure is reported nowhere.
            if (loadCallback != null) loadCallback.loadLoaderAsync(this);
            else if (adListener != null) adListener.onAdFailed(failReason);
        });
    }
    public void markBidding() {
        bidding = true;
    }
    /** The loader joined a cache: the readers of its cached state (isCached, hasCachedAd, isFromCache) see it. */
    public void markCached() {
        cached = fromCache = true;
    }
    /** The loader joined the strategy pool (AdLoaderCache.obtainLoaderPolicy), whose ads count as the high-eCPM result. */
    public void markPolicyCached() {
        // Sets the general cached flags first, so a policy-cached loader also reads as cached and
        // from cache.
        markCached();
        fromPolicyCache = true;
    }
    public void markLoadStart() {
        loading = true;
    }
    public void markLoadSuccess() {
        loadSucceeded = true;
        loading = false;
    }
    /** The cache keeps this loader under a retry-mode strategy: it counts as a preloaded loader, replaced once shown or expired. */
    public void markRetry() {
        preloaded = true;
    }
    public void markShared() {
        shared = true;
    }
    public void markShown() {
        shown = true;
    }
    public void markUsed() {
        used = true;
    }
    /** Tells the listener the ad loaded (the bidding loaders, once their price is set). */
    public void notifyLoadSuccess() {
        // Before copyForShow this goes through the wrapper, which hands the loader to its chain
        // when one is set.
        if (adListener != null) adListener.onAdLoaded();
    }
    /** The load is over: the chain takes its result next (AdChannel.startLoaderAsync / loadLoaderAsync). */
    public void prepare() {
        valid = true;
    }
    public void onBidWin() {
    }
    public void onDestroy() {
    }
    /** Hook: this loader won the bid over the runner-up (AdChannel.applyBidResults). */
    public void onHigherBid(AdLoader loser) {
    }
    /** Hook: this loader lost the bid to the winner (AdChannel.applyBidResults). */
    public void onLowerBid(AdLoader winner) {
    }
    public void recordLoadFailure(String reason) {
        failReason = reason;
    }
    public void release() {
    }
    /** Takes this loader out of the shared cache, where DefaultAdCache keeps it under its cache id. */
    public void removeFromCache() {
        ((AdLoaderCache) AdLoaderCache.obtainSource()).removeLoader(String.valueOf(getCacheId()), this);
    }
    public void reportAdInfo() {
    }
    /** Logs the request this loader made (PositionAdLoader reports it as an error). */
    public void reportRequest(String message) {
        AppLog.info(logTag, message);
    }
    public void requestAd() {
    }
    public void requestBid() {
    }
    public void reset() {
    }
    public void resetState() {
    }
    public void runTask(Runnable task) {
        HandlerUtils.postToMainThread(task);
    }
    public void setAdType(int adType) {
        this.adType = adType;
    }
    public void setBidResult(String bidResult) {
        this.bidResult = bidResult;
    }
    public void setBidStatus(int bidStatus) {
        this.bidStatus = bidStatus;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm;
    }
    public void setEcpmPrice(Double ecpmPrice) {
        this.ecpmPrice = ecpmPrice;
    }
    public void setKey(String key) {
        this.key = key;
    }
    public void setLinkAdLoader(AdLoader linkAdLoader) {
        this.linkAdLoader = linkAdLoader;
    }
    public void setLoadCallback(AdChannel loadCallback) {
        this.loadCallback = loadCallback;
    }
    public void setLoadable(boolean loadable) {
        this.loadable = loadable;
    }
    public void setNext(AdLoader next) {
        this.next = next;
    }
    public void setOrder(int order) {
        this.order = order;
    }
    public void setOwner(SplashAd owner) {
        this.owner = owner;
    }
    public void setPlacement(Placement placement) {
        this.placement = placement;
    }
    public void setPositionConfig(PositionConfigBean positionConfigBean) {
        // Both overloads take one reference argument, so a literal null needs a cast to pick one.
        this.positionConfigBean = positionConfigBean;
    }
    public void setPositionConfig(AdPositionConfig positionConfig) {
        this.positionConfig = positionConfig;
    }
    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }
    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }
    public void setPrice(Double price) {
        this.price = price;
    }
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }
    public void setScore(int score) {
        this.score = score;
    }
    public void setShowCountLimited(boolean showCountLimited) {
        this.showCountLimited = showCountLimited;
    }
    public void setShowFailReason(String showFailReason) {
        this.showFailReason = showFailReason;
    }
    /** Keeps the bid result of this loader's slot in its report record, as AdLoadController.applySlotConfig does for the request's. */
    public void setSlotResult(AdPlacementManager.AdSlot2 slotResult, EntryPair.Metrics metrics) {
        // Metrics are kept even when there is no slot result.
        this.metrics = metrics;
        if (slotResult == null) return;
        // Writes into positionConfig, the getAdInfo record, not getReportConfig's record.
        AdPositionConfig report = getAdInfo();
        report.setPlacement(slotResult.placement);
        report.setTag(slotResult.tag);
        report.setPrice(slotResult.price);
        report.setMinPrice(slotResult.minPrice);
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public void setTimeoutAdLoader(AdLoader timeoutAdLoader) {
        this.timeoutAdLoader = timeoutAdLoader;
    }
    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
    public boolean shouldLoad() {
        return false;
    }
    /** Shows the loaded ad in the activity (the chain's and the controller's entry). */
    public void show(Activity activity, int index) {
        // Marked as shown before showing, so it counts as shown even if no view gets attached.
        markShown();
        showAd(activity);
    }
    public void showAd(Activity activity) {
        // The activity hook runs before the view is built, so a subclass can add what the view
        // needs first.
        attachToActivity(activity);
        showLoadedAd();
    }
    public void showLoadedAd() {
        ViewGroup container = requestState == null ? null : requestState.getContainer();
        // Without a renderer or a container, nothing is shown and nothing is reported.
        if (adRenderer == null || container == null) return;
        // Style 0 is used when there is no config item.
        int style = configItem == null ? 0 : configItem.getAdStyle();
        // A view from the request's callback wins; the factories are used only when it gives null.
        AdConfig7 view = requestState.getCallback() == null ? null
                : requestState.getCallback().invoke(style, context, container, adRenderer);
        if (view == null) view = getAdSourceType() == AdSourceType.INTERACTION
                ? AdViewFactory.createAdViewFromType(style, context, container, adRenderer)
                : AdViewFactory.createNativeAdViewDefault(style, context, container, adRenderer);
        // A subclass override must return a non-null view, or the next line throws.
        view = createAdView(view);
        view.setNativeDate(adRenderer);
        // addView would throw for a view that already has a parent, so a repeated show does not
        // add the view twice.
        if (view.getRootView().getParent() == null) container.addView(view.getRootView());
    }
    public void resume() {
    }
    public void startBidRequest() {
        loadAd();
    }
    public void startBidding() {
    }
    public void startBidding2() {
    }
    /** Starts loading for the request of the given key (the fallback loader of AdLoadController). */
    public void startLoad(String requestKey) {
        requestId = requestKey;
        // a new load: its chain takes the coming result
        started = valid = loaded = loadSuccess = loadFailed = false;
        // Shown, used and the cache flags are not reset, so a shown loader stays shown across
        // reloads.
        startLoad();
    }
    public void startLoad() {
        // By default this ends in loadAd, which does nothing unless a subclass overrides it.
        startBidRequest();
    }
    public void startRequest() {
    }
    /** The loader's fields, one a line (CacheAdLoaderRepository's cache dump). */
    public String toDebugString() {
        long startTime = System.currentTimeMillis();
        Class cls = getClass();
        StringBuilder stringBuilder = new StringBuilder();
        String property = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(cls.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(property);
        // getDeclaredFields lists only the runtime class's own fields, so AdLoader's fields are
        // left out when this is called on a subclass.
        int length = (cls.getDeclaredFields()).length;
        for (int i = 0; i < length; i++) {
            Field field = (cls.getDeclaredFields())[i];
            field.setAccessible(true);
            stringBuilder.append("  ").append(field.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object value = null;
            try {
                // A field that cannot be read is printed as null.
                value = field.get(this);
            } catch (IllegalAccessException e) {
            }
            stringBuilder.append(value);
            stringBuilder.append(property);
        }
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = stringBuilder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299840L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private AdPositionConfig reportConfig;

    /** The loader's report record: its slot id, ad id and loader key. */
    public AdPositionConfig getReportConfig() {
        // Created on first use and kept apart from positionConfig, so the two records never share
        // data.
        if (reportConfig == null) {
            reportConfig = new AdPositionConfig();
        }
        return reportConfig;
    }

    // Members the loaders use that were added after AdLoader became hand-maintained.
    private String statusDescription;
    public String getStatusDescription() {
        return statusDescription;
    }
}
