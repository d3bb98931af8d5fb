/*
 * Acts on the result of an all-withdraw check and does nothing when the result is false. When it
 * is true, it sets the next count to the reached config-all-withdraw times plus one. That count
 * goes to analytics with the amount and the configured maximum, is stored as the ticket count, and
 * is sent in a network request.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AnalyticsTracker3
import unnamed.StringDecoder
import unnamed.DramaListMerger
import unnamed.UserInfo3

// Handles the result of the all-withdraw threshold check.
object CheckAllWithdrawCallback : DramaListMerger<Boolean, Double, UserInfo3.BalanceInfo.UserWithdrawInfo?, Unit> {

    override fun invoke(isAllWithdrawn: Boolean, amount: Double, userWithdrawInfo: UserInfo3.BalanceInfo.UserWithdrawInfo?) {
        WithdrawUtil.TAG
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isAllWithdrawn
        if (isAllWithdrawn) {
            // A null info counts as zero, so the first qualifying result gives 1; reached times of
            // 2 gives 3.
            val reachMaxTimes: Int
            if (userWithdrawInfo != null) {
                reachMaxTimes = userWithdrawInfo.reachConfigAllWithdrawTimes
            } else {
                reachMaxTimes = 0
            }
            val numWithdraw: Int = reachMaxTimes + 1
            val maxTimes: Int
            if (userWithdrawInfo != null) {
                maxTimes = userWithdrawInfo.configAllWithdrawTimes
            } else {
                maxTimes = 0
            }
            // All three steps use the same numWithdraw.
            AnalyticsTracker3.trackWithdrawal(numWithdraw, amount, maxTimes)
            DataCenter.getInstance().setTicketCount(numWithdraw)
            DramaNetModel.instance.requestWithCode(numWithdraw)
        }
    }
}
