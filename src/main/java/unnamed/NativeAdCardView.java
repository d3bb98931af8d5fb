/*
 * Supplies the views of a native ad card layout to BaseNativeAdView by looking each one up by id
 * in rootView. The title, description, info, image, logo, action button, banner container, shake
 * container and close button each map to one id, and the icon view is always null. The click
 * target is the action button, fetched again through getActionButton. initViews attaches an
 * ImageBannerRender built on the banner container.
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

public class NativeAdCardView extends BaseNativeAdView {
    /**
     * Adds no setup of its own; all construction happens in the base class.
     */
    public NativeAdCardView(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);
    }

    @Override
    public TextView getTitleView() {
        long nanoTime = System.currentTimeMillis();
        TextView textView = (TextView)this.rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299548L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public TextView getDescView() {
        long nanoTime = System.currentTimeMillis();
        // The description slot is filled by the discount_tag view.
        TextView textView = (TextView)this.rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299548L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public TextView getInfoView() {
        long nanoTime = System.currentTimeMillis();
        TextView textView = (TextView)this.rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299548L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long nanoTime = System.currentTimeMillis();
        // The image slot is backed by the ad_icon id, while the icon slot itself returns null
        // below.
        ImageView returnValue = (ImageView)rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299548L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    @Override
    public ImageView getLogoView() {
        long nanoTime = System.currentTimeMillis();
        ImageView returnValue = (ImageView)rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299548L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    @Override
    public TextView getActionButton() {
        long nanoTime = System.currentTimeMillis();
        TextView textView = (TextView)this.rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299548L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long nanoTime = System.currentTimeMillis();
        // This layout has no icon slot, so null is returned.
        ImageView imageView = null;
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299548L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long nanoTime = System.currentTimeMillis();
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299548L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return container;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long nanoTime = System.currentTimeMillis();
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299548L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return container;
    }

    @Override
    public View getAdView() {
        long nanoTime = System.currentTimeMillis();
        // Returns the close button rather than the card root.
        View returnValue = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299548L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    @Override
    @NonNull
    public View getClickView() {
        long nanoTime = System.currentTimeMillis();
        // Goes through getActionButton on every call, so the click view and the action button are
        // the same default_btn view.
        TextView returnValue = this.getActionButton();
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299548L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    @Override
    public int getLayoutId() {
        long nanoTime = System.currentTimeMillis();
        // The layout resource in which every id looked up above is expected to exist.
        int returnValue = R.layout.yg_sdk_native_ad_style_2;
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299548L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    @Override
    public void initViews() {
        long nanoTime = System.currentTimeMillis();
        // getBannerContainer is called here, so rootView must already contain
        // advanced_view_container when initViews runs. Otherwise a null container is passed to
        // ImageBannerRender.
        this.setListener(new ImageBannerRender(this.getBannerContainer()));
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299548L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
