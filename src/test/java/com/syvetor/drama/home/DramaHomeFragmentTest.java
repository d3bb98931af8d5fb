package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.drama.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import unnamed.AppModules;
import unnamed.DramaItem;
import unnamed.DramaTypeItem;
import unnamed.ScriptInfo;
import unnamed.UserInfo3;

/**
 * The home tab. Put up, DramaHomeFragment shows its loading view and its presenter asks DataCenter for the
 * drama lists by heat type, the recently watched dramas, the balance and the user mode; each of these waits for the
 * device session, whose request stops at a hidden system-service name (the window manager is null), so nothing
 * answers. From there the page runs on what DataCenter hands its view (the presenter's callbacks): the balance,
 * the recently watched row (hidden when empty), the level badge for the lottery user mode. The heat-type lists stop
 * at their tab colours (Color.parseColor of a hidden string). The B variant stops while setting up its view: its
 * balance view's top margin is the status bar's height, read from a resource of a hidden name (none found); the
 * Kuaishou variant's page waits for the unlock config in the same index data.
 * A category page (the B variant's, put up by itself) fills the list of the view it has now, also when made again.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaHomeFragmentTest {

    /** What MainApplication does before its bootstrap. */
    @Before
    public void startApp() {
        AppModules.start();
    }

    public static DramaItem watched(String name, int episode) {
        DramaItem item = new DramaItem();
        item.dpDrama = new ScriptInfo();
        item.dpDrama.title = name;
        item.lastViewNo = episode;
        return item;
    }

    @Test
    public void theHomeTabWaitsForItsDataThenShowsWhatDataCenterHandsIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaHomeFragment home = new DramaHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View page = home.requireView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.page_loading).getVisibility());
        assertEquals(0, ((TabLayout) page.findViewById(R.id.drama_tab_layout)).getTabCount());

        UserInfo3.BalanceInfo balance = new UserInfo3.BalanceInfo();
        balance.showBalance = "12.5";
        home.balanceInfoCallback(balance);
        assertEquals("12.5", ((TextView) page.findViewById(R.id.amount_tv)).getText().toString());

        RecyclerView recent = page.findViewById(R.id.recent_watch_recycler_view);
        home.dramaListHistoryCallback(Arrays.asList(watched("Rain city", 3), watched("The sword saint", 9)));
        recent.measure(0, 0);
        recent.layout(0, 0, 1080, 400);
        assertEquals(View.VISIBLE, recent.getVisibility());
        assertEquals(2, recent.getAdapter().getItemCount());
        assertEquals("Rain city", ((TextView) recent.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.title_tv)).getText().toString());
        home.dramaListHistoryCallback(Collections.emptyList());
        assertEquals(View.GONE, recent.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.recent_watch_title_tv).getVisibility());

        // the level badge shows for a user mode of the lottery version, not for none
        home.userModeCallback("lottery");
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_level_cl).getVisibility());
        home.userModeCallback(null);
        assertEquals(View.GONE, page.findViewById(R.id.user_level_cl).getVisibility());
    }

    @Test
    public void aCategoryPageWhoseViewIsMadeAgainShowsItsDramasInTheNewList() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaHomeDetailFragmentB page = DramaHomeDetailFragmentB.Companion.newInstance("Hot", 0);
        DramaTypeItem type = new DramaTypeItem();
        type.typeName = ""; // the page's type name, which its arguments keep under a hidden key
        type.dramaList.add(watched("Rain city", 3));
        page.setDramaList(Collections.singletonList(type));
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.beginTransaction().add(android.R.id.content, page).commitNow();
        manager.beginTransaction().detach(page).commitNow();
        manager.beginTransaction().attach(page).commitNow();

        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        assertNotNull(list.getAdapter());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
