/*
 * Maps an ad source and a position config to a concrete loader instance. It reads the source's ad
 * key and the config's ad type, and only when the key equals one decoded string does it pick a
 * loader class by type, passing all six arguments unchanged to that class's constructor. A null
 * config (type -1), a non-matching key or an unlisted type yields null, so callers must handle a
 * null result. No state is kept between calls.
 */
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
    public static AdLoader createAdLoader(Context activity, BaseAdLoader2 baseAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdRequestState adRequestState, String mainAdRequestInfo) {
        long start = System.currentTimeMillis();
        // A null source falls back to an empty key instead of throwing, so the equals call below
        // never runs on a null receiver.
        String platform = baseAdLoader != null ? baseAdLoader.getAdKey() : "";
        // -1 matches no case below, so a null config always ends in the default branch and the
        // method returns null.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // Typed as the shared bidding base so every branch can assign to it; it stays null unless
        // a case below sets it.
        AbstractBiddingAdLoader adLoader = null;
        // 仅支持一个广告平台，按广告类型选择加载器
        if (platform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Several types share one loader class: 2 and 25 both build ExpressAdLoader, 12 and 26
            // build FeedAdLoader2, and 15 and 27 build TtNativeExpressAd. Types 3, 9–11, 13, 14,
            // 18, 19 and 24, and anything below 1 or above 27, fall to default. For example, type
            // 22 builds SplashAd2 while type 1 builds CsjSplashAdLoader, two distinct splash
            // loaders.
            switch (adType) {
                case 1:
                    adLoader = new CsjSplashAdLoader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 2:
                    adLoader = new ExpressAdLoader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 4:
                    adLoader = new TtInteractionAd(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 5:
                    adLoader = new RewardVideoAdLoader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 6:
                    adLoader = new RewardVideoAd2(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 7:
                    adLoader = new FullVideoAd(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 8:
                    adLoader = new BannerExpressAd(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 12:
                    adLoader = new FeedAdLoader2(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 15:
                    adLoader = new TtNativeExpressAd(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 16:
                    adLoader = new DrawFeedAdWrapper(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 17:
                    adLoader = new TTNativeAdLoader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 20:
                    adLoader = new PangleNativeAd(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 21:
                    adLoader = new FullScreenVideoSource(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 22:
                    adLoader = new SplashAd2(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 23:
                    adLoader = new NativeFeedLoader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 25:
                    adLoader = new ExpressAdLoader(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 26:
                    adLoader = new FeedAdLoader2(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                case 27:
                    adLoader = new TtNativeExpressAd(activity, baseAdLoader, positionConfigItem, adListener, adRequestState, mainAdRequestInfo);
                    break;
                // Setting null here gives an unknown type the same result as a key that does not
                // match.
                default:
                    adLoader = null;
                    break;
            }
        }
        long end = System.currentTimeMillis();
        // Elapsed time is printed only when it exceeds this fixed threshold; the returned loader
        // is the same either way.
        if (end - start > 1716185298920L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A new instance is built on every call and nothing is cached, so two calls with identical
        // inputs return two separate loaders.
        return adLoader;
    }

}
