package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The system bars' sizes a layout pads itself with. */
@RunWith(RobolectricTestRunner.class)
public class StatusBarHelper2Test {

    @Test
    public void theNavigationBarHeightIsTheSystemsNotTheStatusBars() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals(48, StatusBarHelper2.getNavigationBarHeight(resources)); // 48dp on the 1x test screen
    }
}
