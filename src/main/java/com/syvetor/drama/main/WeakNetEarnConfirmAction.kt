/*
 * Click actions for the weak-network new-user red pocket success view. Each reports the button
 * click and flags the fragment to show the new-user tip. It then jumps to the withdraw route,
 * stops the view's animation and timer, and dismisses the view.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import unnamed.AppStartupHelper
import unnamed.StringDecoder

class WeakNetEarnConfirmAction(private val fragment: DramaMainFragment, private val view: NewUserRedPocketSuccessView) : Function0<Unit> {

    override fun invoke() {
        AppStartupHelper.reportPopupButtonClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
        )
        // The flag is set before the jump, so it is already in place when the withdraw route
        // opens.
        fragment.needShowNewUserTip = true
        DramaRouterPath.jumpToWithdraw(fragment.activity, true)

        // The animation and timer are stopped before the fragment dismisses the view.
        view.stopAnimationAndTimer()
        fragment.dismissWeakNetEarnNewUserRedPocketSuccessView()
    }
}

/**
 * Runs the same steps in the same order as the confirm action.
 */
class WeakNetEarnCloseAction(private val fragment: DramaMainFragment, private val view: NewUserRedPocketSuccessView) : Function0<Unit> {

    override fun invoke() {
        AppStartupHelper.reportPopupButtonClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
        )
        fragment.needShowNewUserTip = true
        DramaRouterPath.jumpToWithdraw(fragment.activity, true)

        view.stopAnimationAndTimer()
        fragment.dismissWeakNetEarnNewUserRedPocketSuccessView()
    }
}
