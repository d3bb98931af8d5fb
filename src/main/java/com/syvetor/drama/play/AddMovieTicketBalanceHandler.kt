/*
 * After a balance update, requests the drama's detail for the unlocked episode, runs
 * withdraw-threshold checks that depend on the operate mode, and reports success or failure to the
 * host. Unlike the other handlers, it takes no caller callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.RequestParams
import unnamed.UserInfo3

class AddMovieTicketBalanceHandler(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (UserInfo3.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserInfo3.BalanceInfo) {
        // The balance is captured here, so the asynchronous callbacks below check thresholds
        // against this snapshot.
        val currentBalance = balanceInfo.balance
        val dataCenter = DataCenter.getInstance()
        val requestParams = RequestParams()
        requestParams.dramaId = dramaItem.idString.toString()
        requestParams.episodeNo = unLockCurrent
        // If episodes is null, the count sent is 0.
        requestParams.episodeCount = dramaItem.episodes?.size ?: 0
        dataCenter.requestDramaDetail(dramaItem, requestParams, { result ->
            val modeUtil = OperateModeUtil.getInstance()
            // In modes 6 and 7, both threshold checks run. In mode 5, only the single check runs.
            // In any other mode, neither runs.
            if (modeUtil.isRealOperateMode6() || modeUtil.isRealOperateMode7()) {
                presenter.checkWithdrawThresholdFor(currentBalance)
                presenter.checkAllWithdrawThresholdFor(currentBalance)
            } else if (modeUtil.isOperateMode5()) {
                presenter.checkWithdrawThresholdFor(currentBalance)
            }
            // The detail result is tagged with the drama before it reaches the host.
            result.dramaItem = dramaItem
            val episode = dramaItem.getEpisode(unLockCurrent)
            presenter.getHost()?.addMovieTicketSuccess(result, current, episode)
        }, { errorMsg ->
            val episode = dramaItem.getEpisode(unLockCurrent)
            presenter.getHost()?.addMovieTicketError(errorMsg, current, episode)
        })
    }
}
