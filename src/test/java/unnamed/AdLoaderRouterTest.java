package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * CSJ/Pangle: the CSJ factory's ads (DefaultAdLoaderFactory3 -> AdLoaderRouter) load and show through the ad
 * chain (AdLoadController, AdController2, AdSlotController) and the request's listener gets those events: the reward
 * video's whole flow, then one ad of each other show path (splash, express, interstitial, banner, native).
 * The draw ad (16) stops at its view: VideoDrawBannerRender parses its text colour from a hidden string ("").
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderRouterTest {

    @Test
    public void csjAdsReachTheRequestsListener() {
        Activity activity = AdEventRecorder.startAdCore();
        TTAdSdk.init(activity, new TTAdConfig.Builder().appId("5001001").build());
        TTAdSdk.start(null);
        // Idle the main looper so anything init or start posted to it has run before the first
        // load.
        shadowOf(Looper.getMainLooper()).idle();

        AdEventRecorder reward = new AdEventRecorder(activity);
        // Type 5 is the reward video for this factory (GDT's is 6). The other types are checked
        // only up to "shown".
        reward.show(reward.load(new DefaultAdLoaderFactory3(), new AdSdkInitializer2(), 5, "887001"));
        assertEquals(Arrays.asList("loaded", "shown", "reward", "closed"), reward.events);

        // The draw ad (16) is left out of this list; the class comment says why.
        for (int type : new int[]{1, 2, 4, 8, 23}) {
            AdEventRecorder rec = new AdEventRecorder(activity);
            rec.show(rec.load(new DefaultAdLoaderFactory3(), new AdSdkInitializer2(), type, "887001"));
            // Math.min keeps subList in range, so a short event list fails the assertion rather
            // than throwing IndexOutOfBoundsException.
            assertEquals("type " + type, Arrays.asList("loaded", "shown"), rec.events.subList(0, Math.min(2, rec.events.size())));
        }
    }
}
