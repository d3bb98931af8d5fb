/*
 * Runs after dealShowFanli returns a config string. It builds the same track-50 data as the no-ad
 * path, but marks it free and records the eCPM. It then hands the config to the unlock dialog as
 * its added balance and shows the dialog in mode 1 or 2.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

internal class CanNotUserMovieTicketAddTicketCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
    private val ecpm: Double,
) : Function1<String, Unit> {
    override fun invoke(config: String) {
        val trackData = DramaTracker.TrackData()
        val statisticsData = DataCenter.getInstance().userInfo
        val ticketCount = statisticsData?.userStatisticalData?.totalAddTicketTimes
        trackData.dramaItem = activity.dramaItem
        trackData.moduleName = activity.moduleName
        trackData.moduleOrder = activity.moduleOrder
        trackData.searchKeywords = activity.searchKeywords
        trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // This is the raw eCPM, not the value divided by 1000 that was sent to dealShowFanli.
        trackData.popButton = ecpm.toString()
        trackData.isFree = true
        // Same rule as the no-ad path: a null count counts as 1, giving 2.
        trackData.sortOrder = (ticketCount ?: 1) + 1

        // Stored for the later track-51 report, then sent.
        activity.lastUnlockDramaDialogShowTrack50Data = trackData


        DramaTracker.sendTrack50(trackData)
        // Set before show so the dialog reads this call's config rather than an earlier one.
        activity.unlockDramaDialog.addBalance = config
        if (activity.ksDramaPlayFragment == null && !UserGroupTestManager.getInstance().hasGroupKey()) {
            activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 1)
        } else {
            activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 2)
        }
    }
}
