/*
 * Reports a floating red-packet tracking event when a non-null value arrives, reading the
 * activity's drama item, module name, module order and search keywords at the moment of the call.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * 浮动红包追踪回调
 */
class FloatingRedpackTrackCallback(private val activity: DramaPlayActivity) : (String?) -> Unit {
    /**
     * 结果非空时上报追踪
     * @param redpacketPrice 追踪数据（可空）
     */
    override fun invoke(redpacketPrice: String?) {
        if (redpacketPrice != null) {
            DramaTracker.trackFloatingRedpacket(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                redpacketPrice
            )
        }
    }
}
