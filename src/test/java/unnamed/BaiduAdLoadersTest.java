package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import android.content.Context;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 13, Baidu: each Baidu loader loads through the SDK and shows. The Baidu factory (AdLoaderCreator -> AdLoaderFactory5) matches
 * its source key by a hidden string and a fixed hash, so with the hidden key it creates nothing: the loaders are made here with the
 * arguments the factory passes, one per case of its switch.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdLoadersTest {

    interface Maker {
        AdLoader make(Context c, BaseAdLoader2 s, PositionConfigBean.PositionConfigItem i, AdListener3 l, AdRequestState r, String p);
    }

    @Test
    public void everyBaiduLoaderLoadsAndShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new BDAdConfig.Builder().setAppsid("c0ffee01").build(activity).init();
        // The ad core's config, as AdSdkInitializer builds it at start (that class is still out of the build; nothing calls SdkFacade.init yet).
        // The ad views load images through Universal Image Loader, which the app's start sets up.
        MediaCacheHelper.initCache(activity);
        SdkFacade.init(activity.getApplication(), AdConfig3.newBuilder().build());
        Maker[] makers = {BannerAdLoader::new, BaiduFeedAd4::new, BaiduNativeLoader::new, BaiduFeedAdLoader::new, RewardVideoAdapter2::new,
                BaiduAdLoader::new, BaiduFeedAd3::new, BaiduFeedAd::new, BaiduFeedAd2::new, FullVideoAdLoader::new, SplashAdSource::new};
        for (int type = 0; type < makers.length; type++) {
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            AdRequestState state = new AdRequestState();
            state.setContainer(container);
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdId("887001");
            AdEventRecorder rec = new AdEventRecorder();

            AdLoader loader = makers[type].make(activity, new AdSdkInitializer3(), item, rec.listener, state, "position-1");
            assertNotNull("type " + type, loader);
            loader.startLoad();
            shadowOf(Looper.getMainLooper()).idle();
            if (loader instanceof BaiduAdLoader) {
                // The deprecated Baidu loader refuses every load and hands on to the next loader.
                assertTrue("type " + type + " refused: " + rec, rec.any(AdEventRecorder.FAILED.toArray(new String[0])));
                continue;
            }
            assertTrue("type " + type + " loaded: " + rec, rec.any("onAdLoaded"));

            loader.showAd(activity);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the exposure report waits 200 ms
            assertTrue("type " + type + " shown: " + rec, rec.any(AdEventRecorder.SHOWN.toArray(new String[0])) || container.getChildCount() > 0);
            if (type == 4 || type == 9) {
                assertTrue("type " + type + " closed: " + rec, rec.any(AdEventRecorder.CLOSED.toArray(new String[0])));
            }
        }
    }
}
