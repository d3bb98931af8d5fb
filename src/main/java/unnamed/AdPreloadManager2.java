/*
 * Coordinates ad loads by place id so that only one controller loads for a place while other
 * controllers queue behind it and share its outcome. The single shared instance comes from Holder
 * and keeps a map from place id to a list of Waiter entries. The first request for a place marks
 * its entry as loading and attaches a callback to its controller. Later requests for the same
 * place join the list. When the load succeeds, the loaded AdLoader is handed to every queued
 * controller. When it fails, each queued controller's listener gets onAdFailed, and the place's
 * entry is then dropped.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdPreloadManager2 {
    /**
     * Lazy holder: INSTANCE is built when Holder is first loaded, which the JVM does once and
     * thread-safely, so every call to get returns the same manager.
     */
    public static class Holder {
        private static final AdPreloadManager2 INSTANCE = new AdPreloadManager2();

        public static AdPreloadManager2 get() {
            long startTime = System.currentTimeMillis();
            AdPreloadManager2 adPreloadManager2 = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299377L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adPreloadManager2;
        }

        private Holder() {
        }
    }

    /**
     * One queued controller for a place, with a flag marking the entry whose controller is doing
     * the actual load; only the entry created first for a place gets that flag.
     */
    public static class Waiter {
        private boolean loading;
        private AdLoadController request;

        /**
         * Static accessors let the manager and its anonymous callback read and write the private
         * fields; both setters return the value they were given.
         */
        public static AdLoadController getRequest(Waiter waiter) {
            long startTime = System.currentTimeMillis();
            AdLoadController controller = waiter.request;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299377L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return controller;
        }

        public static boolean isLoading(Waiter waiter) {
            long startTime = System.currentTimeMillis();
            boolean loading = waiter.loading;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299377L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loading;
        }

        public static boolean setLoading(Waiter waiter, boolean loading) {
            long startTime = System.currentTimeMillis();
            waiter.loading = loading;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299377L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loading;
        }

        public static AdLoadController setRequest(Waiter waiter, AdLoadController controller) {
            long startTime = System.currentTimeMillis();
            waiter.request = controller;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299377L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return controller;
        }

        /**
         * Identity comes only from the wrapped controller, so a fresh Waiter wrapping controller C
         * matches any list entry holding a C-equal controller; remove, contains and indexOf in
         * this manager depend on that.
         */
        @Override
        public boolean equals(Object obj) {
            long startTime = System.currentTimeMillis();
            if (this == obj) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299377L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else if (!(obj instanceof Waiter)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299377L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                boolean equals = this.request.equals(((Waiter) obj).request);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299377L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return equals;
            }
        }

        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            int hashCode = this.request.hashCode();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299377L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashCode;
        }

        private Waiter() {
        }
    }

    /**
     * Place id to its queue, where the first element is the loading entry and the rest are
     * waiters; the map is concurrent and each list is copy-on-write, so callbacks may run off the
     * requesting thread.
     */
    private final Map<String, CopyOnWriteArrayList<Waiter>> waiters = new ConcurrentHashMap();

    /**
     * Static bridge so the callback can reach the map and remove a finished place.
     */
    public static Map getWaiters(AdPreloadManager2 adPreloadManager2) {
        long startTime = System.currentTimeMillis();
        Map<String, CopyOnWriteArrayList<Waiter>> map = adPreloadManager2.waiters;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Returns the waiters still queued behind the given controller for its place, or null when the
     * place id is null, unknown or its queue is empty.
     */
    private List<Waiter> takeWaiters(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        String placeId = controller.getPlaceId();
        if (placeId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299378L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            return null;
        } else if (!this.waiters.containsKey(placeId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299378L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            return null;
        } else {
            CopyOnWriteArrayList<Waiter> copyOnWriteArrayList = this.waiters.get(placeId);
            if (copyOnWriteArrayList != null) {
                if (!copyOnWriteArrayList.isEmpty()) {
                    // Drop the loading controller itself; the rest are the waiters to notify
                    Waiter waiter = new Waiter();
                    Waiter.setRequest(waiter, controller);
                    copyOnWriteArrayList.remove(waiter);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185299378L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The live list stored in the map is returned, not a copy, so callers see
                    // later additions until the place entry is removed.
                    return copyOnWriteArrayList;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299378L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Static bridge to takeWaiters for the anonymous callback.
     */
    public static List pollWaiters(AdPreloadManager2 adPreloadManager2, AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        List<Waiter> takeWaiters = adPreloadManager2.takeWaiters(controller);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return takeWaiters;
    }

    public static AdPreloadManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        AdPreloadManager2 adPreloadManager2 = Holder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPreloadManager2;
    }

    /**
     * Fails every controller waiting behind the given one, then forgets the place; a null
     * controller or place id does nothing.
     */
    public void failWaiters(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        String placeId = controller != null ? controller.getPlaceId() : null;
        if (placeId != null) {
            List<Waiter> takeWaiters = takeWaiters(controller);
            if (takeWaiters != null) {
                for (Waiter waiter : takeWaiters) {
                    Waiter.getRequest(waiter).getListener().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // The entry is removed even when takeWaiters found nobody, so the next request for
            // this place starts a fresh load.
            this.waiters.remove(placeId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells whether the controller may start a load: true for a null controller or place id, or
     * when it has no usable loader; false while its undisposed loader is loading or already
     * loaded.
     */
    public boolean canRequest(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        String placeId = controller != null ? controller.getPlaceId() : null;
        if (placeId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299378L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdLoader currentLoader = controller.getCurrentLoader();
        if (currentLoader != null && !currentLoader.isDisposed()) {
            if (currentLoader.isLoading()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (currentLoader.isLoaded()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Registers a controller for a place and returns true only when it was queued behind another
     * controller's load; false means an empty place id, that this controller now leads the load,
     * or that it is already in the queue.
     */
    public boolean request(String placeId, AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(placeId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299378L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            return false;
        }
        CopyOnWriteArrayList<Waiter> placeWaiters;
        if (this.waiters.containsKey(placeId)) {
            placeWaiters = this.waiters.get(placeId);
            if (placeWaiters == null) {
                placeWaiters = new CopyOnWriteArrayList();
            }
        } else {
            CopyOnWriteArrayList newWaiters = new CopyOnWriteArrayList();
            this.waiters.put(placeId, newWaiters);
            placeWaiters = newWaiters;
        }
        Waiter waiter = new Waiter();
        Waiter.setRequest(waiter, controller);
        if (placeWaiters.isEmpty()) {
            // First request for this place loads; later ones wait and share its result
            Waiter.setLoading(waiter, true);
            // The callback keeps the leading controller as request; both outcomes poll the waiters
            // behind it, deliver the result to each, and remove the place from the map.
            controller.addAdSource(new RequestCallback(controller) {
                @Override
                public void onAdFailed(String message) {
                    long startTime = System.currentTimeMillis();
                    List pollWaiters = AdPreloadManager2.pollWaiters(AdPreloadManager2.this, this.request);
                    if (pollWaiters == null) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716185299376L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    }
                    // Each waiter's own listener receives the leader's failure message unchanged.
                    for (Waiter waiter : (List<Waiter>) pollWaiters) {
                        Waiter.getRequest(waiter).getListener().onAdFailed(message);
                    }
                    // Clearing the place lets the next request for it lead a new load.
                    AdPreloadManager2.getWaiters(AdPreloadManager2.this).remove(this.request.getPlaceId());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185299376L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    List pollWaiters = AdPreloadManager2.pollWaiters(AdPreloadManager2.this, this.request);
                    if (pollWaiters == null) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716185299376L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    }
                    // Example: queue [A, B, C]; after polling, [B, C] remain, so the loader is
                    // marked shared, addShareCount runs twice and both B and C receive A's loader.
                    AdLoader currentLoader = this.request.getCurrentLoader();
                    if (currentLoader != null) {
                        currentLoader.markShared();
                        for (Waiter waiter : (List<Waiter>) pollWaiters) {
                            currentLoader.addShareCount();
                            Waiter.getRequest(waiter).setLoader(currentLoader);
                        }
                        AdPreloadManager2.getWaiters(AdPreloadManager2.this).remove(this.request.getPlaceId());
                    } else {
                        // With no loader to hand out, the success is turned into the failure path;
                        // polling again is harmless because A was already removed.
                        onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716185299376L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Pending state is cleared after the callback is attached, and the leader joins the
            // queue as its loading first element.
            controller.clearPending();
            placeWaiters.add(waiter);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299378L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (!placeWaiters.contains(waiter)) {
            placeWaiters.add(waiter);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299378L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (Waiter.getRequest(placeWaiters.get(placeWaiters.indexOf(waiter))) == controller) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299378L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (Waiter.isLoading(placeWaiters.get(placeWaiters.indexOf(waiter)))) {
            AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299378L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            return false;
        } else {
            // An equal controller sits in the queue as a plain waiter, so this one is appended as
            // a further waiter.
            placeWaiters.add(waiter);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299378L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Listener base that remembers the controller it was attached to, so the callback can look up
     * that controller's place and loader.
     */
    public static class RequestCallback extends AdListener2 {
        public final AdLoadController request;

        public RequestCallback(AdLoadController controller) {
            this.request = controller;
        }
    }
}
