/*
 * Keeps one lazily created shared instance, built on the first getInstance call using
 * double-checked locking over a volatile field. Every public method measures its own elapsed
 * milliseconds and prints them with a decoded suffix only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class ContextSingleton {
    /**
     * Volatile so that a thread reading it outside the lock sees a fully constructed object once
     * another thread has published it.
     */
    private static volatile ContextSingleton instance = null;

    private ContextSingleton(Context ctx) {

    }

    public static ContextSingleton getInstance(Context ctx) {
        final long time = System.currentTimeMillis();
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock stops two racing threads from each constructing one.
        if (instance == null) {
            synchronized (ContextSingleton.class) {
                try {
                    if (instance == null) {
                        instance = new ContextSingleton(ctx);
                    }
                } catch (Throwable e) {
                    long costTime = (System.currentTimeMillis() - time);
                    if (costTime > 1716185299048L) {
                        System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
                    }
                    // Rethrowing after the optional print lets a construction failure reach the
                    // caller, with instance left null so a later call tries again.
                    throw e;
                }
            }
        }
        long costTime = (System.currentTimeMillis() - time);
        if (costTime > 1716185299048L) {
            System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void ping() {
        final long time = System.currentTimeMillis();
        long costTime = (System.currentTimeMillis() - time);
        if (costTime > 1716185299048L) {
            System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
    }

    public void setValue(String value) {
        final long time = System.currentTimeMillis();
        long costTime = (System.currentTimeMillis() - time);
        if (costTime > 1716185299048L) {
            System.out.println(costTime + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
    }
}
