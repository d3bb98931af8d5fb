/*
 * Shows the balance while the red packet is displayed: the view is dimmed to 0.6 alpha, and the
 * sum of the shown and added balances is formatted and passed to showDoubleItSuccess with the red
 * pocket's bounds.
 */
package com.syvetor.drama.play

import unnamed.PlayCountFormatter
import unnamed.UserInfo3
import unnamed.ViewBounds

/**
 * 红包展示中余额展示
 */
class ShowBalanceNumCallback(private val radarView: RadarRedPacketsView, private val addBalance: String) : (UserInfo3.BalanceInfo) -> Unit {
    override fun invoke(it: UserInfo3.BalanceInfo) {
        radarView.alpha = 0.6f

        val sum = PlayCountFormatter.addBalanceSum(it.showBalance, addBalance)
        RadarRedPacketsView.showDoubleItSuccess(
            radarView,
            PlayCountFormatter.formatCount(sum.toString()),
            addBalance,
            ViewBounds.getViewBounds(RadarRedPacketsView.getRedPocketView(radarView)),
            8f
        )
    }
}
