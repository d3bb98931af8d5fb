/*
 * Binds a native ad to the layout yg_sdk_native_ad_style_22 by handing the base view a small set
 * of parts. The close button serves as the ad view and the icon as the image view. The whole
 * rootView acts as both banner container and click target. Info, action button, badge, progress
 * and logo views are null, so the base class has to cope with absent parts. Every lookup reads
 * rootView, inherited from BaseNativeAdView, which must be set before any getter runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

// Every method times itself and prints the elapsed time only past a fixed threshold.
public class PlainNativeAdView extends BaseNativeAdView {
    public PlainNativeAdView(Context context, ViewGroup viewGroup) {
        // Passes context and parent straight to BaseNativeAdView; this class holds no fields of
        // its own.
        super(context, viewGroup);
    }

    @Override
    public void initViews() {

        // Nothing is bound here; each part is found on demand by the getters below, one
        // findViewById per call.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299549L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public View getAdView() {

        long startTime = System.currentTimeMillis();
        // The ad view handed back is the close_btn view, not the ad body; findViewById yields null
        // if the inflated layout lacks that id.
        View closeView = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299549L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return closeView;
    }

    @Override
    public TextView getInfoView() {

        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299549L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // No info text is shown in this style, so the base class gets null.
        return null;
    }

    @Override
    public ImageView getImageView() {

        long startTime = System.currentTimeMillis();
        ImageView iconView = rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299549L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return iconView;
    }

    @Override
    public ViewGroup getBannerContainer() {

        long startTime = System.currentTimeMillis();
        // The container is rootView itself, so the ad fills the whole inflated layout instead of a
        // child slot.
        ViewGroup container = rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299549L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return container;
    }

    @Override
    public TextView getActionButton() {

        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299549L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // No action button exists in this layout; clicks go through getClickView instead.
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {

        long startTime = System.currentTimeMillis();
        // Returning rootView for the @NonNull click view means a tap anywhere in the layout counts
        // as an ad click.
        ViewGroup actionView = rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299549L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return actionView;
    }

    @Override
    public ImageView getBadgeView() {

        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299549L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    @Override
    public int getLayoutId() {

        long startTime = System.currentTimeMillis();
        // This layout id must contain close_btn and iv_ad_icon, since getAdView and getImageView
        // look them up by those ids.
        int layoutId = R.layout.yg_sdk_native_ad_style_22;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299549L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return layoutId;
    }

    
    public TextView getProgressView() {

        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299549L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    @Override
    public ImageView getLogoView() {

        // No logo view is offered, so any logo from the ad has nowhere to go in this style.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299549L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }
}
