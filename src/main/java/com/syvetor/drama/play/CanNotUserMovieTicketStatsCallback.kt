/*
 * Wraps the statistics in a CanNotUserMovieTicketRewardCallback, so
 * UserUtil.checkWithdrawGuideTestGroup delivers its Boolean result there along with these stats.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserInfo3

internal class CanNotUserMovieTicketStatsCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
) : Function1<UserInfo3.UserStatistics, Unit> {
    override fun invoke(statisticsData: UserInfo3.UserStatistics) {
        UserUtil.checkWithdrawGuideTestGroup(
            CanNotUserMovieTicketRewardCallback(
                statisticsData,
                activity,
                unLockEpisode,
            )
        )
    }
}
