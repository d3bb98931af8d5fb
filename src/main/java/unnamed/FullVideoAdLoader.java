/*
 * Adapts Baidu's FullScreenVideoAd to the loader chain. loadAd builds the SDK ad with a listener
 * that relays click, close, show, skip and completion events to the shared listener. Load errors
 * and video download failures are recorded, and control then passes to the next source through
 * loadNext. The listener hears that the ad loaded only once its video has downloaded, after the
 * eCPM has been stored. Bidding results go back to the SDK in two places: a win is reported when
 * the ad is shown, and a loss is reported from onLowerBid.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class FullVideoAdLoader extends BaseAdLoader {

    /**
     * Null until loadAd runs, and replaced on each call to it; showAd and createAdObject
     * dereference it without a check, so both need loadAd to have been called first.
     */
    private FullScreenVideoAd fullVideoAd;

    /**
     * Passes every argument to the base loader, which holds the context, placement, slot and
     * listener used below; this class adds no state of its own here.
     */
    public FullVideoAdLoader(Context context, BaseAdLoader2 request, PositionConfigBean.PositionConfigItem config, AdListener3 listener, AdRequestState startTime, String positionId) {
        super(context, request, config, listener, startTime, positionId);
    }

    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // The enabled decision is taken entirely from the base class; this override returns it
        // unchanged.
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * 广告类型
     *
     * @return AdSourceType.FULL_VIDEO
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // A constant that depends on no loader state, so it can be called before loadAd.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The callbacks read fullVideoAd, which is assigned when this constructor returns and
        // before load() is called at the end of the method, so the field is set before the SDK can
        // fire any callback.
        fullVideoAd = new FullScreenVideoAd(context, placementId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            /**
             * 广告点击回调
             */
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The listener may be null, so every event that would be forwarded to it is
                // guarded the same way.
                if (listener != null) {
                    listener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716185299829L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告关闭回调
             */
            @Override
            public void onAdClose(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716185299829L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String message) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.error(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The failure is recorded before loadNext hands control to the next source, so it
                // is logged even if the next source finishes at once.
                recordLoadFailure(message);
                loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716185299829L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载回调
             */
            @Override
            public void onAdLoaded() {
                // Only logs; the listener's onAdLoaded is held back until onVideoDownloadSuccess,
                // so callers are not told the ad is ready before its video is available.
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716185299829L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告曝光回调
             */
            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdShown();
                }
                // When shown, the ad reports a bidding win to the SDK and passes its own eCPM
                // level as the price.
                if (fullVideoAd != null) {//竞价展示
                    AppLog.debugSplit(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + fullVideoAd.getECPMLevel());
                    fullVideoAd.biddingSuccess(fullVideoAd.getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716185299829L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频播放完成回调
             */
            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // Completion carries no reward or extra data, so the listener receives null.
                    listener.onAdFinished(null);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716185299829L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频下载失败回调
             */
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.error(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Follows the same steps as onAdFailed, but with a fixed message because the SDK
                // supplies none for a download failure.
                recordLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716185299829L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频下载完成回调
             */
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is stored only when isLoaded is true; setEcpm runs before onAdLoaded
                // below, so the listener can already read the price when it is notified.
                if (isLoaded()) {
                    //设置ECPM
                    double price = parsePrice(fullVideoAd.getECPMLevel());
                    // The SDK gives the eCPM level as a string, and parsePrice turns it into the
                    // numeric value that setEcpm keeps for the bid.
                    setEcpm(price);
                }
                // The loaded event fires even when isLoaded is false, in which case no eCPM has
                // been set from this ad.
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716185299829L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716185299829L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Request parameters and the app sid must be set before load(); the sid is the media id
        // taken from the global SDK config.
        fullVideoAd.setRequestParameters(buildRequestParameters().build());
        fullVideoAd.setAppSid(SdkFacade.getConfig().getMediaId());
        fullVideoAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The activity argument is not used; the SDK ad shows itself with the context it was built
        // with.
        fullVideoAd.show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // 通过反射逐层取出 SDK 内部的广告对象
        Object innerAd = ReflectUtils.reflect(fullVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object object = ReflectUtils.reflect(innerAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }


    /**
     * 竞价失败回调
     */
    @Override
    public void onLowerBid(AdLoader request) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the loss first; the SDK is then told of it only if an ad was ever
        // created.
        super.onLowerBid(request);
        if (fullVideoAd != null) {
            String adPriceState = getPriceState();
            // The map is built from the request that won, and it goes to biddingFail together with
            // the price state and into the debug log line.
            HashMap<String, Object> map = buildStatusMap(request);
            AppLog.debugSplit(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPriceState + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            fullVideoAd.biddingFail(adPriceState, map);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716185299829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
