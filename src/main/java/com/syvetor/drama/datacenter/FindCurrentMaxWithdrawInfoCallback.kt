/*
 * Given the user's level, looks through DataCenter.recordList for the first pending withdraw item
 * of type 3. That item's first condition must be type 4 with a target at or above the current
 * level. The item, or null, is handed to the callback on the calling thread. The bean's
 * awardStatus acts as a guard: once it reaches the level, nothing is offered. Every path ends in
 * exactly one invoke.
 */
package com.syvetor.drama.datacenter

import unnamed.BooleanIntCallback
import unnamed.MovieTicketBalanceBean
import unnamed.UserInfo3

class FindCurrentMaxWithdrawInfoCallback(private val `this$0`: DataCenter,
                                         private val `$withdrawInfo`: (UserInfo3.WithdrawItem?) -> Unit,
                                         private val `$movieTicketBalanceBean`: MovieTicketBalanceBean
) :
    BooleanIntCallback<Long, Int, Unit> {
    override operator fun invoke( exp: Long, level: Int) {
        val dataCenter = `this$0`
        val withdrawInfoCallback = `$withdrawInfo`
        val rwardItem = `$movieTicketBalanceBean`

        // 检查recordList
        val recordList = dataCenter.recordList
        if(recordList == null || recordList.isEmpty()){
            withdrawInfoCallback.invoke(null)
            return
        }

        // Example: awardStatus 5 at level 5 stops here with null, while awardStatus 4 at level 5
        // goes on to the scan.
        if(rwardItem.awardStatus >= level ){
            withdrawInfoCallback.invoke(null)
            return
        }
        // List order decides the result: the first qualifying item is returned and later ones are
        // never looked at.
        for (withdrawItem in recordList) {
            if (withdrawItem.withdrawStatus == 0 ) {
                if(withdrawItem.type == 3) {
                    val withdrawConditions = withdrawItem.withdrawConditions
                    // Only the first condition counts; items with a null or empty condition list
                    // are passed over.
                    if (withdrawConditions != null && withdrawConditions.isNotEmpty()) {
                        val firstCondition = withdrawConditions[0]
                        // At level 5, targetNum 7 or 5 matches, while targetNum 4 does not.
                        if (firstCondition.conditionType == 4 && firstCondition.targetNum >= level) {
                            withdrawInfoCallback.invoke(withdrawItem)
                            return
                        }
                    }
                }
            }
        }
        withdrawInfoCallback.invoke(null)
    }

}
