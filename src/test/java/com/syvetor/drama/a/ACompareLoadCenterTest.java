package com.syvetor.drama.a;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdListener2;
import unnamed.AppModules;

/**
 * ACompareLoadCenter: it loads one ad per position of a request through AdController, waits for every position,
 * then hands the caller the best-priced one or, when none loaded, one failure. (Every load is intercepted by the main
 * service at a hidden preference key: see AdControllerTest; so here no position loads.)
 */
@RunWith(RobolectricTestRunner.class)
public class ACompareLoadCenterTest {

    @Test
    public void aRequestEndsAsOneFailureOnceNoneOfItsPositionsLoadedOrWhenItHasNone() {
        AppModules.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        // LinkedHashMap gives the positions a fixed iteration order.
        Map<String, ACompareLoadCenter.LoadRequest.LoadItem> states = new LinkedHashMap<>();
        states.put("p1", new ACompareLoadCenter.LoadRequest.LoadItem());
        states.put("p2", new ACompareLoadCenter.LoadRequest.LoadItem());
        ACompareLoadCenter.Companion.getInstance().preload(request(activity, states, events, "two"), null);
        // Preloaded after the two-position request but expected to fail first, since it has no
        // position to wait for.
        ACompareLoadCenter.Companion.getInstance().preload(request(activity, Collections.emptyMap(), events, "none"), null);
        // Advances the paused main looper six seconds so that posted and delayed callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // Exactly one failure per request and no loads. The order shows the empty request ended
        // first.
        assertEquals(List.of("none failed", "two failed"), events);
    }

    private static ACompareLoadCenter.LoadRequest request(Activity activity, Map<String, ACompareLoadCenter.LoadRequest.LoadItem> states,
                                                          List<String> events, String name) {
        ACompareLoadCenter.LoadRequest request = new ACompareLoadCenter.LoadRequest();
        request.setActivity(activity);
        request.setStates(states);
        // Each callback tags its events with the request's name, so both requests can share one
        // list.
        request.setCallback(new AdListener2() {
            @Override
            public void onAdFailed(String message) {
                events.add(name + " failed");
            }

            @Override
            public void onAdLoaded() {
                events.add(name + " loaded");
            }
        });
        return request;
    }
}
