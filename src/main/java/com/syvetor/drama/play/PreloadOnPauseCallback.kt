/*
 * Shows the footer prompt inline on the activity when a result code matches any of seven UserUtil
 * checks; any other code is ignored.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.PromptTexts
import unnamed.StringDecoder

// Preloads the footer page for the matching result codes.
class PreloadOnPauseCallback(
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(errorCode: Int) {
        // The checks are ORed and short-circuit, so a code passing only isResultCode1104 still
        // shows the footer, and later checks are skipped once one matches.
        if (UserUtil.isResultCode1005(errorCode) ||
            UserUtil.isResultCode1102(errorCode) ||
            UserUtil.isResultCode1103(errorCode) ||
            UserUtil.isResultCode1107(errorCode) ||
            UserUtil.isResultCode1106(errorCode) ||
            UserUtil.isResultCode1108(errorCode) ||
            UserUtil.isResultCode1104(errorCode)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val adPlacement1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = adPlacement1 + PromptTexts.footer

            val footer = PromptTexts.footer

            // The footer is shown inline on the activity given at construction.
            CPOnSPage.showInline(activity, footer)
        }
    }
}
