/*
 * Sends a session-start event when an activity starts after the app has been paused for longer
 * than a timeout. onActivityPaused stores the current time in sessionTimer. onActivityStarted
 * calls isSessionExpired to compare the clock against that stored time. When the gap exceeds the
 * timer's TTL, it fills in a user id if none is stored, switches off flagStore's flag, and sends a
 * JSON payload through ReportSender. hasReportedStart goes into each payload and turns true after
 * the first send. The other callbacks only measure their own elapsed time.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLifecycleTracker3 implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds the user id that ensureUserId writes once, as a formatted timestamp, and never
     * overwrites afterwards.
     */
    private SettingsStore userStore;
    private ConfigStore flagStore;
    /**
     * The cached value is the time of the last activity pause in milliseconds, and the cache TTL
     * acts as the session timeout.
     */
    private TimedValueCache sessionTimer;
    /**
     * False until this tracker instance sends its first start event, so a new tracker instance
     * starts again from false.
     */
    private boolean hasReportedStart;

    public ActivityLifecycleTracker3() {
        this.hasReportedStart = false;
        this.userStore = new SettingsStore();
        this.flagStore = new ConfigStore();
        this.sessionTimer = new TimedValueCache();
    }

    /**
     * Returns true when the distance between now and the last pause time exceeds the TTL. Example:
     * last pause at 1,000,000, TTL 30,000 and now 1,040,000 give a gap of 40,000, which exceeds
     * 30,000, so the result is true.
     */
    private boolean isSessionExpired() {
        long startTime;
        startTime = System.currentTimeMillis();
        // lower bound for the current clock value
        long minTime = 946656000000L;
        // The clock is raised to minTime when it reads lower, and Math.abs makes a stored time
        // ahead of the clock count by its distance as well.
        boolean ret = Math.abs(Math.max(System.currentTimeMillis(), minTime) - this.sessionTimer.getCachedValue()) > this.sessionTimer.getCacheTtlMs();
        AppLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ret);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299569L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    private void ensureUserId() {
        long startTime;
        startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so an id is generated only when none is
        // stored and an existing id is kept.
        if (TextUtils.isEmpty(this.userStore.getValue())) {
            String timestamp = DateUtil.formatTimestamp(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.userStore.putValue(timestamp);
        }
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299569L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299569L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime;
        startTime = System.currentTimeMillis();
        // The whole reporting path runs only for an expired session, so starting an activity
        // within the timeout sends nothing.
        if (this.isSessionExpired()) {
            this.ensureUserId();
            // The flag is cleared at each new session, and the check skips the write when it is
            // already off.
            if (this.flagStore.isEnabled()) {
                this.flagStore.setEnabled(false);
            }
            try {
                JSONObject data = new JSONObject();
                // The first field tells the receiver whether this tracker has already reported a
                // start.
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.hasReportedStart);

                // A failure while adding the activity class name is swallowed, so the event is
                // still sent without that field.
                try {
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception e) {
                }

                ReportSender.getInstance().reportEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
                // Set only after reportEventWithData returns. A JSONException from the first put
                // skips the send and leaves this flag unchanged.
                this.hasReportedStart = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299569L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299569L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime;
        startTime = System.currentTimeMillis();
        // Every activity pause refreshes this time, so moving between activities keeps the gap
        // short and no new session is reported. Only a pause followed by a long absence expires
        // the session.
        this.sessionTimer.setCachedValue(System.currentTimeMillis());
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299569L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299569L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299569L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299569L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
