/*
 * Finds the first pending withdraw item of type 3 whose first condition is type 4 with a target
 * the current level has already reached. The item, or null when none qualifies, is delivered
 * through MainThreadExecutor.runOnMainThread.
 */
package com.syvetor.drama.datacenter

import unnamed.BooleanIntCallback
import unnamed.MainThreadExecutor
import unnamed.UserInfo3

class WithdrawInfoScanCallback(private val `this$0`: DataCenter, private val `$withdrawInfoFun`: (UserInfo3.WithdrawItem?) -> Unit) :
    BooleanIntCallback<Long, Int, Unit> {
    override operator fun invoke(exp: Long, level: Int) {
        val dataCenter2 = `this$0`
        val withdrawInfoCallback2 = `$withdrawInfoFun`
        val recordList2 = dataCenter2.recordList
        if (recordList2 != null && recordList2.isNotEmpty()) {
            for (withdrawItem2 in recordList2) {
                if (withdrawItem2.withdrawStatus == 0 && withdrawItem2.type == 3) {
                    val withdrawConditions2 = withdrawItem2.withdrawConditions
                    if (withdrawConditions2 != null && withdrawConditions2.isNotEmpty()) {
                        val firstCondition2 = withdrawConditions2[0]
                        // At level 5, targetNum 5 or lower matches; targetNum 6 is skipped and the
                        // loop moves to the next item.
                        if (firstCondition2.conditionType == 4 && level >= firstCondition2.targetNum) {
                            MainThreadExecutor.runOnMainThread { withdrawInfoCallback2.invoke(withdrawItem2) }
                            // Returning here keeps the null delivery at the end from also being
                            // posted, so each call posts exactly once.
                            return
                        }
                        continue
                    } else {
                        continue
                    }
                }
            }
        }
        // Reached for a null or empty list or when no item qualifies.
        MainThreadExecutor.runOnMainThread { withdrawInfoCallback2.invoke(null) }
        return
    }

}
