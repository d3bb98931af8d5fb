package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.List;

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
        new ImageBannerRender(container).render(ad(media));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        video.setLayoutParams(new FrameLayout.LayoutParams(100, 400)); // a portrait video: shown at 16:9
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals((int) (container.getWidth() / 1.7777777910232544), container.getHeight());
    }

    private static NativeAdBase<Object> ad(View mediaView) {
        return new NativeAdBase<Object>(new Object(), null) {
            @Override public boolean isVideoAd() { return true; }
            @Override public String getBrandName() { return "brand"; }
            @Override public String getIconUrl() { return null; }
            @Override public int getLogoResId() { return 0; }
            @Override public String getHeadline() { return "headline"; }
            @Override public String getDescription() { return "description"; }
            @Override public String getButtonText() { return "open"; }
            @Override public View getMediaView() { return mediaView; }
            @Override public List<String> getImageUrls() { return null; }
            @Override public String getDeepLink() { return null; }
            @Override public void render() { }
        };
    }
}
