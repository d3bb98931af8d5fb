package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad view style choice: which style view a native or interstitial ad is drawn with. */
@RunWith(RobolectricTestRunner.class)
public class AdViewFactoryTest {
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
    }

    private static NativeAdBase<Object> ad(List<String> images) {
        return ad(images, null);
    }

    /** A native ad with these pictures, or a video ad when it has a media view. */
    static NativeAdBase<Object> ad(List<String> images, View mediaView) {
        return new NativeAdBase<Object>(new Object(), null) {
            @Override public boolean isVideoAd() { return mediaView != null; }
            @Override public String getBrandName() { return "brand"; }
            @Override public String getIconUrl() { return null; }
            @Override public int getLogoResId() { return 0; }
            @Override public String getHeadline() { return "headline"; }
            @Override public String getDescription() { return "description"; }
            @Override public String getButtonText() { return "open"; }
            @Override public View getMediaView() { return mediaView; }
            @Override public List<String> getImageUrls() { return images; }
            @Override public String getDeepLink() { return null; }
            @Override public void render() { }
        };
    }

    @Test
    public void styleFourTakesTheThreeImageViewOnlyForSeveralImages() {
        assertEquals(NewsAdView3.class, AdViewFactory.createNativeAdViewDefault(4, activity, container, ad(Arrays.asList("a", "b", "c"))).getClass());
        assertEquals(NewsAdView2.class, AdViewFactory.createNativeAdViewDefault(4, activity, container, ad(Collections.singletonList("a"))).getClass());
    }

    @Test
    public void adWithoutImagesOrMediaFallsBackToTheTextStyle() {
        assertEquals(NativeAdNoBannerView.class, AdViewFactory.createNativeAdViewDefault(1, activity, container, ad(Collections.emptyList())).getClass());
        assertEquals(InterstitialStyleView.class, AdViewFactory.createAdViewFromType(6, activity, container, ad(null)).getClass());
    }

    @Test
    public void styleThirtyNineBuildsTheStyleTwoCard() {
        assertEquals(NativeAdStyle2Holder.class, AdViewFactory.createNativeAdViewDefault(39, activity, container, ad(Collections.singletonList("a"))).getClass());
    }

    @Test
    public void unknownStylesTakeTheDefaultViews() {
        assertEquals(NativeAdCardView.class, AdViewFactory.createNativeAdViewDefault(1, activity, container, ad(Collections.singletonList("a"))).getClass());
        assertEquals(ExpressAdView.class, AdViewFactory.createNativeAdViewDefault(999, activity, container, ad(Collections.singletonList("a"))).getClass());
        assertEquals(DefaultAdView.class, AdViewFactory.createAdViewFromType(999, activity, container, ad(Collections.singletonList("a"))).getClass());
    }
}
