/*
 * Decides what happens after a movie-ticket request, based on the operate mode and the stored
 * red-pocket value. Modes 4 and 5 hand the rest of the flow to WithdrawInfoHandler through
 * findMaxWithdrawInfo. Other modes either ask the presenter to open the movie dialog, or play the
 * balance animation and then request fresh ticket data. The two location arrays are passed
 * unchanged to showBalance.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

/**
 * 电影票请求结果的处理
 */
class MovieTicketResultHandler(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val ivMoveTicketLocation: IntArray,
    private val ivRedPocketLocation: IntArray
) : (Int) -> Unit {
    override fun invoke(operateMode: Int) {
        // For these two modes nothing else in this method runs; whether an animation or a ticket
        // refresh happens is left to WithdrawInfoHandler.
        if (operateMode == OperateModeUtil.MODE_4 || operateMode == OperateModeUtil.MODE_5) {
            DataCenter.getInstance().findMaxWithdrawInfo(movieTicketBalanceBean, WithdrawInfoHandler(
                movieTicketBalanceBean,
                activity,
                episode,
                ivMoveTicketLocation,
                ivRedPocketLocation
            ))
        } else {
            // 获取当前红包价值
            val currentRedPocketValue: Int = DataCenter.getInstance().redPocketValue

            // 检查结果码
            if (UserUtil.isResultCode1102(currentRedPocketValue) || UserUtil.isResultCode1104(currentRedPocketValue)) {
                // 判断奖励类型
                if (movieTicketBalanceBean.type == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    // On a matching type there is no balance animation and no ticket request; the
                    // episode is stored and the presenter opens the dialog after its default
                    // delay.
                    activity.showLoading(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // 记录当前集
                    activity.isWithdrawGuideTest3CurrentEpisode = episode
                    // 交给presenter继续处理
                    activity.presenter.showMovieDialogWithDefaultDelay(
                        activity,
                        ShowMovieDialogCallback(activity, episode, movieTicketBalanceBean)
                    )
                } else {
                    // 执行移动动画
                    activity.dramaBalanceView.showBalance(
                        activity.flAni,
                        ivMoveTicketLocation,
                        ivRedPocketLocation,
                        movieTicketBalanceBean
                    )
                    // DramaEvent(1) is posted only for source type 1; the ticket request below
                    // runs for every source type.
                    if (1 == activity.dramaSourceType) {
                        EventBus.getDefault().post(DramaEvent(1))
                    }
                    // 请求最新用户电影票信息
                    activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                }
            } else {
                // 执行移动动画
                activity.dramaBalanceView.showBalance(
                    activity.flAni,
                    ivMoveTicketLocation,
                    ivRedPocketLocation,
                    movieTicketBalanceBean
                )
                // This branch repeats the non-matching-type steps above, so a value for which
                // neither isResultCode1102 nor isResultCode1104 holds gets the same animation,
                // event and refresh.
                if (1 == activity.dramaSourceType) {
                    EventBus.getDefault().post(DramaEvent(1))
                }
                // 请求最新用户电影票信息
                activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
            }
        }
    }
}
