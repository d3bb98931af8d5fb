/*
 * Handles a failed award claim: unless quiet, it tells the presenter's red-pocket view of the
 * failure, passing no award.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

class ReceiveAwardFailedCallback(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter
) : (String) -> Unit {

    override operator fun invoke(str: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!quiet) {
            val view = presenter.redPocketView
            view?.receiveAward(false, null)
        }
    }
}
