/*
 * Keeps a cache of loaded ad loaders keyed by placement display name and starts new loads only
 * when no fresh loader exists. loadAd is the single entry point: it checks the cache, the set of
 * in-flight requests and a cap of five, and either starts a load, skips, or queues the placement.
 * The load callbacks store the loader with its load time, free the in-flight slot, drain the queue
 * and may trigger a periodic refresh of expired entries. Callers read through getLoader or
 * takeLoader, which treat entries older than the expiry as absent.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Singleton; obtain it through getInstance, since the constructor is private.
 */
public class AdPreloadManager4 {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AdPreloadManager4 instance;

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Loaded loaders by display name; an entry counts as usable only while its matching loadTimes
     * entry is younger than expiryMillis.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Wall-clock time in milliseconds at which each loader was stored; a name with no entry here
     * is treated as expired.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();

    /**
     * Placements whose load has been started and has not yet reported loaded or failed; guarded by
     * lock in the add, remove and lookup helpers.
     */
    private volatile Set<Placement> activeRequests = new HashSet<>();
    /**
     * Cap on in-flight loads; loadAd queues instead of starting once this many are active.
     */
    private static final int maxActiveRequests = 5;
    private ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Starts at 0, so the first refreshLoaders call passes its time check as soon as nothing is
     * active or queued.
     */
    private volatile long lastRefreshTime;
    /**
     * Placements deferred because the cap was reached; drained in FIFO order by loadNextPending.
     */
    private Queue<Placement> pendingRequests = new LinkedBlockingQueue<>();

    /**
     * Static, so setExpiryMinutes changes it for every caller; 45 minutes is 2,700,000 ms.
     */
    private static long expiryMillis = TimeUnit.MINUTES.toMillis(45);

    private AdPreloadManager4() {
    }

