package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The banner render of a native ad: how its container is sized to the ad's picture or video. */
@RunWith(RobolectricTestRunner.class)
public class ImageBannerRenderTest {

    @Test
    public void aVideoThatHasNoSizeAtTheFirstLayoutIsFittedOnceItHasOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container, new ViewGroup.LayoutParams(-1, -2));
        FrameLayout media = new FrameLayout(activity);
        View video = new View(activity);
        media.addView(video, new FrameLayout.LayoutParams(0, 0)); // the player has no size before its video is ready
        new ImageBannerRender(container).render(AdViewFactoryTest.ad(null, media));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        video.setLayoutParams(new FrameLayout.LayoutParams(100, 400)); // a portrait video: shown at 16:9
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals((int) (container.getWidth() / 1.7777777910232544), container.getHeight());
    }
}
