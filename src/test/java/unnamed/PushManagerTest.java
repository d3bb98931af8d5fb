package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.push.IPushService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.zip.GZIPInputStream;

/**
 * Event reporting as the app runs it: registering the push service (AppBootstrap.setupPushAndComponents) hooks
 * the tracker's interceptor (PushManager.reportDeviceStatus); an event the app reports through PushManager goes
 * JsonStore -> AppTracker -> DefaultTracker -> EventReporter2 -> StatTaskHandler into the Room stat database, and
 * once 20 are stored they are taken out of it and sent in one upload request. (Its address is a hidden "", so it
 * fails; the stats are not put back.) An event's values all go under one hidden key "": one whose last value is not
 * a non-zero number reads as the failed login answer the interceptor drops; the ad list's counts (AdStatsReporter) pass.
 */
@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {

    @Test
    public void reportedEventsAreStoredThenUploadedInOneBatch() throws Exception {
        Application app = AppModules.start();
        IPushService tracking = ComponentManager.getInstance().getTracking();
        tracking.setEnabled(app, true);
        tracking.register(app, new PushConfig());
        List<Request<?>> uploads = new CopyOnWriteArrayList<>();
        // The upload goes on the small queue, not the app queue, so only that queue is watched.
        VolleyManager.getSmallQueue(app).addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                uploads.add(request);
            }
        });
        PushManager events = PushManager.getInstance(app);

        events.reportLongEvent("ad_candidates", 1);
        // One stored event is below the batch of 20, so nothing may have been sent yet.
        await(() -> storedCount() == 1);
        assertTrue(uploads.isEmpty());

        // Events 2 to 20 bring the count to 20, which triggers the upload. Every value i is
        // non-zero, so the interceptor drops none.
        for (int i = 2; i <= 20; i++) {
            events.reportLongEvent("ad_candidates", i);
        }
        await(() -> !uploads.isEmpty());
        // the request gzips its body (JsonRequest2)
        GZIPInputStream body = new GZIPInputStream(new ByteArrayInputStream(uploads.get(0).getBody()));
        JSONObject upload = new JSONObject(new String(body.readAllBytes(), StandardCharsets.UTF_8));
        // All 20 events are expected in the one request's array.
        assertEquals(20, upload.getJSONObject("").getJSONArray("").length());
        // The database is already empty once the upload is queued, before its outcome is known.
        assertEquals(0, storedCount());
    }

    private static int storedCount() throws Exception {
        // Room refuses queries on the main thread
        FutureTask<Integer> count = new FutureTask<>(() -> StatDatabaseHolder.getStatDao().count());
        new Thread(count).start();
        // get() blocks the test thread until the worker's count is back.
        return count.get();
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // Waits up to 20 s, idling the main looper every 50 ms. It also returns on timeout,
        // leaving the assertion after it to report the failure.
        long end = System.currentTimeMillis() + 20000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
