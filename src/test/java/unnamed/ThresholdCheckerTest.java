package unnamed;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThresholdCheckerTest {

    /** An empty stored ecpm history (no reward video watched yet) with a profile present: not above threshold. */
    @Test
    public void anEmptyStoredHistoryIsNotAboveTheThreshold() {
        AppModules.start();
        ConfigStore2.saveJson("{\"lastRewardVideoEcpms\":\"\"}");
        ProfileStats profile = new ProfileStats();
        profile.recentTimes = 1;
        profile.beyondPercent = "1";
        assertFalse(ThresholdChecker.isAboveThreshold(null, profile, "10"));
    }
}
