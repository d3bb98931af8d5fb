package com.syvetor.drama.play

import unnamed.DramaItem

/** The last episode of a drama has played: the play screen keeps the drama and offers the drama-over dialog. */
class DramaOverCallback(
    private val dramaItem: DramaItem,
    private val activity: DramaPlayActivity
) : (String?) -> Unit {
    override fun invoke(userMode: String?) {
        // userMode is not read. The drama is set on the activity before the dialog is shown.
        activity.dramaItem = dramaItem
        DramaPlayCallBackImpl.showDramaOverDialog(activity)
    }
}
