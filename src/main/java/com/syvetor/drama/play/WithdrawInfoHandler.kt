/*
 * Continues the movie-ticket flow once findMaxWithdrawInfo returns. A non-null withdraw item sets
 * up upLevelDramaDialog's callbacks and refreshes it with the item. It then either shows CPOnSPage
 * with the greeting, or plays the balance animation and schedules upLevelDramaDialogRunnable. A
 * null item leads to one of three things: the presenter opens the movie dialog, the bean is locked
 * under the withdraw guide, or the animation plays and ticket data is refreshed.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.MovieTicketBalanceBean
import unnamed.PromptTexts
import unnamed.StringDecoder
import unnamed.UserInfo3

/**
 * 最大化提现信息的Handler
 */
class WithdrawInfoHandler(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val ivMoveTicketLocation: IntArray,
    private val ivRedPocketLocation: IntArray
) : (UserInfo3.WithdrawItem?) -> Unit {
    /**
     * Each call takes exactly one of five paths: greeting, animation with delayed dialog, movie
     * dialog, locked animation, or animation with ticket refresh.
     */
    override fun invoke(it: UserInfo3.WithdrawItem?) {
        // 1. 空安全检查处理
        if (it != null) {
            // 提现信息非空：显示升级对话框
            activity.upLevelDramaDialog.closeRunnable = DialogCloseCallback(
                activity,
                movieTicketBalanceBean,
                episode
            )
            // Both runnables are assigned before refreshWithdrawInfo, so the dialog holds
            // callbacks bound to this episode and bean when it is refreshed.
            activity.upLevelDramaDialog.iSeeRunnable = DialogISeeCallback(
                activity,
                episode,
                movieTicketBalanceBean
            )
            activity.upLevelDramaDialog.refreshWithdrawInfo(it)
            // 2. 清除旧的运行回调
            MainThreadExecutor.removeCallbacks(activity.upLevelDramaDialogRunnable)
            // 3. 根据奖励类型决定继续流程
            if (movieTicketBalanceBean.type == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                // 类型匹配：显示提示
                CPOnSPage.show(
                    activity,
                    PromptTexts.greeting,
                    GreetingCallback(activity)
                )
            } else {
                // 其他类型：直接触发动画
                activity.dramaBalanceView.showBalance(
                    activity.flAni,
                    ivMoveTicketLocation,
                    ivRedPocketLocation,
                    movieTicketBalanceBean
                )
                // 重新设置对话框运行回调并延迟执行
                MainThreadExecutor.removeCallbacks(activity.upLevelDramaDialogRunnable)
                // The runnable is removed and then posted with an 800 ms delay, so it is scheduled
                // after the balance animation has started; on the greeting branch it stays
                // removed.
                MainThreadExecutor.postDelayed(
                    activity.upLevelDramaDialogRunnable,
                    800
                )
            }
        } else {
            // 提现信息为空：根据奖励类型处理
            if (movieTicketBalanceBean.type == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                // 1. 显示加载动画
                activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                // 2. 记录当前处理的集数
                activity.isWithdrawGuideTest3CurrentEpisode = episode

                // 3. 交给presenter继续处理
                activity.presenter.showMovieDialogWithDefaultDelay(
                    activity,
                    ShowMovieDialogCallback(activity, episode, movieTicketBalanceBean)
                )
            } else {
                // 其他类型：检查提现引导测试8的条件
                if (activity.withdrawGuideTest8ShowGuide()) {
                    // 标记奖励已锁定
                    movieTicketBalanceBean.isLocked = true
                    // 更新奖励关联的集
                    movieTicketBalanceBean.episode = episode
                    // 记录最后锁定的奖励
                    activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
                    // 触发动画效果
                    activity.dramaBalanceView.showBalance(
                        activity.flAni,
                        ivMoveTicketLocation,
                        ivRedPocketLocation,
                        movieTicketBalanceBean
                    )
                    // Returning here skips DramaEvent and the ticket request; the locked bean, now
                    // tied to this episode, stays referenced from the activity.
                    return
                }
                // 执行移动动画
                activity.dramaBalanceView.showBalance(
                    activity.flAni,
                    ivMoveTicketLocation,
                    ivRedPocketLocation,
                    movieTicketBalanceBean
                )
                // 特殊处理短剧来源类型为1的情况
                if (activity.dramaSourceType == 1) {
                    // Only source type 1 posts DramaEvent(1); the ticket request below runs for
                    // every source type.
                    EventBus.getDefault().post(DramaEvent(1))
                }
                // 请求最新用户电影票信息
                activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
            }
        }

    }
}
