/*
 * Caches views under string keys through weak references, so an entry does not keep its view from
 * being garbage collected. putView stores a view or replaces a stale entry, and getView returns
 * the referent or null. Once clear runs on a non-empty cache, the map becomes null. After that,
 * getView returns null and putView silently does nothing, so the cache cannot be reused.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ViewCache {
    /**
     * Null only after clear has emptied a non-empty map. Every method checks for this state.
     */
    private Map<String, WeakReference<? extends View>> views;

    public ViewCache() {
        this.views = new HashMap<>();
    }

    public void clear() {
        long startTime;
        startTime = System.currentTimeMillis();
        // Clearing an empty cache does nothing and keeps the map, so only a cache that held
        // entries is disabled by clear.
        if (this.views != null && !this.views.isEmpty()) {
            for (Map.Entry<String, WeakReference<? extends View>> entry : this.views.entrySet()) {
                WeakReference<? extends View> ref = entry.getValue();
                if (ref != null) {
                    // Clearing each reference makes get() return null for any other holder of the
                    // same WeakReference object.
                    ref.clear();
                }
            }

            this.views.clear();
            this.views = null;
        }
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public View getView(String key) {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed;
        if (this.views == null) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299018L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            WeakReference<? extends View> cache = this.views.get(key);
            // Null covers both a missing key and a view that has already been garbage collected.
            View cachedView = cache != null ? cache.get() : null;
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299018L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedView;
        }
    }

    public <T extends View> void putView(String key, T view) {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed;
        if (this.views == null) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299018L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            WeakReference<? extends View> cache = this.views.get(key);
            // A new reference is stored when the key is absent, its view was collected, or a
            // different view is given. Storing the same view again keeps the existing reference.
            if (cache == null || cache.get() == null || cache.get() != view) {
                WeakReference<T> target = new WeakReference<>(view);
                this.views.put(key, target);
            }

            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299018L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
