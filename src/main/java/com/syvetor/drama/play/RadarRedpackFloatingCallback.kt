/*
 * Reports a floating red packet event with the activity's drama and module context, a decoded
 * label and the received string.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * Radar 红包 - 悬浮红包回调
 */
class RadarRedpackFloatingCallback(
    private val activity: DramaPlayActivity,
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        // A null argument sends nothing, so only non-null values reach the tracker.
        if (null != it) {
            DramaTracker.trackFloatingRedpacket(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                it
            )
        }
    }
}
