/*
 * Sends a popup track through the same trackPopupClick call that click handling uses, with the
 * activity's context and two decoded strings; the received string argument is never used.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * Radar 红包 - 弹窗点击回调
 */
class RadarRedpackPopupExitCallback(
    private val activity: DramaPlayActivity,
) : (String?) -> Unit {
    override fun invoke(it: String?) {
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
