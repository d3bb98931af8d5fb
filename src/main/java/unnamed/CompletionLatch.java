/*
 * Wraps a CountDownLatch so that each distinct int key counts it down at most once. complete
 * records the key in a SparseBooleanArray and counts down only the first time that key is seen.
 * await blocks until as many distinct keys as the constructor's count have completed, or until a
 * timeout. For example, with a count of 2, completing keys 7, 7 and 9 releases waiters only at 9.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 同一标识多次完成只countDown一次的闭锁
 */
public class CompletionLatch {

    private final CountDownLatch latch;

    /**
     * Keys already counted; it is touched only from the synchronized complete, because
     * SparseBooleanArray does no locking of its own.
     */
    private final SparseBooleanArray completed;

    public CompletionLatch(int count) {
        latch = new CountDownLatch(count);
        completed = new SparseBooleanArray();
    }


    private void markCompleted(int hashCode) {
        long currentTimeMillis = System.currentTimeMillis();
        completed.put(hashCode, true);
        long dTime = System.currentTimeMillis() - currentTimeMillis;
        if (dTime > 1716185299426L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    private boolean isCompleted(int hashCode) {
        long currentTimeMillis = System.currentTimeMillis();
        // A key never marked reads as false, the array's default.
        boolean _result = completed.get(hashCode);
        long dTime = System.currentTimeMillis() - currentTimeMillis;
        if (dTime > 1716185299426L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }


    public boolean await(long timeout, TimeUnit unit) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        // False means the timeout ran out before enough distinct keys completed; with a count of 0
        // it returns true at once.
        boolean _result = latch.await(timeout, unit);
        long dTime = System.currentTimeMillis() - currentTimeMillis;
        if (dTime > 1716185299426L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    /**
     * synchronized makes the check and the mark one step, so two threads completing the same key
     * cannot both count down; distinct keys beyond the count are still recorded, but countDown at
     * zero changes nothing.
     */
    public synchronized void complete(int hashCode) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isCompleted(hashCode)) {
            markCompleted(hashCode);
            latch.countDown();
        }
        long dTime = System.currentTimeMillis() - currentTimeMillis;
        if (dTime > 1716185299426L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void await() throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        // No time limit: this blocks indefinitely if fewer distinct keys than the count ever
        // complete.
        latch.await();
        long dTime = System.currentTimeMillis() - currentTimeMillis;
        if (dTime > 1716185299426L) System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
