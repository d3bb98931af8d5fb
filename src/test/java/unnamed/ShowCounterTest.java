package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Show caps rest on ShowCounter: AdSlotController records each shown ad under its position, and the
 * daily and total counts of one position do not leak into another's.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowCounterTest {

    @Test
    public void countsShowsPerPositionTodayAndInTotal() {
        ShowCounter counter = ShowCounter.getInstance();
        int rewardToday = counter.getTodayShowCount("reward_pos");
        int rewardTotal = counter.getTotalShowCount("reward_pos");
        int feedToday = counter.getTodayShowCount("feed_pos");

        counter.recordShow("reward_pos");
        counter.recordShow("reward_pos");
        counter.recordShow("feed_pos");

        assertEquals(rewardToday + 2, counter.getTodayShowCount("reward_pos"));
        assertEquals(rewardTotal + 2, counter.getTotalShowCount("reward_pos"));
        assertEquals(feedToday + 1, counter.getTodayShowCount("feed_pos"));
        assertEquals(0, counter.getTodayShowCount("never_shown_pos"));
    }
}
