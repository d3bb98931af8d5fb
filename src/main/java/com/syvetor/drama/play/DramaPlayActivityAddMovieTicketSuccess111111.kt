/*
 * Click handler for an unlock popup's button, bound to the activity, the current episode and its
 * ticket bean. It always records a popup click, picking one of two labels by
 * unLockDramaDialogOptimizeGroup. It then either reports the button click and asks the presenter
 * for the user's movie ticket, or passes the animation locations to the supplied success callback.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.AppStartupHelper
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.MovieTicketBalanceBean
import unnamed.DramaEvent
import unnamed.StringDecoder

class DramaPlayActivityAddMovieTicketSuccess111111(
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
): (IntArray?, IntArray?) -> Unit{

    override fun invoke(startLocation: IntArray?, endLocation: IntArray?) {

        DramaTracker.trackPopupClick(
            activity.dramaItem, activity.moduleName, activity.moduleOrder,
            activity.searchKeywords,
            if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        // The flag is a Ref read at click time, so a change made after this handler was built
        // still decides the branch.
        if (isWithdrawGuideTest3.element) {

            AppStartupHelper.reportPopupButtonClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            // DramaEvent(1) is posted only when dramaSourceType is 1; other source types skip it.
            if (activity.dramaSourceType == 1) {
                EventBus.getDefault().post(DramaEvent(1))
            }

            activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)

        } else {
            // Both locations pass through unchanged and may be null.
            successMovieTicketDramaDialogRunnable.invoke(startLocation, endLocation)
        }
    }
}
