/*
 * Handles the new-user check that PreLoadDramaA2Callback starts for any code other than 2: on
 * success it preloads one page through ACompareLoadCenter for the activity; on failure it does
 * nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

/**
 * 2组newUser回调
 */
class PreLoadDramaANewUserDefaultCallback(
    private val activity: Activity
) : Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        if (success) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance().preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
