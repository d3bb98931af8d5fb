package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 13, GDT: each ad type the GDT factory (DefaultAdLoaderFactory -> AdLoaderFactory) makes for a slot id loads and shows
 * through the ad chain (AdLoadController, AdController2, AdSlotController), and the request's listener gets those events.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderFactoryTest {

    @Test
    public void gdtAdsReachTheRequestsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GDTAdSdk.init(activity, "1110001");
        // the ad core's start (SdkFacade.init runs FeatureSwitch.init, which loads the source configs the loaders read)
        SdkFacade.init(activity.getApplication(), AdConfig3.newBuilder().build());

        AdEventRecorder reward = new AdEventRecorder(activity);
        reward.show(reward.load(new DefaultAdLoaderFactory(), new GdtSdkInitializer(), 6, "887001"));
        assertEquals(Arrays.asList("loaded", "shown", "reward", "closed"), reward.events);

        for (int type : new int[]{3, 7, 8, 9, 10, 11, 12, 13, 22, 23}) {
            AdEventRecorder rec = new AdEventRecorder(activity);
            rec.show(rec.load(new DefaultAdLoaderFactory(), new GdtSdkInitializer(), type, "887001"));
            assertEquals("type " + type + ": " + rec, "loaded", rec.events.get(0));
            assertTrue("type " + type + ": " + rec, rec.events.contains("shown"));
        }
    }
}
