/*
 * Handles an error code: when UserUtil.isResultCode1004 accepts it, the fragment's presenter calls
 * receiveAward(true); any other code leaves the fragment untouched.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

internal class DramaMainFragmentBtnClick1(private val fragment: DramaMainFragment) : (Int) -> Unit {
    override fun invoke(errorCode: Int) {
        if (UserUtil.isResultCode1004(errorCode)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            fragment.presenter.receiveAward(true)
        }
    }
}
