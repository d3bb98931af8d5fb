/*
 * A BaseAdLoader2 channel that does no work: it is paused during construction, doLoad returns
 * without loading, isSupported rejects every product while isActive accepts every product, and
 * getAdKey returns a decoded constant.
 */
package unnamed;

import android.content.Context;

public class DefaultAdChannel extends BaseAdLoader2 {

    /**
     * pause() is inherited and runs inside the constructor, so it takes effect before any caller
     * can use the instance.
     */
    public DefaultAdChannel() {
        pause();
    }

    @Override
    public void doLoad(Context context, AdConfig3 adProductConfig) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported(int adProduct) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String getAdKey() {
        long startTime = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    @Override
    public boolean isActive(int adProduct) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
