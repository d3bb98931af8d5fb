/*
 * Handles the tap when a movie ticket can't be used: it sends analytics, then asks the presenter
 * to unlock the episode by watching an ad. A popup-button click is reported only when isActive is
 * true and totalAddTicketTimes is 0. A follow-up track is sent for any pending dialog-show record.
 * The loading state is then closed by the presenter's result.
 */
package com.syvetor.drama.play

import unnamed.AppStartupHelper
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserInfo3

/**
 * 观影券不可用时的解锁回调
 */
class MovieTicketUnlockCallback(
    private val userStatisticalData: UserInfo3.UserStatistics,
    private val activity: DramaPlayActivity,
    private val unlockEpisode: DramaItem.Episode
) : (Boolean) -> Unit {
    override fun invoke(isActive: Boolean) {
         if (isActive && userStatisticalData.totalAddTicketTimes == 0) {
             AppStartupHelper.reportPopupButtonClick(
                 StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                 StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                 activity.dramaItem
             )
         }
        activity.lastUnlockDramaDialogShowTrack50Data?.let {
            DramaTracker.sendTrack51(DramaTracker.Track51Data(it).apply {
                orderId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            })
            // Clearing the stored record means it is tracked only once; a later invoke finds null
            // and skips the follow-up track.
            activity.lastUnlockDramaDialogShowTrack50Data = null
        }
         // 展示加载并请求解锁当前剧集
         activity.dramaItem?.let { dramaItem ->
             activity.showLoadingWithAni()
             // With a null dramaItem no loading shows and no unlock is requested; on false the
             // loading changes to an auto-hiding message.
             activity.presenter.watchMovieSkitAd(dramaItem, dramaItem.currentNo, unlockEpisode) {
                 if (it) {
                     activity.hideLoading()
                 } else {
                     activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                 }
             }
         }
     }
}
