/*
 * Registered by ProgressRewardCallback as the progress listener; on a reward amount it clears the
 * new-user red pocket flag and forwards item, episode index and amount to receiveAward.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Lambda
import unnamed.DramaItem

/**
 * 进度奖励回调
 */
class ProgressAwardCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val episodeIndex: Int
) : Lambda<Unit>(1), Function1<Double, Unit> {
    override fun invoke(rewardAmount: Double) {
        UserUtil.newUserRedPocket = false
        activity.presenter.receiveAward(dramaItem, episodeIndex, rewardAmount)
    }
}
