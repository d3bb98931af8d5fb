package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syvetor.drama.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppModules;

/**
 * The home page's scroll view: a vertical drag that starts above the drama list (on the header) is the scroll
 * view's, and the header it started on is cancelled; a tap there stays the header's.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNestedScrollViewTest {

    private HomeNestedScrollView scrollView;
    private View header;
    private final List<Integer> headerActions = new ArrayList<>();

    @Before
    public void putUpThePage() {
        AppModules.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        scrollView = new HomeNestedScrollView(activity);
        header = new View(activity);
        header.setClickable(true);
        header.setOnTouchListener((v, e) -> {
            headerActions.add(e.getActionMasked());
            return false;
        });
        putHeaderOverTheList(scrollView, header);
        scrollView.onFinishInflate();
        activity.setContentView(scrollView);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page in the scroll view: the header, then the drama list (drama_total_list_ll) below it. */
    static void putHeaderOverTheList(ViewGroup scrollView, View header) {
        LinearLayout content = new LinearLayout(scrollView.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(header, new LinearLayout.LayoutParams(-1, 300));
        View list = new View(scrollView.getContext());
        list.setId(R.id.drama_total_list_ll);
        content.addView(list, new LinearLayout.LayoutParams(-1, 600));
        scrollView.addView(content);
    }

    static void touch(View view, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSecondDragAboveTheListIsTheScrollViewsToo() {
        for (int drag = 0; drag < 2; drag++) {
            headerActions.clear();
            touch(scrollView, MotionEvent.ACTION_DOWN, 100, 100);
            touch(scrollView, MotionEvent.ACTION_MOVE, 100, 160);
            touch(scrollView, MotionEvent.ACTION_UP, 100, 160);
            assertEquals("drag " + (drag + 1), List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL), headerActions);
        }
    }

    @Test
    public void aTapAboveTheListThatJittersAPixelStaysTheHeaders() {
        touch(scrollView, MotionEvent.ACTION_DOWN, 100, 100);
        touch(scrollView, MotionEvent.ACTION_MOVE, 100, 101);
        touch(scrollView, MotionEvent.ACTION_UP, 100, 101);
        assertEquals(List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP), headerActions);
    }
}
