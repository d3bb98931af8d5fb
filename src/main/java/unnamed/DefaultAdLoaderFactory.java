/*
 * Builds an ad loader only for requests whose ad key equals one fixed decoded key, ignoring case,
 * and passes those on unchanged to AdLoaderFactory.createAdLoader. Any other key is logged as an
 * error and gets null. Every path logs under a tag built around the request id.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderFactory implements AdLoaderFactory3 {
    @Override
    public AdLoader createLoader(Context context, BaseAdLoader2 request, PositionConfigBean.PositionConfigItem item, AdListener3 listener, AdRequestState requestState, String requestId) {
        long startTime = System.currentTimeMillis();
        // A null request becomes an empty key, so the equalsIgnoreCase call below always runs on a
        // non-null string.
        String adKey = request != null ? request.getAdKey() : "";
        // -1 marks a missing item; it only appears in log text and is not passed on.
        int adType = item != null ? item.getAdType() : -1;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        if (!adKey.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716185298700L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A rejected key returns null without calling the shared factory, so callers must
            // treat null as meaning no loader.
            return null;
        }
        // The delegate may also return null; that case is logged as a warning with the adType and
        // null is still returned.
        AdLoader loader = AdLoaderFactory.createAdLoader(context, request, item, listener, requestState, requestId);
        if (loader != null) {
            AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            AppLog.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185298700L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
