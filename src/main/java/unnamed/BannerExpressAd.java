/*
 * Loads one banner express ad through the TTAdNative SDK, renders it, and places its view in the
 * container held by the request state. startRequest builds a slot, keeps the first returned ad,
 * attaches download and interaction listeners and calls render. Only a successful render reports
 * onAdLoaded. Load errors, empty results and render failures each hand off to loadNext. showAd
 * should follow a successful load: it re-attaches the listeners, adds a dislike callback that
 * removes the view and reports a close, then adds the view to the container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class BannerExpressAd extends AbstractBiddingAdLoader {

    private TTNativeExpressAd expressAd;
    private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;
    private boolean showing;
    private boolean pendingShow;
    
    /**
     * Passed as the requested express view height, so the default of 0 leaves the height to the
     * SDK template.
     */
    public int adHeight = 0;

    public BannerExpressAd(Context context, BaseAdLoader2 baseAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adShowListener, AdRequestState requestState, String thirdAdId) {
        super(context, baseAdLoader, positionConfigItem, adShowListener, requestState, thirdAdId);
    }

    /**
     * Width falls back to 320 unless the container has a positive inner width. For example, a 1080
     * wide container with 20 padding on each side gives 1040, which DensityUtil2.toIntFloor
     * converts. A container that has not been laid out reports width 0 and keeps 320.
     */
    public AdSlot buildAdSlot() {
        int templateWidth = 320;
        if (requestState != null && requestState.getContainer() != null) {
            ViewGroup container = requestState.getContainer();
            int containerWidth = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (containerWidth > 0) {
                templateWidth = DensityUtil2.toIntFloor(containerWidth);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(templateWidth, adHeight)
                .setImageAcceptedSize(640, 320);
        // A non-empty adMarkup loads the slot as a bidding result instead of a plain request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // The superclass may adjust the builder before the slot is built.
        configureSlotBuilder(builder);
        return builder.build();
    }
    
    @Override
    public void startRequest() {
        AdSlot adSlot = buildAdSlot();
        getAdNative().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The failure is recorded with the SDK code and message before falling through to
                // the next source.
                recordLoadFailure(code + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0) {
                    recordLoadFailure(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    loadNext();
                    return;
                }
                // setAdCount(1) asks for a single ad, so only the first entry is used.
                expressAd = list.get(0);
                applyExtrasMap(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(BannerExpressAd.this));
                // Kept in a field so that showAd can register the same listener again.
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        AppLog.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    @Override
                    public void onAdShow(View view, int type) {
                        // Both flags are cleared once the SDK reports the ad as shown.
                        showing = false;
                        pendingShow = false;
                        if (adListener != null) {
                            adListener.onAdShown();
                        }
                        AppLog.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure moves on to the next source, and onAdLoaded is never
                        // sent for this ad.
                        loadNext();
                        AppLog.error(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        AppLog.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                };
                expressAd.setExpressInteractionListener(expressInteractionListener);
                // Loading is not reported until render succeeds, so listeners only see ads whose
                // view is ready.
                expressAd.render();
            }
        });
    }

    /**
     * Reads two nested fields and then calls a method on the result by reflection. It throws if
     * any member is missing or if the result is not a JSONObject.
     */
    public JSONObject readMediaExtra() throws Throwable {
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd).field(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).get()).field(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).get()).method(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void showAd(Activity targetActivity) {
        // The parent check stops the same view from being added twice, because addView rejects a
        // child that already has a parent. A destroyed or unloaded ad makes this call do nothing.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null && requestState != null && requestState.getContainer() != null) {
            expressAd.setDownloadListener(new AdDownloadListener(this));
            expressAd.setExpressInteractionListener(expressInteractionListener);
            expressAd.setDislikeCallback(targetActivity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onCancel() {
                }
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (expressAd != null) {
                        ViewUtils.detachView(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }
                @Override
                public void onShow() {
                }
            });
            requestState.getContainer().addView(expressAd.getExpressAdView());
        }
    }

    @Override
    public void destroyAd() {
        // Nulling the ad after destroying it makes any later showAd call do nothing.
        super.destroyAd();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public String getBidToken() {
        // Builds a fresh slot, so the token reflects the container width at the moment of the
        // call.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 1);
    }

    @Override
    public Object createAdObject() throws Throwable {
        return readMediaExtra();
    }
}
