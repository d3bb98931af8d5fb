package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import unnamed.AppModules;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * Audit mode. The review screens (ReviewFragment 1-4) first ask ARouter for their web tabs under hidden
 * paths, which it refuses; ReviewFragment's next step is its news tab, TabBaiduNewsFragment. That asks the news
 * service for its channels; the content server's address is a hidden string (""), so OkHttp refuses the request's
 * URL and the query stops there. The channels the service hands back (through the fragment's onChannelsLoaded) give
 * one tab and one news page each. The plain news tab (TabNewsFragment) shows its eleven fixed channels, a page each.
 */
@RunWith(RobolectricTestRunner.class)
public class TabBaiduNewsFragmentTest {

    /** What MainApplication does before anything asks ComponentManager for a service. */
    @Before
    public void startModules() {
        AppModules.start();
    }

    private static final List<String> CHANNELS = Arrays.asList("news1001", "video1002", "tech1003");

    /** The news tab put up on the screen: its view is made, then the channel query stops at the hidden address. */
    private static TabBaiduNewsFragment addedNewsTab(AppCompatActivity activity) {
        TabBaiduNewsFragment fragment = TabBaiduNewsFragment.newInstance();
        assertThrows(IllegalArgumentException.class, () -> activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow());
        return fragment;
    }

    @Test
    public void showsOneTabPerChannelTheNewsServiceHandsIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabBaiduNewsFragment fragment = addedNewsTab(activity);
        ViewPager pager = fragment.requireView().findViewById(com.syvetor.drama.R.id.tab_news_view_pager);
        assertNull(pager.getAdapter());

        fragment.onChannelsLoaded(CHANNELS);
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = fragment.requireView().findViewById(com.syvetor.drama.R.id.news_top_tab);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, tabs.getTabCount());
        assertTrue(((TabBaiduNewsFragment.TabPagerAdapter) pager.getAdapter()).getItem(2) instanceof TabBaiduNewsItemFragment);
    }

    @Test
    public void aRecreatedViewShowsEachChannelOnce() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabBaiduNewsFragment fragment = addedNewsTab(activity);
        fragment.onChannelsLoaded(CHANNELS);
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        assertThrows(IllegalArgumentException.class, () -> activity.getSupportFragmentManager().beginTransaction()
                .attach(fragment).commitNow());

        fragment.onChannelsLoaded(CHANNELS);
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = fragment.requireView().findViewById(com.syvetor.drama.R.id.news_top_tab);
        assertEquals(3, tabs.getTabCount());
    }

    @Test
    public void channelsAnsweredAfterTheTabIsGoneAreDropped() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabBaiduNewsFragment fragment = addedNewsTab(activity);
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();

        fragment.onChannelsLoaded(CHANNELS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePlainNewsTabShowsAPagePerFixedChannel() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabNewsFragment fragment = TabNewsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = fragment.requireView().findViewById(com.syvetor.drama.R.id.tab_news_view_pager);
        TabLayout tabs = fragment.requireView().findViewById(com.syvetor.drama.R.id.news_top_tab);
        assertEquals(11, pager.getAdapter().getCount());
        assertEquals(11, tabs.getTabCount());
        assertTrue(((TabNewsFragment.TabPagerAdapter) pager.getAdapter()).getItem(10) instanceof TabNewsItemFragment);
        assertTrue(fragment.getChildFragmentManager().getFragments().get(0) instanceof TabNewsItemFragment);
    }
}
