/*
 * Second link of the chain. It receives the user's statistics from DataCenter and forwards them to
 * UserUtil.checkNewUserRedPocket inside a MovieTicketStatsHandler, together with the ticket bean,
 * version tag, dialog, activity, episode and callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.ActivityDialog
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.UserInfo3
import unnamed.BooleanIntCallback

class MovieTicketQueryHandler(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val versionTag: String,
    private val dialog: ActivityDialog,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val runnable: BooleanIntCallback<IntArray, IntArray, kotlin.Unit>
) : Function1<UserInfo3.UserStatistics, kotlin.Unit> {

    /**
     * The statistics object is passed on as received, and this handler reads none of its fields.
     */
    override fun invoke(it: UserInfo3.UserStatistics) {
        UserUtil
            .checkNewUserRedPocket(
                MovieTicketStatsHandler(
                    it,
                    movieTicketBalanceBean,
                    versionTag,
                    dialog,
                    activity,
                    episode,
                    runnable
                )
            )
    }

}
