/*
 * Holds millisecond timestamps in memory, keyed by type string, behind a lazily created singleton.
 * putTime stores the current time for a type, and getTime returns it, or 0 for a null or
 * never-recorded type. Nothing is saved, so the values are gone when the process ends.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RequestTimeCache {
    /**
     * A ConcurrentHashMap lets threads read and write without extra locking, but it does not
     * accept null keys.
     */
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();
    private static volatile RequestTimeCache instance;
    
    /**
     * The volatile field makes the double-checked creation publish a fully built instance to other
     * threads.
     */
    public static RequestTimeCache getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (RequestTimeCache.class) {
                if (instance == null) {
                    instance = new RequestTimeCache();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ( ( endTime - startTime ) > 1716185299032L ) {
            System.out.println( ( endTime - startTime ) + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return instance;
    }
    
    public void putTime( String type) {
        long startTime = System.currentTimeMillis();
        // Null types are skipped, since ConcurrentHashMap would throw on a null key.
        if (type != null) {
            timestamps.put(type, System.currentTimeMillis());
        }
        long endTime = System.currentTimeMillis();
        if ( ( endTime - startTime ) > 1716185299032L ) {
            System.out.println( ( endTime - startTime ) + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }
    
    public long getTime( String type) {
        long startTime = System.currentTimeMillis();
        if (type == null) {
            long endTime = System.currentTimeMillis();
            if ( ( endTime - startTime ) > 1716185299032L ) {
                System.out.println( ( endTime - startTime ) + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return 0;
        }
        Long timestamp = timestamps.get(type);
        long endTime = System.currentTimeMillis();
        if ( ( endTime - startTime ) > 1716185299032L ) {
            System.out.println( ( endTime - startTime ) + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        // Unboxes a stored value, or returns 0 when the type was never put, so 0 cannot be told
        // apart from a missing entry.
        return timestamp != null ? timestamp : 0;
    }
}
