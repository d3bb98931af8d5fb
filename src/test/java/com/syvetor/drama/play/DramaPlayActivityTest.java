package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.drama.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppModules;

/**
 * The play screen (job 4) opened with a drama: it takes the drama id from its intent, lays out the player
 * screen and makes its presenter, then asks ARouter for the player fragment. That fragment's path is a hidden
 * string (""), which ARouter refuses: the job stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayActivityTest {

    @Before
    public void startApp() {
        AppModules.start();
    }

    @Test
    public void openedWithADramaItReachesThePlayerFragmentsPath() {
        // the @Autowired keys are hidden strings too: every extra is read under ""
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DramaPlayActivity.class)
                .putExtra("", "7012");
        ActivityController<DramaPlayActivity> controller = Robolectric.buildActivity(DramaPlayActivity.class, intent);

        Throwable stop = assertThrows(RuntimeException.class, controller::create);
        while (!(stop instanceof HandlerException) && stop.getCause() != null) {
            stop = stop.getCause();
        }
        assertTrue(stop instanceof HandlerException);

        DramaPlayActivity activity = controller.get();
        assertEquals("7012", activity.dramaId);
        assertEquals(1, activity.dramaSourceType);
        assertNotNull(activity.getPresenter());
        assertNotNull(activity.findViewById(R.id.fl_play_container));
    }
}
