package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 各广告加载器创建工厂.
 *
 */
public class AdLoaderFactory {

    public static AdLoader createAdLoader(Context activity, BaseAdLoader2 adRequest, PositionConfigBean.PositionConfigItem adPlaceInfo, AdListener5 adListener3, AdRequestState adRequestState, String posId) {
        long token2 = System.currentTimeMillis();
        String token3 = (adRequest != null) ? adRequest.getAdKey() : "";
        int token5 = (adPlaceInfo != null) ? adPlaceInfo.getAdType() : -1;
        AdLoader vivoNativeAd = null;
        // 只有匹配的广告源 key 才按广告类型创建加载器
        if (token3.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (token5) {
                case 3:
                    vivoNativeAd = new AdType3Loader(activity, adRequest, adPlaceInfo, adListener3, adRequestState, posId);
                    break;
                case 22:
                    vivoNativeAd = new AdType22Loader(activity, adRequest, adPlaceInfo, adListener3, adRequestState, posId);
                    break;
                case 23:
                    vivoNativeAd = new AdType23Loader(activity, adRequest, adPlaceInfo, adListener3, adRequestState, posId);
                    break;
                case 6:
                    vivoNativeAd = new AdType6Loader(activity, adRequest, adPlaceInfo, adListener3, adRequestState, posId);
                    break;
                case 7:
                    vivoNativeAd = new AdType7Loader(activity, adRequest, adPlaceInfo, adListener3, adRequestState, posId);
                    break;
                case 8:
                    vivoNativeAd = new AdType8Loader(activity, adRequest, adPlaceInfo, adListener3, adRequestState, posId);
                    break;
                case 9:
                    vivoNativeAd = new AdType9Loader(activity, adRequest, adPlaceInfo, adListener3, adRequestState, posId);
                    break;
                case 10:
                    vivoNativeAd = new AdType10Loader(activity, adRequest, adPlaceInfo, adListener3, adRequestState, posId);
                    break;
                case 11:
                    vivoNativeAd = new AdType11Loader(activity, adRequest, adPlaceInfo, adListener3, adRequestState, posId);
                    break;
                case 12:
                    vivoNativeAd = new AdType12Loader(activity, adRequest, adPlaceInfo, adListener3, adRequestState, posId);
                    break;
                case 13:
                    vivoNativeAd = new AdType13Loader(activity, adRequest, adPlaceInfo, adListener3, adRequestState, posId);
                    break;
                default:
            }
        }
        long token6 = System.currentTimeMillis() - token2;
        if (token6 > 1716185298744L) {
            System.out.println(token6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vivoNativeAd;
    }
}
