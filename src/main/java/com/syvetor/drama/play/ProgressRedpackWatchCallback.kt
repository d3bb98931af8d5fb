/*
 * Starts the red-envelope ad for this bean's redpackId after showing the loading animation, with
 * -2 as the second argument. Errors go to ProgressRedpackErrorCallback and results go to
 * WatchVideoResultCallback.
 */
package com.syvetor.drama.play

import unnamed.ProgressRedpackBean

class ProgressRedpackWatchCallback(
    private val activity: DramaPlayActivity,
    private val progressRedpackBean: ProgressRedpackBean
) : ((String) -> Unit) -> Unit {

    override fun invoke(startWatchVideoFunction: (String) -> Unit) {
        activity.showLoadingWithAni()
        activity.presenter.watchRedEnvelopeAd(
            progressRedpackBean.redpackId,
            -2,
            ProgressRedpackErrorCallback(activity),
            WatchVideoResultCallback(activity, startWatchVideoFunction)
        )
    }
}
