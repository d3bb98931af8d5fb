/*
 * Loads, tracks and shows a Pangle full-screen video ad for one ad position inside a bidding
 * loader chain. startRequest asks the SDK for an ad built from buildAdSlot(). On failure it logs
 * the error, hands off through loadNext() and records the failure. On success it stores the ad,
 * applies its media extras, attaches a download listener and builds the interaction listener that
 * forwards show, click, close, completion and skip events to adListener. showAd re-attaches both
 * listeners and plays the stored ad, so it does nothing until a load has succeeded; destroy drops
 * that ad.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 全屏视频广告
 *
 */
public class FullScreenVideoSource extends AbstractBiddingAdLoader {

    /**
     * Set only in onFullScreenVideoAdLoad and cleared in destroy; while it is null, showAd returns
     * without showing anything.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Built once per successful load and kept so that showAd can attach the same callbacks again
     * right before each show.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * All arguments go straight to the superclass; both fields stay null until a load started by
     * startRequest succeeds.
     */
    public FullScreenVideoSource(Context application,
                                 BaseAdLoader2 parentLoader,
                                 PositionConfigBean.PositionConfigItem positionConfigItem,
                                 AdListener3 listener,
                                 AdRequestState state,
                                 String pangleAppId) {
        super(application, parentLoader, positionConfigItem, listener, state, pangleAppId);
    }

