package com.syvetor.drama.home

import com.syvetor.drama.constant.DramaRouterPath

/** The home page's withdraw button, once the user mode is known: opens the withdraw page (as the Kuaishou home's button does). */
class DramaHomeFragmentInitViewCallback(private val fragment: DramaHomeFragment) : (String?) -> Unit {
    override fun invoke(userMode: String?) {
        // userMode is not read. fragment.activity is passed on as it is, which is null when
        // detached.
        DramaRouterPath.jumpToWithdrawSimple(fragment.activity)
    }
}
