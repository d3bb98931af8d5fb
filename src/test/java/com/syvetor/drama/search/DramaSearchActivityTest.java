package com.syvetor.drama.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.drama.datacenter.SearchDramaCallback;
import com.syvetor.drama.view.SearchFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import content.drama.ZpDrama;
import kotlin.Unit;
import unnamed.DramaItem;
import unnamed.SearchCallback;

import unnamed.AppModules;

/**
 * Search. The page itself stops at a hidden string: its initView first sets the navigation-bar colour from
 * Color.parseColor(""), so DramaSearchActivity cannot come up; the search runs from its presenter, as the page calls
 * it, with a stand-in for the page's callbacks. A keyword search goes to DataCenter.searchDrama, which merges the drama
 * sources once the index data is there; that waits for the device session, whose request stops at a hidden
 * system-service name, so no answer comes. What runs: the search records the page keeps, a blank search answered
 * at once, and the rule the search rests on (of the dramas DataCenter holds, those whose name holds the keyword).
 */
@RunWith(RobolectricTestRunner.class)
public class DramaSearchActivityTest {

    /** What MainApplication does before its bootstrap. */
    @Before
    public void startApp() {
        AppModules.start();
    }

    /** The page's side of the presenter: what it was handed. */
    private static class Page implements SearchCallback {
        final List<String> records = new ArrayList<>();
        final List<List<? extends DramaItem>> results = new ArrayList<>();

        @Override
        public void allSeeDramaListCallback(List<? extends DramaItem> list) {
        }

        @Override
        public void guestYouLikeDramaListCallback(List<? extends DramaItem> list) {
        }

        @Override
        public void searchRecordListCallback(List<String> list) {
            records.addAll(list);
        }

        @Override
        public void searchDramaTipCallback(List<? extends DramaItem> list) {
        }

        @Override
        public void searchDramaResultCallback(List<? extends DramaItem> list) {
            results.add(list);
        }
    }

    @Test
    public void thePresenterKeepsTheSearchRecordsAndAnswersABlankSearchAtOnce() throws Exception {
        Page page = new Page();
        DramaSearchPresenter presenter = new DramaSearchPresenter(page);
        presenter.saveRecords(Arrays.asList("sword", "rain"));
        presenter.loadSearchRecords();
        for (int i = 0; i < 50 && page.records.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("sword", "rain"), page.records);

        presenter.searchDramaResult(" ", "");
        assertEquals(1, page.results.size());
        assertTrue(page.results.get(0).isEmpty());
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

    @Test
    public void aSearchAddedToTenRecordsBeforeTheirViewsAreUpDropsTheOldest() {
        SearchFlowLayout records = new SearchFlowLayout(RuntimeEnvironment.getApplication());
        records.setTags(Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"));
        assertTrue(records.addTag("sword"));
        assertEquals(Arrays.asList("sword", "0", "1", "2", "3", "4", "5", "6", "7", "8"), records.getTags());
    }
}
