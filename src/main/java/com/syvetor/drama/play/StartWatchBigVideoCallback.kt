/*
 * Handles the result of a reward request: a null result posts a LoadingEvent of type -1, runs the
 * dialog-close function and resumes the view. Any other result fills the award dialog and gives
 * its close and go actions the same view, cache, flag, close function and result. It then reports
 * the cache id and flag through onGoCallback, pauses the view and shows the dialog.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.greenrobot.eventbus.EventBus
import unnamed.LoadingEvent
import unnamed.StringDecoder

class StartWatchBigVideoCallback(
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val view: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
) : (String?) -> Unit {
    override fun invoke(res: String?) {
        if (res == null) {
            EventBus.getDefault()
                .post(
                    LoadingEvent().also {
                        it.type = -1
                        it.hint = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                )
            // The close function runs before the view resumes, so the dialog is closed by the time
            // playback continues.
            showRadarRedPacketsDialogCloseFun.invoke()
            view.resumeAndPost()
        } else {
            // Fill the award dialog, wire its buttons and show it
            view.balanceNumText.setAwardNumber(res)
            view.balanceNumText.setCloseRunnable(
                StartWatchBigVideoCloseAction(view, validCache, active, showRadarRedPacketsDialogCloseFun, res)
            )
            view.balanceNumText.setGoRunnable(
                StartWatchBigVideoGoAction(view, validCache, active, showRadarRedPacketsDialogCloseFun, res)
            )
            // The cache id goes out as text alongside the flag this callback was built with.
            view.onGoCallback?.invoke(validCache.cacheId.toString(), active)
            view.pauseAndPost()
            view.balanceNumText.show()
        }
    }
}
