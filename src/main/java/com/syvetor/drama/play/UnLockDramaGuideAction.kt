/*
 * Sets up the unlock-guide dialogs of DramaPlayActivity for one locked episode once both ad eCPM
 * values are known. invoke sends a show-tracking event and copies the eCPMs into
 * unlockDramaDialog2 and unlockDramaDialog3. Under result code 1102 or 1104 it copies the reward
 * balances into one of them instead. It then installs three runnables on both dialogs, with the
 * open and double actions crossed between them, and finally requests the fast ad config with
 * UnLockDramaGuideCallback. On episode 1 the close action can call watchKPUnlock, which chooses a
 * ticket request by result code and eCPM.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.BooleanIntCallback
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.SettingsCache
import unnamed.StringDecoder

/**
 * Every runnable built in invoke captures these constructor values, so a dialog action taken later
 * still uses the balances and episode given here.
 */
internal class UnLockDramaGuideAction(
    private val activity: DramaPlayActivity,
    private val addBalance: String?,
    private val addBalanceHalf: String?,
    private val unLockEpisode: DramaItem.Episode
) : BooleanIntCallback<Double, Double, Unit> {
    override fun invoke(kpEcpm: Double, jiliEcpm: Double) {
        val track51 = DramaTracker.Track51Data()
        val dataCenter = DataCenter.getInstance()
        val totalAddTicketTimes = dataCenter.userInfo?.userStatisticalData?.totalAddTicketTimes
        with(track51) {
            dramaItem = activity.dramaItem
            moduleName = activity.moduleName
            moduleOrder = activity.moduleOrder
            searchKeywords = activity.searchKeywords
            popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            popButton = ""
            isFree = false
            // A missing count is treated as 1, so null gives 2 and a count of 3 gives 4.
            sortOrder = (totalAddTicketTimes ?: 1) + 1
        }
        // Kept on the activity so the double action can turn this show event into a click event
        // later.
        activity.lastUnlockDramaDialog2ShowTrack50Data = track51
        DramaTracker.sendTrack50(track51)
        activity.unlockDramaDialog2.kpEcpm = kpEcpm
        activity.unlockDramaDialog2.jlEcpm = jiliEcpm
        activity.unlockDramaDialog3.kpEcpm = kpEcpm
        activity.unlockDramaDialog3.jlEcpm = jiliEcpm

        // Read once here and passed to WatchKpUnlockRunnable, while the double action and
        // watchKPUnlock read the value again when they run.
        val resultCode = dataCenter.redPocketValue
        if (addBalance != null) {
            val addBalanceHalfNow = addBalanceHalf
            if (UserUtil.isResultCode1102(resultCode)) {
                activity.unlockDramaDialog2.addBalance = addBalance
                activity.unlockDramaDialog2.addBalanceHalf = addBalanceHalfNow
                // Overrides the kpEcpm set earlier only when a half balance was given.
                addBalanceHalfNow?.let { activity.unlockDramaDialog2.kpEcpm = it.toDouble() }
                activity.unlockDramaDialog2.jlEcpm = addBalance.toDouble()
            } else if (UserUtil.isResultCode1104(resultCode)) {
                activity.unlockDramaDialog3.addBalance = addBalance
                activity.unlockDramaDialog3.addBalanceHalf = addBalanceHalfNow
                addBalanceHalfNow?.let { activity.unlockDramaDialog3.kpEcpm = it.toDouble() }
                activity.unlockDramaDialog3.jlEcpm = addBalance.toDouble()
            }
        }

        val doubleRunnable = Runnable {
            // The stored show data is cleared after sending, so repeated taps send the click event
            // once per invoke.
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let { dialog2Track51Data ->
                val track52 = DramaTracker.Track52Data(dialog2Track51Data)
                track52.orderId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.sendTrack51(track52)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            val value = DataCenter.getInstance().redPocketValue
            if (UserUtil.isResultCode1102(value) || UserUtil.isResultCode1104(value)) {
                watchVideoUnlock1102(activity, unLockEpisode, addBalance)
            } else {
                watchVideoUnlock(activity, unLockEpisode)
            }
        }
        // The same runnable is the double action of dialog 2 but the open action of dialog 3;
        // openRunnable is crossed the same way below.
        activity.unlockDramaDialog2.doubleRunnable = doubleRunnable
        activity.unlockDramaDialog3.openRunnable = doubleRunnable

        val finalAddBalanceHalf = addBalanceHalf
        // The same BooleanRef is handed to WatchKpUnlockRunnable and UnLockDramaGuideCallback, so
        // a value one of them sets is seen by the other.
        val isEcpm2106Switch = Ref.BooleanRef()
        val openRunnable = Runnable {
            DataCenter.getInstance().getFastAdConfig(
                WatchKpUnlockRunnable(
                    isEcpm2106Switch,
                    activity,
                    resultCode,
                    addBalance,
                    unLockEpisode,
                    kpEcpm,
                    finalAddBalanceHalf
                )
            )
        }
        activity.unlockDramaDialog2.openRunnable = openRunnable
        activity.unlockDramaDialog3.doubleRunnable = openRunnable

        val closeRunnable = Runnable {
            val episodeIndex = unLockEpisode.episodeIndex
            // On episode 1 the splash unlock is offered only while no ticket has been earned yet
            if (episodeIndex == 1) {
                val userInfo = DataCenter.getInstance().userInfo
                // Here a missing count counts as 0, which allows the splash unlock.
                val ticketTimes = userInfo?.userStatisticalData?.totalAddTicketTimes ?: 0
                if (ticketTimes == 0) {
                    watchKPUnlock(activity, kpEcpm, unLockEpisode, finalAddBalanceHalf)
                } else {
                    activity.onBackPressed()
                }
            } else {
                // Later episodes fetch fresh statistics first and leave the decision to
                // CloseRunnable.
                DataCenter.getInstance().requestUserStatisticalData(
                    CloseRunnable(activity, unLockEpisode)
                )
            }
        }
        activity.unlockDramaDialog2.closeRunnable = closeRunnable
        activity.unlockDramaDialog3.closeRunnable = closeRunnable
        // Issued last, after both dialogs have all three runnables, so anything the callback does
        // with the dialogs finds them wired.
        DataCenter.getInstance().getFastAdConfig(UnLockDramaGuideCallback(isEcpm2106Switch, activity, unLockEpisode))
    }

    private fun watchKPUnlock(
        activity: DramaPlayActivity,
        kpEcpm: Double,
        unLockEpisode: DramaItem.Episode,
        addBalanceHalf: String?
    ) {
        // Returns before showLoading, so no loading indicator is left showing when there is no
        // drama.
        val dramaItemNow = activity.dramaItem ?: return
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val splitPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val splitSeparator = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val adSourceType = AInfoAdSourceType.SPLASH
        val splitData = splitPrefix + kpEcpm + splitSeparator + adSourceType + ""
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val secretyKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val weekReportCacheData = SettingsCache
        // Incremented on every call that gets past the drama check, before any ticket request is
        // made.
        weekReportCacheData.incrementCount()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val cacheKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val str = cacheKey + weekReportCacheData.storedCount
        activity.showLoading("")

        val value = DataCenter.getInstance().redPocketValue
        // The code is read again at call time, not taken from invoke, so a change since the dialog
        // opened is honoured.
        if (UserUtil.isResultCode1102(value) || UserUtil.isResultCode1104(value)) {
            getPresenter(activity).addMovieTicketWithReward(
                dramaItemNow,
                dramaItemNow.currentNo,
                unLockEpisode.episodeIndex,
                addBalanceHalf,
                kpEcpm.toString(),
                adSourceType.type,
                WatchKpUnlockCallback1(activity)
            )
        } else if (kpEcpm > 0) {
            // Reached only when the code is neither 1102 nor 1104 and the splash eCPM is positive;
            // for example, 12.5 is sent as "12.5".
            getPresenter(activity).addMovieTicketSimple(
                dramaItemNow,
                dramaItemNow.currentNo,
                unLockEpisode.episodeIndex,
                kpEcpm.toString(),
                adSourceType.type,
                WatchKpUnlockCallback2(activity)
            )
        } else {
            // A zero or negative eCPM is not sent; the minimum eCPM is requested and
            // WatchKpUnlockCallback3 continues from there.
            DataCenter.getInstance().requestMinEcpm(
                WatchKpUnlockCallback3(activity, dramaItemNow, unLockEpisode)
            )
        }
    }

}
