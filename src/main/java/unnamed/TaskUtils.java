/*
 * Static shortcuts that pass each Runnable straight to HandlerUtils, choosing delayed or immediate
 * and main thread or background by which method is called. None of them runs the task itself; each
 * only hands it on.
 */
package unnamed;

public final class TaskUtils {

    /**
     * The task and delayMillis go to HandlerUtils.postBackgroundDelayed unchanged.
     */
    public static void postDelayed(Runnable task, long delayMillis) {
        long startTime;
        startTime = System.currentTimeMillis();
        HandlerUtils.postBackgroundDelayed(task, delayMillis);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The second argument is handed to HandlerUtils.postMainDelayed, so it is read the way that
     * delay method reads it, and not as an absolute time.
     */
    public static void postAtTime(Runnable task, long delayMillis) {
        long startTime;
        startTime = System.currentTimeMillis();
        HandlerUtils.postMainDelayed(task, delayMillis);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * This has no delay argument; the task is queued through HandlerUtils.postToMainThread.
     */
    public static void postOnMain(Runnable task) {
        long startTime;
        startTime = System.currentTimeMillis();
        HandlerUtils.postToMainThread(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The task goes to HandlerUtils.execute with no delay.
     */
    public static void postInBackground(Runnable task) {
        long startTime;
        startTime = System.currentTimeMillis();
        HandlerUtils.execute(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185306502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
