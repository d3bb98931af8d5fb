/*
 * Builds an interaction-style native ad view on BannerBase. The constructor starts a continuous
 * spin on the light background and a pulsing scale on the action button, and the overridden
 * getters hand the base class views found in rootView. The title and icon getters return null, and
 * the action button and click view are both the adButton captured in the constructor.
 * setupIndicatorView wires a CountdownTextUpdater to the countdown text, and setNativeDate
 * relabels adButton after the base class has bound the ad.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionNativeAdView extends BannerBase {
    /**
     * Kept from construction so getActionButton and getClickView return the same view and
     * setNativeDate can relabel it. It is null if the layout has no ad_btn.
     */
    private TextView adButton;

    /**
     * rootView must already be available when super returns, because both lookups here read it.
     * Each animation starts only when its view exists in the layout.
     */
    public InteractionNativeAdView(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);
        View lightBg = this.rootView.findViewById(R.id.light_bg);
        if (lightBg != null) {
            // Type 1 is RELATIVE_TO_SELF, so the pivot is the view's own centre. A repeat count of
            // -1 (INFINITE) with a linear interpolator gives a steady full turn every 3 seconds.
            RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
            rotateAnimation.setDuration(3000L);
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateAnimation);
        }

        this.adButton = (TextView)this.rootView.findViewById(R.id.ad_btn);
        if (this.adButton != null) {
            // Scales both axes from 70% to 105% around the centre. Repeat mode 2 is REVERSE, so
            // with infinite repeats each 200 ms pass alternates between growing and shrinking, and
            // one full pulse takes 400 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7F, 1.05F, 0.7F, 1.05F, 1, 0.5F, 1, 0.5F);
            scaleAnimation.setRepeatMode(2);
            scaleAnimation.setRepeatCount(-1);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200L);
            this.adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public TextView getInfoView() {
        long nanoTime = System.currentTimeMillis();
        TextView returnValue = (TextView)rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299539L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long nanoTime = System.currentTimeMillis();
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299539L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return container;
    }

    @Override
    public TextView getActionButton() {
        long nanoTime = System.currentTimeMillis();
        TextView returnValue = this.adButton;
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299539L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    @Override
    public TextView getTitleView() {
        long nanoTime = System.currentTimeMillis();
        // This style has no title view, so null is returned.
        TextView textView = null;
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299539L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public TextView getProgressView() {
        long nanoTime = System.currentTimeMillis();
        TextView returnValue = (TextView)rootView.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299539L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    @Override
    public View getAdView() {
        long nanoTime = System.currentTimeMillis();
        // Returns the close button, not the whole ad root.
        View returnValue = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299539L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    @Override
    public ImageView getIconView() {
        long nanoTime = System.currentTimeMillis();
        // This style has no icon view, so null is returned.
        ImageView imageView = null;
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299539L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @Override
    public ImageView getLogoView() {
        long nanoTime = System.currentTimeMillis();
        ImageView returnValue = (ImageView)rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299539L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    @Override
    @NonNull
    public View getClickView() {
        long nanoTime = System.currentTimeMillis();
        View returnValue = this.adButton;
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299539L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    @Override
    public int getLayoutId() {
        long nanoTime = System.currentTimeMillis();
        int returnValue = R.layout.yg_sdk_interction_style_5;
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299539L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    @Override
    public void setupIndicatorView() {
        long nanoTime = System.currentTimeMillis();
        // The progress view is looked up again here, so the updater holds whatever countdown_tv
        // resolves to at setup time, which may be null.
        this.setIndicator(new CountdownTextUpdater(this.getProgressView()));
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299539L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getImageStyle() {
        long nanoTime = System.currentTimeMillis();
        int returnValue = 1;
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299539L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> ad) {
        long nanoTime = System.currentTimeMillis();
        // Base binding runs first, so any text the base class put on adButton is overwritten below
        // when the condition holds.
        super.setNativeDate(ad);
        String text = ad.getButtonText();
        // Only texts longer than two characters are applied. Null or shorter text leaves the
        // button unchanged.
        if (this.adButton != null && text != null && text.length() > 2) {
            // The button text is read again and passed through a regex replacement whose pattern
            // and replacement are decoded strings.
            String cleanedText = ad.getButtonText().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // drop a single trailing newline
            String buttonText = cleanedText.lastIndexOf("\n") == cleanedText.length() - 1 ? cleanedText.substring(0, cleanedText.length() - 1) : cleanedText;
            // For example, "Go\n" has its last newline at index 2, which equals length - 1, so it
            // becomes "Go". "A\nB" has its newline at index 1, not 2, so it is kept whole.
            this.adButton.setText(buttonText);
        }
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1716185299539L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Rewrites the countdown TextView on each tick through the holder. getView can yield null,
     * which is checked before any text is set.
     */
    public static class CountdownTextUpdater extends WeakTextViewHolder {
        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void setProgressText(int secondsLeft) {
            long nanoTime = System.currentTimeMillis();
            TextView textView = this.getView();
            if (textView != null) {
                // The seconds value is formatted into a decoded template and parsed as HTML, so
                // tags in the template style the shown number.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), secondsLeft)));
            }

            // Text is set before this check, so on a negative tick such as -1 the text is still
            // written and the view is then hidden.
            if (secondsLeft < 0) {
                ViewUtils.hideView(textView);
            }

            long elapsed = System.currentTimeMillis() - nanoTime;
            if (elapsed > 1716185299538L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
 }
