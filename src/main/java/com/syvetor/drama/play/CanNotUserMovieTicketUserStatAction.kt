/*
 * Receives the user statistics and passes a CanNotUserMovieTicketUnlockAction, built from them,
 * the activity, the membership flag and the episode, to UserUtil.checkWithdrawGuideTestGroup.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserInfo3

class CanNotUserMovieTicketUserStatAction(
    private val activity: DramaPlayActivity,
    val isMemberUser: Boolean,
    private val unLockEpisode: DramaItem.Episode
) : (UserInfo3.UserStatistics) -> Unit {

    override fun invoke(userStatisticalData: UserInfo3.UserStatistics) {
        UserUtil.checkWithdrawGuideTestGroup(
            CanNotUserMovieTicketUnlockAction(
                userStatisticalData,
                activity,
                isMemberUser,
                unLockEpisode
            )
        )
    }
}
