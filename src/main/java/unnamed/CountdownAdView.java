/*
 * Builds a countdown-style ad on top of BannerBase by mapping each slot the base asks for to a
 * view in one layout, returning null for the slots this layout lacks. The bottom button pulses
 * with an endless scale animation, shows the ad title once data arrives, and serves as both action
 * button and click view. setupIndicatorView installs a CountdownTicker on the countdown text.
 * While time remains, the ticker writes the count; at zero it swaps the countdown title row for
 * the scene title image, reaching those views through the two static accessors.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CountdownAdView extends BannerBase {

    /**
     * Field initializers run after the BannerBase constructor returns, so these lookups depend on
     * rootView already being set there; a null rootView would make construction throw here.
     */
    private TextView bottomButton = rootView.findViewById(R.id.bottom_btn);
    private LinearLayout countdownTitle = rootView.findViewById(R.id.ll_countdown_title);
    private ImageView sceneTitleImage = rootView.findViewById(R.id.scene_title_iv);

    public CountdownAdView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // 创建缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats plays the animation forward then backward endlessly: 200
        // ms growing, 200 ms shrinking, a 400 ms pulse.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);

        // 应用动画到目标TextView
        bottomButton.setAnimation(scaleAnimation);

        // 启动动画
        scaleAnimation.start();
    }


    @Override
    public TextView getTitleView() {
        long millis = System.currentTimeMillis();
        // Looked up on each call rather than cached; the sub-title view fills the title slot.
        TextView textView = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299536L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long millis = System.currentTimeMillis();
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299536L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no separate image slot, so null is returned.
        return null;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long millis = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.advanced_view_container);
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299536L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getActionButton() {
        long millis = System.currentTimeMillis();
        // Same id as bottomButton, so the action button and the click view are one and the same
        // TextView.
        TextView textView = rootView.findViewById(R.id.bottom_btn);
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299536L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getImageStyle() {
        long millis = System.currentTimeMillis();
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299536L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed image style value of 1 for this layout.
        return 1;
    }

    @Override
    public @NonNull View getClickView() {
        long millis = System.currentTimeMillis();
        // The pulsing bottom button is the view reported as the click target.
        TextView result = bottomButton;
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299536L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getBadgeView() {
        long millis = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299536L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long millis = System.currentTimeMillis();
        int result = R.layout.yg_sdk_interction_style_12;
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299536L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setupIndicatorView() {
        long millis = System.currentTimeMillis();
        // The ticker is given the view from getProgressView, so it writes into
        // native_interction_countdown_text.
        setIndicator(new CountdownTicker(getProgressView()));
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299536L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getInfoView() {
        long millis = System.currentTimeMillis();
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299536L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getProgressView() {
        long millis = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.native_interction_countdown_text);
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299536L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getAdView() {
        long millis = System.currentTimeMillis();
        // The close button is what this class reports as the ad view.
        View result = rootView.findViewById(R.id.close_btn);
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299536L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long millis = System.currentTimeMillis();
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299536L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> ad) {
        long millis = System.currentTimeMillis();
        // The base handling runs first, and then the button text is overwritten with the ad title;
        // a null ad only reaches the base call.
        super.setNativeDate(ad);
        if(ad !=null){
            bottomButton.setText(ad.getTitle());
        }
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299536L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An inner, non-static class, so it can pass CountdownAdView.this to the static accessors
     * below.
     */
    public class CountdownTicker extends WeakTextViewHolder {

        public CountdownTicker(TextView view) {
            super(view);
        }

        @Override
        public void setProgressText(int leftTime) {
            long millis = System.currentTimeMillis();
            TextView textView = getView();
            // When getView returns null, the update is dropped without any change.
            if (textView != null) {
                // For example, leftTime 5 formats 5 into the countdown text. A leftTime of 0 or
                // any negative value instead hides the countdown title row and shows the scene
                // title image, leaving the text as it was; repeated calls at zero reapply the same
                // visibilities.
                if (leftTime > 0) {
                    textView.setText(String.format(Decoder.decode(new byte[]{}, new byte[]{}), leftTime));
                } else {
                    getCountdownTitle(CountdownAdView.this).setVisibility(View.GONE);
                    getSceneTitleImage(CountdownAdView.this).setVisibility(View.VISIBLE);
                }
            }
            long i = System.currentTimeMillis()-millis;
            if(i>1716185299535L){
                System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A static accessor that takes the owning view explicitly; CountdownTicker uses it to reach
     * the private field.
     */
    public static ImageView getSceneTitleImage(CountdownAdView countdownAdView) {
        long millis = System.currentTimeMillis();
        ImageView imageView = countdownAdView.sceneTitleImage;
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299536L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The countdown title counterpart to getSceneTitleImage, also called by CountdownTicker when
     * time runs out.
     */
    public static LinearLayout getCountdownTitle(CountdownAdView countdownAdView) {
        long millis = System.currentTimeMillis();
        LinearLayout linearLayout = countdownAdView.countdownTitle;
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299536L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return linearLayout;
    }
}
