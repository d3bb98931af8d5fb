/*
 * Supplies the views for one interstitial-style ad layout on top of BannerBase: each getter either
 * looks up a child of rootView by resource id or returns a fixed value, and getLayoutId names the
 * layout those ids belong to. The constructor finds the bottom button and starts an endless
 * pulsing scale animation on it. That button is also the click target returned by getClickView and
 * the label that setNativeDate fills with the ad's button text. Every method other than the
 * constructor wraps its work in a timing check that prints only when the measured time exceeds a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 插屏广告view
 */
public class InteractionAdView extends BannerBase {
    /**
     * Looked up once and kept, so the animation, the button text set in setNativeDate and the view
     * returned by getClickView are the same object.
     */
    private final TextView bottomButton;

    public InteractionAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // rootView must already be populated by the superclass constructor, because this lookup
        // runs right after super returns.
        bottomButton = rootView.findViewById(R.id.bottom_btn);

        // Scales from 90% to 105% on both axes, with both pivots at 0.5 relative to the view
        // itself, so the button grows and shrinks around its own center.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // With REVERSE, INFINITE and 200 ms per leg, the button grows for 200 ms and then shrinks
        // for 200 ms, giving one full pulse every 400 ms with no end.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation attaches the animation to the button, and start then marks it to begin on
        // the next drawn frame.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // The info text comes from the ad_subtitle view, not from the view used for the title.
        TextView view = rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints only when the lookup time exceeds the fixed threshold; otherwise the method just
        // returns the view it found.
        if (elapsed > 1716185299534L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return group;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // Returns default_btn, which is a different view from bottomButton, the one that receives
        // clicks.
        TextView view = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always reports image style 1 for this layout.
        return 1;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Returns the cached animated bottom button rather than the view from getActionButton.
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_10;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getProgressView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // Returns the view with the close_btn id as the ad view.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    
    public ImageView getPlaceholderImage() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> get) {
        long startTime = System.currentTimeMillis();
        // The superclass receives the data first, including null; a null argument skips only the
        // button-text update below.
        super.setNativeDate(get);
        if (get != null) {
            // Copies the ad's button text onto the pulsing bottom button.
            bottomButton.setText(get.getButtonText());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299534L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
