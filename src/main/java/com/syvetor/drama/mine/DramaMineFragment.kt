/*
 * Hosts a routed child page inside this fragment and lets other code wait until that page reports
 * it has loaded. onViewCreated resets the shared loaded flag, builds the child through ARouter
 * with the settings path as an argument, and addFragment swaps it into R.id.container. When that
 * child starts and is a CommonWebViewFragment, its web view's load callback posts a TabMaskEvent
 * on failure and then calls notifyFragmentLoaded, which runs and clears the queued callbacks. The
 * flag and the queue live in the companion, so every instance of this fragment shares them.
 */
package com.syvetor.drama.mine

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
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import unnamed.Callback2
import unnamed.StringDecoder
import unnamed.TabMaskEvent

class DramaMineFragment : LayoutBaseFragment() {

    companion object {
        // Callbacks waiting for the embedded mine page to finish loading
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()
        private val isFragmentLoadFinish = AtomicBoolean(false)
        fun getFragmentLoadFinish(): AtomicBoolean {
            return isFragmentLoadFinish
        }

        /**
         * Runs every queued callback, empties the queue and then marks loading finished, all under
         * the companion lock, so addLoadCallback cannot slip a callback in between the run and the
         * flag set and leave it waiting.
         */
        fun notifyFragmentLoaded() {
            synchronized(this) {
                if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                    fragmentLoadFinishCallbacks.forEach {
                        it.invoke()
                    }
                }
                fragmentLoadFinishCallbacks.clear()
                getFragmentLoadFinish().set(true)
            }
        }

        /**
         * Checks the flag under the same lock as notifyFragmentLoaded: if loading already
         * finished, the callback runs at once on the caller's thread, otherwise it waits in the
         * queue for the next notifyFragmentLoaded.
         */
        fun addLoadCallback(function: () -> Unit) {
            synchronized(this) {
                if (getFragmentLoadFinish().get()) {
                    function.invoke()
                } else {
                    fragmentLoadFinishCallbacks.add(function)
                }
            }
        }
    }

    /**
     * The routed child page; it stays null until onViewCreated, and back presses are forwarded to
     * it.
     */
    private var mineFragment: LayoutBaseFragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_mine_fragment
    }

    override fun onBackPressed(): Boolean {
        // With no child this returns false, so the back press is not consumed here.
        return mineFragment?.onBackPressed() ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view starts a fresh load, so callbacks added from here on wait again until the
        // new child reports in.
        isFragmentLoadFinish.set(false)
        val value = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val mineFragmentPath: String = DramaRouterPath.settingsPath

        mineFragment = ARouter.getInstance().build(value)
            .withString(key, mineFragmentPath)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation() as LayoutBaseFragment
        mineFragment?.let {
            addFragment(it)
        }
    }

    private fun addFragment(fragment: Fragment) {
        // Registered before the transaction so that the child's start is observed; the false
        // argument limits it to direct children of this fragment.
        childFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                if (fragment == f && f is CommonWebViewFragment) {
                    f.mQuanWebView.setLoadCallback(object : Callback2<Boolean> {
                        override fun onResult(t: Boolean?) {
                            // Only an explicit false posts the event that clears the tab mask;
                            // true and null skip it, but every result still counts as loaded.
                            if (t != null && !t) {
                                EventBus.getDefault()
                                    .post(TabMaskEvent(false, "", 0, ""))
                            }
                            notifyFragmentLoaded()
                        }

                    })
                }
            }

        }, false)

        // commitAllowingStateLoss lets the swap go through even after state is saved, and the
        // RESUMED cap lets the child reach the resumed state.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }
}
