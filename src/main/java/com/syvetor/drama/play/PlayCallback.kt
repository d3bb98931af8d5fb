/*
 * Adapts ad listener events to one nullable callback. Success hands over the controller given at
 * construction. Error hands over null and then posts a reward-state preload to the main thread.
 */
package com.syvetor.drama.play

import unnamed.AdController
import unnamed.AdListener2
import unnamed.MainThreadExecutor

// Passes the loaded controller to the callback, or null on error.
class PlayCallback(
    private val callback: (AdController?) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val adController: AdController
) : AdListener2() {

    override fun onSuccess() {
        super.onSuccess()
        callback.invoke(adController)
    }

    override fun onError(msg: String?) {
        super.onError(msg)
        callback.invoke(null)
        MainThreadExecutor.post {
            presenter.preloadRewardState()
        }
    }
}
