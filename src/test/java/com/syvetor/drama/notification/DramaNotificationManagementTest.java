package com.syvetor.drama.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;

import com.blankj.utilcode.util.IntentUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import com.syvetor.drama.datacenter.DataCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.AppLifecycleMonitor;
import unnamed.AppModules;
import unnamed.AppSettings;
import unnamed.DramaItem;
import unnamed.NotificationHelper;
import unnamed.RoundedCornersTransformation;
import unnamed.ScriptInfo;
import unnamed.StringDecoder;

/**
 * The resident notification. DramaNotificationManagement itself can't load here: its notification id is
 * Integer.parseInt of a hidden tag ("" -> NumberFormatException in its static init), so showNotification stops
 * there. The next step it takes runs: its views load what to show (loadData, as bindRemoteViews calls it). They show
 * the drama the play page set as current, with the episode watched, and report success; a drama DataCenter holds
 * from the new-user detail comes first, with its own subtitle. With neither, they ask DataCenter for the watched
 * list, which waits for the device session (its request stops at a hidden system-service name): nothing is posted.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaNotificationManagementTest {

    private static DramaItem drama(String name, int episode, String key) {
        DramaItem drama = new DramaItem();
        drama.dpDrama = new ScriptInfo();
        drama.dpDrama.title = name;
        drama.dpDrama.current = episode;
        drama.cacheKey = key;
        return drama;
    }

    @Test
    public void theViewsShowTheDramaThePlayPageLeftOrTheNewUserOne() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setApplication(app); // as MainApplication.onCreate does
        List<Boolean> results = new ArrayList<>();
        DramaNotificationRemoteViews views = new DramaNotificationRemoteViews(app);

        DataCenter.Companion.getInstance().setCurrentDrama(drama("A drama with a long name", 7, "drama-42"));
        views.loadData(results::add);
        assertEquals(List.of(true), results);
        assertEquals("A drama with a long name", views.title);
        // "episode N" around the number are hidden strings
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        assertEquals(hidden + 7 + hidden, views.subTitle);
        assertEquals("drama-42", views.dramaId);

        results.clear();
        DataCenter.Companion.getInstance().setDramaDetail(drama("New user drama", 1, "drama-7"));
        views.loadData(results::add);
        assertEquals(List.of(true), results);
        assertEquals("New user drama", views.title);
        assertEquals(hidden, views.subTitle);
        assertEquals("drama-7", views.dramaId);
    }

    /**
     * Going to the background and back. AppLifecycleMonitor, which the start registers, stops before it tells
     * the main service: on the last activity's stop it reads back as a boolean the use time UsageTimer has just stored
     * under the same hidden key (ClassCastException). So the test starts at the main service it then calls. Sent to
     * the background with the app's switch on, the service puts the notification up five seconds later; back in the
     * foreground before that, the notification is called off.
     */
    @Test
    public void theBackgroundNotificationIsDueInFiveSecondsAndCalledOffInTheForeground() {
        Application app = AppModules.start();
        AppSettings.getInstance().setSwitchState(true);
        // the start registers the monitor; it keeps a record of each activity made, which the service reads
        AppLifecycleMonitor.getInstance().registerLifecycle(app);
        Robolectric.buildActivity(Activity.class).create();
        IMainBusinessService main = ComponentManager.getInstance().getMainService();
        shadowOf(Looper.getMainLooper()).idle();

        main.onAppBackground();
        assertEquals(Duration.ofSeconds(5), shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime()
                .minusMillis(android.os.SystemClock.uptimeMillis()));

        main.onAppForeground();
        // nothing is left to run: past five seconds, no notification is put up (DramaNotificationManagement itself
        // stops in its static init, at Integer.parseInt of its hidden notification tag)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** Where the system has no notification settings screen for the app, its details settings open instead. */
    @Test
    public void openingNotificationSettingsWithoutTheScreenOpensTheAppDetails() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true); // an intent no activity takes fails, as on a device
        Intent details = IntentUtils.getLaunchAppDetailsSettingsIntent(app.getPackageName(), true);
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "Settings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(details, settings);

        NotificationHelper.openNotificationSettings(app);
        assertTrue(details.filterEquals(shadowOf(app).getNextStartedActivity()));
    }

    /** The cover's rounded corners: a load with another radius is not served the first one's bitmap. */
    @Test
    public void aCoverRoundedWithAnotherRadiusIsNotTheCachedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap cover = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        Bitmap small = load(Glide.with(app).asBitmap().optionalTransform(new RoundedCornersTransformation(4)).load(cover));
        Bitmap large = load(Glide.with(app).asBitmap().optionalTransform(new RoundedCornersTransformation(12)).load(cover));
        assertNotSame(small, large);
    }

    private static Bitmap load(RequestBuilder<Bitmap> request) throws Exception {
        FutureTarget<Bitmap> target = request.submit(40, 40);
        for (int i = 0; i < 500 && !target.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle(); // Glide answers on the main thread
            Thread.sleep(10);
        }
        return target.get();
    }
}
