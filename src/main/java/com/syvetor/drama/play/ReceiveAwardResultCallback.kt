/*
 * Prepares and shows the movie-ticket success dialog once an award request reports whether it
 * succeeded. Three BooleanRef flags are set from that result and the withdrawGuideTest code. The
 * same flag objects are then handed to the confirm, cancel and operate-mode callbacks, which read
 * them after the dialog is shown. The steps run in order: set the bean's withdrawPending and
 * setShowTicketHint fields, attach the bean and callbacks, post DramaEvent(0), track the popup,
 * show the dialog, then request the operate mode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref
import unnamed.ActivityDialog
import unnamed.DramaEvent
import unnamed.DramaTracker
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

class ReceiveAwardSuccessDialogCallback(
    private val movieTicketBalanceBean: MovieTicketBalanceBean, 
    private val withdrawGuideTest: Int, 
    private val successMovieTicketDramaDialog: ActivityDialog, 
    private val activity: DramaPlayActivity) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // By default withdrawPending is true only when newUserGuideState is 2; either matching
        // branch below clears it again.
        movieTicketBalanceBean.withdrawPending = UserUtil.newUserGuideState == 2
        // Flags shared with the dialog callbacks created below
        val ticketGroupMatched = Ref.BooleanRef()
        val guideTicketMatched = Ref.BooleanRef()
        val guideGroupMatched = Ref.BooleanRef()
        // The guide flags are set only on success, while ticketGroupMatched below is checked
        // whatever the result.
        if (success) {
            if (UserUtil.isResultCode1(withdrawGuideTest) || UserUtil.isResultCode2(
                    withdrawGuideTest
                ) || UserUtil.isResultCode3(withdrawGuideTest)
            ) {
                guideGroupMatched.element = true
            }
            // Code 2 also passes the group check above, so a successful code 2 sets both guide
            // flags and swaps the pending withdrawal for the ticket hint.
            if (UserUtil.isResultCode2(withdrawGuideTest)) {
                guideTicketMatched.element = true
                movieTicketBalanceBean.withdrawPending = false
                movieTicketBalanceBean.setShowTicketHint = true
            }
        }
        if (UserUtil.isResultCode4(withdrawGuideTest) || UserUtil.isResultCode9(withdrawGuideTest) || UserUtil.isResultCode13(
                withdrawGuideTest
            ) || UserUtil.isResultCode11(withdrawGuideTest) || UserUtil.isResultCode12(withdrawGuideTest) || UserUtil.isResultCode10(
                withdrawGuideTest
            ) || UserUtil.isResultCode14(withdrawGuideTest) || UserUtil.isResultCode15(withdrawGuideTest)
        ) {
            ticketGroupMatched.element = true
            movieTicketBalanceBean.withdrawPending = false
            movieTicketBalanceBean.setShowTicketHint = true
        }
        // The bean is attached only after its withdrawPending and setShowTicketHint fields are
        // settled.
        successMovieTicketDramaDialog.setOwnerHost(movieTicketBalanceBean)
        val runnable = SuccessDialogRunnable(activity, movieTicketBalanceBean)
        // Confirm and cancel share one runnable and the same flag objects, so either path sees the
        // same state.
        successMovieTicketDramaDialog.setConfirmCallback(ConfirmCallback(activity, guideTicketMatched, ticketGroupMatched, guideGroupMatched, runnable))
        successMovieTicketDramaDialog.setCancelCallback(SuccessDialogCloseCallback(activity, guideTicketMatched, ticketGroupMatched, guideGroupMatched, runnable))
        EventBus.getDefault().post(DramaEvent(0))
        DramaTracker.trackPopup(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        successMovieTicketDramaDialog.show()
        // This is requested after show(), so its callback works with a dialog that is already
        // visible and reads the same flags.
        OperateModeUtil.getInstance().getOperateMode(OperateModeCallback(activity, movieTicketBalanceBean, guideTicketMatched, ticketGroupMatched, guideGroupMatched))
    }
}
