package unnamed;

import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppLogTest {

    @After
    public void disable() {
        AppLog.setEnabled(false);
    }

    /** With logging on, a tag that holds an active filter entry (LogConfigE.AD_LOAD) is logged. */
    @Test
    public void aTagTheFilterAllowsIsLogged() {
        AppLog.setEnabled(true);
        AppLog.error("AD_LOAD", "loaded");
        assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.type == Log.ERROR && "loaded".equals(item.msg)));
    }
}
