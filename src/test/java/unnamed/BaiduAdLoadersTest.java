package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.baidu.mobads.sdk.api.BDAdConfig;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Baidu: the Baidu loaders load and show through the ad chain (AdLoadController, AdController2,
 * AdSlotController) and the request's listener gets those events: the reward video's whole flow, one ad of each other
 * show path (banner, full-screen video), and the deprecated loader's refusal as a failure.
 * Hidden-string stops: the Baidu factory (AdLoaderCreator -> AdLoaderFactory5) matches its source key by a hidden
 * string and a fixed hash, so it makes nothing: the loaders are made here with the arguments the factory passes; and
 * the self-rendered native views (the feed loaders, BaiduNativeLoader, the splash SplashAdSource) bind their ad
 * through a reflected method of a hidden name, so they report no show.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdLoadersTest {

    @Test
    public void baiduAdsReachTheRequestsListener() {
        Activity activity = AdEventRecorder.startAdCore();
        // Baidu's config is built and initialised on the started activity before any loader is
        // made.
        new BDAdConfig.Builder().setAppsid("c0ffee01").build(activity).init();

        AdEventRecorder reward = new AdEventRecorder(activity);
        // Loaders are given as constructor references. The type argument is 0 for each, so the
        // loader class alone picks the show path.
        reward.show(reward.load(RewardVideoAdapter2::new, new AdSdkInitializer3(), 0, "887001"));
        assertEquals(Arrays.asList("loaded", "shown", "reward", "closed"), reward.events);

        AdEventRecorder refused = new AdEventRecorder(activity);
        // The deprecated loader is only loaded, never shown. Its refusal must come as a single
        // failed event.
        refused.load(BaiduAdLoader::new, new AdSdkInitializer3(), 0, "887001");
        assertEquals(Arrays.asList("failed"), refused.events);

        // Only banner and full-screen video are checked up to "shown". The self-rendered native
        // views and splash report no show.
        AdLoaderFactory3[] makers = {BannerAdLoader::new, FullVideoAdLoader::new};
        for (AdLoaderFactory3 maker : makers) {
            AdEventRecorder rec = new AdEventRecorder(activity);
            rec.show(rec.load(maker, new AdSdkInitializer3(), 0, "887001"));
            // The loop has no type number to name the case, so the recorder's text is the message.
            assertEquals(rec.toString(), Arrays.asList("loaded", "shown"), rec.events.subList(0, Math.min(2, rec.events.size())));
        }
    }
}
