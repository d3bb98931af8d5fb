/*
 * Result-code callback that asks the shared DramaPlayPresenter whether the code is an excluded
 * user type and, if so, shows PromptTexts.greeting through CPOnSPage on the given activity.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.PromptTexts
import unnamed.StringDecoder

class PreloadUnLockShowKpaCallback1(
    val presenter: DramaPlayPresenter,
    private val activity: Activity
) : Function1<Int, Unit> {

    override fun invoke(errorCode: Int) {
        // A code the presenter does not exclude returns silently with no prompt.
        if (presenter.isExcludedUserTypeFor(errorCode)) {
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
