/*
 * Chooses which preloaded success dialog variant the activity uses and passes it to callBack. A
 * dialog that was already chosen is reused as is. Otherwise the choice depends on enabled, the
 * stored redPocketValue, fromReceiveAward1Success and version, with successMovieTicketDramaDialog1
 * as the fallback. Each branch stores its choice on the activity before invoking callBack.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.ActivityDialog
import unnamed.BooleanIntCallback

class SuccessDialogBooleanCallback(private val activity: DramaPlayActivity, private val fromReceiveAward1Success:  Boolean, private val callBack:  (ActivityDialog) -> Unit):
    BooleanIntCallback<Boolean, Int, Unit> {
    override fun invoke(enabled: Boolean, version:  Int) {
        // Only the first call makes a choice; later calls go straight to the final callBack.
        if (activity.successMovieTicketDramaDialog == null) {
            if (enabled) {
                val redPocketValue = DataCenter.getInstance().redPocketValue
                // Codes 14 and 15 pick variant 5 only when the award-1 path started this call;
                // otherwise they fall through to the version check.
                if (fromReceiveAward1Success && (UserUtil.isResultCode14(redPocketValue) || UserUtil.isResultCode15(redPocketValue))) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog5
                    callBack(activity.successMovieTicketDramaDialog!!)
                    return
                } else if (UserUtil.isResultCode5(redPocketValue) || UserUtil.isResultCode7(redPocketValue) || UserUtil.isResultCode9(
                        redPocketValue
                    ) || UserUtil.isResultCode11(redPocketValue) || UserUtil.isResultCode12(
                        redPocketValue
                    ) || UserUtil.isResultCode13(redPocketValue)
                ) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog5
                    callBack(activity.successMovieTicketDramaDialog!!)
                    return
                } else if (version == 2) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog2
                    callBack(activity.successMovieTicketDramaDialog!!)
                    return
                }
            }
            // Also taken when enabled is false.
            activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog1
            callBack(activity.successMovieTicketDramaDialog!!)
            return
        }
        callBack(activity.successMovieTicketDramaDialog!!)
    }
}
