/*
 * Builds the ad candidate list for one position by matching each configured item's platform and
 * eCPM against slot data in the AdChannel registry, and otherwise leaves the loading pipeline to
 * AdListLoader. createCandidates resolves each item's slot through lookupSlot, asks
 * AdPlacementManager.findRange for metrics fitting the eCPM, and keeps only items that have both
 * and clear the slot's minimum price. bindLoader later copies each kept candidate's slot and
 * metrics onto its AdLoader, and logAdList adds a candidate-count statistic.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TimedWaterfall extends AdListLoader {
    /**
     * The same AdChannel handed to the base constructor, kept here so lookupSlot can read its
     * resultMap; being public and non-final, replacing it changes which slots later
     * createCandidates calls see.
     */
    public AdChannel registry;

    public TimedWaterfall(AdChannel registry, PositionConfigBean positionConfig, Descriptor descriptor, boolean singlePlatformRequest) {
        super(registry, positionConfig, descriptor, singlePlatformRequest);
        this.registry = registry;
    }

    /**
     * Runs the base logging first, then records the candidate count; the list must be non-null
     * because its size is read.
     */
    @Override
    public void logAdList(List<AdCandidate> list) {
        long startTime = System.currentTimeMillis();
        super.logAdList(list);
        AdStatsReporter.getInstance().recordCount(AdStatsReporter.KEY_CANDIDATE_COUNT, list.size());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299301L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ranking is entirely the base class's; its result is returned as is.
     */
    @Override
    public List assignRanks(List list) {
        long startTime = System.currentTimeMillis();
        List<AdCandidate> result = super.assignRanks(list);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299301L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the slot registered for the platform, or the default key's slot when the platform is
     * unregistered, or null if neither exists.
     */
    public AdPlacementManager.AdSlot2 lookupSlot(String adPlatform) {
        long startTime = System.currentTimeMillis();
        // Unknown platforms fall back to the default slot key
        if (!registry.resultMap.containsKey(adPlatform)) {
            adPlatform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // A null here, when the default key is also absent, makes createCandidates skip the item.
        AdPlacementManager.AdSlot2 slot = registry.resultMap.get(adPlatform);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299301L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Output follows the configuration order; a null or empty configuration yields an empty list,
     * never null.
     */
    @Override
    public List<AdCandidate> createCandidates() {
        long startTime = System.currentTimeMillis();
        List<AdCandidate> list = new ArrayList<>();

        ArrayList<PositionConfigBean.PositionConfigItem> items = positionConfig.getAdConfig();
        if (items != null && items.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : items) {
                double ecpm = item.getEcpmPrice();
                String platform = item.getAdPlatform();
                AdPlacementManager.AdSlot2 slot = lookupSlot(platform);

                // findRange is only called with a slot, so a null stats means either no slot or no
                // range matching this eCPM; the two cases log different details and the item is
                // dropped.
                EntryPair.Metrics stats = slot != null ?
                        AdPlacementManager.findRange(ecpm, slot) :
                        null;

                if (stats == null) {
                    if (slot == null) {
                        if (AppLog.isEnabled()) {
                            AppLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        if (AppLog.isEnabled()) {
                            AppLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                } else if (slot.minPrice > 0 && ecpm < slot.minPrice) {
                    // Reached only when stats is non-null, which implies a slot was found, so
                    // minPrice can be read. A minimum of 0 or less disables the floor; with
                    // minPrice 5.0 an item at eCPM 3.0 is dropped and one at 5.0 is kept. Unlike
                    // the other warnings, this one is not wrapped in an AppLog.isEnabled check.
                    AppLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.price + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.minPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // The candidate carries slot, config item and metrics together; bindLoader
                    // later reads placement and metrics back to configure the AdLoader.
                    AdCandidate candidate = new AdCandidate();
                    candidate.placement = slot;
                    candidate.configItem = item;
                    candidate.metrics = stats;
                    list.add(candidate);

                    if (AppLog.isEnabled()) {
                        AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.price + StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.getRows() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299301L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Only forwards to the base class; no extra state is kept here.
     */
    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        super.setPositionConfig(positionConfig);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299301L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Binds in the base class first, then passes the slot and metrics chosen in createCandidates
     * to the loader; a candidate whose placement or metrics were never set hands nulls to
     * setSlotResult.
     */
    @Override
    public void bindLoader(AdCandidate candidate, AdLoader loaderAd) {
        long startTime = System.currentTimeMillis();
        super.bindLoader(candidate, loaderAd);
        loaderAd.setSlotResult(candidate.placement, candidate.metrics);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299301L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogTagAndPrefix(String tag, String prefix) {
        long startTime = System.currentTimeMillis();
        super.setLogTagAndPrefix(tag, prefix);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299301L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates unchanged; the callback parameter carries the MainThread annotation.
     */
    @Override
    public void loadAds(@MainThread ResultCallback4 callback) {
        long startTime = System.currentTimeMillis();
        super.loadAds(callback);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299301L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Filtering is left to the base class; its list is returned unchanged.
     */
    @Override
    public List filterLoadedAds(List list) {
        long startTime = System.currentTimeMillis();
        List<AdCandidate> newList = super.filterLoadedAds(list);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299301L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newList;
    }

    /**
     * Returns the base class's sorted list as is, with the comparator passed through untouched.
     */
    @Override
    public List sortAds(List list, Comparator comparator) {
        long startTime = System.currentTimeMillis();
        List<AdCandidate> sortedList = super.sortAds(list, comparator);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299301L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sortedList;
    }
}
