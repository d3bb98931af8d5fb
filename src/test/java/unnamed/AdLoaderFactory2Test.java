package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 13, Kuaishou: each ad type the Kuaishou factory (DefaultAdLoaderFactory2 -> AdLoaderFactory2) makes for a slot id loads
 * and shows through the ad chain (AdLoadController, AdController2, AdSlotController), and the request's listener gets those events.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderFactory2Test {

    @Test
    public void kuaishouAdsReachTheRequestsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.setApplication(activity.getApplication());
        // The interstitial view loads its image through Universal Image Loader, which the app's start sets up.
        MediaCacheHelper.initCache(activity);
        KsAdSDK.init(activity, new SdkConfig.Builder().appId("900100").build());

        AdEventRecorder reward = new AdEventRecorder(activity);
        reward.show(reward.load(new DefaultAdLoaderFactory2(), new KsSdkInitializer(), 5, "887001"));
        assertEquals(Arrays.asList("loaded", "shown", "reward", "closed"), reward.events);

        for (int type : new int[]{1, 2, 3, 4, 7, 9, 10, 11}) {
            AdEventRecorder rec = new AdEventRecorder(activity);
            rec.show(rec.load(new DefaultAdLoaderFactory2(), new KsSdkInitializer(), type, "887001"));
            assertEquals("type " + type + ": " + rec, "loaded", rec.events.get(0));
            assertTrue("type " + type + ": " + rec, rec.events.contains("shown"));
        }
    }
}
