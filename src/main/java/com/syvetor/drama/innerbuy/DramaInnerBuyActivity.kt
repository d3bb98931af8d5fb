/*
 * Hosts one inner-purchase fragment in a single container and sends back presses to it until it
 * reports that it is done. onCreate picks the fragment variant by the user's test group and builds
 * it through ARouter, passing activityPageEntry as an argument. It then installs a finish callback
 * and commits the fragment. The callback removes the fragment and sets isRemovedFragment, which
 * onBackPressed reads to choose between the fragment and the activity's own handling. onDestroy
 * posts an InnerBuyDoneEvent on the default EventBus every time the activity is destroyed.
 */
package com.syvetor.drama.innerbuy

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.activity.BaseLoadingActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import unnamed.InnerBuyDoneEvent
import unnamed.StringDecoder

@Route(path = "/Drama/DramaInnerBuyActivity")
class DramaInnerBuyActivity : BaseLoadingActivity() {
    lateinit var innerBuyFragment: AbDramaInnerBuyFragment<*>

    // Set once the fragment has been removed; later back presses go to the activity itself
    var isRemovedFragment = false

    /**
     * Filled from the intent extras by the matching ARouter injector; it stays empty when no extra
     * is given.
     */
    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry: String = ""

    override fun onBackPressed() {
        if (innerBuyFragment.isAdded && !isRemovedFragment) {
            innerBuyFragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_include_fragment_activity)
        // Users in any test group get DramaInnerBuyFragmentB and all others get
        // DramaInnerBuyFragment. Both receive activityPageEntry as a string argument.
        innerBuyFragment = if (UserGroupTestManager.getInstance().hasAnyGroup()) {
            ARouter.getInstance().build(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry).navigation() as DramaInnerBuyFragmentB
        } else {
            ARouter.getInstance().build(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry).navigation() as DramaInnerBuyFragment
        }
        innerBuyFragment.mInnerBuyCallback = object : AbDramaInnerBuyFragment.InnerBuyFinishListener {
            override fun onInnerBuyFinish(fragment: Fragment, isInnerDialog: Boolean) {
                supportFragmentManager.beginTransaction().remove(innerBuyFragment).commitAllowingStateLoss()
                // The flag must be set before onBackPressed because the removal commit runs
                // asynchronously. isAdded can still be true at this point, so without the flag the
                // back press would go back into the fragment.
                isRemovedFragment = true
                onBackPressed()
            }

        }
        // commitAllowingStateLoss lets this commit run even after the activity's state has been
        // saved, without throwing.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container_fl, innerBuyFragment)
            .setMaxLifecycle(innerBuyFragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        EventBus.getDefault().post(InnerBuyDoneEvent())
        super.onDestroy()
    }
}
