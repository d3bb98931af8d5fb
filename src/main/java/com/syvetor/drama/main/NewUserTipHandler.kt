/*
 * Shows the new user tip on a true result; a false result changes nothing.
 */
package com.syvetor.drama.main

/**
 * Handles new user tip show/hide.
 */
internal class NewUserTipHandler(
    private val presenter: DramaMainPresenter
) : Function1<Boolean, Unit> {

    override fun invoke(show: Boolean) {
        if (show) {
            presenter.redPocketView?.showNewUserTip(true)
        }
    }
}
