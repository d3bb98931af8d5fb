/*
 * Attaches androidx LifecycleObserver instances to an Activity and detaches them again.
 * bindLifecycleObserver picks a LifecycleBinder implementation by activity type, registers the
 * observer, and returns the binder; removeLifecycleObserver later calls back into that binder.
 * FragmentActivityBinder uses the activity's own Lifecycle, while ActivityBinder finds or adds a
 * tagged LifecycleFragment and uses its Lifecycle. Each binder holds its activity, so removal has
 * to go through the binder returned by the bind call.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleBinding {

    /**
     * Takes the binder returned by bindLifecycleObserver; a null binder is ignored, so a caller
     * may pass one that was never bound.
     */
    public static void removeLifecycleObserver(LifecycleBinder binder, LifecycleObserver observer) {
        long _ss = System.currentTimeMillis();
        if (binder != null) {
            binder.removeObserver2(observer);
        }
        if (System.currentTimeMillis() - _ss > 1716185299253L) System.out.println((System.currentTimeMillis() - _ss)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A FragmentActivity already exposes a Lifecycle and gets the direct binder; any other
     * Activity gets the fragment-based one. The observer is registered before the binder is
     * returned.
     */
    public static LifecycleBinder bindLifecycleObserver(Activity activity, LifecycleObserver observer) {
        long _ss = System.currentTimeMillis();
        LifecycleBinder binder;
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            binder = new FragmentActivityBinder(fragmentActivity);
        } else {
            binder = new ActivityBinder(activity);
        }
        binder.addObserver2(observer);
        if (System.currentTimeMillis() - _ss > 1716185299252L) System.out.println((System.currentTimeMillis() - _ss)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return binder;
    }

    /**
     * 生命周期观察者依附在哪个生命周期持有者
     */
    public interface LifecycleBinder {
        void addObserver2(LifecycleObserver observer);
        void removeObserver2(LifecycleObserver observer);
    }

    /**
     * Serves a plain Activity, which has no Lifecycle of its own, by attaching a headless
     * framework Fragment under FRAGMENT_TAG and observing that fragment's Lifecycle.
     */
    public static final class ActivityBinder implements LifecycleBinder {

        /**
         * Add and remove both look up this same tag, so removal reaches the fragment the observer
         * was added to.
         */
        private static final String FRAGMENT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

        private final Activity activity;

        public ActivityBinder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long _ss = System.currentTimeMillis();
            // An existing fragment under the tag is reused, so repeated binds on one activity
            // share one lifecycle. A new LifecycleFragment is added only when none is found, and
            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved.
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, FRAGMENT_TAG);
                transaction.commitAllowingStateLoss();
            }
            // The cast requires whatever sits under the tag to be a LifecycleOwner. A new fragment
            // is used directly from the local variable, because a framework commit is carried out
            // later rather than at once.
            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // An AutoUnregisterLifeObserver is given the lifecycle it is about to be added to
            // before registration.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            if (System.currentTimeMillis() - _ss > 1716185299252L) System.out.println((System.currentTimeMillis() - _ss)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long _ss = System.currentTimeMillis();
            // When no fragment sits under the tag, the call does nothing.
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment != null) {
                Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
                lifecycle.removeObserver(observer);
            }
            if (System.currentTimeMillis() - _ss > 1716185299252L) System.out.println((System.currentTimeMillis() - _ss)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Binds straight to the FragmentActivity's own Lifecycle with no helper fragment; unlike
     * ActivityBinder, it does not hand that Lifecycle to an AutoUnregisterLifeObserver.
     */
    public static final class FragmentActivityBinder implements LifecycleBinder {

        private final FragmentActivity activity;

        public FragmentActivityBinder(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long _ss = System.currentTimeMillis();
            Lifecycle lifecycle = activity.getLifecycle();
            lifecycle.addObserver(observer);
            if (System.currentTimeMillis() - _ss > 1716185299252L) System.out.println((System.currentTimeMillis() - _ss)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long _ss = System.currentTimeMillis();
            // Removal uses the same activity lifecycle that addObserver2 used, so it reaches
            // observers added through this binder.
            Lifecycle lifecycle = activity.getLifecycle();
            lifecycle.removeObserver(observer);
            if (System.currentTimeMillis() - _ss > 1716185299252L) System.out.println((System.currentTimeMillis() - _ss)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
