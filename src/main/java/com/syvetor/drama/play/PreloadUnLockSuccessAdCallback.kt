/*
 * Handles an unlock result and does nothing when it is false. On success it shows the greeting
 * prompt inline, then reads the stored red-packet value from DataCenter. Unless that value matches
 * one of seven UserUtil checks, it also asks ACompareLoadCenter to preload a page for the
 * activity.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.PromptTexts
import unnamed.StringDecoder

// Preloads the pages shown after a successful unlock.
class PreloadUnLockSuccessAdCallback(
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val adEventSource = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = adEventSource + PromptTexts.greeting
            CPOnSPage.showInline(activity, PromptTexts.greeting)
            // The red-packet value only decides whether the preload runs.
            val localRedPacketValue =
                DataCenter.getInstance().redPocketValue
            // The negations are ANDed, so a single matching check skips the preload. The greeting
            // has already been shown either way.
            if (!UserUtil
                    .isResultCode9(localRedPacketValue) && !UserUtil
                    .isResultCode13(localRedPacketValue) && !UserUtil
                    .isResultCode11(localRedPacketValue) && !UserUtil
                    .isResultCode12(localRedPacketValue) && !UserUtil
                    .isResultCode10(localRedPacketValue) && !UserUtil
                    .isResultCode14(localRedPacketValue) && !UserUtil
                    .isResultCode15(localRedPacketValue)
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val instance =
                    ACompareLoadCenter.Companion.getInstance()
                val adEventSource2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The preload receives a decoded key and the activity; the red-packet value is not
                // passed on.
                instance.preloadPage(adEventSource2, activity)
            }
        }
    }
}
