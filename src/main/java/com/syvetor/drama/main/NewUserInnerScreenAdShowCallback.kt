/*
 * Decides whether to show the loaded ad once fast-ad config arrives, by comparing the ad's eCPM
 * with the configured minimum and waiting out what remains of the presenter's timeout window. The
 * callback, when present, gets true just before the ad is shown and false when the eCPM falls
 * short. Either way it fires after the remaining wait on the main thread, or at once if the window
 * has already passed.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import unnamed.AdController
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.UserInfo3

class NewUserInnerScreenAdShowCallback(
    private val dramaAd: AdController,
    private val presenter: DramaMainPresenter,
    private val showAdCallback: ((Boolean) -> Unit)?,
    private val activity: Activity
) : (UserInfo3.FastAdConfig?) -> Unit {

    override operator fun invoke(fastAdConfig: UserInfo3.FastAdConfig?) {
        // Missing config gives a minimum of 0, so any non-negative eCPM passes the check below.
        val price = fastAdConfig?.firstAdMinEcpm ?: 0.0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val ecpmMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaAd.getAdInfo().getEcpm() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price
        val startWaitTime = System.currentTimeMillis()
        // Time left is the timeout minus the time since the presenter's start; a 5000 ms timeout
        // started 3200 ms ago leaves 1800 ms, while one started 6000 ms ago gives -1000 and no
        // delay.
        val waitingTime = presenter.getTimeoutMillis() - (System.currentTimeMillis() - presenter.getStartTimeMillis())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val waitMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                TimeUtils.millis2String(presenter.getStartTimeMillis()) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(startWaitTime) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + waitingTime +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // An eCPM equal to the minimum still passes.
        if (dramaAd.getAdInfo().getEcpm() >= price) {
            if (waitingTime > 0) {
                val finalDramaAd = dramaAd
                val finalShowAdCallback = showAdCallback
                val finalActivity = activity
                MainThreadExecutor.runDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val showMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            finalDramaAd.getAdParam().getAdPosition()
                    if (finalShowAdCallback != null) {
                        finalShowAdCallback(true)
                    }
                    // The callback runs before showAd, so the listener learns of the show first.
                    finalDramaAd.showAd(finalActivity)
                }, waitingTime)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val showMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        dramaAd.getAdParam().getAdPosition()
                val finalShowAdCallback = showAdCallback
                if (finalShowAdCallback != null) {
                    finalShowAdCallback(true)
                }
                dramaAd.showAd(activity)
            }
        } else {
            // A too-low eCPM never shows the ad; only the callback is told, after the same
            // remaining wait.
            if (waitingTime > 0) {
                val finalShowAdCallback = showAdCallback
                MainThreadExecutor.runDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (finalShowAdCallback != null) {
                        finalShowAdCallback(false)
                    }
                }, waitingTime)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val finalShowAdCallback = showAdCallback
                if (finalShowAdCallback != null) {
                    finalShowAdCallback(false)
                }
            }
        }
    }
}
