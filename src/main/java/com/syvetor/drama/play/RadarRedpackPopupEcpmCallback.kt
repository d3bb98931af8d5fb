/*
 * Reports a popup ad's eCPM with the activity's drama, module name, module order and search
 * keywords, taking a branch according to whether the ad load succeeded.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * Radar 红包 - 弹窗广告 eCPM 回调
 */
class RadarRedpackPopupEcpmCallback(
    private val activity: DramaPlayActivity,
) : (String, Boolean) -> Unit {
    override fun invoke(eCPM: String, isSuccess: Boolean) {
        // Each branch passes two decoded strings ahead of the eCPM, which is forwarded unchanged.
        // Because of this, a failed load still produces a report instead of being dropped.
        if (isSuccess) {
            DramaTracker.trackPopupEcpm(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                eCPM
            )
        } else {
            DramaTracker.trackPopupEcpm(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                eCPM
            )
        }
    }
}
