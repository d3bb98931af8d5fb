/*
 * Measures how long the app stays online and reports the total to the server through
 * ApiService.reportOnlineTime. A single instance drives a Handler that ticks every 60 seconds.
 * Each tick adds the whole seconds elapsed since a baseline and then moves the baseline to now.
 * stop() settles the last interval and forces a report. Reported seconds are subtracted only when
 * the server confirms them, so on failure they stay for a later report.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

/**
 * 在线时长计时器：定时累计在线时长并上报
 */
public class OnlineDurationTimer {
    /**
     * The interval is turned into 60,000 ms when the tick is posted.
     */
    private static final int TICK_INTERVAL_SECONDS = 60; // 每分钟累加一次
    private static final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final Handler handler;
    /**
     * A value of 0 means there is no baseline, so the next accumulate call only records one.
     */
    private long startElapsedMillis = 0;
    /**
     * Seconds counted here stay until a successful report subtracts them.
     */
    private long accumulatedSeconds = 0;
    /**
     * The same Runnable instance is reused for every scheduled tick.
     */
    private final Runnable tickRunnable = () -> tick();


    /**
     * The holder idiom creates the instance on the first getInstance call, and class
     * initialisation makes that thread-safe.
     */
    public static class InstanceHolder {
        private static final OnlineDurationTimer instance = new OnlineDurationTimer();

        private InstanceHolder() {}

        public static OnlineDurationTimer getInstance() {
            return instance;
        }
    }

    public static OnlineDurationTimer getInstance() {
        return OnlineDurationTimer.InstanceHolder.getInstance();
    }

    private OnlineDurationTimer() {
        // new Handler() binds to the Looper of the thread that first calls getInstance, so that
        // thread must have a Looper.
        this.handler = new Handler();
    }

    /**
     * 开始计时
     */
    public void start() {
        // If a baseline already exists, start counts the time since that baseline instead of
        // resetting it.
        handler.removeCallbacksAndMessages(null);
        accumulateOnlineTime(false);
    }
    
    /**
     * 停止计时并结算
     */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        accumulateOnlineTime(true);
    }

    private void scheduleTick() {
        // Pending callbacks are cleared before posting, so at most one tick waits at a time.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(tickRunnable, TICK_INTERVAL_SECONDS * 1000L);
    }
    
    private void tick() {
        accumulateOnlineTime(false);
    }

    private void accumulateOnlineTime(boolean isFinalFlush) {
        if (startElapsedMillis == 0) {
            // 首次初始化基准时间
            StringDecoder.decode(new byte[]{}, new byte[]{});
            startElapsedMillis = SystemClock.elapsedRealtime();
            scheduleTick();
            return;
        }

        long nowElapsed = SystemClock.elapsedRealtime();
        long deltaMs = nowElapsed - startElapsedMillis;
        // Truncation drops the fraction: 61,500 ms counts as 61 s, and because the baseline then
        // moves to now, the leftover 500 ms is lost.
        int deltaSecondsInt = (int) deltaMs / 1000;
        
        // 校验时间间隔：跳变时不计入，但保留新基准
        if (deltaSecondsInt < 0 || deltaSecondsInt > 300) {
            startElapsedMillis = SystemClock.elapsedRealtime(); // 仅重置基准
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        
        // 累加有效时长
        accumulatedSeconds += deltaSecondsInt;



        String decode = StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedSeconds;
        
        // A final flush clears the baseline so the next start begins fresh, while a normal tick
        // moves the baseline and schedules the next tick.
        if (isFinalFlush) {
            // 停止累计
            startElapsedMillis = 0;
        } else {
            // 正常tick：更新基准并继续
            startElapsedMillis = SystemClock.elapsedRealtime();
            scheduleTick();
        }
        // Without the key nothing is sent, and the seconds keep adding up for a later report.
        if (!AppSettings.getInstance().hasKey()) {
            return;
        }
        // 上报逻辑
        reportPendingTime(isFinalFlush);
    }
    
    /**
     * 上报累计的在线时长给服务端
     * @param force 是否强制上报（即使时长很短）
     */
    private void reportPendingTime(boolean force) {
        // Unforced reports wait for at least 59 s, which one 60 s tick normally reaches, whereas a
        // forced report sends any amount, even 0.
        if (!force && accumulatedSeconds < 59) {
            return;
        }
        
        try {
            // The amount is taken once here, so the callbacks work with exactly the number that
            // was sent.
            int seconds = (int) accumulatedSeconds;
            // If the call throws, the seconds stay in the total and go out with the next report.
            ApiService.getInstance().reportOnlineTime(hasUserInfoToday(), seconds, response -> onReportSuccess(seconds, response), error -> onReportError(seconds, error));
        } catch (Exception e) {
            // 上报异常时忽略，下次再报
        }
    }

    /**
     * 上报成功回调
     */
    private void onReportSuccess(int uploadedSeconds, JSONObject response) {

        // Subtracting, rather than zeroing, keeps time added while the request was in flight: if
        // 120 s are sent and the total reaches 180 s before the reply, 60 s remain.
        accumulatedSeconds = accumulatedSeconds - uploadedSeconds;

        String decode = StringDecoder.decode(new byte[]{}, new byte[]{}) + uploadedSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedSeconds;
    }

    /**
     * 上报失败回调
     */
    private void onReportError(int seconds, VolleyError error) {
       // The total is left as it is, so these seconds are sent again with the next report.
       long currentAccumulatedSeconds = accumulatedSeconds;
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAccumulatedSeconds;
    }


    /**
     * The result is true only when user info exists and DateUtils.isToday finds its updateTime,
     * taken as epoch milliseconds, on the current local day.
     */
    private boolean hasUserInfoToday() {
        UserInfo5 userInfo = ComponentManager.Companion.getInstance().getAccountService().getUserInfo();

        if (userInfo != null) {
            return DateUtils.isToday(userInfo.updateTime);
        } else {
            return false;
        }
    }
}
