/*
 * Declares a fragment-backed ad component that handles back presses, can be destroyed, exposes an
 * Android Fragment and accepts an ExtraFunction, with SimpleXiaomanFragment as a minimal
 * implementation. That implementation keeps no fields, so nothing passed in survives the call.
 * Back presses are reported as unhandled, and getNativeFragment builds a fresh empty Fragment each
 * time. Two calls therefore yield two different instances.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import unnamed.AdComponent;
import unnamed.ExtraFunction;
import unnamed.LoadingView;
import unnamed.StringDecoder;

public interface XiaomanFragment extends AdComponent {
    /**
     * The boolean result tells the caller whether the component acted on the back press.
     */
    boolean backPressed();

    /**
     * In SimpleXiaomanFragment there is no state to release, so calling destroy more than once has
     * no effect.
     */
    void destroy();

    Fragment getNativeFragment();

    void setExtraFunction(ExtraFunction extraFunction);

    @Keep
    class SimpleXiaomanFragment implements XiaomanFragment {
        @Override
        public boolean backPressed() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185306500L) {
                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            // Fixed false result, since this implementation has no state that could change the
            // answer.
            return false;
        }

        @Override
        public void destroy() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185306500L) {
                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Fragment getNativeFragment() {
            long startTime = System.currentTimeMillis();
            // A new instance on every call, never cached; a host that needs the same fragment
            // later must keep the returned reference itself.
            Fragment mFragment = new Fragment();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185306500L) {
                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return mFragment;
        }

        @Override
        public void setExtraFunction(ExtraFunction function) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185306500L) {
                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Required by AdComponent; this implementation never reports loading or error state to the
         * given LoadingView.
         */
        @Override
        public void setLoading(LoadingView aLoadingView) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185306500L) {
                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }
}
