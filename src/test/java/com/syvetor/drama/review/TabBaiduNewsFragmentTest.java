package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import unnamed.AppModules;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.ChannelListCallback;

/**
 * Job 12 (audit mode): the news tab of the review screens (ReviewFragment adds TabBaiduNewsFragment.newInstance())
 * asks the news service for its channels and shows one tab per channel the service hands back (the request itself
 * stops at the hidden server address).
 */
@RunWith(RobolectricTestRunner.class)
public class TabBaiduNewsFragmentTest {

    /** What MainApplication does before anything asks ComponentManager for a service. */
    @Before
    public void startModules() {
        AppModules.start();
    }

    @Test
    public void showsOneTabPerChannelTheNewsServiceHandsIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabBaiduNewsFragment fragment = TabBaiduNewsFragment.newInstance();
        // the fragment asks the news service (ThirdGGSdkService) for its channels; the content server's address
        // is a hidden string (""), so OkHttp refuses the request's URL: the channel query stops there
        assertThrows(IllegalArgumentException.class, () -> activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow());

        // what the service's channel query hands to the callback the fragment gave it
        new ChannelListCallback(fragment).invoke(Arrays.asList("news1001", "video1002", "tech1003"));
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = fragment.requireView().findViewById(com.syvetor.drama.R.id.tab_news_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(((TabBaiduNewsFragment.TabPagerAdapter) pager.getAdapter()).getItem(0) instanceof TabBaiduNewsItemFragment);
    }
}
