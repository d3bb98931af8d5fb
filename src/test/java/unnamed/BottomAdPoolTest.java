package unnamed;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The bottom ad pool through Monitor (the first commit's pool class): the high-eCPM config's bottom list reaches it
 * through updateConfig, and AdPreloadManager3.startAutoLoad runs its loadPool, which loads the position short of its
 * minCacheAdCount through AdLoadController with the pool item as the position config; that load reports its config
 * through EventReporter5, a request on the app's queue. (No ad comes: the platform keys are hidden strings.)
 */
@RunWith(RobolectricTestRunner.class)
public class BottomAdPoolTest {

    @Test
    public void startAutoLoadLoadsTheBottomPoolsShortPosition() throws InterruptedException {
        SdkFacade.init(AppModules.start(), AdConfig3.newBuilder().build());
        // A copy-on-write list, because the listener may be called from a thread other than the
        // test's while the test reads it.
        List<Request<?>> queued = new CopyOnWriteArrayList<>();
        VolleyQueues.getAppQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                queued.add(request);
            }
        });
        BottomAdPoolConfig.SuccessPositionConfigItem item = new BottomAdPoolConfig.SuccessPositionConfigItem();
        item.setAdPoolId("bottom-p1");
        item.setAdPositionType(7);
        item.setAdConfig(new ArrayList<>());
        item.setBidConfigs(new ArrayList<>());
        // A minimum of one cached ad makes the empty pool short by one, so startAutoLoad has a
        // position to load.
        item.minCacheAdCount = 1;
        HighEcpmPositionConfigBean config = new HighEcpmPositionConfigBean();
        config.bottomAdPoolConfigs = new ArrayList<>(Collections.singletonList(item));
        Monitor.getInstance().updateConfig(config);
        // what the ad core's start queued is not the pool's
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        queued.clear();

        AdPreloadManager3.getInstance().startAutoLoad();
        // the pool item reaches the controller on the main thread after a worker's hop
        for (int i = 0; i < 200 && queued.isEmpty(); i++) {
            // The poll waits up to about 4 s (200 × 20 ms), idling the main looper each round so
            // the posted hop can run.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only that a request was queued is checked, not its address or body.
        assertFalse(queued.isEmpty());
    }
}
