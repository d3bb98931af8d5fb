package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sensors analytics: the start (AppBootstrap.initWithConfig) starts the SDK through AnalyticsTracker2.init,
 * collecting when the app's switch is on. Where it stops: the SDK's server address is a hidden "", so nothing is sent,
 * and the keys of the app's common properties are hidden too, so the SDK refuses them.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTracker2Test {

    @Test
    public void withTheSwitchOnTheStartedSdkCollects() {
        Application app = AppModules.start();
        // The switch is turned on before init, so the collection check below sees the on state.
        AppSettings.getInstance().setSwitchState(true);

        AnalyticsTracker2.init(app);

        assertTrue(SensorsDataAPI.getConfigOptions().isDataCollectEnable());
        // A non-empty anonymous id shows the shared instance was made, not only the config
        // options.
        assertFalse(SensorsDataAPI.sharedInstance().getAnonymousId().isEmpty());
    }
}
