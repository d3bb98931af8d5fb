package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.syvetor.drama.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import unnamed.ProgressRedpackBean;

import unnamed.AppModules;

/**
 * The progress red packet ("double it") on the play screen: a tap on a packet that is not full yet only
 * shows the "not full yet" tip; once full, the full tip shows and a tap opens the double-it dialog (and reports
 * it through the callback the play screen tracks with). Each fill step reports to the server first, and the
 * device info of that request stops at a hidden string (getSystemService("") in DeviceInfo2.getScreenSize), so
 * the step-by-step filling isn't driven here.
 */
@RunWith(RobolectricTestRunner.class)
public class DoubleItRedEnvelopeViewTest {

    @Before
    public void startApp() {
        AppModules.start();
    }

    private static ProgressRedpackBean packet(int current, int total) {
        ProgressRedpackBean.Stage stage = new ProgressRedpackBean.Stage();
        stage.setTotal(total);
        stage.setCurrent(current);
        stage.setBalance(10);
        stage.setBalances(Arrays.asList(0.1, 0.2, 0.3));
        ProgressRedpackBean bean = new ProgressRedpackBean();
        bean.setStage(stage);
        return bean;
    }

    @Test
    public void onlyTheFullPacketOpensTheDoubleItDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DoubleItRedEnvelopeView view = new DoubleItRedEnvelopeView(activity);
        activity.setContentView(view);
        List<ProgressRedpackBean> opened = new ArrayList<>();
        view.setOnShowTipCallback(bean -> {
            opened.add(bean);
            return Unit.INSTANCE;
        });
        TextView circle = view.findViewById(R.id.tv_circle);
        View cirque = view.findViewById(R.id.double_it_red_envelope_cirque_view);

        view.bindRedEnvelope(packet(1, 3));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("1/3", circle.getText().toString());
        cirque.performClick();
        assertTrue(opened.isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_no_full_tip).getVisibility());

        view.pauseCirque(); // as the play screen does when playing stops: the step in progress waits
        ProgressRedpackBean full = packet(3, 3);
        view.bindRedEnvelope(full);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_full_tip).getVisibility());
        cirque.performClick();
        assertEquals(Arrays.asList(full), opened);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DoubleItRedEnvelopeViewDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aPacketResetWhileItFillsShowsNoFullTip() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DoubleItRedEnvelopeView view = new DoubleItRedEnvelopeView(activity);
        activity.setContentView(view);

        view.bindRedEnvelope(packet(3, 3));
        view.reset(); // as the play screen does when it closes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.INVISIBLE, view.findViewById(R.id.iv_full_tip).getVisibility());
    }
}
