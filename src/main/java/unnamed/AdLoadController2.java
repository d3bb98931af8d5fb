package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The loader list of a list-driven chain (AbstractAdController): the candidates in rank order as its requester
 * built them, which of their loaders are loading and which have loaded; it starts the next ones while the chain
 * wants more.
 */
public class AdLoadController2 {
    private final AbstractAdController controller;
    private boolean started;
    private List<AdCandidate> loaders;
    private String placementKey;
    private String logTag;
    private String logPrefix;
    private String tag;
    /**
     * Both lists compare loaders with equals, and a loader stays booked until onLoadComplete or
     * reset removes it.
     */
    private final List<AdLoader> loading = new ArrayList<>();
    private final List<AdLoader> loaded = new ArrayList<>();

    public AdLoadController2(AbstractAdController controller) {
        this.controller = controller;
    }

    public String describeLoader(AdLoader adLoader) {
        return adLoader.getStatusDescription();
    }

    /**
     * Dropping the list makes loadNext do nothing and loadNextAvailable return true until
     * setLoaders is called again.
     */
    public void destroy() {
        reset();
        loaders = null;
    }

    /** Books the loader as loading, or as loaded. */
    public void enqueue(AdLoader adLoader, boolean isLoaded) {
        (isLoaded ? loaded : loading).add(adLoader);
    }

    /** Takes the loader out of the state it had before (onLoadComplete, then enqueue in the new one). */
    public void onLoadComplete(AdLoader adLoader, boolean isLoaded) {
        loading.remove(adLoader);
        if (isLoaded) {
            loaded.remove(adLoader);
        }
    }

    public boolean isHigherPriority(AdLoader newLoader, AdLoader oldLoader) {
        Double newPrice = newLoader.getPrice();
        Double oldPrice = oldLoader.getPrice();
        // A missing price counts as 0, so a priced loader beats an unpriced one. Equal prices are
        // not higher, so the old loader keeps its place. For example, 1.5 against null gives true,
        // and 2.0 against 2.0 gives false.
        return (newPrice == null ? 0 : newPrice) > (oldPrice == null ? 0 : oldPrice);
    }

    public boolean isStarted() {
        return started;
    }

    /** Starts the list's loaders in rank order, as many as the chain loads at once (at least one). */
    public void loadNext() {
        if (loaders == null) {
            return;
        }
        // A maxLoaders of 0 or below still allows one loader. For example, maxLoaders 3 with one
        // loader booked as loading leaves room for up to two more.
        int limit = Math.max(1, controller.maxLoaders);
        for (AdCandidate candidate : loaders) {
            // The cap counts only loaders booked in loading. A loader started here counts once it
            // is booked through enqueue.
            if (loading.size() >= limit) {
                break;
            }
            AdLoader adLoader = candidate.loader;
            // Empty slots, loaders already started and loaders already loaded are skipped, so
            // calling this again never restarts a loader.
            if (adLoader == null || adLoader.started || loaded.contains(adLoader)) {
                continue;
            }
            AppLog.debugSplit(logTag, logPrefix + placementKey + " " + adLoader.getLoaderName());
            controller.loadLoaderAsync(adLoader);
            adLoader.startLoad();
        }
    }

    /** The chain still wants loaders (counter below its limit): start the remaining ones. */
    public void onLoadFinished(AdLoader adLoader, int counter) {
        // This refills up to the cap whichever loader finished; the arguments do not change what
        // starts.
        loadNext();
    }

    /** The loader may show once no candidate ranked above it is still loading or has loaded. */
    public boolean loadNextAvailable(AdLoader adLoader) {
        // With no list set, either before setLoaders or after destroy, nothing blocks the loader.
        if (loaders == null) {
            return true;
        }
        for (AdCandidate candidate : loaders) {
            AdLoader ahead = candidate.loader;
            if (ahead == adLoader) {
                break;
            }
            // A fallback loader that has loaded does not block lower-ranked ones, but a loader
            // still loading always blocks. A loader missing from the list is checked against every
            // candidate.
            if (ahead != null && (loading.contains(ahead) || (loaded.contains(ahead) && !ahead.fallback))) {
                return false;
            }
        }
        return true;
    }

    public void markStarted() {
        started = true;
    }

    public void register(String placementKey) {
        this.placementKey = placementKey;
    }

    /**
     * The list is kept; only the started flag and the booked loaders are cleared.
     */
    public void reset() {
        started = false;
        loading.clear();
        loaded.clear();
    }

    /**
     * A raw List: its elements must be AdCandidate, or the loops above throw ClassCastException.
     */
    public void setLoaders(List list) {
        this.loaders = list;
    }

    public void setup(String logTag, String logPrefix, String tag) {
        this.logTag = logTag;
        this.logPrefix = logPrefix;
        this.tag = tag;
    }
}
