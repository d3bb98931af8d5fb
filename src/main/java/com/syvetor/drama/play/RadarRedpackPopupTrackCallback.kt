/*
 * Logs a popup track each time it is invoked, with the activity's drama, module name, module
 * order, search keywords and one decoded string.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * Radar 红包 - 弹窗曝光回调
 */
class RadarRedpackPopupTrackCallback(
    private val activity: DramaPlayActivity,
) : () -> Unit {
    override fun invoke() {
        DramaTracker.trackPopup(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
