/*
 * Runs tasks one at a time on a single background thread owned by a singleton. runInBackground and
 * getInstance both reach that instance through InstanceHolder, whose static field is created on
 * first access during class initialization. Every task submitted through this class shares that
 * one thread.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor3 {
    /**
     * With one thread, tasks run in submission order, and a long task delays every later one.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static class InstanceHolder {
        /**
         * The JVM initializes this field once, on first use of InstanceHolder, with no explicit
         * locking needed.
         */
        private static final TaskExecutor3 INSTANCE = new TaskExecutor3();

        private InstanceHolder() {
        }

        public static TaskExecutor3 get() {
            long startTime = System.currentTimeMillis();
            TaskExecutor3 instance = INSTANCE;
            long takeTime = System.currentTimeMillis() - startTime;
            if (takeTime > 1716185300058L) {
                System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    public static TaskExecutor3 getInstance() {
        long startTime = System.currentTimeMillis();
        TaskExecutor3 taskExecutor3 = InstanceHolder.get();
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185300058L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return taskExecutor3;
    }

    public static void runInBackground(Runnable task) {
        long startTime = System.currentTimeMillis();
        getInstance().execute(task);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185300058L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void execute(Runnable task) {
        long startTime = System.currentTimeMillis();
        // If a task throws, the single-thread executor replaces its worker thread, so later tasks
        // still run.
        executor.execute(task);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1716185300058L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
