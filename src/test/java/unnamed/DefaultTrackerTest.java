package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.statistics.cache.repository.Stat;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Job 16, event reporting, from the tracker AppTracker hands events to: DefaultTracker -> EventReporter2 ->
 * StatTaskHandler -> the Room stat database; once a batch of 20 is stored the stats are taken out of the database
 * for StatReporter's upload, which fails (the server address is a hidden "") and puts nothing back.
 * (Above it, PushManager -> JsonStore -> AppTracker stops at AppTracker's interceptor: with the hidden "" keys every
 * event looks like the filtered login answer.)
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultTrackerTest {

    @Test
    public void trackedEventsAreStoredThenTakenForUpload() throws Exception {
        DefaultTracker tracker = new DefaultTracker(AppModules.start());
        tracker.track("play", new JSONObject().put("marker", "first-event"));
        await(() -> hasStat("first-event"));
        assertTrue(hasStat("first-event"));

        for (int i = 0; i < 20; i++) {
            tracker.track("play", new JSONObject().put("marker", "batch-event-" + i));
        }
        await(() -> !hasStat("first-event"));
        assertFalse(hasStat("first-event"));
    }

    private static boolean hasStat(String marker) throws Exception {
        // Room refuses queries on the main thread
        FutureTask<List<Stat>> load = new FutureTask<>(() -> StatDatabaseHolder.getStatDao().loadAll());
        new Thread(load).start();
        for (Stat stat : load.get()) {
            if (stat.content != null && stat.content.contains(marker)) {
                return true;
            }
        }
        return false;
    }

    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
