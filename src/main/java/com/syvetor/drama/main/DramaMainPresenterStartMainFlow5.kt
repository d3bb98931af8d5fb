/*
 * Callback that, when its Boolean argument is true, shows the second loading view on the main
 * service, records the start time and starts both the inner ad load and a timer, each given inline
 * handlers that end in dismissing that view, showing the new-user tip, or both.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.AppStartupHelper
import unnamed.BooleanIntCallback
import unnamed.StringDecoder

/** Shows the second loading view, loads the inner ad and falls back to the new-user tip. */
class DramaMainPresenterStartMainFlow5(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : BooleanIntCallback<Boolean, Int, Unit> {
    override fun invoke(adLoadFailed: Boolean, adLoadFailed2: Int) {
        if (adLoadFailed) {
            ComponentManager.getInstance().mainService.execute {
                presenter.redPocketView?.showNewUserRedPocketLoadingView2()
                presenter.startTime = System.currentTimeMillis()
                presenter.loadAndShowInnerAd(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    { adLoadFailed ->
                        if (adLoadFailed) {
                            // This parameter shadows the outer one; when it is true only the
                            // loading view is closed and no tip appears.
                            presenter.redPocketView?.dismissNewUserRedPocketLoadingView2()
                        } else {
                            presenter.redPocketView?.dismissNewUserRedPocketLoadingView2()
                            presenter.redPocketView?.showNewUserTip(true)
                        }
                    },
                    {
                        // The failure handler shows the tip without dismissing the loading view.
                        presenter.redPocketView?.showNewUserTip(true)
                    }
                )
                presenter.startInnerAdTimer {
                    // On timeout the state is reported before the dismiss-and-tip steps.
                    AppStartupHelper.reportStateEleven()
                    presenter.redPocketView?.dismissNewUserRedPocketLoadingView2()
                    presenter.redPocketView?.showNewUserTip(true)
                }
            }
        }
    }
}
