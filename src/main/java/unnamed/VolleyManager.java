/*
 * Builds and caches Volley request queues and supplies the thread pool used for response delivery.
 * getDefaultQueue and getSmallQueue each create one shared queue on first use, under the class
 * lock. Each queue gets a HurlStack network and a disk cache in a subdirectory of the app cache
 * dir. The default queue hands its responses to SERIAL_EXECUTOR, which runs them one at a time on
 * THREAD_POOL_EXECUTOR threads. resetMarkerFile toggles a file in a cache directory through
 * HandlerUtils.
 */
package unnamed;

import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class VolleyManager {
    private static RequestQueue defaultQueue;
    private static RequestQueue smallQueue;
    private static final int UNIT=1;
    /**
     * Pool sizes follow the core count; with 4 processors the core size is 5 and the maximum is 9.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + UNIT;
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + UNIT;

    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        // The counter is atomic, so threads created at the same time still get distinct numbers,
        // starting at 1.
        private final AtomicInteger threadNumber = new AtomicInteger(UNIT);

        public Thread newThread(Runnable r) {
            long startTime = System.currentTimeMillis();
            try {
                // Each pool thread is named with the decoded prefix followed by its number.
                Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadNumber.getAndIncrement());
                return thread;
            } finally {
                long usedTime = System.currentTimeMillis() - startTime;
                // Elapsed milliseconds are printed only when they exceed this fixed threshold, as
                // in the other methods here.
                if (usedTime > 1716185300034L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    };

    /**
     * ThreadPoolExecutor starts threads beyond the core size only after this 128-slot queue is
     * full. If the queue is full and all MAX_POOL_SIZE threads are busy, the default policy throws
     * RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> POOL_QUEUE = new LinkedBlockingQueue<Runnable>(128);
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();
    /**
     * Threads above the core size are kept alive for one second when idle.
     */
    private static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, UNIT,
            TimeUnit.SECONDS, POOL_QUEUE, THREAD_FACTORY);
    private VolleyManager() {
    }

    /**
     * Each call builds and starts a new queue; maxNetworkExecutorThreads sets how many network
     * dispatcher threads it runs.
     */
    public static RequestQueue createQueue(Context context, int maxNetworkExecutorThreads) {
        long startTime = System.currentTimeMillis();
        try {
            File dir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            HurlStack httpStack = new HurlStack();
            BasicNetwork network = new BasicNetwork(httpStack);
            // Passing ExecutorDelivery with SERIAL_EXECUTOR sends response callbacks to pool
            // threads in the order they were posted, not to the main thread.
            RequestQueue queue = new RequestQueue(new DiskBasedCache(dir), network, maxNetworkExecutorThreads, new ExecutorDelivery(SERIAL_EXECUTOR));
            // start() launches the cache and network dispatchers; requests added before it would
            // not be processed.
            queue.start();
            return queue;
        } finally {
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1716185300035L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    private static RequestQueue createSmallQueue(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            BasicNetwork httpNetWork = new BasicNetwork(new HurlStack());
            // With no delivery given, this constructor uses Volley's default main-thread delivery.
            final RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}))),
                    httpNetWork, Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
            queue.start();
            return queue;
        } finally {
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1716185300035L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    /**
     * The class lock keeps two threads from both creating a queue. Only the context from the first
     * call is used; later contexts are ignored.
     */
    public synchronized static RequestQueue getSmallQueue(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (null == smallQueue) {
                smallQueue = createSmallQueue(context);
            }
            return smallQueue;
        } finally {
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1716185300035L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    /**
     * This value is read only when the default queue is first created.
     */
    private static int DEFAULT_THREAD_COUNT=3;
    public synchronized static RequestQueue getDefaultQueue(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (null == defaultQueue) {
                defaultQueue = createQueue(context, DEFAULT_THREAD_COUNT);
            }
            return defaultQueue;
        } finally {
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1716185300035L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    /**
     * Runs submitted tasks strictly one after another on the shared pool. tasks holds waiting
     * wrappers, and activeTask is the one handed to the pool, or null when idle.
     */
    public static class SerialExecutor implements Executor {

        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        public Runnable activeTask;

        private SerialExecutor() {
        }

        public synchronized void execute(final Runnable r) {
            long startTime = System.currentTimeMillis();
            try {
                tasks.offer(new Runnable() {
                    public void run() {
                        long startTime = System.currentTimeMillis();
                        try {
                            r.run();
                        } finally {
                            // Calling scheduleNext in finally starts the next task even if r
                            // throws, so the chain never stalls.
                            scheduleNext();
                            long usedTime = System.currentTimeMillis() - startTime;
                            if (usedTime > 1716185300035L) {
                                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
                // The chain is started only when idle; otherwise the running wrapper will pull
                // this task when it finishes.
                if (activeTask == null) {
                    scheduleNext();
                }
            } finally {
                long usedTime = System.currentTimeMillis() - startTime;
                if (usedTime > 1716185300035L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        public synchronized void scheduleNext() {
            long startTime = System.currentTimeMillis();
            try {
                // poll returns null on an empty deque, which leaves activeTask null so the next
                // execute restarts the chain.
                if ((activeTask = tasks.poll()) != null) {
                    // This only submits the wrapper, so the lock is released before the task runs
                    // on a pool thread.
                    VolleyManager.getExecutor().execute(activeTask);
                }
            } finally {
                long usedTime = System.currentTimeMillis() - startTime;
                if (usedTime > 1716185300035L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

    }
    public static Executor getExecutor() {
        long startTime = System.currentTimeMillis();
        try {
            return THREAD_POOL_EXECUTOR;
        } finally {
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1716185300035L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    /**
     * Toggles a marker file through HandlerUtils.execute: if it exists it is deleted, otherwise it
     * is created. The delete result is not checked, and an IOException from creation is printed
     * and not rethrown.
     */
    private static void resetMarkerFile(File cacheDir) {
        long startTime = System.currentTimeMillis();
        try {
            HandlerUtils.execute(() -> {
                long startTime1 = System.currentTimeMillis();
                try {
                    File year_year_file = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (year_year_file.exists()) {
                        year_year_file.delete();
                    } else {
                        try {
                            year_year_file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } finally {
                    long usedTime1 = System.currentTimeMillis() - startTime1;
                    if (usedTime1 > 1716185300035L) {
                        System.out.println(usedTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } finally {
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1716185300035L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
