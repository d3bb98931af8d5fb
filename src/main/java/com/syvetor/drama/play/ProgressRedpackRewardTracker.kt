/*
 * For a non-null progress red-packet bean, reports a module-swipe event and then a popup event
 * with a decoded label. Both events use the activity's drama item, module name, module order and
 * search keywords.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

class ProgressRedpackRewardTracker(
    private val activity: DramaPlayActivity
) : (ProgressRedpackBean?) -> Unit {
    override fun invoke(progressRedpackBean: ProgressRedpackBean?) {
        // A null bean produces no report at all; the bean's contents are never read.
        if (progressRedpackBean != null) {
            DramaTracker.trackModuleSwipe(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords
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
