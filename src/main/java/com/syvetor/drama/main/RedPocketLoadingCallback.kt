/*
 * Always hides the new-user red pocket loading view; only on failure does it then show the red
 * pocket dialog itself.
 */
package com.syvetor.drama.main

/**
 * 红包加载回调
 * 成功时关闭加载视图，否则关闭后展示新手红包弹框
 */
class RedPocketLoadingCallback(private val presenter: DramaMainPresenter) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            presenter.redPocketView?.dismissNewUserRedPocketLoadingView()
        } else {
            presenter.redPocketView?.dismissNewUserRedPocketLoadingView()
            presenter.redPocketView?.showNewUserRedPocketDialog(true)
        }
    }
}
