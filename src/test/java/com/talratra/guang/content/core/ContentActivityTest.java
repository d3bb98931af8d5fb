package com.talratra.guang.content.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.talratra.guang.content.R;

import unnamed.AppModules;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.StringDecoder;

/**
 * Job 14: ContentActivity opened for a content id shows its loading view and asks the content server for the page's
 * config; the server's address is a hidden string (""), so OkHttp refuses the request's URL and the job stops there.
 * The error view a failed load puts up (changeError, as the Baidu list fragment calls it) asks again from its refresh
 * button.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    /** What MainApplication does before the content module's requests can be built. */
    @Before
    public void startModules() {
        AppModules.start();
    }

    @Test
    public void showsLoadingAndAsksForTheConfigAgainFromTheErrorView() {
        // the activity's extra keys are hidden strings: the same (empty) key as the activity reads
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra(StringDecoder.decrypt(new byte[]{}, new byte[]{}), "1022");
        ActivityController<ContentActivity> controller = Robolectric.buildActivity(ContentActivity.class, intent);
        assertThrows(IllegalArgumentException.class, controller::setup);
        ContentActivity activity = controller.get();
        View loading = activity.findViewById(R.id.content_sdk_content_layout_loading);
        View error = activity.findViewById(R.id.content_sdk_content_layout_error);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());

        activity.changeError(0);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());

        // the error view's refresh button asks again: loading shows, the error view goes, the request stops again
        assertThrows(IllegalArgumentException.class, () -> ((ViewGroup) error).getChildAt(0).performClick());
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }
}
