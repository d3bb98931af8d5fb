/*
 * Builds the balance display text once DataCenter supplies balance info. A non-empty
 * `$convertBalance` is resolved with that info through DataCenter.resolveShowState. An empty one
 * sends a fixed StringDecoder result instead, and the balance is not read.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfo3

class DealShowBalanceCallback(private val `$convertBalance`: String, private val `$dealShowBalance`: (String) -> Unit, private val `this$0`: DataCenter) :
    Function1<UserInfo3.BalanceInfo, Unit> {

    override fun invoke(it: UserInfo3.BalanceInfo) {
        if (!TextUtils.isEmpty(`$convertBalance`)) {
            `$dealShowBalance`.invoke(DataCenter.resolveShowState(`this$0`, it, `$convertBalance`))
        } else {
            `$dealShowBalance`.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
