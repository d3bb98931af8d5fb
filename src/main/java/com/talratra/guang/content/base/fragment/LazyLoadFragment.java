/*
 * Base fragment that hands content work to subclasses through three abstract hooks, driven by a
 * LazyFragment proxy bound to this fragment. The lifecycle overrides feed the proxy: onViewCreated
 * and onActivityCreated each set a flag, and whichever runs second calls markPrepared, while
 * onResume and setUserVisibleHint pass visibility updates on. The proxy's callbacks route back
 * into onVisible, onInvisible and lazyFetchData, so a subclass only implements those three. Most
 * overrides also report the lifecycle event to the Sensors Analytics FragmentTrackHelper after
 * calling super.
 */
package com.talratra.guang.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.LazyFragment;
import unnamed.StringDecoder;

/**
 * 懒加载碎片
 */
public abstract class LazyLoadFragment extends Fragment {
    /**
     * Set once onViewCreated has run. Together with mActivityCreate it ensures markPrepared is
     * called only after both creation callbacks have happened, whichever order they arrive in.
     * Neither flag is cleared anywhere in this class.
     */
    private boolean mViewCreate = false;
    private boolean mActivityCreate = false;

    /**
     * Proxy created with this fragment at construction. Nothing in this class calls the abstract
     * hooks directly, so they run only through these three overrides, whenever the proxy invokes
     * them.
     */
    private LazyFragment lazyLoadProxyFragment = new LazyFragment(this) {
        @Override
        public void onVisibleToUser() {
            long start = System.currentTimeMillis();
            LazyLoadFragment.this.onVisible();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185306475L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onInvisibleToUser() {
            long start = System.currentTimeMillis();
            LazyLoadFragment.this.onInvisible();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185306475L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void loadData() {
            long start = System.currentTimeMillis();
            // Subclass data loading is reached only through the proxy's loadData callback, never
            // from the lifecycle methods themselves.
            LazyLoadFragment.this.lazyFetchData();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716185306475L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        super.onActivityCreated(savedInstanceState);
        mActivityCreate = true;
        // If the view already exists, this is the second creation callback and prepares the proxy
        // now. Otherwise onViewCreated will make the call when it runs.
        if (mViewCreate) {
            lazyLoadProxyFragment.markPrepared();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185306475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long start = System.currentTimeMillis();
        super.onResume();
        // Asks the proxy to re-check visibility on every resume, after super.onResume has updated
        // the fragment's own state.
        lazyLoadProxyFragment.refreshVisibleHint();
        FragmentTrackHelper.trackFragmentResume(this);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185306475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        mViewCreate = true;
        // Mirrors onActivityCreated: only the later of the two callbacks calls markPrepared, so it
        // runs once per pair of creation callbacks.
        if (mActivityCreate) {
            lazyLoadProxyFragment.markPrepared();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185306475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long start = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        // The proxy is notified only after super has stored the new hint. The boolean itself is
        // not passed, so the proxy must read any visibility state from the fragment.
        lazyLoadProxyFragment.onVisibilityChanged();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185306475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long start = System.currentTimeMillis();
        // Hidden changes are only reported to analytics here. The proxy is not notified of them.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185306475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long start = System.currentTimeMillis();
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185306475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Keep
    public abstract void lazyFetchData();

    @Keep
    public abstract void onVisible();

    @Keep
    public abstract void onInvisible();

}
