/*
 * Listens to application-wide Activity lifecycle callbacks and measures how long an AppActivity
 * lives, from creation to destruction. onActivityCreated stores a start time in a map under one
 * fixed key, the AppActivity class name. onActivityDestroyed reads that time back, computes the
 * elapsed milliseconds and sends them through JsonEventReporter together with the ContentConfig
 * held in a static field. The config is shared by every instance and must be set through
 * setContentConfig before a destruction for it to go into that event. The other callbacks do no
 * tracking work.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class ActivityLifecycleTracker2 implements Application.ActivityLifecycleCallbacks {

    private static ContentConfig contentConfig;

    /**
     * Holds start times in epoch milliseconds. The key is always the AppActivity class name, so
     * the map holds at most one entry, and each new AppActivity creation overwrites the previous
     * start time.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();

    /**
     * 设置ContentConfig.
     *
     * @param contentConfig 配置信息，用于上报的内容事件中
     */
    
    public static void setContentConfig(ContentConfig contentConfig) {
        long jStartTime = System.currentTimeMillis();   
  // This is a static assignment, so the value applies to all tracker instances and to every event
  // reported after this call.
  ActivityLifecycleTracker2.contentConfig = contentConfig;
        long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185306521L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }  }

    /**
     * AppActivity创建时记录创建时间.
     *
     * @param activity           创建的Activity
     * @param savedInstanceState 保存的Activity状态
     */
    @Override
    
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long jStartTime = System.currentTimeMillis();   
  // Only AppActivity and its subclasses are timed; other activities pass through without any
  // tracking.
  if (activity instanceof AppActivity) {
            activityStartTimes.put(AppActivity.class.getName(), System.currentTimeMillis());
        }
        long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185306521L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }  }

    /**
     * AppActivity销毁时上报停留时长.
     *
     * @param activity 销毁的Activity
     */
    @Override
    
    public void onActivityDestroyed(@NonNull Activity activity) {
        long jStartTime = System.currentTimeMillis();   
  if (activity instanceof AppActivity) {
            // The entry is read but never removed, so a later destruction without a fresh creation
            // reuses this start time.
            Long start = activityStartTimes.get(AppActivity.class.getName());
            if (start == null) {
                // With no recorded start, start becomes zero, and the duration below then equals
                // the current epoch time.
                start = 0L;
            }
            // Example: an activity created at 1000 ms and destroyed at 4500 ms gives a dur of 3500
            // ms.
            long dur = System.currentTimeMillis() - start;
            // The event is built with the static config and the computed duration, then handed to
            // report().
            JsonEventReporter.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withContent(contentConfig)
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), dur)
                    .report();
        }
        long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185306521L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }  }

    /**
     * Activity暂停回调.
     *
     * @param activity 暂停的Activity
     */
    @Override
    
    public void onActivityPaused(@NonNull Activity activity) {
        long jStartTime = System.currentTimeMillis();   
  long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185306521L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }  }

    /**
     * Activity恢复回调.
     *
     * @param activity 恢复的Activity
     */
    @Override
    
    public void onActivityResumed(@NonNull Activity activity) {
        long jStartTime = System.currentTimeMillis();   
  long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185306521L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }  }

    /**
     * Activity保存实例状态回调.
     *
     * @param activity 保存实例状态的Activity
     * @param bundle   保存的Activity状态
     */
    @Override
    
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        long jStartTime = System.currentTimeMillis();   
  long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185306521L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }  }

    /**
     * Activity启动回调.
     *
     * @param activity 启动的Activity
     */
    @Override
    
    public void onActivityStarted(@NonNull Activity activity) {
        long jStartTime = System.currentTimeMillis();   
  long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185306521L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }  }

    /**
     * Activity停止回调.
     *
     * @param activity 停止的Activity
     */
    @Override
    
    public void onActivityStopped(@NonNull Activity activity) {
        long jStartTime = System.currentTimeMillis();   
  long jUsedTime = System.currentTimeMillis() - jStartTime;   
        if (jUsedTime > 1716185306521L) {    
    System.out.println(jUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));  }  }
}