    /**
     * Returns false on every call, so this source never blocks a show by itself.
     */
    @Override
    public boolean isShowBlocked() {

        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;

        if (end > 1716185298909L){
            (System.out).println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Hands the bidding layer the JSON read by readExtraJson as the ad object; any reflection
     * failure propagates to the caller as a Throwable.
     */
    @Override
    public Object createAdObject() throws Throwable {

        long start = System.currentTimeMillis();
        JSONObject extraJson = readExtraJson();
        long end = System.currentTimeMillis() - start;

        if (end > 1716185298909L){
            (System.out).println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    /**
     * Reads a field of fullScreenAd, then a field of that value, then calls a no-argument method
     * on the result and returns its value as a JSONObject. It depends on the SDK's internal
     * structure and must run after a successful load, since it starts from fullScreenAd; if any of
     * those members is missing or renamed, it throws.
     */
    public JSONObject readExtraJson() throws Throwable {

        long start = System.currentTimeMillis();
        JSONObject extraJson = ReflectUtils
                .reflect((Object) ReflectUtils
                        .reflect((Object)
                                ReflectUtils.reflect(fullScreenAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long end = System.currentTimeMillis() - start;

        if (end > 1716185298909L){
            (System.out).println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    /**
     * Lets the superclass clean up first, then releases the ad; interactionListener is not cleared
     * here.
     */
    @Override
    public void destroy() {

        long start = System.currentTimeMillis();
        super.destroy();
        if (fullScreenAd != null) {
            fullScreenAd = null;
        }
        long end = System.currentTimeMillis() - start;

        if (end > 1716185298909L){
            (System.out).println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the token from the same buildAdSlot() that startRequest loads with, so the bid and
     * the load describe the same slot.
     */
    @Override
    public String getBidToken() {

        long start = System.currentTimeMillis();
        String ret;
        ret = TTAdSdk.getAdManager().
                getBiddingToken(buildAdSlot(), true, 8);
        long end = System.currentTimeMillis() - start;

        if (end > 1716185298909L){
            (System.out).println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns as soon as the request is handed to the SDK; the outcome arrives later through one
     * of the callbacks below.
     */
    @Override
    public void startRequest() {

        long start = System.currentTimeMillis();
        getAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {

                long start = System.currentTimeMillis();
                AppLog.error(tag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);

                // The chain moves on to the next loader before this failure is recorded, and the
                // recorded reason joins the SDK error code and message.
                loadNext();

                recordLoadFailure(errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                long end = System.currentTimeMillis() - start;

                if (end > 1716185298909L){
                    (System.out).println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

                long start = System.currentTimeMillis();
                AppLog.info(tag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);

                // Stored before the listeners are built, because both the listeners and showAd
                // work from this field.
                fullScreenAd = ad;
                applyExtrasMap(fullScreenAd.getMediaExtraInfo());

                // Binds download progress for this ad to this source; showAd attaches a fresh one
                // again before playing.
                fullScreenAd.setDownloadListener(new AdDownloadListener(FullScreenVideoSource.this));

                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                        long start = System.currentTimeMillis();
                        AppLog.info(tag, StringDecoder.decode(new byte[]{},
                                new byte[]{}) + slotId +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        if (adListener != null) {
                            adListener.onAdShown();
                        }
                        // On each show, saves the current request id in the shared context
                        // singleton, or an empty string when there is no request state.
                        ContextSingleton.getInstance(application).setValue(requestState != null ? requestState.getRequestId() : "");
                        long end = System.currentTimeMillis() - start;

                        if (end > 1716185298908L){
                            (System.out).println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }


                    @Override
                    public void onAdVideoBarClick() {

                        long start = System.currentTimeMillis();
                        AppLog.info(tag, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long end = System.currentTimeMillis() - start;

                        if (end > 1716185298908L){
                            (System.out).println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {

                        long start = System.currentTimeMillis();
                        AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // A close reports two events, dismissed and then closed, so listeners
                            // that watch either one hear about it.
                            adListener.onAdDismissed();
                            adListener.onAdClosed();
                        }
                        long end = System.currentTimeMillis() - start;

                        if (end > 1716185298908L){
                            (System.out).println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                        long start = System.currentTimeMillis();
                        AppLog.info(tag, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        if (adListener != null) {
                            // Completion reports finished with a null argument; the singleton ping
                            // below runs even when adListener is null.
                            adListener.onAdFinished(null);
                        }
                        ContextSingleton.getInstance(application).ping();
                        long end = System.currentTimeMillis() - start;

                        if (end > 1716185298908L){
                            (System.out).println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {

                        long start = System.currentTimeMillis();
                        AppLog.info(tag, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long end = System.currentTimeMillis() - start;

                        if (end > 1716185298908L){
                            (System.out).println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };

                // Attached here for the load and again in showAd, so the same listener instance
                // receives events either way.
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);

                // onAdLoaded is signalled only after both listeners are attached, so a caller that
                // shows the ad at once already has its callbacks wired.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long end = System.currentTimeMillis() - start;

                if (end > 1716185298909L){
                    (System.out).println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This cached callback only logs; readiness was already reported from
            // onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached() {

                long start = System.currentTimeMillis();
                AppLog.info(tag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis() - start;

                if (end > 1716185298909L){
                    (System.out).println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The overload that receives the cached ad does no work beyond its timing check;
            // fullScreenAd is not updated from it.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis() - start;

                if (end > 1716185298909L){
                    (System.out).println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis() - start;

        if (end > 1716185298909L){
            (System.out).println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reports this full-screen video source as the INTERACTION type to the rest of the loader
     * chain.
     */
    @Override
    public AdSourceType getAdSourceType() {

        long start = System.currentTimeMillis();
        AdSourceType ret;
        ret = AdSourceType.INTERACTION;
        long end = System.currentTimeMillis() - start;

        if (end > 1716185298909L){
            (System.out).println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Does nothing when no ad is loaded or the activity is null. Otherwise it re-attaches the
     * download and interaction listeners and then plays the ad with the GAME_GIFT_BONUS scene and
     * no custom scene name.
     */
    @Override
    public void showAd(Activity activity) {

        long start = System.currentTimeMillis();
        if (fullScreenAd != null) {
            if (activity != null) {
                fullScreenAd.setDownloadListener(new AdDownloadListener(FullScreenVideoSource.this));
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        }
        long end = System.currentTimeMillis() - start;

        if (end > 1716185298909L){
            (System.out).println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
