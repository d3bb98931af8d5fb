package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppModules;

/**
 * The B home page's scroll view: a vertical drag that starts above the drama list (on the header) is the scroll
 * view's; a tap there stays the header's.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNestedScrollViewBTest {

    @Before
    public void startApp() {
        AppModules.start();
    }

    @Test
    public void aTapAboveTheListThatJittersAPixelStillClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeNestedScrollViewB scrollView = new HomeNestedScrollViewB(activity);
        int[] clicks = {0};
        View header = new View(activity);
        header.setOnClickListener(v -> clicks[0]++);
        HomeNestedScrollViewTest.putHeaderOverTheList(scrollView, header);
        scrollView.onFinishInflate();
        activity.setContentView(scrollView);
        shadowOf(Looper.getMainLooper()).idle();

        HomeNestedScrollViewTest.touch(scrollView, MotionEvent.ACTION_DOWN, 100, 100);
        HomeNestedScrollViewTest.touch(scrollView, MotionEvent.ACTION_MOVE, 100, 101);
        HomeNestedScrollViewTest.touch(scrollView, MotionEvent.ACTION_UP, 100, 101);

        assertEquals(1, clicks[0]);
    }
}
