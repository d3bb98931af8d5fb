/*
 * Runs tasks in the background through one process-wide instance that owns a single cached thread
 * pool. The static execute gets the instance from a lazy holder and hands the task to dispatch,
 * which passes it to the pool and returns at once without waiting for the task to run.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor2 {

    /**
     * A cached pool creates threads on demand and reuses idle ones; nothing in this class shuts it
     * down.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskExecutor2 getInstance() {
        long start = System.currentTimeMillis();
        TaskExecutor2 instance = Holder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185300057L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    public static void execute(Runnable task) {
        long start = System.currentTimeMillis();
        getInstance().dispatch(task);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185300057L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void dispatch(Runnable task) {
        long start = System.currentTimeMillis();
        this.executor.execute(task);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185300057L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Private, so the holder's field is the only instance.
     */
    private TaskExecutor2() {
    }

    /**
     * The instance is built only when Holder is first used, and the JVM's class initialization
     * makes that single construction thread-safe without locking.
     */
    public static class Holder {
        private static final TaskExecutor2 INSTANCE = new TaskExecutor2();

        public static TaskExecutor2 getInstance() {
            long start = System.currentTimeMillis();
            TaskExecutor2 instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185300057L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return instance;
        }

        private Holder() {

        }
    }

}
