package com.syvetor.drama.main

import unnamed.MainThreadExecutor

/**
 * Shows the new user red pocket dialog, then runs the red pocket check after a delay.
 */
internal class NewUserRedPocketDelayedShow(
    private val presenter: DramaMainPresenter
) : Function0<Unit> {

    override fun invoke() {
        presenter.redPocketView?.showNewUserRedPocketDialog(true)
        MainThreadExecutor.runDelayed({ DramaMainPresenter.triggerRedPocketCheck(presenter) }, 200L)
    }
}
