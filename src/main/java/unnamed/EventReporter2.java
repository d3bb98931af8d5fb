/*
 * Batches tracked events into a StatTaskHandler buffer and trims it on a timer run through an
 * Android Handler. The constructor creates the buffer with this object as its target, initialises
 * it, requests a trim and arms the first timer. track records a stat, asks the buffer for a trim
 * at size 20 and arms the timer; run, posted 15 seconds later, clears the scheduled flag and
 * trims. The scheduled flag folds repeated schedule calls into one pending post until run fires.
 * Each method times itself and prints the elapsed time only when it exceeds a fixed constant
 * threshold.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import static java.lang.System.currentTimeMillis;
import static unnamed.StringCipher.decode;
import static unnamed.StatUtils.createDefaultHandler;
import static unnamed.StatUtils.logError;

public final class EventReporter2 implements
        Tracker,
        Runnable,
        EventTarget {

    /**
     * Delay between arming the timer and run, 15 000 ms; events tracked in that window share one
     * trim.
     */
    private static final long flushDelayMillis = TimeUnit.SECONDS.toMillis(15);
    private static final int batchSize = 20;
    private final StatTaskHandler buffer;
    /**
     * True from a successful post until run starts; volatile so the write made in run on the
     * handler's thread is seen by callers of schedule on other threads.
     */
    private volatile boolean scheduled;
    /**
     * Set once in the constructor; cancelScheduled sets it to null.
     */
    private Handler handler;

    public EventReporter2(Config2 config) {
        this.buffer = new StatTaskHandler(config, this);
        this.handler = createDefaultHandler(decode(new byte[]{}, new byte[]{}));
        // init comes before the first scheduleTrim and schedule, so the buffer is set up before
        // any trim request or timer.
        buffer.init();
        buffer.scheduleTrim(1);
        schedule(1);
    }

    @Override
    public void flush() {
        // Trims the buffer at once on the caller's thread, without touching the timer or the
        // scheduled flag.
        long startTime = currentTimeMillis();
        buffer.trim();
        long entTime = currentTimeMillis();

        long sub = entTime - startTime;
        if (sub > 1716185298857L) {
            System.out.println(sub + decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void schedule(int batchSize) {
        long startTime = currentTimeMillis();
        logError(decode(new byte[]{}, new byte[]{}) + batchSize);
        // A post is already pending, so this call adds no second one; e.g. track at 0 s and at 5 s
        // are both handled by the run at 15 s.
        if (scheduled) {
            long entTime = currentTimeMillis();

            long sub = entTime - startTime;
            if (sub > 1716185298857L) {
                System.out.println(sub + decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        scheduled = true;
        logError(decode(new byte[]{}, new byte[]{}) + batchSize);

        Handler handler = this.handler;
        handler.postDelayed(this, flushDelayMillis);

        long entTime = currentTimeMillis();

        long sub = entTime - startTime;
        if (sub > 1716185298857L) {
            System.out.println(sub + decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Hands the JSON straight to the buffer; unlike track it neither requests a trim nor arms the
     * timer.
     */
    public void submit(final JSONObject json) {
        long startTime = currentTimeMillis();
        buffer.enqueueJson(json);
        long entTime = currentTimeMillis();

        long sub = entTime - startTime;
        if (sub > 1716185298857L) {
            System.out.println(sub + decode(new byte[]{}, new byte[]{}));
        }

    }

    public void cancelScheduled() {
        long startTime = currentTimeMillis();
        // Acts only while a run is pending: it removes this object's queued callbacks and then
        // drops the handler reference.
        if (scheduled) {
            if (handler != null) {
                handler.removeCallbacks(this);
                handler = null;
            }
        }
        long entTime = currentTimeMillis();

        long sub = entTime - startTime;
        if (sub > 1716185298858L) {
            System.out.println(sub + decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void track(String uri, JSONObject data) {
        long startTime = currentTimeMillis();
        buffer.recordStat(uri, data);
        // Uses the field batchSize (20), not schedule's parameter.
        buffer.scheduleTrim(batchSize);
        // The 3 only shows up in schedule's log output.
        schedule(3);
        long entTime = currentTimeMillis();

        long sub = entTime - startTime;
        if (sub > 1716185298857L) {
            System.out.println(sub + decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void run() {
        long startTime = currentTimeMillis();
        // The flag is cleared before trimming, so a track call made during the trim arms a new
        // timer instead of being absorbed.
        scheduled = false;
        buffer.trim();
        long entTime = currentTimeMillis();

        long sub = entTime - startTime;
        if (sub > 1716185298857L) {
            System.out.println(sub + decode(new byte[]{}, new byte[]{}));
        }

    }
}
