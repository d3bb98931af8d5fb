package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.hh.pangle.loader.DramaLoader;
import com.hh.pangle.loader.TTRewardActivity;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.inner.InnerDramaPlayFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import content.drama.ZpDrama;
import unnamed.AppModules;
import unnamed.ContentQuery;
import unnamed.DramaItem;

/**
 * Playing a drama. DramaPlayActivity stops in onCreate: initDrama asks ARouter for the player fragment
 * under a hidden path (""), which ARouter refuses. Its layout and presenter are made before that, so the tests
 * resume the stopped screen and host the player in it as initDrama would (arguments under the hidden keys, the
 * screen's DramaPlayCallBackImpl, fl_play_container, resumed). The player is handed its drama where the data
 * source would answer (DataCenter.requestDramaDetail asks the CSJ drama SDK, which can't start: its key is
 * hidden and its user id comes from the server); the rest of requestDramaDetailResult stops at
 * DramaNotificationManagement, whose notification id is Integer.parseInt of a hidden tag.
 * The Kuaishou player is not hosted: its page needs the Kuaishou SDK's load manager, which exists only after
 * KsAdSDK.init with the app id from the server's ad config (DramaKSLoader dereferences it as it is).
 */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayActivityTest {

    @Before
    public void startApp() {
        AppModules.start();
    }

    /** The play screen, opened with a drama and resumed after its stop at the player's route. */
    public static DramaPlayActivity openedPlayScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DramaPlayActivity.class).putExtra("", "7012");
        ActivityController<DramaPlayActivity> controller = Robolectric.buildActivity(DramaPlayActivity.class, intent);
        try {
            controller.create();
        } catch (RuntimeException hiddenPlayerRoute) {
            // ARouter.build("") in initDrama
        }
        return controller.start().postCreate(null).resume().visible().get();
    }

    private static void host(DramaPlayActivity screen, Fragment player, String dramaId) {
        Bundle arguments = new Bundle();
        arguments.putString("", dramaId);
        player.setArguments(arguments);
        screen.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_play_container, player)
                .setMaxLifecycle(player, Lifecycle.State.RESUMED)
                .commitNow();
    }

    private static String text(Fragment player, int id) {
        return ((TextView) player.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void theCsjPlayerShowsTheDramaAndTakesALockedEpisodeToTheDramaSdksRewardPage() {
        DramaPlayActivity screen = openedPlayScreen();
        CSJDramaPlayFragment player = new CSJDramaPlayFragment();
        player.setDramaPlayCallBack(new DramaPlayCallBackImpl(screen));
        host(screen, player, "7012");
        DJXDrama sdkDrama = new DJXDrama();
        sdkDrama.id = 7012;
        sdkDrama.title = "Rain city";
        sdkDrama.total = 30;
        sdkDrama.index = 25;
        DramaItem drama = new DramaItem();
        drama.dpDrama = DramaLoader.Companion.convert(sdkDrama);
        drama.episodes = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            drama.episodes.add(DramaItem.Episode.create(i, i > 20));
        }

        try {
            player.requestDramaDetailResult(drama);
        } catch (LinkageError hiddenNotificationTag) {
            // DramaNotificationManagement.getInstance().observeLogin(), its last step
        }
        assertSame(drama, screen.getDramaItem());
        assertSame(drama, DataCenter.Companion.getInstance().getCurrentDrama());
        assertEquals("Rain city", text(player, R.id.drama_title));
        assertEquals("25", text(player, R.id.top_drama_episode));

        // the drama SDK's widget comes once DataCenter hands CSJDramaPlayPresenter.createDramaDetail the user
        // mode, which is in the server's index data: the widget DramaLoader makes with the player's listener
        ContentQuery query = new ContentQuery();
        query.setListener(player.requestDramaDetailOnIGZDPDramaListener(drama));
        player.requestDramaDetailResultDpWidget(new DramaLoader().createDramaWidget(drama.dpDrama, query));
        shadowOf(Looper.getMainLooper()).idle();
        // episode 25 is past the SDK's free ones: its unlock flow asks the player, which keeps the SDK's ad
        // callback and asks the screen to unlock the episode (checkMemberStatusNow waits for the index data)
        assertEquals(1, player.getChildFragmentManager().getFragments().size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // unlocked, the screen hands the episode back: the kept callback opens the SDK's reward page
        try {
            player.dramaRewardArrived(drama.getEpisode(25), null);
        } catch (NullPointerException hiddenEpisodeIndexKey) {
            // the widget resumes and plays on; DramaLoader reads the played episode's index under a hidden key
        }
        assertFalse(drama.getEpisode(25).locked);
        Intent rewardPage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TTRewardActivity.class.getName(), rewardPage.getComponent().getClassName());
    }

    @Test
    public void theInHousePlayerShowsItsDramaOnThePlayScreen() {
        DramaPlayActivity screen = openedPlayScreen();
        DramaItem drama = inHouseDrama();
        InnerDramaPlayFragment player = showInHousePlayer(screen, drama);
        assertSame(drama, screen.getDramaItem());
        assertEquals("Snow road", text(player, R.id.drama_title));
        assertEquals("3", text(player, R.id.top_drama_episode));
        assertTrue(player.isResumed());
    }

    /** An in-house drama of five episodes, at the third. */
    public static DramaItem inHouseDrama() {
        DramaItem drama = new DramaItem();
        drama.sourceType = DramaItem.TYPE_ZHIPIN;
        drama.zpDrama = new ZpDrama();
        drama.zpDrama.dramaId = "zp-1";
        drama.zpDrama.dramaName = "Snow road";
        drama.zpDrama.maxEpisodeNo = 5;
        drama.zpDrama.current = 3;
        return drama;
    }

    /** The in-house player put up on the play screen and handed the drama, as the player's route would. */
    public static InnerDramaPlayFragment showInHousePlayer(DramaPlayActivity screen, DramaItem drama) {
        InnerDramaPlayFragment player = new InnerDramaPlayFragment();
        player.setDramaPlayCallBack(new DramaPlayCallBackImpl(screen));
        host(screen, player, drama.zpDrama.dramaId);
        try {
            player.requestDramaDetailResult(drama);
        } catch (LinkageError hiddenNotificationTag) {
            // before InnerDramaPlayView gets the episodes to play
        }
        return player;
    }
}
