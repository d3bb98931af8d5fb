/*
 * Schedules one-shot and repeating broadcast alarms through AlarmManager and routes each firing
 * back to a callback chosen by request code. Each schedule call wraps an app-local Intent for the
 * configured action, carrying the request code, in a PendingIntent and records an AlarmInfo in the
 * alarms map. The inner AlarmReceiver, registered by the constructor, looks the code up when the
 * broadcast arrives, drops one-shot entries or re-arms repeating ones, then invokes the callback.
 * cancel, cancelAll and hasAlarm consult only that map.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {
    public static final int INVALID_REQUEST_CODE = -1;
    private static final String EXTRA_ALARM_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Context context;
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    private String action;
    /**
     * An entry lives from a successful schedule call until cancel, cancelAll or, for one-shot
     * alarms, the receiver removes it.
     */
    private SparseArray<AlarmInfo> alarms = new SparseArray<>();

    /**
     * Registering here means broadcasts for action are handled as soon as the instance exists; the
     * schedule methods put this same action on their Intents.
     */
    public AlarmScheduler(Context context, String action) {
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    private void registerReceiver() {
        long __start = System.currentTimeMillis();
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            // From API 33 the not-exported flag keeps this dynamically registered receiver
            // unreachable from other apps; older releases lack that overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        } finally {
            long __dur = System.currentTimeMillis() - __start;
            if (__dur > 1716185299466L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void scheduleRepeating(int requestCode, long initialDelay,
                                  long period, boolean wakeup,
                                  AlarmCallback callback) {
        long __start = System.currentTimeMillis();
        try {
            // Thrown outside the inner try, so it reaches the caller rather than being printed,
            // and nothing is scheduled.
            if (callback == null) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            try {
                Intent intent = new Intent(action);
                intent.putExtra(EXTRA_ALARM_ID, requestCode);
                intent.setPackage(context.getPackageName());
                PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // PendingIntents match on action, package and request code, so reusing a code
                // returns the same one, FLAG_UPDATE_CURRENT refreshes its extras and AlarmManager
                // replaces the earlier alarm. A mutability flag is mandatory from API 31.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(
                        context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Absolute RTC time: initialDelay 5000 at time T triggers at T + 5000.
                long firstTime = System.currentTimeMillis() + initialDelay;
                // the flag is only stored; repeating alarms are always scheduled as wakeup alarms
                int flag = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
                // From API 23 a single exact alarm is set, firing even in Doze, and the receiver
                // sets each next one; on API 19 to 22 setWindow uses period as the delivery window
                // length after firstTime; earlier, setRepeating repeats every period milliseconds.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            firstTime,
                            pendingIntent
                    );
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarmManager.setWindow(
                            AlarmManager.RTC_WAKEUP,
                            firstTime,
                            period,
                            pendingIntent
                    );
                } else {
                    alarmManager.setRepeating(
                            AlarmManager.RTC_WAKEUP,
                            firstTime,
                            period,
                            pendingIntent
                    );
                }
                // Written only after the alarm call succeeds, so a failure leaves hasAlarm false;
                // an existing entry for the code is replaced.
                alarms.put(requestCode, new AlarmInfo(pendingIntent, callback, true, flag, period));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            long __dur = System.currentTimeMillis() - __start;
            if (__dur > 1716185299466L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void cancel(int requestCode) {
        long __start = System.currentTimeMillis();
        try {
            // Unknown or already-fired one-shot codes are a no-op; the stored PendingIntent
            // matches the one AlarmManager holds.
            AlarmInfo alarmInfo = alarms.get(requestCode);
            if (alarmInfo != null) {
                alarmManager.cancel(alarmInfo.pendingIntent);
                alarms.remove(requestCode);
            }
        } finally {
            long __dur = System.currentTimeMillis() - __start;
            if (__dur > 1716185299467L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void scheduleOnce(int requestCode, long delay,
                             boolean wakeup, AlarmCallback callback) {
        long __start = System.currentTimeMillis();
        try {
            if (callback == null) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            try {
                Intent intent = new Intent(action);
                intent.putExtra(EXTRA_ALARM_ID, requestCode);
                intent.setPackage(context.getPackageName());
                PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(
                        context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // From API 19 set() is inexact and may be deferred; flag picks whether the device
                // is woken (RTC_WAKEUP) or delivery waits until it is awake (RTC).
                long firstTime = System.currentTimeMillis() + delay;
                int flag = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
                alarmManager.set(
                        flag,
                        firstTime,
                        pendingIntent
                );
                alarms.put(requestCode, new AlarmInfo(
                        pendingIntent,
                        callback,
                        false,
                        0,
                        0
                ));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            long __dur = System.currentTimeMillis() - __start;
            if (__dur > 1716185299466L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean hasAlarm(int requestCode) {
        long __start = System.currentTimeMillis();
        try {
            return alarms.get(requestCode) != null;
        } finally {
            long __dur = System.currentTimeMillis() - __start;
            if (__dur > 1716185299467L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void cancelAll() {
        long __start = System.currentTimeMillis();
        try {
            // Cancels every stored PendingIntent before clearing, since removing inside the loop
            // would shift indices and skip entries.
            for (int i = 0; i < alarms.size(); i++) {
                AlarmInfo alarmInfo = alarms.valueAt(i);
                alarmManager.cancel(alarmInfo.pendingIntent);
            }
            alarms.clear();
        } finally {
            long __dur = System.currentTimeMillis() - __start;
            if (__dur > 1716185299466L) {
                System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public interface AlarmCallback {
        void onAlarm(int requestCode);
    }

    /**
     * repeating selects what the receiver does on firing and interval is its re-arm delay in
     * milliseconds; flags only records the requested type.
     */
    public class AlarmInfo {
        public PendingIntent pendingIntent;
        public AlarmCallback callback;
        public boolean repeating;
        public int flags;
        public long interval;

        public AlarmInfo(PendingIntent pendingIntent, AlarmCallback callback,
                         boolean repeating, int flags, long interval) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.flags = flags;
            this.interval = interval;
        }
    }

    /**
     * Delivered on the main thread, since registration passes no Handler.
     */
    public class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long __start = System.currentTimeMillis();
            try {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                if (AlarmScheduler.this.action.equals(action)) {
                    // A missing extra yields INVALID_REQUEST_CODE, and a code with no map entry is
                    // ignored.
                    int requestCode = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), INVALID_REQUEST_CODE);
                    AlarmInfo alarmInfo = alarms.get(requestCode);
                    if (alarmInfo != null) {
                        // Removed before the callback runs, so a callback that reschedules the
                        // same code keeps its new entry.
                        if (!alarmInfo.repeating) {
                            alarms.remove(requestCode);
                        } else {
                            // exact alarms fire once, so repeating ones are re-armed here
                            try {
                                // The next trigger counts from handling time, so delays
                                // accumulate: interval 60000 handled at T + 61000 next fires near
                                // T + 121000. Re-arm failures are swallowed so the callback still
                                // runs.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    alarmManager.setExactAndAllowWhileIdle(
                                            AlarmManager.RTC_WAKEUP,
                                            System.currentTimeMillis() + alarmInfo.interval,
                                            alarmInfo.pendingIntent
                                    );
                                }
                            } catch (Throwable ignored) {

                            }
                        }

                        // Runs after re-arming, so a cancel from inside the callback removes the
                        // entry and cancels the alarm just set.
                        alarmInfo.callback.onAlarm(requestCode);
                    }
                }
            } finally {
                long __dur = System.currentTimeMillis() - __start;
                if (__dur > 1716185299466L) {
                    System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
