/*
 * Watches every activity through Application.ActivityLifecycleCallbacks to tell when the app as a
 * whole comes to the foreground or goes to the background, by counting activities that are started
 * but not yet stopped. The single shared instance must have registerLifecycle called with the
 * Application; the callbacks then read and update this object's counters and timestamps on the
 * main thread. When the count drops to zero it records the stop time, may schedule delayed tasks
 * and reports to the main service. When it rises to one it cancels those tasks and, if the app was
 * away longer than a configured interval, may open a splash route.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * App生命周期监听
 * <p>前后台状态检测</p>
 * <p>监听Activity的生命周期，判断App是否回到前台或进入后台。</p>
 */
public class AppLifecycleMonitor {

    /**
     * Reading InstanceHolder.getInstance() here runs the holder's class initializer, so this field
     * and the holder hold the same object.
     */
    private static final AppLifecycleMonitor instance = InstanceHolder.getInstance();

    /**
     * Count of activities between onActivityStarted and onActivityStopped; going from 0 to 1 means
     * foreground and from 1 to 0 means background.
     */
    private int activityCount;
    private long startTime;
    /**
     * Wall-clock time of the last move to the background, or -1 when there is no background period
     * waiting to be checked.
     */
    private long lastStopTime;
    /**
     * Grows by 10 on each tick, and ticks come every 10 seconds, so it roughly counts seconds of
     * ticking; nothing shown resets it.
     */
    private int tickCounter;
    /**
     * Scheduled when the app goes to the background and unscheduled when it returns, so the same
     * instance must be passed to both calls.
     */
    private Runnable pendingTask;
    private Runnable tickTask;
    /**
     * SystemClock.elapsedRealtime values used for one-second throttling; 0 means the call has
     * never run.
     */
    private long lastRefreshTime;
    private long lastReportTime;

    /**
     * Matched exactly against Activity.getLocalClassName(), the class name relative to the app
     * package.
     */
    private static final List<String> excludedActivityNames = new ArrayList<>();

