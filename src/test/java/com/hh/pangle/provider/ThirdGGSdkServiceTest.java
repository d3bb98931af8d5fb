package com.hh.pangle.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.content.baidu.BaiduInfoFragment;

import unnamed.AppModules;
import unnamed.StringDecoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

/**
 * The news service ComponentManager hands out (ThirdGGSdkService) gives the audit news tabs a Baidu news
 * page for the channel they ask; asked for no channel it hands nothing. The
 * page's argument keys are hidden strings, all "": the channel, put last, stands over the content config, so the
 * page, once put up, reads the channel as its config and stops there (ClassCastException).
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdGGSdkServiceTest {

    /** What MainApplication does before anything asks ComponentManager for a service. */
    @Before
    public void startModules() {
        // Runs before each test, so every case starts with the modules registered with
        // ComponentManager.
        AppModules.start();
    }

    @Test
    public void newsServiceHandsABaiduNewsPageForTheChannelAsked() {
        // One-slot array, because a Java lambda cannot assign a local variable. The callback
        // stores the page here.
        Fragment[] page = new Fragment[1];
        ComponentManager.getInstance().getNewsService().loadNewsItems(RuntimeEnvironment.getApplication(),
                "1022", "1001", true, 2, (fragment, runnable) -> {
                    page[0] = fragment;
                    return Unit.INSTANCE;
                });
        // Checked straight after the call, so the page must be handed over synchronously.
        assertTrue(page[0] instanceof BaiduInfoFragment);
        // The channel passed in, "1001", must come back as the page's argument under that key.
        assertEquals("1001", page[0].requireArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{})));

        // Reset so that a page left from the first call cannot pass the null check.
        page[0] = null;
        ComponentManager.getInstance().getNewsService().loadNewsItems(RuntimeEnvironment.getApplication(),
                "1022", null, true, 2, (fragment, runnable) -> {
                    page[0] = fragment;
                    return Unit.INSTANCE;
                });
        // With a null channel, the callback must not be handed a page at all.
        assertNull(page[0]);
    }
}
