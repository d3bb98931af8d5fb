/*
 * Reports a popup click using the activity's current tracking fields plus two decoded labels; the
 * ProgressRedpackBean argument plays no part, even when it is null.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

class ProgressRedpackPopupTrackerC(
    private val activity: DramaPlayActivity
) : (ProgressRedpackBean?) -> Unit {
    override fun invoke(progressRedpackBean: ProgressRedpackBean?) {
        DramaTracker.trackPopupClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
