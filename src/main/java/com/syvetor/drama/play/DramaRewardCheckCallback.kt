/*
 * Given the user's viewing statistics, asks the presenter for the new-user award only when the
 * episode index is above 1 and total viewed episodes have reached the user's
 * firstUnlockAwardEpisodeNo.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import kotlin.jvm.internal.Lambda
import unnamed.StringDecoder
import unnamed.UserInfo3

/**
 * 根据观看剧集数决定是否触发剧集奖励的回调
 */
class DramaRewardCheckCallback(
    private val episodeIndex: Int,
    private val activity: DramaPlayActivity
) : Lambda<Unit>(1), Function1<UserInfo3.UserStatistics, Unit> {
    override fun invoke(userStats: UserInfo3.UserStatistics) {
        // Indexes 0 and 1 never trigger, and a null userInfo also skips silently; e.g. 5 viewed
        // with threshold 5 triggers (>=), while 4 viewed does not.
        if (episodeIndex > 1) {
            DataCenter.getInstance().userInfo?.let { userInfo ->
                if (userStats.totalViewEpisode >= userInfo.firstUnlockAwardEpisodeNo) {
                    // 解码结果未被使用
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    activity.presenter.receiveAwardNewUser()
                }
            }
        }
    }
}
