/*
 * Routes the result of the new-user red pocket check for an episode, doing nothing unless the
 * first argument is true. Result code 1106 goes to the statistics-based new-user award. Otherwise
 * the reporter either allows play and a progress or award listener is set up, or the red pocket
 * flag is cleared and a movie ticket is added for the current episode number.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Lambda
import unnamed.BooleanIntCallback
import unnamed.ProgressReporter

/**
 * 放的第一集回调结束处理
 */
class ViewDrama1CallFinishCallback(
    private val activity: DramaPlayActivity,
    private val episodeIndex: Int
) : Lambda<Unit>(2), BooleanIntCallback<Boolean, Int, Unit> {
    override fun invoke(isFirstEpisode: Boolean, resultCode: Int) {
        if (isFirstEpisode) {
            val userUtil = UserUtil
            if (userUtil.isResultCode1106(resultCode)) {
                DataCenter.getInstance().requestUserStatisticalData(DramaRewardCheckCallback(episodeIndex, activity))
            } else {
                val dramaItem = activity.dramaItem
                // A null dramaItem ends the call with no action.
                if (dramaItem != null) {
                    val progressReporter = ProgressReporter.instance
                    // Code 15 waits for statistics first, through ProgressRewardCallback; any
                    // other playable code registers AwardCallback at once.
                    if (progressReporter.canPlayEpisode(resultCode)) {
                        if (userUtil.isResultCode15(resultCode)) {
                            DataCenter.getInstance().requestUserStatisticalData(ProgressRewardCallback(episodeIndex, activity, dramaItem))
                        } else {
                            progressReporter.setProgressListener(AwardCallback(activity, dramaItem, episodeIndex))
                        }
                    } else {
                        userUtil.newUserRedPocket = false
                        activity.presenter.addMovieTicket(dramaItem, dramaItem.currentNo, episodeIndex)
                    }
                }
            }
        }
    }
}
