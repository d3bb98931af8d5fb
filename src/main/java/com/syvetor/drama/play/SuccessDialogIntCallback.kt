/*
 * Maps the operate mode to a success dialog variant, stores it on the activity and hands it to
 * callBack. MODE_1 and MODE_5 decide directly from redPocketValue. Any other mode defers to
 * checkLotteryAndLevelWithdrawVersion, with a SuccessDialogBooleanCallback that finishes the
 * choice.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.ActivityDialog

class SuccessDialogIntCallback(
    private val activity: DramaPlayActivity,
    private val callBack:  (ActivityDialog) -> Unit,
    private val fromReceiveAward1Success:  Boolean
):(Int) -> Unit {
    override fun invoke(operateMode:  Int) {
        when (operateMode) {
            OperateModeUtil.MODE_1 -> {
                val redPocketValue = DataCenter.getInstance().redPocketValue
                // MODE_1 overwrites any earlier choice: code 1102 or 1104 gives variant 6, and any
                // other value gives variant 1.
                if (UserUtil.isResultCode1102(redPocketValue) || UserUtil.isResultCode1104(redPocketValue)) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog6
                    callBack(activity.successMovieTicketDramaDialog!!)
                } else {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog1
                    callBack(activity.successMovieTicketDramaDialog!!)
                }
            }
            OperateModeUtil.MODE_5 -> {
                val redPocketValue = DataCenter.getInstance().redPocketValue
                // Code 2001 forces variant 3, even over an earlier choice.
                if (UserUtil.isResultCode2001(redPocketValue)) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog3
                    callBack(activity.successMovieTicketDramaDialog!!)
                } else {
                    // Otherwise an earlier choice is kept, and only a null field gets variant 3.
                    if (activity.successMovieTicketDramaDialog == null) {
                        activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog3
                    }
                    callBack(activity.successMovieTicketDramaDialog!!)
                }
            }
            else -> DataCenter.getInstance().checkLotteryAndLevelWithdrawVersion(
                SuccessDialogBooleanCallback(activity, fromReceiveAward1Success, callBack)
            )
        }
    }
}
