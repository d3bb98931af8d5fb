/*
 * Identifies itself by a pool name given at construction and otherwise does nothing: it reports no
 * support or activity for any position, and its load step is empty.
 */
package unnamed;

import android.content.Context;

public class PoolAdapter extends BaseAdLoader2 {
    /**
     * Set only in the constructor and returned as the ad key; null is accepted and passed through.
     */
    private String poolName;

    public PoolAdapter(String poolName) {
        this.poolName = poolName;
    }

    /**
     * Returns false for every adPos value.
     */
    @Override
    public boolean isSupported(int adPos) {
        final long l = System.currentTimeMillis();
        final long x = System.currentTimeMillis() - l;
        if (x > 1716185299354L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Empty body: neither argument is read and nothing is loaded.
     */
    @Override
    public void doLoad(Context context, AdConfig3 adConfig) {
        final long l = System.currentTimeMillis();
        final long x = System.currentTimeMillis() - l;
        if (x > 1716185299354L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The key is the pool name unchanged, so two adapters built with the same name report the same
     * key.
     */
    @Override
    public String getAdKey() {
        final long l = System.currentTimeMillis();
        final String poolName = this.poolName;
        final long x = System.currentTimeMillis() - l;
        if (x > 1716185299354L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return poolName;
    }

    /**
     * Like isSupported, this returns false for every position.
     */
    @Override
    public boolean isActive(int adPos) {
        final long l = System.currentTimeMillis();
        final long x = System.currentTimeMillis() - l;
        if (x > 1716185299354L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }
}
