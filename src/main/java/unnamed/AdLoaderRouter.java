package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器路由
 * <p>通过广告位配置，创建并返回对应的广告加载器</p>
 */
public class AdLoaderRouter {

    /**
     * 创建广告加载器
     *
     * @param activity             上下文
     * @param baseAdLoader         基础广告加载器
     * @param positionConfigItem   广告位配置
     * @param adListener           广告事件监听接口
     * @param adRequestState       请求状态
     * @param mainAdRequestInfo    主广告请求信息
     * @return 返回对应的广告加载器实例，如果不支持则返回 null
     */
    public static AdLoader createAdLoader(Context activity, BaseAdLoader2 baseAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdRequestState adRequestState, String mainAdRequestInfo) {
        long start = System.currentTimeMillis();
        String platform = baseAdLoader != null ? baseAdLoader.getAdKey() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        AbstractBiddingAdLoader adLoader = null;
        // 仅支持一个广告平台，按广告类型选择加载器
        if (platform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (adType) {
                case 1:
                    adLoader = new AdType1Loader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 2:
                    adLoader = new AdType2Loader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 4:
                    adLoader = new AdType4Loader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 5:
                    adLoader = new AdType5Loader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 6:
                    adLoader = new AdType6Loader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 7:
                    adLoader = new AdType7Loader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 8:
                    adLoader = new AdType8Loader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 12:
                    adLoader = new AdType12Loader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 15:
                    adLoader = new AdType15Loader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 16:
                    adLoader = new AdType16Loader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 17:
                    adLoader = new AdType17Loader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 20:
                    adLoader = new AdType20Loader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 21:
                    adLoader = new AdType21Loader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 22:
                    adLoader = new AdType22Loader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 23:
                    adLoader = new AdType23Loader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 25:
                    adLoader = new AdType25Loader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 26:
                    adLoader = new AdType26Loader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 27:
                    adLoader = new AdType27Loader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                default:
                    adLoader = null;
                    break;
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716185298920L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

}
