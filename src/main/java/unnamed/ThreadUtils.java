package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread, or posts it to the main thread. */
public final class ThreadUtils {
    /**
     * Unbounded cached pool: each task starts at once on an idle or new thread, and nothing waits
     * in a queue.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void runInBackground(Runnable task) {
        BACKGROUND.execute(task);
    }

    /** Runs at once on the main thread, else posts there. */
    public static void runOnMainThread(Runnable task) {
        // Comparing loopers tells whether the caller is already on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    /**
     * Always posts, even from the main thread, so the task runs only after the current message
     * finishes.
     */
    public static void postToMainThread(Runnable task) {
        MAIN.post(task);
    }
}
