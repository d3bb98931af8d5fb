/*
 * Wraps the SDK's unified interstitial ad as a bidder that loads, shows, reports auction results
 * and is released. startRequest needs an activity; it builds a listener, creates the SDK ad and
 * starts a full-screen load. When an ad arrives, the listener stores its price and extras, marks
 * it loaded, tells the app listener and then attaches a media listener for video events. The
 * interstitialAd field is shared state: it stays null until startRequest gets past the activity
 * check, so startRequest must run before showAd, the win and loss notices, release or
 * readExtraInfo do anything useful.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class InterstitialAdWrapper2 extends RewardVideoBidder {

    /**
     * Assigned only in startRequest; onBidFailed, dispatchRequest, release and showAd check it for
     * null and do nothing without it, while readExtraInfo uses it directly.
     */
    private UnifiedInterstitialAD interstitialAd;

    public InterstitialAdWrapper2(Context context, BaseAdLoader2 providerSet, PositionConfigBean.PositionConfigItem slotItem, AdListener3 listener, AdRequestState callback, final String posId) {
        super(context, providerSet, slotItem, listener, callback, posId);
    }

    /**
     * Returns true without looking at adLoaded or whether interstitialAd exists; isValid below
     * does the same.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Passes the inherited winPrice to the SDK through sendWinNotification; does nothing when no
     * ad was created.
     */
    @Override
    public void onBidFailed() {
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }
    }

    /**
     * Logs the request callback, posId, tag and price, then passes price, the fixed code 1 and tag
     * to sendLossNotification.
     */
    @Override
    public void dispatchRequest(String tag, int price) {
        if (interstitialAd != null) {
            AppLog.debugSplit(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestState().getCallback() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            interstitialAd.sendLossNotification(price, 1, tag);
        }
    }

    @Override
    public void release() {
        // The superclass release runs before the SDK ad is destroyed; the field is not cleared
        // afterwards.
        super.release();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Needs the activity that hosts the full-screen ad; without a created ad the call is
        // silently ignored.
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void startRequest() {
        // With no activity, the request ends before any SDK object exists: the message is logged,
        // destroyAd runs, the same message is recorded as a load failure and, in debug mode only,
        // a toast shows slotName with it.
        if (getActivity() == null) {
            String error = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(tag, error);
            destroyAd();
            recordLoadFailure(error);
            if (SdkFacade.getConfig().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName + " " + error, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // The listener is built first because the SDK constructor takes it; its callbacks read
        // interstitialAd, which is assigned before loadFullScreenAD starts the load.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price and extras are stored before adLoaded is set and onAdLoaded fires, so the
                // app listener already sees the eCPM when told the ad is loaded.
                updatePrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                handleExtras(interstitialAd.getExtraInfo());
                adLoaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }

                // The media listener is attached only after a successful receive; of its callbacks
                // only onVideoComplete reaches the app listener, the rest just log.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                    }

                    @Override
                    public void onVideoStart() {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            // Video completion is reported as onAdFinished with a null argument.
                            listener.onAdFinished(null);
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            @Override
            public void onADExposure() {
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdShown();
                }
            }

            @Override
            public void onADClicked() {
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // A close is forwarded as two events, onAdDismissed first and then onAdClosed.
                    listener.onAdDismissed();
                    listener.onAdClosed();
                }
            }

            @Override
            public void onADOpened() {
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoCached() {
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onNoAD(AdError adError) {
                // On no fill, sendBidRequest runs with an empty string, 0 and 3 before the failure
                // is logged, destroyAd runs and a failure built from the error code followed by
                // the message is recorded.
                sendBidRequest("", 0, 3);
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                destroyAd();
                recordLoadFailure(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };

        Activity activity = getActivity();
        // A null or empty adUnitId selects the three-argument constructor; otherwise the
        // five-argument one gets null as its fourth argument and adUnitId last.
        if (TextUtils.isEmpty(adUnitId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, adListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, adListener, null, adUnitId);
        }
        interstitialAd.loadFullScreenAD();
    }

    @Override
    public Object createAdObject() throws Throwable {
        // Any reflection failure in readExtraInfo is thrown on to the caller.
        return readExtraInfo();
    }

    // Reads a JSONObject nested in the SDK ad's internal fields via reflection.
    public JSONObject readExtraInfo() throws Throwable {
        // Follows five fields in turn. The first is looked up on the class two levels above the
        // SDK ad's runtime class, the next three on each value's runtime class, and the last on
        // the superclass of the fourth value's class before the cast to JSONObject. A null
        // anywhere in the chain fails on the next getClass call.
        Object field = ReflectionUtils.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        field = ReflectionUtils.getFieldValue(field, field.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        field = ReflectionUtils.getFieldValue(field, field.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        field = ReflectionUtils.getFieldValue(field, field.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectionUtils.getFieldValue(field, field.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
