package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 13, CSJ/Pangle: each ad type the CSJ factory (DefaultAdLoaderFactory3 -> AdLoaderRouter) makes for a slot id loads and
 * shows through the ad chain (AdLoadController, AdController2, AdSlotController), and the request's listener gets those events.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderRouterTest {

    @Test
    public void csjAdsReachTheRequestsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TTAdSdk.init(activity, new TTAdConfig.Builder().appId("5001001").build());
        TTAdSdk.start(null);
        shadowOf(Looper.getMainLooper()).idle();

        AdEventRecorder reward = new AdEventRecorder(activity);
        reward.show(reward.load(new DefaultAdLoaderFactory3(), new AdSdkInitializer2(), 5, "887001"));
        assertEquals(Arrays.asList("loaded", "shown", "reward", "closed"), reward.events);

        for (int type : new int[]{1, 2, 4, 6, 7, 8, 12, 15, 16, 17, 20, 21, 22, 23, 25, 26, 27}) {
            AdEventRecorder rec = new AdEventRecorder(activity);
            AdLoader loader = rec.load(new DefaultAdLoaderFactory3(), new AdSdkInitializer2(), type, "887001");
            assertEquals("type " + type + ": " + rec, Arrays.asList("loaded"), rec.events);
            if (type == 16) {
                // Hidden-string stop: the draw ad's view (VideoDrawBannerRender) parses its text colour from a hidden string ("").
                assertThrows(StringIndexOutOfBoundsException.class, () -> loader.showAd(activity));
                continue;
            }
            rec.show(loader);
            assertTrue("type " + type + ": " + rec, rec.events.contains("shown"));
        }
    }
}
