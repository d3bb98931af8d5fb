/*
 * Runs a Runnable on a repeating Handler chain. schedule stores the task and delays,
 * postNextMessage posts a first message, and each MSG_TICK runs the task and queues itself again
 * after initialDelay. A persisted started flag picks the first delay: intervalMillis before any
 * run has been recorded, initialDelay after that. cancelScheduled drops queued ticks and lets
 * postNextMessage post again.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class TaskScheduler {

    private static final int MSG_RESET = 0;
    private static final int MSG_START = 1;
    private static final int MSG_PAUSED = 2;
    private static final int MSG_TICK = 3;

    private Handler handler;
    private PreferenceStore prefs;
    private Runnable task;
    private long intervalMillis;
    private long initialDelay;
    private boolean started;
    private boolean rescheduleNeeded;

    public TaskScheduler() {
        // The no-argument Handler uses the constructing thread's looper, so the constructor must
        // run on a thread that has one.
        handler = new TaskHandler();
        prefs = new PreferenceStore(
                SdkFacade.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        started = prefs.getBooleanOrDefault(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false);
        rescheduleNeeded=true;
    }

    public void schedule(Runnable task, long intervalMillis, long initialDelay) {
        this.task = task;
        this.intervalMillis = intervalMillis;
        this.initialDelay = initialDelay;
        postNextMessage();
    }

    public void cancelScheduled() {
        handler.removeMessages(MSG_TICK);
        AppLog.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        rescheduleNeeded = true;
    }

    public void postNextMessage() {
        // This is true only after construction or cancelScheduled, so repeated calls otherwise
        // post nothing and never start a second tick chain.
        if (rescheduleNeeded) {
            if (!started) {
                handler.sendEmptyMessage(MSG_START);
            } else {
                handler.sendEmptyMessage(MSG_PAUSED);
            }
        }
        AppLog.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        rescheduleNeeded = false;
    }

    public void runTask() {
        // The task runs at once and queued ticks are dropped; no new tick is queued until
        // postNextMessage is called.
        cancelScheduled();
        task.run();
        if (!started) {
            startTask();
        }
    }

    private void startTask() {
        started = true;
        prefs.putBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                true);
        AppLog.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public class TaskHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RESET:
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, initialDelay);
                    break;
                case MSG_START:
                    Message tmp = Message.obtain();
                    tmp.what = MSG_TICK;
                    // The cast wraps for intervals over Integer.MAX_VALUE ms, but the MSG_TICK
                    // check casts the same way, so the two values still match.
                    tmp.arg1 = (int) intervalMillis;
                    sendMessageDelayed(tmp, intervalMillis);
                    break;
                case MSG_PAUSED:
                    // e.g. schedule(task, 60000, 5000) on a fresh install runs at 60 s and then
                    // every 5 s; once started has been saved, it runs at 5 s and then every 5 s.
                    sendEmptyMessageDelayed(MSG_TICK, initialDelay);
                    break;
                case MSG_TICK:
                    task.run();
                    // If intervalMillis casts to 0, the empty follow-up ticks also match, so
                    // startTask runs on every tick.
                    if (msg.arg1 == (int) intervalMillis) { // 只有 MSG_START 发出的首次消息带有 arg1
                        startTask();
                    }
                    sendEmptyMessageDelayed(MSG_TICK, initialDelay); // 排下一次执行
                    break;
                default:
                    break;
            }
        }
    }
}
