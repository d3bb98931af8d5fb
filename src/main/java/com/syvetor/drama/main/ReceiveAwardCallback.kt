/*
 * Handles a granted new-user award: it clears the red-pocket flag and reports the award price on
 * the main service's executor. It then either posts a balance refresh event or tells the
 * presenter's red-pocket view of the success.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AppStartupHelper
import unnamed.BalanceRefreshEvent
import unnamed.MainThreadExecutor
import unnamed.NewUserAward

class ReceiveAwardCallback(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter
) : (NewUserAward) -> Unit {

    override operator fun invoke(newUserAward: NewUserAward) {
        UserUtil.newUserRedPocket = false
        ComponentManager.getInstance().getMainService().execute {
            AppStartupHelper.reportRedpacketPrice(
                newUserAward.price
            )
        }
        if (quiet) {
            // In quiet mode no view is updated; the refresh event is posted 300 ms later instead.
            MainThreadExecutor.postDelayed({
                EventBus.getDefault().post(BalanceRefreshEvent())
            }, 300)
        } else {
            val view = presenter.redPocketView
            view?.receiveAward(true, newUserAward)
        }
    }
}
