package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ad chain through the app's entry: AdController -> the ad provider's AdSlotController -> the main service, whose answer
 * comes back through AdController's listener proxy to the caller.
 * Stop (hidden string): the main service intercepts every request, since AppSettings.isAvailable reads the agreement
 * flag and the block flag under one hidden preference key (""); the chain below it (AdController2, AdLoadController,
 * the platform loaders) is followed from AdSlotController's chain by the platform tests (AdEventRecorder).
 */
@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    @Test
    public void aTimedLoadReachesTheCallerOnceAndItsTimeoutIsCancelled() {
        // Modules start before the controller is built, since its load goes through the main
        // service.
        AppModules.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdController controller = new AdController(activity, "position-1", new AdListener2() {
            @Override
            public void onAdFailed(String message) {
                events.add("failed");
            }

            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }
        });

        // The default timeout is 5 s. Idling for 6 s carries the test past it.
        controller.loadAdDefaultTimeout();
        // past the load's 5 s timeout: the answer that came first cancelled it, so the caller hears one failure
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // Exactly one failure is expected. A second entry would mean the timeout fired after the
        // answer had already arrived.
        assertEquals(Arrays.asList("failed"), events);
    }
}
