/*
 * Adds close-on-tap behaviour to native ad views. After the parent class binds an ad, the
 * subclass's ad view is made visible, and a tap on it removes the ad from the screen and tells the
 * ad's listener it was closed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public abstract class BaseNativeAdView extends BaseNativeAdView2 {

    public BaseNativeAdView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeAd) {
        super.setNativeDate(nativeAd);
        View adView = getAdView();
        // When getAdView returns null, as in NewsSingleImageAdView3, no click handler is attached
        // and the view keeps whatever visibility it had.
        if (nativeAd != null && adView != null) {
            adView.setVisibility(View.VISIBLE);
            adView.setOnClickListener(v -> {
                ViewGroup p = (ViewGroup) rootView.getParent();
                if (p != null) {
                    try {
                        String clsName = p.getClass().getName();
                        // The parent is detached only when its runtime class name equals one of
                        // four decoded names. Any other parent stays, and only rootView is removed
                        // below.
                        if (StringDecoder.entrance(new byte[]{}, new byte[]{}).equals(clsName) || StringDecoder.entrance(new byte[]{}, new byte[]{}).equals(clsName) || StringDecoder.entrance(new byte[]{}, new byte[]{}).equals(clsName) || StringDecoder.entrance(new byte[]{}, new byte[]{}).equals(clsName)) {
                            ViewUtils.detachView(p);
                        }
                    } catch (Exception e) {
                    }
                }
                // This runs whether the parent step ran, was skipped or threw, and errors here are
                // ignored too, so onAdClosed is still reached.
                try {
                    ViewUtils.detachView(rootView);
                } catch (Exception ignored) {
                }
                AdListener3 listener = nativeAd.getAdListener();
                if (listener != null) {
                    listener.onAdClosed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
