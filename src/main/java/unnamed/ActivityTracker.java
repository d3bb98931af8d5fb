package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Keeps the app's live activities in start order; the top one is the last resumed. */
public final class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * Weak references let tracked activities still be collected. Cleared references are dropped on
     * each update.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void onCreated(Activity activity) {
        // Removing first keeps each activity in the list only once.
        remove(activity);
        activities.add(new WeakReference<>(activity));
    }

    /**
     * Moved to the end on resume, so the last resumed activity counts as the top one.
     */
    public synchronized void onResumed(Activity activity) {
        remove(activity);
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void onDestroyed(Activity activity) {
        remove(activity);
    }

    public synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            // Skips collected and finishing activities and falls back to earlier ones; returns
            // null if none is left.
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    private void remove(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            // Also prunes cleared references while removing this activity.
            if (a == null || a == activity) {
                activities.remove(i);
            }
        }
    }
}
