/*
 * Loads an unlock ad and hands the resulting controller to the caller's function, with a loading
 * animation shown while it loads.
 */
package com.syvetor.drama.play

import unnamed.AdController
import unnamed.StringDecoder

// Radar 红包 - 准备展示广告，加载广告后回调
class RadarRedReadyShowAdCallback(
    private val activity: DramaPlayActivity,
) : ((AdController?) -> Unit) -> Unit {
    override fun invoke(function: (AdController?) -> Unit) {
        activity.showLoadingWithAni()
        activity.presenter.withUnlockAdLoader { it: AdController? ->
            if (it == null) {
                activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The caller is still called with null, so it sees the no-ad outcome after the
                // auto-hiding message appears.
                function(null)
            } else {
                activity.hideLoading()
                function(it)
            }
        }
    }
}
