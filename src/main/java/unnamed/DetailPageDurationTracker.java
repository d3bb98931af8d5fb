/*
 * Measures how long detail pages stay alive and reports each duration as an event. Registered as
 * activity lifecycle callbacks, it records a start time keyed by class name when a news-detail or
 * draw-play activity is created. When such an activity is destroyed, it subtracts that start time
 * from the current clock and sends the result through JsonEventReporter, tagged with the
 * ContentConfig last passed to setContentConfig.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.act.DPNewsDetailActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class DetailPageDurationTracker implements Application.ActivityLifecycleCallbacks {
    private static ContentConfig contentConfig;
    /**
     * Keyed by class name, so two live instances of the same detail activity share one entry and
     * the later creation overwrites the earlier start time; entries are not removed after
     * reporting.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();

    public static void setContentConfig(ContentConfig config) {
        contentConfig = config;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        if (isDetailPage(activity)) {
            activityStartTimes.put(activity.getClass().getName(), System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (isDetailPage(activity)) {
            final Long start = activityStartTimes.get(activity.getClass().getName());
            // If no start was recorded, the start counts as 0, so the duration becomes the full
            // current epoch milliseconds instead of failing on unboxing.
            final long duration = System.currentTimeMillis() - (start == null ? 0L : start);

            // If setContentConfig was never called, the static config is still null when it is
            // passed to withContent.
            JsonEventReporter.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withContent(contentConfig)
                    .put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), duration)
                    .report();
        }
    }

    private static boolean isDetailPage(Activity activity) {
        return (activity instanceof DPNewsDetailActivity)
                || (activity instanceof DPDrawPlayActivity);
    }
}
