package com.syvetor.drama.fuli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.drama.R;
import com.syvetor.drama.mine.DramaMineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import kotlin.Unit;

import unnamed.AppModules;

/**
 * The welfare and mine tabs. Each puts an H5 page fragment in its container, got from ARouter under a
 * hidden path; ARouter refuses the empty path (HandlerException). The mine tab asks as soon as its view is made:
 * there it clears its page-loaded state, so what waits for the mine page waits, and with no page in its container
 * the back key is not its to take. (The welfare tab first waits for the operate mode, which needs the server's
 * index data.) What the tab-switch ad rests on runs: actions waiting for the welfare page run once, when the page
 * reports it has loaded; later ones run at once.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaFuliFragmentTest {

    /** What MainApplication does before its bootstrap. */
    @Before
    public void startApp() {
        AppModules.start();
    }

    @Test
    public void theMineTabWaitsForItsPageAndLeavesTheBackKey() {
        // The loaded flag is set first, so the checks below show that making the mine view clears
        // it and does not keep the earlier state.
        DramaMineFragment.Companion.notifyFragmentLoaded(); // a page from before had loaded
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaMineFragment mine = new DramaMineFragment();
        // The add fails at the mine tab's route lookup, but its view is made by then, so
        // requireView below still works.
        assertThrows(HandlerException.class, () -> activity.getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, mine).commitNow());

        int[] runs = {0};
        // This callback is added after the view cleared the page-loaded state, so it must stay
        // queued rather than run.
        DramaMineFragment.Companion.addLoadCallback(() -> { runs[0]++; return Unit.INSTANCE; });
        assertEquals(0, runs[0]);
        assertEquals(0, ((ViewGroup) mine.requireView().findViewById(R.id.container)).getChildCount());
        assertFalse(mine.onBackPressed());
    }

    @Test
    public void whatWaitsForTheWelfarePageRunsOnceItHasLoaded() {
        int[] runs = {0};
        // The flag is static on the companion, so it is reset here to keep earlier state out of
        // the count.
        DramaFuliFragment.Companion.getFragmentLoadFinish().set(false);
        DramaFuliFragment.Companion.runWhenFragmentLoaded(() -> { runs[0]++; return Unit.INSTANCE; });
        assertEquals(0, runs[0]);

        DramaFuliFragment.Companion.notifyFragmentLoaded();
        // The second notify checks that queued actions run only once, not once per report.
        DramaFuliFragment.Companion.notifyFragmentLoaded();
        assertEquals(1, runs[0]);
        // Once the page has loaded, new actions run at once instead of queuing.
        DramaFuliFragment.Companion.runWhenFragmentLoaded(() -> { runs[0]++; return Unit.INSTANCE; });
        assertEquals(2, runs[0]);
    }
}
