package unnamed;

/**
 * The ad side of the component manager: makes the ad instance of a request.
 */
public class AdProvider {
    /** The ads loadAd made, to answer isAdValid by ad id (weak: a dropped ad goes). */
    private final java.util.Map<AdInstance, Boolean> loadedAds = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    public AdInstance createAdInstance(AdRequestBuilder request) {
        // Every request makes a new AdSlotController; createInstance and createAd are aliases of
        // this.
        return new AdSlotController(request);
    }

    public AdInstance createInstance(AdRequestBuilder request) {
        return createAdInstance(request);
    }

    public AdInstance createAd(AdRequestBuilder request) {
        return createAdInstance(request);
    }

    /** Makes the ad of a request, sets its listener and starts loading it. */
    public AdInstance loadAd(AdRequestBuilder request, AdListener2 listener) {
        AdInstance instance = createAdInstance(request);
        instance.setListener(listener);
        // Registered before load() so isAdValid can already find it. The map holds it weakly, so
        // the caller must keep the returned instance or it may vanish and read as invalid.
        loadedAds.put(instance, Boolean.TRUE);
        instance.load();
        return instance;
    }

    /** Whether the ad with this ad id, made by loadAd, is still ready to show. */
    public boolean isAdValid(String adId) {
        // Iterating a synchronizedMap's key set requires holding the map's lock, or a concurrent
        // put can break the loop.
        synchronized (loadedAds) {
            for (AdInstance instance : loadedAds.keySet()) {
                AdInfo2 info = instance.getBidInfo();
                // A null adId never matches. If two ads share an id, the first one met decides.
                if (info != null && adId != null && adId.equals(info.getId())) {
                    return instance.isReady();
                }
            }
        }
        return false;
    }

    /** Shows a loaded ad over the activity. */
    public void displayAd(android.app.Activity activity, org.json.JSONObject params, AdInstance instance) {
        // A null instance is ignored.
        if (instance != null) {
            instance.show(activity);
        }
    }
}
