/*
 * Supplies the views for a large-image native ad layout on top of BaseNativeAdView, mapping each
 * slot either to a child of rootView by id or to null where the layout has no such slot. initViews
 * wraps the container from getBannerContainer in an ImageBannerRender and registers it through
 * setListener, so that container must be findable when initViews runs. Clicks go to the same
 * default_btn view that getActionButton returns. Each method wraps its work in a timing check that
 * prints only when the measured time exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 大图广告view
 */
public class NativeNewsAdView extends BaseNativeAdView {

    public NativeNewsAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // The info slot uses the sceneadsdk_default_ad_title view, while getTitleView below
        // returns null.
        TextView view = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299549L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299549L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns null, so no standalone image view is exposed; only the container from
        // getBannerContainer is passed to a renderer.
        return null;
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        // Calls getBannerContainer here; if rootView has no news_single_img child,
        // ImageBannerRender receives null.
        setListener(new ImageBannerRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299549L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299549L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return group;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299548L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getActionButton, so each call repeats the findViewById lookup instead of
        // reusing a stored view.
        TextView view = getActionButton();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299549L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299548L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This layout exposes no logo view.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The ids used by the getters refer to children of this layout.
        int layoutId = R.layout.yg_sdk_native_ad_style_21;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299549L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299548L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This layout exposes no title view; the title id is used for the info slot instead.
        return null;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299549L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This layout exposes no separate ad view.
        return null;
    }

    
    public ImageView getPlaceholderImage() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299549L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Callers get no placeholder image from this layout.
        return null;
    }
}
