/*
 * Builds the fanli label text once DataCenter supplies balance info. A non-empty `$convertFanli`
 * goes with that info through DataCenter.resolveLabel. An empty one yields a fixed StringDecoder
 * result, and the balance is not read.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfo3

class DealShowFanliCallback(private val `$convertFanli`: String, private val `$dealShowFanli`: (String) -> Unit, private val `this$0`: DataCenter) :
Function1<UserInfo3.BalanceInfo, Unit> {

    override fun invoke(it: UserInfo3.BalanceInfo) {
        if (!TextUtils.isEmpty(`$convertFanli`)) {
            `$dealShowFanli`.invoke(DataCenter.resolveLabel(`this$0`,it, `$convertFanli`))
        } else {
            `$dealShowFanli`.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

}
