package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter

/** Picks, by operate mode, the check that preloads the pause splash ad for this user type. */
class PreloadAOnPauseCallback(
    private val activity: Activity,
    private val presenter: DramaPlayPresenter
) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        when (mode) {
            1 -> DataCenter.getInstance().onUserState(PreloadOnPauseCallback(activity))
            4 -> DataCenter.getInstance().onUserState(ExcludedUserPreloadCallback(presenter, activity))
            5 -> DataCenter.getInstance().onUserState(PreloadAOnPauseCallback3(activity))
        }
    }
}
