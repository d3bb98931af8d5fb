package unnamed;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad slot of the Baidu info list: a slot bound while its page is closing has no loader to retry with.
 */
@RunWith(RobolectricTestRunner.class)
public class AdItemViewTest {

    @Test
    public void aSlotBoundWhileItsPageClosesShowsNothing() {
        AppModules.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.finish();
        AdItemView slot = new AdItemView(new FrameLayout(activity), new ValueHolder2("slot-1"));
        slot.refresh();
        assertNull(slot.getItemView());
    }
}
