/*
 * Given viewing statistics, installs a ProgressAwardCallback as the ProgressReporter listener, so
 * a later reward goes to the presenter. This happens only for episode indexes above 1 once total
 * viewed episodes reach the user's firstUnlockAwardEpisodeNo.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.ProgressReporter
import unnamed.StringDecoder
import unnamed.UserInfo3

/**
 * 对用户进度奖励的回调处理
 */
class ProgressRewardCallback(
    private val episodeIndex: Int,
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem
) : Lambda<Unit>(1), Function1<UserInfo3.UserStatistics, Unit> {
    override fun invoke(userStats: UserInfo3.UserStatistics) {
        // For example, index 3 with 6 viewed and threshold 5 sets the listener, while 4 viewed
        // does nothing; a null userInfo also skips.
        if (episodeIndex > 1) {
            DataCenter.getInstance().userInfo?.let { userInfo ->
                if (userStats.totalViewEpisode >= userInfo.firstUnlockAwardEpisodeNo) {
                    // 解码结果未被使用
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ProgressReporter.instance.setProgressListener(ProgressAwardCallback(activity, dramaItem, episodeIndex))
                }
            }
        }
    }
}
