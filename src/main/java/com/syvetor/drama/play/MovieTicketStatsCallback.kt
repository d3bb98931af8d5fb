/*
 * Runs when the new-user red-pocket check returns. It decides whether this is a new-user guide
 * case and whether a red-pocket tip applies, then puts confirm and dismiss callbacks on the
 * dialog. It then posts DramaEvent(0), tracks and shows the dialog, and shows the balance view and
 * reports the popup according to the case. The amending Ref.BooleanRef is handed to both callbacks
 * as a shared mutable flag. The presenter's unlock-success ad check runs last on every path.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityDialog
import unnamed.AppStartupHelper
import unnamed.BooleanIntCallback
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.MovieTicketBalanceBean
import unnamed.DramaEvent
import unnamed.StringDecoder
import unnamed.UserInfo3

class MovieTicketStatsCallback(
    private val userStatistics: UserInfo3.UserStatistics,
    private val withdrawGuideTest: Int,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val versionTag: String,
    private val dialog: ActivityDialog,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val runnable: BooleanIntCallback<IntArray, IntArray, kotlin.Unit>
) : Function1<Boolean, kotlin.Unit> {

    override fun invoke(hasOldUserRedPocket: Boolean) {
        // 判断是新手用户
        val amending = Ref.BooleanRef()
        // All three conditions must hold. dramaweb2 must be at most 1, so 0 or 1 passes and 2
        // fails; the callback's Boolean must be true; and withdrawGuideTest must pass
        // isResultCode3.
        if (userStatistics.dramaweb2 <= 1 && hasOldUserRedPocket && UserUtil.isResultCode3(withdrawGuideTest)) {
            movieTicketBalanceBean.isNewUserGuide = true
            // This is the only place the flag is set; otherwise it stays false, and after show()
            // it selects the first reporting branch.
            amending.element = true
        }
        // 根据版本和红包返回code，判断是否展示红包提示信息
        val isCodeNeedShowRedPocketTip: Boolean = if (DataCenter.getInstance().isLotteryVersion(versionTag)) {
            // Each version branch reads redPocketValue from DataCenter and requires drama1 to
            // equal a decoded constant. Lottery versions accept any of five code checks, and they
            // are tested first, so they win if another version test would also match.
            val redPocketValue = DataCenter.getInstance().redPocketValue
            (UserUtil.isResultCode5(redPocketValue) || UserUtil.isResultCode7(redPocketValue) || UserUtil
                .isResultCode9(redPocketValue) ||
                    UserUtil.isResultCodeExtra(redPocketValue) ||
                    UserUtil.isResultCode12(redPocketValue)) && movieTicketBalanceBean.drama1 ==
                (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (DataCenter.getInstance().isRedPocketTestVersion(versionTag)) {
            // Red-pocket test versions accept only isResultCode2001.
            val redPocketValue = DataCenter.getInstance().redPocketValue
            UserUtil.isResultCode2001(redPocketValue) && movieTicketBalanceBean
                .drama1 == (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            // All other versions accept isResultCode1102 or isResultCode1104.
            val redPocketValue = DataCenter.getInstance().redPocketValue
            (UserUtil.isResultCode1102(redPocketValue) || UserUtil
                .isResultCode1104(redPocketValue)) && movieTicketBalanceBean.drama1 == (StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
        }

        // The bean and both callbacks are attached to the dialog before show() is called further
        // down.
        dialog.setOwnerHost(movieTicketBalanceBean)
        //分组标识
        val is10 = UserGroupTestManager.getInstance().hasGroupKey()
        dialog.setConfirmCallback(
            MovieTicketConfirmCallback(
                activity,
                is10,
                amending,
                episode,
                movieTicketBalanceBean,
                runnable
            )
        )
        dialog.setDismissCallback(
            MovieTicketDismissCallback(
                amending,
                activity,
                is10,
                episode,
                movieTicketBalanceBean,
                runnable
            )
        )

        // DramaEvent(0) is posted before the dialog is shown, while the click callbacks post
        // DramaEvent(1).
        EventBus.getDefault().post(DramaEvent(0))
        DramaTracker.trackPopup(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            if (is10) (StringDecoder.decode(byteArrayOf(), byteArrayOf())) else (StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
        )
        dialog.show()
        // The new-user case takes priority: when it and the tip both apply, only this branch runs.
        if (amending.element) {
            // Unlike the click callbacks, the balance view here gets activity.flAni as its first
            // argument.
            activity.dramaBalanceView.showBalance(activity.flAni, null, null, movieTicketBalanceBean)
            AppStartupHelper.reportPopup(
                (StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                activity.dramaItem
            )
        } else if (isCodeNeedShowRedPocketTip) {
            if (movieTicketBalanceBean.drama1 == (StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                activity.dramaBalanceView.showBalance(activity.flAni, null, null, movieTicketBalanceBean)
            }
            AppStartupHelper.reportPopup(
                (StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                activity.dramaItem
            )
        } else {
            // If neither case applies, only the popup report runs and no balance view is shown.
            AppStartupHelper.reportPopup(
                (StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                activity.dramaItem
            )
        }
        (activity.presenter as DramaPlayPresenter).checkShowUnLockSuccessAd()
    }


}
