/*
 * Loads and shows a full-screen splash ad through the SDK's SplashAd and passes its callbacks on
 * to the shared AdListener3 and to the base loader's bookkeeping. loadAd builds request parameters
 * sized to the screen, creates the SplashAd with an anonymous SplashInteractionListener, sets the
 * app sid from SdkFacade's config and starts the load. showAd later draws the ad into the
 * container held by requestState, so loadAd must have run before it. The static accessors let the
 * listener read the inherited adListener, slotId and adCode and the splashAd field, or forward to
 * recordLoadFailure, loadNext and setEcpm. Bidding results go back to the SDK: biddingSuccess when
 * the ad is presented, and biddingFail from onLowerBid.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Keeps no state of its own beyond splashAd; context, placementId, slotId, adCode, adListener and
 * requestState all come from BaseAdLoader.
 */
public class BannerAdLoader extends BaseAdLoader {

    /**
     * Stays null until loadAd runs. destroy and onLowerBid check it for null, but showAd and
     * createAdObject dereference it directly, so they require a prior loadAd.
     */
    private SplashAd splashAd;

    /**
     * Passes every argument straight to BaseAdLoader and adds no setup, so the SplashAd is only
     * created later in loadAd.
     */
    public BannerAdLoader(Context context, BaseAdLoader2 loader, PositionConfigBean.PositionConfigItem adPositionItem,
                          AdListener3 listener, AdRequestState loadListener, String adKey) {
        super(context, loader, adPositionItem, listener, loadListener, adKey);
    }

