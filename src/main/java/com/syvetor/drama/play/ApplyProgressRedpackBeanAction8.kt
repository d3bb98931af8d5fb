/*
 * Sends a popup click event to the tracker when run as a no-argument callback, with two decoded
 * labels after the activity's context fields.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class ApplyProgressRedpackBeanAction8(private val activity: DramaPlayActivity) : Function0<Unit> {
    override fun invoke() {
        // Context values are read from the activity when this runs, not when the object is built.
        DramaTracker.trackPopupClick(
            (activity).dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
