/*
 * Handles the red pocket check result. Both branches dismiss the loading view, request an ad with
 * the hint text and preload two pages. Only the false branch also shows the new user red pocket
 * dialog, and it calls loadAndShowAd with an explicit true flag instead of loadAndShowAdDefault.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.PromptTexts
import unnamed.StringDecoder

/**
 * Handles new user red pocket result (show/not show).
 */
internal class NewUserRedPocketResultHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function1<Boolean, Unit> {

    override fun invoke(show: Boolean) {
        if (show) {
            // With no view attached this call does nothing, and the ad request and preloads below
            // still run.
            presenter.redPocketView?.dismissNewUserRedPocketLoadingView()
            DramaMainPresenter.loadAndShowAdDefault(presenter, activity, PromptTexts.hint)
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
        } else {
            // This branch repeats NewUserRedPocketFallback's steps, except that it does not report
            // the startup state.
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
}
