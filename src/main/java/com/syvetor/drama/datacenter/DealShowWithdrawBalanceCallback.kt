/*
 * Produces withdraw balance text for a callback that takes a nullable String, once balance info
 * arrives. A non-empty `$convertBalance` is passed with the info to DataCenter.getDiscountPrice.
 * An empty one yields a fixed StringDecoder result instead.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfo3

class DealShowWithdrawBalanceCallback(private val `$convertBalance`: String, private val `$callback`: (String?) -> Unit, private val `this$0`: DataCenter) :
    Function1<UserInfo3.BalanceInfo, Unit>
{

    override fun invoke(it: UserInfo3.BalanceInfo) {
        if (!TextUtils.isEmpty(`$convertBalance`)) {
            `$callback`.invoke(`this$0`.getDiscountPrice(it,`$convertBalance`))
        } else {
            `$callback`.invoke(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()))
        }
    }

}
