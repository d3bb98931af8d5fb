package com.syvetor.drama.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.drama.datacenter.SearchDramaCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import content.drama.ZpDrama;
import kotlin.Unit;
import unnamed.DramaItem;

import unnamed.AppModules;

/**
 * Search (job 3). The page stops at a hidden string: its initView first sets the navigation-bar colour from
 * Color.parseColor(""), so DramaSearchActivity cannot come up. (Behind it, DataCenter.searchDrama looks through
 * the merged drama list, which waits for the CSJ drama source and the server's index data: out of reach here.)
 * The rule the search rests on runs: of the dramas DataCenter holds, those whose name holds the keyword are
 * handed back, on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaSearchActivityTest {

    /** What MainApplication does before its bootstrap. */
    @Before
    public void startApp() {
        AppModules.start();
    }

    @Test
    public void theSearchPageStopsAtItsHiddenNavigationBarColour() {
        StringIndexOutOfBoundsException stop = assertThrows(StringIndexOutOfBoundsException.class,
                () -> Robolectric.buildActivity(DramaSearchActivity.class).setup());
        StringBuilder path = new StringBuilder();
        for (StackTraceElement frame : stop.getStackTrace()) {
            path.append(frame.getMethodName()).append(' ');
        }
        assertTrue(path.toString(), path.toString().contains("parseColor initView onCreate"));
    }

    private static DramaItem drama(String name) {
        DramaItem item = new DramaItem();
        item.zpDrama = new ZpDrama();
        item.zpDrama.dramaName = name;
        return item;
    }

    @Test
    public void dramasWhoseNameHoldsTheKeywordAreHandedBack() {
        List<DramaItem> found = new ArrayList<>();
        List<List<? extends DramaItem>> answers = new ArrayList<>();
        new SearchDramaCallback("sword", found, list -> {
            answers.add(list);
            return Unit.INSTANCE;
        }).invoke(Arrays.asList(drama("The sword saint"), drama("Rain city"), drama("sword")));
        assertEquals(0, answers.size());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertEquals(2, answers.get(0).size());
        assertEquals("The sword saint", answers.get(0).get(0).getDramaId());
        assertEquals("sword", answers.get(0).get(1).getDramaId());
    }
}
