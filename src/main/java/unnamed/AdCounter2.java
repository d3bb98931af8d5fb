/*
 * Keeps a counter persisted in an MMKV store. The constructor loads the stored count, or 0 when
 * nothing is stored. Each refresh, under a write lock, increments the count, passes the new value
 * as a string to the listener and writes it back. A refresh is skipped without counting when a
 * registered UserService reports its last update more than a day ago; with no UserService the
 * count advances. prepare does nothing, and getType reports a fixed type.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCounter2 implements AdCounter3 {

    /**
     * Only the write lock is used; it serializes refreshes so each one increments, reports and
     * persists a distinct value.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV store;

    /**
     * In-memory copy of the count; refresh changes it and writes it to the store in the same
     * locked step.
     */
    private int count;

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String unusedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    @Override
    public void prepare(AdLoader loader, AdCounter3.AdTaskListener listener) {
        long currentTimeMillis = System.currentTimeMillis();

        long dTime = System.currentTimeMillis() - currentTimeMillis;
        if (dTime > 1716185299403L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdCounter2() {
        MMKV store = MmkvProvider.getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.store = store;
        // An absent value reads as 0, so with nothing stored the first counted refresh reports 1.
        this.count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }


    @Override
    public void refresh(AdCounter3.AdTaskListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        UserService userService = ServiceRegistry.get(UserService.class);
        if (userService != null) {
            long lastUpdateTime = userService.getLastUpdateTime();
            // stop counting once more than a day has passed since the last update
            if (System.currentTimeMillis() - lastUpdateTime > TimeUnit.DAYS.toMillis(1)) {
                AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long dTime = System.currentTimeMillis() - currentTimeMillis;
                if (dTime > 1716185299403L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        lock.writeLock().lock();
        try {
            count++;
            AppLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            // The listener runs while the lock is held and before the value is stored; if it
            // throws, count has advanced in memory but the store keeps the previous value.
            listener.onCount(String.valueOf(count));
            store.encode(countKey, count);
        } finally {
            lock.writeLock().unlock();
            long dTime = System.currentTimeMillis() - currentTimeMillis;
            if (dTime > 1716185299403L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


        @Override
        public int getType() {
            long currentTimeMillis = System.currentTimeMillis();
            // The same constant for every instance; nothing in this class changes it.
            int _result = 10030;
            long dTime = System.currentTimeMillis() - currentTimeMillis;
            if (dTime > 1716185299403L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return _result;
        }
}
