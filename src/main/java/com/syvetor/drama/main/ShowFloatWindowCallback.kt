/*
 * Unless the check succeeds with nextCode 2, asks the presenter's red pocket view to show the
 * float window; the safe call skips this when that view is null.
 */
package com.syvetor.drama.main

import unnamed.BooleanIntCallback
import unnamed.StringDecoder

class ShowFloatWindowCallback(private val presenter: DramaMainPresenter) : BooleanIntCallback<Boolean, Int, Unit> {
    override fun invoke(success: Boolean, nextCode: Int) {
        if (success && nextCode == 2) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            presenter.redPocketView?.showFloatWindow()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
