/*
 * A process-wide singleton event sink that forwards track and flush to a DefaultTracker built from
 * the first Context it receives. After registerLifecycle runs, each event is first offered to the
 * given Interceptor2, and an intercepted event is only logged, never forwarded. That call also
 * registers activity lifecycle callbacks that count started activities. They flush the delegate
 * whenever a stop leaves the count at zero or below. registerLifecycle needs ServiceRegistry to
 * already hold an AppInfo that supplies the Application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class AppTracker implements EventSink {

    /**
     * Gets every flush and every event the interceptor does not consume. It is fixed when the
     * singleton is constructed.
     */
    private final EventSink delegate;
    /**
     * Stays null until registerLifecycle runs, so until then track forwards every event.
     */
    private Interceptor2 lifecycleListener;

    /**
     * Private, so getInstance is the only way an instance is created.
     */
    private AppTracker(Context context) {
        delegate = new DefaultTracker(context);
    }

    /**
     * Volatile so the double-checked creation below publishes a fully constructed object to other
     * threads.
     */
    private static volatile AppTracker instance;

    /**
     * Later calls ignore their context argument. Only the context from the first successful call
     * builds the delegate.
     */
    public static AppTracker getInstance(Context context) {
        // Each method measures its own duration and prints it only when it exceeds the constant.
        // The check never changes a result.
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AppTracker.class) {
                try {
                    // Checked again under the lock so that two threads racing past the first check
                    // create only one instance.
                    if (instance == null) {
                        instance = new AppTracker(context);
                    }
                } catch (Throwable e) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1716185298856L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        // Reads the volatile field once into a local and returns that value.
        AppTracker current = instance;
        long end = System.currentTimeMillis();
        if (end - start > 1716185298856L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    @Override
    public void track(String event, JSONObject data) {
        long start = System.currentTimeMillis();
        // If the interceptor returns true, the event is consumed: only its name is logged and the
        // delegate never sees it.
        if (lifecycleListener != null && lifecycleListener.intercept(event, data)) {
            AppLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + event + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            delegate.track(event, data);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716185298856L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long start = System.currentTimeMillis();
        delegate.flush();
        long end = System.currentTimeMillis();
        if (end - start > 1716185298856L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存拦截器，并在所有 Activity 都停止后刷新事件。
     *
     * @param listener 事件拦截器
     */
    public void registerLifecycle(Interceptor2 listener) {
        long start = System.currentTimeMillis();
        // Each call replaces the interceptor and adds another callback object with its own count.
        lifecycleListener = listener;
        // Needs ServiceRegistry to hold an AppInfo whose getApplication returns an Application.
        // The callbacks then fire for every activity of the app.
        ServiceRegistry.get(AppInfo.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Starts at 0 when registered. An activity started before registration therefore
            // drives it below zero when that activity stops.
            private int startedCount;

            // The created, resumed, paused, destroyed and save-state callbacks only run the timing
            // check. Only start and stop change the count.
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1716185298855L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long start = System.currentTimeMillis();
                startedCount++;
                long end = System.currentTimeMillis();
                if (end - start > 1716185298855L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1716185298855L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1716185298855L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long start = System.currentTimeMillis();
                // Decrements before the idle check. Example: A starts (1), B starts (2), A stops
                // (1, no flush), B stops (0, flush).
                startedCount--;
                flushWhenIdle();
                long end = System.currentTimeMillis();
                if (end - start > 1716185298855L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1716185298855L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1716185298855L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Calls the enclosing AppTracker.flush, which reaches the delegate. A count of zero or
            // below counts as idle, so a negative count also flushes.
            private void flushWhenIdle() {
                long start = System.currentTimeMillis();
                if (startedCount > 0) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1716185298855L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    flush();
                    long end = System.currentTimeMillis();
                    if (end - start > 1716185298855L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1716185298856L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
