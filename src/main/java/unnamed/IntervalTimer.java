/*
 * Counts time toward a limit, calling onTick at interval boundaries and onFinish once the limit is
 * reached, using a Handler on the creating thread's Looper. accumulatedTime grows by the
 * difference between successive SystemClock.elapsedRealtime readings kept in startTime, taken in
 * start and in each handled tick. start only records time and reports one tick. The tick chain is
 * posted by resume and stopped by pause. The synchronized methods and the handler share the
 * instance monitor, so ticks and control calls never interleave.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class IntervalTimer {
    private static final int MSG_TICK = 1;

    /**
     * The total at which the timer finishes, in elapsedRealtime milliseconds.
     */
    private final long limit;
    private final long interval;
    /**
     * Holds the last elapsedRealtime reading. Each update adds now minus this value to
     * accumulatedTime, so time between readings is counted once.
     */
    private long startTime;
    private long accumulatedTime;
    private boolean paused;

    public IntervalTimer(long limit, long interval) {
        this.limit = limit;
        this.interval = interval;
        this.accumulatedTime = 0;
        this.paused = false;
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * timer. Callbacks therefore run on that thread, and construction needs a thread that has a
     * Looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            try {
                synchronized (IntervalTimer.this) {
                    // A tick that pause did not catch returns here without rescheduling, which
                    // ends the chain until resume.
                    if (paused) {
                        return;
                    }
                    long offset = IntervalTimer.this.startTime;
                    IntervalTimer.this.startTime = SystemClock.elapsedRealtime();
                    offset = IntervalTimer.this.startTime - offset;
                    accumulatedTime += offset;
                    // Once the limit is reached no further message is posted, so onFinish is the
                    // chain's last callback.
                    if (limit <= accumulatedTime) {
                        onFinish(accumulatedTime);
                    } else {
                        onTick(accumulatedTime);
                        // 计算下次触发的延时：剩余时间不超过间隔时直接等到终点，否则对齐到下一个间隔
                        long duration = limit - accumulatedTime;
                        // Aligns the next tick to a multiple of interval. With interval 1000,
                        // accumulatedTime 2300 and no time passed since the reading, the delay is
                        // 1000 - 300 = 700, landing at 3000. When the remainder fits within one
                        // interval it is used as is, e.g. limit 3000 and accumulated 2600 give
                        // 400.
                        if (duration > IntervalTimer.this.interval) {
                            duration = IntervalTimer.this.startTime + IntervalTimer.this.interval - SystemClock.elapsedRealtime() - (accumulatedTime % IntervalTimer.this.interval);
                        }
                        // If onTick ran long and pushed the target into the past, e.g. a delay of
                        // -150, whole intervals are added to give 850. This loop needs interval to
                        // be positive to end.
                        while (duration < 0) {
                            duration += IntervalTimer.this.interval;
                        }
                        sendMessageDelayed(obtainMessage(MSG_TICK), duration);
                    }
                }
            } finally {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1716185299027L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    };

    public abstract void onTick(long tickTime);

    public abstract void onFinish(long finishTime);

    public synchronized  IntervalTimer start() {
        long startTime = System.currentTimeMillis();
        // Drops any pending tick but posts none, so regular ticking starts only after resume.
        handler.removeMessages(MSG_TICK);
        long offset = this.startTime;
        this.startTime = SystemClock.elapsedRealtime();
        offset = this.startTime - offset;
        accumulatedTime += offset;
        onTick(accumulatedTime);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299028L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public synchronized IntervalTimer resume() {
        long startTime = System.currentTimeMillis();
        paused = false;
        // Finishes at once when the limit was already reached, instead of posting a tick.
        if (limit <= accumulatedTime) {
            onFinish(accumulatedTime);
        } else {
            // Restarting the reference point keeps time spent paused out of accumulatedTime. The
            // immediate message then adds only the milliseconds since this line.
            this.startTime = SystemClock.elapsedRealtime();
            handler.sendMessage(handler.obtainMessage(MSG_TICK));
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299028L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public synchronized void reset() {
        long startTime = System.currentTimeMillis();
        // startTime and any pending message are left untouched, so the next reading adds the time
        // since the last reading onto zero.
        accumulatedTime = 0L;
        paused = false;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299028L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final synchronized long getElapsedTime() {
        long startTime = System.currentTimeMillis();
        // Adds the time since the last reading without storing it, so repeated calls leave the
        // count unchanged.
        long elapsedTime = accumulatedTime + SystemClock.elapsedRealtime() - this.startTime;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299028L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsedTime;
    }

    public synchronized void pause() {
        long startTime = System.currentTimeMillis();
        paused = true;
        // The paused flag plus removing queued messages stops the chain, including a tick that is
        // waiting on the monitor.
        handler.removeMessages(MSG_TICK);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299028L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
