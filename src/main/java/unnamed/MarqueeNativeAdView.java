/*
 * Supplies a native ad layout variant that finds its child views by id in the rootView held by
 * BaseNativeAdView and names layout yg_sdk_native_ad_style_8 as its source. The constructor looks
 * up one extra marquee view and hides it at once. After that, setVisible shows or hides the
 * marquee together with the base class's own visibility change. initViews attaches an
 * ImageBannerRender to the fl_ad_img container. The image, info and logo getters return null, so
 * this layout gives the base class none of those views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class MarqueeNativeAdView extends BaseNativeAdView {

    /**
     * Looked up once in the constructor, and null when the layout has no adMarqueeView.
     */
    private final View marqueeView;

    public MarqueeNativeAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
        // rootView is a base class field and is read only after super(...) returns.
        marqueeView = this.rootView.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            // The marquee starts out hidden and appears only when setVisible(true) is called.
            ViewUtils.hideView(marqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        final long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299556L)
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getImageView() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299556L)
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        // Returns null because this layout has no separate image view; initViews binds an
        // ImageBannerRender to the fl_ad_img container.
        return null;
    }

    @Override
    public void initViews() {
        final long startTime = System.currentTimeMillis();
        // getBannerContainer runs here, so if rootView has no fl_ad_img id, ImageBannerRender
        // receives null.
        setListener(new ImageBannerRender(getBannerContainer()));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299556L)
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299556L)
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        return group;
    }

    @Override
    public TextView getActionButton() {
        final long startTime = System.currentTimeMillis();
        // tv_ad_btn is also returned by getClickView, so the action button and the click target
        // are one and the same view.
        TextView view = rootView.findViewById(R.id.tv_ad_btn);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299556L)
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        final long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.fl_shake_group);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299556L)
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        return group;
    }

    @Override
    public void setVisible(boolean visible) {
        final long startTime = System.currentTimeMillis();
        // The base class updates its visibility first, and then the marquee takes the same state,
        // shown for true and hidden for false.
        super.setVisible(visible);
        if (visible) {
            ViewUtils.showView(marqueeView);
        } else {
            ViewUtils.hideView(marqueeView);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299556L)
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    @NonNull
    @Override
    public View getClickView() {
        final long startTime = System.currentTimeMillis();
        // The click target is only the tv_ad_btn view, not the whole rootView, so taps elsewhere
        // in the ad are not routed through this view.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299556L)
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getBadgeView() {
        final long startTime = System.currentTimeMillis();
        // The badge comes from iv_tag and is null if the layout lacks that id.
        ImageView view = rootView.findViewById(R.id.iv_tag);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299556L)
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299556L)
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        // Every id looked up in this class is expected to come from this layout resource.
        return R.layout.yg_sdk_native_ad_style_8;
    }

    @Override
    public TextView getInfoView() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299556L)
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        // Returns null because this layout has no info text view.
        return null;
    }

    @Override
    public View getAdView() {
        final long startTime = System.currentTimeMillis();
        // The ad view returned here is the close_btn view, not the root of the ad layout.
        View view = rootView.findViewById(R.id.close_btn);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299556L)
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getDescView() {
        final long startTime = System.currentTimeMillis();
        // The description role is filled by the discount_tag view.
        TextView view = rootView.findViewById(R.id.discount_tag);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299556L)
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getLogoView() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299556L)
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        // Returns null because this layout has no logo image view.
        return null;
    }
}
