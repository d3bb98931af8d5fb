package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.PairCallback

internal class DramaMainFragmentStrongNetRedPocketCallback511(
    private val firstDrama: DramaItem
) : PairCallback<IntArray?, IntArray?, Unit> {

    override fun invoke(textColors: IntArray?, lightColors: IntArray?) {
        UserUtil.checkWithdrawGuideTestGroup(
            DramaMainFragmentStrongNetRedPocketFirstDrama111(firstDrama)
        )
    }
}
