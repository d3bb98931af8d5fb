/*
 * Handles a successful add-movie-ticket response by attaching the drama to the balance bean,
 * signalling true to the caller, and giving the bean and unlocked episode to the host.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean

class AddMovieTicketSuccessHandler(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (MovieTicketBalanceBean) -> Unit {
    override fun invoke(result: MovieTicketBalanceBean) {
        // The drama is attached first, so the host gets a bean that references it.
        result.dramaItem = dramaItem
        val episode = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack.invoke(true)
        presenter.getHost()?.addMovieTicketSuccess(result, current, episode)
    }
}
