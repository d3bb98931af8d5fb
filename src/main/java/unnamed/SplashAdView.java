/*
 * Renders a splash-style native ad: the ad image goes into a banner container, and a blurred,
 * tinted copy of it can fill a full-screen background. A circular progress view counts down over
 * three seconds and then clicks the close button programmatically. setNativeDate must run first:
 * it looks up the shared view fields, builds the animator and calls showSplashAd. showSplashAd
 * posts startAnimator so that it runs after layout. cancelAnimator detaches and drops the animator
 * so the countdown can no longer fire the click.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdView extends BaseNativeAdView {
    /**
     * Assigned in setNativeDate; the animator's update listener drives its progress.
     */
    private CircleProgressView2 closeProgressView;
    /**
     * Null until setNativeDate runs. getAdView returns it, and the animator's end callback clicks
     * it.
     */
    private View closeButton;
    /**
     * Null before setNativeDate and again after cancelAnimator, which is why startAnimator checks
     * it.
     */
    private ValueAnimator animator;
    /**
     * Holds the blurred background. startAnimator shows or hides it depending on the screen's
     * aspect ratio.
     */
    private ImageView bgImage;
    public SplashAdView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        // The anonymous subclass adds blurring to each image it applies. bgImage is read when this
        // callback runs, so setNativeDate must have assigned it by then.
        ImageBannerRender bannerRender = new ImageBannerRender(getBannerContainer()) {
            @Override
            public void applyBitmap(Bitmap bitmap, ImageView container) {
                long startTime = System.currentTimeMillis();
                // The sharp image is placed in the container first. The blurred copy only affects
                // the background.
                super.applyBitmap(bitmap, container);
                Bitmap blurBitmap = blurBitmap(container.getContext(), bitmap);
                if (blurBitmap != null) {
                    bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    bgImage.setImageBitmap(blurBitmap);
                } else {
                    ViewUtils.hideView(bgImage);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299557L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        bannerRender.setImageStyle(1);
        setListener(bannerRender);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299559L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView v = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299559L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView v = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299559L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public @NonNull
    View getClickView() {
        long startTime = System.currentTimeMillis();
        // The same view is made visible in showSplashAd.
        View v = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299559L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView v = rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299559L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView v = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299559L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView v = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299559L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299559L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This returns the field rather than looking the view up, so it is null until
        // setNativeDate has run.
        return closeButton;
    }

    @Override
    public ImageView getBadgeView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299559L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int n = R.layout.yg_sdk_splash_style_layout_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299559L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        // The views are looked up here, not in initViews, and rootView must already be inflated.
        closeProgressView = rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        bgImage = rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = closeProgressView.getContext();
        // Example: a stroke width of 9 px gives a margin of (int)(9 / 2.0f) = 4 px on every side
        // of the close button.
        int width = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        closeProgressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        closeProgressView.setProcessWidth(width);
        ViewGroup.LayoutParams lp = closeButton.getLayoutParams();
        // The margins are applied only when the parent's layout params support them. Otherwise the
        // close button keeps its layout unchanged.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            int padding = (int) (width / 2.0f);
            ((ViewGroup.MarginLayoutParams) lp).setMargins(padding, padding, padding, padding);
            closeButton.setLayoutParams(lp);
        }
        // The animator runs from 0 to 1, and each frame's value is passed to updateProcess to fill
        // the ring.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                long startTime = System.currentTimeMillis();
                float currentValue = (float) valueAnimator.getAnimatedValue();
                closeProgressView.updateProcess(currentValue);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299558L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299558L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long startTime = System.currentTimeMillis();
                // When the countdown finishes, the close button is clicked as if the user had
                // tapped it, so its click listener runs.
                closeButton.performClick();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299558L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299558L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299558L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The countdown lasts 3000 ms.
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));
        super.setNativeDate(nativeAd);
        // The progress view receives the animator only after it is fully configured and after the
        // superclass has bound the ad.
        closeProgressView.setAnimator(animator);
        // This call is last, so the countdown starts only once the views are bound.
        showSplashAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299559L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startAnimator() {
        long startTime = System.currentTimeMillis();
        // If rootView is null, the background visibility is left unchanged.
        if (rootView != null) {
            float height = rootView.getMeasuredHeight();
            float width = rootView.getMeasuredWidth();
            // Example: a 1080x2340 view gives 2.17, which is above 16/9 ≈ 1.78, so the background
            // is shown. A 1080x1920 view equals 16/9 and is not greater, so it is hidden. A zero
            // width with a nonzero height gives Infinity and shows it, while 0/0 gives NaN and
            // hides it.
            float aspectRatio = height * 1f / width;
            if (aspectRatio > 16f / 9f) {
                ViewUtils.showView(bgImage);
            } else {
                ViewUtils.hideView(bgImage);
            }
        }

        // The animator is null if setNativeDate never ran or cancelAnimator already cleared it. In
        // both cases nothing starts.
        if (animator != null) {
            animator.start();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299559L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelAnimator() {
        long startTime = System.currentTimeMillis();
        if (animator != null) {
            // The listeners are removed before cancel because ValueAnimator.cancel() also
            // dispatches onAnimationEnd, which would otherwise click closeButton.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            // Once cleared, startAnimator does nothing until setNativeDate builds a new animator.
            animator = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299559L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showSplashAd() {
        long startTime = System.currentTimeMillis();
        final ViewGroup bannerContainer = getBannerContainer();
        View ohterLayout = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        ohterLayout.setVisibility(View.VISIBLE);
        // Posting delays startAnimator to a later message on the view's thread, so rootView has
        // normally been measured and the aspect-ratio check does not read zeros.
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                startAnimator();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716185299558L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299559L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup v = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299559L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }


    public Bitmap blurBitmap(Context context, Bitmap source) {
        long startTime = System.currentTimeMillis();
        RenderScript rs = null;
        try {
            // The output has the same size as the source, and the source must be non-null. A null
            // source throws, which the catch turns into a null result.
            Bitmap outBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            rs = RenderScript.create(context.getApplicationContext());
            Allocation input = Allocation.createFromBitmap(rs, source);
            Allocation output = Allocation.createFromBitmap(rs, outBitmap);
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // The blur radius is fixed at 5.
            scriptIntrinsicBlur.setRadius(5f);
            scriptIntrinsicBlur.setInput(input);
            scriptIntrinsicBlur.forEach(output);
            // The blurred pixels live in the output Allocation until this copy moves them into
            // outBitmap.
            output.copyTo(outBitmap);
            Canvas canvas = new Canvas(outBitmap);
            // A solid colour is painted over the whole blurred image before it is returned.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return outBitmap;
        } catch (Exception ignored) {
            return null;
        } finally {
            // The RenderScript context is destroyed on both the success and the failure path,
            // because finally runs after the return value is chosen.
            if (rs != null) {
                rs.destroy();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299559L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
