/*
 * Turns an ad key into objects by looking it up with AdSourceManager.getSourceInfo and
 * reflectively instantiating classes held in the returned AdSourceInfo. findConfig builds a
 * BaseAdLoader2 from configClass. loadAd takes such a config, reads its ad key, builds an
 * AdLoaderFactory3 from loaderClass and lets it create the AdLoader. All members are static and
 * share no state, and each failure path returns null rather than throwing. Each method times
 * itself and prints the elapsed time only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderManager {

    /**
     * Needs a public no-argument constructor on klass; any exception, including a
     * ClassCastException when klass is not a BaseAdLoader2, is swallowed and null is returned.
     */
    private static BaseAdLoader2 instantiateConfig(Class<?> klass) {
        long start = System.currentTimeMillis();
        BaseAdLoader2 loader = null;
        try {
            // A null class is skipped explicitly rather than through the exception path.
            if (klass != null) {
                loader = (BaseAdLoader2) klass.newInstance();
            }

        } catch (Exception e) {
            // instantiation failed; loader stays null
        }
        // Logs the created loader's ad key and the loader itself only on success.
        if (loader != null) {
            AppLog.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})+loader.getAdKey()+ StringDecoder.decode(new byte[]{},
                            new byte[]{})+loader);
        }
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299270L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return loader;
    }

    public static BaseAdLoader2 findConfig(String adKey) {
        long start = System.currentTimeMillis();
        BaseAdLoader2 configBean = null;
        // An unknown key gives null info, which goes straight to the null branch without any
        // reflection.
        AdSourceInfo info = AdSourceManager.getSourceInfo(adKey);
        if (info != null) {
            configBean = instantiateConfig(info.configClass);
            long cost = (System.currentTimeMillis()-start);
            if(cost> 1716185299270L){
                System.out.println(cost+ StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return configBean;
        } else {
            long cost = (System.currentTimeMillis()-start);
            if(cost> 1716185299270L){
                System.out.println(cost+ StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

    }

    /**
     * Has no null check, so a null klass throws NullPointerException inside the try and also ends
     * in the catch that returns null.
     */
    private static AdLoaderFactory3 instantiateLoader(Class<?> klass) {
        long start = System.currentTimeMillis();
        AdLoaderFactory3 adSource = null;
        try {
            adSource = (AdLoaderFactory3) klass.newInstance();
        } catch (Exception e) {
            long cost = (System.currentTimeMillis()-start);
            if(cost> 1716185299270L){
                System.out.println(cost+ StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        long cost = (System.currentTimeMillis()-start);
        if(cost> 1716185299270L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adSource;
    }

    public static AdLoader loadAd(Context context, BaseAdLoader2 sourceConfig, PositionConfigBean.PositionConfigItem positionItem, AdListener3 l, AdRequestState state, String adUnionKey) {
        long start = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + adUnionKey + StringDecoder.decode(new byte[]{},
                new byte[]{});
        AdLoaderFactory3 adSource = null;
        // Starts as an empty string so a null sourceConfig still yields a non-null key for the
        // lookup and the warning.
        String adMainKey = "";
        if (sourceConfig != null) {
            adMainKey = sourceConfig.getAdKey();
        }
        AdSourceInfo info = AdSourceManager.getSourceInfo(adMainKey);
        if (info != null) {
            adSource = instantiateLoader(info.loaderClass);
        }

        // Both a missing AdSourceInfo and a failed instantiation leave adSource null and fall
        // through to the warning.
        if (adSource != null) {
            // The factory receives every argument unchanged, and whatever it returns, null
            // included, goes back to the caller.
            AdLoader adLoader = adSource.createLoader(context, sourceConfig, positionItem, l, state, adUnionKey);
            long cost = (System.currentTimeMillis()-start);
            if(cost> 1716185299270L){
                System.out.println(cost+ StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return adLoader;
        } else {
            // The warning uses the tag built around adUnionKey and a message containing adMainKey.
            AppLog.warn(tag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + adMainKey+ StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            long cost = (System.currentTimeMillis()-start);
            if(cost> 1716185299270L){
                System.out.println(cost+ StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
    }
}
