package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

/**
 * The user strategy store behind AdCacheStore: the strategies (EntryPair, one Entry per strategy name) kept in
 * memory, read from MMKV on first use and written back there off the calling thread.
 */
public class AdCacheManager2 {
    private static final String STORE_NAME = "ad_user_strategy";
    private static final String KEY = "user_strategy";
    private static EntryPair cache;
    /**
     * Set once the store has been read, even when it was empty or failed to parse, so a bad value
     * is not read again on each call.
     */
    private static boolean loaded;

    /** The stored user strategy, or null when none was saved. */
    public static synchronized EntryPair getCache() {
        if (!loaded) {
            loaded = true;
            String json = MmkvOpener.openStore(STORE_NAME).decodeString(KEY);
            // Null or empty means nothing was saved; saveCacheAsync writes an empty string for a
            // null strategy.
            if (json != null && !json.isEmpty()) {
                try {
                    cache = JSON.parseObject(json, EntryPair.class);
                } catch (Exception e) {
                    // Data that cannot be parsed leaves the cache null, as if nothing had been
                    // stored.
                    AppLog.warn(null, e.toString());
                }
            }
        }
        return cache;
    }

    public static boolean hasCachedData() {
        EntryPair pair = getCache();
        return pair != null && pair.getPrimaryItems() != null && !pair.getPrimaryItems().isEmpty();
    }

    /** Puts one strategy in the store, in place of the one of the same name, and saves the store. */
    public static void mergeItem(EntryPair.Entry strategy) {
        if (strategy == null) {
            return;
        }
        // Serialized inside the lock and written outside it, so the store write does not hold the
        // class lock.
        String json;
        synchronized (AdCacheManager2.class) {
            EntryPair pair = getCache();
            if (pair == null) {
                pair = new EntryPair();
                cache = pair;
            }
            ArrayList<EntryPair.Entry> items = pair.getPrimaryItems() != null ? pair.getPrimaryItems() : new ArrayList<>();
            // Walks backwards so removals keep the indices valid. Every entry with the same name
            // is removed.
            for (int i = items.size() - 1; i >= 0; i--) {
                String name = items.get(i).getName();
                if (name != null && name.equals(strategy.getName())) {
                    items.remove(i);
                }
            }
            items.add(strategy);
            pair.setPrimaryItems(items);
            json = JSON.toJSONString(pair);
        }
        MmkvOpener.openStore(STORE_NAME).encode(KEY, json);
    }

    /** Takes the server's whole user strategy in place of the stored one, saved off the calling thread. */
    public static void saveCacheAsync(EntryPair userStrategy) {
        synchronized (AdCacheManager2.class) {
            // Memory is updated first, under the lock, so readers see the new strategy before the
            // store write finishes.
            cache = userStrategy;
            loaded = true;
        }
        // Serialized now on the calling thread, so what is written is the strategy as it was at
        // this call.
        String json = userStrategy == null ? "" : JSON.toJSONString(userStrategy);
        TaskExecutor2.execute(() -> MmkvOpener.openStore(STORE_NAME).encode(KEY, json));
    }

    public static void saveItemAsync(EntryPair.Entry strategy) {
        // The whole merge, including its store write, runs off the calling thread.
        TaskExecutor2.execute(() -> mergeItem(strategy));
    }
}
