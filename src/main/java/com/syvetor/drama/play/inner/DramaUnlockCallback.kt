package com.syvetor.drama.play.inner

import content.drama.ZpDrama
import unnamed.DramaItem
import unnamed.DramaTracker

/**
 * 完播上报成功：当前集记为看完，并上报观看时长（秒）
 */
class DramaUnlockCallback(
    private val dramaItem: DramaItem,
    private val zpDrama: ZpDrama,
    private val fragment: InnerDramaPlayFragment,
    private val viewTime: Long
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // zpDrama.current is read when this runs, not when the callback was made. index is not
        // read. A missing episode skips the mark, but the time is still tracked.
        dramaItem.getEpisode(zpDrama.current)?.finished = true
        DramaTracker.trackViewTime(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords,
            viewTime
        )
    }
}
