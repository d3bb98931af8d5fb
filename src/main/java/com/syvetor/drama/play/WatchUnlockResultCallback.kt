/*
 * Acts on the unlock dialog's outcome once an ad config arrives. It chooses the unlock route from
 * the checkWatchVideo flag set by UnlockDramaShowCallback. Both routes first turn any pending
 * Track50 show record into a Track51 record and clear it. They then hand off to
 * CanNotUserMovieTicketHelper: a rewarded-video unlock when the flag is true, otherwise the KP
 * unlock.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserInfo3

class WatchUnlockResultCallback(
    private val checkWatchVideo: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val withdrawGuideTest: Int,
    private val addBalance: String,
    private val unLockEpisode: DramaItem.Episode,
    private val kpEcpm: Double,
    private val addBalanceHalf: String,
) : (UserInfo3.FastAdConfig?) -> Unit {

    override fun invoke(watchVideoConfig: UserInfo3.FastAdConfig?) {
        if (checkWatchVideo.element) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (activity.lastUnlockDramaDialog2ShowTrack50Data != null) {
                val track51 = DramaTracker.Track51Data(activity.lastUnlockDramaDialog2ShowTrack50Data!!)
                track51.orderId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.sendTrack51(track51)
                // Cleared so that a later close or result callback does not send a second Track51
                // for the same showing.
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // withdrawGuideTest codes 1102 and 1104 take the variant that also receives
            // addBalance. Every other code uses the plain video unlock.
            if (UserUtil.isResultCode1102(withdrawGuideTest) || UserUtil.isResultCode1104(withdrawGuideTest)) {
                CanNotUserMovieTicketHelper.watchVideoUnlock1102(
                    activity,
                    unLockEpisode,
                    addBalance
                )
            } else {
                CanNotUserMovieTicketHelper.watchVideoUnlock(activity, unLockEpisode)
            }
        } else {
            if (activity.lastUnlockDramaDialog2ShowTrack50Data != null) {
                val track51 = DramaTracker.Track51Data(activity.lastUnlockDramaDialog2ShowTrack50Data!!)
                track51.orderId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.sendTrack51(track51)
                // Cleared here as well, so the close callback finds no record left to send.
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // The KP route gets kpEcpm and addBalanceHalf instead of addBalance.
            CanNotUserMovieTicketHelper.watchKPUnlock(activity, kpEcpm, unLockEpisode, addBalanceHalf)
        }
    }

}
