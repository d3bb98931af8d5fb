package com.syvetor.drama.innerbuy

/**
 * Passes an expire-time text to the fragment's play stay dialog, if there is one.
 */
class DramaInnerBuyFragmentBPlayExpireUpdater(private val fragment: DramaInnerBuyFragmentB) :
    Function1<String, Unit> {
    override fun invoke(expireTime: String) {
        fragment.dramaInnerPlayStayDialog?.setExpireTime(expireTime)
    }

}
