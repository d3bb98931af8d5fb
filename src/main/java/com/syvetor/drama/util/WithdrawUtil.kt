/*
 * Tells callers whether an award has just lifted the balance across a withdrawal minimum, using
 * user info supplied by DataCenter.ensureDataLoaded. Each method compares the balance before the
 * award and the current balance against a minimum. The callback always gets the boolean, the
 * minimum and the withdraw info.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.UserInfo3

object WithdrawUtil {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // 判断本次奖励后余额是否刚好达到全额提现门槛
    fun checkAllMoneyWithdrawThreshold(beforeAwardBalance: Double, callback: (Boolean, Double, UserInfo3.BalanceInfo.UserWithdrawInfo?) -> Unit) {
        DataCenter.getInstance().ensureDataLoaded {
            // With no configured minimum the threshold is 0.0. Example: before 0.5, minimum 1.0,
            // balance 1.2 gives true; before 1.0 gives false, because the balance had already
            // reached the minimum.
            val configMinMoney = it.userWithdrawInfo?.configMinAllWithdrawMoney?.toDouble() ?: 0.0
            if (beforeAwardBalance < configMinMoney && it.balance >= configMinMoney) {
                callback.invoke(true, configMinMoney, it.userWithdrawInfo)
            } else {
                callback.invoke(false, configMinMoney, it.userWithdrawInfo)
            }
        }
    }

    fun checkWithdrawThreshold(beforeAwardBalance: Double, callback: (Boolean, Double, UserInfo3.BalanceInfo.UserWithdrawInfo?) -> Unit) {
        DataCenter.getInstance().ensureDataLoaded {
            val dataCenter = DataCenter.getInstance()
            val mBeforeAwardBalance = dataCenter.getDiscountPrice(it, beforeAwardBalance.toString())
            val mBalance = dataCenter.getDiscountPrice(it, it.balance.toString())
            if (mBeforeAwardBalance.toDouble() < it.withdrawMinMoney && mBalance.toDouble() >= it.withdrawMinMoney) {
                callback.invoke(true, it.withdrawMinMoney, it.userWithdrawInfo)
            } else {
                callback.invoke(false, it.withdrawMinMoney, it.userWithdrawInfo)
            }
        }
    }
}
