/*
 * Given a level, scans DataCenter's record list for the first record with withdrawStatus 0 and
 * type 3 whose first withdraw condition has type 4 and a target above that level. It posts that
 * record to withdrawInfoFun on the main thread, or null when no record qualifies.
 */
package com.syvetor.drama.datacenter

import unnamed.BooleanIntCallback
import unnamed.MainThreadExecutor
import unnamed.UserInfo3.WithdrawItem

internal class NextBalanceWithDrawLambda(
    private val center: DataCenter,
    private val withdrawInfoFun: (WithdrawItem?) -> Unit
) : BooleanIntCallback<Long, Int, Unit> {
    override fun invoke(exp: Long, level: Int) {
        val records = center.recordList
        if (!records.isNullOrEmpty()) {
            for (record in records) {
                if (record.withdrawStatus == 0 && record.type == 3) {
                    if (!record.withdrawConditions.isNullOrEmpty()) {
                        with(record.withdrawConditions[0]) {
                            // Only the first condition of each record counts, and the target must
                            // exceed the level strictly: at level 5 a target of 5 is passed over
                            // and 6 is picked.
                            if (conditionType == 4 && targetNum > level) {
                                MainThreadExecutor.execute {
                                    withdrawInfoFun.invoke(record)
                                }
                                return
                            }
                        }
                    }
                }
            }
        }
        MainThreadExecutor.execute { withdrawInfoFun.invoke(null) }
    }
}
