/*
 * Dispatches a top-level result code to the next step: 1 loads the drama list and hands its code
 * to PreLoadDramaACodeHandler, 4 starts the lottery and withdraw version check, and 5 reads the
 * stored red pocket status. Any other code does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadExecutor

/**
 * A组 结果处理
 */
class PreLoadDramaAResultHandler(
    private val activity: Activity
) : Function1<Int, Unit> {

    override fun invoke(code: Int) {
        when (code) {
            1 -> {
                DataCenter.getInstance().loadDramaList(PreLoadDramaACodeHandler(activity))
            }
            4 -> {
                DataCenter.getInstance().checkLotteryAndLevelWithdrawVersion(PreLoadDramaA2Callback(activity))
            }
            5 -> {
                // Only a status that isResultCode2001 accepts schedules the tab-switch ad preload,
                // after 3 s.
                val redPocketStatus = DataCenter.getInstance().redPocketValue
                if (UserUtil.isResultCode2001(redPocketStatus)) {
                    MainThreadExecutor.postDelayed({
                        TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                    }, 3000)
                }
            }
        }
    }
}
