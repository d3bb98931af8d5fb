/*
 * Runs after an episode unlock. It adds the current episode to the fragment's unlocked list and
 * clears the lock on the drama's pending episode. It then logs a module tap and reports progress
 * at current.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTracker

class EpisodeUnlockCallback(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem,
    private val current: Int
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        fragment.hasUnLockList.add(dramaItem.getEpisode(current))
        // Nothing is unlocked when pendingIndex is null or getEpisode returns null for it.
        dramaItem.pendingIndex?.let { index ->
            dramaItem.getEpisode(index.toInt())?.locked = false
        }
        DramaTracker.trackModuleTap(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
        fragment.dramaPlayCallBack?.onVideoProgress(current)
    }
}
