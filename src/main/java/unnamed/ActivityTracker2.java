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
  private static WeakReference<Activity> currentActivity;
  private boolean firstActivity = true;
  private int startedCount;
  private final ActivitySessionTracker tracker;
  
  public ActivityTracker2(AdConfig3 paramAdConfig3)
  {
    String str = null;
    String interstitialActivity;
    if (paramAdConfig3 == null) {
      interstitialActivity = null;
    } else {
      interstitialActivity = paramAdConfig3.getInterstitialActivity() == null ? null : paramAdConfig3.getInterstitialActivity().getName();
    }
    if (!TextUtils.isEmpty(interstitialActivity)) {
      str = interstitialActivity;
    }
    if (str == null)
    {
      this.tracker = null;
      return;
    }
    this.tracker = new ActivitySessionTracker(str);
  }
  
  private void trackActivity(Activity paramActivity)
  {
    long l1 = System.currentTimeMillis();
    Object localObject = currentActivity;
    if ((localObject != null) && (((WeakReference)localObject).get() != paramActivity)) {
      ((WeakReference)currentActivity).clear();
    }
    localObject = currentActivity;
    if ((localObject == null) || (((WeakReference)localObject).get() == null)) {
      currentActivity = new WeakReference<>(paramActivity);
    }
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716185299374L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
  
  public static Activity getCurrentActivity()
  {
    long l1 = System.currentTimeMillis();
    WeakReference localWeakReference = currentActivity;
    Object localObject;
    if (localWeakReference == null) {
      localObject = null;
    } else {
      localObject = (Activity)localWeakReference.get();
    }
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716185299374L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return (Activity)localObject;
  }
  
  @Override
  public void onActivityCreated(Activity paramActivity, Bundle paramBundle)
  {
    long l = System.currentTimeMillis();
    String tag = StringDecoder.decode(new byte[] {}, new byte[] {});
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
    localStringBuilder.append(paramActivity.getLocalClassName());
    AppLog.info(tag, localStringBuilder.toString());
    trackActivity(paramActivity);
    ActivitySessionTracker localActivitySessionTracker = this.tracker;
    if (localActivitySessionTracker != null) {
      localActivitySessionTracker.onActivityCreated(paramActivity);
    }
    if (this.firstActivity) {
      this.firstActivity = false;
    }
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1716185299374L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
  
  @Override
  public void onActivityDestroyed(Activity paramActivity)
  {
    long l1 = System.currentTimeMillis();
    Object localObject = currentActivity;
    if ((localObject != null) && (((WeakReference)localObject).get() == paramActivity)) {
      ((WeakReference)currentActivity).clear();
    }
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716185299374L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
  
  @Override
  public void onActivityPaused(Activity paramActivity)
  {
    long l = System.currentTimeMillis();
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1716185299374L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
  
  @Override
  public void onActivityResumed(Activity paramActivity) {
      long l = System.currentTimeMillis();
      String str = StringDecoder.decode(new byte[]{}, new byte[]{});
      AppLog.info(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + paramActivity.getLocalClassName());
      trackActivity(paramActivity);
      StandardCheckManager.checkAndShowDialog(paramActivity);
      long l2 = System.currentTimeMillis() - l;
      if (l2 > 1716185299374L) {
          System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
  }
  
  @Override
  public void onActivitySaveInstanceState(Activity paramActivity, Bundle paramBundle) {
      long l = System.currentTimeMillis();
      l = System.currentTimeMillis() - l;
      if (l > 1716185299374L)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  
  @Override
  public void onActivityStarted(Activity paramActivity) {
      long l = System.currentTimeMillis();
      String str = StringDecoder.decode(new byte[]{}, new byte[]{});
      AppLog.info(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + paramActivity.getLocalClassName());
      trackActivity(paramActivity);
      int i = this.startedCount + 1;
      this.startedCount = i;
      if (i == 1) {
          SettingsManager.getInstance().scheduleRefresh();
          EventBus.getDefault().post(new AppStateEvent(1));
          ServiceRegistry.get(UserService.class).onAppForeground();
      } 
      ActivitySessionTracker activitySessionTracker = this.tracker;
      if (activitySessionTracker != null)
        activitySessionTracker.onActivityVisible(paramActivity, this.startedCount);
      l = System.currentTimeMillis() - l;
      if (l > 1716185299374L)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  
  @Override
  public void onActivityStopped(Activity paramActivity)
  {
    long l = System.currentTimeMillis();
    int i = this.startedCount - 1;
    this.startedCount = i;
    if (i == 0) {
      EventBus.getDefault().post(new AppStateEvent(2));
    }
    ActivitySessionTracker localActivitySessionTracker = this.tracker;
    if (localActivitySessionTracker != null) {
      localActivitySessionTracker.onActivityResumed(paramActivity, this.startedCount);
    }
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1716185299374L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
}
