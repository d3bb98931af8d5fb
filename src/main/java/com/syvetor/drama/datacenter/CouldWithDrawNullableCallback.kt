/*
 * Turns a possibly missing withdraw item into a Boolean answer. No item means false at once.
 * Otherwise the answer waits until DataCenter.ensureDataLoaded hands balance info to
 * CouldWithDrawInfoCallback.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfo3

class CouldWithDrawNullableCallback(private val `$couldWithDrawFun`: (Boolean) -> Unit,
                                    private val `this$0`: DataCenter
) :
    Function1<UserInfo3.WithdrawItem?, Unit> {

    override fun invoke(it: UserInfo3.WithdrawItem?) {
        if (it == null) {
            `$couldWithDrawFun`.invoke(false)
        } else {
            `this$0`.ensureDataLoaded(CouldWithDrawInfoCallback(it, `$couldWithDrawFun`))
        }
    }

}
