/*
 * Adds lazy loading to a wrapped Fragment. It tracks whether setup is done and whether the
 * fragment's user-visible hint is set, and calls loadData once, the first time both hold. The host
 * calls markPrepared after setup and onVisibilityChanged when visibility changes. Subclasses
 * supply loadData and the visible and invisible callbacks.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Fragment 懒加载辅助基类
 */
public abstract class LazyFragment {

    private Fragment fragment;
    private Boolean isVisible = false;
    public Boolean isPrepared = false;    // 首次初始化完毕
    public Boolean isFirstLoad = true;

    public LazyFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    private void tryLoadData() {
        long __startTime = System.currentTimeMillis();
        try {
            // All three flags must hold. isFirstLoad is cleared only after loadData returns, so
            // later visibility changes never reload, but if loadData throws the next visible
            // change tries again.
            if (isPrepared && isVisible && isFirstLoad) {
                loadData();
                // 只有第一次加载需要懒加载
                isFirstLoad = false;
            }
        } finally {
            long __dur = System.currentTimeMillis() - __startTime;
            if (__dur > 1716185306475L) {
                System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void refreshVisibleHint() {
        long __startTime = System.currentTimeMillis();
        try {
            // 可见时重新设置一次可见状态
            if (this.fragment.getUserVisibleHint()) {
                // Re-applies a true hint so the fragment's own setUserVisibleHint handling runs
                // again; nothing happens while the hint is false.
                this.fragment.setUserVisibleHint(true);
            }
        } finally {
            long __dur = System.currentTimeMillis() - __startTime;
            if (__dur > 1716185306475L) {
                System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * This only sets the flag and does not call tryLoadData, so a fragment that is already visible
     * loads on the next onVisibilityChanged call.
     */
    public void markPrepared() {
        long __startTime = System.currentTimeMillis();
        try {
            //初始化完毕标志
            isPrepared = true;
        } finally {
            long __dur = System.currentTimeMillis() - __startTime;
            if (__dur > 1716185306475L) {
                System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void onVisibilityChanged() {
        long __startTime = System.currentTimeMillis();
        try {
            //相当于Fragment的onResume
            if (this.fragment.getUserVisibleHint()) {
                isVisible = true;
                // onVisibleToUser is skipped until markPrepared has run. On the first prepared,
                // visible change it fires before tryLoadData calls loadData.
                if (isPrepared) {
                    onVisibleToUser();
                }
                tryLoadData();
            } else {
                // 当前 Fragment 不可见（相当于 Fragment 的 onPause）
                isVisible = false;
                onInvisibleToUser();
            }
        } finally {
            long __dur = System.currentTimeMillis() - __startTime;
            if (__dur > 1716185306475L) {
                System.out.println(__dur + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取并显示数据
     */
    public abstract void loadData();

    /**
     * 当前 Fragment 可见时回调
     */
    public abstract void onVisibleToUser();

    /**
     * 当前 Fragment 不可见时回调
     */
    public abstract void onInvisibleToUser();

}
