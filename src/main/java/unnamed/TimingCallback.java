/*
 * Implements ProgressCallback with four methods that share one body. Each reads the clock twice in
 * a row, subtracts the two readings, and prints the difference with a suffix only when it exceeds
 * a fixed threshold. None of them reads its argument or keeps any state, so they may be called in
 * any order.
 */
package unnamed;

public class TimingCallback implements ProgressCallback {

    @Override
    public void onProgress(int docLen) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        long useTime = e-s;
        if (useTime > 1716185299435L) {
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The info text passed on failure or result is neither logged nor stored.
     */
    @Override
    public void onFailure(String info) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        long useTime = e-s;
        if (useTime > 1716185299435L) {
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(String info) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        long useTime = e-s;
        if (useTime > 1716185299435L) {
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onComplete() {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        long useTime = e-s;
        if (useTime > 1716185299435L) {
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
