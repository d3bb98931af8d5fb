/*
 * Runs the red pocket fallback path. It reports a startup state, swaps the loading view for the
 * new user red pocket dialog, requests an ad with the hint text, and preloads two pages for the
 * activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AppStartupHelper
import unnamed.PromptTexts
import unnamed.StringDecoder

/**
 * Fallback for the new user red pocket flow.
 */
internal class NewUserRedPocketFallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function0<Unit> {

    override fun invoke() {
        AppStartupHelper.reportStateEleven()
        // The view is nullable, so with no view attached both view calls are skipped while the ad
        // request and preloads still run.
        presenter.redPocketView?.dismissNewUserRedPocketLoadingView()
        presenter.redPocketView?.showNewUserRedPocketDialog(true)
        DramaMainPresenter.loadAndShowAd(presenter, activity, PromptTexts.hint, true)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ACompareLoadCenter.getInstance().preloadPage(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity
        )
        ACompareLoadCenter.getInstance().preloadPage(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity
        )
    }
}
