/*
 * When the load ends, whatever its success, passes DataCenter's lastSyncTime and awardStatus to
 * the two-argument callback.
 */
package com.syvetor.drama.datacenter

import unnamed.BooleanIntCallback

internal class UserExpAndLevelLambda(
    private val callback: BooleanIntCallback<Long, Int, Unit>,
    private val center: DataCenter
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        callback.invoke(center.lastSyncTime, center.awardStatus)
    }
}
