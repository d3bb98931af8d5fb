/*
 * Wraps a ResultCallback2 so that only the first onResult call is forwarded, even when calls race
 * across threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleShotCallback<T> implements ResultCallback2<T> {

    private final ResultCallback2<T> delegate;
    private final AtomicBoolean delivered;

    public SingleShotCallback(ResultCallback2<T> delegate) {
        this.delegate = delegate;
        this.delivered = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T data) {
        long timestamp = System.currentTimeMillis();
        // Only one caller can flip the flag. A null delegate still uses up that single delivery.
        if (delivered.compareAndSet(false, true)) {
            ResultCallback2<T> d = delegate;
            if (d != null) {
                d.onResult(data);
            }
        }
        timestamp = System.currentTimeMillis() - timestamp;
        if (1716185299408L < timestamp) System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
