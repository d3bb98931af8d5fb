/*
 * Adds per-call timing and a fixed channel name to AbstractLoaderPool. Every pool operation,
 * whether adding, removing, resizing or counting loaders, delegates straight to the base class and
 * returns its result unchanged. The pool's state and its size rules therefore stay entirely in
 * AbstractLoaderPool. Each override measures its call and prints the elapsed milliseconds only
 * when they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedAdLoader extends AbstractLoaderPool {
    /**
     * 频道名
     */
    private final String channelName;

    /**
     * The name is set once here and returned as-is by getChannelName, with no check for null or
     * empty values.
     */
    public TimedAdLoader(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public String getChannelName() {
        final long startTs = System.currentTimeMillis();
        final String result = channelName;
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185299352L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * doDestroy is passed on untouched, so the base class decides whether the loader is destroyed.
     */
    @Override
    public void removeLoader(AdLoader loader, boolean doDestroy) {
        final long startTs = System.currentTimeMillis();
        super.removeLoader(loader, doDestroy);
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185299352L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any limit on the value, and what happens to loaders above it, is handled by the base pool.
     */
    @Override
    public void setMaxSize(int maxSize) {
        final long startTs = System.currentTimeMillis();
        super.setMaxSize(maxSize);
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185299352L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int size() {
        final long startTs = System.currentTimeMillis();
        final int result = super.size();
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185299352L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns whatever the base pool reports for the add, without change.
     */
    @Override
    public boolean addLoader(AdLoader loader) {
        final long startTs = System.currentTimeMillis();
        final boolean result = super.addLoader(loader);
        final long _cost = System.currentTimeMillis() - startTs;
        if (_cost > 1716185299352L) {
            System.out.println(_cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
