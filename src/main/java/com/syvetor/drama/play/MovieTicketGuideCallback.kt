/*
 * Handles the Boolean result of the movie-ticket guide step. It always records a popup click with
 * the activity's drama, module and search context. If the activity's guide test says to show the
 * guide, it locks the ticket bean onto the balance view; otherwise it asks the presenter to
 * request the user's movie ticket.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.MovieTicketBalanceBean
import unnamed.DramaEvent
import unnamed.StringDecoder

class MovieTicketGuideCallback(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val episode: DramaItem.Episode
) : Function1<Boolean, kotlin.Unit> {

    override fun invoke(it: Boolean) {
        DramaTracker.trackPopupClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            (StringDecoder.decode(byteArrayOf(), byteArrayOf())),
            (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        //展示引导弹窗
        if (activity.withdrawGuideTest8ShowGuide()) {
            //自己锁一下最新抽到的红包
            movieTicketBalanceBean.isFrame = true
            // Binds the locked bean to this episode and stores it on the activity as the latest
            // locked bean before showing it. The balance view gets only the bean, and its first
            // three arguments are null.
            movieTicketBalanceBean.tagIncrementalTest = episode
            activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
            activity.dramaBalanceView.showBalance(null, null, null, movieTicketBalanceBean)
        } else {
            // Only source type 1 also posts DramaEvent(1) on the default EventBus, and it does so
            // before the ticket request.
            if (activity.dramaSourceType == 1) {
                EventBus.getDefault().post(DramaEvent(1))
            }
            (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(
                episode, movieTicketBalanceBean
            )
        }
    }

}
