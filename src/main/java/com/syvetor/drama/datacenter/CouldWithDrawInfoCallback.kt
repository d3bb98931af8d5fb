/*
 * Answers through a Boolean callback whether a withdraw item can be taken from the shown balance.
 * It passes the item's amount and the balance's showBalance to PlayCountFormatter.isGreater. When
 * isGreater returns true the answer is false, otherwise it is true.
 */
package com.syvetor.drama.datacenter

import unnamed.PlayCountFormatter
import unnamed.UserInfo3

class CouldWithDrawInfoCallback(private val `$withdrawInfo`: UserInfo3.WithdrawItem,
                                private val `$couldWithDrawFun`: (Boolean) -> Unit
) :
    Function1<UserInfo3.BalanceInfo, Unit> {

    override fun invoke(it: UserInfo3.BalanceInfo) {
        if (!PlayCountFormatter.isGreater(`$withdrawInfo`.amount, it.showBalance)) {
            `$couldWithDrawFun`.invoke(true) // 提现状态可以提现
        } else {
            `$couldWithDrawFun`.invoke(false)
        }
    }

}
