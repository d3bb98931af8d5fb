/*
 * Logs a popup click for the current drama, then posts DramaEvent(1) on the default EventBus.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaTracker
import unnamed.StringDecoder

class MovieTicketRunnableReportOne(
    val dramaPlayActivity: DramaPlayActivity,
) : (Boolean) -> Unit {
    /**
     * The showType argument is ignored, so true and false give the same tracking call and the same
     * event.
     */
    override fun invoke(showType: Boolean) {
        DramaTracker.trackPopupClick(
            dramaPlayActivity.dramaItem,
            dramaPlayActivity.moduleName,
            dramaPlayActivity.moduleOrder,
            dramaPlayActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        EventBus.getDefault().post(DramaEvent(1))
    }
}
