/*
 * Handles the award returned by a drama pay request: it reports the red packet price, runs
 * withdraw-threshold checks against the pre-award balance chosen by operate mode, then links the
 * award to its drama item and passes it to the host.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.AppStartupHelper
import unnamed.DramaItem
import unnamed.NewUserAward

class ReceiveAwardResultCallback(
    val presenter: DramaPlayPresenter,
    val beforeAwardBalance: Double,
    val dramaItem: DramaItem,
    val episodeIndex: Int
) : Function1<NewUserAward, Unit> {

    override fun invoke(newUserAward: NewUserAward) {
        AppStartupHelper.reportRedpacketPrice(newUserAward.redpacketPrice)
        // Modes 6 and 7 run both the single and the all-withdraw threshold checks, mode 5 runs
        // only the single one, and any other mode skips both.
        if (OperateModeUtil.getInstance().isRealOperateMode6() ||
            OperateModeUtil.getInstance().isRealOperateMode7()
        ) {
            presenter.checkWithdrawThresholdFor(beforeAwardBalance)
            presenter.checkAllWithdrawThresholdFor(beforeAwardBalance)
        } else if (OperateModeUtil.getInstance().isOperateMode5()) {
            presenter.checkWithdrawThresholdFor(beforeAwardBalance)
        }
        // The item is attached before the host sees the award, so receiveAward1Success gets it
        // already linked together with the episode index.
        newUserAward.dramaItem = dramaItem
        presenter.host?.receiveAward1Success(episodeIndex, newUserAward)
    }
}
