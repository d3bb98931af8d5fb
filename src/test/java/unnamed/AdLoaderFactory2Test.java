package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Kuaishou: the Kuaishou factory's ads (DefaultAdLoaderFactory2 -> AdLoaderFactory2) load and show through the
 * ad chain (AdLoadController, AdController2, AdSlotController) and the request's listener gets those events: the reward
 * video's whole flow, then one ad of each other show path (splash, interstitial, full-screen video, native).
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderFactory2Test {

    @Test
    public void kuaishouAdsReachTheRequestsListener() {
        Activity activity = AdEventRecorder.startAdCore();
        // The SDK gets its app id here, before any loader is made.
        KsAdSDK.init(activity, new SdkConfig.Builder().appId("900100").build());

        AdEventRecorder reward = new AdEventRecorder(activity);
        // Type 5 runs the whole flow, and its four events must arrive in this exact order.
        reward.show(reward.load(new DefaultAdLoaderFactory2(), new KsSdkInitializer(), 5, "887001"));
        assertEquals(Arrays.asList("loaded", "shown", "reward", "closed"), reward.events);

        // The remaining show paths are only checked as far as their first two events.
        for (int type : new int[]{1, 4, 7, 2}) {
            AdEventRecorder rec = new AdEventRecorder(activity);
            rec.show(rec.load(new DefaultAdLoaderFactory2(), new KsSdkInitializer(), type, "887001"));
            // Math.min keeps subList in range when fewer than two events arrived, so the assert
            // fails with the list instead of throwing.
            assertEquals("type " + type, Arrays.asList("loaded", "shown"), rec.events.subList(0, Math.min(2, rec.events.size())));
        }
    }
}
