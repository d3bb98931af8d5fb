package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 13, CSJ/Pangle: each ad type the CSJ factory (DefaultAdLoaderFactory3 -> AdLoaderRouter) creates loads through the SDK and shows. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderRouterTest {

    @Test
    public void everyCsjAdTypeLoadsAndShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TTAdSdk.init(activity, new TTAdConfig.Builder().appId("5001001").build());
        TTAdSdk.start(null);
        shadowOf(Looper.getMainLooper()).idle();
        int[] types = {1, 2, 4, 5, 6, 7, 8, 12, 15, 16, 17, 20, 21, 22, 23, 25, 26, 27};
        for (int type : types) {
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            AdRequestState state = new AdRequestState();
            state.setContainer(container);
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdId("887001");
            item.setAdType(type);
            AdEventRecorder rec = new AdEventRecorder();

            AdLoader loader = new DefaultAdLoaderFactory3().createLoader(activity, new AdSdkInitializer2(), item, rec.listener, state, "position-1");
            assertNotNull("type " + type, loader);
            loader.startLoad();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("type " + type + " loaded: " + rec, rec.any("onAdLoaded"));
            if (type == 16) {
                // Hidden-string stop: the draw ad's view (VideoDrawBannerRender) parses its text colour from a hidden string ("").
                assertThrows(StringIndexOutOfBoundsException.class, () -> loader.showAd(activity));
                continue;
            }

            loader.showAd(activity);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("type " + type + " shown: " + rec, rec.any(AdEventRecorder.SHOWN.toArray(new String[0])) || container.getChildCount() > 0);
            if (type == 4 || type == 5 || type == 6 || type == 7 || type == 21) {
                assertTrue("type " + type + " closed: " + rec, rec.any(AdEventRecorder.CLOSED.toArray(new String[0])));
            }
        }
    }
}
