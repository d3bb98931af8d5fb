/*
 * Each call hands UserUtil.checkWithdrawGuideTestGroup a
 * DramaMainFragmentStrongNetRedPocketFirstDrama111 wrapping firstDrama, which reports the popup
 * click when it is invoked with true.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.BooleanIntCallback

internal class DramaMainFragmentStrongNetRedPocketCallback511(
    private val firstDrama: DramaItem
) : BooleanIntCallback<IntArray?, IntArray?, Unit> {

    override fun invoke(textColors: IntArray?, lightColors: IntArray?) {
        UserUtil.checkWithdrawGuideTestGroup(
            DramaMainFragmentStrongNetRedPocketFirstDrama111(firstDrama)
        )
    }
}
