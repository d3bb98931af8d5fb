package unnamed;

import static org.junit.Assert.assertTrue;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Event reporting from the ad side: the ad core's stat report of an unreadable stored stat (AdCacheStore ->
 * EventReporter5 -> JsonEventReporter -> ReportSender -> ApiClient4) ends as a request on the app's queue, its body
 * carrying the report's fields. (The store and key names are hidden strings: "".)
 */
@RunWith(RobolectricTestRunner.class)
public class AdEventReportTest {

    @Test
    public void anUnreadableStoredStatIsSentAsAReportRequest() throws Exception {
        AppModules.start();
        // The list is copy-on-write because Volley may add to it from its own threads while the
        // test reads it.
        List<Request<?>> queued = new CopyOnWriteArrayList<>();
        // The listener is attached before the stat is stored and read, so the report's request is
        // seen being queued.
        VolleyQueues.getAppQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                queued.add(request);
            }
        });
        // The stored value is one the stat reader cannot parse.
        MmkvOpener.openStore("").encode("", "unreadable-stat");

        // Reading the unparseable stat is the step that sends the report.
        AdCacheStore.loadTypeShowStats();

        boolean reported = false;
        for (Request<?> request : queued) {
            // Each body is decoded with GZEncodeUtils.aDe3 before the text is searched.
            String body = GZEncodeUtils.aDe3(new String(request.getBody(), StandardCharsets.UTF_8));
            // Other requests may be queued as well, so it is enough for any one body to carry the
            // stat.
            reported |= body.contains("unreadable-stat");
        }
        assertTrue(reported);
    }
}
