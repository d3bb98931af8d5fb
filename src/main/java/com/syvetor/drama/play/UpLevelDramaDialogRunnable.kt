/*
 * Supplies a Runnable that tracks the level-up popup, posts DramaEvent(0) and shows
 * upLevelDramaDialog.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaTracker
import unnamed.StringDecoder

class UpLevelDramaDialogRunnable(private val activity: DramaPlayActivity) : Function0<Runnable> {
    override fun invoke(): Runnable {
        return Runnable {
            // This is checked when the runnable runs, not when it is created, so a destroyed
            // activity gets neither tracking nor the dialog.
            if (activity.isDestroyed) {
                return@Runnable
            }
            DramaTracker.trackPopup(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            EventBus.getDefault().post(DramaEvent(0))
            activity.upLevelDramaDialog.show()
        }
    }

}
