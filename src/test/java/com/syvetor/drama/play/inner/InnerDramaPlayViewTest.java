package com.syvetor.drama.play.inner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppModules;
import unnamed.EpisodeItem;

/**
 * The in-house player's pages: one per episode of the list it is handed, the player put into the page of the
 * episode to play. The host (InnerDramaPlayFragment) says when an episode may start; here it only records the
 * episode the player was put to, so no media is opened.
 */
@RunWith(RobolectricTestRunner.class)
public class InnerDramaPlayViewTest {

    @Before
    public void startApp() {
        AppModules.start();
    }

    private static List<EpisodeItem> episodes(int count) {
        List<EpisodeItem> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            EpisodeItem item = new EpisodeItem();
            item.episodeNo = i;
            item.playUrl = "https://example.com/" + i + ".mp4";
            list.add(item);
        }
        return list;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void aShorterDramaLoadedAfterTheLastEpisodeOfALongerOnePlaysFromItsStart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InnerDramaPlayView view = new InnerDramaPlayView(activity);
        activity.setContentView(view);
        List<Integer> playerPutTo = new ArrayList<>();
        view.setControlCallback(new InnerDramaPlayView.PlaybackControlCallback() {
            @Override public void onPlaybackPaused(int episodeNumber) { }
            @Override public void onPlaybackStarted(int episodeNumber) { }
            @Override public void onPlaybackCompleted(int episodeNumber) { }
            @Override public void onEpisodePlaying(int episodeNumber) { }
            @Override public void onPlaybackError(int episodeNumber) { }
            @Override public boolean isEpisodeReady(int episodeNumber) { return true; }
            @Override public void onEpisodeSelected(int episodeNumber) { }
            @Override public void whenEpisodeReady(int episodeNumber, Runnable start) { playerPutTo.add(episodeNumber); }
        });

        view.loadVideoList(episodes(5), 5);
        idle();
        assertEquals(5, view.getEpisodeNumber());

        view.loadVideoList(episodes(2), 1);
        idle();
        assertEquals(1, view.getEpisodeNumber());
        assertEquals(Integer.valueOf(1), playerPutTo.get(playerPutTo.size() - 1));
    }
}
