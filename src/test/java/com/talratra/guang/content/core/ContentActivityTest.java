package com.talratra.guang.content.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;

import unnamed.AppModules;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import unnamed.StringDecoder;

/**
 * ContentActivity opened for a content id shows its loading view and asks the content server for the page's
 * config; the server's address is a hidden string (""), so OkHttp refuses the request's URL and the job stops there.
 * The error view a failed load puts up (changeError, as the Baidu list fragment calls it) asks again from its refresh
 * button; a config answer (the step its callback takes) puts up the Baidu info list.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    /** What MainApplication does before the content module's requests can be built. */
    @Before
    public void startModules() {
        // Runs before every test, because the activity already builds its first request while it
        // is being set up.
        AppModules.start();
    }

    @Test
    public void showsLoadingAndAsksForTheConfigAgainFromTheErrorView() throws Exception {
        // the activity's extra keys are hidden strings: the same (empty) key as the activity reads
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra(StringDecoder.decrypt(new byte[]{}, new byte[]{}), "1022");
        ActivityController<ContentActivity> controller = Robolectric.buildActivity(ContentActivity.class, intent);
        // setup() drives the activity through create and resume. The config request's URL is
        // refused during that start, so this exception is the expected end of it, and
        // controller.get() still hands back the activity.
        assertThrows(IllegalArgumentException.class, controller::setup);
        ContentActivity activity = controller.get();
        View loading = activity.findViewById(R.id.content_sdk_content_layout_loading);
        View error = activity.findViewById(R.id.content_sdk_content_layout_error);
        // The start failed before any error view went up, so the loading view is still the one
        // showing.
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());

        // This is called by hand, as the Baidu list fragment would call it on a failed load. The 0
        // is simply the value this test passes.
        activity.changeError(0);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());

        // the error view's refresh button asks again: loading shows, the error view goes, the request stops again
        assertThrows(IllegalArgumentException.class, () -> ((ViewGroup) error).getChildAt(0).performClick());
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());

        // the answer's callback hands the config to showContent: an info page on Baidu puts up the Baidu info list for
        // the config's position (whose view, once made, stops at Color.parseColor of a hidden colour)
        ContentConfig config = new ContentConfig();
        config.type = ContentConfigType.INFO.getType();
        config.platform = ContentConfigPlatform.BAIDU.getPlatform();
        config.contentPosId = "1022";
        // showContent is private, so it is reached by reflection. Renaming it or changing its
        // parameter type fails here with NoSuchMethodException.
        Method showContent = ContentActivity.class.getDeclaredMethod("showContent", ContentConfig.class);
        showContent.setAccessible(true);
        showContent.invoke(activity, config);
        // The fragment transaction runs on the main looper. Without idling, findFragmentById still
        // returns null.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.content_sdk_content_layout_content);
        assertTrue(list instanceof ContentBaiduInfoFragment);
        // assertSame checks that the fragment's arguments hold this very config object, under the
        // key the activity uses.
        assertSame(config, list.requireArguments().getSerializable(StringDecoder.decrypt(new byte[]{}, new byte[]{})));
    }
}
