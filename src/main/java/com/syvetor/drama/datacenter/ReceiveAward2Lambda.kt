package com.syvetor.drama.datacenter

import unnamed.MainThreadExecutor
import unnamed.NewUserAward

internal class ReceiveAward2Lambda(
    private val receiveAwardBean: NewUserAward,
    private val successCallback: ((NewUserAward?) -> Unit)?
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiveAwardBean.result = p1
        MainThreadExecutor.execute {
            successCallback?.invoke(receiveAwardBean)
        }
    }
}
