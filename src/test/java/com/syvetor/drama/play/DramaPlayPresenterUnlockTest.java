package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import unnamed.DramaItem;
import unnamed.DramaPlayView2;
import unnamed.MovieTicketBalanceBean;
import unnamed.NewUserAward;
import unnamed.ProgressRedpackBean;
import unnamed.RadarRedpackBean;

import unnamed.AppModules;

/**
 * Job 5, unlocking a locked episode through DramaPlayPresenter as DramaPlayActivity drives it, with the
 * app's server and ad slots out of reach (their addresses and slot ids are hidden strings): both ways of
 * unlocking end in the unlock-failure call for the episode that was asked for, so the play screen can
 * fall back (DramaPlayActivity.addMovieTicketError -> dramaRewardArrivedFail). The ticket-balance check
 * before it (requestUserMovieTicket) waits for the operate mode, which comes only with the index data from
 * the server (IndexNeedConfigSessionCallback answers nothing on failure): it is not driven here.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayPresenterUnlockTest {

    @Before
    public void startApp() {
        AppModules.start();
    }

    /** Records what the presenter hands back to the play screen. */
    static class Host implements DramaPlayView2 {
        final Activity activity;
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());

        Host(Activity activity) {
            this.activity = activity;
        }

        @Override public Activity getActivity() { return activity; }
        @Override public void canUserMovieTicket(DramaItem.Episode episode, MovieTicketBalanceBean bean) { calls.add("canUse:" + episode.episodeIndex); }
        @Override public void canNotUserMovieTicket(DramaItem.Episode episode) { calls.add("canNotUse:" + episode.episodeIndex); }
        @Override public void receiveAward1Success(int type, NewUserAward award) { calls.add("award1"); }
        @Override public void receiveAwardNewUserSuccess(NewUserAward award) { calls.add("awardNewUser"); }
        @Override public void addMovieTicketSuccess(MovieTicketBalanceBean bean, int index, DramaItem.Episode episode) { calls.add("unlocked:" + episode.episodeIndex); }
        @Override public void addMovieTicketByOverSuccess(MovieTicketBalanceBean bean, int index) { calls.add("over"); }
        @Override public void addMovieTicketError(String message, int code, DramaItem.Episode episode) { calls.add("unlockFailed:" + episode.episodeIndex); }
        @Override public void applyProgressRedpackBean(ProgressRedpackBean bean) { }
        @Override public void applyRadarRedpackBean(RadarRedpackBean bean) { }
        @Override public void showAOnPause(String position) { }
    }

    private static DramaItem dramaWithLockedEpisodes() {
        DramaItem item = new DramaItem();
        item.episodes = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            DramaItem.Episode episode = new DramaItem.Episode();
            episode.episodeIndex = i;
            episode.locked = i > 1;
            item.episodes.add(episode);
        }
        return item;
    }

    /** Runs the main looper until the host heard something or the time is up. */
    private static void waitFor(Host host, long millis) {
        long end = SystemClock.uptimeMillis() + millis;
        long wallEnd = System.currentTimeMillis() + millis;
        while (host.calls.isEmpty() && System.currentTimeMillis() < wallEnd) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (SystemClock.uptimeMillis() > end) {
                try { Thread.sleep(50); } catch (InterruptedException e) { return; }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardAdThatCannotLoadReportsTheUnlockFailureOfThatEpisode() {
        Host host = new Host(Robolectric.buildActivity(Activity.class).setup().get());
        DramaPlayPresenter presenter = new DramaPlayPresenter(host);
        DramaItem item = dramaWithLockedEpisodes();
        List<Boolean> adLoaded = new ArrayList<>();

        presenter.watchMovieSkitAd(item, 1, item.episodes.get(1), loaded -> {
            adLoaded.add(loaded);
            return Unit.INSTANCE;
        });
        waitFor(host, 10_000);

        assertEquals(Collections.singletonList(false), adLoaded);
        assertEquals(Collections.singletonList("unlockFailed:2"), host.calls);
    }

    /**
     * A movie-ticket unlock the server refuses: addMovieTicket hands its request this error handler (built
     * the same way); the request itself stops before it is sent, at the device info's hidden service name
     * (getSystemService("") in DeviceInfo2.getScreenSize), so the refusal is handed to the handler here.
     */
    @Test
    public void movieTicketUnlockTheServerRefusesReportsTheUnlockFailureOfThatEpisode() {
        Host host = new Host(Robolectric.buildActivity(Activity.class).setup().get());
        DramaPlayPresenter presenter = new DramaPlayPresenter(host);
        DramaItem item = dramaWithLockedEpisodes();
        List<Boolean> unlocked = new ArrayList<>();

        new AddMovieTicketErrorHandler(item, 3, done -> {
            unlocked.add(done);
            return Unit.INSTANCE;
        }, presenter, 1).invoke("refused");

        assertEquals(Collections.singletonList(false), unlocked);
        assertEquals(Collections.singletonList("unlockFailed:3"), host.calls);
    }
}
