/*
 * Prepares and shows the new-user red pocket success dialog for the first drama. It first wires
 * the close listener and the go listener, which receives the withdraw flag and type name. Then,
 * through the component manager's main service, it shows the dialog and posts a balance refresh
 * 300 ms later.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AppStartupHelper
import unnamed.BalanceRefreshEvent
import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.StringDecoder

class StrongNetEarnDramaCallback(private val fragment: DramaMainFragment, private val isCanWithdraw: Boolean) : Function2<DramaItem, String, Unit> {

    override fun invoke(firstDrama: DramaItem, typeName: String) {
        // Listeners are set before show() runs, so both buttons already work once the dialog
        // appears.
        fragment.newUserRedPocketSuccessDialog.setOnCloseListener(FirstDramaCloseCallback(firstDrama))
        fragment.newUserRedPocketSuccessDialog.setOnGoListener (StrongNetEarnCallback(isCanWithdraw,firstDrama,fragment,typeName))
        ComponentManager.getInstance().mainService.execute {
            UserUtil.checkWithdrawGuideTestGroup {
                if (it) {
                    AppStartupHelper.reportPopup(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), firstDrama
                    )
                }
            }
            // The dialog is shown whatever the group check returns; only the popup report depends
            // on it being true.
            fragment.newUserRedPocketSuccessDialog.show()
            MainThreadExecutor.postDelayed({
                EventBus.getDefault().post(BalanceRefreshEvent())
            }, 300L)
        }
    }
}
