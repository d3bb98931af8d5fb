/*
 * Lays out a native ad in a news-style single-image layout. The title goes to a text view, and the
 * image is drawn into the banner container through the ImageBannerRender set in initViews.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView3 extends BaseNativeAdView {

    public NewsSingleImageAdView3(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_13;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // This is looked up on every call, so rootView must already hold the inflated layout.
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public void initViews() {
        setListener(new ImageBannerRender(getBannerContainer()));
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    /**
     * Returning null means BaseNativeAdView attaches no close-on-tap handler for this style.
     */
    @Override
    public View getAdView() {
        return null;
    }

    
    public TextView getDescView5() {
        return null;
    }

    @Override
    public TextView getInfoView() {
        return null;
    }

    
    public ImageView getImageView3() {
        return null;
    }

    
    /**
     * This is the same container ImageBannerRender draws into.
     */
    @NonNull
    public View getContainerView() {
        return getBannerContainer();
    }
}
