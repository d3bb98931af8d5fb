/*
 * Hosts a content fragment obtained from the draw service inside this fragment's container. Once
 * the view exists, the service is asked for that fragment, and its callback stores it and swaps it
 * into the container. Pause and resume are passed on to the child as hidden-state changes, and
 * they do nothing until the child has arrived.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R

@Route(path = "/Drama/CSJVideoFragment")
class CSJVideoFragment : LayoutBaseFragment() {

    private var csjFragment: Fragment? = null

    override fun layoutResID(): Int = R.layout.gz_csj_video_fragment

    private fun addFragment(fragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    private fun buildDrawWidget() {
        ComponentManager.getInstance().getDrawService().openContentFragment(context, true, 2, CsjDrawWidgetListener()) { fragment, widget ->
            csjFragment = fragment
            addFragment(fragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildDrawWidget()
    }

    fun onVideoPause() {
        // Stays null until the service callback fires, so an earlier pause is ignored.
        val fragment: Fragment =  csjFragment ?: return
        fragment.onHiddenChanged(true)
    }

    fun onVideoResume() {
        val fragment: Fragment = csjFragment ?: return
        fragment.onHiddenChanged(false)
    }
}
