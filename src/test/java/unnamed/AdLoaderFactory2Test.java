package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 13, Kuaishou: each ad type the Kuaishou factory (DefaultAdLoaderFactory2 -> AdLoaderFactory2) creates loads through the SDK and shows. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderFactory2Test {

    @Test
    public void everyKuaishouAdTypeLoadsAndShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.setApplication(activity.getApplication());
        // The interstitial view loads its image through Universal Image Loader, which the app's start sets up.
        MediaCacheHelper.initCache(activity);
        KsAdSDK.init(activity, new SdkConfig.Builder().appId("900100").build());
        int[] types = {1, 2, 3, 4, 5, 7, 9, 10, 11};
        for (int type : types) {
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            AdRequestState state = new AdRequestState();
            state.setContainer(container);
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdId("887001");
            item.setAdType(type);
            AdEventRecorder rec = new AdEventRecorder();

            AdLoader loader = new DefaultAdLoaderFactory2().createLoader(activity, new KsSdkInitializer(), item, rec.listener, state, "position-1");
            assertNotNull("type " + type, loader);
            loader.startLoad();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("type " + type + " loaded: " + rec, rec.any("onAdLoaded"));

            loader.showAd(activity);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("type " + type + " shown: " + rec, rec.any(AdEventRecorder.SHOWN.toArray(new String[0])) || container.getChildCount() > 0);
            if (type == 4 || type == 5 || type == 7 || type == 9) {
                assertTrue("type " + type + " closed: " + rec, rec.any(AdEventRecorder.CLOSED.toArray(new String[0])));
            }
        }
    }
}
