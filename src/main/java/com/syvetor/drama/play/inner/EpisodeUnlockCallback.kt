/*
 * After an unlock succeeds, this adds the current episode to the unlocked list and clears the lock
 * flag of the pending episode. It then logs a module tap and reports the current episode to the
 * play callback.
 */
package com.syvetor.drama.play.inner

import content.drama.ZpDrama
import unnamed.DramaItem
import unnamed.DramaTracker

/**
 * 剧集解锁成功回调
 */
class EpisodeUnlockCallback(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem,
    private val zpDrama: ZpDrama
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.hasUnLockList.add(dramaItem.getEpisode(zpDrama.current))
        // Nothing changes here when no index is pending.
        dramaItem.pendingIndex?.let {
            dramaItem.getEpisode(it.toInt())?.locked = false
        }
        DramaTracker.trackModuleTap(
            fragment.dramaItem, fragment.moduleName,
            fragment.moduleOrder, fragment.searchKeywords
        )
        fragment.dramaPlayCallBack?.onVideoProgress(zpDrama.current)
    }
}
