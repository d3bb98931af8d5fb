/*
 * Tracks total app usage time as a process-wide singleton that saves the running total as a stored
 * long. start records the uptime and schedules run on a dedicated HandlerThread after one minute.
 * Each run credits a full minute and restarts the timer. stop credits the partial session only
 * when it is shorter than the timeout and cancels the pending run. pause and resume just call stop
 * and start, and getTotalDuration adds the live session to the stored value.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

public class UsageTimer implements TimerControl, Runnable {
    //超时(1分钟)
    private static final int SESSION_TIMEOUT_MS = 60000;
    private static final String KEY_DURATION = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    private WorkerHandler handler;
    //记录开始时间
    private long startUptime;
    //记录总时间
    private long totalDuration;

    private UsageTimer() {
        // The saved total is loaded once here, so later additions continue from it.
        totalDuration = SharedPrefs.getUserStore(AppHelper.getApplication()).getLong(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), 0L);
        // 创建一个线程
        HandlerThread handlerThread =
                new HandlerThread(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // The thread must be started before getLooper, which waits until its looper exists.
        handlerThread.start();
        handler = new WorkerHandler(handlerThread.getLooper());
    }

    public static class WorkerHandler extends Handler {

        public WorkerHandler(Looper looper) {
            super(looper);
        }
    }

    // InstanceHolder 类，用于实现单例
    public static class InstanceHolder {
        //创建一个UsageTimer 实例
        private static final UsageTimer instance = new UsageTimer();

        private InstanceHolder() {}

        public static UsageTimer getInstance() {
            return instance;
        }
    }

    //    getInstance() 方法，返回 UsageTimer 实例
    public static UsageTimer getInstance() {
        // The holder class is initialized on the first call, so construction happens lazily and
        // once, with class initialization guarding concurrent first calls.
        return InstanceHolder.getInstance();
    }

    //根据传入duration 变量，将使用时间增加到SharedPrefs 中 KEY_DURATION 对应的值中
    private void addDuration(long duration) {
        SharedPrefs userStore = SharedPrefs.getUserStore(AppHelper.getApplication());
        // The whole in-memory sum is written back each time, then committed.
        totalDuration += duration;
        userStore.putLong(KEY_DURATION, totalDuration);
        userStore.commit2();
    }

    // 获取应用程序使用时间
    public long getTotalDuration() {
        // startUptime 非零时，计算从上一次开始到现在的使用时间
        long runningDuration = startUptime != 0 ? SystemClock.uptimeMillis() - startUptime : 0;
        // Uses the stored total, not the field. A stored 120000 ms plus a session started 30000 ms
        // ago returns 150000.
        SharedPrefs userStore = SharedPrefs.getUserStore(AppHelper.getApplication());
        return userStore.getLong(KEY_DURATION, 0) + runningDuration;
    }

    @Override
    public void start() {
        startUptime = SystemClock.uptimeMillis();
        // uptimeMillis does not advance in deep sleep, so sleep time is never counted toward
        // usage.
        handler.postDelayed(this, SESSION_TIMEOUT_MS);
    }


    @Override
    public void pause() {
        stop();
    }

    //startUptime 非零时，计算从上一次开始到现在的使用时间,如果小于超时时间(1分钟)，就会使用时间增加到SharedPrefs中；最后移除最近一次的定时任务
    @Override
    public void stop() {
        if (startUptime != 0) {
            long runningDuration = SystemClock.uptimeMillis() - startUptime;
            startUptime = 0;
            if (runningDuration < SESSION_TIMEOUT_MS) {
                addDuration(runningDuration);
            }
        }
        // Removes every pending post of this runnable, so no further minute is credited after
        // stopping.
        handler.removeCallbacks(this);
    }

    @Override
    public void resume() {
        start();
    }

    //定时任务,增加60秒的时长并重新计时
    @Override
    public void run() {
        // Zeroed first and then reset by start, so time is credited in whole minutes here plus the
        // sub-minute remainder at stop.
        startUptime = 0;
        addDuration(SESSION_TIMEOUT_MS);
        start();
    }
}
