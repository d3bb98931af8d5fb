package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 13, GDT: each ad type the GDT factory (DefaultAdLoaderFactory -> AdLoaderFactory) creates loads through the SDK and shows. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderFactoryTest {

    @Test
    public void everyGdtAdTypeLoadsAndShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GDTAdSdk.init(activity, "1110001");
        // the ad core's start (SdkFacade.init runs FeatureSwitch.init, which loads the source configs the loaders read)
        SdkFacade.init(activity.getApplication(), AdConfig3.newBuilder().build());
        int[] types = {3, 6, 7, 8, 9, 10, 11, 12, 13, 22, 23};
        for (int type : types) {
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            AdRequestState state = new AdRequestState();
            state.setContainer(container);
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdId("887001");
            item.setAdType(type);
            AdEventRecorder rec = new AdEventRecorder();

            AdLoader loader = new DefaultAdLoaderFactory().createLoader(activity, new GdtSdkInitializer(), item, rec.listener, state, "position-1");
            assertNotNull("type " + type, loader);
            loader.startLoad();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("type " + type + " loaded: " + rec, rec.any("onAdLoaded"));

            loader.showAd(activity);
            shadowOf(Looper.getMainLooper()).idle();
            // The splash view (type 22) counts down to its own close once shown, leaving the container.
            assertTrue("type " + type + " shown: " + rec, rec.any(AdEventRecorder.SHOWN.toArray(new String[0])) || container.getChildCount() > 0
                    || type == 22 && rec.any(AdEventRecorder.CLOSED.toArray(new String[0])));
            if (type == 6 || type == 7 || type == 9 || type == 10) {
                assertTrue("type " + type + " closed: " + rec, rec.any(AdEventRecorder.CLOSED.toArray(new String[0])));
            }
        }
    }
}
