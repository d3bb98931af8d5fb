package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserInfo

internal class CanNotUserMovieTicketGateCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
) : Function1<UserInfo.UserStatistics, Unit> {
    override fun invoke(userInfo: UserInfo.UserStatistics) {
        UserUtil.checkWithdrawGuideTestGroup(
            CanNotUserMovieTicketGateFlow(
                userInfo,
                activity,
                unLockEpisode
            )
        )
    }
}
