/*
 * Loads and shows a rewarded video ad through the SDK's RewardVideoAd, and reports the SDK's
 * events back to the shared loader machinery of BaseAdLoader. loadAd builds the SDK object, stores
 * it in the rewardVideoAd field, configures it and starts the load. The anonymous listener then
 * routes download success or failure, show, click, skip, close and completion to adListener, to
 * price recording, or to loadNext. showAd, onLowerBid and createAdObject all work on that same
 * stored object, so loadAd has to run before them. The static helpers only read fields of, or
 * forward calls on, the instance they are given, and every method except the constructor wraps its
 * body in the same clock check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 激励视频广告加载器
 */
public class VideoAdLoader extends BaseAdLoader {

    /**
     * Holds the SDK ad object created by the most recent loadAd call. It is null until then and is
     * replaced on each new load. showAd and createAdObject dereference it directly, so callers
     * must run loadAd first.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument straight to BaseAdLoader and sets no state of its own. The SDK object
     * is only created later, by loadAd.
     */
    public VideoAdLoader(Context context, BaseAdLoader2 adLoaderManager, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, AdRequestState widget, String posId) {
        super(context, adLoaderManager, positionConfigItem, listener, widget, posId);
    }

    /**
     * Defers entirely to BaseAdLoader's decision. The clock reads around the call only gate a
     * diagnostic print and never change the returned value.
     */
    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean zIsEnabled = super.isEnabled();
        long currentTimeMillis2 = System.currentTimeMillis();
        // Prints the elapsed milliseconds plus a decoded suffix only when the two clock reads
        // differ by more than the fixed threshold. The same pattern recurs in every method below,
        // and it never affects a return value or the flow of control.
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zIsEnabled;
    }

    /**
     * Always reports FULL_VIDEO, whatever state the loader is in, so any code that branches on
     * source type treats this loader as that type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * The SDK object is created fresh on every call, and its listener is bound to this loader
     * instance. Calling loadAd again replaces the stored object.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The listener is an anonymous inner class, so it reaches this loader through
        // VideoAdLoader.this and the static helpers below. The trailing false is passed unchanged
        // as the constructor's last argument.
        RewardVideoAd rewardVideoAd = new RewardVideoAd(this.context, this.positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(VideoAdLoader.getSlotIdForDownloadSuccess(VideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price is recorded only when the base class reports the loader as loaded.
                // parsePrice turns the SDK's getECPMLevel string into a double, and setEcpm then
                // stores it through reportEcpm.
                if (VideoAdLoader.this.isLoaded()) {
                    VideoAdLoader videoAdLoader = VideoAdLoader.this;
                    double price = videoAdLoader.parsePrice(VideoAdLoader.getRewardVideoAd(videoAdLoader).getECPMLevel());
                    VideoAdLoader.reportEcpm(VideoAdLoader.this, price);
                }
                // The null check and the call go through two different helpers, but both read the
                // same adListener field, so the check covers the call. The same holds for every
                // check-then-call pair in this listener.
                if (VideoAdLoader.getLoadListenerForLoaded(VideoAdLoader.this) != null) {
                    VideoAdLoader.getLoadListenerForLoad(VideoAdLoader.this).onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.error(VideoAdLoader.getSlotIdForDownloadFail(VideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                VideoAdLoader.reportLoadError(VideoAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                VideoAdLoader.reloadAd(VideoAdLoader.this);
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(VideoAdLoader.getSlotIdForComplete(VideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (VideoAdLoader.getLoadListenerForCompleteCheck(VideoAdLoader.this) != null) {
                    VideoAdLoader.getLoadListenerForComplete(VideoAdLoader.this).onAdFinished(null);
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean verified) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(VideoAdLoader.getSlotIdForLoaded(VideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(VideoAdLoader.getSlotIdForClick(VideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (VideoAdLoader.getLoadListenerForClickCheck(VideoAdLoader.this) != null) {
                    VideoAdLoader.getLoadListenerForClick(VideoAdLoader.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(VideoAdLoader.getSlotIdForShow(VideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (VideoAdLoader.getLoadListenerForShow(VideoAdLoader.this) != null) {
                    VideoAdLoader.getLoadListenerForShowCallback(VideoAdLoader.this).onAdShown();
                }
                if (VideoAdLoader.getRewardVideoAd(VideoAdLoader.this) != null) {
                    AppLog.debugSplit(VideoAdLoader.getSlotIdForReward(VideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + VideoAdLoader.this.getSourceInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + VideoAdLoader.getPositionId(VideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + VideoAdLoader.getRewardVideoAd(VideoAdLoader.this).getECPMLevel());
                    // biddingSuccess receives the same getECPMLevel value that was just logged, so
                    // the win price reported back to the SDK equals the ad's own quoted level.
                    VideoAdLoader.getRewardVideoAd(VideoAdLoader.this).biddingSuccess(VideoAdLoader.getRewardVideoAd(VideoAdLoader.this).getECPMLevel());
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(VideoAdLoader.getSlotIdForSkip(VideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (VideoAdLoader.getLoadListenerForSkipCheck(VideoAdLoader.this) != null) {
                    VideoAdLoader.getLoadListenerForSkip(VideoAdLoader.this).onSkippedVideo();
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(VideoAdLoader.getSlotIdForClose(VideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (VideoAdLoader.getLoadListenerForCloseCheck(VideoAdLoader.this) != null) {
                    VideoAdLoader.getLoadListenerForClose(VideoAdLoader.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String message) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.error(VideoAdLoader.getSlotIdForFail(VideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                VideoAdLoader.reportFailedLoad(VideoAdLoader.this, message);
                VideoAdLoader.retryLoad(VideoAdLoader.this);
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The field is assigned before configuration and load(), so any callback that reads it
        // through getRewardVideoAd finds this object and not a previous one or null.
        this.rewardVideoAd = rewardVideoAd;
        // The app SID comes from the global SdkFacade config's media id, so that config must be
        // available before any load.
        rewardVideoAd.setAppSid(SdkFacade.getConfig().getMediaId());
        // The download-confirmation policy value is handed to the SDK unchanged.
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user id, extra info and request parameters all come from base-class helpers. They
        // are set before load() so that the request carries them.
        this.rewardVideoAd.setUserId(getUserId());
        this.rewardVideoAd.setExtraInfo(getRewardExtraValue());
        this.rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // Starts the request. Every outcome comes back only through the listener above, and loadAd
        // itself returns nothing about success.
        this.rewardVideoAd.load();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        this.rewardVideoAd.show();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLowerBid(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onLowerBid(adLoader);
        // Without an SDK object, which is the case before any loadAd, only the base-class handling
        // takes place.
        if (this.rewardVideoAd != null) {
            String priceState = getPriceState();
            // One raw HashMap instance is both logged and passed to biddingFail, so the log shows
            // exactly what the SDK receives.
            HashMap mapBuildStatusMap = buildStatusMap(adLoader);
            AppLog.debugSplit(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceState + StringDecoder.decode(new byte[]{}, new byte[]{}) + mapBuildStatusMap.toString());
            this.rewardVideoAd.biddingFail(priceState, mapBuildStatusMap);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the SDK's inner ad object through two private fields
        Object objReflect = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return objReflect;
    }

    /**
     * Returns the instance's adListener as it is at call time, which may be null.
     * onVideoDownloadSuccess calls onAdLoaded through this helper after checking the field with
     * getLoadListenerForLoaded.
     */
    public static AdListener3 getLoadListenerForLoad(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = videoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Forwards to loadNext. onAdFailed uses it, while onVideoDownloadFailed uses reloadAd, which
     * does the same thing.
     */
    public static void retryLoad(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        videoAdLoader.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for onAdClick's onAdClicked call. The null check is made just before it
     * through getLoadListenerForClickCheck.
     */
    public static AdListener3 getLoadListenerForClick(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = videoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener for onVideoDownloadSuccess's null check, which guards the call made
     * through getLoadListenerForLoad.
     */
    public static AdListener3 getLoadListenerForLoaded(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = videoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener for onAdShow's null check, which guards the onAdShown call made through
     * getLoadListenerForShowCallback.
     */
    public static AdListener3 getLoadListenerForShow(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = videoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener for onAdSkip's onSkippedVideo call, after the check made through
     * getLoadListenerForSkipCheck.
     */
    public static AdListener3 getLoadListenerForSkip(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = videoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299826L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the instance's logTag, which onAdLoaded uses as the tag of its AppLog line. Every
     * getSlotIdFor helper returns this same field.
     */
    public static String getSlotIdForLoaded(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = videoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag for onAdClick's log line.
     */
    public static String getSlotIdForClick(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = videoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag for onAdShow's first log line. The bidding log line in onAdShow uses
     * getSlotIdForReward.
     */
    public static String getSlotIdForShow(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = videoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Forwards the reason to recordLoadFailure. onVideoDownloadFailed calls it with a decoded
     * reason, while onAdFailed uses reportFailedLoad, which does the same thing.
     */
    public static void reportLoadError(VideoAdLoader videoAdLoader, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        videoAdLoader.recordLoadFailure(reason);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for onAdFailed's error line.
     */
    public static String getSlotIdForFail(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = videoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Reads the field at call time, so a callback sees whatever object the latest loadAd stored.
     * onAdShow checks the result for null before using it.
     */
    public static RewardVideoAd getRewardVideoAd(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = videoAdLoader.rewardVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Returns logTag for the debugSplit line that onAdShow writes before biddingSuccess.
     */
    public static String getSlotIdForReward(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = videoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag for onVideoDownloadFailed's error line.
     */
    public static String getSlotIdForDownloadFail(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = videoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns adListener for onAdSkip's null check.
     */
    public static AdListener3 getLoadListenerForSkipCheck(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = videoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299826L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener for onAdClick's null check.
     */
    public static AdListener3 getLoadListenerForClickCheck(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = videoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Forwards the SDK's failure message from onAdFailed to recordLoadFailure. If the SDK passes
     * null, that null goes through unchanged.
     */
    public static void reportFailedLoad(VideoAdLoader videoAdLoader, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        videoAdLoader.recordLoadFailure(reason);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId, which onAdShow writes into its bidding log line. The same field names
     * the ad when loadAd builds the SDK object.
     */
    public static String getPositionId(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = videoAdLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns logTag for onVideoDownloadSuccess's log line.
     */
    public static String getSlotIdForDownloadSuccess(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = videoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns adListener for onAdClose's null check.
     */
    public static AdListener3 getLoadListenerForCloseCheck(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = videoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener for playCompletion's onAdFinished call, after the check made through
     * getLoadListenerForCompleteCheck.
     */
    public static AdListener3 getLoadListenerForComplete(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = videoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag for onAdClose's log line.
     */
    public static String getSlotIdForClose(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = videoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns adListener for onAdClose's onAdClosed call.
     */
    public static AdListener3 getLoadListenerForClose(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = videoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Takes a boxed Double and passes it to setEcpm. Its only caller passes a primitive double,
     * which autoboxing wraps, so the value is never null from there.
     */
    public static void reportEcpm(VideoAdLoader videoAdLoader, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        videoAdLoader.setEcpm(ecpm);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for onAdSkip's log line.
     */
    public static String getSlotIdForSkip(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = videoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299826L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Forwards to loadNext once the download failure has been recorded through reportLoadError.
     */
    public static void reloadAd(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        videoAdLoader.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for onAdShow's onAdShown call.
     */
    public static AdListener3 getLoadListenerForShowCallback(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = videoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener for playCompletion's null check.
     */
    public static AdListener3 getLoadListenerForCompleteCheck(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener = videoAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag for playCompletion's log line.
     */
    public static String getSlotIdForComplete(VideoAdLoader videoAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = videoAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716185299825L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }
}
