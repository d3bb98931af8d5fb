package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A native ad's events: what its listener is told. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdBaseTest {

    @Test
    public void aLoadedAdTellsItsListenerItLoaded() {
        List<String> events = new ArrayList<>();
        AdListener3 listener = new AdListener3() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdPresentFailed(PlatformInfo info) { events.add("failed"); }
        };
        new BaiduNativeAd2(null, listener).postAdLoaded(new PlatformInfo(1, "baidu"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("loaded"), events);
    }
}
