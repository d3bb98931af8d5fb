/*
 * A second button handler for the same kind of popup. It records the popup click on both branches.
 * When isWithdrawGuideTest3 holds, it also reports the button click, stores the episode and ticket
 * bean on the activity, and calls into the shared DramaCommonWebView with the drama id instead of
 * requesting the ticket directly. Otherwise it hands the locations to the success callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import unnamed.AppStartupHelper
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

class DramaPlayActivityAddMovieTicketSuccess111112( private val isWithdrawGuideTest3: Ref.BooleanRef, private val activity: DramaPlayActivity,
                                                    private val unLockDramaDialogOptimizeGroup: Boolean,
                                                    private val episode: DramaItem.Episode,
                                                    private val movieTicketBalanceBean: MovieTicketBalanceBean,
                                                    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit): (IntArray?, IntArray?) -> Unit {

    override fun invoke(startLocation: IntArray?, endLocation: IntArray?) {
        // The flag is a Ref read when the button is clicked, not when the handler is created.
        if (isWithdrawGuideTest3.element) {

            DramaTracker.trackPopupClick(
                activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            AppStartupHelper.reportPopupButtonClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)

            // These two activity fields hold the episode and bean across the web call. A later
            // click overwrites both, so only the latest pair is kept.
            activity.isWithdrawGuideTest3CurrentEpisode = episode
            activity.isWithdrawGuideTest3CurrentMovieTicketBalanceBean = movieTicketBalanceBean

            // This branch sends no ticket request and ignores the start and end locations.
            DramaCommonWebView.getInstance().callJs(3, 0, activity.dramaId)

        } else {
            DramaTracker.trackPopupClick(
                activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Only this branch uses the animation locations, forwarding them unchanged.
            successMovieTicketDramaDialogRunnable.invoke(startLocation, endLocation)
        }
    }
}
