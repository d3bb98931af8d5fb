package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Server config: the user config the settings fetch brings. The fetch stops before it is sent (hidden
 * strings): the connectivity service's name is hidden (getSystemService("") gives null), so a forced fetch answers
 * "no network" (-1) at once, and past that check the request is built with the device info, which looks the window
 * service up under a hidden name too. So the test starts where the app takes the parsed answer (verifyConfig), with
 * the ad core started as the app's start starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsManagerTest {

    @Test
    public void anAppliedUserConfigAnswersLaterRequestsWithoutAFetch() {
        Application app = AppModules.start();
        AdSdkServiceImpl adCore = ComponentManager.getInstance().getSensors();
        adCore.setEnabled(app, true);
        // The ad core is enabled, then registered, as the app's start does before any config
        // arrives.
        adCore.register(app, new PushConfig());
        // the fetch asks the consent manager first, so it is up before an answer comes
        PrivacyPolicyManager.getInstance();
        SettingsManager settings = SettingsManager.getInstance();
        CacheConfig answer = new CacheConfig();
        // An accepted answer: status 200 with a token, level and flag, each read back below.
        answer.statusCode = 200;
        answer.token = "user-7";
        answer.level = 3;
        answer.enabledFlag = true;

        SettingsManager.accessVerifyConfig(settings, answer);
        // Idle the main looper so whatever verifyConfig posted has run before the config is asked
        // for.
        shadowOf(Looper.getMainLooper()).idle();

        AtomicReference<CacheConfig> later = new AtomicReference<>();
        // false asks for no forced fetch. The applied config is expected to answer at once, so
        // later is set on return.
        settings.requestUserInfo(later::set, false);
        assertEquals(200, later.get().statusCode);
        assertEquals("user-7", later.get().token);
        assertEquals(3, later.get().level);
        assertTrue(later.get().enabledFlag);
        // the splash config hub passed the config (its default): the ad-free switch is on
        assertTrue(settings.checkVip());
    }
}
