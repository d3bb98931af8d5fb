/*
 * Sends the eCPM held in the ValidCache to the tracker, along with the activity's drama, module
 * name, module order and search keywords as read at call time.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.DramaTracker

/**
 * Radar 红包 - 广告 eCPM 回调
 */
class RadarRedpackAdEcpmCallback(
    private val activity: DramaPlayActivity,
) : (ValidCache) -> Unit {
    override fun invoke(validCache: ValidCache) {
        DramaTracker.trackAdEcpm(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            validCache.ecpm
        )
    }
}
