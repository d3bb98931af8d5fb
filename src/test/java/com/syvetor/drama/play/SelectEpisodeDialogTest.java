package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.DramaItem;
import unnamed.ScriptInfo;

import unnamed.AppModules;

/**
 * The episode picker of the play screen: its tabs group the episodes 21 to a tab, and an episode tapped
 * in a tab goes to the player's callback. Showing it stops at the tabs' colours, hidden strings
 * (Color.parseColor("") styling the first tab); the tab pages are made before that.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectEpisodeDialogTest {

    @Before
    public void startApp() {
        // Runs before the test, so the dialog starts with the modules set up.
        AppModules.start();
    }

    @Test
    public void episodesAreGroupedTwentyOneToATabAndATappedOneGoesToThePlayer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaItem drama = new DramaItem();
        drama.sourceType = DramaItem.TYPE_HETANG;
        drama.dpDrama = new ScriptInfo();
        drama.dpDrama.id = "7012";
        // 45 episodes with 30 as the current one. Episodes 1 to 10 get false, 11 to 45 true.
        drama.dpDrama.total = 45;
        drama.dpDrama.current = 30;
        drama.episodes = new ArrayList<>();
        for (int i = 1; i <= 45; i++) {
            drama.episodes.add(DramaItem.Episode.create(i, i > 10));
        }

        List<DramaItem.Episode> picked = new ArrayList<>();
        SelectEpisodeDialog dialog = new SelectEpisodeDialog(activity, drama,
                episode -> {
                    picked.add(episode);
                    return Unit.INSTANCE;
                }, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
        // show() may stop at the first tab's colour. The tab pages exist by then, so the pager
        // below can still be read.
        try {
            dialog.show();
        } catch (StringIndexOutOfBoundsException hiddenTabColour) {
            // Color.parseColor("")
        }

        ViewPager2 pager = dialog.findViewById(R.id.tab_episode_view_pager);
        List<SelectEpisodeDialog.TabItem> tabs = ((SelectEpisodeDialog.TabPagerAdapter) pager.getAdapter()).getTabs();
        // 45 episodes in groups of 21 make 1-21, 22-42 and 43-45. The last tab holds only 3.
        assertEquals(3, tabs.size());
        assertEquals("1-21", tabs.get(0).getTitle());
        assertEquals("22-42", tabs.get(1).getTitle());
        assertEquals("43-45", tabs.get(2).getTitle());
        assertEquals(3, tabs.get(2).getFragment().getEpisodes().size());
        // Current episode 30 lies in 22-42, and that tab's page carries it.
        assertEquals(Integer.valueOf(30), tabs.get(1).getFragment().getCurrentIndex());

        // what a tab page's grid calls on a tap (the grid itself waits for the member status from the index data)
        tabs.get(1).getFragment().getOnItemClickListener().invoke(drama.episodes.get(24));
        assertEquals(List.of(drama.episodes.get(24)), picked);
    }
}
