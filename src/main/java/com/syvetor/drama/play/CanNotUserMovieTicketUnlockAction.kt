/*
 * Decides what happens when an episode cannot be unlocked with a movie ticket. invoke may report a
 * popup, then either shows the unlock dialog for members after sending a tracking payload, or
 * hands non-members to OperateModeUtil with a CanNotUserMovieTicketOperateAction. The companion
 * functions start other unlock routes: balance requests with guide-test callbacks, rewarded-ad
 * unlocks through the activity's presenter, and a check on whether forced ad viewing applies.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.AppStartupHelper
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.IIi1Ill
import unnamed.SettingsCache
import unnamed.UserInfo3

class CanNotUserMovieTicketUnlockAction(
    private val userStatisticalData: UserInfo3.UserStatistics,
    private val activity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: DramaItem.Episode
) : (Boolean) -> Unit {

    companion object {
        /**
         * Asks DataCenter for the balance, with an UnLockDramaGuideTest5Action bound to the
         * activity and episode as the callback; unLockDramaGuideTest6 differs only in its action.
         */
        fun unLockDramaGuideTest5(
            activity: DramaPlayActivity,
            episode: DramaItem.Episode
        ) {
            DataCenter.getInstance().getAddBalance(
                UnLockDramaGuideTest5Action(
                    activity,
                    episode
                )
            )
        }

        fun unLockDramaGuideTest6(
            activity: DramaPlayActivity,
            episode: DramaItem.Episode
        ) {
            DataCenter.getInstance().getAddBalance(
                UnLockDramaGuideTest6Action(
                    activity,
                    episode
                )
            )
        }

        /**
         * Does nothing when the activity has no drama item; otherwise it shows the loading
         * animation before the presenter starts the ad for the current number.
         */
        fun watchVideoUnlock(
            activity: DramaPlayActivity,
            episode: DramaItem.Episode
        ) {
            val dramaItem = activity.dramaItem
            dramaItem?.let {
                activity.showLoadingWithAni()
                activity.presenter.watchMovieSkitAd(
                    dramaItem,
                    dramaItem.currentNo,
                    episode,
                    WatchVideoUnlockAction(activity)
                )
            }
        }

        fun watchVideoUnlock1102(
            activity: DramaPlayActivity,
            episode: DramaItem.Episode,
            jumpAdScene: String
        ) {
            val dramaItem = activity.dramaItem
            dramaItem?.let {
                activity.showLoadingWithAni()
                activity.presenter.watchUnlockMovieSkitAd(
                    jumpAdScene, dramaItem,
                    dramaItem.currentNo,
                    episode,
                    WatchVideoUnlock1102Action(activity)
                )
            }
        }

        /**
         * Returns false for a null config or a null interval. Otherwise, with start index 3 and
         * interval 2, a user with 2 added tickets gives 3 ≥ 3, so the stored count must reach 3 +
         * 2 - 1 = 4. Missing user data counts as 1 added ticket.
         */
        fun checkWatchVideo(dramaUnlockAdConfig: UserInfo3.FastAdConfig?): Boolean {
            var canWatchAd = false
            dramaUnlockAdConfig?.apply {
                if (forceViewAdIntervalTimes != null) {
                    val currentUserInfo = DataCenter.getInstance().userInfo
                    val totalAddTicketTimes =
                        currentUserInfo?.userStatisticalData?.totalAddTicketTimes ?: 1
                    val currentWatchAdTimes = totalAddTicketTimes + 1
                    //需要根据开红包哪次开始观看激励视频
                    if (currentWatchAdTimes >= forceViewAdStartRedPacketIndex) {
                        //第1次可以看激励视频时
                        val storedCount = SettingsCache.getStoredCount()
                        if (storedCount >= forceViewAdStartRedPacketIndex + forceViewAdIntervalTimes - 1) {
                            canWatchAd = true
                        }
                    }
                }
            }
            return canWatchAd
        }
    }

    override fun invoke(isWatchVideo: Boolean) {
        if (isWatchVideo) {
            // The popup is reported only for a user who has never added a ticket, judged by the
            // statistics given to the constructor.
            if (userStatisticalData.totalAddTicketTimes == 0) {
                AppStartupHelper.reportPopup(
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )
            }
        }
        if (isMemberUser) {
            val trackData = DramaTracker.TrackData()
            // Reads current statistics from DataCenter rather than the constructor's copy. The
            // sort order is that count plus one, so 4 gives 5 and missing data gives 2.
            val totalAddTicketTimes =
                DataCenter.getInstance().userInfo?.userStatisticalData?.totalAddTicketTimes
            trackData.dramaItem = activity.dramaItem
            trackData.moduleName = activity.moduleName
            trackData.moduleOrder = activity.moduleOrder
            trackData.searchKeywords = activity.searchKeywords
            trackData.popName = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            trackData.sortOrder = (totalAddTicketTimes ?: 1) + 1
            activity.lastUnlockDramaDialogShowTrack50Data = trackData
            DramaTracker.sendTrack50(trackData)
            activity.unlockDramaDialog.show(
                activity.dramaItem,
                unLockEpisode,
                3
            )
        } else {
            // Non-members go through the operate-mode lookup, and its callback continues the
            // unlock for this episode.
            val realOperateMode = OperateModeUtil.getInstance()
            realOperateMode.getOperateMode(
                CanNotUserMovieTicketOperateAction(
                    activity,
                    unLockEpisode
                )
            )
        }
    }

}
