package com.syvetor.drama.notification;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.syvetor.drama.datacenter.DataCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.DramaItem;
import unnamed.ScriptInfo;
import unnamed.StringDecoder;

/**
 * The resident notification (job 10). DramaNotificationManagement itself can't load here: its notification id is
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
}
