/*
 * Routes a result pair: code 2 reports false to the optional callback, and any other code,
 * whatever success says, starts the new-user check instead.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.BooleanIntCallback

class CheckNewUserTipCallback(val callback: ((Boolean) -> Unit)?)
    : BooleanIntCallback<Boolean, Int, Unit> {
    override fun invoke(success: Boolean, code: Int) {
        if (code == 2) {
            callback?.invoke(false)
        } else {
            //检查新手任务
            UserUtil.checkNewUser(NewUserTipCallback(callback))
        }
    }
}
