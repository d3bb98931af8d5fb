/*
 * Builds the ad loader for one ad request. It reads the request's ad key and the position config's
 * ad type, and only when the key equals a decoded constant does it map the type number to a
 * concrete loader class. Every loader gets the same six arguments, so the caller receives it as an
 * AdLoader and drives it without knowing the class. The method keeps no state and returns null
 * when nothing matches, so callers must check the result.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 这里是广告的创建工厂
 */
public class AdLoaderFactory2 {
    /**
     * 创建adLoader的方法，在这里通过字符串比较广告来源，然后找到对应的广告处理类，创建出来
     *
     * @param context activity
     * @param adRequest 广告请求类
     * @param config 广告配置
     * @param adListener 这个广告请求的结果回调接口
     * @param callback 这个广告请求的时候加载状态的一个通知回调
     * @param posId 广告位id
     * @return 返回创建的对象，所有的对象都统一定义为了AdLoader类型。
     */
    public static AdLoader createAdLoader(
            Context context,
            BaseAdLoader2 adRequest,
            PositionConfigBean.PositionConfigItem config,
            AdListener3 adListener,
            AdRequestState callback,
            String posId) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null request falls back to an empty key, and a null config falls back to type -1. Type
        // -1 matches no case below, so a null config always yields null.
        String adKey = adRequest != null ? adRequest.getAdKey() : "";
        int adType = config != null ? config.getAdType() : -1;
        AdLoader adLoader = null;

        // Any other key skips the switch entirely, and the method returns null whatever the ad
        // type.
        if (adKey.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            // 根据广告位类型来初始化对应的adLoader
            switch (adType) {
                case 1:
                    adLoader = new KsSplashAd(context, adRequest, config, adListener, callback, posId);
                    break;
                // Types 2 and 11 both build KsNativeAdLoader, and types 7 and 9 both build
                // KsFullScreenVideoAdapter, so editing one case of a pair does not change the
                // other.
                case 2:
                    adLoader = new KsNativeAdLoader(context, adRequest, config, adListener, callback, posId);
                    break;
                case 3:
                    adLoader = new KsDrawAdAdapter(context, adRequest, config, adListener, callback, posId);
                    break;
                case 4:
                    adLoader = new KsInterstitialAdapter(context, adRequest, config, adListener, callback, posId);
                    break;
                case 5:
                    adLoader = new RewardVideoAdapter3(context, adRequest, config, adListener, callback, posId);
                    break;
                case 7:
                    adLoader = new KsFullScreenVideoAdapter(context, adRequest, config, adListener, callback, posId);
                    break;
                case 9:
                    adLoader = new KsFullScreenVideoAdapter(context, adRequest, config, adListener, callback, posId);
                    break;
                case 10:
                    adLoader = new InteractionAdLoader(context, adRequest, config, adListener, callback, posId);
                    break;
                case 11:
                    adLoader = new KsNativeAdLoader(context, adRequest, config, adListener, callback, posId);
                    break;
                // Types 6 and 8, and any number outside the listed cases, leave adLoader null; for
                // example, adType 6 returns null.
                default:
                    break;
            }
        }

        long currentTimeMills = (System.currentTimeMillis() - currentTimeMillis);
        if (currentTimeMills > 1716185299872L) {
            System.out.println(currentTimeMills
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adLoader;
    }
}
