/*
 * On a non-null popup id, this sends a module-swipe track and then a popup track. Both carry the
 * activity's current drama and module context.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * Radar 红包 - 滑动回调
 */
class RadarRedpackSwipeCallback(
    private val activity: DramaPlayActivity,
) : (String?) -> Unit {
    override fun invoke(popupId: String?) {
        // A null id sends neither track, and the id itself is passed to neither call.
        if (null != popupId) {
            DramaTracker.trackModuleSwipe(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
            )
            DramaTracker.trackPopup(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
