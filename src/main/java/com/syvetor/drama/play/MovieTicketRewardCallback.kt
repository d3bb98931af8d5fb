/*
 * Reacts to the Boolean outcome of a movie-ticket reward popup. True records a click, flags the
 * activity to go to the withdraw page once the ticket can be used, and requests the ticket from
 * the presenter. False splits on the guide test: it either locks and shows the bean, or tracks a
 * click, may post DramaEvent(1), and requests the ticket.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.MovieTicketBalanceBean
import unnamed.DramaEvent
import unnamed.StringDecoder

class MovieTicketRewardCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: MovieTicketBalanceBean
) : Function1<Boolean, kotlin.Unit> {

    override fun invoke(isSlide: Boolean) {
        // Only this true path sets whenCanUserMovieTicketGotoWithdrawPage, and it posts no
        // DramaEvent whatever the source type.
        if (isSlide) {
            DramaTracker.trackPopupClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                (StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            //已经拿到了红包，就跳到红包页面
            activity.whenCanUserMovieTicketGotoWithdrawPage = true
            (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(
                episode, movieTicketBalanceBean
            )
        } else {
            if (activity.withdrawGuideTest8ShowGuide()) {
                //自己锁一下最新抽到的红包
                movieTicketBalanceBean.isFrame = true
                // No click is tracked on this branch. The bean is marked, bound to the episode and
                // stored as lastLockMovieTicketBalanceBean before the balance view shows it.
                movieTicketBalanceBean.tagIncrementalTest = episode
                activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
                activity.dramaBalanceView.showBalance(null, null, null, movieTicketBalanceBean)
                //里面再弹出引导弹窗
            } else {
                DramaTracker.trackPopupClick(
                    activity.dramaItem, activity.moduleName, activity.moduleOrder,
                    activity.searchKeywords,
                    (StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
                // The same rule as in the guide callback applies: only dramaSourceType 1 posts the
                // event, and it is posted before the ticket request.
                if (activity.dramaSourceType == 1) {
                    EventBus.getDefault().post(DramaEvent(1))
                }
                (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(
                    episode, movieTicketBalanceBean
                )
            }

        }
    }

}
