/*
 * Maps an ad loader's source key to a weighted ChannelInfo and reuses each result after it is
 * first built. selectChannel compares the key with four fixed strings in order; a match picks one
 * strategy class, and any other key falls through to PriorityChannel. Every strategy shares
 * AbstractChannel.loadAd, which wraps the key in a TimedAdLoader and asks the subclass for a
 * weight. Each subclass reads a different field of the waterfall-parallel config from
 * AdCacheStore, or uses DEFAULT_WEIGHT when no config is loaded. Because results are cached in
 * instance fields, a weight is read once per factory and later config changes are not picked up.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import unnamed.AdStrategy.WaterfallParallelBean;

/**
 * 采用策略模式，按渠道选择权重配置
 */
public class AdChannelFactory {

    /**
     * One cached ChannelInfo per branch of selectChannel. Each stays null until its branch first
     * runs and is then returned unchanged on every later call; firstChannelCache belongs to the
     * fall-through PriorityChannel branch.
     */
    private ChannelInfo firstChannelCache;
    private ChannelInfo secondChannelCache;
    private ChannelInfo thirdChannelCache;
    private ChannelInfo fourthChannelCache;
    private ChannelInfo fifthChannelCache;

    /**
     * adLoader and its ad source must be non-null. equals is called on the fixed string, so a null
     * key does not throw and simply reaches the fall-through branch. The branches are tested in a
     * fixed order, so if two comparison strings were equal, only the earlier branch could ever
     * match.
     */
    public ChannelInfo selectChannel(AdLoader adLoader) {
        final long start = System.currentTimeMillis();
        String channelDesc = adLoader.getAdSource().getAdKey();
        if (IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(channelDesc)) {
            // The first call for this key builds the info through DefaultChannel.loadAd, which
            // reads the config weight at that moment. Later calls return the same object even if
            // the stored config has since changed.
            if (fifthChannelCache == null) {
                fifthChannelCache = new DefaultChannel().loadAd(channelDesc);
            }
            ChannelInfo channelInfo = fifthChannelCache;
            long during = System.currentTimeMillis() - start;
            if(during > 1716185299351L)
                System.out.println(during + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return channelInfo;
        }

        // A match here goes to FallbackChannel and is cached in secondChannelCache, so the field
        // order differs from the branch order.
        if (IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(channelDesc)) {
            if (secondChannelCache == null) {
                secondChannelCache = new FallbackChannel().loadAd(channelDesc);
            }
            ChannelInfo channelInfo = secondChannelCache;
            long during = System.currentTimeMillis() - start;
            if(during > 1716185299351L)
                System.out.println(during + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return channelInfo;
        }

        // A match here goes to BackupChannel and is cached in thirdChannelCache.
        if (IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(channelDesc)) {
            if (thirdChannelCache == null) {
                thirdChannelCache = new BackupChannel().loadAd(channelDesc);
            }
            ChannelInfo channelInfo = thirdChannelCache;
            long during = System.currentTimeMillis() - start;
            if(during > 1716185299351L)
                System.out.println(during + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return channelInfo;
        }

        // A match here goes to CachedChannel and is cached in fourthChannelCache.
        if (IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(channelDesc)) {
            if (fourthChannelCache == null) {
                fourthChannelCache = new CachedChannel().loadAd(channelDesc);
            }
            ChannelInfo channelInfo = fourthChannelCache;
            long during = System.currentTimeMillis() - start;
            if(during > 1716185299351L)
                System.out.println(during + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return channelInfo;
        }

        // Reached for any key not matched above, including null.
        if (firstChannelCache == null) {
            // The info is built from a fixed string, not from channelDesc, so every unmatched key
            // shares this one ChannelInfo and its single weight.
            firstChannelCache = new PriorityChannel().loadAd(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        ChannelInfo channelInfo = firstChannelCache;
        long during = System.currentTimeMillis() - start;
        if(during > 1716185299351L)
            System.out.println(during + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return channelInfo;
    }

    /**
     * Base class for the five strategies. Its private constructor means only the classes nested in
     * this factory can extend it; each subclass supplies only getWeight.
     */
    public abstract static class AbstractChannel implements Channel {
        /**
         * Used whenever no waterfall-parallel config is available, for example before any strategy
         * has been stored.
         */
        public static final int DEFAULT_WEIGHT = 1;

        private AbstractChannel() {
        }

        /**
         * Returns the waterfallParallel section of the stored AdStrategy. It returns null when
         * nothing is stored or when the stored strategy lacks that section. The config is fetched
         * fresh on every call, so the weight reflects the config at the time loadAd runs.
         */
        @Nullable
        public WaterfallParallelBean getConfig() {
            long start = System.currentTimeMillis();
            AdStrategy adConfig = AdCacheStore.loadAdConfig();
            if (adConfig != null && adConfig.waterfallParallel != null) {
                WaterfallParallelBean waterfallParallelBean = adConfig.waterfallParallel;
                long during = System.currentTimeMillis() - start;
                if(during > 1716185299350L)
                    System.out.println(during + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                return waterfallParallelBean;
            }
            long during = System.currentTimeMillis() - start;
            if(during > 1716185299350L)
                System.out.println(during + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return null;
        }

        /**
         * Creates a new TimedAdLoader for channelDesc on every call and sets its weight once from
         * the subclass's getWeight. It then logs the key and the weight. Nothing here refreshes
         * the weight later; only the caching in selectChannel limits how often this runs.
         */
        @NonNull
        @Override
        public ChannelInfo loadAd(String channelDesc) {
            long start = System.currentTimeMillis();
            ChannelInfo channelInfo = new TimedAdLoader(channelDesc);
            int weight = getWeight(channelDesc);
            channelInfo.setWeight(weight);
            AppLog.debugSplit(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + channelDesc + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + (weight));
            long during = System.currentTimeMillis() - start;
            if(during > 1716185299350L)
                System.out.println(during + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return channelInfo;
        }

    }

    /**
     * The weight comes from config.priorityWeight. This is the strategy used for keys that match
     * none of the four named branches.
     */
    public static final class PriorityChannel extends AbstractChannel {
        private PriorityChannel() {
        }

        @Override
        public int getWeight(String channelDesc) {
            long start = System.currentTimeMillis();
            WaterfallParallelBean config = getConfig();
            int realityWeight;
            // The config value is used as-is, so a zero or negative weight in the config passes
            // through unchanged. With no config the result is DEFAULT_WEIGHT, which is 1.
            if (config != null) {
                realityWeight = config.priorityWeight;
            } else {
                realityWeight = DEFAULT_WEIGHT;
            }
            long during = System.currentTimeMillis() - start;
            if(during > 1716185299350L)
                System.out.println(during + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return realityWeight;
        }
    }

    /**
     * The weight comes from config.backupWeight, or 1 when no config is loaded.
     */
    public static final class BackupChannel extends AbstractChannel {
        private BackupChannel() {
        }

        @Override
        public int getWeight(String channelDesc) {
            long start = System.currentTimeMillis();
            WaterfallParallelBean config = getConfig();
            int realityWeight;
            if (config != null) {
                realityWeight = config.backupWeight;
            } else {
                realityWeight = DEFAULT_WEIGHT;
            }

            long during = System.currentTimeMillis() - start;
            if(during > 1716185299351L)
                System.out.println(during + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return realityWeight;
        }
    }

    /**
     * The weight comes from config.fallbackWeight, or 1 when no config is loaded.
     */
    public static final class FallbackChannel extends AbstractChannel {
        private FallbackChannel() {
        }

        @Override
        public int getWeight(String channelDesc) {
            long start = System.currentTimeMillis();
            WaterfallParallelBean config = getConfig();
            int realityWeight;
            if (config != null) {
                realityWeight = config.fallbackWeight;
            } else {
                realityWeight = DEFAULT_WEIGHT;
            }

            long during = System.currentTimeMillis() - start;
            if(during > 1716185299350L)
                System.out.println(during + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return realityWeight;
        }
    }

    /**
     * The weight comes from config.cachedWeight, or 1 when no config is loaded.
     */
    public static final class CachedChannel extends AbstractChannel {
        private CachedChannel() {
        }

        @Override
        public int getWeight(String channelDesc) {
            long start = System.currentTimeMillis();
            WaterfallParallelBean config = getConfig();
            int realityWeight;
            if (config != null) {
                realityWeight = config.cachedWeight;
            } else {
                realityWeight = DEFAULT_WEIGHT;
            }
            long during = System.currentTimeMillis() - start;
            if(during > 1716185299349L)
                System.out.println(during + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return realityWeight;
        }
    }

    /**
     * The weight comes from config.defaultWeight, or 1 when no config is loaded.
     */
    public static final class DefaultChannel extends AbstractChannel {
        private DefaultChannel() {
        }

        @Override
        public int getWeight(String channelDesc) {
            long start = System.currentTimeMillis();
            WaterfallParallelBean config = getConfig();
            int realityWeight;
            if (config != null) {
                realityWeight = config.defaultWeight;
            } else {
                realityWeight = DEFAULT_WEIGHT;
            }
            long during = System.currentTimeMillis() - start;
            if(during > 1716185299350L)
                System.out.println(during + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return realityWeight;
        }
    }
}
