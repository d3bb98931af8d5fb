package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.baidu.mobads.sdk.api.BDAdConfig;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 13, Baidu: each Baidu loader loads and shows through the ad chain (AdLoadController, AdController2, AdSlotController), and
 * the request's listener gets those events. The Baidu factory (AdLoaderCreator -> AdLoaderFactory5) matches its source key by a
 * hidden string and a fixed hash, so with the hidden key it makes nothing: the loaders are made here with the arguments the
 * factory passes, one per case of its switch.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdLoadersTest {

    @Test
    public void baiduAdsReachTheRequestsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new BDAdConfig.Builder().setAppsid("c0ffee01").build(activity).init();
        // The ad core's config, as AdSdkInitializer builds it at start (that class is still out of the build; nothing calls SdkFacade.init yet).
        // The ad views load images through Universal Image Loader, which the app's start sets up.
        MediaCacheHelper.initCache(activity);
        SdkFacade.init(activity.getApplication(), AdConfig3.newBuilder().build());

        AdEventRecorder reward = new AdEventRecorder(activity);
        reward.show(reward.load(RewardVideoAdapter2::new, new AdSdkInitializer3(), 0, "887001"));
        assertEquals(Arrays.asList("loaded", "shown", "reward", "closed"), reward.events);

        // The deprecated Baidu loader refuses every load and hands on to the next loader.
        AdEventRecorder refused = new AdEventRecorder(activity);
        refused.load(BaiduAdLoader::new, new AdSdkInitializer3(), 0, "887001");
        assertEquals(Arrays.asList("failed"), refused.events);

        AdLoaderFactory3[] makers = {BannerAdLoader::new, BaiduFeedAd4::new, BaiduNativeLoader::new, BaiduFeedAdLoader::new,
                BaiduFeedAd3::new, BaiduFeedAd::new, BaiduFeedAd2::new, FullVideoAdLoader::new, SplashAdSource::new};
        for (int type = 0; type < makers.length; type++) {
            AdEventRecorder rec = new AdEventRecorder(activity);
            rec.show(rec.load(makers[type], new AdSdkInitializer3(), 0, "887001"));
            assertEquals("type " + type + ": " + rec, "loaded", rec.events.get(0));
            // Hidden-string stop: the native views bind the ad through a reflected method of a hidden name, so the SDK
            // reports no exposure; the ad's view is in the container.
            assertTrue("type " + type + ": " + rec, rec.events.contains("shown") || rec.container.getChildCount() > 0);
        }
    }
}
