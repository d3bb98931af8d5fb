/*
 * Routes the result of DataCenter's lottery and withdraw version check. Code 2 leads to the
 * new-user red pocket check; any other code leads to the plain new-user check, whatever success
 * is.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil
import unnamed.BooleanIntCallback

/**
 * 2组回调（code=2 时检查新人红包，否则 checkNewUser）
 */
class PreLoadDramaA2Callback(
    private val activity: Activity
) : BooleanIntCallback<Boolean, Int, Unit> {

    override fun invoke(success: Boolean, code: Int) {
        if (code == 2) {
            UserUtil.checkNewUserRedPocket(PreLoadDramaANewUserCallback(activity))
        } else {
            UserUtil.checkNewUser(PreLoadDramaANewUserDefaultCallback(activity))
        }
    }
}
