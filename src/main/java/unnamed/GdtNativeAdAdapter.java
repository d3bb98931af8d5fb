/*
 * Loads one GDT unified native ad for a bidding slot and adapts it to the shared ad pipeline.
 * startRequest must run first: its listener keeps the first ad, reports its eCPM and extras, wraps
 * it in a renderer and notifies adListener. On a miss it reports an empty bid and tries the next
 * source. Later bid-result, show, resume and destroy calls act on that kept ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通原生广告适配器
 */
public class GdtNativeAdAdapter extends RewardVideoBidder {
    /**
     * Null until a load returns at least one ad; each use below checks it, except the reflective
     * read.
     */
    private NativeUnifiedADData nativeAd;

    /**
     * 构造函数
     *
     * @param context         上下文
     * @param adRequest       请求广告的信息
     * @param adPositionInfo  广告请求到的配置信息
     * @param adListener      广告监听
     * @param adCallback      广告回调
     * @param adProviderClass 广告渠道类
     */
    public GdtNativeAdAdapter(Context context, BaseAdLoader2 adRequest,
                              PositionConfigBean.PositionConfigItem adPositionInfo,
                              AdListener3 adListener,
                              AdRequestState adCallback,
                              String adProviderClass) {
        super(context, adRequest, adPositionInfo, adListener, adCallback, adProviderClass);
    }

    @Override
    public Object createAdObject() throws Throwable {
        return reflectAdInfo();
    }

    @Override
    public void dispatchRequest(String lossType, int lossPrice) {
        // Reports the loss only when an ad was loaded; price and reason come straight from the
        // caller.
        if (nativeAd != null) {
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + configItem.getAdId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + posId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + lossType + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + lossPrice);
            nativeAd.sendLossNotification(lossPrice, 1, lossType);
        }
    }

    @Override
    public void onBidFailed() {
        if (nativeAd != null) {
            // Sends the inherited winPrice to the loaded ad.
            nativeAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public void startRequest() {
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                // A null or empty list counts as a miss and goes to the next source without any
                // bid report.
                if (ads != null && !ads.isEmpty()) {
                    nativeAd = ads.get(0);
                    updatePrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                    handleExtras(nativeAd.getExtraInfo());
                    VideoOption videoOption = null;
                    // videoMode 0 leaves videoOption null; 1 mutes autoplay and the detail page;
                    // any other nonzero value builds options with sound on.
                    if (videoMode != 0) {
                        boolean soundMute = videoMode == 1;
                        videoOption = new VideoOption.Builder()
                                .setAutoPlayMuted(soundMute)
                                .setDetailPageMuted(soundMute)
                                .build();
                    }
                    adRenderer = new GdtUnifiedNativeAd(nativeAd, videoOption, codeId, configItem.getAdId(), posId, adListener);
                    // loaded is set before onAdLoaded fires, so a listener that checks it sees the
                    // ad as ready.
                    loaded = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Reports an empty bid at price 0 with code 3 before falling through to the next
                // source.
                sendBidRequest("", 0, 3);
                AppLog.error(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adError.getErrorMsg());
                loadNext();
                // The stored failure reason is the error code and message joined by a decoded
                // separator.
                recordLoadFailure(adError.getErrorCode() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adError.getErrorMsg());
            }
        };
        NativeUnifiedAD nativeUnifiedAD;
        // The four-argument constructor is used only when an ad unit id is present.
        if (TextUtils.isEmpty(adUnitId)) {
            nativeUnifiedAD = new NativeUnifiedAD(context, posId, listener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(context, posId, listener, adUnitId);
        }
        // Asks for one ad, matching the listener that keeps only the first.
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public boolean isReady() {
        // Returns true whether or not an ad has loaded.
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (adRenderer != null) {
            // Wraps adListener before showing; the override only defers to the parent, so it
            // behaves as the plain composite.
            adRenderer.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShown() {
                    super.onAdShown();
                }
            });
        }
        // Runs even when no renderer was built.
        showLoadedAd();
    }

    @Override
    public void destroy() {
        // Parent cleanup runs first, then the GDT ad is released if one loaded.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * 反射获取广告数据
     *
     * @return adInfo
     */
    public JSONObject reflectAdInfo() throws Throwable {
        // Reads three private fields in a chain, the last declared on the second object's
        // superclass; a null nativeAd throws here.
        Object o = ReflectionUtils.getFieldValue(nativeAd, nativeAd.getClass(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        o = ReflectionUtils.getFieldValue(o, o.getClass(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return (JSONObject) ReflectionUtils.getFieldValue(o, o.getClass().getSuperclass(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    public void resume() {
        super.resume();
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }
}
