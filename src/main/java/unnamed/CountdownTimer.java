/*
 * Repeats an IntervalTimer round a fixed or unlimited number of times: each time a round finishes,
 * onFinish resets and resumes the parent timer and reports the rounds left through setRemaining. A
 * running flag is set in resume and cleared by start, reset, pause and markStopped, so resume
 * reaches the parent only once while the timer runs.
 */
package unnamed;

public class CountdownTimer extends IntervalTimer {
    /**
     * A count equal to this means rounds never run out, because onFinish never decrements it.
     */
    public static final int UNLIMITED = Integer.MAX_VALUE;

    private int remaining;
    private boolean running = false;

    public CountdownTimer(long millisInFuture, long interval) {
        this(millisInFuture, interval, UNLIMITED);
    }

    public CountdownTimer(long millisInFuture, long interval, int count) {
        super(millisInFuture, interval);
        this.remaining = count;
    }

    /**
     * 重置并开始计时器
     */
    private void resetAndStart() {
        // reset clears running first, so the resume that follows is not skipped.
        reset();
        resume();
    }

    @Override
    public final synchronized IntervalTimer start() {
        running = false;
        return super.start();
    }

    @Override
    public final void onFinish(long millis) {
        if (remaining == UNLIMITED) {
            resetAndStart();
            setRemaining(UNLIMITED);
        } else {
            // With a count of 3, finishes leave 2, 1 and then 0, so three rounds run; a count of 1
            // or less stops after the first round.
            remaining--;
            if (remaining > 0) {
                resetAndStart();
                setRemaining(remaining);
            } else {
                setRemaining(0);
                markStopped();
            }
        }
    }

    public void halt() {
        start();
    }

    @Override
    public void onTick(long millis) {
        // 默认空方法
    }

    /**
     * 每轮结束后回调剩余次数
     *
     * @param remaining 剩余次数
     */
    public void setRemaining(int remaining) {
    }

    @Override
    public final synchronized IntervalTimer resume() {
        if (running) {
            return this;
        }
        running = true;
        return super.resume();
    }

    @Override
    public final synchronized void reset() {
        super.reset();
        running = false;
    }

    public void markStopped() {
        running = false;
    }

    @Override
    public final synchronized void pause() {
        super.pause();
        running = false;
    }

    public void restart() {
        resume();
    }
}
