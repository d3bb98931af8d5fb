/*
 * Finishes an unlock attempt once the withdraw-guide check reports whether a reward was given. It
 * may report a popup click, then posts DramaEvent(1) and resumes red-packet scanning. It sends a
 * track-51 that pairs with the stored track-50 and always ends by calling dramaRewardArrivedFail
 * for the episode.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.AppStartupHelper
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.DramaEvent
import unnamed.StringDecoder
import unnamed.UserInfo3

internal class CanNotUserMovieTicketRewardCallback(
    private val userStatistics: UserInfo3.UserStatistics,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
) : Function1<Boolean, Unit> {
    override fun invoke(isReward: Boolean) {
        // Reported only for a rewarded user with zero prior add-ticket times; a count of 1 or more
        // skips it.
        if (isReward && userStatistics.totalAddTicketTimes == 0) {
            // 上报
            AppStartupHelper.reportPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }

        EventBus.getDefault().post(DramaEvent(1))
        activity.resumeScanRedPacked()

        // 上报 Track_51
        val track50Data = activity.lastUnlockDramaDialogShowTrack50Data
        // Sent only if a dialog path stored a track-50. Clearing it afterwards stops a second
        // callback from sending a duplicate.
        if (track50Data != null) {
            val track51Data = DramaTracker.Track51Data(track50Data)
            track51Data.orderId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTracker.sendTrack51(track51Data)
            activity.lastUnlockDramaDialogShowTrack50Data = null
        }

        // Called whether or not isReward was true.
        activity.dramaRewardArrivedFail(unLockEpisode)
    }
}
