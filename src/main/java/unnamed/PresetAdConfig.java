package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * The preset (offline) ad strategy read by PresetStrategyLoader: position configs used when the server's config can't
 * be had.
 */
public class PresetAdConfig {
    public boolean enabled;
    public List<AdPositionItem> positions;
    public boolean preload;

    public static class AdPositionItem {
        public int positionType;
        public List<String> adSources;
        public PositionConfigBean positionConfig;

        /** This position's config as the request side holds it. */
        public PositionConfigHolder toRequest(boolean presetCacheEnabled) {
            // Returns a new holder on every call. positionConfig is passed as it is, even when
            // null, and adSources is not carried over. The cache flag comes from the argument, not
            // from this config.
            PositionConfigHolder holder = new PositionConfigHolder();
            holder.setPositionConfig(positionConfig);
            holder.presetCacheEnabled = presetCacheEnabled;
            return holder;
        }
    }
}
