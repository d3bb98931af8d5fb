/*
 * Interaction-style banner ad that runs on the yg_sdk_interction_style_7 layout and tells
 * BannerBase which child view fills each role: title, banner container, logo, countdown, close
 * button and click target. Description, info and icon have no view in this layout, so those
 * getters return null. The constructor starts two endless animations, a slow spin on the light
 * background and a fast pulse on the ad button, and keeps that button as the click target.
 * setupIndicatorView wraps the countdown TextView in a CountdownUpdater, which fills it with
 * formatted HTML and hides it once the countdown goes negative.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView3 extends BannerBase {

    /**
     * Set once in the constructor and returned by getClickView; stays null if the layout has no
     * ad_btn view.
     */
    private TextView adButton;

    public InteractionAdView3(Context context, ViewGroup root) {
        // rootView is read immediately afterwards, so it must already be set when the super
        // constructor returns.
        super(context, root);

        View lightBg = rootView.findViewById(R.id.light_bg);
        // The light background is optional; without it the rotation is skipped and construction
        // continues.
        if (lightBg != null) {
            // Pivots at 0.5 of the view's own width and height, so it spins about its centre: one
            // full turn every 3000 ms at constant speed with the linear interpolator, repeating
            // forever.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateAnimation);
        }
        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales both axes from 70% to 105% about the centre; with REVERSE and INFINITE each
            // 200 ms grow is followed by a 200 ms shrink, giving a 400 ms pulse that never ends.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f,
                    1.05f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation to the button; start() marks it to begin on
            // the next drawn frame.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The title role is filled by the ad_des view, so the text set as title appears in that
        // view.
        TextView textView = rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299540L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299540L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299540L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299540L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed image style 1 for this layout, whatever the ad content.
        return 1;
    }

    @NonNull
    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        // Clicks are taken on the pulsing ad button, which is the same view the constructor
        // animated.
        TextView view = adButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299540L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299540L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_interction_style_7;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299540L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public void setupIndicatorView() {
        long start = System.currentTimeMillis();
        // Builds a new updater on each call, wrapping the countdown view returned by
        // getProgressView.
        setIndicator(new CountdownUpdater(getProgressView()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299540L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299540L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getProgressView() {
        long start = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299540L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        // The close button is returned here rather than the ad's root view.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299540L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185299540L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Writes countdown values into a TextView that it reaches through getView().
     */
    public static class CountdownUpdater extends WeakTextViewHolder {
        public CountdownUpdater(TextView tv) {
            super(tv);
        }

        @Override
        public void setProgressText(int countdown) {
            long start = System.currentTimeMillis();
            // getView() can return null, so the text is set only when a view is present.
            TextView tv = getView();
            if (null != tv) {
                // The decoded template receives the countdown through String.format, and the
                // result is parsed as HTML so that any markup in the template styles the text.
                tv.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown)));
            }
            // A negative value such as -1 is still written first and the view is then hidden; zero
            // and positive values leave it visible.
            if (countdown < 0) {
                ViewUtils.hideView(tv);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185299539L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
