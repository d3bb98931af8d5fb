/*
 * On a successful result, posts a task to the main service that shows the new-user red pocket
 * dialog; a failure, or a presenter with no view, shows nothing.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.BooleanIntCallback

/**
 * 主流程回调
 * 成功时显示新用户红包弹窗
 */
class MainFlowLoginCallback(private val presenter: DramaMainPresenter) : BooleanIntCallback<Boolean, Int, Unit> {
    /**
     * The code argument is never read; only the success flag decides.
     */
    override fun invoke(success: Boolean, code: Int) {
        if (success) {
            ComponentManager.getInstance().getMainService().execute {
                presenter.redPocketView?.showNewUserRedPocketDialog(true)
            }
        }
    }
}
