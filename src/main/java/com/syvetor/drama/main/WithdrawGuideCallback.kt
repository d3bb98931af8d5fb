/*
 * On success, branches on withdrawGuideTest: when UserUtil's 1106 check passes, it shows a prompt
 * on the activity and starts a new-user check whose answer goes to WithdrawGuideNavigateCallback;
 * otherwise it asks the presenter to request the tabs again. A failure does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.BooleanIntCallback
import unnamed.PromptTexts
import unnamed.StringDecoder

/**
 * 提现引导回调
 */
class WithdrawGuideCallback(
    private val withdrawGuideTest: Int,
    private val activity: Activity,
    private val presenter: DramaMainPresenter
) : BooleanIntCallback<Boolean, Int, Unit> {
    /**
     * resultCode is not read; only success and the constructor's withdrawGuideTest choose the
     * path.
     */
    override fun invoke(success: Boolean, resultCode: Int) {
        if (success) {
            if (UserUtil.isResultCode1106(withdrawGuideTest)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PromptTexts.hint
                CPOnSPage.show(activity, PromptTexts.hint)
                UserUtil.checkNewUser(
                    WithdrawGuideNavigateCallback(activity)
                )
            } else {
                presenter.requestTab()
            }
        }
    }
}
