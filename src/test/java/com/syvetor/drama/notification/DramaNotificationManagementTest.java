package com.syvetor.drama.notification;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.DataLoadCallback;
import unnamed.DramaItem;
import unnamed.ScriptInfo;

/**
 * The resident notification (job 10). DramaNotificationManagement itself can't load here: its notification id is
 * Integer.parseInt of a hidden tag ("" -> NumberFormatException in its static init), so showNotification stops
 * there. What it shows rests on its views: the watched dramas handed to them (DataLoadCallback, as
 * DataCenter.requestDramaListDefault answers) put the first one's name, episode and key up and report success;
 * no drama reports failure, so nothing is posted.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaNotificationManagementTest {

    @Test
    public void theViewsShowTheFirstWatchedDramaOrReportFailure() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setApplication(app); // as MainApplication.onCreate does
        List<Boolean> results = new ArrayList<>();
        DramaNotificationRemoteViews views = new DramaNotificationRemoteViews(app);

        DramaItem drama = new DramaItem();
        drama.dpDrama = new ScriptInfo();
        drama.dpDrama.title = "A drama with a long name";
        drama.dpDrama.current = 7;
        drama.cacheKey = "drama-42";
        new DataLoadCallback(views, results::add).invoke(Collections.singletonList(drama));

        assertEquals(List.of(true), results);
        assertEquals("A drama with a long name", views.title);
        assertEquals("7", views.subTitle); // "episode N" around it are hidden strings
        assertEquals("drama-42", views.dramaId);

        results.clear();
        new DataLoadCallback(views, results::add).invoke(Collections.emptyList());
        assertEquals(List.of(false), results);
    }
}
