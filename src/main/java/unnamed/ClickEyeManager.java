/*
 * Shrinks a bound splash ad view into a small floating window in a corner of a given parent and
 * keeps it there. bindSplashAd must be called first: it stores the ad, its view and the original
 * container size, and computes the window size. attachClickEye then hands the stored view to
 * animateToCorner, which scales and moves it to the corner, and on animation end moves it into a
 * fixed-size FrameLayout placed at that spot. The singleton shares this state across callers, and
 * clear drops the ad and view but keeps the computed sizes.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class ClickEyeManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int ALIGN_LEFT = 0;
    private static final int ALIGN_RIGHT = 1;

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully constructed manager
     * to other threads.
     */
    private static volatile ClickEyeManager instance;

    /**
     * Held softly, so the ad object can be reclaimed under memory pressure; getSplashAd then
     * returns null.
     */
    private SoftReference<CSJSplashAd> splashAdRef;
    private View splashView;
    private int[] viewLocation = new int[2];
    /**
     * Size of the container passed to bindSplashAd, used by animateToCorner when the target parent
     * reports zero width or height.
     */
    private int viewWidth;
    private int viewHeight;

    private boolean enabled = false;
    private int marginX;
    private int marginY;
    /**
     * Window size in pixels, set by computeSize; stays 0 until a splash ad is bound.
     */
    private int clickEyeWidth;
    private int clickEyeHeight;
    /**
     * 0 puts the window at the left margin; any other value, including the default 1, puts it
     * against the right margin.
     */
    private int alignment;
    private int animationDuration;

    public interface ClickEyeCallback {
        void onEnd();

        void onStart(int duration);
    }

    /**
     * Margins are converted from dp once with the application context, so they stay fixed in
     * pixels for the singleton's lifetime; the duration is in milliseconds.
     */
    private ClickEyeManager() {
        Application application = SdkFacade.getApplication();
        this.marginX = ScreenUtils2.dpToPx(application, 16.0f);
        this.marginY = ScreenUtils2.dpToPx(application, 100.0f);
        this.alignment = 1;
        this.animationDuration = 300;
    }

    /**
     * Static accessors read fields of the given instance; the animation listener uses them to
     * reach the outer manager's values.
     */
    public static int getClickEyeWidth(ClickEyeManager clickEyeManager) {
        long startTime = System.currentTimeMillis();
        int width = clickEyeManager.clickEyeWidth;
        long elapsed = (long) (System.currentTimeMillis() - startTime);
        if (elapsed > 1716185298886L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return width;
    }

    /**
     * The outer null check skips the lock once the instance exists; the inner one stops two
     * threads that both saw null from each building an instance.
     */
    public static ClickEyeManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ClickEyeManager.class) {
                try {
                    if (instance == null) {
                        instance = new ClickEyeManager();
                    }
                } catch (Throwable e) {
                    long elapsed = (long) (System.currentTimeMillis() - startTime);
                    if (elapsed > 1716185298886L) {
                        System.out.println(elapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    throw e;
                }
            }
        }
        ClickEyeManager manager = instance;
        long elapsed = (long) (System.currentTimeMillis() - startTime);
        if (elapsed > 1716185298886L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return manager;
    }

    public static int getClickEyeHeight(ClickEyeManager clickEyeManager) {
        long startTime = System.currentTimeMillis();
        int height = clickEyeManager.clickEyeHeight;
        long elapsed = (long) (System.currentTimeMillis() - startTime);
        if (elapsed > 1716185298886L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return height;
    }

    public static int getAnimationDuration(ClickEyeManager clickEyeManager) {
        long startTime = System.currentTimeMillis();
        int duration = clickEyeManager.animationDuration;
        long elapsed = (long) (System.currentTimeMillis() - startTime);
        if (elapsed > 1716185298886L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return duration;
    }

    /**
     * Prefers the size the ad supplies in dp, converted to pixels; otherwise derives the size from
     * the display.
     */
    private void computeSize(Context context) {
        long startTime = System.currentTimeMillis();
        // The shorter of height and width, so the fallback size is the same in portrait and
        // landscape.
        int minSide = Math.min(ScreenUtils2.getDisplayHeight(context), ScreenUtils2.getDisplayWidth(context));
        // Uses the ad-supplied size only while the ad is still reachable and returns a size array;
        // index 0 is width, 1 is height.
        if (this.splashAdRef != null && this.splashAdRef.get() != null && this.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
            this.clickEyeWidth = ScreenUtils2.dpToPx(context, this.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
            this.clickEyeHeight = ScreenUtils2.dpToPx(context, this.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
        } else {
            // Fallback: 30% of the shorter screen side, 9:16 aspect ratio
            this.clickEyeWidth = Math.round(((float) minSide) * 0.3f);
            // For example, a 1080 px shorter side gives width round(324.0) = 324 and height
            // round(324 * 16 / 9.0) = 576.
            this.clickEyeHeight = Math.round(this.clickEyeWidth * 16 / 9.0f);
        }

        long elapsed = (long) (System.currentTimeMillis() - startTime);
        if (elapsed > 1716185298886L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Only stores the flag; nothing in this class reads it before animating.
     */
    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = (long) (System.currentTimeMillis() - startTime);
        if (elapsed > 1716185298886L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Returns the new, still empty container at once; the view is moved into it only when the
     * animation ends. Returns null if either argument is null.
     */
    public ViewGroup animateToCorner(View view, ViewGroup viewGroup, ClickEyeCallback clickEyeCallback) {
        long startTime = System.currentTimeMillis();
        if (view != null && viewGroup != null) {
            final int[] location = new int[2];
            view.getLocationOnScreen(location);
            final Context context = viewGroup.getContext();
            final int width = view.getWidth();
            int height = view.getHeight();
            int parentWidth = viewGroup.getWidth();
            int parentHeight = viewGroup.getHeight();
            // A parent not yet laid out reports 0, so the container size captured in bindSplashAd
            // is used instead.
            if (parentWidth == 0) {
                parentWidth = this.viewWidth;
            }

            if (parentHeight == 0) {
                parentHeight = this.viewHeight;
            }

            // Factors that bring the view's current size down to the window size; a 1080 px wide
            // view shrinking to 324 px scales by 0.3.
            float scaleX = ((float) this.clickEyeWidth) / ((float) width);
            float scaleY = ((float) this.clickEyeHeight) / ((float) height);
            // Top-left of the window inside the parent. With parentWidth 1080, marginX 48 and
            // width 324, right alignment gives 1080 - 48 - 324 = 708; left alignment gives 48.
            final float targetX = this.alignment == 0 ? ((float) this.marginX) : (float) (parentWidth - this.marginX - this.clickEyeWidth);
            // Always measured up from the bottom: with parentHeight 2340, marginY 300 and height
            // 576, targetY is 2340 - 300 - 576 = 1464.
            final float targetY = (float) (parentHeight - this.marginY - this.clickEyeHeight);
            // Reparents the view into viewGroup at its own size, so the x and y targets below are
            // in the parent's coordinates.
            ScreenUtils2.removeFromParent(view);
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            viewGroup.addView(view, layoutParams);
            final FrameLayout container = new FrameLayout(context);
            // Pivot at the top-left so the scaled view's top-left lands on targetX and targetY
            // instead of shrinking around its centre.
            view.setPivotX(0.0f);
            view.setPivotY(0.0f);
            // A tension of 0 makes the overshoot curve ease out without passing the target.
            view.animate().scaleX(scaleX).scaleY(scaleY).x(targetX).y(targetY)
                    .setInterpolator(new OvershootInterpolator(0f))
                    .setDuration(this.animationDuration).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationCancel(Animator animator) {
                            long startTime = System.currentTimeMillis();
                            long elapsed = (long) (System.currentTimeMillis() - startTime);
                            if (elapsed > 1716185298885L) {
                                System.out.println(elapsed + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                            long startTime = System.currentTimeMillis();
                            long elapsed = (long) (System.currentTimeMillis() - startTime);
                            if (elapsed > 1716185298885L) {
                                System.out.println(elapsed + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));
                            }
                        }

                        // Passes the configured duration in milliseconds to onStart when a
                        // callback was given.
                        @Override
                        public void onAnimationStart(Animator animator) {
                            long startTime = System.currentTimeMillis();
                            if (clickEyeCallback != null) {
                                clickEyeCallback.onStart(ClickEyeManager.getAnimationDuration(ClickEyeManager.this));
                            }

                            long elapsed = (long) (System.currentTimeMillis() - startTime);
                            if (elapsed > 1716185298885L) {
                                System.out.println(elapsed + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            long startTime = System.currentTimeMillis();
                            // Move the view into a small container placed where the animation ended
                            ScreenUtils2.removeFromParent(view);
                            // Scale and position are reset because the container now carries the
                            // size and offset; leaving them would shrink and shift the view a
                            // second time.
                            view.setScaleX(1f);
                            view.setScaleY(1f);
                            view.setX(0f);
                            view.setY(0f);
                            int[] parentLocation = new int[2];
                            viewGroup.getLocationOnScreen(parentLocation);
                            // Offset of the container inside viewGroup: the target adjusted by the
                            // difference between the view's original screen position and the
                            // parent's screen position.
                            float translationX = targetX - ((float) parentLocation[0]) + ((float) location[0]);
                            float translationY = targetY - ((float) parentLocation[1]) + ((float) location[1]);
                            // -1 is MATCH_PARENT for both sides, so the view fills the
                            // window-sized container.
                            container.addView(view, -1, -1);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ClickEyeManager.getClickEyeWidth(ClickEyeManager.this),
                                    ClickEyeManager.getClickEyeHeight(ClickEyeManager.this));
                            viewGroup.addView(container, params);
                            container.setTranslationX(translationX);
                            container.setTranslationY(translationY);
                            // onEnd fires only after the container is attached and positioned.
                            if (clickEyeCallback != null) {
                                clickEyeCallback.onEnd();
                            }

                            long elapsed = (long) (System.currentTimeMillis() - startTime);
                            if (elapsed > 1716185298885L) {
                                System.out.println(elapsed + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));
                            }
                        }
                    });
            long elapsed = (long) (System.currentTimeMillis() - startTime);
            if (elapsed > 1716185298886L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return container;
        }

        long elapsed = (long) (System.currentTimeMillis() - startTime);
        if (elapsed > 1716185298886L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return null;
    }

    /**
     * Null before bindSplashAd, after clear, and once the soft reference has been cleared.
     */
    public CSJSplashAd getSplashAd() {
        long startTime = System.currentTimeMillis();
        CSJSplashAd splashAd = this.splashAdRef != null ? this.splashAdRef.get() : null;
        long elapsed = (long) (System.currentTimeMillis() - startTime);
        if (elapsed > 1716185298886L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return splashAd;
    }

    /**
     * Drops only the ad and view; sizes, margins and the enabled flag keep their values, and
     * attachClickEye returns null until the next bind.
     */
    public void clear() {
        long startTime = System.currentTimeMillis();
        this.splashAdRef = null;
        this.splashView = null;
        long elapsed = (long) (System.currentTimeMillis() - startTime);
        if (elapsed > 1716185298886L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Returns null if there is no parent or no bound view; otherwise returns the container from
     * animateToCorner.
     */
    public ViewGroup attachClickEye(ViewGroup viewGroup, ClickEyeCallback clickEyeCallback) {
        long startTime = System.currentTimeMillis();
        if (viewGroup == null) {
            long elapsed = (long) (System.currentTimeMillis() - startTime);
            if (elapsed > 1716185298886L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return null;
        }

        if (this.splashView == null) {
            long elapsed = (long) (System.currentTimeMillis() - startTime);
            if (elapsed > 1716185298886L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return null;
        }

        ViewGroup container = this.animateToCorner(this.splashView, viewGroup, clickEyeCallback);
        long elapsed = (long) (System.currentTimeMillis() - startTime);
        if (elapsed > 1716185298886L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return container;
    }

    /**
     * view is the one that will be animated; containerView only supplies the fallback parent size.
     * Both must be non-null, since their methods are called directly.
     */
    public void bindSplashAd(CSJSplashAd splashAd, View view, View containerView) {
        long startTime = System.currentTimeMillis();
        this.splashAdRef = new SoftReference<CSJSplashAd>(splashAd);
        this.splashView = view;
        view.getLocationOnScreen(this.viewLocation);
        this.viewWidth = containerView.getWidth();
        this.viewHeight = containerView.getHeight();
        // Sizes are computed now, so a later animation uses the ad's size even if the soft
        // reference has been cleared by then.
        this.computeSize(SdkFacade.getApplication());
        long elapsed = (long) (System.currentTimeMillis() - startTime);
        if (elapsed > 1716185298886L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Returns the flag set by setEnabled, false by default.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean isEnabled = this.enabled;
        long elapsed = (long) (System.currentTimeMillis() - startTime);
        if (elapsed > 1716185298886L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return isEnabled;
    }
}
