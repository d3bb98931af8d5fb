/*
 * Creates one registry on first use and hands out one AlarmScheduler per non-empty name, creating
 * it on the first request and reusing it after that. Each store is keyed by the package name, a
 * separator and the name. The store map is guarded by synchronizing on the map itself.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Keeps one store per name, created under the application's package name.
 */
public class PackageCacheRegistry {
    /**
     * Placed between the package name and bizName in each store's key.
     */
    private static final String separator = StringDecoder.decode(new byte[]{},new byte[]{});
    private Context appContext;
    private HashMap<String, AlarmScheduler> cache = new HashMap<>();
    private static PackageCacheRegistry instance;
    public static PackageCacheRegistry getInstance(Context ctx) {
        long startTime;
        startTime = System.currentTimeMillis();
        // Only the first caller's context is used; contexts passed later are ignored because the
        // existing instance is returned.
        if (instance == null) {
            instance = new PackageCacheRegistry(ctx);
        }
        PackageCacheRegistry packageCacheRegistry = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return packageCacheRegistry;
    }

    private PackageCacheRegistry(Context ctx) {
        // Prefers the application context and falls back to ctx itself when getApplicationContext
        // returns null.
        appContext = ctx.getApplicationContext();
        if (appContext == null) {
            appContext = ctx;
        }
    }

    public AlarmScheduler getStore(String bizName) {
        long startTime;
        startTime = System.currentTimeMillis();
        // A null or empty name returns null, and nothing is created or cached for it.
        if (TextUtils.isEmpty(bizName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299467L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        // Locking on the map means two callers asking for the same new name get one shared
        // AlarmScheduler, not two.
        synchronized (cache) {
            AlarmScheduler kvStore = cache.get(bizName);
            if (kvStore == null) {
                // For package "com.example.app" and name "ads", the key is "com.example.app", then
                // separator, then "ads".
                kvStore = new AlarmScheduler(appContext, appContext.getPackageName() + separator + bizName);
                cache.put(bizName, kvStore);
            }
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 > 1716185299467L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return kvStore;
        }
    }

}
