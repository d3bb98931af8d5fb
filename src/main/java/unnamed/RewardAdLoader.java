/*
 * Loader that reports the reward-video ad source type and otherwise takes all its behaviour from
 * RewardVideoAdapter. Its constructor passes every argument straight to the superclass without
 * changing anything.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardAdLoader extends RewardVideoAdapter {
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Always returns the REWARD_VIDEO constant, whatever the instance's configuration.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185298714L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return type;
    }

    public RewardAdLoader(Context context, BaseAdLoader2 parentLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdRequestState requestState, String extraInfo) {
        super(context, parentLoader, positionConfigItem, adListener, requestState, extraInfo);
    }
}
