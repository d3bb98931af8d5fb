/*
 * Handles the go button of the new-user red pocket dialog. When withdrawal is allowed, it opens
 * page 1 in the shared float web window for the first drama. Otherwise it starts playing that
 * drama. In both cases it then runs the withdraw-guide group check.
 */
package com.syvetor.drama.main

import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.DramaItem
import unnamed.StringDecoder

class StrongNetEarnCallback(private val isCanWithdraw: Boolean, private val firstDrama: DramaItem, private val fragment: DramaMainFragment, private val typeName: String) : Function2<IntArray?, IntArray?, Unit> {

    override fun invoke(balanceRect: IntArray?, ticketRect: IntArray?) {
        if (isCanWithdraw) {
            DramaCommonWebView.getFloatWindow().openPage(1, 1, firstDrama.idString)
        } else {
            // Nothing is opened while the fragment has no context, but the group check below still
            // runs.
            fragment.context?.let {
                DramaPlayActivity.openDrama(
                    firstDrama.idString,
                    typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    1,
                    "",
                    it
                )
            }
        }
        // Runs after either branch, so the check happens whichever screen was opened.
        UserUtil.checkWithdrawGuideTestGroup(FirstDramaCheckCallback(firstDrama))
    }
}
