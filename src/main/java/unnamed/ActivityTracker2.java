/*
 * Tracks which activity is current and whether the app is in the foreground, using the
 * application's activity lifecycle callbacks. A static weak reference holds the most recent
 * activity seen on create, start or resume, and getCurrentActivity reads it. A counter of started
 * activities detects the moves to foreground and background: when it rises to 1, a settings
 * refresh is scheduled, AppStateEvent(1) is posted and the user service is notified; when it falls
 * to 0, AppStateEvent(2) is posted. Create, start and stop events also go to an optional
 * ActivitySessionTracker, built only when the ad config names an interstitial activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityTracker2
  implements Application.ActivityLifecycleCallbacks
{
  /**
   * Static, so every instance of this class shares it; the reference is weak so a tracked activity
   * can still be garbage collected.
   */
  private static WeakReference<Activity> currentActivity;
  /**
   * Cleared on the first onActivityCreated call; nothing shown here reads it afterwards.
   */
  private boolean firstActivity = true;
  /**
   * Counts activities that have started but not yet stopped. For example, A starts (1), B starts
   * (2), A stops (1): no foreground or background event fires.
   */
  private int startedCount;
  /**
   * Null when no interstitial activity is configured, so every use checks for null before
   * forwarding.
   */
  private final ActivitySessionTracker tracker;
  
  public ActivityTracker2(AdConfig3 adConfig)
  {
    String trackedActivity = null;
    String interstitialActivity;
    if (adConfig == null) {
      interstitialActivity = null;
    } else {
      interstitialActivity = adConfig.getInterstitialActivity() == null ? null : adConfig.getInterstitialActivity().getName();
    }
    // TextUtils.isEmpty is true for both null and "", so a null config, a null class or an empty
    // name all leave the tracker null.
    if (!TextUtils.isEmpty(interstitialActivity)) {
      trackedActivity = interstitialActivity;
    }
    if (trackedActivity == null)
    {
      this.tracker = null;
      return;
    }
    this.tracker = new ActivitySessionTracker(trackedActivity);
  }
  
  /**
   * Keeps the existing reference when it already points at this activity; otherwise it stores a
   * new weak reference.
   */
  private void trackActivity(Activity activity)
  {
    long startTime = System.currentTimeMillis();
    Object activityRef = currentActivity;
    // Clears the old reference instead of setting it to null, so the check below sees get() ==
    // null and replaces it.
    if ((activityRef != null) && (((WeakReference)activityRef).get() != activity)) {
      currentActivity.clear();
    }
    activityRef = currentActivity;
    if ((activityRef == null) || (((WeakReference)activityRef).get() == null)) {
      currentActivity = new WeakReference<>(activity);
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716185299374L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
  
  /**
   * Returns null before any activity is tracked, after the tracked one is destroyed, or once it
   * has been collected.
   */
  public static Activity getCurrentActivity()
  {
    long startTime = System.currentTimeMillis();
    WeakReference activityRef = currentActivity;
    Object activity;
    if (activityRef == null) {
      activity = null;
    } else {
      activity = (Activity)activityRef.get();
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716185299374L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return (Activity)activity;
  }
  
  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState)
  {
    long startTime = System.currentTimeMillis();
    String tag = StringDecoder.decode(new byte[] {}, new byte[] {});
    StringBuilder message = new StringBuilder();
    message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
    message.append(activity.getLocalClassName());
    AppLog.info(tag, message.toString());
    trackActivity(activity);
    ActivitySessionTracker sessionTracker = this.tracker;
    if (sessionTracker != null) {
      sessionTracker.onActivityCreated(activity);
    }
    if (this.firstActivity) {
      this.firstActivity = false;
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716185299374L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
  
  @Override
  public void onActivityDestroyed(Activity activity)
  {
    long startTime = System.currentTimeMillis();
    Object activityRef = currentActivity;
    // Clears the reference only when the destroyed activity is the current one, so destroying a
    // background activity leaves the current one tracked.
    if ((activityRef != null) && (((WeakReference)activityRef).get() == activity)) {
      currentActivity.clear();
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716185299374L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
  
  @Override
  public void onActivityPaused(Activity activity)
  {
    long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716185299374L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
  
  @Override
  public void onActivityResumed(Activity activity) {
      long startTime = System.currentTimeMillis();
      String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
      AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
      trackActivity(activity);
      // Runs on every resume, so the check happens each time an activity returns to the front.
      StandardCheckManager.checkAndShowDialog(activity);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716185299374L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
  }
  
  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      long l = System.currentTimeMillis();
      l = System.currentTimeMillis() - l;
      if (l > 1716185299374L)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  
  @Override
  public void onActivityStarted(Activity activity) {
      long l = System.currentTimeMillis();
      String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
      AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
      trackActivity(activity);
      int count = this.startedCount + 1;
      this.startedCount = count;
      // Only the start that raises the count from 0 to 1 counts as entering the foreground; later
      // starts skip this block.
      if (count == 1) {
          SettingsManager.getInstance().scheduleRefresh();
          EventBus.getDefault().post(new AppStateEvent(1));
          ServiceRegistry.get(UserService.class).onAppForeground();
      } 
      ActivitySessionTracker activitySessionTracker = this.tracker;
      // Receives the count after the increment, for example 1 for the first visible activity.
      if (activitySessionTracker != null)
        activitySessionTracker.onActivityVisible(activity, this.startedCount);
      l = System.currentTimeMillis() - l;
      if (l > 1716185299374L)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  
  @Override
  public void onActivityStopped(Activity activity)
  {
    long startTime = System.currentTimeMillis();
    int count = this.startedCount - 1;
    this.startedCount = count;
    // Reaching 0 means the last started activity has stopped, so the app is treated as being in
    // the background.
    if (count == 0) {
      EventBus.getDefault().post(new AppStateEvent(2));
    }
    ActivitySessionTracker sessionTracker = this.tracker;
    if (sessionTracker != null) {
      // Passes the count after the decrement, for example 0 when the last visible activity stops.
      sessionTracker.onActivityResumed(activity, this.startedCount);
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716185299374L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
}
