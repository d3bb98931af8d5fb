/*
 * Shows the footer prompt inline on the activity through CPOnSPage. It does this only when the
 * presenter treats the result code as an excluded user type.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.PromptTexts
import unnamed.StringDecoder

// Preloads the footer page when the presenter reports an excluded user type.
class ExcludedUserPreloadCallback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {

    override fun invoke(errorCode: Int) {
        // Any code the presenter does not exclude returns here with no effect.
        if (!presenter.isExcludedUserTypeFor(errorCode)) return

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val adEventSource = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMessage = adEventSource + PromptTexts.footer

        val footerValue = PromptTexts.footer
        CPOnSPage.showInline(activity, footerValue)
    }
}
