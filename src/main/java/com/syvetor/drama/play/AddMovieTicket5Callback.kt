package com.syvetor.drama.play

import unnamed.DramaItem

// Error callback of addMovieTicket5: reports the failure and forwards the error to the host.
class AddMovieTicket5Callback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (String) -> Unit {

    override fun invoke(errorMessage: String) {
        val episode = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack(false)
        presenter.getHost()?.addMovieTicketError(errorMessage, current, episode)
    }
}
