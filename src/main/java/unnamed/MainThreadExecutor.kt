package unnamed

/**
 * Runs tasks on the main thread (posted, delayed, or at once when already there) through HandlerUtils'
 * main handler; the "async" forms hand the task to a background executor when asked to.
 */
object MainThreadExecutor {

    /**
     * Always queues the task, even when already on the main thread; execute runs it at once there.
     */
    @JvmStatic
    fun post(task: Runnable) {
        HandlerUtils.postToMainThread(task)
    }

    /** Posts the task to a background thread when [background] is true, else to the main thread. */
    @JvmStatic
    fun post(task: Runnable, background: Boolean) {
        if (background) TaskExecutor3.getInstance().execute(task) else post(task)
    }

    @JvmStatic
    fun postDelayed(task: Runnable?, delayMs: Long) {
        HandlerUtils.postMainDelayed(task, delayMs)
    }

    @JvmStatic
    fun execute(task: Runnable) {
        HandlerUtils.runOnMainThread(task, false)
    }

    /**
     * The following single-line methods are aliases: the run names call execute, doOnUiThreadPost
     * calls post, and the delay names call postDelayed.
     */
    @JvmStatic
    fun runOnMainThread(task: Runnable) = execute(task)

    @JvmStatic
    fun runOnMain(task: Runnable) = execute(task)

    @JvmStatic
    fun runOnUiThread(task: Runnable) = execute(task)

    @JvmStatic
    fun doOnUiThreadPost(task: Runnable) = post(task)

    @JvmStatic
    fun executeDelayed(task: Runnable, delayMs: Long) = postDelayed(task, delayMs)

    @JvmStatic
    fun postDelayedSafe(task: Runnable, delayMs: Long) = postDelayed(task, delayMs)

    @JvmStatic
    fun runDelayed(task: Runnable?, delayMs: Long) = postDelayed(task, delayMs)

    @JvmStatic
    fun schedule(task: Runnable, delayMs: Long) = postDelayed(task, delayMs)

    @JvmStatic
    fun scheduleDelayed(task: Runnable, delayMs: Long) = postDelayed(task, delayMs)

    /** Runs the task on a background thread when [background] is true, else on the main thread. */
    @JvmStatic
    fun runAsync(task: Runnable, background: Boolean) {
        if (background) TaskExecutor3.getInstance().execute(task) else execute(task)
    }

    @JvmStatic
    fun runTask(task: Runnable, background: Boolean) = runAsync(task, background)

    /**
     * Removes only tasks still queued on the main handler; a task already given to the background
     * executor is not affected.
     */
    @JvmStatic
    fun removeCallbacks(task: Runnable?) {
        HandlerUtils.removeMainCallbacks(task)
    }

    @JvmStatic
    fun cancel(task: Runnable?) = removeCallbacks(task)

    @JvmStatic
    fun remove(task: Runnable) = removeCallbacks(task)

    @JvmStatic
    fun unschedule(task: Runnable) = removeCallbacks(task)
}
