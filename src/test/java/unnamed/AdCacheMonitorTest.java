package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;


/**
 * The ad cache monitor: the server strategy, stored and posted as FeatureSwitch applies it, turns the
 * request-frequency switch on and the cache is refreshed each reqInterval (its pools' entries filtered on a worker
 * thread, which a failing refresh would end); switched off, the worker quits. (FeatureSwitch.loadConfig itself asks the server here: no config request answers.)
 */
@RunWith(RobolectricTestRunner.class)
public class AdCacheMonitorTest {

    @Test
    public void theRequestFrequencySwitchStartsAndStopsTheCacheRefresh() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The SDK is started before the loader is cached, so that the refresh has a pool entry to
        // filter.
        SdkFacade.init(AppModules.start(), AdConfig3.newBuilder().build());
        AdLoaderCache.obtainLoaderPolicy().cacheAdLoader("monitor-p1", new AdLoader(activity, null, null, null, new AdRequestState(), "monitor-p1"));

        // A status of 1 switches the request frequency on.
        applyStrategy(1);
        // the refresh is due after reqInterval (30 s) and runs on the monitor's worker, which outlives it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The worker is a real thread that the looper does not drive. 300 ms of real time lets it
        // start.
        Thread.sleep(300);
        Thread worker = monitorWorker();
        assertTrue(worker != null && worker.isAlive());

        applyStrategy(0);
        // The join is bounded to 2 s, so a worker that keeps running fails the assert instead of
        // hanging the test.
        worker.join(2000);
        assertFalse(worker.isAlive());
    }

    private static void applyStrategy(int status) {
        AdStrategy strategy = new AdStrategy();
        strategy.positionAdTypes = Collections.singletonList(new AdStrategy.PositionAdTypeBean());
        strategy.reqFreqBean = new AdStrategy.ReqFreqBean();
        strategy.reqFreqBean.status = status;
        strategy.reqFreqBean.reqInterval = 30;
        // The strategy is saved first and then posted, the way FeatureSwitch applies it.
        AdCacheStore.saveAdConfig(strategy);
        EventBus.getDefault().post(new AdStateValidator(strategy));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Thread monitorWorker() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // The worker is found only by its name, which must equal AdCacheMonitor's simple name.
            if (thread.getName().equals(AdCacheMonitor.class.getSimpleName())) {
                return thread;
            }
        }
        return null;
    }
}
