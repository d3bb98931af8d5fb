/*
 * Logs a popup click, then, depending on showType, either marks the activity to go to the withdraw
 * page or posts DramaEvent(1) on the default EventBus.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaTracker
import unnamed.StringDecoder

class MovieTicketRunnableReportTwo(
    val dramaPlayActivity: DramaPlayActivity,
) : (Boolean) -> Unit {
    override fun invoke(showType: Boolean) {
        // When true, only the activity flag is set and no event is posted; nothing here resets
        // that flag afterwards.
        if (showType) {
            DramaTracker.trackPopupClick(
                dramaPlayActivity.dramaItem,
                dramaPlayActivity.moduleName,
                dramaPlayActivity.moduleOrder,
                dramaPlayActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            //去提现
            dramaPlayActivity.whenCanUserMovieTicketGotoWithdrawPage = true
        } else {
            DramaTracker.trackPopupClick(
                dramaPlayActivity.dramaItem,
                dramaPlayActivity.moduleName,
                dramaPlayActivity.moduleOrder,
                dramaPlayActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The event is posted only on the false path, after tracking.
            EventBus.getDefault().post(DramaEvent(1))
        }
    }
}
