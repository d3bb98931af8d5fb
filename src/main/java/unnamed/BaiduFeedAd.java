/*
 * Loads one Baidu feed ad through a BaiduNativeManager bound to the placement id, keeps the first
 * response it returns, and wraps that response in a renderer picked by its style type. Empty
 * results and SDK errors are recorded and passed on to loadNext, so the next source can be tried.
 * showAd attaches a listener that reports a bidding win at the response's eCPM level once the ad
 * is shown, and onLowerBid reports a bidding loss. nativeResponse is shared state: only the load
 * callback sets it, and the show, bid and createAdObject paths read it, so they have a response to
 * work on only after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends BaseAdLoader {

    /**
     * Stays null until onNativeLoad gets a non-empty list, and is then set to its first element.
     * The null checks in the show listener and in onLowerBid depend on this.
     */
    private NativeResponse nativeResponse;
    
    /**
     * Created once in the constructor and reused by every loadAd call on this loader.
     */
    private BaiduNativeManager nativeManager;
    
    public BaiduFeedAd(Context context, BaseAdLoader2 request, PositionConfigBean.PositionConfigItem sourceConfig, AdListener3 callback, AdRequestState adCallback, String placementId) {
        super(context, request, sourceConfig, callback, adCallback, placementId);

        // Reads this.placementId, the value the superclass constructor stored, not the raw
        // parameter, so this line has to stay after the super call.
        nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    @Override
    public boolean isAdAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        // Availability comes wholly from the base class, with no Baidu-specific check added.
        boolean available = super.isAdAvailable();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299827L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The result is FEED whether the loaded response turns out to be video or not.
        AdSourceType type = AdSourceType.FEED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299827L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters requestParameters = this.buildRequestParameters().build();

        // The app sid is set from the global config's media id on every load, before the request
        // goes out.
        String macId = SdkFacade.getConfig().getMediaId();
        nativeManager.setAppSid(macId);

        // Results arrive through these callbacks after loadAd has returned, so code placed after
        // this call cannot assume nativeResponse or adRenderer is set yet.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like onNoAd: the failure is recorded, loadNext
                // moves on, and onAdLoaded is never called.
                if (list == null || list.size() == 0) {
                    recordLoadFailure(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    loadNext();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716185299826L) {
                        System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept, and any further responses in the list are
                // dropped.
                nativeResponse = list.get(0);
                // The eCPM level string is parsed into a price and stored only when isLoaded() is
                // true. Otherwise no price is set here.
                if (isLoaded()) {
                    double ecpmLevel = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(ecpmLevel);
                }
                // style type 37 is a video ad
                if (nativeResponse.getStyleType() == 37) {
                    AppLog.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    // The video renderer gets the load context, which showAd later replaces with
                    // the Activity. The preload cast assumes the response is an XAdNativeResponse
                    // and throws ClassCastException if it is not.
                    adRenderer = new BaiduNativeAd3(context, nativeResponse, adCallback);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    AppLog.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    adRenderer = new BaiduNativeAd2(nativeResponse, adCallback);
                }
                // With a null adCallback the renderer is still kept, but the load is reported to
                // no one.
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716185299826L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int statusCode, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // The message joins the status code, a separator and the SDK message. onNativeFail
                // builds the same message and handles it the same way.
                String errMsg = String.valueOf(statusCode) + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message;
                AppLog.error(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + errMsg);
                recordLoadFailure(errMsg);
                loadNext();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716185299826L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int statusCode, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                String errMsg = String.valueOf(statusCode) + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message;
                AppLog.error(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + errMsg);
                recordLoadFailure(errMsg);
                loadNext();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716185299826L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                // Closing the landing page is only logged and does not change any state.
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716185299826L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video download results are only logged. A failed download does not call
                // loadNext, so the ad still counts as loaded.
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716185299826L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716185299826L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299827L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a renderer from a successful load no listener is attached, but the state update
        // and showLoadedAd below still run.
        if (adRenderer != null) {
            // Only the video renderer takes the showing Activity in place of the context it got at
            // load time.
            if (adRenderer instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) adRenderer).setContext(activity);
            }
            // The composite listener passes the base events to adCallback, and only onAdShown is
            // extended here.
            adRenderer.setAdListener(new CompositeAdListener(adCallback, null) {

                @Override
                public void onAdShown() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The callback chain is notified first, and the bidding win is reported after
                    // it.
                    super.onAdShown();
                    // A win is reported only for a loaded ad with a response. The price sent is
                    // the eCPM level string exactly as the SDK gave it.
                    if (BaiduFeedAd.this.isLoaded() && BaiduFeedAd.this.nativeResponse != null) {
                        AppLog.debugSplit(BaiduFeedAd.this.logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getRequestState().getCallback() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.placementId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.nativeResponse.getECPMLevel());
                        BaiduFeedAd.this.nativeResponse.biddingSuccess(BaiduFeedAd.this.nativeResponse.getECPMLevel());
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716185299826L) {
                        System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The state value is assigned before showLoadedAd runs, and it is assigned even when
        // adRenderer is null.
        loadState = 2;
        showLoadedAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299827L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns whatever the named field holds on the loaded response. Reflection errors reach
        // the caller through throws Throwable.
        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299827L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void onLowerBid(AdLoader winner) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the lost bid before the loss is reported to the SDK.
        super.onLowerBid(winner);
        if (nativeResponse != null) {
            // The loss report carries the price from getPriceState and a status map built from the
            // winning loader.
            String playPriceCent = getPriceState();
            HashMap statusMap = buildStatusMap(winner);
            AppLog.debugSplit(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + getRequestState().getCallback() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + placementId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + playPriceCent + StringCipher.decrypt(new byte[]{}, new byte[]{}) + statusMap.toString());
            // If no response was loaded, the SDK gets no loss report at all.
            nativeResponse.biddingFail(playPriceCent, statusMap);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299827L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
