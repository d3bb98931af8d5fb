package com.syvetor.drama.innerbuy

/**
 * Passes an expire-time text to the fragment's stay dialog, if there is one.
 */
class DramaInnerBuyFragmentBStayExpireUpdater(private val fragment: DramaInnerBuyFragmentB) :
    Function1<String, Unit> {
    override fun invoke(expireTime: String) {
        fragment.stayDialog?.setExpireTime(expireTime)
    }

}
