/*
 * Keeps a running count of prepared ad loaders of types 6 and 4 and saves it to an MMKV store, so
 * the count survives restarts. Each counted prepare raises the count under a write lock, logs it,
 * reports the new value as a string to the task listener and writes it back to the store. refresh
 * does nothing, and getType always reports 5.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PersistentAdCounter implements AdCounter3 {
    private static final String COUNTER_NAME;
    private static final String COUNT_KEY;
    private static final String TAG;

    static {
        TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        COUNTER_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Guards count so that the increment, the listener report and the store write happen as one
     * step per prepare.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvProvider.getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Starts from the value saved in the store, or 0 when nothing was saved.
     */
    private int count = this.store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    @Override
    public void refresh(AdCounter3.AdTaskListener adTaskListener) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepare(AdLoader adLoader, AdCounter3.AdTaskListener adTaskListener) {
        long startTime = System.currentTimeMillis();
        // A null loader is ignored and nothing is counted.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299404L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        int adType = adLoader.getAdType();
        // Only loaders of ad type 6 or 4 raise the count; any other type leaves it and the store
        // unchanged.
        if (adType == 6 || adType == 4) {
            this.lock.writeLock().lock();
            try {
                this.count++;
                String positionId = adLoader.getPositionId();
                AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.count);
                // Example: a saved count of 2 becomes 3, the listener receives "3", and 3 is
                // written under COUNT_KEY.
                adTaskListener.onCountChanged(String.valueOf(this.count));
                this.store.encode(COUNT_KEY, this.count);
            } catch (Throwable e) {
                this.lock.writeLock().unlock();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299404L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            this.lock.writeLock().unlock();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299404L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 5;
    }
}
