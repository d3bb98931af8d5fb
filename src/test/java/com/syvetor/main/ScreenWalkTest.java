package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;
import com.syvetor.drama.fuli.DramaFuliFragment;
import com.syvetor.drama.home.DramaHomeFragment;
import com.syvetor.drama.home.DramaHomeFragmentTest;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.play.DramaPlayActivityTest;
import com.syvetor.drama.search.DramaSearchActivity;
import com.alibaba.android.arouter.exception.HandlerException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppModules;
import unnamed.DramaItem;
import unnamed.FragmentState;
import unnamed.UserInfo3;

/**
 * The screens a person reaches by touch from the start, on a phone of 360 by 740 dp: the launch screen, the
 * main page and its tabs, the home tab's search, the play screen from its list and the unlock dialog. Each screen is drawn (target/walk/NAME.png) and its
 * visible views printed with place and size in dp; every control the code listens to must have a size, lie on
 * the screen and take a touch at its centre (nothing laid over it). The ways on are real touches on the views
 * the code listens to; where a hidden string stops a way (ARouter paths, the tab titles and colours), the next
 * screen is opened as the code would open it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    @Before
    public void startApp() {
        AppModules.start();
    }

    @Test
    public void eachScreenFromTheStartShowsItsControlsOnScreenAndTakesTheirTouches() {
        // the launch screen: MainActivity stops behind hidden strings while it is up (see AppStartTest)
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class);
        try {
            launcher.setup();
        } catch (RuntimeException hiddenPreferenceKey) {
            // see AppStartTest
        }
        check("launch", launcher.get());
        assertTrue(launcher.get().findViewById(com.syvetor.basis.R.id.main_container).getWidth() > 0);

        // the main page, with the tabs TabRequestCallback makes (their titles and colours are hidden strings; the
        // mine tab's page stops at its hidden ARouter path as the pager puts it up, so it is left out)
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaMainFragment mainPage = new DramaMainFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mainPage).commitNow();
        DramaHomeFragment home = new DramaHomeFragment();
        mainPage.showTabPage(Arrays.asList(tab(home, "home"), tab(new DramaFuliFragment(), "welfare")));
        idle();
        // the home tab, with what DataCenter hands it: the balance and the recently watched dramas
        UserInfo3.BalanceInfo balance = new UserInfo3.BalanceInfo();
        balance.showBalance = "12.5";
        home.balanceInfoCallback(balance);
        home.dramaListHistoryCallback(Arrays.asList(DramaHomeFragmentTest.watched("Rain city", 3),
                DramaHomeFragmentTest.watched("The sword saint", 9)));
        home.userModeCallback("lottery");
        idle();
        check("home", main);

        // the search bar opens the search screen
        tap(main.getWindow().getDecorView(), home.requireView().findViewById(R.id.search_ll));
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DramaSearchActivity.class.getName(), search.getComponent().getClassName());
        ActivityController<DramaSearchActivity> searchScreen = Robolectric.buildActivity(DramaSearchActivity.class, search);
        try {
            searchScreen.create();
        } catch (StringIndexOutOfBoundsException hiddenColour) {
            // initView's first step parses a colour from a hidden string: the layout is up, its listeners are not
        }
        check("search", searchScreen.start().postCreate(null).resume().visible().get());

        // a recently watched drama opens the play screen through ARouter, whose path is a hidden string; the screen
        // is opened as the route would open it, with the in-house player showing the drama
        RecyclerView recent = home.requireView().findViewById(R.id.recent_watch_recycler_view);
        assertThrows(HandlerException.class, () -> tap(main.getWindow().getDecorView(),
                recent.findViewHolderForAdapterPosition(0).itemView));
        DramaPlayActivity play = playScreen();
        check("play", play);
        // an episode past the tickets the user has brings up the unlock dialog
        DramaItem.Episode locked = DramaItem.Episode.create(4, true);
        play.getDramaItem().episodes = new ArrayList<>(Arrays.asList(DramaItem.Episode.create(3, false), locked));
        play.canNotUserMovieTicket(locked);
        play.unlockDramaDialogShow(locked);
        assertTrue(play.getUnlockDramaDialog().isShowing());
        check("unlock", play.getUnlockDramaDialog().getWindow().getDecorView());

        // the tab bar: each tab shows its page
        RecyclerView tabBar = mainPage.requireView().findViewById(R.id.weather_tab_container);
        for (int i = 1; i >= 0; i--) {
            tap(main.getWindow().getDecorView(), tabBar.findViewHolderForAdapterPosition(i).itemView);
            assertEquals(i, ((androidx.viewpager2.widget.ViewPager2) mainPage.requireView()
                    .findViewById(R.id.view_pager)).getCurrentItem());
            check(i == 1 ? "welfare" : "home-again", main);
        }
    }

    private static DramaPlayActivity playScreen() {
        DramaPlayActivity screen = DramaPlayActivityTest.openedPlayScreen();
        DramaPlayActivityTest.showInHousePlayer(screen, DramaPlayActivityTest.inHouseDrama());
        return screen;
    }

    private static FragmentState tab(Fragment page, String title) {
        FragmentState state = new FragmentState(page);
        state.setTitle(title);
        state.setHeight(0xFFFF5A5F);
        state.setPaddingTop(0xFF757575);
        state.setSortOrder(R.drawable.drama_main_tab_icon_home_selected);
        state.setWidth(R.drawable.drama_main_tab_icon_home_unselected);
        return state;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A touch (down, up) at the view's centre, through the window as the screen gets it. */
    private static void tap(View window, View view) {
        Rect place = place(view);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, place.exactCenterX(), place.exactCenterY(), 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, place.exactCenterX(), place.exactCenterY(), 0);
        window.dispatchTouchEvent(down);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    private static Rect place(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * Draws the screen, prints its visible views, and checks each control the code listens to: a size, on the
     * screen (or in a list's scrolled-away part) and the one a touch at its centre reaches.
     */
    private static void check(String name, Activity activity) {
        check(name, activity.getWindow().getDecorView());
    }

    private static void check(String name, View window) {
        idle();
        Rect screen = new Rect(0, 0, window.getWidth(), window.getHeight());
        assertTrue(name + ": the window is laid out", screen.width() > 0 && screen.height() > 0);
        save(name, window);
        android.util.DisplayMetrics display = window.getResources().getDisplayMetrics();
        assertTrue(name + ": the window fits the screen",
                screen.width() <= display.widthPixels && screen.height() <= display.heightPixels);
        StringBuilder tree = new StringBuilder("screen ").append(name).append('\n');
        List<String> faults = new ArrayList<>();
        // the status bar the screen colours (utilcode's BarUtils lays a view of its height over the content)
        View statusBar = window.findViewWithTag("TAG_STATUS_BAR");
        if (statusBar != null && statusBar.getVisibility() == View.VISIBLE) {
            screen.top = place(statusBar).bottom;
        }
        walk(window, 0, tree, faults, screen, window);
        System.out.println(tree);
        if (!faults.isEmpty()) {
            fail(name + ":\n" + String.join("\n", faults));
        }
    }

    private static void walk(View view, int depth, StringBuilder tree, List<String> faults, Rect screen, View window) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        Rect place = place(view);
        String label = view.getClass().getSimpleName() + name(view);
        tree.append("  ".repeat(depth)).append(label)
                .append(" @").append(Math.round(place.left / density)).append(',').append(Math.round(place.top / density))
                .append(' ').append(Math.round(place.width() / density)).append('x').append(Math.round(place.height() / density));
        if (view instanceof TextView) {
            tree.append(" \"").append(((TextView) view).getText()).append('"');
        }
        tree.append('\n');
        if (view.hasOnClickListeners() && view.isEnabled()) {
            Rect shown = new Rect(screen);
            for (View in = (View) view.getParent(); in instanceof View; in = in.getParent() instanceof View ? (View) in.getParent() : null) {
                if (scrolls(in)) {
                    shown.intersect(place(in));
                }
            }
            if (place.width() == 0 || place.height() == 0) {
                faults.add(label + " is 0 px");
            } else if (Rect.intersects(shown, place) && !screen.contains(place)) {
                faults.add(label + " is off the screen or under its bar: " + place.toShortString());
            } else if (Rect.intersects(shown, place) && !reachedByTouch(view, window)) {
                faults.add(label + " is covered: a touch at its centre does not reach it");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), depth + 1, tree, faults, screen, window);
            }
        }
    }

    /** Whether a touch at the centre of the view reaches it: the view's own listener is swapped for a recorder. */
    private static boolean reachedByTouch(View view, View window) {
        View.OnClickListener listener = shadowOf(view).getOnClickListener();
        boolean[] reached = {false};
        view.setOnClickListener(v -> reached[0] = true);
        tap(window, view);
        view.setOnClickListener(listener);
        return reached[0];
    }

    private static boolean scrolls(View view) {
        return view instanceof RecyclerView || view instanceof ScrollView || view instanceof NestedScrollView
                || view instanceof HorizontalScrollView || view instanceof AbsListView;
    }

    private static String name(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException unnamed) {
            return "";
        }
    }

    private static void save(String name, View window) {
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File file = new File("target/walk/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
