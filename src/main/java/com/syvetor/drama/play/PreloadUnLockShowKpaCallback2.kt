/*
 * Result-code callback that shows PromptTexts.greeting through CPOnSPage on its activity when
 * UserUtil.isResultCode2001 accepts the code.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.PromptTexts
import unnamed.StringDecoder

class PreloadUnLockShowKpaCallback2(
    val activity: Activity
) : Function1<Int, Unit> {

    override fun invoke(errorCode: Int) {
        // The check goes straight to UserUtil and needs no presenter, unlike
        // PreloadUnLockShowKpaCallback1.
        if (UserUtil.isResultCode2001(errorCode)) {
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
