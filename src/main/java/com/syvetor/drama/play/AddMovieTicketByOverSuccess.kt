package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean

/** The ticket for finishing a drama was granted: the play screen shows it. */
class AddMovieTicketByOverSuccess(
    private val dramaItem: DramaItem,
    private val presenter: DramaPlayPresenter,
    private val episodeIndex: Int
) : (Int) -> Unit {
    /**
     * count is not read, and the bean carries only the drama. Nothing is shown when the presenter
     * has no host.
     */
    override fun invoke(count: Int) {
        val balanceBean = MovieTicketBalanceBean()
        balanceBean.dramaItem = dramaItem
        presenter.getHost()?.addMovieTicketByOverSuccess(balanceBean, episodeIndex)
    }
}
