/*
 * Coordinates ad loads per ad unit so that one started controller and any later controllers that
 * were not started share one load. Each request goes to one worker thread that runs loadAd. A
 * started controller is recorded in adSlots, keyed by ad unit and then by its own key, with a
 * queue of controllers that were not started. A controller that was not started, with no slot to
 * join, is recorded in pendingKeys. Listeners clear these records when the ad loads or fails. The
 * callback gets true when an existing record covered the request, false when a new one was made.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdCache{

    /**
     * Ad unit ID to a map from the started controller's key to the keys queued behind it; an empty
     * inner map means no started load is recorded.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>>> adSlots = new ConcurrentHashMap<>();

    /**
     * Ad unit IDs with an outstanding load from a controller that was not started; a started
     * request for such a unit answers true at once.
     */
    private final CopyOnWriteArrayList<String> pendingKeys = new CopyOnWriteArrayList<>();

    /**
     * A single thread, so loadAd calls never overlap and run in the order requestLoad was called.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    
    /**
     * Equality and hash delegate to the controller, so keys for equal controllers are the same map
     * key; the controller must be set before the key is compared or hashed.
     */
    public static class AdKey {
        
        private AdController2 ad;

        private AdKey() {}

        @Override
        public boolean equals(Object o)
        {
            if (this == o)
            {
                return true;
            }
            
            if (!(o instanceof AdKey))
            {
                return false;
            }

            final AdKey adKey = (AdKey) o;

            return ad.equals(adKey.ad);
        }

        @Override
        public int hashCode()
        {
            return ad.hashCode();
        }
    }

    /**
     * Returns the queue of the first inner entry with a non-null list, or null when the unit ID is
     * null or the unit has no entries; loadAd only adds a key to an empty inner map, so this is
     * the queue behind the started load.
     */
    private List<AdKey> findLoadedAds(AdController2 adController) {
        String adUnitId = adController.getAdUnitId();
        if (adUnitId == null)
        {
            return null;
        }

        if(adSlots.containsKey(adUnitId)){
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> adMap = adSlots.get(adUnitId);
            if (adMap != null && !adMap.isEmpty()) {
                for (AdKey adKey : adMap.keySet()) {
                    CopyOnWriteArrayList<AdKey> loadedAds = adMap.get(adKey);
                    if (loadedAds != null) {
                        return loadedAds;
                    }
                }
            }
        }

        return null;
    }
    public static class AdListener extends AdListener2{

        public final AdController2 ad;
        
        public AdListener(final AdController2 ad)
        {
            this.ad = ad;
        }
    }

    public static AdCache getInstance()
    {
        return AdCacheHolder.getInstance();
    }

    /**
     * Returns at once; loadAd and the callback then run on the executor thread.
     */
    public void requestLoad(final AdController2 ad,final Callback2<Boolean> callback){
        executor.execute(()->{
            loadAd(ad, callback);
        });
    }

    /**
     * Example: started controller A for unit u records u -> {A: []} and answers false; controller
     * B for u, not started, is then appended, giving {A: [B]} and true; when A loads or fails,
     * B.stop() is called and u is removed.
     */
    private void loadAd(final AdController2 ad,final Callback2<Boolean> callback) {

        final AdKey adKey = new AdKey();
        adKey.ad = ad;

        String adUnitId = ad.getAdUnitId();
        // TextUtils.isEmpty is true for null too, so a missing unit ID answers false with nothing
        // recorded.
        if(TextUtils.isEmpty(adUnitId)){
            callback.onResult(false);
            return;
        }

        if (ad.isStarted()) {

            if (pendingKeys.contains(adUnitId)) {
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
                String message = ad.getAdUnitId() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});

                callback.onResult(true);
                return;
            }

            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> adMap;
            
            if (adSlots.containsKey(adUnitId))
            {
                adMap = adSlots.get(adUnitId);
                
                if (adMap == null)
                {
                    adMap = new ConcurrentHashMap<>();
                }
            }
            else
            {
                adMap = new ConcurrentHashMap<>();
                adSlots.put(adUnitId,adMap);
            }

            // Another load for this ad unit is already running
            if(!adMap.isEmpty()){
                callback.onResult(true);
                return;
            }

            // The entry is put before the listener is attached, so findLoadedAds inside the
            // listener can find this slot.
            adMap.put(adKey,new CopyOnWriteArrayList<AdKey>());
            
            adKey.ad.addListener(new AdListener(ad) {
                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                    String message = ad.getAdUnitId() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});

                    List<AdKey> loadedAds = findLoadedAds(ad);
                    if (loadedAds == null) {
                        return;
                    }

                    for (AdKey adKey : loadedAds) {
                        adKey.ad.stop();
                    }

                    // Removing the whole unit entry lets the next started request for this unit
                    // create a fresh slot.
                    adSlots
                        .remove(ad.getAdUnitId());
                }

                @Override
                public void onAdFailed(String error) {
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                    String message = ad.getAdUnitId() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});

                    List<AdKey> loadedAds = findLoadedAds(ad);
                    if (loadedAds == null) {
                        return;
                    }

                    for (AdKey adKey : loadedAds) {
                        adKey.ad.stop();
                    }

                    adSlots
                        .remove(ad.getAdUnitId());
                }
            });

            callback.onResult(false);

        }else{

            // A controller that was not started joins the queue of an existing started load if
            // there is one; otherwise it is marked pending below.
            if (adSlots.containsKey(adUnitId)) {
                ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> adMap = adSlots.get(adUnitId);

                if (adMap != null && !adMap.isEmpty()) {

                    // Queue behind the first running load
                    for (AdKey loadedAdKey : adMap.keySet()) {

                        CopyOnWriteArrayList<AdKey> waitQueue = adMap.get(loadedAdKey);

                        if (waitQueue == null) {
                            waitQueue = new CopyOnWriteArrayList<>();
                            adMap.put(loadedAdKey, waitQueue);
                        }

                        waitQueue.add(adKey);

                        callback.onResult(true);
                        return;
                    }
                }

            }
            
            // Either outcome clears the pending mark, so later started requests for this unit
            // record a slot again.
            adKey.ad.addListener(new AdListener(ad) {
                @Override
                public void onAdLoaded() {
                    pendingKeys.remove(adUnitId);
                }

                @Override
                public void onAdFailed(String error) {
                    pendingKeys.remove(adUnitId);
                }
            });

            pendingKeys.add(adUnitId);
            
            callback.onResult(false);
        }

    }
    
    /**
     * Holder idiom: the JVM creates INSTANCE once, when this class is first initialized, with no
     * explicit locking.
     */
    public static class AdCacheHolder
    {
        private static final AdCache INSTANCE = new AdCache();
        
        private AdCacheHolder() {}
        
        public static AdCache getInstance()
        {
            return INSTANCE;
        }
    }
}
