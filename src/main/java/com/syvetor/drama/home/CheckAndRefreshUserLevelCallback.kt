package com.syvetor.drama.home

import unnamed.BooleanIntCallback

/** Hands the user's level (from DataCenter.getUserExpAndLevel) to the home page. */
class CheckAndRefreshUserLevelCallback(private val presenter: DramaHomePresenter) : BooleanIntCallback<Long, Int, Unit> {
    override fun invoke(exp: Long, level: Int) {
        // exp is not read. Nothing happens once the presenter has no view.
        presenter.view?.userLevelCallback(level)
    }
}
