/*
 * Reports a popup button click for firstDrama through AppStartupHelper.reportPopupButtonClick, but
 * only when invoked with confirmed set to true; false does nothing.
 */
package com.syvetor.drama.main

import unnamed.AppStartupHelper
import unnamed.DramaItem
import unnamed.StringDecoder

internal class DramaMainFragmentStrongNetRedPocketFirstDrama111(
    private val firstDrama: DramaItem
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) AppStartupHelper.reportPopupButtonClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            firstDrama
        )
    }
}
