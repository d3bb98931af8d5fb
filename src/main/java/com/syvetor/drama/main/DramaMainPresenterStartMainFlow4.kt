/*
 * Callback that, only when its Boolean argument is true, posts to the main service to show the
 * new-user red pocket dialog with the flag true; the Int argument is ignored.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.BooleanIntCallback

/** Shows the new-user red pocket dialog on the main thread. */
class DramaMainPresenterStartMainFlow4(
    private val presenter: DramaMainPresenter,
) : BooleanIntCallback<Boolean, Int, Unit> {
    override fun invoke(adLoadFailed: Boolean, adLoadFailed2: Int) {
        if (adLoadFailed) {
            ComponentManager.getInstance().mainService.execute {
                presenter.redPocketView?.showNewUserRedPocketDialog(true)
            }
        }
    }
}
