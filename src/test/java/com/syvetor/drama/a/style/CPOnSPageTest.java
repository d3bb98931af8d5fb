package com.syvetor.drama.a.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdListener2;
import unnamed.AppModules;

/**
 * CPOnSPage: shown for a position, the page requests that position's ad in its container through
 * AdController; a request that fails closes the page and is handed to the caller's listener. (Every request fails:
 * the main service intercepts it at a hidden preference key, see AdControllerTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class CPOnSPageTest {

    @Test
    public void aFailedAdClosesThePageAndTheCallerIsTold() {
        AppModules.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        CPOnSPage.Launcher.show(host, "pause-screen", new AdListener2() {
            @Override
            public void onAdError(String message) {
                events.add("error");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });
        // show starts an activity. The next started intent must target CPOnSPage.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(CPOnSPage.class.getName(), started.getComponent().getClassName());

        // Built from the captured intent, so the page sees the extras that show put in.
        CPOnSPage page = Robolectric.buildActivity(CPOnSPage.class, started).setup().get();
        // Lets the failed request reach the page through the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertTrue(page.isFinishing());
        // Only "error" is recorded: the page finishing does not report onAdClosed to the listener.
        assertEquals(List.of("error"), events);
    }
}
