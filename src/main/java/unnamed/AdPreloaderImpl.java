/*
 * Keeps a fixed list of six ad tasks and fans work out to them in parallel. The private
 * constructor builds the list once, and the nested holder creates the single instance that owns
 * it. preloadAll asks every task to refresh itself, and loadAd asks every task to prepare against
 * a given loader. Each task is handed to TaskExecutor2 as its own job. Whenever a task reports
 * back, its type and the reported string go to SettingsManager.reportErrorCode.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdPreloaderImpl implements AdPreloader {
    /**
     * Written only in the constructor. loadAd and preloadAll only iterate it on the calling
     * thread, handing each element to its own background job.
     */
    private final List<AdCounter3> adTasks = new ArrayList<>();

    private AdPreloaderImpl() {
        // EcpmTracker2 comes from its own shared instance, while the other five tasks are created
        // here and are reachable only through this private list.
        adTasks.add(EcpmTracker2.getInstance());
        adTasks.add(new EcpmTracker());
        adTasks.add(new PriceFetcherImpl());
        adTasks.add(new PriceReporter());
        adTasks.add(new PersistentAdCounter());
        adTasks.add(new AdCounter2());
    }

    /**
     * Starts one task's refresh; onResult forwards the reported string together with the task's
     * getType(), so reports from different tasks stay distinguishable.
     */
    private void preloadOne(AdCounter3 callback) {
        long startTime = System.currentTimeMillis();
        callback.refresh(new AdCounter3.AdTaskListener() {
            @Override
            public void onResult(String from) {
                long startTime = System.currentTimeMillis();
                SettingsManager.getInstance().reportErrorCode(callback.getType(), from);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716185299402L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716185299403L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as preloadOne, but calls prepare with the caller's AdLoader, so both entry points
     * report through SettingsManager in the same way.
     */
    private void loadOne(AdCounter3 callback, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        callback.prepare(adLoader, new AdCounter3.AdTaskListener() {
            @Override
            public void onResult(String from) {
                long startTime = System.currentTimeMillis();
                SettingsManager.getInstance().reportErrorCode(callback.getType(), from);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716185299402L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716185299403L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to InstanceHolder.get(). The holder's static field is created when that class is
     * first initialized, so construction waits until the first call, and JVM class initialization
     * yields one instance even under concurrent first calls.
     */
    public static AdPreloaderImpl getInstance() {
        long startTime = System.currentTimeMillis();
        AdPreloaderImpl temp = AdPreloaderImpl.InstanceHolder.get();
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185299403L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public void loadAd(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A null loader makes loadAd a no-op: no task is scheduled and nothing is reported.
        if (adLoader == null) {
            long p = System.currentTimeMillis() - startTime;
            if (p > 1716185299403L) {
                System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Schedules one job per task, so a slow task does not hold up the others; the method
        // returns without waiting for any of them.
        for (AdCounter3 callback: adTasks) {
            TaskExecutor2.execute(() -> {
                loadOne(callback,adLoader);
            });
        }
        long p = System.currentTimeMillis() - startTime;
        if (p > 1716185299403L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void preloadAll() {
        long startTime = System.currentTimeMillis();
        for (AdCounter3 callback: adTasks) {
            TaskExecutor2.execute(() -> {
                preloadOne(callback);
            });
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716185299403L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class InstanceHolder {

        private static final AdPreloaderImpl INSTANCE = new AdPreloaderImpl();

        private InstanceHolder() {
        }

        public static AdPreloaderImpl get() {
            long startTime = System.currentTimeMillis();
            AdPreloaderImpl temp = INSTANCE;
            long p = System.currentTimeMillis() - startTime;
            if (p > 1716185299402L) {
                System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }
    }

    ;

}
