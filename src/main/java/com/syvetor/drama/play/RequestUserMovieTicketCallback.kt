package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean

/**
 * Once the operate mode is known, asks for the user's movie tickets: with a ticket left the episode can be
 * unlocked with it, else the play screen offers the other unlock ways.
 */
class RequestUserMovieTicketCallback(
    private val episode: DramaItem.Episode,
    private val presenter: DramaPlayPresenter,
    private val balanceBean: MovieTicketBalanceBean?
) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        // mode is not read. The tickets are requested on every call.
        DataCenter.getInstance().requestUserMovieTicket { currentTickets, _ ->
            val host = presenter.getHost() ?: return@requestUserMovieTicket
            // Zero or a negative count both lead to the other unlock ways.
            if (currentTickets > 0) {
                host.canUserMovieTicket(episode, balanceBean)
            } else {
                host.canNotUserMovieTicket(episode)
            }
        }
    }
}
