/*
 * Finishes the view-time flow once the play URL request returns. It marks the episode finished and
 * logs the viewing time.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTracker

class ViewTimeCallback(
    private val dramaItem: DramaItem,
    private val current: Int,
    private val fragment: CSJDramaPlayFragment,
    private val viewTime: Long
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        // current is one-based here, so current 1 marks episodes[0]. A value of 0, or one above
        // the list size, throws IndexOutOfBoundsException.
        dramaItem.episodes[current - 1].finished = true
        DramaTracker.trackViewTime(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords,
            viewTime
        )
    }
}
