/*
 * Captures the balance before an award, then asks the DataCenter singleton to pay the drama
 * reward, handing that balance to ReceiveAwardResultCallback so threshold checks can compare
 * against it.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.UserInfo3

class ReceiveAwardCallback(
    val dramaItem: DramaItem,
    val ecpm: Double?,
    val presenter: DramaPlayPresenter,
    val episodeIndex: Int
) : Function1<UserInfo3.BalanceInfo, Unit> {

    override fun invoke(balanceInfo: UserInfo3.BalanceInfo) {
        val beforeAwardBalance = balanceInfo.balance
        val dataCenter = DataCenter.getInstance()
        // Failures go to ReceiveAwardErrorCallback, whose body is empty.
        dataCenter.requestDramaPay(
            dramaItem,
            ecpm,
            ReceiveAwardResultCallback(presenter, beforeAwardBalance, dramaItem, episodeIndex),
            ReceiveAwardErrorCallback
        )
    }
}
