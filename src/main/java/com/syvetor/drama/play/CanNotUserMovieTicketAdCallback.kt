/*
 * Handles the outcome of a movie ad load when the ticket can't be used. The loading indicator is
 * hidden first. If an ad really loaded, its eCPM is turned into a rebate amount and passed to
 * DataCenter.dealShowFanli, with CanNotUserMovieTicketAddTicketCallback as the follow-up.
 * Otherwise this class records the track-50 event itself and opens the unlock dialog. Both paths
 * store the track data on the activity, where CanNotUserMovieTicketRewardCallback later pairs it
 * with a track-51.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AdController
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.PlayCountFormatter
import unnamed.StringDecoder

internal class CanNotUserMovieTicketAdCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
) : Function1<AdController?, Unit> {
    override fun invoke(adController: AdController?) {
        activity.hideLoading()
        // A null controller, or a controller whose ad didn't load, both fall to the tracking
        // branch below.
        if (adController != null && adController.adInfo.getLoadedAd() != null) {
            val ecpm = adController.adInfo.getEcpm()
            // The eCPM is divided by 1000 before being sent, so an eCPM of 2500.0 is sent as 2.5.
            DataCenter.getInstance().dealShowFanli(
                PlayCountFormatter.divideDouble(ecpm, 1000.0).toString(),
                CanNotUserMovieTicketAddTicketCallback(activity, unLockEpisode, ecpm)
            )
        } else {
            val trackData = DramaTracker.TrackData()
            val statisticsData = DataCenter.getInstance().userInfo
            val ticketCount = statisticsData?.userStatisticalData?.totalAddTicketTimes
            trackData.dramaItem = activity.dramaItem
            trackData.moduleName = activity.moduleName
            trackData.moduleOrder = activity.moduleOrder
            trackData.searchKeywords = activity.searchKeywords
            trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            trackData.popButton = ""
            // Marked not free here because no ad loaded; the ad path marks it free.
            trackData.isFree = false
            // This is one more than the user's add-ticket count, and missing stats count as 1. No
            // stats gives 2, and 3 prior add-ticket times gives 4.
            trackData.sortOrder = (ticketCount ?: 1) + 1

            // Must be set before the dialog opens, so the reward callback can find it.
            activity.lastUnlockDramaDialogShowTrack50Data = trackData

            DramaTracker.sendTrack50(trackData)
            activity.unlockDramaDialog.addBalance = ""
            // Mode 1 only when there's no ksDramaPlayFragment and the user has no group key; every
            // other case uses mode 2.
            if (activity.ksDramaPlayFragment == null && !UserGroupTestManager.getInstance().hasGroupKey()) {
                activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 1)
            } else {
                activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 2)
            }
        }
    }
}
