/*
 * Picks one of two movie-ticket panels from an operate mode. Modes matching isMode4 or isMode5
 * always get the lottery, level and withdraw panel. Mode 1 gets it only when the stored red pocket
 * value matches one of six result codes, and every other mode gets the common-user panel. Showing
 * the first panel also requests the global ad award ticket, which continues in
 * MovieTicketAwardCallback with the same activity, episode and balance.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean

class MovieTicketVisibilityCallback(
    activity: DramaPlayActivity, 
    episode: DramaItem.Episode, 
    balanceBean: MovieTicketBalanceBean
) : Lambda<Unit>(1), Function1<Int, Unit> {
    private val activity = activity
    private val episode = episode
    private val balanceBean = balanceBean

    override fun invoke(operateMode: Int) {
        // Starts false, so any mode outside 4, 5 and 1 ends on the common-user panel.
        var needShow = false
        
        val isMode4 = OperateModeUtil.real_operate_mode.isMode4(operateMode)
        
        if (isMode4 || OperateModeUtil.real_operate_mode.isMode5(operateMode)) {
            needShow = true
        } else if (OperateModeUtil.real_operate_mode.isMode1(operateMode)) {
            // mode 1 检查红包条件
            val redpacketValue = DataCenter.getInstance().redPocketValue
            // Any one of the six checks is enough; a red pocket value outside this set keeps the
            // common-user panel.
            val isValidResultCode = UserUtil.isResultCode1102(redpacketValue) ||
                    UserUtil.isResultCode1103(redpacketValue) ||
                    UserUtil.isResultCode1107(redpacketValue) ||
                    UserUtil.isResultCode1106(redpacketValue) ||
                    UserUtil.isResultCode1108(redpacketValue) ||
                    UserUtil.isResultCode1104(redpacketValue)
            needShow = isValidResultCode
        }
        
        if (needShow) {
            // 显示幸运转盘、等级区、提现区用户的电影票
            activity.flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = android.view.View.VISIBLE
            // INVISIBLE, unlike GONE, keeps the hidden panel's space in the layout.
            activity.flUseMovieTicketCommonUser.visibility = android.view.View.INVISIBLE
            
            // 获取广告奖励
            DataCenter.getInstance().getGlobalAdAwardTicket(MovieTicketAwardCallback(activity, episode, balanceBean))
        } else {
            // 显示普通用户的电影票
            activity.flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = android.view.View.INVISIBLE
            // No ticket request is made on this branch.
            activity.flUseMovieTicketCommonUser.visibility = android.view.View.VISIBLE
        }
    }
}
