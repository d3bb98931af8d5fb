/*
 * Takes the chosen success dialog and passes it to UserUtil.checkNewUserRedPocket, together with
 * the balance bean and activity, wrapped in a SuccessDialogConfirm.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.ActivityDialog
import unnamed.MovieTicketBalanceBean

class DialogShowCallback(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val activity: DramaPlayActivity
) : Function1<ActivityDialog, Unit> {
    override fun invoke(successMovieTicketDramaDialog: ActivityDialog) {
        UserUtil.checkNewUserRedPocket(SuccessDialogConfirm(movieTicketBalanceBean, successMovieTicketDramaDialog, activity))
    }
}
