/*
 * Result-code callback that shows PromptTexts.greeting through CPOnSPage on its activity when the
 * code passes any one of six UserUtil checks, isResultCode1102 through isResultCode1108 excluding
 * 1105.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.PromptTexts
import unnamed.StringDecoder

class PreloadUnLockShowKpaCallback3(
    val activity: Activity
) : Function1<Int, Unit> {

    override fun invoke(errorCode: Int) {
        // The checks are joined by ||, so they run left to right and stop at the first that
        // returns true. A code that passes none of them shows no prompt.
        if (UserUtil.isResultCode1102(errorCode) ||
            UserUtil.isResultCode1103(errorCode) ||
            UserUtil.isResultCode1107(errorCode) ||
            UserUtil.isResultCode1106(errorCode) ||
            UserUtil.isResultCode1108(errorCode) ||
            UserUtil.isResultCode1104(errorCode)
        ) {
            val prefix = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val tipPrefix = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val tipContent = tipPrefix + PromptTexts.greeting
            CPOnSPage.show(activity, PromptTexts.greeting)
        }
    }

}
