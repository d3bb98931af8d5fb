package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DramaTrackerTest {

    /** Like the other trackers, the source-id event takes a call without a drama item. */
    @Test
    public void theSourceIdEventIsTrackedWithoutADramaItem() {
        DramaTracker.trackSourceId(null, "home", 1, "");
    }
}
