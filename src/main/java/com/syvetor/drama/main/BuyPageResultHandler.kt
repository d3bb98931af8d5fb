/*
 * Forwards a buy-page result to the presenter's red pocket view; when the user group test matches,
 * only a true result is forwarded.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserGroupTestManager

/**
 * Handles buy page navigation result.
 */
internal class BuyPageResultHandler(
    private val presenter: DramaMainPresenter
) : Function1<Boolean, Unit> {

    override fun invoke(show: Boolean) {
        if (UserGroupTestManager.getInstance().isGroupMatched()) {
            if (show) presenter.redPocketView?.goToInnerBuyPage(show)
        } else {
            presenter.redPocketView?.goToInnerBuyPage(show)
        }
    }
}
