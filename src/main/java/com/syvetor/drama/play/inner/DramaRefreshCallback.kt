/*
 * Resumes the fragment's video, tells the play callback it is complete, and records a module
 * refresh event with the drama and module data.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaItem
import unnamed.DramaTracker

/**
 * 恢复播放
 */
class DramaRefreshCallback(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem
) : () -> Unit {
    override fun invoke() {
        fragment.resumeVideo()
        fragment.dramaPlayCallBack?.onComplete()
        DramaTracker.trackModuleRefresh(
            dramaItem, fragment.moduleName,
            fragment.moduleOrder, fragment.searchKeywords
        )
    }
}
