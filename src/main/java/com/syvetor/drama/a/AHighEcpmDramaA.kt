/*
 * Wraps one ad slot named by a position string. Its listener reports each successful load to the
 * supplied callback, and on failure schedules a new load on the main thread after a delay. Callers
 * start with loadAd, display with showAd, and read the current ad through adInfo.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.AdController
import unnamed.AdInfo2
import unnamed.AdListener2
import unnamed.AdRequestBuilder
import unnamed.AppHelper

class AHighEcpmDramaA(
    var position: String,
    var onAdLoadedCallback: (AHighEcpmDramaA) -> Unit
) {
    private val adController: AdController
    private var adListener: AdListener2? = null

    /**
     * Lazy, so the main-looper handler is created only the first time a load fails.
     */
    private val checkEcpmHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    init {
        val builder = AdRequestBuilder()
        builder.setApplication(AppHelper.getApplication())
        builder.setPosition(position)
        builder.setTimeoutEnabled(true)
        builder.setListener(object : AdListener2() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                onAdLoadedCallback.invoke(this@AHighEcpmDramaA)
            }

            override fun onAdFailed(error: String?) {
                super.onAdFailed(error)
                // retry loading after a delay
                checkEcpmHandler.postDelayed({
                    // Retries repeat every TIMEOUT (60000 ms) with no limit, because a retry that
                    // fails schedules the next one.
                    this@AHighEcpmDramaA.loadAd()
                }, TIMEOUT)
            }
        })
        adController = AdController(builder)
    }


    val adInfo: AdInfo2?
        get() = adController.adInfo

    fun loadAd() {
        adController.loadAdDefaultTimeout()
    }


    fun showAd(activity: Activity) {
        adController.showAd(activity)
        // Requests the next ad right after showing, so the slot refills without another call from
        // the caller.
        adController.loadAdDefaultTimeout()
    }


    companion object {
        private const val TIMEOUT = 60000L
    }
}
