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

    override fun invoke(p1: DramaItem, p2: String) {
        fragment.newUserRedPocketSuccessDialog.setOnCloseListener(FirstDramaCloseCallback(p1))
        fragment.newUserRedPocketSuccessDialog.setOnGoListener (StrongNetEarnCallback(isCanWithdraw,p1,fragment,p2))
        ComponentManager.getInstance().mainService.execute {
            UserUtil.checkWithdrawGuideTestGroup {
                if (it) {
                    AppStartupHelper.reportPopup(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), p1
                    )
                }
            }
            fragment.newUserRedPocketSuccessDialog.show()
            MainThreadExecutor.postDelayed({
                EventBus.getDefault().post(BalanceRefreshEvent())
            }, 300L)
        }
    }
}
