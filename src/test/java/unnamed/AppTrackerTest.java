package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.FutureTask;

/**
 * AppTracker: an event tracked before the push service has registered the tracker's interceptor
 * (PushManager.reportDeviceStatus) still goes to the stat database.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTrackerTest {

    @Test
    public void anEventTrackedBeforeTheInterceptorIsRegisteredIsStored() throws Exception {
        Application app = AppModules.start();
        AppTracker.getInstance(app).track("ad_candidates", new JSONObject().put("", 1));
        long end = System.currentTimeMillis() + 20000;
        while (storedCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, storedCount());
    }

    private static int storedCount() throws Exception {
        // Room refuses queries on the main thread
        FutureTask<Integer> count = new FutureTask<>(() -> StatDatabaseHolder.getStatDao().count());
        new Thread(count).start();
        return count.get();
    }
}
