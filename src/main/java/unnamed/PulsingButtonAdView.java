/*
 * Shows an ad in the layout yg_sdk_interction_style_11 with a bottom button that pulses by scaling
 * around its own centre. The constructor caches that button and starts the animation, and
 * setNativeDate copies the ad's button text onto it. getClickView and getActionButton both expose
 * this button, so the pulsing button is the single click target. The other getters look up the
 * sub-title, container, ad tag, countdown text and close button in rootView on every call, while
 * the image, progress and logo views are null. rootView comes from BannerBase and must exist once
 * super returns, because the constructor uses it at once.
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

// Every method times itself and prints the elapsed time only past a fixed threshold.
public class PulsingButtonAdView extends BannerBase {
    /**
     * Cached once so that the animation, setNativeDate and getClickView all act on the same view
     * instance.
     */
    private final TextView bottomButton;

    public PulsingButtonAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // Must follow super(...), which provides rootView; if the layout had no bottom_btn this
        // would be null and setAnimation below would throw.
        bottomButton = rootView.findViewById(R.id.bottom_btn);

        // Scales both axes from 0.9 to 1.0 with the pivot at half the button's own width and
        // height, so it pulses in place; for example, a 200 px wide button swings between 180 px
        // and 200 px.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats makes each 200 ms pass grow and then shrink back, a full
        // pulse every 400 ms that never stops on its own.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);

        // setAnimation only attaches the animation to the view; start() marks it to begin at the
        // next draw.
        scaleAnimation.start();
    }

    @Override
    public ImageView getImageView() {

        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299535L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    @Override
    public TextView getInfoView() {

        long startTime = System.currentTimeMillis();
        // The sub-title view stands in as the info view for this style.
        TextView subTitleView = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299535L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return subTitleView;
    }

    @Override
    public ViewGroup getBannerContainer() {

        long startTime = System.currentTimeMillis();
        // Ad content goes into the advanced_view_container child, not into rootView as a whole.
        ViewGroup container = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299535L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return container;
    }

    @Override
    public TextView getActionButton() {

        long startTime = System.currentTimeMillis();
        // Uses the same bottom_btn id as the cached field, so for the same rootView this returns
        // the view that getClickView returns.
        TextView button = rootView.findViewById(R.id.bottom_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299535L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return button;
    }

    @Override
    public int getImageStyle() {

        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299535L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A fixed style value of 1, the same for every ad.
        return 1;
    }

    @NonNull
    @Override
    public View getClickView() {

        long startTime = System.currentTimeMillis();
        TextView actionView = bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299535L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return actionView;
    }

    @Override
    public ImageView getBadgeView() {

        long startTime = System.currentTimeMillis();
        // The ad_tag image serves as the badge view.
        ImageView adTagView = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299535L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return adTagView;
    }

    @Override
    public int getLayoutId() {

        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_11;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299535L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return layoutId;
    }

    @Override
    public TextView getProgressView() {

        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299535L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    
    public TextView getCountdownTextView() {

        long startTime = System.currentTimeMillis();
        TextView countdownText = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299535L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return countdownText;
    }

    @Override
    public View getAdView() {

        long startTime = System.currentTimeMillis();
        // The close button is what is returned as the ad view here too.
        View closeView = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299535L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return closeView;
    }

    @Override
    public ImageView getLogoView() {

        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299535L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeAd) {

        long startTime = System.currentTimeMillis();
        // super runs first so the base class binds the ad before the button text is set; a null
        // nativeAd still reaches super but leaves the button text unchanged.
        super.setNativeDate(nativeAd);
        if (nativeAd != null) {
            bottomButton.setText(nativeAd.getButtonText());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299535L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}
