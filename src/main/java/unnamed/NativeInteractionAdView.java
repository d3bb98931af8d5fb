/*
 * Drives an interaction-style banner ad. It binds the banner's roles to views in its layout and
 * animates two of them from the moment it is built. The constructor caches the bottom button and
 * starts two endless animations: a slow spin on a light view and a fast pulse on the button. Most
 * getters search the inherited rootView by id, but the action and click getters return the cached
 * button. setNativeDate lets the base class apply the ad data first, then rewrites the button
 * text. The nested listener writes countdown text into the progress view that setupIndicatorView
 * registers.
 */
package unnamed;

import android.content.Context;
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

/**
 * The constructor uses rootView right after super returns, so BannerBase's constructor must leave
 * rootView set up with a layout holding bottom_btn and fo_light, or startAnimation and
 * setAnimation throw.
 */
public class NativeInteractionAdView extends BannerBase {
    /**
     * Looked up once and kept, so the pulse animation, getActionButton, getClickView and
     * setNativeDate all act on this same instance.
     */
    private final TextView bottomButton;

    public NativeInteractionAdView(Context context, ViewGroup container) {
        super(context, container);
        bottomButton = super.rootView.findViewById(R.id.bottom_btn);

        View foLightView = super.rootView.findViewById(R.id.fo_light);
        // The view spins about its own centre. At 6000 ms per 360° turn it moves 60° per second,
        // and the linear interpolator keeps that speed constant.
        RotateAnimation rotateAnimation = new RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setDuration(6000);
        // A repeat count of -1 is Animation.INFINITE, so the spin never stops on its own.
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        foLightView.startAnimation(rotateAnimation);


        // The button scales from 90% to 105% of its size about its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9F, 1.05F, 0.9F, 1.05F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // REVERSE mode makes each repeat run backwards. With 200 ms per leg, one grow-and-shrink
        // pulse takes 400 ms, repeated without end.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200L);
        // setAnimation only attaches the animation. The following start() tells it to begin on the
        // first frame drawn.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();

    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title role is filled by the sub_title view.
        TextView result = super.rootView.findViewById(R.id.sub_title);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299541L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView result = super.rootView.findViewById(R.id.icon);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299541L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // advanced_view_container is the frame returned as the banner container for this style.
        ViewGroup result = super.rootView.findViewById(R.id.advanced_view_container);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299541L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // Returns the cached field instead of a fresh lookup, so it can never differ from the
        // animated button.
        TextView result = bottomButton;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299541L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        // A fixed style code of 1, returned regardless of the ad data.
        int result = 1;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299541L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The click target is the same cached button as getActionButton.
        View result = bottomButton;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299541L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView result = super.rootView.findViewById(R.id.ad_tag);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299541L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every id used in this class must be present in this layout.
        int result = R.layout.yg_sdk_interction_style_9;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299541L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public void setupIndicatorView() {
        long startTime = System.currentTimeMillis();
        // Builds the countdown listener around getProgressView's text view and registers it with
        // setIndicator. If the countdown id is missing, the listener holds null and
        // setProgressText then writes nothing.
        setIndicator(new CountdownTextListener(getProgressView()));
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299541L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    
    public TextView getIconNameView() {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299541L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // This style has no icon-name view, so callers always get null.
        return null;
    }

    @Override
    public TextView getProgressView() {
        long startTime = System.currentTimeMillis();
        // This text view is where CountdownTextListener writes the remaining count.
        TextView result = super.rootView.findViewById(R.id.native_interction_countdown_text);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299541L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // The ad view role is the close control close_btn.
        View result = super.rootView.findViewById(R.id.close_btn);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299541L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public ImageView getBadgeView() {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299541L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // No badge view exists for this style, so null is always returned.
        return null;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> data) {
        long startTime = System.currentTimeMillis();

        // The base class receives the data first; the button text set below then wins over
        // anything it set on bottomButton. data must be non-null, because getButtonText is called
        // on it directly.
        super.setNativeDate(data);
        String btnText = data.getButtonText();
        // Only text longer than two characters replaces the button label. For example, "Go!"
        // (length 3) is applied, while "OK" (length 2) or a null text leaves the button untouched.
        if (bottomButton != null && btnText != null && btnText.length() > 2) {
            // getButtonText is read a second time here, so it must return the same text that
            // passed the length check. A regex replacement is then applied to that text.
            String sourceText = data.getButtonText().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 移除尾部换行符
            if (sourceText.lastIndexOf("\n") == sourceText.length() - 1) {
                // Only one character is cut, so "Buy\n" becomes "Buy", but "Buy\n\n" becomes
                // "Buy\n".
                sourceText = sourceText.substring(0, sourceText.length() - 1);
            }
            bottomButton.setText(sourceText);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716185299541L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Turns countdown ticks into text on the view handed to WeakTextViewHolder, re-fetching it
     * through getView on every tick.
     */
    public static class CountdownTextListener extends WeakTextViewHolder {
        public CountdownTextListener(TextView view) {
            super(view);
        }

        @Override
        public void setProgressText(int countdown) {
            long startTime = System.currentTimeMillis();
            TextView textView = getView();
            // When getView yields null, the tick is skipped and nothing is written.
            if (textView != null) {
                // Positive counts are formatted into the text, so 5 is passed as the argument to
                // the format string. Zero or a negative count shows a fixed text instead.
                if (countdown > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown));
                } else {
                    textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716185299540L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
