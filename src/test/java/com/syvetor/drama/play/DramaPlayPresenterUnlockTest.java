package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.drama.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import unnamed.AdController;
import unnamed.AdRequestBuilder;
import unnamed.AppModules;
import unnamed.DramaItem;
import unnamed.DramaPlayView2;
import unnamed.InnerBuyDoneEvent;
import unnamed.MovieTicketBalanceBean;
import unnamed.NewUserAward;
import unnamed.ProgressRedpackBean;
import unnamed.RadarRedpackBean;

/**
 * Unlocking a locked episode (DramaPlayPresenter and the play screen's callbacks), and the new user's
 * award the presenter hands the screen. Most next steps wait for DataCenter's index data (operate mode,
 * user mode, balance, member status, unlock config), which the server sends: its address is hidden, so the
 * tests start where the app's code goes on without it. The play screen is DramaPlayActivity resumed after its
 * stop at the player's hidden route (DramaPlayActivityTest.openedPlayScreen).
 */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayPresenterUnlockTest {

    @Before
    public void startApp() {
        // Runs before every test, so each test starts with the modules set up before it builds a
        // presenter or a screen.
        AppModules.start();
    }

    /** Records what the presenter hands back to the play screen. */
    static class Host implements DramaPlayView2 {
        final Activity activity;
        /**
         * The list is synchronized so an add from another thread cannot race the test's read of
         * it.
         */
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
        /**
         * The red-packet and pause hooks record nothing, because no test here asserts on them.
         */
        @Override public void applyProgressRedpackBean(ProgressRedpackBean bean) { }
        @Override public void applyRadarRedpackBean(RadarRedpackBean bean) { }
        @Override public void showAOnPause(String position) { }
    }

    /**
     * Episodes get indexes 1 to 3, with the second argument false for episode 1 and true for 2 and
     * 3. So episodes.get(1) is episode 2, the first of the locked pair.
     */
    private static DramaItem dramaWithLockedEpisodes() {
        DramaItem item = new DramaItem();
        item.episodes = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            item.episodes.add(DramaItem.Episode.create(i, i > 1));
        }
        return item;
    }

    /**
     * Moves the main looper's clock forward by millis and runs whatever falls due in that window,
     * without real waiting.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * watchMovieSkitAd hands the unlock ad's AdController this listener; the slot ids are hidden, so no platform
     * loads the ad, and its events are handed to the listener as the AdController passes them on. A loaded ad
     * tells the screen (the callback, which hides its loading); closed after the reward, it books the unlock
     * (addMovieTicket), which first waits for the balance in the index data: the screen hears no failure.
     */
    @Test
    public void aLoadedRewardAdTellsThePlayScreenAndItsCloseBooksTheUnlock() {
        Host host = new Host(Robolectric.buildActivity(Activity.class).setup().get());
        DramaPlayPresenter presenter = new DramaPlayPresenter(host);
        DramaItem item = dramaWithLockedEpisodes();
        List<Boolean> ready = new ArrayList<>();
        AdController ad = new AdController(new AdRequestBuilder());
        // The lambda keeps every loaded flag the callback reports, so a second report would show
        // up in the assert below.
        ad.setListener(new WatchUnlockMovieSkitAdCallback(loaded -> {
            ready.add(loaded);
            return Unit.INSTANCE;
        }, presenter, 1, item.episodes.get(1), ad, null, item));

        // Loaded comes before closed, in the order a shown ad reports them.
        ad.getListener().onLoaded();
        ad.getListener().onClosed();
        // Six seconds of delayed steps may run here. The screen must still have heard nothing,
        // since booking waits for the balance.
        idle(6000);

        // Exactly one true: the load is reported once.
        assertEquals(List.of(true), ready);
        // Empty: neither an unlock nor a failure reached the screen.
        assertEquals(List.of(), host.calls);
    }

    /**
     * A movie-ticket unlock the server refuses: addMovieTicket hands its request this error handler (built the
     * same way); the request itself stops before it is sent, at the device info's hidden service name
     * (getSystemService("") in DeviceInfo2.getScreenSize), so the refusal is handed to the handler here.
     */
    @Test
    public void movieTicketUnlockTheServerRefusesReportsTheUnlockFailureOfThatEpisode() {
        Host host = new Host(Robolectric.buildActivity(Activity.class).setup().get());
        DramaPlayPresenter presenter = new DramaPlayPresenter(host);
        DramaItem item = dramaWithLockedEpisodes();
        List<Boolean> unlocked = new ArrayList<>();

        // The 3 is the episode index the failure is reported under. calls reads unlockFailed:3
        // even though item.episodes.get(2) is that episode.
        new AddMovieTicketErrorHandler(item, 3, done -> {
            unlocked.add(done);
            return Unit.INSTANCE;
        }, presenter, 1).invoke("refused");

        // The unlock callback hears false exactly once, and never true.
        assertEquals(Collections.singletonList(false), unlocked);
        assertEquals(Collections.singletonList("unlockFailed:3"), host.calls);
    }

    /**
     * No ticket left (the count comes with the index data): the screen wires the unlock dialog's buttons and
     * shows it once DataCenter has the unlock config. Its member button opens the membership page (a hidden
     * route ARouter refuses) and waits for the purchase; when the page posts that it is done, the dialog closes
     * and the screen refreshes the user's data to check the tickets again (that refresh waits for the server).
     */
    @Test
    public void theUnlockDialogsMemberButtonClosesItOnceAMembershipIsBought() {
        DramaPlayActivity screen = DramaPlayActivityTest.openedPlayScreen();
        DramaItem item = dramaWithLockedEpisodes();
        screen.setDramaItem(item);
        DramaItem.Episode locked = item.episodes.get(1);

        // Wires the dialog's buttons first; the show on the next line relies on them being set.
        screen.canNotUserMovieTicket(locked);
        screen.unlockDramaDialogShow(locked);
        UnlockDramaDialog dialog = screen.getUnlockDramaDialog();
        assertTrue(dialog.isShowing());

        // The click may throw at the refused route, but the dialog must still be open and still
        // waiting for the purchase.
        try {
            dialog.findViewById(R.id.iv_member).performClick();
        } catch (HandlerException hiddenMembershipRoute) {
            // ARouter.build("") in CanNotUserMovieTicketInnerBuyListener
        }
        assertTrue(dialog.isShowing());
        // The event goes through the default EventBus, and the 500 ms idle lets the close run on
        // the main thread.
        EventBus.getDefault().post(new InnerBuyDoneEvent());
        idle(500);
        assertFalse(dialog.isShowing());
    }

    /** The dialog after an unlock follows the operate mode: mode 5 the third one, mode 1 the first. */
    @Test
    public void theUnlockSuccessDialogFollowsTheOperateMode() {
        DramaPlayActivity screen = DramaPlayActivityTest.openedPlayScreen();

        // Each callback shows the dialog it is handed. The latest dialog is then the one picked
        // for that mode.
        new SuccessDialogIntCallback(screen, dialog -> {
            dialog.show();
            return Unit.INSTANCE;
        }, false).invoke(5);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SuccessMovieTicketDramaDialog3);

        new SuccessDialogIntCallback(screen, dialog -> {
            dialog.show();
            return Unit.INSTANCE;
        }, false).invoke(1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SuccessMovieTicketDramaDialog1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The new user's red packet: receiveAwardNewUser's request (DataCenter.receiveAward) stops at the device
     * info's hidden service name; its success callback hands the award to the screen, which shows its amount.
     */
    @Test
    public void theNewUsersAwardShowsItsAmountOnThePlayScreen() {
        DramaPlayActivity screen = DramaPlayActivityTest.openedPlayScreen();
        NewUserAward award = new NewUserAward();
        // The balance text must read exactly "0.3".
        award.amount = 0.3;

        screen.receiveAwardNewUserSuccess(award);

        assertTrue(ShadowDialog.getLatestDialog() instanceof NewUserRedPocketSuccessDialogV3);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0.3", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_balance_num)).getText().toString());
    }
}
