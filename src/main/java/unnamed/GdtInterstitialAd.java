/*
 * Wraps the ad SDK's unified interstitial ad so it fits the program's RewardVideoBidder flow.
 * startRequest needs an Activity: it builds an SDK listener, creates the UnifiedInterstitialAD,
 * applies the mute option and starts a full-screen load. The SDK then calls back into that
 * listener, which forwards price, extras, loaded, shown, clicked, closed and finished events to
 * the inherited adListener. Auction outcomes go back to the SDK through dispatchRequest (loss
 * notice) and onBidFailed (notice carrying winPrice). showAd and onDestroy act on the same
 * interstitialAd field, and readExtraJson pulls the loaded ad's JSON payload out of SDK internals
 * by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class GdtInterstitialAd extends RewardVideoBidder {
    /**
     * Null until startRequest finds an Activity, then replaced on each such request. Every method
     * that uses it checks for null first, except readExtraJson and the SDK callbacks, which only
     * run after it exists.
     */
    private UnifiedInterstitialAD interstitialAd;

    // Every method measures its own run time and prints it only above a threshold that is never reached.
    public static boolean setAdLoaded(GdtInterstitialAd ad, boolean loaded) {
        long startTime = System.currentTimeMillis();
        // Writes the inherited adLoaded flag and echoes the argument back. onADReceive calls it,
        // so the loaded state is set from inside the SDK callback.
        ad.adLoaded = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298718L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public static AdListener3 getAdListener(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        // Each AdListener3 getter in this group returns the same inherited adListener field. The
        // callbacks use one getter for the null check and a different one for the call, which is
        // consistent only because both read this one field.
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298718L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getAdListenerOnClose(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298718L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getVideoListener(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298718L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getAdListenerOnClick(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298718L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getCloseCheckListener(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298718L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void notifyFailure(GdtInterstitialAd ad, String message) {
        long startTime = System.currentTimeMillis();
        // Records the failure on the base class. onNoAD calls this after resetState, so the
        // failure is recorded after the loader has moved on.
        ad.recordLoadFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298718L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static UnifiedInterstitialAD getGdtAd(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        // Exposes the raw SDK ad so the listener callbacks can read eCPM and extra info and attach
        // the media listener.
        UnifiedInterstitialAD gdtAd = ad.interstitialAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298718L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return gdtAd;
    }

    public static AdListener3 getCloseListener(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298718L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getLoadListener(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298718L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getExposureListener(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298718L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void resetState(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        // Delegates to loadNext. It runs on the no-fill path in the same order startRequest uses
        // when no Activity exists: advance first, then record the failure.
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298718L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getExposureCheckListener(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298718L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getVideoCompleteListener(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298718L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getLoadedListener(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298718L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public GdtInterstitialAd(Context context, BaseAdLoader2 adLoader, PositionConfigBean.PositionConfigItem item, AdListener3 listener, AdRequestState requestState, String source) {
        // Every argument goes to the base class. The SDK ad is not created here; startRequest
        // creates it.
        super(context, adLoader, item, listener, requestState, source);
    }

    @Override
    public boolean isCacheSupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298717L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        // Reports caching as supported for every instance, whatever the load state.
        return true;
    }

    @Override
    public Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The ad object handed back is the JSON from readExtraJson, so the same precondition
        // applies: interstitialAd must already exist or the reflection walk throws.
        JSONObject json = readExtraJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298717L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void dispatchRequest(String reason, int price) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            // Logs the ad key, position id, reason and price before the loss is reported to the
            // SDK.
            AppLog.info(tag,
                    StringDecoder.decrypt(new byte[]{}, new byte[]{}) + getAdSource().getAdKey()
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + reason
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + price);
            // Tells the SDK this ad lost at the given price, always with reason code 1. Before
            // startRequest has created an ad, nothing is logged or sent.
            interstitialAd.sendLossNotification(price, 1, reason);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298717L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        // Base cleanup runs first, then the SDK ad is destroyed if one was ever created.
        super.onDestroy();
        UnifiedInterstitialAD ad = interstitialAd;
        if (ad != null) {
            ad.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298717L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidFailed() {
        long startTime = System.currentTimeMillis();
        LiteAbstractAD ad = interstitialAd;
        if (ad != null) {
            // Sends the inherited winPrice to the SDK ad's win notification. This is a no-op while
            // no SDK ad exists.
            ad.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298717L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startRequest() {
        long startTime = System.currentTimeMillis();
        // Without an Activity no SDK ad can be built, so the request fails at once. The loader
        // moves on with loadNext before the message is recorded, and interstitialAd keeps whatever
        // it held before.
        if (getActivity() == null) {
            String message = StringDecoder.decrypt(new byte[]{}, new byte[]{});
            AppLog.debugSplit(tag, message);
            loadNext();
            recordLoadFailure(message);
            // Only in debug mode, a short toast (duration 0 is Toast.LENGTH_SHORT) shows the
            // position title followed by the failure message.
            if (SdkFacade.getConfig().isDebugMode()) {
                Toast.makeText(context,
                        StringDecoder.decrypt(new byte[]{}, new byte[]{}) + posTitle + " " + message, 0).show();
            }
        } else {
            // The listener has to exist before the SDK ad because both constructors take it. Its
            // callbacks run later on SDK events and reach this instance through the static
            // accessors.
            UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    long receiveStartTime = System.currentTimeMillis();
                    AppLog.debugSplit(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    // Price comes first: eCPM and its level go to updatePrice before anything
                    // reports the ad as loaded, so the bidding side already has the price when
                    // onAdLoaded fires.
                    updatePrice(GdtInterstitialAd.getGdtAd(GdtInterstitialAd.this).getECPM(), GdtInterstitialAd.getGdtAd(GdtInterstitialAd.this).getECPMLevel());
                    // The SDK's extra-info map goes to handleExtras, also before the loaded
                    // notification.
                    handleExtras(GdtInterstitialAd.getGdtAd(GdtInterstitialAd.this).getExtraInfo());
                    // The flag is set before the listener hears onAdLoaded, so code reacting to
                    // that event sees the ad as loaded.
                    GdtInterstitialAd.setAdLoaded(GdtInterstitialAd.this, true);
                    if (GdtInterstitialAd.getLoadListener(GdtInterstitialAd.this) != null) {
                        GdtInterstitialAd.getLoadedListener(GdtInterstitialAd.this).onAdLoaded();
                    }

                    // The media listener is attached only after a successful receive. All of its
                    // callbacks just log, except onVideoComplete, which also notifies adListener.
                    GdtInterstitialAd.getGdtAd(GdtInterstitialAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                        @Override
                        public void onVideoComplete() {
                            long startTime = System.currentTimeMillis();
                            AppLog.debugSplit(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            if (GdtInterstitialAd.getVideoCompleteListener(GdtInterstitialAd.this) != null) {
                                // Video completion maps to onAdFinished with a null argument, and
                                // only when adListener is set.
                                GdtInterstitialAd.getVideoListener(GdtInterstitialAd.this).onAdFinished(null);
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185298716L) {
                                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoError(AdError error) {
                            long startTime = System.currentTimeMillis();
                            // When error is null the detail part is an empty string, so only the
                            // decoded prefix is logged.
                            AppLog.debugSplit(null, new StringBuilder()
                                    .append(StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                                    .append(error != null
                                            ? StringDecoder.decrypt(new byte[]{}, new byte[]{}) + error.getErrorMsg()
                                            + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + error.getErrorCode() : "")
                                    .toString());
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185298716L) {
                                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoInit() {
                            long startTime = System.currentTimeMillis();
                            AppLog.debugSplit(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185298715L) {
                                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoLoading() {
                            long startTime = System.currentTimeMillis();
                            AppLog.debugSplit(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185298715L) {
                                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPageClose() {
                            long startTime = System.currentTimeMillis();
                            AppLog.debugSplit(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185298716L) {
                                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPageOpen() {
                            long startTime = System.currentTimeMillis();
                            AppLog.debugSplit(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185298716L) {
                                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPause() {
                            long startTime = System.currentTimeMillis();
                            AppLog.debugSplit(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185298716L) {
                                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoReady(long videoDuration) {
                            long startTime = System.currentTimeMillis();
                            // The duration the SDK reports is appended to the log line as is.
                            AppLog.debugSplit(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}) + videoDuration);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185298715L) {
                                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoStart() {
                            long startTime = System.currentTimeMillis();
                            AppLog.debugSplit(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716185298716L) {
                                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    long receiveElapsed = System.currentTimeMillis() - receiveStartTime;
                    if (receiveElapsed > 1716185298716L) {
                        System.out.println(receiveElapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCached() {
                    long startTime = System.currentTimeMillis();
                    AppLog.debugSplit(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185298716L) {
                        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onNoAD(AdError error) {
                    long startTime = System.currentTimeMillis();
                    // A no-fill first answers the bid with an empty string, price 0 and code 3. It
                    // then advances with loadNext and records the failure.
                    sendBidRequest("", 0, 3);
                    AppLog.debugSplit(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                    GdtInterstitialAd.resetState(GdtInterstitialAd.this);
                    // The failure text is the error code, a decoded separator and the SDK message.
                    // For error code 5004 the text starts with 5004, then the separator, then the
                    // message.
                    GdtInterstitialAd.notifyFailure(GdtInterstitialAd.this, error.getErrorCode() + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185298716L) {
                        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRenderFail() {
                    // Render results are not forwarded. Load state comes only from onADReceive and
                    // onNoAD.
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185298716L) {
                        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRenderSuccess() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185298716L) {
                        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADClicked() {
                    long startTime = System.currentTimeMillis();
                    AppLog.debugSplit(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    // A click reaches the listener only when adListener is set; otherwise it is
                    // just logged.
                    if (GdtInterstitialAd.getAdListener(GdtInterstitialAd.this) != null) {
                        GdtInterstitialAd.getAdListenerOnClick(GdtInterstitialAd.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185298716L) {
                        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADClosed() {
                    long startTime = System.currentTimeMillis();
                    AppLog.debugSplit(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    if (GdtInterstitialAd.getCloseCheckListener(GdtInterstitialAd.this) != null) {
                        // Closing sends onAdDismissed and then onAdClosed to the same listener, in
                        // that order.
                        GdtInterstitialAd.getCloseListener(GdtInterstitialAd.this).onAdDismissed();
                        GdtInterstitialAd.getAdListenerOnClose(GdtInterstitialAd.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185298716L) {
                        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADLeftApplication() {
                    // Leaving the application is not logged and not forwarded.
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185298716L) {
                        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADOpened() {
                    long startTime = System.currentTimeMillis();
                    AppLog.debugSplit(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185298716L) {
                        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposure() {
                    long startTime = System.currentTimeMillis();
                    AppLog.debugSplit(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    if (GdtInterstitialAd.getExposureCheckListener(GdtInterstitialAd.this) != null) {
                        // Exposure is forwarded as onAdShown; onADOpened above is only logged.
                        GdtInterstitialAd.getExposureListener(GdtInterstitialAd.this).onAdShown();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185298716L) {
                        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            };
            Activity activity = getActivity();
            // TextUtils.isEmpty is true for both null and "", so either case uses the
            // three-argument constructor. A non-empty adUnitId uses the five-argument one, with
            // null as its fourth argument.
            if (TextUtils.isEmpty(adUnitId)) {
                interstitialAd = new UnifiedInterstitialAD(activity, posId, listener);
            } else {
                interstitialAd = new UnifiedInterstitialAD(activity, posId, listener, null, adUnitId);
            }

            // This has to run after the assignment, because applyVideoOption checks the field, and
            // before loadFullScreenAD, so the mute option is in place when loading starts.
            applyVideoOption();
            // Loading is asynchronous. The outcome arrives later through onADReceive or onNoAD on
            // the listener built above.
            interstitialAd.loadFullScreenAD();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298717L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298717L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        // Always true. Neither adLoaded nor interstitialAd is consulted, so callers cannot use
        // this to tell whether a load finished.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Returns the REWARD_VIDEO constant as this adapter's source type.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298717L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD ad = interstitialAd;
        // Shows the ad full-screen on the given Activity, not the one the ad was created with. It
        // does nothing if startRequest never created an ad, and adLoaded is not checked.
        if (ad != null) {
            ad.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298717L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's internal objects by reflection down to the JSON payload of the loaded ad.
    public JSONObject readExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD ad = interstitialAd;
        // The first hop reads a named field through the class two levels above the SDK ad's
        // runtime class. If interstitialAd is null, ad.getClass() throws a NullPointerException,
        // which leaves this method as the declared Throwable.
        Object adImpl = ReflectionUtils.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        // The middle hops each read through the current object's own runtime class. A null at any
        // hop makes the next getClass() throw.
        Object level1 = ReflectionUtils.getFieldValue(adImpl, adImpl.getClass(),
                StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        Object level2 = ReflectionUtils.getFieldValue(level1, level1.getClass(),
                StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        Object level3 = ReflectionUtils.getFieldValue(level2, level2.getClass(),
                StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        // The last hop reads through level3's superclass, and the value is cast to JSONObject. A
        // value of any other type raises ClassCastException.
        JSONObject json = (JSONObject) ReflectionUtils.getFieldValue(level3, level3.getClass().getSuperclass(),
                StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298717L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    private void applyVideoOption() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            // Mode 0 leaves the SDK's video defaults untouched. Mode 1 mutes, and any other value,
            // for example 2, unmutes.
            int mode = videoMode;
            if (mode != 0) {
                boolean muted = true;
                if (mode != 1) {
                    muted = false;
                }

                // One flag drives both autoplay muting and detail-page muting, so the two can
                // never differ.
                VideoOption option = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                interstitialAd.setVideoOption(option);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185298717L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
