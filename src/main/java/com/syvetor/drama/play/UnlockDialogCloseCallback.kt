/*
 * Runs when the unlock dialog is closed. It posts DramaEvent(1) on the default EventBus and
 * resumes the red-packet scan. It then closes out any pending dialog-show tracking record and
 * reports the episode's reward as failed.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserInfo3

class UnlockDialogCloseCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : Function1<UserInfo3.UserStatistics, Unit> {
    override fun invoke(statistics: UserInfo3.UserStatistics) {
        EventBus.getDefault().post(DramaEvent(1))
        activity.resumeScanRedPacked()
        // 关闭解锁弹窗
        if (activity.lastUnlockDramaDialog2ShowTrack50Data != null) {
            // The Track51 close record is built from the stored Track50 show data, so the two
            // records refer to the same dialog showing.
            val track51 = DramaTracker.Track51Data(activity.lastUnlockDramaDialog2ShowTrack50Data!!)
            track51.orderId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTracker.sendTrack51(track51)
            // Clearing the shared field stops WatchUnlockResultCallback, which checks it too, from
            // sending a second Track51 for the same showing.
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(unLockEpisode)
    }

}
