/*
 * Picks a concrete AdLoader for one ad request from two inputs: the request's ad source key and
 * the placement's numeric ad type. Every loader it builds gets the same six constructor arguments.
 * The method returns null in two cases: the key does not match the decoded string, or the type has
 * no case in the switch. A null placement becomes type -1, which matches no case. Callers must
 * therefore handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 各广告加载器创建工厂.
 *
 */
public class AdLoaderFactory {

    public static AdLoader createAdLoader(Context activity, BaseAdLoader2 adRequest, PositionConfigBean.PositionConfigItem adPlaceInfo, AdListener3 adListener3, AdRequestState adRequestState, String posId) {
        long token2 = System.currentTimeMillis();
        // Null-safe read: a null request gives an empty key instead of throwing here, and the
        // comparison below decides whether any loader is built.
        String token3 = (adRequest != null) ? adRequest.getAdKey() : "";
        // A missing placement becomes -1, which no case handles, so the result stays null for it
        // even when the key matches.
        int token5 = (adPlaceInfo != null) ? adPlaceInfo.getAdType() : -1;
        AdLoader vivoNativeAd = null;
        // 只有匹配的广告源 key 才按广告类型创建加载器
        if (token3.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Each listed type builds one loader class; types 11 and 23 both build
            // NativeExpressAdAdapter, and every other value falls to the empty default, leaving
            // vivoNativeAd null.
            switch (token5) {
                case 3:
                    vivoNativeAd = new SplashAdAdapter(activity, adRequest, adPlaceInfo, adListener3, adRequestState, posId);
                    break;
                case 22:
                    vivoNativeAd = new SplashAdLoader(activity, adRequest, adPlaceInfo, adListener3, adRequestState, posId);
                    break;
                case 23:
                    vivoNativeAd = new NativeExpressAdAdapter(activity, adRequest, adPlaceInfo, adListener3, adRequestState, posId);
                    break;
                case 6:
                    vivoNativeAd = new RewardVideoAdapter(activity, adRequest, adPlaceInfo, adListener3, adRequestState, posId);
                    break;
                case 7:
                    vivoNativeAd = new GdtInterstitialAd(activity, adRequest, adPlaceInfo, adListener3, adRequestState, posId);
                    break;
                case 8:
                    vivoNativeAd = new GdtBannerAd(activity, adRequest, adPlaceInfo, adListener3, adRequestState, posId);
                    break;
                case 9:
                    vivoNativeAd = new InterstitialAdWrapper(activity, adRequest, adPlaceInfo, adListener3, adRequestState, posId);
                    break;
                case 10:
                    vivoNativeAd = new InterstitialAdWrapper2(activity, adRequest, adPlaceInfo, adListener3, adRequestState, posId);
                    break;
                case 11:
                    vivoNativeAd = new NativeExpressAdAdapter(activity, adRequest, adPlaceInfo, adListener3, adRequestState, posId);
                    break;
                case 12:
                    vivoNativeAd = new NativeUnifiedAdLoader(activity, adRequest, adPlaceInfo, adListener3, adRequestState, posId);
                    break;
                case 13:
                    vivoNativeAd = new GdtNativeAdAdapter(activity, adRequest, adPlaceInfo, adListener3, adRequestState, posId);
                    break;
                default:
            }
        }
        // Elapsed-time check around the factory work; it prints only when the duration exceeds the
        // fixed threshold and never changes the returned loader.
        long token6 = System.currentTimeMillis() - token2;
        if (token6 > 1716185298744L) {
            System.out.println(token6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vivoNativeAd;
    }
}
