/*
 * Creates an ad loader for one position after checking that the parent loader's key matches one
 * expected key, and delegates construction to AdLoaderFactory5. Each outcome is logged under a tag
 * built from the position code. The result is null when the key check fails or the factory returns
 * none.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCreator implements AdLoaderFactory3 {

    private static final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});

    @Override
    public AdLoader createLoader(Context context, BaseAdLoader2 parent, PositionConfigBean.PositionConfigItem item, AdListener3 listener, AdRequestState reporter, String positionCode) {
        
        long time_tmp = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        // A null parent gives an empty key and a null item gives type -1, so the logging and key
        // check below never dereference null; these defaults feed only the logs and the check.
        String adKey = (parent != null) ? parent.getAdKey() : "";
        int adType = (item != null) ? item.getAdType() : -1;

        String realTag = StringDecoder.decode(new byte[]{},new byte[]{}) + positionCode + StringDecoder.decode(new byte[]{},new byte[]{});
        AppLog.info(realTag, StringDecoder.decode(new byte[]{},new byte[]{}) + adKey + StringDecoder.decode(new byte[]{},new byte[]{}) + adType);

        // The key is compared case-insensitively with a decoded constant; on mismatch an error is
        // logged and null is returned without calling the factory.
        if (!adKey.equalsIgnoreCase(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            AppLog.error(realTag, StringDecoder.decode(new byte[]{},new byte[]{}) + adKey
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
            {long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185299841l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}
            return null;
        }
        // The original arguments go to the factory unchanged, including a parent or item that may
        // be null.
        AdLoader ret = AdLoaderFactory5.createLoader(context, parent, item, listener, reporter, positionCode);
        if (ret != null) {
            AppLog.info(realTag, StringDecoder.decode(new byte[]{},new byte[]{}) + ret.getClass().getSimpleName());
        } else {
            // A null from the factory is logged as a warning with the ad type and returned to the
            // caller as is.
            AppLog.warn(realTag, StringDecoder.decode(new byte[]{},new byte[]{}) + adType + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        {long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185299841l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}
        return ret;
    }
}
