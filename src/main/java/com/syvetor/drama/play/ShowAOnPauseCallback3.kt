package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/** Operate mode 5: for the user types that get it, shows the pause splash ad (or preloads it when none is cached). */
class ShowAOnPauseCallback3(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(userType: Int) {
        // Only this one user type gets the ad in this mode. All others are skipped.
        if (UserUtil.isResultCode2001(userType)) {
            presenter.showAOnPauseOrPreload(activity)
        }
    }
}
