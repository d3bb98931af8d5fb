/*
 * Supplies a do-nothing version of every AdListener6 callback shown here, so a subclass can extend
 * it and override only the events it cares about. None of the methods touches a field or calls
 * another listener. Each one only reads the system clock twice, subtracts the readings, and prints
 * the difference plus a decoded suffix when that difference is above a fixed threshold. With no
 * shared state, callbacks may arrive in any order, or more than once, and nothing here changes.
 */
package unnamed;

/**
 * 空的广告监听器适配器，需要处理某些回调时避免每个方法都实现一遍
 */
public class AdListenerAdapter implements AdListener6 {
    /**
     * Request, preload and load callbacks take no arguments, so an override can only react to the
     * event itself. Calling super is optional, since the base body does nothing but the timing
     * check.
     */
    @Override
    public void onAdRequested() {
        long cost = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - cost;
        if (elapsed > 1716185299255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdPreloaded() {
        long cost = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - cost;
        if (elapsed > 1716185299255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdLoaded() {
        long cost = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - cost;
        if (elapsed > 1716185299255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The error string is ignored here. A subclass that wants failure details must override this
     * method. This base version never reads or checks the argument, so a null value causes no
     * problem here.
     */
    @Override
    public void onAdFailed(String error) {
        long cost = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - cost;
        if (elapsed > 1716185299255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The rendered elements arrive as a plain Object and are ignored here. An override must cast
     * them to whatever type its caller supplies.
     */
    @Override
    public void onAdRendered(Object elements) {
        long cost = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - cost;
        if (elapsed > 1716185299255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdImpression() {
        long cost = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - cost;
        if (elapsed > 1716185299255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onSkippedVideo() {
        long cost = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - cost;
        if (elapsed > 1716185299255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdClicked() {
        long cost = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - cost;
        if (elapsed > 1716185299255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdExposed() {
        long cost = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - cost;
        if (elapsed > 1716185299255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdClosed() {
        long cost = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - cost;
        if (elapsed > 1716185299255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdDestroyed() {
        long cost = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - cost;
        if (elapsed > 1716185299255L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
