/*
 * Listens to a rewarded video shown to unlock an episode and turns its lifecycle events into
 * unlock actions. Loading and failure are reported back through the boolean callback, while
 * loading and showing also start asynchronous operate-mode lookups with follow-up handlers.
 * Closing the ad grants the movie ticket, and it takes the AInfo-based path when an ad record ID
 * is present.
 */
package com.syvetor.drama.play

import android.text.TextUtils

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.util.OperateModeUtil

import unnamed.AdController
import unnamed.AdListener2
import unnamed.DramaItem
import unnamed.StringDecoder

/**
 * 激励视频回调
 */
class WatchUnlockMovieSkitAdCallback(val callback: (Boolean) -> Unit,
                                     val presenter: DramaPlayPresenter,
                                     val position: Int,
                                     val episode: DramaItem.Episode,
                                     val adController: AdController,
                                     val aInfoId: String?,                // AInfo广告记录ID
                                     val dramaItem: DramaItem): AdListener2()  {
    override fun onAdLoaded() {
        super.onAdLoaded()
        // The caller is told of success first, and the mode lookup then runs independently with
        // the loaded callback.
        callback.invoke(true)
        OperateModeUtil.getInstance().getRealOperateModeAsync(
            WatchUnlockMovieSkitAdLoadedCallback(
                adController,
                presenter
            ))


    }

    override fun onAdClosed() {
        super.onAdClosed()
        // TextUtils.isEmpty treats a null ID and an empty ID alike, so both grant the ticket
        // through the plain addMovieTicket path.
        if(TextUtils.isEmpty(aInfoId)){
            presenter.addMovieTicket(dramaItem,
                position, episode.episodeIndex.toInt())
        }else {
            // add movie ticket with aInfoId
            presenter.addMovieTicket1102(dramaItem,
                position, episode.episodeIndex.toInt(), aInfoId, "${adController.adInfo.adPositionId}", AInfoAdSourceType.REWARD_VIDEO.type, WatchUnlockAdClosed)
        }

    }

    override fun onAdError(info: String?) {
        super.onAdError(info)
        callback.invoke(false)
        // With no host attached, the error goes unreported, although the caller has already
        // received false.
        presenter.host?.addMovieTicketError(
            StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()),position, episode)
        // 广告加载失败
    }

    override fun onAdShowed() {
        super.onAdShowed()
        presenter.preloadRewardState()

        OperateModeUtil.getInstance().getRealOperateModeAsync(
            WatchUnlockAdShowed(
                presenter
            ))
    }
}
