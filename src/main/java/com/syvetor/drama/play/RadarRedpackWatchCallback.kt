/*
 * Starts a red-envelope ad for the bean's redpackId and the given episode, with loading shown
 * until the presenter returns a reward string or null.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.RadarRedpackBean
import unnamed.StringDecoder

// Radar 红包 - 观看视频回调
class RadarRedpackWatchCallback(
    private val activity: DramaPlayActivity,
    private val radarRedpackBean: RadarRedpackBean
) : (Int, (String) -> Unit) -> Unit {

    override fun invoke(vipEpisode: Int, function: (String) -> Unit) {
        activity.showLoadingWithAni()
        // A null reward keeps a loading message on screen for 1000 ms before hiding it. Otherwise
        // loading hides and the reward string goes to the caller's function.
        activity.presenter.watchRedEnvelopeAd(radarRedpackBean.redpackId, vipEpisode, RadarRedpackLoadingCallback(activity)) { rewardNum: String? ->
            if (rewardNum == null) {
                activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Removing pending messages first cancels an earlier scheduled hide, so this
                // message gets its full 1000 ms.
                activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
                activity.loadingV2DialogNoADHandler.postDelayed({
                    activity.hideLoading()
                }, 1000L)
            } else {
                activity.hideLoading()
                function(rewardNum)
            }
            // This is posted for both outcomes, so subscribers receive DramaEvent(0) after every
            // result, whether or not a reward came back.
            EventBus.getDefault().post(DramaEvent(0))
        }
    }
}
