/*
 * Stores the result string on the award bean, then posts that same bean to the optional success
 * callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadExecutor
import unnamed.NewUserAward

internal class ReceiveAward1Lambda(
    private val receiveAwardBean: NewUserAward,
    private val successCallback: ((NewUserAward?) -> Unit)?
) : Function1<String, Unit> {
    override fun invoke(result: String) {
        // Set before posting, so the callback sees the result.
        receiveAwardBean.result = result
        MainThreadExecutor.execute {
            successCallback?.invoke(receiveAwardBean)
        }
    }
}
