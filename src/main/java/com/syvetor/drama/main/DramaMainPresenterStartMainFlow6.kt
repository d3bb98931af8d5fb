/*
 * Callback that, when its Boolean argument is true, runs on the main service to show the new-user
 * loading view, record the start time and start the inner ad load plus a timer. The success
 * handler and the timer both close the loading view, call the presenter's regular ad load with the
 * hint text and request two page preloads from the shared load center; they differ in whether the
 * red pocket dialog is shown and whether true is passed as a third argument. The failure handler
 * instead shows the dialog and schedules a red pocket check.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AppStartupHelper
import unnamed.BooleanIntCallback
import unnamed.MainThreadExecutor
import unnamed.PromptTexts
import unnamed.StringDecoder

/** Shows the loading view, loads the inner ad and then shows the ad and preloads pages. */
class DramaMainPresenterStartMainFlow6(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : BooleanIntCallback<Boolean, Int, Unit> {
    /**
     * The Int argument is never read; a false Boolean leaves the screen unchanged.
     */
    override fun invoke(adLoadFailed: Boolean, adLoadFailed2: Int) {
        if (adLoadFailed) {
            ComponentManager.getInstance().mainService.execute {
                presenter.redPocketView?.showNewUserRedPocketLoadingView()
                presenter.startTime = System.currentTimeMillis()
                presenter.loadAndShowInnerAd(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    { adLoadFailed ->
                        if (adLoadFailed) {
                            // When the result is true, the dialog is skipped and loadAndShowAd
                            // gets only two arguments.
                            presenter.redPocketView?.dismissNewUserRedPocketLoadingView()
                            presenter.loadAndShowAd(activity, PromptTexts.hint)
                            // Decoded values are not used
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val loadCenter = ACompareLoadCenter.Companion
                            // Both preloads are requested after the ad call and receive the
                            // activity.
                            loadCenter.instance.preloadPage(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                activity
                            )
                            loadCenter.instance.preloadPage(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                activity
                            )
                        } else {
                            // When false, the loading view is closed, then the dialog shown, then
                            // loadAndShowAd is called with true as its third argument.
                            presenter.redPocketView?.dismissNewUserRedPocketLoadingView()
                            presenter.redPocketView?.showNewUserRedPocketDialog(true)
                            presenter.loadAndShowAd(activity, PromptTexts.hint, true)
                            // Decoded values are not used
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val loadCenter = ACompareLoadCenter.Companion
                            loadCenter.instance.preloadPage(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                activity
                            )
                            loadCenter.instance.preloadPage(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                activity
                            )
                        }
                    },
                    {
                        // Unlike the other paths, this handler neither dismisses the loading view
                        // nor requests the regular ad or preloads.
                        presenter.redPocketView?.showNewUserRedPocketDialog(true)
                        // The red pocket check is posted 200 ms later rather than run at once, so
                        // it follows the dialog call.
                        MainThreadExecutor.postDelayed({
                            presenter.triggerRedPocketCheck()
                        }, 200L)
                    }
                )
                presenter.startInnerAdTimer {
                    // On timeout the state is reported first, then the same steps as the false
                    // branch run: dismiss, dialog, loadAndShowAd with true and two preloads.
                    AppStartupHelper.reportStateEleven()
                    presenter.redPocketView?.dismissNewUserRedPocketLoadingView()
                    presenter.redPocketView?.showNewUserRedPocketDialog(true)
                    presenter.loadAndShowAd(activity, PromptTexts.hint, true)
                    // Decoded values are not used
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val loadCenter = ACompareLoadCenter.Companion
                    loadCenter.instance.preloadPage(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        activity
                    )
                    loadCenter.instance.preloadPage(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        activity
                    )
                }
            }
        }
    }
}
