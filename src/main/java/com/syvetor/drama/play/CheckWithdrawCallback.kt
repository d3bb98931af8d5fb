/*
 * Acts on the result of a withdraw threshold check and does nothing when the result is false. When
 * it is true, it sets the next count to the reached minimum-withdraw times plus one. That count
 * goes to analytics with the amount and withdrawTimes, updates the user level in DataCenter, and
 * is sent through sendTypeRequest.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AnalyticsTracker3
import unnamed.StringDecoder
import unnamed.DramaListMerger
import unnamed.UserInfo3

// Handles the result of the withdraw threshold check.
object CheckWithdrawCallback : DramaListMerger<Boolean, Double, UserInfo3.BalanceInfo.UserWithdrawInfo?, Unit> {

    override fun invoke(isWithdraw: Boolean, amount: Double, userWithdrawInfo: UserInfo3.BalanceInfo.UserWithdrawInfo?) {
        WithdrawUtil.TAG
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isWithdraw
        if (isWithdraw) {
            // With null info both values fall back to 0, so numWithdraw becomes 1; reached times
            // of 4 gives 5.
            val reachMinTimes: Int
            if (userWithdrawInfo != null) {
                reachMinTimes = userWithdrawInfo.reachMinWithdrawTimes
            } else {
                reachMinTimes = 0
            }
            val numWithdraw: Int = reachMinTimes + 1
            val withdrawTimes: Int
            if (userWithdrawInfo != null) {
                withdrawTimes = userWithdrawInfo.withdrawTimes
            } else {
                withdrawTimes = 0
            }
            AnalyticsTracker3.trackWithdrawal(numWithdraw, amount, withdrawTimes)
            val dataCenter: DataCenter = DataCenter.getInstance()
            // The local level update happens before the network request, with the same
            // numWithdraw.
            dataCenter.updateUserLevel(numWithdraw)
            val netModel: DramaNetModel = DramaNetModel.instance
            netModel.sendTypeRequest(numWithdraw)
        }
    }
}
