/*
 * Adapts the SDK's RewardVideoAd to the BaseAdLoader contract: loadAd creates the SDK ad with an
 * anonymous listener, configures it and starts the request, and showAd later plays it. Each SDK
 * callback logs under the inherited tag and forwards the event to the inherited adListener,
 * reaching both through the static accessors in this class. On load, the SDK's eCPM level is
 * parsed and stored as this loader's price. On show, that level is reported back as a bidding win,
 * and onLowerBid reports a loss. Load and download failures are recorded and then loadNext is
 * called, so loadAd must run before showAd or createAdObject.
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

public class RewardVideoAdapter2 extends BaseAdLoader {
    /**
     * Assigned only in loadAd and replaced on every call, so it stays null until the first load.
     * showAd and createAdObject use it without a null check and would throw NullPointerException
     * if called earlier. onLowerBid and onAdShow check it for null before use.
     */
    private RewardVideoAd rewardVideoAd;

    public RewardVideoAdapter2(Context ctx, BaseAdLoader2 adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdRequestState requestState, String unitId) {
        // Keeps no extra state beyond what the superclass stores. The SDK ad object is not built
        // here but on demand in loadAd, so constructing the adapter issues no network request.
        super(ctx, adRequest, positionConfigItem, adListener, requestState, unitId);
    }

    // Static accessors used by the ad listener below.
    public static void logDownloadFailure(RewardVideoAdapter2 adapter, String error) {
        long startTime = System.currentTimeMillis();
        // Hands the error text to the inherited recordLoadFailure. onVideoDownloadFailed calls
        // this before releaseAd, so the failure is on record before loadNext moves on to another
        // source.
        adapter.recordLoadFailure(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logAdFailure(RewardVideoAdapter2 adapter, String error) {
        long startTime = System.currentTimeMillis();
        // Same delegation as logDownloadFailure, but onAdFailed passes the SDK's own message here
        // rather than a fixed string. It also runs before releaseAdOnFailure, so the recorded
        // reason belongs to this attempt and not to the next loader.
        adapter.recordLoadFailure(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getListener(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        // Every listener accessor in this class returns this same inherited adListener field,
        // whatever its event name. A callback that null-checks through one accessor and then calls
        // through another is therefore testing the very value it uses, as long as nothing
        // reassigns adListener between the two reads.
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdTag(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        // Every tag accessor returns the same inherited tag, which the callbacks use as the AppLog
        // tag. The event in the method name does not change the value returned.
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getListenerOnShow(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getListenerOnSkip(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getListenerOnLoad(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getListenerOnReward(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdTagOnClick(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdTagOnShow(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdTagOnComplete(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getListenerOnClose(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getListenerOnClick(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static RewardVideoAd getRewardVideoAd(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        // Returns null if loadAd has not run yet. onAdShow checks the result before reporting the
        // bid, while onAdLoaded relies on loadAd having assigned the field before load() was
        // called.
        RewardVideoAd ad = adapter.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static void releaseAd(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        // Calls the inherited loadNext so the request chain goes on after a download failure. It
        // runs after the failure has been recorded by logDownloadFailure.
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdTagOnSkip(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdTagOnVerify(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdTagOnFail(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdTagOnReward(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void releaseAdOnFailure(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        // Same loadNext call as releaseAd, reached from onAdFailed once logAdFailure has stored
        // the SDK message.
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getListenerOnCloseCheck(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void applyBiddingPrice(RewardVideoAdapter2 adapter, Double ecpm) {
        long startTime = System.currentTimeMillis();
        // The parameter is a boxed Double. The primitive double passed from onAdLoaded is
        // autoboxed at the call, so it is never null there.
        adapter.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getListenerOnRewardFail(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getListenerOnCloseNotify(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getClickListener(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdTagOnDownload(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getLoadListener(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getListenerOnComplete(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getAdListenerForClick(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getShowListener(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdUnitId(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        // Returns the inherited adUnitId. The bid-win log in onAdShow includes it next to the
        // source name and eCPM level.
        String unitId = adapter.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    public static String getAdTagOnClose(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdTagOnLoad(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getCompleteListener(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdTagOnBidShow(RewardVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports availability without looking at rewardVideoAd or the load state. Callers
        // therefore get true even before loadAd has run.
        return true;
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // Adds nothing to the superclass rule, so enabling is decided entirely by BaseAdLoader.
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always reports REWARD_VIDEO, whatever the position configuration holds.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh SDK ad from the inherited context and placementId, so a second loadAd
        // drops the previous instance and its listener. The anonymous listener reaches adapter
        // state through RewardVideoAdapter2.this, so callbacks always see the current
        // rewardVideoAd field and never a copy. The final false argument is passed to the SDK
        // constructor unchanged.
        rewardVideoAd = new RewardVideoAd(context, placementId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getAdTagOnShow(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerOnShow(RewardVideoAdapter2.this) != null) {
                    // Notifies the shown event before any bidding report, so the app learns of the
                    // impression even if the bidding call below throws.
                    getShowListener(RewardVideoAdapter2.this).onAdShown();
                }
                // Reports the win only when an ad object exists. The price sent to biddingSuccess
                // is the same getECPMLevel string that is logged, so the log line and the report
                // always carry one value.
                if (getRewardVideoAd(RewardVideoAdapter2.this) != null) {
                    AppLog.debugSplit(getAdTagOnBidShow(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitId(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRewardVideoAd(RewardVideoAdapter2.this).getECPMLevel());
                    getRewardVideoAd(RewardVideoAdapter2.this).biddingSuccess(getRewardVideoAd(RewardVideoAdapter2.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299836L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getAdTagOnLoad(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Parses and stores the price only when the inherited isLoaded holds. The string
                // from getECPMLevel goes through parsePrice and is then stored with setEcpm, so a
                // bidding comparison can read the number afterwards.
                if (isLoaded()) {
                    double ecpm = parsePrice(getRewardVideoAd(RewardVideoAdapter2.this).getECPMLevel());
                    applyBiddingPrice(RewardVideoAdapter2.this, ecpm);
                }
                // The load listener is told only after the price step, so a listener that reads
                // the eCPM in onAdLoaded already sees the value parsed from this response.
                if (getListenerOnLoad(RewardVideoAdapter2.this) != null) {
                    getLoadListener(RewardVideoAdapter2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299836L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String message) {
                long startTime = System.currentTimeMillis();
                AppLog.error(getAdTagOnFail(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Records the failure first and only then calls loadNext, so the next loader
                // starts after this attempt's reason is stored. No listener callback is made here.
                logAdFailure(RewardVideoAdapter2.this, message);
                releaseAdOnFailure(RewardVideoAdapter2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299836L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getAdTagOnClick(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Clicks pass straight to onAdClicked without touching bidding or price state.
                if (getAdListenerForClick(RewardVideoAdapter2.this) != null) {
                    getClickListener(RewardVideoAdapter2.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299836L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float playScale) {
                long startTime = System.currentTimeMillis();
                AppLog.info(getAdTagOnClose(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A single null check guards two calls. onAdDismissed is always sent before
                // onAdClosed, and both go to the same listener object. The playScale argument is
                // not used.
                if (getListenerOnCloseCheck(RewardVideoAdapter2.this) != null) {
                    getListenerOnCloseNotify(RewardVideoAdapter2.this).onAdDismissed();
                    getListenerOnClose(RewardVideoAdapter2.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299836L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getAdTagOnComplete(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerOnComplete(RewardVideoAdapter2.this) != null) {
                    // Sends completion as onAdFinished with a null argument, so listener code must
                    // accept null there.
                    getCompleteListener(RewardVideoAdapter2.this).onAdFinished(null);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299836L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                long startTime = System.currentTimeMillis();
                AppLog.info(getAdTagOnSkip(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The skip event reaches onSkippedVideo through getListenerOnClick, which returns
                // the same adListener that was just checked for null. The playScale argument is
                // ignored.
                if (getListenerOnSkip(RewardVideoAdapter2.this) != null) {
                    getListenerOnClick(RewardVideoAdapter2.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299836L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean verified) {
                long startTime = System.currentTimeMillis();
                AppLog.info(getAdTagOnReward(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + verified);
                if (getListenerOnReward(RewardVideoAdapter2.this) != null) {
                    // A verified reward calls onAdRewardEarned. An unverified one is reported as
                    // onAdPresentFailed with a PlatformInfo of code -500 and a fixed message, so
                    // the caller sees a failed presentation rather than silence.
                    if (verified) {
                        AppLog.info(getAdTagOnVerify(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        getListener(RewardVideoAdapter2.this).onAdRewardEarned();
                    } else {
                        ((AdListener3) getListenerOnRewardFail(RewardVideoAdapter2.this)).onAdPresentFailed(new PlatformInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299836L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // A successful download is only logged. The listener is not told, and the load
                // result comes through onAdLoaded.
                AppLog.info(getAdTagOnDownload(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299836L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                // Logs the download failure, records it with a fixed message, and then calls
                // loadNext through releaseAd. The order matches onAdFailed, so both failure paths
                // record first and continue second.
                AppLog.error(getAdTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                logDownloadFailure(RewardVideoAdapter2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                releaseAd(RewardVideoAdapter2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299836L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Takes the app id from the SdkFacade config media id for every request, so all placements
        // in this adapter share one app id.
        rewardVideoAd.setAppSid(SdkFacade.getConfig().getMediaId());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // User id, extra info and request parameters are read fresh from the inherited helpers on
        // each load. buildRequestParameters returns a builder that is finished with build here.
        rewardVideoAd.setUserId(getUserIdentifier());
        rewardVideoAd.setExtraInfo(getRewardExtraValue());
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // The request starts only after every setter has run, so the SDK sends the app id, user
        // id, extra info and parameters with it. The result arrives later through the listener
        // above.
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The activity parameter is not passed on, because show() takes no arguments. This call
        // throws if loadAd has never assigned rewardVideoAd.
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the SDK's inner ad object through two reflected fields.
    @Override
    public Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a named field of rewardVideoAd, then a named field of the value it holds, through
        // ReflectUtils. If either field is missing or the first value is null, the reflection
        // error leaves through the throws clause. The call needs loadAd to have run, since
        // reflecting on a null rewardVideoAd cannot succeed.
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void onLowerBid(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The superclass handles the loss first. The SDK is told about it only when an ad object
        // exists, so a loader that never loaded skips the report.
        super.onLowerBid(adLoader);
        if (rewardVideoAd != null) {
            // The reason comes from the inherited getPriceState, and the status map comes from
            // buildStatusMap for the winning loader. The raw HashMap is logged with toString and
            // then passed unchanged to biddingFail, so the log shows exactly what the SDK
            // receives.
            String failReason = getPriceState();
            HashMap hashMap = buildStatusMap(adLoader);
            AppLog.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + failReason + StringDecoder.decode(new byte[]{}, new byte[]{}) + hashMap.toString());
            rewardVideoAd.biddingFail(failReason, hashMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299837L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
