/*
 * Provides one lazily created thread pool for background work that every caller shares.
 * getInstance returns the single AdExecutors through double-checked locking. getExecutor then
 * builds one ManagedExecutor sized from the CPU count, and that executor creates its
 * ThreadPoolExecutor only on the first execute call. Every pool thread comes from the shared
 * static thread factory, which names threads with decoded text followed by a rising counter. Work
 * is submitted as getInstance().getExecutor().execute(task) and can be withdrawn with remove(task)
 * while it is still queued.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AdExecutors {
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully constructed object
     * rather than a partly initialised one.
     */
    private volatile static AdExecutors instance;

    public static AdExecutors getInstance() {
        
        long time_tmp = System.currentTimeMillis();
        
        
        
        
        
        
        
        try {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AdExecutors.class) {
                if (instance == null) {
                    instance = new AdExecutors();
                }
            }
        }
        return instance;
        }finally {{long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185300059l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}}
    }

    /**
     * Private so the only way to get an instance is getInstance.
     */
    private AdExecutors() {
    }

    /**
     * Created on first getExecutor call; volatile for the same double-checked reason as the
     * instance field.
     */
    private volatile ManagedExecutor executor;
    /**
     * Zero-length array used only as the monitor for getExecutor, kept apart from the class lock
     * that getInstance uses.
     */
    private final Byte[] lock = new Byte[0];

    public static ThreadFactory getThreadFactory() {
        
        long time_tmp = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        try {
            return threadFactory;
        }finally {{long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185300059l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}}
    }

    private static final ThreadFactory threadFactory = new ThreadFactory() {

        // Starts at 1, so the first thread's name ends in 1, the next in 2; getAndIncrement keeps
        // names distinct when threads are created concurrently.
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            
            long time_tmp = System.currentTimeMillis();
            
            
            
            
            
            
            
            
            try {
                return new Thread(r, StringDecoder.decode(new byte[]{},new byte[]{}) + threadNumber.getAndIncrement());
            }finally {{long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185300058l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}}
        }
    };

    public ManagedExecutor getExecutor() {
        
        long time_tmp = System.currentTimeMillis();
        
        
        
        
        
        
        
        
        try {
        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    int cpuCount = DeviceInfo.getCpuCount();
                    // With 4 CPUs this gives 5 core threads, at most 9 threads, and a 30000 ms
                    // idle keep-alive.
                    this.executor = new ManagedExecutor(cpuCount + 1, cpuCount * 2 + 1, 30 * 1000);
                }
            }
        }
        return executor;
        }finally {{long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185300059l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}}
    }

    /**
     * Stores pool settings and defers building the ThreadPoolExecutor until work arrives; execute
     * and remove lock on this object, so the pool is created once and remove sees it.
     */
    public static class ManagedExecutor {
        private int corePoolSize;
        private int maximumPoolSize;
        private long keepAliveTime;

        public ManagedExecutor(int corePoolSize,
                int maximumPoolSize,
                long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        private volatile ThreadPoolExecutor executor;

        public synchronized void execute(Runnable runnable) {
            
            long time_tmp = System.currentTimeMillis();
            
            
            
            
            
            
            
            
            if (executor == null) {
                // The queue holds 128 tasks; threads beyond the core count start only once it is
                // full, and when all threads are busy and the queue is full the oldest queued task
                // is dropped silently to admit the new one.
                executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                        TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(128), getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            executor.execute(runnable);
            {long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185300058l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}
        }

        public synchronized void remove(Runnable runnable) {
            
            long time_tmp = System.currentTimeMillis();
            
            
            
            
            
            
            
            // Only a task still waiting in the queue can be removed, and only by the same Runnable
            // object passed to execute; running tasks are unaffected.
            if (runnable != null && executor != null && !executor.isShutdown() && !executor.isTerminated()) {
                executor.remove(runnable);
            }
            {long time_spend = System.currentTimeMillis()-time_tmp;if(time_spend>1716185300058l){System.out.println(time_spend+StringDecoder.decode(new byte[]{},new byte[]{}));}}
        }
    }
}
