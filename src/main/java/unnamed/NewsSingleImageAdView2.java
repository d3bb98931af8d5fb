/*
 * Single-image news-style native ad view built on BaseNativeAdView. It names its layout resource
 * and finds the title, logo and image-container views by id inside rootView on each call.
 * initViews wraps that image container in an ImageBannerRender and installs it as the listener.
 * The info, source, click and icon accessors return null, so this layout supplies no view for
 * those parts.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView2 extends BaseNativeAdView {

    /**
     * Passes both arguments to BaseNativeAdView unchanged.
     */
    public NewsSingleImageAdView2(Context context, ViewGroup parentView) {
        super(context, parentView);
    }


    @Override
    public TextView getTitleView() {
        final long aa = System.currentTimeMillis();
        // Looked up on every call rather than cached; findViewById returns null if the inflated
        // layout has no view with this id.
        TextView ret = rootView.findViewById(R.id.news_title);
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299451L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void initViews() {
        final long aa = System.currentTimeMillis();
        // getBannerContainer reads rootView here, so rootView must hold the inflated layout before
        // initViews runs.
        setListener(new ImageBannerRender(getBannerContainer()));
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299451L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long aa = System.currentTimeMillis();
        // The container that the ImageBannerRender from initViews draws into.
        ViewGroup ret = rootView.findViewById(R.id.news_single_img);
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299451L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getInfoView() {
        final long aa = System.currentTimeMillis();
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299451L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no info text view.
        return null;
    }

    @NonNull
    
    public View getRootView4() {
        final long aa = System.currentTimeMillis();
        View ret = rootView;
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299451L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getLogoView() {
        final long aa = System.currentTimeMillis();
        // The logo slot is the view with id ad_tag in this layout.
        ImageView ret = rootView.findViewById(R.id.ad_tag);
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299451L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public int getLayoutId() {
        final long aa = System.currentTimeMillis();
        // Layout resource that rootView is expected to contain; every id looked up in this class
        // comes from it.
        int ret = R.layout.yg_sdk_native_ad_style_27;
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299451L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    
    public TextView getSourceView() {
        final long aa = System.currentTimeMillis();
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299451L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getClickView() {
        final long aa = System.currentTimeMillis();
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299451L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        // No icon view is given by this layout.
        final long aa = System.currentTimeMillis();
        final long bb = System.currentTimeMillis() - aa;
        if (bb > (100L + 1716185299451L)) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
