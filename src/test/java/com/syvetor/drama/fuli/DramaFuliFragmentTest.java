package com.syvetor.drama.fuli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.drama.mine.DramaMineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import kotlin.Unit;

import unnamed.AppModules;

/**
 * The welfare and mine tabs (job 8). Each puts an H5 page fragment (the common web fragment) in its container,
 * got from ARouter under a hidden path: the mine tab asks for it as soon as its view is made, and ARouter refuses
 * the empty path, so the page can't come up. (The welfare tab first waits for the operate mode, which needs the
 * server's index data.) What the tab-switch ad rests on runs: actions waiting for the welfare page run once,
 * when the page reports it has loaded; later ones run at once.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaFuliFragmentTest {

    /** What MainApplication does before its bootstrap. */
    @Before
    public void startApp() {
        AppModules.start();
    }

    @Test
    public void theMineTabOpensItsPageThroughAnEmptyRoute() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // DramaMineFragment asks ARouter for its H5 page fragment under a hidden path: "" here
        HandlerException stop = assertThrows(HandlerException.class, () -> activity.getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, new DramaMineFragment()).commitNow());
        assertTrue(stop.getMessage(), stop.getMessage().contains("Parameter is invalid"));
    }

    @Test
    public void whatWaitsForTheWelfarePageRunsOnceItHasLoaded() {
        int[] runs = {0};
        DramaFuliFragment.Companion.getFragmentLoadFinish().set(false);
        DramaFuliFragment.Companion.runWhenFragmentLoaded(() -> { runs[0]++; return Unit.INSTANCE; });
        assertEquals(0, runs[0]);

        DramaFuliFragment.Companion.notifyFragmentLoaded();
        DramaFuliFragment.Companion.notifyFragmentLoaded();
        assertEquals(1, runs[0]);
        DramaFuliFragment.Companion.runWhenFragmentLoaded(() -> { runs[0]++; return Unit.INSTANCE; });
        assertEquals(2, runs[0]);
    }
}
