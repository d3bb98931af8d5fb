package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the loaders one request of a position built, and shares them with the position's bid queue:
 * they are marked shared and the queue may pick them too.
 */
public class AdLoaderSharer {
    private final String positionCode;
    private final List<AdLoader> loaders = new ArrayList<>();

    public AdLoaderSharer(String positionCode) {
        this.positionCode = positionCode;
    }

    /**
     * Nulls are dropped. A loader added twice stays in the list twice and is marked and counted
     * twice on propagation, though queued once.
     */
    public void shareToLoader(AdLoader loader) {
        if (loader != null) {
            loaders.add(loader);
        }
    }

    public void propagateToChain(AdLoadController3 chain, String positionCode) {
        // Acts only for the position this sharer was made for. Objects.equals means two null codes
        // also match. The list is never cleared, so propagating again counts every loader again.
        if (chain == null || !java.util.Objects.equals(this.positionCode, positionCode)) {
            return;
        }
        for (AdLoader loader : loaders) {
            loader.markShared();
            loader.addShareCount();
            chain.queueLoader(loader);
        }
    }
}
