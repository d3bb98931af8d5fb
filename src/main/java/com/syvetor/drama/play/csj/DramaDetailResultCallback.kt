/*
 * Handles the loaded detail of a drama. It refreshes the play callback, records a module entry and
 * posts DramaEvent(1) on the default EventBus. It then moves the player to the returned episode
 * and resolves the dialog.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.util.UserGroupTestManager
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.DramaTracker

class DramaDetailResultCallback(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem
) : (DramaItem.Episode?) -> Unit {
    override fun invoke(episode: DramaItem.Episode?) {
        fragment.dramaPlayCallBack?.onRefresh()
        DramaTracker.trackModuleEnter(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
        EventBus.getDefault().post(DramaEvent(1))
        // When the episode is null, both branches do nothing. With a group key, the widget jumps
        // to the episode whether or not it is locked. Without a group key, only unlocked episodes
        // move the widget. In both branches, a locked episode calls onMovieTicketUsed instead of
        // onDismiss.
        if (UserGroupTestManager.getInstance().hasGroupKey()){
            episode?.let {
                fragment.gzDPWidget?.setCurrentDramaIndex(it.episodeIndex.toInt())
                if (it.locked) {
                    fragment.dramaPlayCallBack?.onMovieTicketUsed(episode)
                } else {
                    fragment.dramaPlayCallBack?.onDismiss()
                }
            }
        }else{
            episode?.let {
                if (it.locked) {
                    fragment.dramaPlayCallBack?.onMovieTicketUsed(episode)
                } else {
                    fragment.gzDPWidget?.setCurrentDramaIndex(it.episodeIndex.toInt())
                    fragment.dramaPlayCallBack?.onDismiss()
                }
            }
        }

    }
}
