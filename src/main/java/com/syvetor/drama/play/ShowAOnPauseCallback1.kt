package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/** Operate mode 1: for the user types that get it, shows the pause splash ad (or preloads it when none is cached). */
class ShowAOnPauseCallback1(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(userType: Int) {
        // Only these seven user types get the ad in this mode. Any other type gets nothing, not
        // even a preload.
        if (UserUtil.isResultCode1005(userType) || UserUtil.isResultCode1102(userType) || UserUtil.isResultCode1103(userType) ||
            UserUtil.isResultCode1107(userType) || UserUtil.isResultCode1106(userType) || UserUtil.isResultCode1108(userType) ||
            UserUtil.isResultCode1104(userType)) {
            presenter.showAOnPauseOrPreload(activity)
        }
    }
}
