/*
 * Handles the big-video tip choice: sends the cache value as text and the active flag to the
 * optional tip callback, runs the close function, then finishes the double-it success with the
 * possibly null ids.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * 大视频提示
 */
class WatchBigVideoTipCallback(
    private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val addBalance: String
) : (IntArray?) -> Unit {
    override fun invoke(it: IntArray?) {
        radarView.getOnTipCallback()?.invoke(validCache.value.toString(), active)

        showRadarRedPacketsDialogCloseFun.invoke()
        RadarRedPacketsView.doubleItSuccessDone(radarView, it, addBalance)
    }
}
