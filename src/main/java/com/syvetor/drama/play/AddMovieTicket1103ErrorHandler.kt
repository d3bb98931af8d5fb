/*
 * Handles a failed add-movie-ticket request: resolves the unlocked episode, reports false to the
 * caller's callback, then hands the error message and positions to the host if one exists.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class AddMovieTicket1103ErrorHandler(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (String) -> Unit {
    override fun invoke(errorMsg: String) {
        val episode = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack.invoke(false)
        // If there is no host, only the callback learns of the failure.
        presenter.getHost()?.addMovieTicketError(errorMsg, current, episode)
    }
}
