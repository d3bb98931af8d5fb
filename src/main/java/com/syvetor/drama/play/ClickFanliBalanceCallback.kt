/*
 * Reacts to a rebate click: the radar view's double-it dialog gets the added balance and close and
 * watch-video runnables that carry that same amount; the view then reports the amount, pauses and
 * shows the dialog.
 */
package com.syvetor.drama.play

/**
 * 点击返利后设置并展示弹窗
 */
class ClickFanliBalanceCallback(private val radarView: RadarRedPacketsView) : (String) -> Unit {
    override fun invoke(addBalance: String) {
        RadarRedPacketsView.getDoubleItDialogOf(radarView).setAddBalance(addBalance)
        RadarRedPacketsView.getDoubleItDialogOf(radarView).setCloseRunnable(
            ClickFanliCloseRunnable(radarView, addBalance)
        )
        RadarRedPacketsView.getDoubleItDialogOf(radarView).setWatchVideoRunnable(
            ClickFanliWatchVideoRunnable(radarView, addBalance)
        )
        radarView.getOnCirqueTextCallback()?.invoke(addBalance)
        RadarRedPacketsView.pauseAndPost(radarView)
        // Shown last, so the dialog already holds the amount and both runnables.
        RadarRedPacketsView.getDoubleItDialogOf(radarView).show()
    }
}
