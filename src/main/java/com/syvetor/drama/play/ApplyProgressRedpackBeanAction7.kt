/*
 * Sends a popup display event to the tracker, tagged with the activity's drama item, module name,
 * module order, search keywords and a decoded label.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class ApplyProgressRedpackBeanAction7(private val activity: DramaPlayActivity) : Function0<Unit> {
    override fun invoke() {
        DramaTracker.trackPopup(
            (activity).dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
