/*
 * Loads a Baidu feed ad for one placement, keeps the first response and wraps it in a
 * BaiduNativeAd renderer for display. loadAd must complete before showAd, createAdObject or
 * onLowerBid, since its callback sets nativeResponse and adRenderer. Every load failure records a
 * reason and calls loadNext. When isLoaded() is true, the response's ECPM level sets the price on
 * load, is reported as a win when shown, and a loss is reported through onLowerBid.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告加载实现
 */
public class BaiduFeedAd4 extends BaseAdLoader {

    /**
     * Built once in the constructor and reused for every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list; the win and loss reports check it
     * first.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd4(Context context, BaseAdLoader2 request, PositionConfigBean.PositionConfigItem ad, AdListener3 listener, AdRequestState state, String appSid) {
        super(context, request, ad, listener, state, appSid);
        // placementId is inherited state, so the manager can only be built after the super call.
        this.nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParameters().build();

        // The sid comes from SdkFacade's config at load time, not from the appSid constructor
        // argument.
        nativeManager.setAppSid(SdkFacade.getConfig().getMediaId());

        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> adList) {
                AppLog.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A null or empty list is handled like onNoAd: the reason is recorded and loadNext
                // moves on.
                if (adList == null || adList.size() == 0) {
                    recordLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    return;
                }
                // Only the first response is kept; any others in the list are ignored.
                nativeResponse = adList.get(0);

                if (isLoaded()) {
                    // The ECPM level string goes through parsePrice before it becomes the stored
                    // price.
                    double ecpm = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(ecpm);
                }
                adRenderer = new BaiduNativeAd(context, nativeResponse, adListener);
                // The renderer is created even when no listener is set; only the loaded callback
                // is guarded.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                // The error text joins the numeric code and message, and is both logged and
                // recorded as the failure reason.
                String result = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                recordLoadFailure(result);
                loadNext();
            }

            @Override
            public void onNativeFail(int code, String message) {
                // Same failure path as onNoAd.
                String result = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                recordLoadFailure(result);
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video download results are only logged and do not change load state.
                AppLog.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLog.error(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
            }
        });

    }

    @Override
    public void showAd(Activity activity) {
        if(adRenderer != null){
            // The renderer's context is switched to the showing Activity.
            if(adRenderer instanceof BaiduNativeAd){
                ((BaiduNativeAd) adRenderer).setContext(activity);
            }
            // Wrapping adListener keeps its shown callback, which super.onAdShown passes on, and
            // adds the win report.
            adRenderer.setAdListener(new CompositeAdListener(this.adListener,null){

                @Override
                public void onAdShown() {
                    super.onAdShown();

                    if(isLoaded() && nativeResponse != null) {
                        AppLog.debugSplit(slotId,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getAdSource().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                appSid + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());

                        // The win price is the response's own ECPM level string.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // Called even when adRenderer is null.
        showLoadedAd();
    }

    @Override
    public Object createAdObject() throws Throwable {
        // Failures from reflection propagate, since the method declares Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void onLowerBid(AdLoader downAd) {
        // The base handling runs before the loss is reported.
        super.onLowerBid(downAd);
        if (nativeResponse != null) {
            // getPriceState and buildStatusMap(downAd) supply the price and status passed to
            // biddingFail.
            String price = getPriceState();
            HashMap<String, Object> statusLoss = buildStatusMap(downAd);
            AppLog.debugSplit(slotId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            getAdSource().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            appSid + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            price + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            statusLoss.toString()
            );

            nativeResponse.biddingFail(price, statusLoss);
        }
    }
}
