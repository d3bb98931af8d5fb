package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * GDT: the GDT factory's ads (DefaultAdLoaderFactory -> AdLoaderFactory) load and show through the ad chain
 * (AdLoadController, AdController2, AdSlotController) and the request's listener gets those events: the reward video's
 * whole flow, then one ad of each other show path (splash, interstitial, banner, self-rendered native).
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderFactoryTest {

    @Test
    public void gdtAdsReachTheRequestsListener() {
        // The ad core is started first, and GDT is initialised on the same activity before any
        // loader is made.
        Activity activity = AdEventRecorder.startAdCore();
        GDTAdSdk.init(activity, "1110001");

        AdEventRecorder reward = new AdEventRecorder(activity);
        // Type 6 is the reward video for this factory. Only it is expected to run the full order
        // through reward and close.
        reward.show(reward.load(new DefaultAdLoaderFactory(), new GdtSdkInitializer(), 6, "887001"));
        assertEquals(Arrays.asList("loaded", "shown", "reward", "closed"), reward.events);

        for (int type : new int[]{3, 7, 8, 12}) {
            AdEventRecorder rec = new AdEventRecorder(activity);
            rec.show(rec.load(new DefaultAdLoaderFactory(), new GdtSdkInitializer(), type, "887001"));
            // Only the first two events are compared, since what follows "shown" differs by show
            // path. Math.min keeps subList in range when fewer events came.
            assertEquals("type " + type, Arrays.asList("loaded", "shown"), rec.events.subList(0, Math.min(2, rec.events.size())));
        }
    }
}
