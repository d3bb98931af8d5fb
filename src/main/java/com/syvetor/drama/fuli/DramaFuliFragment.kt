/*
 * Hosts a child fragment that ARouter builds once DramaRouterPath.fuLiPage supplies a value,
 * places it in R.id.container and forwards back presses to it. When that child is a
 * CommonWebViewFragment, its web view's load result calls notifyFragmentLoaded. The companion
 * holds process-wide state shared by every instance. That state is a load-finished flag, which
 * onViewCreated resets, and a callback queue, which runWhenFragmentLoaded fills until
 * notifyFragmentLoaded drains it.
 */
package com.syvetor.drama.fuli

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import org.greenrobot.eventbus.EventBus
import unnamed.Callback2
import unnamed.FragmentStateUtil
import unnamed.StringDecoder
import unnamed.TabMaskEvent
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 福利
 */
class DramaFuliFragment : LayoutBaseFragment() {

    override fun layoutResID(): Int = R.layout.gz_drama_fuli_fragment

    private var fuliFragment: LayoutBaseFragment? = null

    /**
     * Delegates to the hosted child; returns false until the route callback has built one.
     */
    override fun onBackPressed(): Boolean {
        if (fuliFragment != null) {
            return fuliFragment!!.onBackPressed()
        }
        return false
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the shared flag so callbacks registered from now on wait for this view's page
        // load instead of running at once.
        isFragmentLoadFinish.set(false)
        DramaRouterPath.fuLiPage { value ->
            fuliFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation() as LayoutBaseFragment?
            val tempFragment = fuliFragment
            if (tempFragment != null) {
                addFragment(tempFragment)
            }
        }
    }

    private fun addFragment(fragment: LayoutBaseFragment) {
        // When isFragmentInactive reports true, nothing is attached, so notifyFragmentLoaded is
        // not reached from here and queued callbacks keep waiting.
        if (FragmentStateUtil.isFragmentInactive(this, parentFragment)) {
            return
        }
        // Because recursive is false, only fragments managed directly by childFragmentManager are
        // reported, and the load callback is hooked when the child starts.
        childFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                if (fragment == f) {
                    if (fragment is CommonWebViewFragment) {
                        fragment.mQuanWebView.setLoadCallback(object : Callback2<Boolean> {
                            override fun onResult(value: Boolean?) {
                                // Only an explicit false posts TabMaskEvent; null or true skip it,
                                // and in every case notifyFragmentLoaded runs.
                                if (value != null && !value) {
                                    EventBus.getDefault().post(TabMaskEvent(false, "", 0, ""))
                                }
                                notifyFragmentLoaded()
                            }
                        })
                    }
                }
            }
        }, false)
        // commitAllowingStateLoss lets the replace go through even after state is saved, and
        // setMaxLifecycle caps the child at RESUMED.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    companion object {
        /**
         * 映射关系：
         * 1. webview加载结束时通知为true
         * 2. 开始遍历调用CopyOnWriteArrayList<() -> Unit>中的方法
         */
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()
        private val isFragmentLoadFinish = AtomicBoolean(false)
        fun getFragmentLoadFinish(): AtomicBoolean = isFragmentLoadFinish
        /**
         * Runs func immediately on the calling thread when the flag is set and otherwise queues
         * it. Locking on the companion keeps the check-and-add from interleaving with
         * notifyFragmentLoaded's run-and-clear.
         */
        fun runWhenFragmentLoaded(func: () -> Unit) {
            synchronized(this) {
                if (getFragmentLoadFinish().get()) {
                    func()
                } else {
                    fragmentLoadFinishCallbacks.add(func)
                }
            }
        }
        /**
         * Example: with two queued funcs, both run in insertion order inside the lock, then the
         * list is cleared and the flag set. A third call to runWhenFragmentLoaded then runs at
         * once until onViewCreated resets the flag.
         */
        fun notifyFragmentLoaded() {
            synchronized(this) {
                if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                    for (func in fragmentLoadFinishCallbacks) {
                        func()
                    }
                }
                fragmentLoadFinishCallbacks.clear()
                getFragmentLoadFinish().set(true)
            }
        }
    }

}
