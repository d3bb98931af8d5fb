/*
 * Creates an AdLoader for one ad position request, but only when the base loader's ad key matches
 * one fixed key, compared without regard to case. Any other key is logged as an error and gives
 * null. A matching request goes to AdLoaderRouter.createAdLoader with every argument passed
 * unchanged. Each outcome is logged under a tag built around the request id.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderFactory3 implements AdLoaderFactory3 {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(
            Context context,
            BaseAdLoader2 baseLoader,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener3 callback,
            AdRequestState bridge,
            String requestId
    ) {
        long opt = System.currentTimeMillis();
        // A null base loader gives an empty key, which fails the key check below, so the method
        // returns null instead of throwing.
        String adKey = baseLoader != null ? baseLoader.getAdKey() : "";
        // -1 is used as the ad type when configItem is null; in this method the value appears only
        // in log text.
        int adType = configItem != null ? configItem.getAdType() : -1;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.info(
                tag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
        );
        // 只处理指定来源的广告位，其余直接返回 null
        if (!adKey.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLog.error(
                    tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long cos = System.currentTimeMillis() - opt;
            if (cos > 1716185298889L) {
                System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A null result from the router is not treated as an error here: it is logged as a warning
        // with adType and returned to the caller as is.
        AdLoader loader = AdLoaderRouter.createAdLoader(context, baseLoader, configItem, callback, bridge, requestId);
        if (loader != null) {
            AppLog.info(
                    tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName()
            );
        } else {
            AppLog.warn(
                    tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long cos = System.currentTimeMillis() - opt;
        if (cos > 1716185298889L) {
            System.out.println("" + cos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
