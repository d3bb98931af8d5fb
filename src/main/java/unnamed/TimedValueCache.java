/*
 * Keeps a long value from a PreferenceStore in memory and rereads it only when that value is more
 * than 30 seconds behind the current clock time, which treats the value as a millisecond
 * timestamp. setCachedValue writes the store and the memory copy together.
 */
package unnamed;

/**
 * 缓存配置中保存的时间值，与当前时间相差超过30秒时重新读取
 */
public class TimedValueCache {

    private static final int CACHE_TTL_MS = 30000;

    /**
     * Starts at 0, so the first read always goes to the store because the current time is far more
     * than 30000 ms past 0.
     */
    private long cachedValue = 0;

    /**
     * Built when the object is constructed, so SdkFacade.getApplication() must already return the
     * application at that point.
     */
    private final PreferenceStore store = new PreferenceStore(SdkFacade.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    public long getCachedValue() {
        long startTime = System.currentTimeMillis();
        // Example: a cached value 10000 ms behind now is returned as is, while one 40000 ms behind
        // triggers a reread on this call and on each later call until a newer value is stored.
        if (System.currentTimeMillis() - cachedValue > CACHE_TTL_MS) {
            cachedValue = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long value = cachedValue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299574L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public long getCacheTtlMs() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299574L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return CACHE_TTL_MS;
    }

    public void setCachedValue(long value) {
        long startTime = System.currentTimeMillis();
        // Writes the store first and then the memory copy.
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        this.cachedValue = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299574L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
