package com.syvetor.drama.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import unnamed.AppContextHolder;

import com.syvetor.drama.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home lists' rank rule: the first three dramas of a list wear the No.1, No.2 and No.3 badges,
 * every later one none.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaUtilTest {

    /** The app's first start-up step: the application holders the badges take their drawables through. */
    @Before
    public void holdApplication() {
        // applyNoStyle takes its drawables through the application holder, so the holder must be
        // set before any rank call.
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
    }

    /**
     * Positions count from 0. The idle lets any posted styling run before the badge is read.
     */
    private static View rank(int position) {
        View badge = new View(RuntimeEnvironment.getApplication());
        DramaUtil.INSTANCE.applyNoStyle(badge, position);
        shadowOf(Looper.getMainLooper()).idle();
        return badge;
    }

    @Test
    public void onlyTheTopThreeWearARankBadge() {
        assertEquals(R.drawable.drama_no1_bg, shadowOf(rank(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.drama_no2_bg, shadowOf(rank(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.drama_no3_bg, shadowOf(rank(2).getBackground()).getCreatedFromResId());
        // Position 3 is the fourth drama: no badge, and the view is GONE.
        assertEquals(View.GONE, rank(3).getVisibility());
    }
}
