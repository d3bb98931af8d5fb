/*
 * Adapts the style-16 native ad layout to BaseNativeAdView by answering each view role the base
 * class asks for with a view from that layout. getLayoutId chooses the layout, and the getters
 * look up ids in the inherited rootView. initViews wraps the banner container in an
 * ImageBannerRender with rounded corners and registers it through setListener. The whole root is
 * the click target. The action button, logo and default title getters return null. Each method
 * also measures its own elapsed time.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle16Holder extends BaseNativeAdView {


    public NativeAdStyle16Holder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long startTime;
        startTime = System.currentTimeMillis();
        // The getters below look up ids inside this layout. If the layout lacks an id,
        // findViewById returns null and that getter returns null.
        int layout = R.layout.yg_sdk_native_ad_style_16;
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public void initViews() {
        long startTime;
        startTime = System.currentTimeMillis();
        // The corner radius comes from the style-15 dimension and is converted to whole pixels by
        // getDimensionPixelSize. The call goes through getBannerContainer, so rootView must
        // already hold the layout when initViews runs.
        setListener(new ImageBannerRender(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime;
        startTime = System.currentTimeMillis();
        // The news_single_img id must name a ViewGroup in the layout, otherwise the cast throws
        // ClassCastException.
        ViewGroup frameLayout = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return frameLayout;
    }

    @Override
    public TextView getTitleView() {
        long startTime;
        startTime = System.currentTimeMillis();
        // The title is the only text view this style fills, since getDefaultTitleView and
        // getActionButton return null.
        TextView textView = (TextView) rootView.findViewById(R.id.news_title);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    
    /**
     * This method does not override a base method. It returns null here, whereas the style-2
     * holder returns a view from its layout.
     */
    public TextView getDefaultTitleView() {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getActionButton() {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime;
        startTime = System.currentTimeMillis();
        // Returning the root makes a tap anywhere on the ad count as a click, unlike style 2,
        // which uses only its button.
        ViewGroup root = rootView;
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    @Override
    public View getAdView() {
        long startTime;
        startTime = System.currentTimeMillis();
        // The iv_btn view serves as the ad view, rather than the root or the banner container.
        View view = rootView.findViewById(R.id.iv_btn);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getBadgeView() {
        long startTime;
        startTime = System.currentTimeMillis();
        // The badge uses the ad_tag id, the same id the style-2 layout uses.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }
}
