package com.syvetor.drama.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.Utils;
import com.syvetor.drama.router.DramaMainBusinessService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.PermissionListener;

/**
 * The permission screen: the main service's permission check (MainActivity's) starts it; the system
 * dialog's answer is handed back as granted or denied; a refusal is remembered for a day, during which the check
 * asks nothing and the screen rejects at once. (Its statement texts are hidden strings: a first showing stops at
 * their bold spans, so the first screen is not created here.)
 */
@RunWith(RobolectricTestRunner.class)
public class DramaCheckPermissionActivityTest {

    /**
     * This records the listener's calls in order; each step checks the list and then clears it.
     */
    private final List<String> answers = new ArrayList<>();

    /** What MainActivity hands the main service's permission check. */
    private final PermissionListener listener = new PermissionListener() {
        @Override
        public void onRequestStart() {
            answers.add("start");
        }

        @Override
        public void onGranted() {
            answers.add("granted");
        }

        @Override
        public void onDenied() {
            answers.add("denied");
        }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setApplication(app); // as MainApplication.onCreate does
        Utils.init(app); // what utilcode's own start-up provider does in the app (it keeps the app statically)
    }

    @After
    public void tearDown() {
        // The callback is a static field, so it is cleared to keep one test's listener from
        // hearing the next test's screen.
        DramaCheckPermissionActivity.mDramaPermissionCallback = null;
    }

    /** Runs the main service's permission check as MainActivity does; it starts the screen. */
    private ActivityController<DramaCheckPermissionActivity> requestedScreen() {
        Application app = RuntimeEnvironment.getApplication();
        new DramaMainBusinessService().checkPermission(listener);
        // The check reports start before it launches the screen.
        assertEquals(List.of("start"), answers);
        answers.clear();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("requestPermission starts the permission screen", started);
        assertEquals(DramaCheckPermissionActivity.class.getName(), started.getComponent().getClassName());
        // The screen is built from the started intent so it gets the same extras.
        return Robolectric.buildActivity(DramaCheckPermissionActivity.class, started);
    }

    @Test
    public void systemDialogAnswerIsHandedOn() {
        // get() without setup leaves the screen uncreated, since a first showing stops at its bold
        // spans.
        DramaCheckPermissionActivity screen = requestedScreen().get();
        String[] none = new String[0];

        // The grant is reported with an empty permission array; only the result code matters here.
        screen.onRequestPermissionsResult(0, none, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("granted"), answers);
        assertTrue(screen.isFinishing());

        // refused with no rationale to show: never ask again, rejected but not remembered as a refusal
        answers.clear();
        // A denial with no rationale is still handed on as denied, yet needRequestPermission stays
        // true: no refusal is stored.
        screen.onRequestPermissionsResult(1, none, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("denied"), answers);
        assertTrue(DramaCheckPermissionActivity.needRequestPermission(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void refusalIsRememberedForADay() {
        // This takes the refusal path directly, which stores the refusal time.
        requestedScreen().get().onStorageNotPhoneStateDenied();
        assertEquals(List.of("denied"), answers);

        // within a day: no new request, the app goes on; a screen shown anyway rejects at once
        answers.clear();
        new DramaMainBusinessService().checkPermission(listener);
        // Within the day the check reports granted and starts no screen.
        assertEquals(List.of("granted"), answers);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        answers.clear();
        // This screen is created without the request's intent; with the refusal stored it rejects
        // before its statement texts, through the static callback.
        DramaCheckPermissionActivity next = Robolectric.buildActivity(DramaCheckPermissionActivity.class).setup().get();
        assertEquals(List.of("denied"), answers);
        assertTrue(next.isFinishing());
    }
}
