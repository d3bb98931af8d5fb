package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 13, a position's load through AdLoadController: the server strategy reaches the controller's
 * AdPositionCallback, which keys the position's ad caches and either builds the loaders or tells the requester;
 * the user strategies (auto strategy tables) are kept in the store AdCacheStore hands out.
 * Stop met before a loader loads: the platform keys are hidden strings, so no adapter is found for a config item.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadControllerTest {

    @Test
    public void aStrategyWithNothingToLoadOrAFailedConfigRequestReachesTheRequester() {
        AppModules.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean strategy = new PositionConfigBean();
        strategy.setAdPositionType(5);
        strategy.setStgId("stg-7");
        strategy.setAdConfig(new ArrayList<>());
        strategy.setBidConfigs(new ArrayList<>());

        List<String> failures = new ArrayList<>();
        AdLoadController controller = new AdLoadController(activity, new Placement("p1"), new AdRequestState(), failureRecorder(failures, "p1"));
        new AdLoadController.AdPositionCallback(controller, "req-1").onPositionConfig(strategy);
        AdLoadController other = new AdLoadController(activity, new Placement("p2"), new AdRequestState(), failureRecorder(failures, "p2"));
        new AdLoadController.AdPositionCallback(other, "req-2").logEvent(-1, "no config");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(failures.toString(), failures.contains("p1") && failures.contains("p2"));
        // the preload store, the strategy pool and the shared set are keyed by the position's type, the source cache by its slot
        assertEquals("5", controller.getRequestCountText());
        assertEquals("5", controller.getCountText());
        assertEquals("5", controller.getStatusCode());
        assertEquals("p1", controller.getSlotId());
    }

    @Test
    public void aFetchedUserStrategyReplacesTheStoredOneOfItsName() {
        AppModules.start();
        EntryPair server = new EntryPair();
        ArrayList<EntryPair.Entry> items = new ArrayList<>();
        items.add(entry("auto-1", "https://a/1"));
        items.add(entry("auto-2", "https://a/2"));
        server.setPrimaryItems(items);
        AdCacheStore.syncUserStrategy(server);
        AdCacheStore.applyUserStrategy(entry("auto-1", "https://b/1"));

        assertTrue(AdCacheStore.isConfigReady());
        ArrayList<EntryPair.Entry> stored = AdCacheStore.loadUserStrategy().getPrimaryItems();
        assertEquals(2, stored.size());
        for (EntryPair.Entry e : stored) {
            assertEquals(e.getName().equals("auto-1") ? "https://b/1" : "https://a/2", e.getKeyword());
        }
    }

    private static AdListener3 failureRecorder(List<String> failures, String name) {
        return new AdListener3() {
            @Override
            public void onAdFailed(String message) {
                failures.add(name);
            }
        };
    }

    private static EntryPair.Entry entry(String name, String url) {
        EntryPair.Entry e = new EntryPair.Entry();
        e.setTitle(name);
        e.setKeyword(url);
        return e;
    }
}
