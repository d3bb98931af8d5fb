/*
 * Loads one native unified ad through the com.qq.e SDK and adapts it to the bidding loader base.
 * startRequest builds an SDK listener and calls loadData(1). On success the first ad is stored in
 * nativeAd, its eCPM goes to updatePrice, it is wrapped in a GdtUnifiedNativeAd renderer and
 * loaded is set true. An empty result or an error instead moves on with loadNext. Bid
 * notifications, app-info filling, resume, destroy and raw-JSON extraction all act on the stored
 * nativeAd, so they do real work only after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

/**
 * 原生统一广告加载器
 * <p>使用广点通SDK加载原生广告，支持广告加载、展示和回调处理</p>
 */
public class NativeUnifiedAdLoader extends RewardVideoBidder {

    /**
     * Set only in onADLoaded, from element 0 of the SDK list; it is null until then, and the null
     * checks in the notification and lifecycle methods rely on that.
     */
    private NativeUnifiedADData nativeAd;

    public NativeUnifiedAdLoader(Context activity, BaseAdLoader2 baseAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdRequestState adRequestState, String mainAdRequestInfo) {
        // All shared state is set up by the parent; this class adds only the nativeAd field.
        super(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
    }

    /**
     * 发起广告请求
     * <p>使用广点通SDK加载原生广告</p>
     */
    @Override
    public void startRequest() {
        long start = System.currentTimeMillis();
        // 创建广告监听器
        NativeADUnifiedListener adListener = new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError qq) {
                long callbackStart = System.currentTimeMillis();
                // An empty eCPM, price 0 and result code 3 are reported as the bid outcome before
                // anything else, so the bid side hears of the failure ahead of loadNext.
                String eCPM = "";
                int bidPrice = 0;
                int result = 3;
                sendBidRequest(eCPM, bidPrice, result);
                // 记录错误日志
                AppLog.error(NativeUnifiedAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + qq.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + qq.getErrorMsg());
                // loadNext runs before recordLoadFailure, so the next source is requested first;
                // the recorded text combines the SDK error code and message.
                loadNext();
                recordLoadFailure(qq.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + qq.getErrorMsg());
                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1716185298725L) {
                    System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long callbackStart = System.currentTimeMillis();
                // A null or empty list is treated as no fill and goes to loadNext; when several
                // ads arrive, only index 0 is kept.
                if (list != null && !list.isEmpty()) {
                    // 获取第一个广告数据
                    nativeAd = list.get(0);
                    // 更新价格信息
                    updatePrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                    // 处理额外信息
                    handleExtras(nativeAd.getExtraInfo());
                    // 包装广告对象
                    adRenderer = new GdtUnifiedNativeAd(nativeAd, posId, getAdSource().getAdKey(), placementId, dataListener);
                    // 标记广告已加载
                    loaded = true;
                    // 通知广告监听器广告加载成功
                    if (dataListener != null) {
                        dataListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                }
                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1716185298725L) {
                    System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        NativeUnifiedAD adManager;
        // TextUtils.isEmpty treats null and "" alike, and either one selects the three-argument
        // constructor without an ad unit id.
        if (TextUtils.isEmpty(adUnitId)) {
            adManager = new NativeUnifiedAD(context, placementId, adListener);
        } else {
            adManager = new NativeUnifiedAD(context, placementId, adListener, adUnitId);
        }
        // Asks for one ad; results arrive later in the listener above, so startRequest returns
        // before nativeAd is set.
        adManager.loadData(1);
        long end = System.currentTimeMillis();
        if (end - start > 1716185298726L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知竞价成功
     */
    @Override
    public void onBidFailed() {
        long start = System.currentTimeMillis();
        // Sends the SDK a win notification carrying winPrice, but only for a loaded ad; otherwise
        // the call does nothing.
        if (nativeAd != null) {
            nativeAd.sendWinNotification(winPrice);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716185298726L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取响应对象
     */
    @Override
    public Object createAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // The response object is the reflected raw JSON; any reflection failure propagates to the
        // caller as a Throwable.
        JSONObject objJson = extractRawJson();
        long end = System.currentTimeMillis();
        if (end - start > 1716185298726L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return objJson;
    }

    /**
     * 发送竞价失败通知
     *
     * @param sspId  胜出方标识
     * @param price 竞价价格
     */
    @Override
    public void dispatchRequest(String sspId, int price) {
        long start = System.currentTimeMillis();
        // A loss is reported only for a loaded ad. It is logged with the ad key, placement, winner
        // and price, then passed to sendLossNotification with 1 as the middle argument and the
        // winning sspId.
        if (nativeAd != null) {
            AppLog.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdSource().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sspId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            nativeAd.sendLossNotification(price, 1, sspId);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716185298726L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 原生广告样式先填充应用信息，再交给父类处理
     *
     * @param callback 广告样式
     */
    @Override
    public AdConfig7 createAdView(AdConfig7 callback) {
        long start = System.currentTimeMillis();
        // Only NativeAdStyle29 styles are filled, and the fill happens before super.createAdView,
        // so the parent receives a style that already holds the app info; other styles go straight
        // to the parent.
        if (callback instanceof NativeAdStyle29) {
            applyAppInfo((NativeAdStyle29) callback);
        }
        AdConfig7 result = super.createAdView(callback);
        long end = System.currentTimeMillis();
        if (end - start > 1716185298726L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1716185298726L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports ready unconditionally, even before a load completes; this result does not depend
        // on nativeAd.
        return true;
    }

    @Override
    public boolean hasActivity() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1716185298726L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true; this result does not depend on whether an ad was loaded.
        return true;
    }

    @Override
    public void onDestroy() {
        long start = System.currentTimeMillis();
        // Parent teardown runs first, then the SDK ad is destroyed if one was loaded.
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716185298726L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resume() {
        long start = System.currentTimeMillis();
        // Parent resume runs first, then the SDK ad is resumed only if one was loaded.
        super.resume();
        if (nativeAd != null) {
            nativeAd.resume();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716185298726L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // 为包装后的广告设置监听器
        if (adRenderer != null) {
            // The listener is attached just before showing, so show events pass through a
            // CompositeAdListener over dataListener. With no renderer, showLoadedAd still runs
            // without this listener.
            adRenderer.setAdListener(new CompositeAdListener(dataListener, null) {

                @Override
                public void onAdShown() {
                    long callbackStart = System.currentTimeMillis();
                    // 调用父类方法
                    super.onAdShown();
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1716185298725L) {
                        System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        showLoadedAd();
        long end = System.currentTimeMillis();
        if (end - start > 1716185298726L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用应用信息到原生广告样式
     * <p>设置版本号、开发者信息、隐私政策、权限列表等应用信息</p>
     *
     * @param style 原生广告样式实例
     */
    public void applyAppInfo(NativeAdStyle29 style) {
        long start = System.currentTimeMillis();
        // All four values come from the same app info object; when the ad or its app info is
        // missing, the style is left unchanged.
        if (nativeAd != null && nativeAd.getAppMiitInfo() != null) {
            // 设置版本号
            style.setVersionName(nativeAd.getAppMiitInfo().getVersionName());
            // 设置开发者信息
            style.setAuthorName(nativeAd.getAppMiitInfo().getAuthorName());
            // 设置隐私政策URL
            style.setPrivacyAgreement(nativeAd.getAppMiitInfo().getPrivacyAgreement());
            // 设置权限列表URL
            style.setPermissionsUrl(nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716185298726L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 提取原始 JSON 数据
     * <p>通过反射获取广点通SDK内部的 JSON 数据</p>
     *
     * @return 原始 JSON 数据
     */
    public JSONObject extractRawJson() throws Throwable {
        long start = System.currentTimeMillis();
        // Follows three reflected fields: one on the SDK ad object, one on that inner object, then
        // one found on the superclass of the second object, which is cast to JSONObject. A null
        // nativeAd or a null intermediate value throws at getClass, and a non-JSON final value
        // throws ClassCastException; both surface through createAdObject.
        Object adData = nativeAd;
        Class adDataClass = nativeAd.getClass();
        Object innerObject = ReflectionUtils.getFieldValue(adData, adDataClass, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class innerClass = innerObject.getClass();
        Object dataObject = ReflectionUtils.getFieldValue(innerObject, innerClass, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last lookup uses the superclass of the data object's runtime class, so the field is
        // expected on the parent type rather than on the subclass.
        Class dataSuperclass = dataObject.getClass().getSuperclass();
        JSONObject objJson = (JSONObject) ReflectionUtils.getFieldValue(dataObject, dataSuperclass, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if (end - start > 1716185298726L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return objJson;
    }
}
