/*
 * Wraps the SDK's unified interstitial ad as a bidder. startRequest needs an activity; with one,
 * it builds the ad with a listener and loads it. The listener forwards load, exposure, click and
 * close events to adListener, and on a load failure it moves on through loadNext. Bid results go
 * back to the SDK as win or loss notifications, and showAd applies the mute setting again before
 * showing. interstitialAd is shared by all of these and stays null until startRequest gets past
 * its activity check, so the other methods check it first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class InterstitialAdWrapper extends RewardVideoBidder {

    /**
     * Created only in startRequest, so it is null before that call or when no activity was
     * available.
     */
    private UnifiedInterstitialAD interstitialAd;

    public InterstitialAdWrapper(Context context, BaseAdLoader2 request,
                                        PositionConfigBean.PositionConfigItem item,
                                        AdListener3 listener, AdRequestState requestState, String name) {
        super(context, request, item, listener, requestState, name);
    }

    private void configureVideoOption() {
        // 0 keeps the SDK default, 1 plays muted, anything else plays with sound
        if (interstitialAd != null && muteMode != 0) {
            // With muteMode 1, both autoplay and the detail page are muted; with a value such as
            // 2, both play with sound.
            boolean isMuted = muteMode == 1;
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(isMuted)
                    .setDetailPageMuted(isMuted)
                    .build();
            interstitialAd.setVideoOption(videoOption);
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        // Any failure while reading fields along the reflection path reaches the caller as a
        // Throwable.
        return readAdJson();
    }

    @Override
    public void dispatchRequest(String adn, int winPrice) {
        // 竞价失败，通知优量汇
        if (interstitialAd != null) {
            // Logs the source key, placement, winning network and its price before reporting the
            // loss.
            AppLog.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adn
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            // Reports winPrice as the winning price, a fixed reason code of 1 and adn as the
            // winning network.
            interstitialAd.sendLossNotification(winPrice, 1, adn);
        }
    }

    @Override
    public void destroy() {
        // The parent's teardown runs first, then the SDK ad is released if startRequest ever
        // created it.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void onBidFailed() {
        // 竞价成功，通知优量汇
        if (interstitialAd != null) {
            // Uses the winPrice field rather than a parameter as the price sent with the win
            // notification.
            interstitialAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public void startRequest() {
        // Without an activity the SDK ad can't be built, so the request fails at once. It advances
        // to the next loader, records the error and shows a toast only when toasts are enabled.
        if (getActivity() == null) {
            String errInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(tag, errInfo);
            this.loadNext();
            recordLoadFailure(errInfo);
            if (SdkFacade.getInstance().isToastEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName + " " + errInfo, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price and level are read from the SDK ad before loaded is set and the
                // listener is told, so they are already stored when onAdLoaded runs.
                updatePrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                handleExtras(interstitialAd.getExtraInfo());
                loaded = true;
                if (adListener!= null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Calls sendBidRequest with an empty name, a price of 0 and 3 before failing over
                // to the next loader.
                sendBidRequest("",0, 3);
                loadNext();
                // The recorded reason joins the SDK error code and the error message.
                recordLoadFailure(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShown();
                }
            }

            @Override
            public void onADClicked() {
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onADLeftApplication() {

            }
        };
        Activity current = getActivity();
        // The five-argument constructor is used only when adUnitId is set; otherwise placementId
        // alone identifies the ad.
        if (TextUtils.isEmpty(adUnitId)) {
            this.interstitialAd = new UnifiedInterstitialAD(current, placementId, listener);
        } else {
            this.interstitialAd = new UnifiedInterstitialAD(current, placementId, listener, null, adUnitId);
        }
        // The mute settings are applied before loadAD and applied again in showAd.
        configureVideoOption();
        this.interstitialAd.loadAD();
    }

    @Override
    public boolean isReady() {
        // Returns true whether or not onADReceive has run.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            configureVideoOption();
            // Does nothing if startRequest never created the ad.
            interstitialAd.show(activity);
        }
    }

    // Walks the SDK's internal fields by reflection down to the ad's JSON data
    public JSONObject readAdJson() throws Throwable {
        // The first field is read from the class two levels above the ad's runtime class. Each
        // later step reads a field declared in the runtime class of the object before it.
        Object abstractUnifiedAD = ReflectionUtils.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object rl1 = ReflectionUtils.getFieldValue(abstractUnifiedAD, abstractUnifiedAD.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object rl2 = ReflectionUtils.getFieldValue(rl1, rl1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object rl3 = ReflectionUtils.getFieldValue(rl2, rl2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object rl4 = ReflectionUtils.getFieldValue(rl3, rl3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object gdtMobEngine = ReflectionUtils.getFieldValue(rl4, rl4.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The last two steps look in the superclass of each object's runtime class instead.
        Object strategy = ReflectionUtils.getFieldValue(gdtMobEngine, gdtMobEngine.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object jsonObject = ReflectionUtils.getFieldValue(strategy, strategy.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null midway through the chain ends in a NullPointerException from getClass, while the
        // final value is cast without a check.
        return (JSONObject) jsonObject;
    }
}
