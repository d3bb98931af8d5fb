package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A load the ad SDK refuses (no slot) reaches the request's listener as a failure, on every platform, and nothing loads. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadFailureTest {

    private AdEventRecorder load(Activity activity, AdLoaderFactory3 factory, BaseAdLoader2 source, int type, String slot) {
        AdEventRecorder rec = new AdEventRecorder(activity);
        rec.load(factory, source, type, slot);
        return rec;
    }

    @Test
    public void refusedLoadsReachTheListenerAsFailures() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the ad core's start (SdkFacade.init runs FeatureSwitch.init, which loads the source configs the loaders read)
        SdkFacade.init(activity.getApplication(), AdConfig3.newBuilder().build());
        TTAdSdk.init(activity, new TTAdConfig.Builder().appId("5001001").build());
        TTAdSdk.start(null);
        GDTAdSdk.init(activity, "1110001");
        KsAdSDK.init(activity, new SdkConfig.Builder().appId("900100").build());
        shadowOf(Looper.getMainLooper()).idle();

        AdEventRecorder csj = load(activity, new DefaultAdLoaderFactory3(), new AdSdkInitializer2(), 5, "");
        AdEventRecorder gdt = load(activity, new DefaultAdLoaderFactory(), new GdtSdkInitializer(), 6, "");
        AdEventRecorder ks = load(activity, new DefaultAdLoaderFactory2(), new KsSdkInitializer(), 5, "0");
        for (AdEventRecorder rec : new AdEventRecorder[]{csj, gdt, ks}) {
            assertTrue(rec.toString(), rec.events.contains("failed"));
            assertFalse(rec.toString(), rec.events.contains("loaded"));
        }
    }
}
