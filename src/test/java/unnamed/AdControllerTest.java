package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 13 through the app's entry: AdController -> ComponentManager's ad provider -> AdSlotController -> the main service.
 * Hidden-string stop: AdSlotController asks the main service whether to intercept, which answers !AppSettings.isAvailable();
 * that reads the agreement flag and the block flag under one hidden preference key (""), so the app is never "available"
 * and every ad request is intercepted before AdController2/AdLoadController: the test checks the request reaches the
 * caller's listener as that interception.
 */
@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    @Test
    public void anAdRequestIsInterceptedByTheMainServiceAndTheCallerIsTold() {
        AppModules.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdController controller = new AdController(activity, "position-1", new AdListener2() {
            @Override
            public void onEvent(String msg) {
                events.add("event");
            }

            @Override
            public void onLoaded() {
                events.add("loaded");
            }
        });

        controller.loadAd();
        controller.refreshAd();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("event"), events);
    }
}
