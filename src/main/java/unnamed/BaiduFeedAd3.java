/*
 * Requests a Baidu feed ad for one placement, keeps the first returned NativeResponse, wraps it in
 * a BaiduNativeAd renderer and later reports win or loss bids back on that response. The response
 * field is the shared state between steps: onNativeLoad sets it, and showAd, createAdObject and
 * onLowerBid read it, so these only have an ad to act on after a successful load. Each failed or
 * empty load is recorded and then handed to loadNext.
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

public class BaiduFeedAd3 extends BaseAdLoader {

    /**
     * Built once per instance from the placementId the superclass holds, and reused by every
     * loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Replaced on every successful load, so later bid reports always refer to the most recent ad.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd3(Context context, BaseAdLoader2 loader, PositionConfigBean.PositionConfigItem item,
                        AdListener3 listener, AdRequestState requestState, String appId) {
        super(context, loader, item, listener, requestState, appId);
        this.nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public void loadAd() {
        // The app sid is set on every request from the global config, so the media id in use at
        // load time is what the SDK sees.
        RequestParameters requestParameters = buildRequestParameters().build();
        this.nativeManager.setAppSid(SdkFacade.getConfig().getMediaId());
        // The callbacks run asynchronously; failure, no-ad and an empty load all follow the same
        // path of recordLoadFailure and then loadNext.
        this.nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                // The error text is the error code, a separator and the SDK message, and the same
                // text is logged and recorded.
                String errMsg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(BaiduFeedAd3.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                BaiduFeedAd3.this.recordLoadFailure(errMsg);
                BaiduFeedAd3.this.loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                AppLog.info(BaiduFeedAd3.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list are both handled like a failure by the code after
                // this block.
                if (list != null && list.size() != 0) {
                    // Only the first response is used, and any further ones are ignored.
                    BaiduFeedAd3.this.nativeResponse = list.get(0);
                    // The eCPM is taken from the response's ECPM level only when isLoaded() is
                    // true; otherwise the stored eCPM stays as it was.
                    if (BaiduFeedAd3.this.isLoaded()) {
                        double parsePrice = BaiduFeedAd3.this.parsePrice(BaiduFeedAd3.this.nativeResponse.getECPMLevel());
                        BaiduFeedAd3.this.setEcpm(Double.valueOf(parsePrice));
                    }
                    // The renderer starts with the constructor's Context, and showAd later
                    // switches it to the Activity.
                    BaiduFeedAd3.this.adRenderer = new BaiduNativeAd(BaiduFeedAd3.this.context, BaiduFeedAd3.this.nativeResponse, BaiduFeedAd3.this.listener);
                    // With no listener the load still succeeds, but nobody is notified and no
                    // failure is recorded.
                    if (BaiduFeedAd3.this.listener != null) {
                        BaiduFeedAd3.this.listener.onAdLoaded();
                        return;
                    }
                    return;
                }
                String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                BaiduFeedAd3.this.recordLoadFailure(errMsg);
                BaiduFeedAd3.this.loadNext();
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                String errMsg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(BaiduFeedAd3.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                BaiduFeedAd3.this.recordLoadFailure(errMsg);
                BaiduFeedAd3.this.loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video download results are only logged and do not change the load state.
                AppLog.info(BaiduFeedAd3.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLog.error(BaiduFeedAd3.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(final Activity activity) {
        if (this.adRenderer != null) {
            // Only a BaiduNativeAd renderer gets the Activity; any other renderer keeps its
            // current context.
            if (this.adRenderer instanceof BaiduNativeAd) {
                ((BaiduNativeAd) this.adRenderer).setContext(activity);
            }
            // Wrapping the current listener keeps its onAdShown running through super before the
            // bid report.
            this.adRenderer.setAdListener(new CompositeAdListener(this.listener, null) {
                @Override
                public void onAdShown() {
                    super.onAdShown();
                    // Report the winning bid to the SDK once the ad is shown
                    if (BaiduFeedAd3.this.isLoaded() && BaiduFeedAd3.this.nativeResponse != null) {
                        AppLog.debugSplit(BaiduFeedAd3.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.this.getRequestState().getCallback() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.this.appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.this.nativeResponse.getECPMLevel());
                        BaiduFeedAd3.this.nativeResponse.biddingSuccess(BaiduFeedAd3.this.nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // This runs even when no renderer exists, so the base class decides what happens then.
        showLoadedAd();
    }

    @Override
    public Object createAdObject() throws Throwable {
        // Reads the SDK's internal ad object from the response by reflection
        return ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void onLowerBid(AdLoader loader) {
        super.onLowerBid(loader);
        // super.onLowerBid always runs first, while the loss report needs a loaded response.
        if (this.nativeResponse != null) {
            String priceState = getPriceState();
            HashMap<String, Object> buildStatusMap = buildStatusMap(loader);
            AppLog.debugSplit(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestState().getCallback() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceState + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildStatusMap.toString());
            // The loss is reported with the price state and status map built by the base class for
            // the given loader.
            this.nativeResponse.biddingFail(priceState, buildStatusMap);
        }
    }

}
