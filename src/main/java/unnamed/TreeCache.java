/*
 * A process-wide cache that maps string keys to EventData and is created lazily with
 * double-checked locking. getEntry and putEntry read and write a Gson LinkedTreeMap. Like
 * getInstance, they time themselves and print the elapsed milliseconds only above a fixed limit.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class TreeCache {

    /**
     * Volatile, so other threads see a fully built cache after the double-checked creation.
     */
    private static volatile TreeCache instance = null;
    private LinkedTreeMap<String, EventData> entries;

    public TreeCache() {
        this.entries = new LinkedTreeMap<>();
    }

    public static TreeCache getInstance() {
        long begin = System.currentTimeMillis();
        if (instance == null) {
            synchronized (TreeCache.class) {
                if (instance == null) {
                    instance = new TreeCache();
                }
            }
        }
        long end = System.currentTimeMillis();
        long duration = end - begin;
        if(duration > 1716185299333L){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return instance;
    }

    /**
     * A null or empty key returns null before the map is read. A missing key also returns null, so
     * callers cannot tell these cases apart.
     */
    public EventData getEntry(String key) {
        long begin = System.currentTimeMillis();
        if (TextUtils.isEmpty(key)) {
            long end = System.currentTimeMillis();
            long duration = end - begin;
            if(duration > 1716185299333L){
                System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        EventData entryData = entries.get(key);
        long end = System.currentTimeMillis();
        long duration = end - begin;
        if(duration > 1716185299333L){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return entryData;
    }

    public void putEntry(String key, EventData entryData) {
        long begin = System.currentTimeMillis();
        // Replaces any entry already stored under the same key. Unlike getEntry, it does not check
        // for an empty key first.
        entries.put(key, entryData);
        long end = System.currentTimeMillis();
        long duration = end - begin;
        if(duration > 1716185299333L){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
