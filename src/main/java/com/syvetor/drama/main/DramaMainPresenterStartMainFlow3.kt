/*
 * Callback that, only when its Boolean argument is true, moves onto the main service to show the
 * new-user red pocket loading view, stamp the presenter's start time and begin loading the inner
 * ad with a timeout timer.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.BooleanIntCallback
import unnamed.StringDecoder

/** Shows the new-user red pocket loading view on the main thread and starts loading the inner ad. */
class DramaMainPresenterStartMainFlow3(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : BooleanIntCallback<Boolean, Int, Unit> {
    /**
     * The Int argument is never read, and a false Boolean returns without doing anything.
     */
    override fun invoke(adLoadFailed: Boolean, adLoadFailed2: Int) {
        if (adLoadFailed) {
            ComponentManager.getInstance().mainService.execute {
                presenter.redPocketView?.showNewUserRedPocketLoadingView()
                presenter.startTime = System.currentTimeMillis()
                presenter.loadAndShowInnerAd(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    presenter.innerAdResultCallback,
                    presenter.innerAdFailCallback
                )
                presenter.startInnerAdTimer(presenter.innerAdTimeoutCallback)
            }
        }
    }
}
