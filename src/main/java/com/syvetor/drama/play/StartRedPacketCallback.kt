/*
 * Starts a red packet for an added balance by triggering the radar animation with !active as its
 * flag, a StartBalanceCallback as the merger and a StartRedPacketDismissAction.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * 开始红包
 */
class StartRedPacketCallback(
    private val radarView: RadarRedPacketsView,
    private val active: Boolean,
    private val validCache: ValidCache,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit
) : (String) -> Unit {
    override fun invoke(addBalance: String) {
        RadarRedPacketsView.triggerRadarRedPacketAni(radarView, !active, StartBalanceCallback(
            radarView, addBalance, validCache, active, showRadarRedPacketsDialogCloseFun
        ), StartRedPacketDismissAction(radarView))
    }
}
