/*
 * Sends Runnables to the main thread, to one lazily started background HandlerThread, or to
 * TaskExecutor2. The main and background Handlers are static and are created on first use. A
 * remove call made before any post therefore finds no handler and does nothing. The posting
 * methods ignore a null Runnable. runOnMainThread can run a task inline when the caller is already
 * on the main looper, while postToMainThread always queues it. Every method also times itself and
 * prints only when the delta exceeds a fixed constant.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * handler工具类
 */
public class HandlerUtils {
    /**
     * Handler on the main looper, created by either runOnMainThread or initMainHandler and shared
     * by every main-thread post and removal.
     */
    private static Handler mainHandler;
    /**
     * Bound to handlerThread's looper; no method in this class quits that thread or clears these
     * fields once they are set.
     */
    private static Handler backgroundHandler;
    private static HandlerThread handlerThread;

    /**
     * 交给TaskExecutor执行
     */
    public static void execute(Runnable runnable) {
        final long startMs = System.currentTimeMillis();

        if (runnable == null) {
            final long endMs = System.currentTimeMillis();
            long delta = endMs - startMs;
            if(delta > 1716185300058L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The null case has already returned above, so TaskExecutor2 only receives a non-null
        // task.
        TaskExecutor2.execute(runnable);

        final long endMs = System.currentTimeMillis();
        long delta = endMs - startMs;
        if(delta > 1716185300058L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void initBackgroundHandler() {
        final long startMs = System.currentTimeMillis();

        // The first check skips the lock once the handler exists; the second, inside the lock,
        // makes sure two racing first callers create only one thread and one handler.
        if (backgroundHandler == null) {
            synchronized (HandlerUtils.class) {
                if (backgroundHandler == null) {
                    handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The thread must be running before getLooper is called, because getLooper
                    // returns null for a thread that is not alive, and a Handler cannot be bound
                    // to a null looper.
                    handlerThread.start();
                    backgroundHandler = new Handler(handlerThread.getLooper());
                }
            }
        }

        final long endMs = System.currentTimeMillis();
        long delta = endMs - startMs;
        if(delta > 1716185300058L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 后台线程延迟执行
     */
    public static void postBackgroundDelayed(Runnable runnable, long delayMillis) {
        final long startMs = System.currentTimeMillis();

        if (runnable == null) {
            final long endMs = System.currentTimeMillis();
            long delta = endMs - startMs;
            if(delta > 1716185300058L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The background thread is started on the first background post, so no thread exists until
        // a task needs one.
        initBackgroundHandler();
        // A zero or negative delayMillis is treated as zero, so the task runs as soon as the
        // background looper reaches it.
        backgroundHandler.postDelayed(runnable, delayMillis);

        final long endMs = System.currentTimeMillis();
        long delta = endMs - startMs;
        if(delta > 1716185300058L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeMainCallbacks(Runnable runnable) {
        final long startMs = System.currentTimeMillis();

        // A handler that was never created cannot hold callbacks, so when mainHandler is null the
        // call does nothing.
        if (runnable != null && mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }

        final long endMs = System.currentTimeMillis();
        long delta = endMs - startMs;
        if(delta > 1716185300058L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 主线程执行
     */
    public static void postMainDelayed(Runnable runnable, long delayMillis) {
        final long startMs = System.currentTimeMillis();

        if (runnable == null) {
            final long endMs = System.currentTimeMillis();
            long delta = endMs - startMs;
            if(delta > 1716185300058L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // initMainHandler is static synchronized, so it holds the same class monitor that
        // runOnMainThread locks; the two creation paths cannot both build a handler.
        initMainHandler();
        mainHandler.postDelayed(runnable, delayMillis);

        final long endMs = System.currentTimeMillis();
        long delta = endMs - startMs;
        if(delta > 1716185300058L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeBackgroundCallbacks(Runnable runnable) {
        final long startMs = System.currentTimeMillis();

        if (runnable != null && backgroundHandler != null) {
            backgroundHandler.removeCallbacks(runnable);
        }

        final long endMs = System.currentTimeMillis();
        long delta = endMs - startMs;
        if(delta > 1716185300058L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runOnMainThread(Runnable runnable, boolean alwaysPost) {
        final long startMs = System.currentTimeMillis();

        if (runnable == null) {
            final long endMs = System.currentTimeMillis();
            long delta = endMs - startMs;
            if(delta > 1716185300058L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // This is the same check, lock, check pattern used in initBackgroundHandler, on the class
        // monitor that initMainHandler also holds.
        if (mainHandler == null) {
            synchronized (HandlerUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // For example, called from the main thread with alwaysPost false, the task finishes before
        // this method returns. With alwaysPost true, or from any other thread, it is queued and
        // runs on a later turn of the main looper.
        if (Looper.myLooper() == Looper.getMainLooper() && !alwaysPost) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }

        final long endMs = System.currentTimeMillis();
        long delta = endMs - startMs;
        if(delta > 1716185300058L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private synchronized static void initMainHandler() {
        final long startMs = System.currentTimeMillis();

        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        final long endMs = System.currentTimeMillis();
        long delta = endMs - startMs;
        if(delta > 1716185300058L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postToMainThread(Runnable runnable) {
        final long startMs = System.currentTimeMillis();

        // Passing true means the task is always queued, even when the caller is already on the
        // main thread.
        runOnMainThread(runnable, true);

        final long endMs = System.currentTimeMillis();
        long delta = endMs - startMs;
        if(delta > 1716185300058L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
