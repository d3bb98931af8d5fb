/*
 * Maps the slots that BaseNativeAdView asks for onto views of one layout, the one getLayoutId
 * returns. Each getter runs a fresh findViewById on rootView, which the superclass supplies, so a
 * getter returns null when rootView lacks that id. Several slots are filled by views whose ids
 * differ from the slot name, such as subtitle for info, close button for ad view and discount tag
 * for description. initViews attaches an ImageBannerRender built around the banner container found
 * at that moment.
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

public class ExpressAdView extends BaseNativeAdView {

    public ExpressAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getInfoView() {
        long startTime;
        startTime = System.currentTimeMillis();
        // The info slot is filled by the subtitle view.
        TextView subTitleView = rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299543L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return subTitleView;
    }

    @Override
    public ImageView getImageView() {
        long startTime;
        startTime = System.currentTimeMillis();
        // The image slot is the ad icon.
        ImageView iconView = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299543L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return iconView;
    }

    @Override
    public void initViews() {
        long startTime;
        startTime = System.currentTimeMillis();
        // The container is looked up now and given to the renderer, so rootView must already hold
        // advanced_view_container when initViews runs. The renderer is then passed to setListener.
        setListener(new ImageBannerRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299543L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime;
        startTime = System.currentTimeMillis();
        // Found again on each call, so callers get the same view only while rootView stays the
        // same.
        ViewGroup bannerContainer = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299543L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getActionButton() {
        long startTime;
        startTime = System.currentTimeMillis();
        // This same view is also returned by getDefaultActionView.
        TextView defaultBtn = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299543L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return defaultBtn;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime;
        startTime = System.currentTimeMillis();
        // Marked Nullable because findViewById returns null when the layout has no fl_shake_group.
        ViewGroup flShakeGroup = rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299543L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return flShakeGroup;
    }

    
    /**
     * Gives the same view as getActionButton. The NonNull mark holds only while the layout
     * contains default_btn.
     */
    @NonNull
    public View getDefaultActionView() {
        long startTime;
        startTime = System.currentTimeMillis();
        TextView defaultButton = getActionButton();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299543L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return defaultButton;
    }

    @Override
    public ImageView getLogoView() {
        long startTime;
        startTime = System.currentTimeMillis();
        // The logo slot resolves to the ad_tag image.
        ImageView adTag = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299543L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adTag;
    }

    @Override
    public int getLayoutId() {
        long startTime;
        startTime = System.currentTimeMillis();
        // This id tells the superclass which layout rootView is built from, and every lookup in
        // this class assumes that layout's ids.
        int yg_sdk_native_ad_style_1 = R.layout.yg_sdk_native_ad_style_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299543L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return yg_sdk_native_ad_style_1;
    }

    @Override
    public TextView getTitleView() {
        long startTime;
        startTime = System.currentTimeMillis();
        TextView titleView = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299543L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return titleView;
    }

    @Override
    public View getAdView() {
        long startTime;
        startTime = System.currentTimeMillis();
        // The ad view slot resolves to the close button, not to the whole ad root.
        View closeBtn = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299543L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public TextView getDescView() {
        long startTime;
        startTime = System.currentTimeMillis();
        // The description slot is filled by the discount tag view.
        TextView descView = rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299543L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return descView;
    }

    
    /**
     * Always returns null, so no separate ad-logo view comes from here; the ad_tag image is
     * supplied through getLogoView instead.
     */
    public ImageView getAdLogoView() {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299543L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

}
