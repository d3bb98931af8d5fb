/*
 * Chooses a concrete AdLoader for one ad position from the request's key and the configured ad
 * type. Only a request whose key equals one decoded value gets a loader. Any other key, a null
 * request, a null item or an unlisted type yields null, so callers must handle a null result. The
 * selection is timed, and the duration is printed only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂, 负责选取一个适合的广告加载器
 */
public class AdLoaderFactory5 {

    /**
     * 构建广告加载器
     * @param context 上下文
     * @param request 请求
     * @param item 配置数据
     * @param listener 监听器
     * @return 广告加载器
     */
    public static AdLoader createLoader(Context context, BaseAdLoader2 request, PositionConfigBean.PositionConfigItem item,
                                        AdListener3 listener, AdRequestState localSource,
                                        String preClassName) {
        long startTime = System.currentTimeMillis();
        AdLoader adapter = null;
        // A null request becomes an empty key, which fails the key check below and returns null
        // without a NullPointerException.
        String requestAdKey = request != null ? request.getAdKey() : "";

        // -1 stands for a missing item and matches no case.
        int type = item != null ? item.getAdType() : -1;
        // The hashCode comparison is a quick filter, and equals confirms the match because
        // different strings can share a hash.
        if (requestAdKey.hashCode() == 93498907 && requestAdKey.equals(StringDecoder.decode(
            new byte[]{},
            new byte[]{}))) {
            // Types 2 through 15 each map to a loader, all built with the same six arguments. For
            // example, type 6 gives RewardVideoAdapter2, while type 1 or 16 falls to default and
            // leaves adapter null.
            switch (type) {
                case 2:
                    adapter = new BannerAdLoader(context,request, item, listener, localSource, preClassName);
                    break;
                case 3:
                    adapter = new BaiduFeedAd4(context, request, item, listener, localSource, preClassName);
                    break;
                // Types 4 and 15 both create BaiduNativeLoader.
                case 4:
                    adapter = new BaiduNativeLoader(context, request, item, listener, localSource, preClassName);
                    break;
                case 5:
                    adapter = new BaiduFeedAdLoader(context, request, item, listener, localSource, preClassName);
                    break;
                case 6:
                    adapter = new RewardVideoAdapter2(context, request, item, listener, localSource, preClassName);
                    break;
                case 7:
                    adapter = new BaiduAdLoader(context, request, item, listener, localSource, preClassName);
                    break;
                case 8:
                    adapter = new BaiduFeedAd3(context, request, item, listener, localSource, preClassName);
                    break;
                // Types 9 and 10 both create BaiduFeedAd.
                case 9:
                    adapter = new BaiduFeedAd(context, request, item, listener, localSource, preClassName);
                    break;
                case 10:
                    adapter = new BaiduFeedAd(context, request, item, listener, localSource, preClassName);
                    break;
                case 11:
                    adapter = new VideoAdLoader(context, request, item, listener, localSource, preClassName);
                    break;
                case 12:
                    adapter = new BaiduFeedAd2(context, request, item, listener, localSource, preClassName);
                    break;
                case 13:
                    adapter = new FullVideoAdLoader(context, request, item, listener, localSource, preClassName);
                    break;
                case 14:
                    adapter = new SplashAdSource(context, request, item, listener, localSource, preClassName);
                    break;
                case 15:
                    adapter = new BaiduNativeLoader(context, request, item, listener, localSource, preClassName);
                    break;
                default:
                    break;
            }
            //统计时长从广告加载始到广告加载器函数返回
        }
        long stopTime = System.currentTimeMillis();
        long totalTime = stopTime - startTime;
        if(totalTime > 1716185299840L) {
            System.out.println(totalTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        // Null whenever no case matched, and the timing print above does not change the result.
        return adapter;
    }
}
