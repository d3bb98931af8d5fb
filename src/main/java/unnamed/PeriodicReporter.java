/*
 * Runs report on a repeating schedule: the first call comes five minutes after start, then one
 * every twenty-five minutes. start picks the scheduler by API level. It uses a java.util.Timer
 * when both the app's target SDK and the device are at Android 12 (S) or newer, and otherwise an
 * AlarmScheduler obtained from PackageCacheRegistry under request code 4. Each report preloads
 * ads, sends an analytics event and writes a timestamped line through log, which goes to Logcat in
 * debug mode and to AppLog when the config enables logging.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class PeriodicReporter {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 25 * 60 * 1000 = 1,500,000 ms between reports, well within int range.
     */
    private static final int PERIOD_MS = 25 * 60 * 1000;
    /**
     * 5 * 60 * 1000 = 300,000 ms before the first report.
     */
    private static final int DELAY_MS = 5 * 60 * 1000;
    /**
     * Only one of timer and worker is used per start, depending on the API-level branch; keeping
     * them static lets a later start cancel the earlier schedule.
     */
    private static Timer timer;
    private static AlarmScheduler worker;

    public static void start() {
        long currentTimeMillis = System.currentTimeMillis();
        log(timestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (SdkFacade.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Cancelling any previous Timer first means repeated start calls leave a single
            // schedule instead of stacking reports.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // The TimerTask runs on the Timer's own background thread; if report throws, that
            // thread ends and this Timer runs no further reports.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    report();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716185299467L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, DELAY_MS, PERIOD_MS);
        } else {
            // cancel alarm worker
            if (worker != null) {
                // An existing worker has request code 4 cancelled before it is rescheduled, so
                // only one repeating alarm remains.
                worker.cancel(4);
            } else {
                worker = PackageCacheRegistry.getInstance(SdkFacade.getApplication()).getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            worker.scheduleRepeating(4, DELAY_MS, PERIOD_MS, true, new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int requestCode) {
                    long currentTimeMillis = System.currentTimeMillis();
                    report();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716185299468L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299468L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String timestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date();
        // A new SimpleDateFormat per call keeps that non-thread-safe class from being shared
        // between the Timer thread and other callers.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String formatted = sdf.format(date);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299468L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatted;
    }

    public static void report() {
        long currentTimeMillis = System.currentTimeMillis();
        Application ctx = SdkFacade.getApplication();
        // With no Application available, the preload, the event and warmUp are skipped, but the
        // log line below is still written.
        if (ctx != null) {
            AdPreloaderImpl.getInstance().preloadAll();
            JSONObject props = new JSONObject();
            AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
            warmUp(ctx);
        }
        log(timestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299468L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void log(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (SdkFacade.isDebugMode()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        }
        boolean log = false;
        // A null config counts as logging disabled.
        if (SdkFacade.getConfig() != null) {
            log = SdkFacade.getConfig().isLogEnabled();
        }
        if (log) {
            AppLog.forTag(TAG).appendLine(message);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299468L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void warmUp(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716185299468L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
