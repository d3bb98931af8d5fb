/*
 * Reports a startup state, then hides the new-user red pocket loading view and shows its dialog,
 * skipping both view steps when no view is attached.
 */
package com.syvetor.drama.main

import unnamed.AppStartupHelper

/**
 * 关闭加载视图并展示新手红包弹框
 */
class RedPocketLoadingAndShowCallback(private val presenter: DramaMainPresenter) : Function0<Unit> {
    override fun invoke() {
        AppStartupHelper.reportStateEleven()
        presenter.redPocketView?.dismissNewUserRedPocketLoadingView()
        presenter.redPocketView?.showNewUserRedPocketDialog(true)
    }
}
