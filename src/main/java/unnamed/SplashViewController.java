/*
 * Shows the splash "click eye" view stored in ClickEyeManager over the activity's content
 * container and hands cleanup to a listener. showSplash clears the manager and stops when the
 * feature is disabled. Otherwise createSplashView takes the stored CSJSplashAd and has the manager
 * attach the view into android.R.id.content, returning null when no ad is stored. showSplash then
 * registers SplashClickEyeHandler on the ad, and on close the handler hides and detaches the view
 * and clears the manager.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏点睛View处理类
 */
public class SplashViewController {

    /**
     * Held strongly and used to find the content container and to override the transition.
     */
    private final Activity activity;

    public SplashViewController(Activity activity) {
        this.activity = activity;
    }

    private View createSplashView() {
        long startTime = System.currentTimeMillis();
        ClickEyeManager mClickEyeManager = ClickEyeManager.getInstance();
        CSJSplashAd splashAd = mClickEyeManager.getSplashAd();
        // With no stored ad this returns null, and showSplash then returns without clearing the
        // manager.
        if (splashAd == null) {
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185298885L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
            return null;
        }
        ViewGroup rootView =
            mClickEyeManager.attachClickEye((ViewGroup) activity.findViewById(android.R.id.content),
                new ClickEyeManager.ClickEyeCallback() {
                    // Shows the ad's click-eye view in the same content container and then clears
                    // the manager, so the stored ad is released after this callback.
                    @Override
                    public void onEnd() {
                        long startTime = System.currentTimeMillis();
                        splashAd.showSplashClickEyeView((ViewGroup) getActivity(SplashViewController.this).findViewById(android.R.id.content));
                        mClickEyeManager.clear();
                        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185298884L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
                    }

                    // The start code is ignored.
                    @Override
                    public void onStart(int code) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185298884L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185298885L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return rootView;
    }

    public void showSplash() {
        long startTime = System.currentTimeMillis();
        ClickEyeManager mClickEyeManager = ClickEyeManager.getInstance();
        if (!mClickEyeManager.isEnabled()) {
            mClickEyeManager.clear();
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185298885L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
            return;
        }
        View rootView = createSplashView();
        if (rootView == null) {
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185298885L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
            return;
        }
        // 关闭页面切换动画
        activity.overridePendingTransition(0, 0);

        // The ad is read again from the manager; when it is null the handler is built but never
        // registered, so nothing detaches the view.
        CSJSplashAd splashAd = mClickEyeManager.getSplashAd();
        SplashClickEyeHandler mSplashClickEyeHandler = new SplashClickEyeHandler(rootView, splashAd);
        if (splashAd != null) {
            splashAd.setSplashClickEyeListener(mSplashClickEyeHandler);
        }

        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185298885L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * Holds the view and ad through SoftReference, so this listener alone does not keep them from
     * being garbage collected under memory pressure.
     */
    public static class SplashClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {

        private SoftReference<View> viewRef;
        private SoftReference<CSJSplashAd> adRef;

        public SplashClickEyeHandler(View view, CSJSplashAd splashAd) {
            viewRef = new SoftReference<>(view);
            adRef = new SoftReference<>(splashAd);
        }

        /**
         * Ready-to-show and click events need no handling here.
         */
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185298885L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        }

        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185298885L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        }

        /**
         * Removes the view only if it is still reachable, but clears the manager on every close.
         */
        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            if (viewRef != null && viewRef.get() != null) {
                // 隐藏广告view
                viewRef.get()
                    .setVisibility(View.GONE);
                // 移出父节点
                ScreenUtils2.removeFromParent(viewRef.get());

                // Dropping both references makes any later close skip the view removal and only
                // clear the manager.
                viewRef = null;
                adRef = null;
            }
            // 重置点睛管理器
            ClickEyeManager.getInstance()
                .clear();
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185298885L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        }
    }

    /**
     * Static accessor used by the anonymous callback in createSplashView; a null argument throws
     * NullPointerException.
     */
    public static Activity getActivity(
        SplashViewController splashViewController) {
        long startTime = System.currentTimeMillis();
        Activity value = splashViewController.activity;
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716185298885L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return value;
    }
}
