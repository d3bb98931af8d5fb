/*
 * Specialises KsNativeAdLoader for interaction ads. The constructor hands every argument to the
 * superclass, getAdSourceType reports AdSourceType.INTERACTION, and showAd displays the ad through
 * the inherited showLoadedAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAdLoader extends KsNativeAdLoader {
    public InteractionAdLoader(Context context, BaseAdLoader2 adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 loadListener, AdRequestState callback, String adSourceName) {
        super(context, adRequest, positionConfigItem, loadListener, callback, adSourceName);

    }


    @Override
    public AdSourceType getAdSourceType() {
        long __startTime = System.currentTimeMillis();
        try {
            // The constant type here is what callers see for this loader, whatever the superclass
            // would report.
            return AdSourceType.INTERACTION;
        } finally {
            long __dur = System.currentTimeMillis() - __startTime;
            if (__dur > 1716185299864L) {
                System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        long __startTime = System.currentTimeMillis();
        try {
            // The activity argument is not used; display goes entirely through the inherited
            // showLoadedAd.
            showLoadedAd();
        } finally {
            long __dur = System.currentTimeMillis() - __startTime;
            if (__dur > 1716185299864L) {
                System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
