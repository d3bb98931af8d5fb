/*
 * Picks which unlock dialog to show for a locked episode, and whether that dialog offers a
 * rewarded-video unlock. CanNotUserMovieTicketHelper.checkWatchVideo judges the ad config, and the
 * answer is written into the shared checkWatchVideo flag. WatchUnlockResultCallback later reads
 * that flag to choose between the video unlock and the KP unlock. The red-pocket value from
 * DataCenter picks dialog 2 or dialog 3.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo3

class UnlockDramaShowCallback(
    private val checkWatchVideo: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (UserInfo3.FastAdConfig?) -> Unit {

    override fun invoke(unlockWatchVideo: UserInfo3.FastAdConfig?) {
        // The value is read once, so the flag branch and the dialog choice both classify the same
        // value.
        val value = DataCenter.getInstance().redPocketValue
        // 是否满足看激励视频广告解锁条件，看能不能广告解锁
        val checkWatch = CanNotUserMovieTicketHelper.checkWatchVideo(unlockWatchVideo)
        if (checkWatch) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            checkWatchVideo.element = true
            // Dialog3-style codes and code 12 go to dialog 3. After those, 1102 maps to dialog 2,
            // and 1104 and 2001 map to dialog 3. Any other value falls back to dialog 2.
            if (UserUtil.isDialog3ResultCode(value) || UserUtil.isResultCode12(value)) {
                // show2 is called only on this video-eligible branch. The other branch calls show,
                // using the same code-to-dialog mapping.
                activity.unlockDramaDialog3.show2(activity.dramaItem,unLockEpisode)
            } else {
                if (UserUtil.isResultCode1102(value)) {
                    activity.unlockDramaDialog2.show2(activity.dramaItem,unLockEpisode)
                } else if (UserUtil.isResultCode1104(value)) {
                    activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
                } else if (UserUtil.isResultCode2001(value)) {
                    activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
                } else {
                    activity.unlockDramaDialog2.show2(activity.dramaItem,unLockEpisode)
                }
            }
        } else {
            // 不满足解锁条件
            checkWatchVideo.element = false
            // Same mapping as the branch above: for example, 1104 opens dialog 3 and an unknown
            // code opens dialog 2, but through show instead of show2.
            if (UserUtil.isDialog3ResultCode(value) || UserUtil.isResultCode12(value)) {
                activity.unlockDramaDialog3.show(activity.dramaItem,unLockEpisode)
            } else {
                if (UserUtil.isResultCode1102(value)) {
                    activity.unlockDramaDialog2.show(activity.dramaItem,unLockEpisode)
                } else if (UserUtil.isResultCode1104(value)) {
                    activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
                } else if (UserUtil.isResultCode2001(value)) {
                    activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
                } else {
                    activity.unlockDramaDialog2.show(activity.dramaItem,unLockEpisode)
                }
            }
        }
    }

}
