/*
 * Tracks how long one named activity's screen stays in the foreground and how many times a day
 * that activity is created, keeping the daily count in a PreferenceStore. Lifecycle callbacks
 * drive it: onActivityCreated bumps today's count, onActivityVisible builds the TaskScheduler on
 * the first visible matching activity and starts the foreground clock, and onActivityResumed
 * refreshes the elapsed time and, when count is 0, fires the timer's task early. Each SessionTask
 * run records the elapsed time, saves the counters, hands a ReportTask to TaskExecutor2, then
 * posts reportSession to the main thread to restart the clock. foregroundStartMs, sessionMs and
 * skipNextStart are shared across these paths, and a foregroundStartMs of 0 means no clock is
 * running.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class ActivitySessionTracker {
    /**
     * Null until a matching activity becomes visible; isTimerRunning and both callbacks treat a
     * non-null timer as the sign that tracking has begun.
     */
    private TaskScheduler timer;

    public static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final String activityName;
    /**
     * Delay before the first SessionTask run and the period between runs, passed as longs to
     * timer.schedule.
     */
    private static final int initialDelayMs = 60000;
    private static final int periodMs = 180000;
    public static final String sessionStartKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String dayCountKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Substrings that isExcluded looks for in an activity's simple name.
     */
    public static final String[] excludedActivityNames = new String[0];
    /**
     * Creations of the tracked activity counted for the day held in savedDayOfYear; saveCounters
     * persists both.
     */
    private int dailyCount;
    private PreferenceStore prefs;
    private int savedDayOfYear;
    private final Runnable task;
    /**
     * Wall-clock time the current foreground stretch began; 0 means nothing is being timed, which
     * makes onActivityVisible start a new stretch.
     */
    private long foregroundStartMs;
    /**
     * Last computed elapsed time in ms, cleared to 0 by resetSessionTimer.
     */
    private long sessionMs;
    /**
     * One-shot flag set in onActivityResumed so that the next resetSessionTimer leaves
     * foregroundStartMs at 0 instead of restarting the clock.
     */
    private boolean skipNextStart;

    public ActivitySessionTracker(String activityName) {
        this.activityName = activityName;
        task = () -> reportSession();
        foregroundStartMs = 0L;
        sessionMs = 0L;
        skipNextStart = false;
        // Counters are loaded at once, so dailyCount and savedDayOfYear hold values before any
        // callback arrives.
        loadState();
    }

    /**
     * The Runnable kept in task; SessionTask posts it to the main thread after recording, so each
     * period's timing restarts here.
     */
    private void reportSession() {
        long startTime = System.currentTimeMillis();
        AppLog.info(ActivitySessionTracker.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.resetSessionTimer();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveCounters() {
        long startTime = System.currentTimeMillis();
        this.prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), this.dailyCount);
        this.prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), this.savedDayOfYear);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Truncates to whole seconds, e.g. 125900 ms gives 125; its result is used only in log text.
     */
    private int getSessionSeconds() {
        long startTime = System.currentTimeMillis();
        int elapsed = (int) (this.sessionMs / 1000L);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsed;
    }

    /**
     * Reached from SessionTask through runSessionEnd: captures the elapsed foreground time, rolls
     * the count to 1 if the day changed (with false it never increments on the same day), saves,
     * and queues a ReportTask with the elapsed ms and the count.
     */
    private void recordSession() {
        long startTime = System.currentTimeMillis();
        this.sessionMs = this.computeElapsed();
        this.updateDailyCount(false);
        this.saveCounters();
        TaskExecutor2.execute(new ReportTask(this.sessionMs, this.dailyCount));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that lets SessionTask reach the private task field.
     */
    public static Runnable getTask(ActivitySessionTracker tracker) {
        long startTime = System.currentTimeMillis();
        Runnable result = tracker.task;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A stored day that differs from today's day of year resets the count to 0 in memory only; the
     * reset is written on the next saveCounters.
     */
    private void loadState() {
        long startTime = System.currentTimeMillis();
        this.prefs = new PreferenceStore(SdkFacade.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.dailyCount = this.prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.savedDayOfYear = this.prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 6 = Calendar.DAY_OF_YEAR; the counter restarts on a new day
        int currentDay = Calendar.getInstance().get(6);
        if (this.savedDayOfYear != currentDay) {
            this.dailyCount = 0;
            this.savedDayOfYear = currentDay;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299014L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private long computeElapsed() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - this.foregroundStartMs;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsed;
    }

    private boolean isTimerRunning() {
        long startTime = System.currentTimeMillis();
        boolean result = this.timer != null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * With skipNextStart set, the flag is consumed and the clock left stopped so onActivityVisible
     * restarts it later; otherwise timing restarts now. sessionMs is cleared either way.
     */
    private void resetSessionTimer() {
        long startTime = System.currentTimeMillis();
        if (this.skipNextStart) {
            this.skipNextStart = false;
            this.foregroundStartMs = 0L;
        } else {
            this.foregroundStartMs = System.currentTimeMillis();
        }
        this.sessionMs = 0L;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same day: adds one only when increment is true. New day: the count becomes 1 whatever
     * increment is. E.g. saved day 40 with count 3 gives 4 on day 40 with increment, 3 without,
     * and 1 on day 41.
     */
    private void updateDailyCount(boolean increment) {
        long startTime = System.currentTimeMillis();
        int currentDay = Calendar.getInstance().get(6);
        if (this.savedDayOfYear == currentDay) {
            if (increment) {
                ++this.dailyCount;
            }
        } else {
            this.dailyCount = 1;
            this.savedDayOfYear = currentDay;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares the full canonical class name with activityName, whereas isExcluded tests the
     * simple name.
     */
    private boolean matchesActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        boolean matches = activity.getClass().getCanonicalName().equals(this.activityName);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    public static void runSessionEnd(ActivitySessionTracker tracker) {
        long startTime = System.currentTimeMillis();
        tracker.recordSession();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Substring test, so an entry matches any simple name containing it; returns true at the first
     * hit.
     */
    private boolean isExcluded(String name) {
        long startTime = System.currentTimeMillis();
        String[] names = excludedActivityNames;

        for (String excluded : names) {
            if (name.contains(excluded)) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1716185299015L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Does nothing until the timer exists. Otherwise it refreshes sessionMs, and when count is 0
     * and the activity is not excluded it sets skipNextStart and asks the timer to run its task
     * now; the flag makes the next resetSessionTimer leave the clock stopped.
     */
    public void onActivityResumed(Activity activity, int count) {
        long startTime = System.currentTimeMillis();
        if (!this.isTimerRunning()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716185299015L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            this.sessionMs = this.computeElapsed();
            if (count == 0) {
                String className = activity.getClass().getSimpleName();
                // An excluded activity returns before the early run and before the seconds log.
                if (this.isExcluded(className)) {
                    AppLog.warn(ActivitySessionTracker.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1716185299015L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AppLog.info(ActivitySessionTracker.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.skipNextStart = true;
                this.timer.runTask();
            }
            AppLog.info(ActivitySessionTracker.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSessionSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716185299015L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void onActivityVisible(Activity activity, int count) {
        long startTime = System.currentTimeMillis();
        // Only a matching activity creates the timer, and only once, since timer is then non-null;
        // later visible activities of any class reach the block below.
        if (this.timer == null && this.matchesActivity(activity)) {
            this.timer = new TaskScheduler();
            this.timer.schedule(new SessionTask(), (long) initialDelayMs, (long) periodMs);
            AppLog.info(ActivitySessionTracker.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (this.isTimerRunning()) {
            AppLog.info(ActivitySessionTracker.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String className;
            // A running clock is only sampled; a stopped one (at start, or after a skipNextStart
            // reset) is restarted unless the activity is excluded, and the timer then gets
            // postNextMessage.
            if (this.foregroundStartMs != 0L) {
                this.sessionMs = this.computeElapsed();
                AppLog.info(ActivitySessionTracker.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSessionSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                className = activity.getClass().getSimpleName();
                if (!this.isExcluded(className)) {
                    this.foregroundStartMs = System.currentTimeMillis();
                    if (this.timer != null) {
                        this.timer.postNextMessage();
                    }

                    AppLog.info(ActivitySessionTracker.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.warn(ActivitySessionTracker.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + className);
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716185299015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts one creation of the tracked activity for today and persists it at once.
     */
    public void onActivityCreated(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (!this.matchesActivity(activity)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716185299015L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            this.updateDailyCount(true);
            this.saveCounters();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716185299015L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Timer job with a private constructor, so it is built by the enclosing class; it runs
     * recordSession wherever the timer invokes it, then posts reportSession to the main thread, so
     * logging and the clock reset happen there.
     */
    public class SessionTask implements Runnable {
        private SessionTask() {
        }

        @Override
        public void run() {
            long startTime = System.currentTimeMillis();
            ActivitySessionTracker.runSessionEnd(ActivitySessionTracker.this);
            Runnable getTaskResult = ActivitySessionTracker.getTask(ActivitySessionTracker.this);
            HandlerUtils.postToMainThread(getTaskResult);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716185299014L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
