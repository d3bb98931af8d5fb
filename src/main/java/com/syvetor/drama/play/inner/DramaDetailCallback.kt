/*
 * Handles the result of choosing an episode. It first refreshes the play callback and records a
 * module-enter event. A null episode resumes playback. Otherwise the user-group flag decides how
 * the episode is handled: with a group key, the view always switches and then checks the lock.
 * Without a key, only an unlocked episode is switched to.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaItem
import unnamed.DramaTracker

/**
 * 剧集详情回调
 */
class DramaDetailCallback(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem
) : (DramaItem.Episode?) -> Unit {
    override fun invoke(episode: DramaItem.Episode?) {
        fragment.dramaPlayCallBack?.onRefresh()
        // 模块进入埋点
        DramaTracker.trackModuleEnter(
            dramaItem, fragment.moduleName, fragment.moduleOrder,
            fragment.searchKeywords
        )
        if (episode == null) {
            fragment.resumeVideo()
        }
        // With a group key, the view switches even to a locked episode before the ticket callback
        // runs.
        if (UserGroupTestManager.getInstance().hasGroupKey()) {
            episode?.let {
                fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                fragment.innerDramaPlayView?.switchEpisode(episode.episodeIndex.toInt())
                if (episode.locked) {
                    fragment.dramaPlayCallBack?.onMovieTicketUsed(episode)
                } else {
                    fragment.dramaPlayCallBack?.onDismiss()
                }
            }
        } else {
            episode?.let {
                if (episode.locked) {
                    fragment.dramaPlayCallBack?.onMovieTicketUsed(episode)
                } else {
                    // Clears every pending message on the resume/pause handler before switching.
                    fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                    fragment.innerDramaPlayView?.switchEpisode(episode.episodeIndex.toInt())
                    fragment.dramaPlayCallBack?.onDismiss()
                }
            }
        }
    }
}
