/*
 * Builds ready-made view animations for a user interface, all as static methods with no shared
 * mutable state. The methods named create return unstarted tween AnimationSet objects that the
 * caller attaches to a view. The methods animateHeight, animateSpinPop and shake start their
 * animation at once on the given view. createSceneTransitionOptions instead returns a Bundle of
 * activity transition options that pairs at most one shared view with its transition name.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor always throws, so the class is only used through its static members.
 */
public class AnimationHelper {
    /**
     * These interpolators are stateless and shared by every call that uses them, so changing one
     * field changes all of those animations at once.
     */
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 overshoots further past the end value than the default tension of 2 used by the
     * no-argument constructor.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4F);

    public AnimationHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AnimationSet createBounceZoomIn(final Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animations = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        // Scaling from 0.8 to 1 about the view's own centre, with pivots at 0.5 of its width and
        // height, keeps the view centred as it grows.
        ScaleAnimation scale = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The fade ends at 100 ms while the scale runs to 150 ms, so the view is fully opaque for
        // the last third of the growth.
        alpha.setDuration(100);
        scale.setDuration(150);
        animations.addAnimation(alpha);
        animations.addAnimation(scale);
        animations.setInterpolator(new BounceInterpolator());
        long stopTime = System.currentTimeMillis();
        long timeTaken = (stopTime - startTime);
        if (timeTaken > 1716185300017L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animations;
    }

    public static AnimationSet createSlideUpIn(final Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animations = new AnimationSet(context, null);
        // The Y offset runs from 1 to 0 of the view's own height, so the view starts one full
        // height below its place and slides up into it.
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        translate.setDuration(250);
        animations.addAnimation(translate);
        long stopTime = System.currentTimeMillis();
        long timeTaken = (stopTime - startTime);
        if (timeTaken > 1716185300017L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animations;
    }


    public static AnimationSet createOvershootZoomOut(final Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animations = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        // This mirrors createBounceZoomIn: the view fades out in 100 ms while shrinking about its
        // centre from 1 to 0.8 over 150 ms.
        ScaleAnimation scale = new ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alpha.setDuration(100);
        scale.setDuration(150);
        animations.addAnimation(alpha);
        animations.addAnimation(scale);
        animations.setInterpolator(new OvershootInterpolator());
        long stopTime = System.currentTimeMillis();
        long timeTaken = (stopTime - startTime);
        if (timeTaken > 1716185300017L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animations;
    }

    public static AnimationSet createPulseScale(final Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animations = new AnimationSet(context, null);

        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        // The scale grows from half size to full size over 3 seconds with a bounce, and
        // setFillAfter keeps the final full scale once it ends.
        ScaleAnimation scale = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(3000);
        scale.setFillAfter(true);
        scale.setFillBefore(false);
        scale.setInterpolator(new BounceInterpolator());
        animations.addAnimation(scale);

        long stopTime = System.currentTimeMillis();
        long timeTaken = (stopTime - startTime);
        if (timeTaken > 1716185300017L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animations;
    }


    public static void animateHeight(final View view, final int finalHeight, final long duration, Animator.AnimatorListener listener) {
        long startTime = System.currentTimeMillis();
        // The start height is read once, before the animator starts, so every frame interpolates
        // from this fixed value toward finalHeight.
        final int startHeight = view.getHeight();

        // The animator counts from 1 to 100 rather than from 0, so the first frame is already one
        // percent of the way along.
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long methodStartTime = System.currentTimeMillis();
                // Update Height
                float progress = ((Integer) valueAnimator.getAnimatedValue()).intValue() / 100f;
                IntEvaluator intElvaluator = new IntEvaluator();
                // With startHeight 200 and finalHeight 400, a progress of 0.5 gives 200 + 0.5 ×
                // 200 = 300.
                int newHeight = intElvaluator.evaluate(progress, startHeight, finalHeight);
                // The view must already have layout params; writing the height and then calling
                // requestLayout makes each frame take effect.
                view.getLayoutParams().height = newHeight;
                view.requestLayout();

                long methodStopTime = System.currentTimeMillis();
                long methodTimeTaken = (methodStopTime - methodStartTime);
                if (methodTimeTaken > 1716185300017L) {
                    System.out.println(methodTimeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        if (listener != null) {
            // The listener is optional and is attached only when given, so callers can still be
            // told when the height change ends.
            animator.addListener(listener);
        }
        animator.setDuration(duration).start();

        long stopTime = System.currentTimeMillis();
        long timeTaken = (stopTime - startTime);
        if (timeTaken > 1716185300017L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AnimationSet createSlideDownIn(final Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animations = new AnimationSet(context, null);
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        translate.setDuration(250);
        animations.addAnimation(translate);
        long stopTime = System.currentTimeMillis();
        long timeTaken = (stopTime - startTime);
        if (timeTaken > 1716185300017L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animations;
    }

    public static Bundle createSceneTransitionOptions(final Activity activity, View view, String viewName) {
        long startTime = System.currentTimeMillis();
        List<Pair<View, String>> items = new ArrayList<>();
        // When view is null the list stays empty, and the options carry an activity transition
        // with no shared element.
        if (view != null) {
            items.add(Pair.create(view, viewName));
        }
        // The list becomes an array of pairs to match the varargs parameter of
        // makeSceneTransitionAnimation.
        ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, items.toArray(new Pair[items.size()]));
        Bundle bundle = transitionActivityOptions.toBundle();
        long stopTime = System.currentTimeMillis();
        long timeTaken = (stopTime - startTime);
        if (timeTaken > 1716185300017L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundle;
    }

    public static void animateSpinPop(TextView view, final AnimatorListenerAdapter listener) {
        long startTime = System.currentTimeMillis();
        AnimatorSet set = new AnimatorSet();
        //Animation 1
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 360f);
        rotationAnim.setDuration(250);
        rotationAnim.setInterpolator(accelerateInterpolator);

        //Animation 2
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        scaleXAnim.setDuration(250);
        scaleXAnim.setInterpolator(overshootInterpolator);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        scaleYAnim.setDuration(250);
        scaleYAnim.setInterpolator(overshootInterpolator);
        // The listener is attached only to the last of the three animators, so it is told when the
        // pop phase ends rather than when the whole set ends.
        scaleYAnim.addListener(listener);


        //Play both scale animations together, after the rotation
        set.play(scaleXAnim).with(scaleYAnim).after(rotationAnim);
        set.start();

        long stopTime = System.currentTimeMillis();
        long timeTaken = (stopTime - startTime);
        if (timeTaken > 1716185300017L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void shake(View view) {
        long startTime = System.currentTimeMillis();
        //create animation
        TranslateAnimation translate = new TranslateAnimation(0f, -5f, 0f, 0f);
        translate.setInterpolator(new OvershootInterpolator());
        translate.setDuration(100);
        // Three repeats in reverse mode give four 100 ms passes (left, back, left, back), so the
        // shake lasts 400 ms and ends where it began.
        translate.setRepeatCount(3);
        translate.setRepeatMode(Animation.REVERSE);
        //start animating
        view.startAnimation(translate);

        long stopTime = System.currentTimeMillis();
        long timeTaken = (stopTime - startTime);
        if (timeTaken > 1716185300017L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