    /**
     * Matches by display name, not by Placement identity, so a new Placement with the same name as
     * an in-flight one counts as active.
     */
    private boolean isRequestActive(Placement placement) {
        long startTime = System.currentTimeMillis();
        lock.readLock().lock();

        try {
            for (Placement active : activeRequests) {
                if (active.getDisplayName().equals(placement.getDisplayName())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716185299017L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Does not check for duplicates, so one name can be queued more than once; extra copies are
     * skipped later by loadAd's cache and in-flight checks.
     */
    private void enqueue(Placement placement) {
        long startTime = System.currentTimeMillis();
        pendingRequests.add(placement);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716185299017L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing without a top activity, leaving the queue intact for a later call.
     */
    private void loadNextPending() {
        long startTime = System.currentTimeMillis();
        Activity act = SdkFacade.getTopActivity();
        if (act != null) {
            // Each poll passes through loadAd, which may skip the placement (fresh or already
            // active) without taking a slot; such entries are dropped, not requeued, and the loop
            // keeps polling until five are active or the queue is empty.
            while (activeRequests.size() < maxActiveRequests && !pendingRequests.isEmpty()) {
                Placement nextPlacement = pendingRequests.poll();
                if (nextPlacement != null && !TextUtils.isEmpty(nextPlacement.getDisplayName())) {
                    requestLoad(act, nextPlacement);
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716185299017L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With the default expiry, a loader stored at time T is fresh until T + 2,699,999 and expired
     * from T + 2,700,000 on, because the test is >=; with zero or negative minutes every entry is
     * expired.
     */
    private boolean isExpired(String displayName) {
        boolean expired;
        long startTime = System.currentTimeMillis();
        Long loadTime = loadTimes.get(displayName);
        expired = loadTime == null || System.currentTimeMillis() - loadTime >= expiryMillis;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716185299017L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    private void addActiveRequest(Placement placement) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            activeRequests.add(placement);
        } finally {
            lock.writeLock().unlock();
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716185299017L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Collects matches first and removes them afterwards, because removing from a HashSet while
     * iterating it would throw ConcurrentModificationException; every entry with the name is
     * cleared, not just one.
     */
    private void removeActiveRequests(String displayName) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            List<Placement> listToRemove = new ArrayList<>();
            for (Placement placement : activeRequests) {
                if (placement.getDisplayName().equals(displayName)) {
                    listToRemove.add(placement);
                }
            }
            activeRequests.removeAll(listToRemove);
        } finally {
            lock.writeLock().unlock();
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716185299017L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reloads cached placements whose loaders have expired, but only when the expiry interval has
     * passed since the last refresh and no load is active or queued.
     */
    private void refreshLoaders() {
        long startTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastRefreshTime) >= expiryMillis && activeRequests.size() == 0 && pendingRequests.size() == 0) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stamped before the loop so the refreshes that this loop's loads trigger from their
            // callbacks fail the time check and do not re-enter.
            lastRefreshTime = currentTime;
            for (String displayName : loaders.keySet()) {
                // The reload reuses the Placement held by the old loader; loadAd then sees the
                // expired entry and starts a fresh load, queueing once five are active.
                if (loaders.get(displayName) == null || isExpired(displayName)) {
                    Activity act = SdkFacade.getTopActivity();
                    if (act != null) {
                        AdLoader loader = loaders.get(displayName);
                        if (loader != null) {
                            Placement placement = loader.getPlacement();
                            requestLoad(act, placement);
                        }
                    }
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716185299017L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked locking: the unsynchronized null check avoids the monitor on later calls, and
     * the second check inside stops two threads from both constructing.
     */
    public static AdPreloadManager4 getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdPreloadManager4.class) {
                try {
                    if (instance == null) {
                        instance = new AdPreloadManager4();
                    }
                } catch (Throwable e) {
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1716185299017L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        AdPreloadManager4 result = instance;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716185299017L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Example: 30 gives 1,800,000 ms; applies at once to every existing entry, since expiry is
     * computed on each check rather than stored.
     */
    public void setExpiryMinutes(int minutes) {
        long startTime = System.currentTimeMillis();
        expiryMillis = TimeUnit.MINUTES.toMillis(minutes);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716185299017L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null both when nothing is cached and when the cached loader is expired; the expired
     * entry itself is left in the map.
     */
    public AdLoader getLoader(String displayName) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = loaders.get(displayName);
        if (loader != null && !isExpired(displayName)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716185299017L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716185299017L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Removes only if the mapped loader is the same instance as checkLoader, so a newer loader
     * stored under the name by a later load is kept; loadTimes is not touched.
     */
    public void removeLoader(String displayName, AdLoader checkLoader) {
        long startTime = System.currentTimeMillis();
        if (loaders.get(displayName) == checkLoader) {
            loaders.remove(displayName);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716185299017L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the loader to the caller and removes it from the cache, so the next loadAd for that
     * name finds nothing and loads again; an expired loader is neither returned nor removed.
     */
    public AdLoader takeLoader(String displayName) {
        long startTime = System.currentTimeMillis();
        if (displayName == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716185299017L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (getLoader(displayName) != null) {
            AdLoader loader = loaders.remove(displayName);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716185299017L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716185299017L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Always passes reload as false.
     */
    public void requestLoad(Activity activity, Placement placement) {
        long startTime = System.currentTimeMillis();
        loadAd(activity, placement, false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716185299017L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty list does nothing; e.g. seven new names start five loads and queue the last
     * two, while a name repeated in the list is skipped because it is already active.
     */
    public void preloadPlacements(Activity activity, List<String> placements) {
        long startTime = System.currentTimeMillis();
        if (placements == null || placements.isEmpty()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716185299017L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            for (String displayName : placements) {
                requestLoad(activity, new Placement(displayName));
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716185299017L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Checks run in order: usable activity, fresh cached loader, same name already in flight, then
     * the cap; only a placement passing all four starts a load.
     */
    public void loadAd(final Activity activity, final Placement placement, boolean reload) {
        long startTime = System.currentTimeMillis();
        if (activity == null || activity.getApplicationContext() == null) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost;
            cost = System.currentTimeMillis() - startTime;
            if (cost > 1716185299017L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final String displayName = placement.getDisplayName();
        if (loaders.get(displayName) != null && !isExpired(displayName)) {
            AppLog.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName);
            long cost;
            cost = System.currentTimeMillis() - startTime;
            if (cost > 1716185299017L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isRequestActive(placement)) {
            AppLog.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName);
            long cost;
            cost = System.currentTimeMillis() - startTime;
            if (cost > 1716185299017L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Reads the set size without the lock; the queued placement is started later by
        // loadNextPending when a callback frees a slot.
        if (activeRequests.size() >= maxActiveRequests) {
            enqueue(placement);
            AppLog.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName);
            long cost;
            cost = System.currentTimeMillis() - startTime;
            if (cost > 1716185299017L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName);

        // The reload flag reaches the load only through the request state's failed setter.
        final AdRequestState state = new AdRequestState();
        state.setLoaded(true);
        state.setFailed(reload);
        final AdLoadController controller = new AdLoadController(activity, placement, state);
        controller.initLoader(new AdListener2() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                // When the controller has no current loader, none of the bookkeeping below runs,
                // so the placement stays in activeRequests.
                AdLoader loader = controller.getCurrentLoader();
                if (loader != null) {
                    // Loader and time are stored before the in-flight entry is removed, so a
                    // loadAd arriving in between sees a fresh cache entry rather than starting a
                    // duplicate load.
                    getLoaders(AdPreloadManager4.this).put(displayName, loader.getLoadedLoader());
                    getLoadTimes(AdPreloadManager4.this).put(displayName, System.currentTimeMillis());
                    AppLog.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName);
                    removeRequestsFor(AdPreloadManager4.this, displayName);
                    // Runs after the removal so the freed slot can be used for a queued placement.
                    runLoadNext(AdPreloadManager4.this);
                    doRefresh(AdPreloadManager4.this);
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716185299016L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String msg) {
                long startTime = System.currentTimeMillis();
                // Nothing is cached on failure, so a later loadAd for this name starts a new
                // attempt.
                removeRequestsFor(AdPreloadManager4.this, displayName);
                runLoadNext(AdPreloadManager4.this);
                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName);
                doRefresh(AdPreloadManager4.this);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716185299016L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Registered before startLoading so that a callback arriving during startLoading finds the
        // entry to remove; added after it, the entry would stay and block the name.
        addActiveRequest(placement);
        controller.startLoading();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716185299017L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry points taking the manager, used by the anonymous listener to reach private
     * members.
     */
    public static void doRefresh(AdPreloadManager4 manager) {
        long currentTime = System.currentTimeMillis();
        manager.refreshLoaders();
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1716185299017L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runLoadNext(AdPreloadManager4 manager) {
        long currentTime = System.currentTimeMillis();
        manager.loadNextPending();
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1716185299017L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live internal map, not a copy; writes through it bypass loadTimes and the expiry
     * checks.
     */
    public static ConcurrentMap getLoaders(AdPreloadManager4 manager) {
        long currentTime = System.currentTimeMillis();
        ConcurrentMap<String, AdLoader> result = manager.loaders;
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1716185299017L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static ConcurrentMap getLoadTimes(AdPreloadManager4 manager) {
        long currentTime = System.currentTimeMillis();
        ConcurrentMap<String, Long> result = manager.loadTimes;
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1716185299017L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void removeRequestsFor(AdPreloadManager4 manager, String displayName) {
        long currentTime = System.currentTimeMillis();
        manager.removeActiveRequests(displayName);
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1716185299017L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