    /**
     * Returns the inherited adListener. onAdClick uses it only for the null check, then calls
     * getClickNotifyListener, which reads the same field, to deliver the event.
     */
    public static AdListener3 getClickCheckListener(BannerAdLoader loader) {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        AdListener3 result = loader.adListener;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Returns slotId, which onAdDismissed uses as the log tag. The other slot-id accessors below
     * return the same field for the other callbacks.
     */
    public static String getDismissSlotId(BannerAdLoader loader) {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        String result = loader.slotId;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Supplies slotId as the log tag in onAdClick.
     */
    public static String getClickSlotId(BannerAdLoader loader) {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        String result = loader.slotId;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Records the SDK's error text through the base recordLoadFailure. onAdFailed calls this
     * before closeAd, so the failure is stored before the next loader is asked for.
     */
    public static void notifyError(BannerAdLoader loader, String error) {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        loader.recordLoadFailure(error);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Supplies slotId as the log tag in onLpClosed.
     */
    public static String getLpClosedSlotId(BannerAdLoader loader) {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        String result = loader.slotId;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Supplies slotId as the error-log tag in onAdFailed.
     */
    public static String getFailSlotId(BannerAdLoader loader) {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        String result = loader.slotId;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Supplies slotId as the log tag in onAdCacheSuccess.
     */
    public static String getLoadSlotId(BannerAdLoader loader) {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        String result = loader.slotId;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Supplies slotId as the debugSplit tag in onAdPresent when the bid outcome is logged.
     */
    public static String getPresentSlotId(BannerAdLoader loader) {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        String result = loader.slotId;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Reads the same adListener field as getClickCheckListener. onAdClick calls onAdClicked on it.
     */
    public static AdListener3 getClickNotifyListener(BannerAdLoader loader) {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        AdListener3 result = loader.adListener;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Returns the inherited adCode, which onAdPresent includes in its bid-success log line.
     */
    public static String getAdCode(BannerAdLoader loader) {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        String result = loader.adCode;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Used only as the null guard in onAdDismissed; the call itself goes through
     * getDismissListenerForNotify.
     */
    public static AdListener3 getDismissNotifyListener(BannerAdLoader loader) {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        AdListener3 result = loader.adListener;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Null guard for the onAdShown notification in onAdPresent.
     */
    public static AdListener3 getPresentCheckListener(BannerAdLoader loader) {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        AdListener3 result = loader.adListener;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Returns adListener so that onAdCacheSuccess can call onAdLoaded on it.
     */
    public static AdListener3 getLoadNotifyListener(BannerAdLoader loader) {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        AdListener3 result = loader.adListener;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Returns adListener for the onAdShown call in onAdPresent.
     */
    public static AdListener3 getPresentNotifyListener(BannerAdLoader loader) {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        AdListener3 result = loader.adListener;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Returns adListener so that onAdDismissed can call onAdClosed on it.
     */
    public static AdListener3 getDismissListenerForNotify(BannerAdLoader loader) {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        AdListener3 result = loader.adListener;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Supplies slotId as the log tag in onAdPresent.
     */
    public static String getShowSlotId(BannerAdLoader loader) {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        String result = loader.slotId;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Returns the current SplashAd, which is null before loadAd. onAdPresent checks for null, but
     * onAdCacheSuccess calls getECPMLevel on it directly.
     */
    public static SplashAd getSplashAd(BannerAdLoader loader) {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        SplashAd result = loader.splashAd;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Calls only the base loadNext and never touches splashAd itself. After a failure, this hands
     * control to whatever the base class loads next.
     */
    public static void closeAd(BannerAdLoader loader) {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Null guard in onAdCacheSuccess for the onAdLoaded notification.
     */
    public static AdListener3 getLoadCheckListener(BannerAdLoader loader) {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        AdListener3 result = loader.adListener;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Stores the parsed price through the base setEcpm. The value is whatever parsePrice returns
     * for the SDK's ECPM level string.
     */
    public static void reportEcpm(BannerAdLoader loader, Double ecpm) {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        loader.setEcpm(ecpm);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Releases base-class resources first, then the SDK ad. The null check lets destroy run safely
     * on a loader whose loadAd was never called.
     */
    @Override
    public void destroy() {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Adds nothing to the base rule and only returns super.isEnabled().
     */
    @Override
    public boolean isEnabled() {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        boolean result = super.isEnabled();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Always reports SPLASH, matching the SplashAd that loadAd creates.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.SPLASH;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Creates a new SplashAd on every call and overwrites the field, so an earlier instance is no
     * longer referenced here. The application context is passed so the SDK object does not hold on
     * to an Activity, which context may be.
     */
    @Override
    public void loadAd() {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        // Width and height are the screen size in dp from the current configuration, not pixels;
        // for example, a 411 by 891 dp screen requests width 411 and height 891. The three
        // addExtra pairs are appended to the base parameters from buildRequestParameters.
        RequestParameters.Builder builder = buildRequestParameters()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {  }, new byte[] {  }))
                .addExtra(StringDecoder.decode(new byte[] { }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] { }))
                .addExtra(StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] { }, new byte[] {  }));
        (splashAd = new SplashAd(context.getApplicationContext(), placementId, builder.build(), new SplashInteractionListener() {
            // Takes no action; the load result is handled in onAdCacheSuccess.
            @Override
            public void onADLoaded() {
                long j4 = 1716185299823L;
                long startTime = System.currentTimeMillis();
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if(currentTimeMillis > j4){
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }
            // Takes no action, so a cache failure neither records a failure nor notifies the
            // listener; only onAdFailed does that.
            @Override
            public void onAdCacheFailed() {
                long j3 = 1716185299823L;
                long startTime = System.currentTimeMillis();
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if(currentTimeMillis > j3){
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }
            // Sets the price before calling onAdLoaded, so a listener that reads the loader's ECPM
            // sees the SDK's level. The price is set only when isLoaded() is true, while the
            // listener is notified whenever adListener is non-null.
            @Override
            public void onAdCacheSuccess() {
                long j3 = 1716185299823L;
                long startTime = System.currentTimeMillis();
                AppLog.info(getLoadSlotId(BannerAdLoader.this), StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                if(BannerAdLoader.this.isLoaded()){
                    BannerAdLoader.reportEcpm(BannerAdLoader.this, parsePrice(getSplashAd(BannerAdLoader.this).getECPMLevel()));
                }
                if(getLoadCheckListener(BannerAdLoader.this) != null){
                    getLoadNotifyListener(BannerAdLoader.this).onAdLoaded();
                }
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if(currentTimeMillis > j3){
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }
            // Logs the click and, if a listener is set, reports it through onAdClicked. No
            // bookkeeping changes in the loader.
            @Override
            public void onAdClick() {
                long j3 = 1716185299823L;
                long startTime = System.currentTimeMillis();
                AppLog.info(getClickSlotId(BannerAdLoader.this), StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                if(getClickCheckListener(BannerAdLoader.this) != null){
                    getClickNotifyListener(BannerAdLoader.this).onAdClicked();
                }
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if(currentTimeMillis > j3){
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }
            // Maps the SDK's dismissal to onAdClosed on the listener, after logging it.
            @Override
            public void onAdDismissed() {
                long j3 = 1716185299823L;
                long startTime = System.currentTimeMillis();
                AppLog.info(getDismissSlotId(BannerAdLoader.this), StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                if(getDismissNotifyListener(BannerAdLoader.this) != null){
                    getDismissListenerForNotify(BannerAdLoader.this).onAdClosed();
                }
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if(currentTimeMillis > j3){
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }
            // The order matters: log the message, record the failure through notifyError, then
            // call loadNext through closeAd so the next attempt starts after the failure is
            // stored. The listener is not called directly here.
            @Override
            public void onAdFailed(String error) {
                long j3 = 1716185299823L;
                long startTime = System.currentTimeMillis();
                AppLog.error(getFailSlotId(BannerAdLoader.this), StringDecoder.decode(new byte[] {  }, new byte[] {  }) + error);
                BannerAdLoader.notifyError(BannerAdLoader.this, error);
                BannerAdLoader.closeAd(BannerAdLoader.this);
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if(currentTimeMillis > j3){
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }
            // Notifies onAdShown first, then, if the SplashAd exists, logs the source key, adCode
            // and ECPM level and calls biddingSuccess with that same ECPM level as the winning
            // price.
            @Override
            public void onAdPresent() {
                long j3 = 1716185299823L;
                long startTime = System.currentTimeMillis();
                AppLog.info(getShowSlotId(BannerAdLoader.this), StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                if(getPresentCheckListener(BannerAdLoader.this) != null){
                    getPresentNotifyListener(BannerAdLoader.this).onAdShown();
                }
                if(getSplashAd(BannerAdLoader.this) != null){
                    AppLog.debugSplit(getPresentSlotId(BannerAdLoader.this), StringDecoder.decode(new byte[] {  }, new byte[] {  }) + BannerAdLoader.this.getAdSource().getAdKey() + StringDecoder.decode(new byte[] {  }, new byte[] { }) + getAdCode(BannerAdLoader.this) + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getSplashAd(BannerAdLoader.this).getECPMLevel());
                    getSplashAd(BannerAdLoader.this).biddingSuccess(getSplashAd(BannerAdLoader.this).getECPMLevel());
                }
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if(currentTimeMillis > j3){
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }
            // Only logs that the landing page closed; no listener is notified.
            @Override
            public void onLpClosed() {
                long j3 = 1716185299823L;
                long startTime = System.currentTimeMillis();
                AppLog.info(getLpClosedSlotId(BannerAdLoader.this), StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if(currentTimeMillis > j3){
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }
        })).setAppSid(SdkFacade.getConfig().getMediaId());
        // setAppSid is chained onto the newly assigned SplashAd above, so the app sid from
        // SdkFacade's config is already set when load starts. Results arrive later through the
        // listener callbacks.
        splashAd.load();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Needs a container from requestState and a SplashAd from an earlier loadAd. With no
     * container, the decoded message is logged and recorded as a load failure, and the method
     * returns without showing anything.
     */
    @Override
    public void showAd(Activity activity) {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        if(requestState.getContainer() == null){
            String result = StringDecoder.decode(new byte[] {  }, new byte[] {  });
            AppLog.error(slotId, result);
            recordLoadFailure(result);
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if(currentTimeMillis > j){
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return;
        }
        // Hands the container to the SDK, which renders the ad and then reports through
        // onAdPresent, onAdClick and onAdDismissed.
        splashAd.show(requestState.getContainer());
        long currentTimeMillis2 = System.currentTimeMillis() - startTime;
        if(currentTimeMillis2 > j){
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Reads two fields in turn by name: the first from splashAd and the second from the object it
     * holds. ReflectUtils throws if a field is not found, and that exception propagates through
     * the declared Throwable.
     */
    @Override
    public Object createAdObject() throws Throwable {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        // Reads the SDK's inner ad object through two reflected fields
        ReflectUtils field = ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[] {  }, new byte[] { }));
        Object mSplashAd = field.get();
        ReflectUtils field2 = ReflectUtils.reflect(mSplashAd).field(StringDecoder.decode(new byte[] {  }, new byte[] { }));
        Object sAd = field2.get();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return sAd;
    }

    /**
     * Lets the base class handle the lost bid first, then, if a SplashAd exists, sends biddingFail
     * with the base price state and the status map built from the winning adLoader. The same
     * values are logged with the source key and adCode just before the call.
     */
    @Override
    public void onLowerBid(AdLoader adLoader) {
        long j = 1716185299823L;
        long startTime = System.currentTimeMillis();
        super.onLowerBid(adLoader);
        if (null != splashAd) {
            String errorPrice = getPriceState();
            HashMap returnInfo = buildStatusMap(adLoader);
            AppLog.debugSplit(slotId, StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getAdSource().getAdKey() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + adCode + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + errorPrice + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + returnInfo.toString());
            splashAd.biddingFail(errorPrice, returnInfo);
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if(currentTimeMillis > j){
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}
