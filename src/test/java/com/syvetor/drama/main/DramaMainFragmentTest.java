package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.drama.view.NewUserRedPocketSuccessView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentState;
import unnamed.NewUserAward;

import unnamed.AppModules;

/**
 * The main screen and its tabs (drama side): the presenter hands the tab list to the main fragment
 * (showTabPage); the tab bar (MainTabAdapter) shows one tab per page, and a tap on a tab shows its page and marks
 * that tab selected (selected colour), the others not. TabRequestCallback, which builds the real list, reads the
 * tab colours from hidden strings (Color.parseColor("") throws), and the home, welfare and mine pages wait for the
 * server offline: the list is handed over here as TabRequestCallback fills it, with plain pages and colours.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaMainFragmentTest {

    /** What MainApplication does before its bootstrap. */
    @Before
    public void startApp() {
        AppModules.start();
    }

    private static final int SELECTED = Color.RED;
    private static final int UNSELECTED = Color.GRAY;

    private static FragmentState tab(String title) {
        FragmentState state = new FragmentState(new Fragment());
        state.setTitle(title);
        state.setHeight(SELECTED);
        state.setPaddingTop(UNSELECTED);
        state.setSortOrder(R.drawable.drama_main_tab_icon_home_selected);
        state.setWidth(R.drawable.drama_main_tab_icon_home_unselected);
        return state;
    }

    @Test
    public void tappingATabShowsItsPageAndSelectsOnlyThatTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaMainFragment fragment = new DramaMainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        List<FragmentState> tabs = new ArrayList<>();
        tabs.add(tab("home"));
        tabs.add(tab("welfare"));
        tabs.add(tab("mine"));
        fragment.showTabPage(tabs);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView tabBar = fragment.requireView().findViewById(R.id.weather_tab_container);
        ViewPager2 pager = fragment.requireView().findViewById(R.id.view_pager);
        tabBar.measure(0, 0);
        tabBar.layout(0, 0, 1080, 200);
        assertEquals(3, tabBar.getAdapter().getItemCount());
        assertEquals(3, pager.getAdapter().getItemCount());

        tabBar.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tabBar.measure(0, 0);
        tabBar.layout(0, 0, 1080, 200);

        assertEquals(2, pager.getCurrentItem());
        assertFalse(tabs.get(0).getVisible());
        assertTrue(tabs.get(2).getVisible());
        TextView selectedText = tabBar.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.drama_tab_text);
        TextView otherText = tabBar.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.drama_tab_text);
        assertEquals(SELECTED, selectedText.getCurrentTextColor());
        assertEquals(UNSELECTED, otherText.getCurrentTextColor());
    }

    /** A second weak-net award while the first one's success view is still up: that view gives way to the new one. */
    @Test
    public void aSecondWeakNetAwardReplacesTheSuccessViewStillShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaMainFragment fragment = new DramaMainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        NewUserAward award = new NewUserAward();
        award.amount = 0.3;

        fragment.showWeakNetEarnNewUserRedPocketSuccessView(award);
        shadowOf(Looper.getMainLooper()).idle();
        fragment.showWeakNetEarnNewUserRedPocketSuccessView(award);
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup page = (ViewGroup) fragment.requireView();
        int shown = 0;
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof NewUserRedPocketSuccessView) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }
}
