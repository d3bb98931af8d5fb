/*
 * Branches on a boolean for one episode: true delivers that episode's reward at once with no
 * second argument, while false pauses red-packet scanning and then starts the movie-ticket check.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.DramaItem

/**
 * 检查使用电影票的回调
 */
class CheckUseMovieTicketCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(canUseMovieTicket: Boolean) {
        if (canUseMovieTicket) {
            activity.dramaRewardArrived(episode, null)
        } else {
            activity.pauseScanRedPacked()
            activity.checkUseMovieTicket(episode)
        }
    }
}
