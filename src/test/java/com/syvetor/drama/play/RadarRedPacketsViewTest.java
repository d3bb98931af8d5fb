package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.syvetor.drama.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import unnamed.RadarRedpackBean;

import unnamed.AppModules;

/**
 * The radar (fanli) red packet on the play screen: each scan round adds one to the count until
 * the packet is full; tapping the full packet asks the play screen for the fanli reward ad
 * (DramaPlayActivity wires onFanliClicked to RadarRedReadyShowAdCallback).
 */
@RunWith(RobolectricTestRunner.class)
public class RadarRedPacketsViewTest {

    @Before
    public void startApp() {
        // Runs before the test, so the view starts with the modules set up.
        AppModules.start();
    }

    @Test
    public void scanRoundsFillThePacketAndTheFullPacketAsksForTheRewardAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RadarRedPacketsView view = new RadarRedPacketsView(activity);
        activity.setContentView(view);
        AtomicInteger adRequests = new AtomicInteger();
        view.setOnFanliClicked(showAd -> {
            adRequests.incrementAndGet();
            return Unit.INSTANCE;
        });

        // Count 1 of total 2 leaves the packet one scan round short of full.
        RadarRedpackBean.Info info = new RadarRedpackBean.Info();
        info.setTotal(2);
        info.setCount(1);
        info.setIds(1);
        RadarRedpackBean bean = new RadarRedpackBean();
        bean.setInfo(info);
        view.setConfig(bean);

        TextView circle = view.findViewById(R.id.tv_circle);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("1/2", circle.getText().toString());
        // Below full, the tip is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.iv_full_tip).getVisibility());

        // 1100 ms is enough for one scan round here. The count then reaches the total and the tip
        // shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("2/2", circle.getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_full_tip).getVisibility());

        // One tap on the full packet asks for the ad exactly once.
        view.findViewById(R.id.iv_full_tip).performClick();
        assertEquals(1, adRequests.get());
    }
}
