package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Job 16, server config: a forced user-config fetch first asks whether the device is online. The connectivity
 * service's name is a hidden string (getSystemService("") gives null), so the device always reads as offline:
 * the fetch stops there and the caller is answered at once with the "no network" status (-1), no request sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsManagerTest {

    @Test
    public void forcedUserConfigFetchStopsAtTheHiddenConnectivityCheck() {
        AppModules.start();
        AtomicReference<CacheConfig> result = new AtomicReference<>();

        SettingsManager.getInstance().requestUserInfo(result::set, true);

        assertNotNull(result.get());
        assertEquals(-1, result.get().statusCode);
    }
}
