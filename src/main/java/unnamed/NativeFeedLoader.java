/*
 * Specializes FeedAdLoader2 so that showing an ad only displays the ad that is already loaded; the
 * constructor forwards every argument unchanged to the base class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class NativeFeedLoader extends FeedAdLoader2 {
    public NativeFeedLoader(Context context, BaseAdLoader2 delegate, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 callback, AdRequestState requestState, String slotId) {
        super(context, delegate, positionConfigItem, callback, requestState, slotId);
    }

    /**
     * Ignores the activity argument and shows the ad through the inherited showLoadedAd. The call
     * is timed, and the elapsed milliseconds are printed only past a fixed threshold.
     */
    @Override
    public void showAd(Activity activity) {
        final long startTs = System.currentTimeMillis();
        showLoadedAd();
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185298893L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
