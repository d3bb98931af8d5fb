/*
 * Refreshes the balance view whenever user info arrives, including null.
 */
package com.syvetor.drama.play

import unnamed.UserInfo2

class RefreshOnUserInfo(private val  mDramaBalanceView: DramaBalanceView2) : (UserInfo2?) -> Unit {
    override fun invoke(userInfo: UserInfo2?) {
        mDramaBalanceView.refresh()
    }

}
