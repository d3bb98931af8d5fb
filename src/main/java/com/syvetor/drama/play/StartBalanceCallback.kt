/*
 * Implements the merger used by the radar animation. Given the ids and the close and go actions,
 * it gives the big-view dialog the added balance. Each action is wrapped in a runnable that also
 * carries the cache, active flag and close function. It then reports the double-it result, pauses
 * the view and shows the dialog.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.DramaListMerger

/**
 * 设置弹窗的按钮回调并展示
 */
class StartBalanceCallback(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit
) : DramaListMerger<IntArray, () -> Unit, () -> Unit, Unit> {
    override fun invoke(ids: IntArray, closeAction: () -> Unit, goAction: () -> Unit) {
        RadarRedPacketsView.getBigViewDialog(radarView).setAddBalance(addBalance)
        RadarRedPacketsView.getBigViewDialog(radarView).setGoRunnable(
            StartBalanceGoRunnable(
                goAction,
                radarView,
                validCache,
                active,
                showRadarRedPacketsDialogCloseFun,
                addBalance
            )
        )
        RadarRedPacketsView.getBigViewDialog(radarView).setCloseRunnable(
            StartBalanceCloseRunnable(
                closeAction,
                radarView,
                showRadarRedPacketsDialogCloseFun,
                addBalance,
                validCache,
                active
            )
        )
        RadarRedPacketsView.getBigViewDialog(radarView).xy(ids)

        // The callback is optional and receives the cache value as text; the dialog is shown only
        // after pauseAndPost, once both runnables and the ids are set.
        radarView.getOnDoubleItDoneCallback()?.invoke(addBalance, validCache.value.toString(), active)
        RadarRedPacketsView.pauseAndPost(radarView)

        RadarRedPacketsView.getBigViewDialog(radarView).show()
    }
}
