/*
 * Loads one feed ad through BaiduNativeManager and wraps it in a BaiduNativeAd3 renderer, then
 * shows it inside the request state's container. When a load or show fails, the code records the
 * reason and calls loadNext so the next source can try. The nativeResponse field is set only by a
 * successful load callback. The show callback, createAdObject and onLowerBid read it afterwards,
 * so loadAd has to succeed before they have anything to work on. In bidding, the response's ECPM
 * level becomes the ecpm, and the response gets a bidding success report when shown or a failure
 * report when it loses.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告加载器
 */
public class BaiduFeedAdLoader extends BaseAdLoader {

    /**
     * Created once per loader and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until a load returns a non-empty list, and replaced by each later successful load.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(
            Context context,
            BaseAdLoader2 baseLoader, PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener3 adListener,
            AdRequestState requestState,
            String appId) {

        super(context, baseLoader, positionConfigItem, adListener, requestState, appId);

        // Reads placementId, so the super constructor must already have set it.
        nativeManager = new BaiduNativeManager(context, this.placementId, true);

    }

    /**
     * 获取广告源类型
     *
     * @return FEED
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean isEnabled4() {
        // Returns true whatever the position config says.
        return true;
    }

    @Override
    public boolean isValid() {
        return super.isValid();
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAd() {

        // Full app screen width with a 16:9 height: 1080 / 1.7777778 is about 607.49, and the int
        // cast truncates it to 607.
        int width = ScreenUtils.getAppScreenWidth();
        int height = (int) (width / 1.7777778f);

        //请求参数设置
        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(width)
                .setHeight(height)
                .build();

        // The app sid is set again before every request, so a changed media id is used on the next
        // load.
        nativeManager.setAppSid(SdkFacade.getConfig().getMediaId());

        // Callbacks arrive later, after loadAd has returned.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            // 落地页关闭
            @Override
            public void onLpClosed() {
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                // The reason carries both the SDK error code and its message.
                String reason = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(
                        tag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // Record the failure before moving on, so it is logged against this source and not
                // the next one.
                recordLoadFailure(reason);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {

                AppLog.info(
                        tag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));


                // 只取第一条广告
                if (list != null && list.size() != 0) {
                    // 获取返回结果
                    nativeResponse = list.get(0);
                    // 参与竞价时设置价格
                    if (isLoaded()) {
                        // Parses the ECPM level string from the response into the bid price.
                        double biddingPrice = parsePrice(nativeResponse.getECPMLevel());
                        setEcpm(biddingPrice);
                    }
                    // 创建中间层
                    adRenderer = new BaiduNativeAd3(context, nativeResponse, adListener);

                    // 预加载视频素材
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();

                    // 加载成功的回调函数
                    if (adListener != null) {
                        // Called only after adRenderer is built, so listeners can rely on it being
                        // set.
                        adListener.onAdLoaded();
                    }
                } else {
                    // 广告加载失败的回调
                    String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // A null or empty list counts as a failed load, just like onNoAd.
                    recordLoadFailure(reason);
                    loadNext();
                }

            }

            @Override
            public void onNoAd(int code, String message) {
                // Handled the same way as onNativeFail: record the failure, then fall through to
                // the next loader.
                String reason = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                recordLoadFailure(reason);
                loadNext();
            }


            // 视频下载缓存失败
            @Override
            public void onVideoDownloadFailed() {
                // Only logged; loading has already been reported and no state changes here.
                AppLog.info(
                        tag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // 视频下载缓存成功
            @Override
            public void onVideoDownloadSuccess() {
                AppLog.info(
                        tag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });
    }

    /**
     * 显示广告
     *
     * @param activity 展示广告的Activity
     */
    @Override
    public void showAd(Activity activity) {

        // 准备阶段
        if (requestState == null || requestState.getContainer() == null) {
            // With no container there is nowhere to render, so this is handled as a failure and
            // the next loader gets a chance.
            String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.error(tag, reason);
            recordLoadFailure(reason);
            loadNext();
            return;
        }
        // 处理信息流渲染宿主更新
        if (adRenderer != null) {
            // The renderer was built with the load-time context, so it is switched to the showing
            // activity.
            if (adRenderer instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) adRenderer).setContext(activity);
            }
            // 包装广告监听器
            CompositeAdListener finalListener = new CompositeAdListener(adListener, null) {

                // Keeps the composite's delegation and adds the bidding success report on top.
                @Override
                public void onAdShown() {
                    super.onAdShown();
                    // Reports a win only for a loaded ad that has a response, using the response's
                    // own ECPM level as the winning price.
                    if (BaiduFeedAdLoader.this.isLoaded() && nativeResponse != null) {
                        AppLog.debugSplit(
                                BaiduFeedAdLoader.this.tag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduFeedAdLoader.this.getAdSource().getAdKey()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduFeedAdLoader.this.appId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            };
            // Show events now pass through the wrapper; if adRenderer is null, showLoadedAd still
            // runs without it.
            adRenderer.setAdListener(finalListener);
        }

        // 具体处理阶段
        showLoadedAd();
    }

    /**
     * 通过反射获取广告内部对象
     *
     * @return 广告对象
     */
    @Override
    public Object createAdObject() throws Throwable {
        // Reads a named field of nativeResponse by reflection; any failure reaches the caller
        // through throws Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    /**
     * 竞价失败上报
     *
     * @param winner 竞价相关的加载器
     */
    @Override
    public void onLowerBid(AdLoader winner) {
        // The base handling runs first, then the loss is reported only if a response was loaded.
        super.onLowerBid(winner);
        if (nativeResponse != null) {
            String priceState = getPriceState();
            HashMap statusMap = buildStatusMap(winner);
            AppLog.debugSplit(
                    tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getAdSource().getAdKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceState
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusMap.toString());
            // Tells the SDK the price state and the winner details built from the winning loader.
            nativeResponse.biddingFail(priceState, statusMap);
        }
    }

}