    static {
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * An activity is excluded if its local name is in the list, or if its full class name contains
     * the keyword and a static method found by reflection returns true. Any exception, including a
     * missing class or a null result failing to unbox, is caught and gives false.
     */
    private boolean isExcludedActivity(Activity activity) {
        if (excludedActivityNames.contains(activity.getLocalClassName())) {
            return true;
        }
        if (activity.getClass().getName().contains(ConfigConstants2.configActivityKeyword)) {
            try {
                return (Boolean) Class.forName(ConfigConstants2.configCheckerClass).getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class).invoke(null, activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Throttles from the last accepted call, not the last attempt: accepted at 5000 ms, a call at
     * 5600 is ignored and one at 6000 runs.
     */
    private void triggerRefresh() {
        // 1秒内的重复调用被忽略
        if (lastRefreshTime == 0 || SystemClock.elapsedRealtime() - lastRefreshTime >= 1000) {
            lastRefreshTime = SystemClock.elapsedRealtime();
            FeatureSwitch.getInstance().refreshIfNeeded();
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Uses its own timestamp, so a foreground refresh and a background report do not throttle each
     * other, and refreshIfNeeded can run from both within one second.
     */
    private void reportAndRefresh() {
        // 1秒内的重复调用被忽略
        if (lastReportTime == 0 || SystemClock.elapsedRealtime() - lastReportTime >= 1000) {
            lastReportTime = SystemClock.elapsedRealtime();
            AdStackManager.getInstance().reportCurrent();
            FeatureSwitch.getInstance().refreshIfNeeded();
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    private AppLifecycleMonitor() {
        this.startTime = System.currentTimeMillis();
        // Starting at -1 keeps the first activity start after launch from being treated as a
        // return from the background.
        this.lastStopTime = -1L;
        this.tickCounter = 0;
        this.pendingTask = () -> {
        };
        // Held as one Runnable so that removeCallbacks can find the same instance that postDelayed
        // queued.
        this.tickTask = () -> this.tick();
        this.lastRefreshTime = 0L;
        this.lastReportTime = 0L;
    }

    public static class InstanceHolder {

        private static final AppLifecycleMonitor instance = new AppLifecycleMonitor();

        private InstanceHolder() {
        }

        public static AppLifecycleMonitor getInstance() {
            return instance;
        }
    }

    public static AppLifecycleMonitor getInstance() {
        return instance;
    }

    /**
     * Reposts itself every 10 seconds until onActivityStarted removes it on the next foreground.
     */
    private void tick() {
        tickCounter += 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + tickCounter;

        MainThreadExecutor.postDelayed(tickTask, 10000);
    }

    /**
     * Each call adds another callback object, so calling it twice would count every start and stop
     * twice.
     */
    public void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();
                // If the name contains either keyword and equals the main service's main activity
                // name, the method returns at once and skips the MainActivity and record steps
                // below.
                String componentName = activity.getLocalClassName();
                if (componentName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || componentName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String mainActivityName = ComponentManager.Companion.getInstance().getMainService().getMainActivityName();
                    if (TextUtils.equals(mainActivityName, componentName)) {
                        return;
                    }
                    ActivityTracker.getInstance().onCreated(activity);
                }

                if (activity instanceof MainActivity) {
                    // A newly created main screen clears any recorded stop, so it never triggers
                    // the return-from-background check.
                    AppLifecycleMonitor.this.lastStopTime = (long) -1;
                    if (!AppSettings.getInstance().isSwitchOn()) {
                        AppBootstrap.getInstance().start();
                    }
                }

                if (AppSettings.getInstance().isSwitchOn()) {
                    // Pushes a record labelled with the local class name; onActivityDestroyed
                    // removes a record built from the same label.
                    ActivityRecord.AdLink activityInfo = new ActivityRecord.AdLink();
                    activityInfo.text = activity.getLocalClassName();
                    ActivityRecord activityRecord = ActivityRecord.ofLabel(activityInfo);
                    AdStackManager.getInstance().push(activityRecord);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();

                AppLifecycleMonitor.this.activityCount++;
                if (AppLifecycleMonitor.this.activityCount == 1) {
                    UsageTimer.getInstance().resume();
                    AppLifecycleMonitor.this.startTime = System.currentTimeMillis();
                    // Runs only when a background stop was recorded and not yet used.
                    if (AppLifecycleMonitor.this.lastStopTime != -1) {
                        logMsg = StringDecoder.decode(new byte[]{}, new byte[]{})
                                + AppLifecycleMonitor.this.isExcludedActivity(activity);
                        if (!AppLifecycleMonitor.this.isExcludedActivity(activity)) {
                            // The setting is in seconds: 30 gives 30000 ms, and any negative
                            // result falls back to the configured default.
                            long memoryInt = (1000L * AppSettings.getInstance().getMemoryInt());
                            if (memoryInt < 0) {
                                memoryInt = ConfigConstants2.configDefaultInterval;
                            }
                            // Example: stopped at 100000 ms and started at 140000 ms is 40000 ms
                            // away, more than 30000, so the route opens if settings allow and no
                            // splash is already showing; withTransition(0, 0) turns off the
                            // animation.
                            if ((AppLifecycleMonitor.this.startTime - AppLifecycleMonitor.this.lastStopTime) > memoryInt && AppSettings.getInstance().isActiveByDefault() && AppSettings.getInstance().isSwitchOn() && !SplashScreen.isShowing()) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (!ComponentManager.Companion.getInstance().getMainService().isSplashDisabled()) {
                                    ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withTransition(0, 0).navigation(activity);
                                }
                            }
                        }
                        // Cleared whether or not the route opened, so one background period is
                        // checked only once.
                        AppLifecycleMonitor.this.lastStopTime = (long) -1;
                    }
                    // Both cancellations happen on every foreground, even for excluded activities.
                    MainThreadExecutor.unschedule(AppLifecycleMonitor.this.pendingTask);
                    MainThreadExecutor.removeCallbacks(AppLifecycleMonitor.this.tickTask);
                    // Excluded activities bring the app forward without telling the main service
                    // or refreshing.
                    if (!AppLifecycleMonitor.this.isExcludedActivity(activity)) {
                        ComponentManager.Companion.getInstance().getMainService().onAppForeground();
                        AppLifecycleMonitor.this.triggerRefresh();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();
                ActivityTracker.getInstance().onResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();

                AppLifecycleMonitor.this.activityCount--;
                // The last visible activity has stopped, so the app is now in the background.
                if (AppLifecycleMonitor.this.activityCount == 0) {
                    UsageTimer.getInstance().stop();
                    AppLifecycleMonitor.this.lastStopTime = System.currentTimeMillis();

                    SharedPrefs localStorage = SharedPrefs.getUserStore(AppHelper.getApplication());
                    boolean storedFlag = localStorage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int delaySeconds = localStorage.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logMsg2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + storedFlag + delaySeconds;
                    // Tasks are scheduled only when the stored flag is false, settings are not
                    // blocked and the stored delay is positive; a delay of 5 schedules pendingTask
                    // after 5000 ms, and ticking starts after 10 seconds.
                    if (!storedFlag && !AppSettings.getInstance().isBlocked() && delaySeconds > 0) {
                        MainThreadExecutor.schedule(AppLifecycleMonitor.this.pendingTask, (long) (delaySeconds * 1000));
                        MainThreadExecutor.postDelayed(AppLifecycleMonitor.this.tickTask, 10000);
                    }
                    // Runs on every move to the background; the report and refresh inside are
                    // throttled to once per second.
                    ComponentManager.Companion.getInstance().getMainService().onAppBackground();
                    AppLifecycleMonitor.this.reportAndRefresh();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();
                // The tracker is told about every destruction; removal from the stack happens only
                // while the switch is on.
                ActivityTracker.getInstance().onDestroyed(activity);
                if (AppSettings.getInstance().isSwitchOn()) {
                    ActivityRecord.AdLink activityInfo = new ActivityRecord.AdLink();
                    activityInfo.text = activity.getLocalClassName();
                    ActivityRecord activityRecord = ActivityRecord.ofLabel(activityInfo);
                    AdStackManager.getInstance().remove(activityRecord);
                }
            }
        });
    }

}
