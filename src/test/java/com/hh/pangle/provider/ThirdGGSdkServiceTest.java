package com.hh.pangle.provider;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.content.baidu.BaiduInfoFragment;

import unnamed.AppModules;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

/**
 * Job 14: the news service ComponentManager hands out (ThirdGGSdkService) gives the audit news tabs a Baidu news
 * page for a channel, with the action that refreshes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdGGSdkServiceTest {

    /** What MainApplication does before anything asks ComponentManager for a service. */
    @Before
    public void startModules() {
        AppModules.start();
    }

    @Test
    public void newsServiceHandsABaiduNewsPageForAChannel() {
        Fragment[] page = new Fragment[1];
        Runnable[] refresh = new Runnable[1];
        ComponentManager.getInstance().getNewsService().loadNewsItems(RuntimeEnvironment.getApplication(),
                "1022", "1001", true, 2, (fragment, runnable) -> {
                    page[0] = fragment;
                    refresh[0] = runnable;
                    return Unit.INSTANCE;
                });
        assertTrue(page[0] instanceof BaiduInfoFragment);
        assertNotNull(refresh[0]);
    }
}
