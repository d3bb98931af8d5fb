/*
 * Loads a Kuaishou interstitial ad and shows it on request, wrapping it in the bidding base class.
 * startRequest hands requestAd to runWhenReady, and requestAd then asks the SDK load manager for
 * an ad. On an error or an empty result the load callback calls loadNext and recordLoadFailure. On
 * success it stores the first ad and a new interaction listener in fields and reports onAdLoaded.
 * showAd and createAdObject both read the stored ad, so they only work once a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsInterstitialAdapter extends KuaishouBiddingAd {

    /**
     * Set only in onInterstitialAdLoad. It stays null until a load returns a non-empty list, and
     * showAd checks for that.
     */
    private KsInterstitialAd interstitialAd;
    /**
     * Kept in a field so that showAd can attach it again just before each display.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;
    public KsInterstitialAdapter(Context context, BaseAdLoader2 baseAd, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdRequestState requestState, String positionId) {
        super(context, baseAd, positionConfigItem, adListener, requestState, positionId);
    }

    @Override
    public Object createAdObject() throws Throwable {
        //反射
        Field field = interstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
        // getDeclaredField searches only the ad's runtime class, not its superclasses, so the
        // lookup fails if the field lives elsewhere. setAccessible is required to read a
        // non-public field. If no ad is loaded, the getClass call above throws, and the throws
        // clause passes that to the caller.
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(interstitialAd);
        // Returns the first ad info entry. It yields null when the template is missing or its list
        // is empty.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0){
            return adTemplate.adInfoList.get(0);
        }
        return null;
    }
    @Override
    public void startRequest() {
        // requestAd is passed as a method reference rather than called directly, so the load
        // starts only when runWhenReady invokes it.
        runWhenReady(this::requestAd);
    }

    @Override
    public boolean isReady() {
        // Returns true without checking whether an ad has loaded, so showAd must guard against a
        // null ad itself.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {

        return AdSourceType.INTERACTION;
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd == null || activity == null){
            return;
        }

        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
        // Attaches the listener again before showing, so the ad's clicks, shows and dismissals
        // reach adListener.
        interstitialAd.setAdInteractionListener(interactionListener);
        // muteMode 0 leaves the SDK's default sound setting alone. A value of 1 disables sound,
        // and any other nonzero value, such as 2, enables it.
        if (muteMode != 0){
            boolean muted = muteMode == 1;
            config.setVideoSoundEnable(!muted);
        }
        interstitialAd.showInterstitialAd(activity, config);
    }
    public void requestAd(){

        // The SDK calls back on this anonymous listener, and the ad is only stored once
        // onInterstitialAdLoad gets a non-empty list.
        KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                AppLog.error(logTag,StringDecoder.decode(new byte[]{},new byte[]{})+code+
                        StringDecoder.decode(new byte[]{},new byte[]{}) +msg);
                // On an error, loadNext runs first, and then the failure is recorded with the code
                // and message joined together.
                loadNext();
                recordLoadFailure(code +StringDecoder.decode(new byte[]{},new byte[]{}) +msg);

            }

            @Override
            public void onRequestResult(int adNumber) {
                AppLog.info(logTag,StringDecoder.decode(new byte[]{},new byte[]{}) + adNumber);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + list);
                // A null or empty list is handled like an error, so adListener.onAdLoaded is never
                // called for it.
                if (list == null || list.size() == 0){
                    loadNext();
                    recordLoadFailure(StringDecoder.decode(new byte[]{},new byte[]{}));
                    return;
                }
                // Only the first ad is used, and any others in the list are dropped.
                interstitialAd = list.get(0);
                handleExtras(interstitialAd.getMediaExtraInfo());
                //事件回调
                interactionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        AppLog.info(logTag,StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (adListener != null){
                            adListener.onAdClicked();
                        }

                    }

                    @Override
                    public void onAdShow() {
                        AppLog.info(logTag,StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (adListener != null){
                            adListener.onAdShown();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        // Only logs. The close reaches adListener through onPageDismiss instead.
                        AppLog.info(logTag,StringDecoder.decode(new byte[]{},new byte[]{}));
                    }

                    @Override
                    public void onPageDismiss() {
                        AppLog.info(logTag,StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (adListener != null){
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        // The video callbacks here and below only log, and nothing is forwarded to
                        // adListener.
                        AppLog.info(logTag,StringDecoder.decode(new byte[]{},new byte[]{})+code+StringDecoder.decode(new byte[]{},new byte[]{})+extra);
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        AppLog.info(logTag,StringDecoder.decode(new byte[]{},new byte[]{}));
                    }

                    @Override
                    public void onVideoPlayStart() {
                        AppLog.info(logTag,StringDecoder.decode(new byte[]{},new byte[]{}));
                    }

                    @Override
                    public void onSkippedAd() {
                        AppLog.info(logTag,StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (adListener != null){
                            adListener.onSkippedVideo();
                        }
                    }
                };
                // The listener is attached here at load time and again in showAd.
                interstitialAd.setAdInteractionListener(interactionListener);
                if (adListener != null){
                    adListener.onAdLoaded();
                }
            }
        });

    }


}
