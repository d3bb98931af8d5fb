/*
 * Ignores both of its arguments and, on every call, starts the new-user red pocket check with a
 * ViewDrama1CallFinishCallback carrying the same activity and episode index.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Lambda
import unnamed.BooleanIntCallback

/**
 * 用户检查完成后的回调
 */
class UserCheckCallback(
    private val activity: DramaPlayActivity,
    private val episodeIndex: Int
) : Lambda<Unit>(2), BooleanIntCallback<Boolean, Int, Unit> {
    override fun invoke(success: Boolean, resultCode: Int) {
        UserUtil.checkNewUserRedPocket(ViewDrama1CallFinishCallback(activity, episodeIndex))
    }
}
