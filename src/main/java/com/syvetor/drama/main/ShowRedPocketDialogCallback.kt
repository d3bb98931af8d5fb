/*
 * Shows the new-user red pocket dialog when the presenter has a view.
 */
package com.syvetor.drama.main

/**
 * 展示红包弹框回调
 */
class ShowRedPocketDialogCallback(private val presenter: DramaMainPresenter) : Function0<Unit> {
    override fun invoke() {
        presenter.redPocketView?.showNewUserRedPocketDialog(true)
    }
}
