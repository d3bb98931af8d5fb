/*
 * Picks an ad loader for one ad position. It reads the ad key from the coordinating loader and the
 * ad type from the position config, then logs both under a tag built around the position id. It
 * builds a loader only when the key matches one accepted source, compared ignoring case, and hands
 * the construction to AdLoaderFactory2.createAdLoader. Any other source yields null, and so does a
 * delegate that builds nothing, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 默认广告加载器工厂
 */
public class DefaultAdLoaderFactory2 implements AdLoaderFactory3 {

    @Override
    public AdLoader createLoader(Context context,
                           BaseAdLoader2 coordinateAdLoader,
                           PositionConfigBean.PositionConfigItem positionConfig,
                           AdListener3 adListener,
                           AdRequestState adRequestState,
                           String positionId) {
        long startTime = System.currentTimeMillis();
        // A null coordinator or config falls back to an empty key and a type of -1, so the logging
        // and the source check below never dereference null.
        String adKey = coordinateAdLoader != null ? coordinateAdLoader.getAdKey() : "";
        int adType = positionConfig != null ? positionConfig.getAdType() : -1;
        String positionTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.info(positionTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // 只处理指定来源的广告，其余来源直接返回 null
        if (!adKey.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLog.error(positionTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299859L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        // The delegate receives every argument unchanged, so this factory adds only the source
        // filter and the logging.
        AdLoader adLoader = AdLoaderFactory2.createAdLoader(context, coordinateAdLoader, positionConfig,
                adListener, adRequestState, positionId);
        // A null from the delegate is logged as a warning with the ad type and is still returned
        // to the caller.
        if (adLoader == null) {
            AppLog.warn(positionTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.info(positionTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299859L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoader;
    }

}
