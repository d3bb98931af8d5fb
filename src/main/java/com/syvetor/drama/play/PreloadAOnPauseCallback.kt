package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil

/** Picks, by operate mode, the check that preloads the pause splash ad for this user type. */
class PreloadAOnPauseCallback(
    private val activity: Activity,
    private val presenter: DramaPlayPresenter
) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        // Modes other than 1, 4 and 5 preload nothing. Each branch asks for the user state again
        // with its own callback.
        when (mode) {
            OperateModeUtil.MODE_1 -> DataCenter.getInstance().onUserState(PreloadOnPauseCallback(activity))
            OperateModeUtil.MODE_4 -> DataCenter.getInstance().onUserState(ExcludedUserPreloadCallback(presenter, activity))
            OperateModeUtil.MODE_5 -> DataCenter.getInstance().onUserState(PreloadAOnPauseCallback3(activity))
        }
    }
}
