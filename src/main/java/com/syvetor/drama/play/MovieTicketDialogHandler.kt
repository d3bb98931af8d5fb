/*
 * Starts the movie-ticket dialog flow. When invoked with a dialog, it asks DataCenter for the
 * user's statistical data and passes a MovieTicketQueryHandler as the callback that receives those
 * statistics; the handler carries that dialog plus every constructor value.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.ActivityDialog
import unnamed.BooleanIntCallback
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean

class MovieTicketDialogHandler(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val versionTag: String,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val runnable: BooleanIntCallback<IntArray, IntArray, kotlin.Unit>
) : Function1<ActivityDialog, kotlin.Unit> {

    /**
     * The dialog is not shown or changed here; it is only passed on inside the query handler.
     */
    override fun invoke(dialog: ActivityDialog) {
        DataCenter.getInstance().requestUserStatisticalData(
            MovieTicketQueryHandler(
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
