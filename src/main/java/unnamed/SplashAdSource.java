/*
 * An ad source that reuses all loading behaviour of BaiduFeedAd and differs only in reporting its
 * type as SPLASH. The constructor passes every argument unchanged to the superclass.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * The type Splash ad source.
 */
public class SplashAdSource extends BaiduFeedAd {
    public SplashAdSource(Context context, BaseAdLoader2 param, PositionConfigBean.PositionConfigItem itemBean, AdListener3 listener, AdRequestState timeInter,String positionId) {
        super(context, param, itemBean, listener, timeInter,positionId);
    }

    /**
     * This override is what sets the source apart from its parent; the value is a fixed constant.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299830L)
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{}))); return type;
    }
}
