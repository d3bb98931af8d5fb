package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoBuilderTest {

    /** With the cache on and no context yet, the device info is empty, as without the cache, instead of a crash. */
    @Test
    public void cachedDeviceInfoWithoutAContextIsEmpty() {
        DeviceInfoBuilder.setCacheEnabled(true);
        assertEquals(0, DeviceInfoBuilder.buildDeviceInfo(null, true, true).length());
    }
}
