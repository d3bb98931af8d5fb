package com.syvetor.drama.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import unnamed.AppContextHolder;

/**
 * The floating web window's JS bridge: DramaOverallWebView puts DramaWebInterface on its page's
 * DSBridge web view; when the page declares the areas it wants touches in (videoDisableTouchArea), only a
 * touch that starts in one of them reaches the page, every other touch passes through the window.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaOverallWebViewTest {

    /** The app's first start-up step: the application holders its classes read. */
    @Before
    public void holdApplication() {
        // Runs before the test, so the window's classes can read the application.
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
    }

    /**
     * Sends only ACTION_DOWN and returns whether the window took it. Recycling hands the event
     * back to MotionEvent's pool.
     */
    private static boolean touch(DramaOverallWebView view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        boolean handled = view.dispatchTouchEvent(down);
        down.recycle();
        return handled;
    }

    @Test
    public void onlyTouchesInTheAreasThePageDeclaresReachThePage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DramaOverallWebView window = new DramaOverallWebView(activity);
        // An array so the lambda can change the count.
        int[] pageTouches = {0};
        window.setOnTouchListener((v, event) -> {
            pageTouches[0]++;
            return true;
        });
        // the page's script calls DSBridge's entry object on the web view (dsbridge.call(method, arguments)), which
        // reaches the bridge objects' methods in the default namespace; the argument key is a hidden string, "" here
        Object entry = shadowOf(window.getWebView()).getJavascriptInterface("dsbridge");
        Method call = entry.getClass().getMethod("call", String.class, String.class);
        assertTrue(call.isAnnotationPresent(JavascriptInterface.class));
        // The area spans x 10 to 110 and y 20 to 70. (50, 40) lies inside it, (50, 400) below it
        // and (200, 40) to its right.
        call.invoke(entry, "videoDisableTouchArea", new JSONObject().put("data",
                new JSONObject().put("", "[{\"x\":10,\"y\":20,\"w\":100,\"h\":50}]")).toString());
        // Lets any main-thread work from the bridge call run before the touches.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(touch(window, 50, 40));
        assertFalse(touch(window, 50, 400));
        assertFalse(touch(window, 200, 40));
        // Only the touch inside the area reaches the page's listener.
        assertEquals(1, pageTouches[0]);
    }
}
