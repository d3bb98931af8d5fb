/*
 * Click handler for the movie-ticket success dialog, invoked with the index of the pressed button.
 * Every click is tracked first, and then exactly one branch runs, checked in order: button 5 goes
 * to the wallet, otherwise the three shared Ref.BooleanRef flags choose the action. The flags are
 * read at click time, so values set after construction still apply. When no earlier branch
 * matches, the stored callback runs with the movie-ticket and red-pocket locations.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.AppStartupHelper
import unnamed.BooleanIntCallback
import unnamed.DramaEvent
import unnamed.DramaTracker
import unnamed.StringDecoder

class SuccessMovieTicketDialogShow(
    private val activity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: BooleanIntCallback<IntArray, IntArray, Unit>,
    private val ivMoveTickectLocation: IntArray,
    private val ivRedPocketLocation: IntArray
) : (Int) -> Unit {
    override fun invoke(buttonIndex: Int) {
        DramaTracker.trackPopupClick(
            activity.dramaItem,  activity.moduleName, activity.moduleOrder,
            activity.searchKeywords,  StringDecoder.decode(byteArrayOf(), byteArrayOf()),  StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Button 5 takes priority over every flag. For example, index 5 with isWithdrawGuideTest2
        // set still opens the wallet.
        if (buttonIndex == 5) {
            AppStartupHelper.reportPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            val activityByContext = ActivityUtils.getActivityByContext(activity)
            // If the context yields no activity, navigation is skipped, but DramaEvent(1) is still
            // posted.
            activityByContext?.let { DramaRouterPath.navigateToWallet(it) }
            EventBus.getDefault().post(
                DramaEvent(1)
            )
        } else if (isWithdrawGuideTest2.element) {
            AppStartupHelper.reportPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            EventBus.getDefault().post(
                DramaEvent(1)
            )
        } else if (isWithdrawGuideTest4.element) {
            AppStartupHelper.reportPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            val redPocketValue =  DataCenter.getInstance()
                .redPocketValue
             // The common web view opens only if the red-pocket value passes at least one of the
             // four UserUtil result-code checks. Otherwise DramaEvent(1) is posted instead.
             if (UserUtil.isResultCode12(redPocketValue) || UserUtil.isResultCode13(redPocketValue) || UserUtil.isResultCode14(redPocketValue) || UserUtil.isResultCode15(redPocketValue)) DramaCommonWebView.getInstance()
                .open(activity) else EventBus.getDefault().post(
                 DramaEvent(1)
             )
        } else {
            // This flag only decides whether the report is sent. The callback below runs either
            // way.
            if (isWithdrawGuideTest123.element) AppStartupHelper.reportPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // The same arrays held since construction are passed, so the callback receives
            // whatever values were written into them before this click.
            successMovieTicketDramaDialogRunnable(ivMoveTickectLocation, ivRedPocketLocation)
        }
    }
}
