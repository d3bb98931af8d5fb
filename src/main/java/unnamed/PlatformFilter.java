package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Decides whether an ad source of a position is blocked. */
public interface PlatformFilter {
    /**
     * Returning true blocks this ad source for the position, and false lets it through.
     */
    boolean shouldBlock(PositionConfigBean.PositionConfigItem positionConfigItem);
}
