package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    /** Sharing a text (a news item's share button) opens the chooser from the application. */
    @Test
    public void sharingATextStartsTheChooser() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder2.getInstance().setApplication(app);
        AppHelper.shareText("text", "title");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
    }
}
