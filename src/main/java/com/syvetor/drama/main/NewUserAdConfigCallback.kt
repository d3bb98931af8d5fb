/*
 * Loads the ad once config arrives: a positive first-ad timeout becomes a load timeout in
 * milliseconds, otherwise the default timeout is used.
 */
package com.syvetor.drama.main

import unnamed.AdController
import unnamed.UserInfo3

class NewUserAdConfigCallback(
    private val dramaAd: AdController
) : (UserInfo3.FastAdConfig?) -> Unit {

    override operator fun invoke(fastAdConfig: UserInfo3.FastAdConfig?) {
        val timeout = fastAdConfig?.firstAdTimeoutSec ?: 0.0
        if (timeout > 0) {
            // One second is added, so 2.5 seconds gives 3500 ms.
            dramaAd.loadAdWithTimeout(((1 + timeout) * 1000).toLong())
        } else {
            dramaAd.loadAdDefaultTimeout()
        }
    }
}
