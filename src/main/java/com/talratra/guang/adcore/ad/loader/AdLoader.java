package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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
    private AdChannel channel;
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
    private AdChainLoader loadCallback;
    private boolean loadController;
    private Object loadIndex;
    private AdState loadTarget;
    private String loadTime;
    private long loadedAt;
    private Object loadedLoader;
    private Object loader;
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
    private AdLoader nextLoader;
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
    private AdLoader replacement;
    private Object request;
    private Object responseJson;
    private Object rewardExtraParam;
    private Object rewardExtraValue;
    private int score;
    private int sequence;
    private String size2;
    private AdLoader slotInfo;
    private BaseAdLoader2 source;
    private Object sourceInfo;
    private String sourceKey;
    private String sourceName;
    private String sourceTag;
    private AdSourceType sourceType;
    private AdStatBean statBean;
    private String state;
    private Object statistics;
    private int status;
    private AdStrategy strategy;
    private String strategyId;
    private int subPriority;
    private String tagName;
    private String tags;
    private String timeout;
    private String tokenId;
    private int useCount;
    private Object userId;
    private Object userIdentifier;
    private long version;
    private double weight;
    private boolean activity;
    private boolean cachedAd;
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
    private AdChannel adChain;
    private String bidResult;
    private int bidStatus;
    private long createTime;
    private Double ecpmPrice;
    private String error;
    private String errorMessage;
    private String failReason;
    private String failureMessage;
    private AdLoader linkAdLoader;
    private boolean loadable;
    private AdChannel loaderChain;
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
    public boolean loadFinished;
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

    public AdLoader(Context p0, BaseAdLoader2 p1, PositionConfigBean.PositionConfigItem p2, AdListener3 p3, AdRequestState p4, String p5) {
        this.context = p0;
        this.adSource = p1;
        this.configItem = p2;
        this.adListener = p3;
        this.listener = p3;
        this.requestState = p4;
        this.positionId = p5;
        this.application = this.app = p0 == null ? null : (Application) p0.getApplicationContext();
        this.codeId = this.slotId = this.placementId = this.posId = this.MODE_NONE = p2 == null ? null : p2.getAdId();
        this.imageUrl = p0;
        this.logTag = this.tag = "AdLoader." + getClass().getSimpleName();
        this.adCallback = this.dataListener = p3;
        this.positionConfig = this.adData = new AdPositionConfig();
        this.statEvent = new EventData();
    }
    /** Whether this loader serves a reward video. */
    public boolean I1IIii() {
        return getAdSourceType() == AdSourceType.REWARD_VIDEO;
    }
    /** The loader that shows this loaded ad for another request (controller, session, position, listener). */
    public AdLoader I1ii(Activity p0, AdLoadController p1, AdRequestState p2, String p3, CompositeAdListener p4) {
        return copyForShow(p0, p1, p2, p3, p4);
    }
    public void Ii1ll1iII1() {
    }
    public int IiIl() {
        return getPlatformType();
    }
    public String Iii1ll() {
        return null;
    }
    public AdLoader Iil1l() {
        return null;
    }
    public String IliII1Ii1l() {
        return null;
    }
    public void IliIl1iI1(Activity p0, int p1, boolean p2) {
    }
    public void IllllIII() {
    }
    public void addShareCount() {
    }
    public void afterShow() {
        showLoadedAd();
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
    }
    public void applyPayloadData() {
    }
    public void applyPrice(Double p0) {
    }
    public void attachActivity(Activity p0) {
    }
    public void attachToActivity(Activity p0) {
    }
    public void bindActivity(Activity p0) {
        showLoadedAd();
    }
    public void bindPlacement(Object p0, Object p1) {
    }
    public void bindRequest(AdLoadController p0, String p1) {
    }
    public String buildExtraInfo(boolean p0) {
        return null;
    }
    public void callWhenLoadAdvSdkSuccess(Runnable p0) {
        p0.run();
    }
    public boolean canLoad() {
        return false;
    }
    public boolean canPreload() {
        return false;
    }
    public void clear() {
    }
    public void clearAd() {
    }
    public void clearBidState() {
    }
    public void clearRefreshKey() {
    }
    public void clearState() {
    }
    public void configureBid(String p0, Double p1, String p2, String p3) {
    }
    public AdLoader copy(Object p0, Object p1, Object p2, Object p3, boolean p4) {
        return null;
    }
    public AdLoader copyForShow(Context p0, Object p1, AdRequestState p2, String p3, AdListener3 p4) {
        if (p1 instanceof AdLoadController) {
            controller = (AdLoadController) p1;
        }
        requestState = p2;
        positionId = p3;
        adListener = p4;
        listener = p4;
        return this;
    }
    public Object createAdObject() throws Throwable {
        return null;
    }
    public AdConfig7 createAdView(AdConfig7 p0) {
        return p0;
    }
    public Object createRequestBuilder() {
        return null;
    }
    public AdLoader createShowLoader(Context p0, AdLoadController p1, AdRequestState p2, String p3, AdListener3 p4) {
        return copyForShow(p0, p1, p2, p3, p4);
    }
    public void destroy() {
    }
    public void destroyAd() {
    }
    public void displayAd() {
        showLoadedAd();
    }
    public void doShow(Activity p0) {
    }
    public void doShow() {
    }
    public void failLoad(String p0) {
    }
    /** The first loader from this one along the chain whose ad is ready. */
    public AdLoader findReadyLoader() {
        for (AdLoader loader = this; loader != null; loader = loader.getNext()) {
            if (loader.isReady()) {
                return loader;
            }
        }
        return null;
    }
    public void finish() {
    }
    public void finishFailure() {
    }
    public void finishLoading() {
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
    public AdChannel getChannel() {
        return channel;
    }
    public String getChannelName() {
        return channelName;
    }
    public AdLoadController getController() {
        return controller;
    }
    public String getCustomData() {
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
    public AdChainLoader getLoadCallback() {
        return loadCallback;
    }
    public boolean getLoadController() {
        return loadController;
    }
    public Object getLoadIndex() {
        return loadIndex;
    }
    public String getLoadState() {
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
    public AdLoader getNextLoader() {
        return nextLoader;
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
    public AdLoader getReplacement() {
        return replacement;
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
    public AdLoader getSlotInfo() {
        return slotInfo;
    }
    public BaseAdLoader2 getSource() {
        return adSource;
    }
    public String getSourceId() {
        return sourceId;
    }
    public BaseAdLoader2 getSourceInfo() {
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
    public String getTokenId() {
        return tokenId;
    }
    public int getUseCount() {
        return useCount;
    }
    /** The user the ad is served to (the device user the SDK facade keeps). */
    public String getUserId() {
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
    public void handleLoadFailure() {
    }
    public boolean hasActivity() {
        return activity;
    }
    public boolean hasCachedAd() {
        return cachedAd;
    }
    public boolean hasEcpm() {
        return false;
    }
    public boolean hasShown() {
        return shown;
    }
    public int ilIlI11i() {
        return getPriority();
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
    public boolean lI11ii() {
        return false;
    }
    public String lIlIIlIl() {
        return null;
    }
    public boolean li1liI() {
        return false;
    }
    public void liIll(AdChannel p0) {
    }
    public boolean liilli1iI() {
        return isFromCache();
    }
    public void loadAd() {
    }
    public void loadFailed(String p0) {
    }
    public void loadFeedAd() {
    }
    public void loadNext() {
        if (adListener != null) adListener.onAdFailed(failReason);
    }
    public void logEvent(String p0) {
    }
    public void markBidding() {
        bidding = true;
    }
    public void markCached() {
        cachedAd = true;
    }
    public void markConsumed() {
    }
    public void markFailed(String p0) {
    }
    public void markLoadFailed() {
    }
    public void markLoadStart() {
    }
    public void markLoadSuccess() {
    }
    public void markRetry() {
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
    public void notifyActivityReady() {
    }
    public void notifyAdShown() {
        showLoadedAd();
    }
    public void notifyLoadFail(String p0) {
    }
    public void notifyLoadFailed(String p0) {
    }
    public void notifyLoadFailed() {
    }
    public void notifyLoadFailed(int p0, String p1) {
    }
    public AdLoadController notifyLoadResult() {
        return null;
    }
    public void notifyLoadSuccess() {
    }
    public void onActivityResumed(Activity p0) {
    }
    public void onActivityShow(Activity p0) {
    }
    public void onBidWin() {
    }
    public void onDestroy() {
    }
    public void onError(String p0) {
    }
    public void onFailure(String p0) {
    }
    public void onHigherBid(AdLoader p0) {
    }
    public void onLoadEnd() {
    }
    public void onLoadError(String p0) {
    }
    public void onLoadFailed(String p0) {
    }
    public void onLoadFailed() {
    }
    public void onLoadFinished() {
    }
    public void onLowerBid(AdLoader p0) {
    }
    public void onShow() {
    }
    public void onShowError(String p0) {
    }
    public void prepare() {
    }
    public void recordError(String p0) {
    }
    public void recordFailure(String p0) {
    }
    public void recordLoadError(String p0) {
    }
    public void recordLoadFailure() {
    }
    public void recordLoadFailure(String p0) {
        failReason = p0;
    }
    public void recordMessage(String p0) {
    }
    public void release() {
    }
    public void releaseAd() {
    }
    public void releaseAdQuietly() {
    }
    public void releaseResources() {
    }
    public void reload() {
    }
    public void removeFromCache() {
    }
    public void reportAdInfo() {
    }
    public void reportError(String p0) {
    }
    public void reportFailure(String p0) {
    }
    public void reportRequest(String p0) {
    }
    public void requestAd() {
    }
    public void requestBid() {
    }
    public void reset() {
    }
    public void resetState() {
    }
    public AdLoader resolveLoader() {
        return null;
    }
    public void runTask(Runnable p0) {
        HandlerUtils.postToMainThread(p0);
    }
    public void setAdChain(AdChannel p0) {
        this.adChain = p0;
    }
    public void setAdType(int p0) {
        this.adType = p0;
    }
    public void setBidResult(String p0) {
        this.bidResult = p0;
    }
    public void setBidStatus(int p0) {
        this.bidStatus = p0;
    }
    public void setChannel(AdChannel p0) {
        this.channel = p0;
    }
    public void setCreateTime(long p0) {
        this.createTime = p0;
    }
    public void setEcpm(Double p0) {
        this.ecpm = p0;
    }
    public void setEcpmPrice(Double p0) {
        this.ecpmPrice = p0;
    }
    public void setError(String p0) {
        this.error = p0;
    }
    public void setErrorMessage(String p0) {
        this.errorMessage = p0;
    }
    public void setFailReason(String p0) {
        this.failReason = p0;
    }
    public void setFailureMessage(String p0) {
        this.failureMessage = p0;
    }
    public void setKey(String p0) {
        this.key = p0;
    }
    public void setLinkAdLoader(AdLoader p0) {
        this.linkAdLoader = p0;
    }
    public void setLoadCallback(AdChainLoader p0) {
        this.loadCallback = p0;
    }
    public void setLoadable(boolean p0) {
        this.loadable = p0;
    }
    public void setLoaderChain(AdChannel p0) {
        this.loaderChain = p0;
    }
    public void setNext(AdLoader p0) {
        this.next = p0;
    }
    public void setOrder(int p0) {
        this.order = p0;
    }
    public void setOwner(SplashAd p0) {
        this.owner = p0;
    }
    public void setPlacement(Placement p0) {
        this.placement = p0;
    }
    public void setPositionConfig(PositionConfigBean p0) {
        this.positionConfigBean = p0;
    }
    public void setPositionConfig(AdPositionConfig p0) {
        this.positionConfig = p0;
    }
    public void setPositionKey(String p0) {
        this.positionKey = p0;
    }
    public void setPrev(AdLoader p0) {
        this.prev = p0;
    }
    public void setPrice(Double p0) {
        this.price = p0;
    }
    public void setRefreshing(boolean p0) {
        this.refreshing = p0;
    }
    public void setScore(int p0) {
        this.score = p0;
    }
    public void setShowCountLimited(boolean p0) {
        this.showCountLimited = p0;
    }
    public void setShowFailReason(String p0) {
        this.showFailReason = p0;
    }
    public void setSlotResult(AdPlacementManager.AdSlot2 p0, Object p1) {
    }
    public void setStatus(int p0) {
        this.status = p0;
    }
    public void setTimeoutAdLoader(AdLoader p0) {
        this.timeoutAdLoader = p0;
    }
    public void setTimeoutMillis(long p0) {
        this.timeoutMillis = p0;
    }
    public boolean shouldLoad() {
        return false;
    }
    public void show(Activity p0, int p1) {
    }
    public void showAd(Activity p0) {
        attachToActivity(p0);
        showLoadedAd();
    }
    public void showAdInternal(Activity p0) {
        showLoadedAd();
    }
    public void showFailed(String p0) {
    }
    public void showInActivity(Activity p0) {
        showLoadedAd();
    }
    public void showLoadedAd() {
        ViewGroup container = requestState == null ? null : requestState.getContainer();
        if (adRenderer == null || container == null) return;
        int style = configItem == null ? 0 : configItem.getAdStyle();
        AdConfig7 view = requestState.getCallback() == null ? null
                : requestState.getCallback().invoke(style, context, container, adRenderer);
        if (view == null) view = getAdSourceType() == AdSourceType.INTERACTION
                ? AdViewFactory.createAdViewFromType(style, context, container, adRenderer)
                : AdViewFactory.createNativeAdViewDefault(style, context, container, adRenderer);
        view = createAdView(view);
        view.setNativeDate(adRenderer);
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
        startLoad();
    }
    public void startLoad() {
        startBidRequest();
    }
    public void startRequest() {
    }
    public Object toDebugString() {
        return null;
    }
    public void updateEcpm(Double p0) {
    }
    public BannerCallback wrapListener(BannerCallback p0) {
        return null;
    }
    public boolean Il1IIi11l() {
        return isReady();
    }
    public BaseAdLoader2 lI1IlIi1I() {
        return getAdSource();
    }

    private AdPositionConfig reportConfig;

    /** The loader's report record: its slot id, ad id and loader key. */
    public AdPositionConfig i1il1li() {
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
