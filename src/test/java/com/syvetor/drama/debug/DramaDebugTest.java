package com.syvetor.drama.debug;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.syvetor.drama.router.DramaMainBusinessService;
import com.talratra.guang.debugtools.model.DebugModel;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppContextHolder;

/**
 * The debug menu: the drama page the main business module hands to DebugMenuLauncher has a switch row
 * that turns on and off the debug switch the ad and play flows read.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaDebugTest {

    @Test
    public void dramaDebugPageSwitchTurnsTheDebugSwitchOnAndOff() {
        Application context = RuntimeEnvironment.getApplication();
        AppContextHolder.setApplication(context); // as MainApplication.onCreate does
        // MMKV must be initialized before the switch state can be stored or read.
        MMKV.initialize(context);
        DebugModel page = new DramaMainBusinessService().getDebugModel(); // what DebugMenuLauncher adds
        assertNotNull(page);

        DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch switchRow = null;
        // Keeps the last switch row found. The page must have at least one.
        for (DebugModelItem<?> item : page.getItems()) {
            if (item.getIDebugModelItemSetting() instanceof DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch) {
                switchRow = (DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch) item.getIDebugModelItemSetting();
            }
        }
        assertNotNull("the page has a switch row", switchRow);

        // Each change is checked both through DramaDebug and through the row's defaultValue, which
        // reads the stored state back.
        switchRow.onChangeValue(context, true);
        assertTrue(DramaDebug.isSwitchOn());
        assertTrue("the row shows the stored state", switchRow.defaultValue());

        // Turning the switch off afterwards shows the value is written on every change, not only
        // the first.
        switchRow.onChangeValue(context, false);
        assertFalse(DramaDebug.isSwitchOn());
        assertFalse(switchRow.defaultValue());
    }
}
