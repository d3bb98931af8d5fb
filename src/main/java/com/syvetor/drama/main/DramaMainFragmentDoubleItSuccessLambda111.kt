/*
 * Shows the fragment's doubleItRedEnvelopeView, plays its animation at ivRedPocketPosition, then
 * schedules follow-up steps on the main thread.
 */
package com.syvetor.drama.main

import android.view.View
import unnamed.MainThreadExecutor
import unnamed.PlayCountFormatter
import unnamed.ProgressRedpackBean
import unnamed.UserInfo3

internal class DramaMainFragmentDoubleItSuccessLambda111(
    private val fragment: DramaMainFragment,
    private val redPackBean: ProgressRedpackBean,
    private val ivRedPocketPosition: IntArray
) : (UserInfo3.BalanceInfo) -> Unit {

    override fun invoke(balanceInfo: UserInfo3.BalanceInfo) {
        //领取成功后，播放动画
        fragment.doubleItRedEnvelopeView?.setVisibility(View.VISIBLE)
        // The shown text is formatBalance of showBalance and the pack price; the price string is
        // also passed again on its own.
        fragment.doubleItRedEnvelopeView?.playRedEnvelopeAnimation(
            PlayCountFormatter.formatBalance(balanceInfo.showBalance, redPackBean.price.toString()).toString(),
            redPackBean.price.toString(),
            ivRedPocketPosition, 1f
        )

        // Both delays start from this call, so the tip shows 2 s before the view is hidden.
        MainThreadExecutor.postDelayed({ fragment.showNewUserTip(true) }, 1000L)
        MainThreadExecutor.postDelayed({ fragment.doubleItRedEnvelopeView?.setVisibility(View.INVISIBLE) }, 3000L)
    }
}
