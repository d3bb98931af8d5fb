/*
 * Handles a button press on the movie-ticket dialog, choosing one outcome from the type passed in
 * and three shared experiment flags. Every path first logs the click through DramaTracker. The
 * outcome is then one of four: a routed page plus a DramaEvent, a web page, the withdraw page, or
 * the caller's success callback. The flags are Ref.BooleanRef objects, so their values are read at
 * the moment of the press, not at construction.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.AppStartupHelper
import unnamed.DramaEvent
import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * Used as an (Int) -> Unit callback. It holds the activity, the three flag references, and the
 * success callback with the two icon positions that callback needs.
 */
class MovieTicketDialogActionOne(
    val dramaPlayActivity: DramaPlayActivity,
    val isWithdrawGuideTest2: Ref.BooleanRef,
    val isWithdrawGuideTest4: Ref.BooleanRef,
    val isWithdrawGuideTest123: Ref.BooleanRef,
    val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit,
    val ivMoveTickectLocation: IntArray?,
    val ivRedPocketLocation: IntArray?,
) : (Int) -> Unit {
    /**
     * The checks run in a fixed order and only the first match acts: type 5 wins even when a flag
     * is set, then Test2, then Test4, then the fallback. For example, type 3 with Test2 false and
     * Test4 true opens the withdraw page.
     */
    override fun invoke(type: Int) {
        if (type == 5) {
            DramaTracker.trackPopupClick(
                dramaPlayActivity.dramaItem,
                dramaPlayActivity.moduleName,
                dramaPlayActivity.moduleOrder,
                dramaPlayActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            AppStartupHelper.reportPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dramaPlayActivity.dramaItem
            )
            // If no activity is found for the context, the page is not opened, but the event below
            // is still posted.
            ActivityUtils.getActivityByContext(dramaPlayActivity)
                ?.also { DramaRouterPath.openPage(it) }
            EventBus.getDefault().post(DramaEvent(1))
        } else if (isWithdrawGuideTest2.element) {
            DramaTracker.trackPopupClick(
                dramaPlayActivity.dramaItem,
                dramaPlayActivity.moduleName,
                dramaPlayActivity.moduleOrder,
                dramaPlayActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            AppStartupHelper.reportPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dramaPlayActivity.dramaItem
            )
            // Opens a web page with the arguments 2 and 1 for the current drama's id; this path
            // posts nothing on the event bus.
            DramaCommonWebView.getWebHelper()
                .openWebPage(2, 1, dramaPlayActivity.dramaId)
        } else if (isWithdrawGuideTest4.element) {
            DramaTracker.trackPopupClick(
                dramaPlayActivity.dramaItem,
                dramaPlayActivity.moduleName,
                dramaPlayActivity.moduleOrder,
                dramaPlayActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            AppStartupHelper.reportPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dramaPlayActivity.dramaItem
            )
            DramaCommonWebView.getWebHelper().openWithdrawPage(dramaPlayActivity) // 实验4去提现
        } else {
            DramaTracker.trackPopupClick(
                dramaPlayActivity.dramaItem,
                dramaPlayActivity.moduleName,
                dramaPlayActivity.moduleOrder,
                dramaPlayActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // In the fallback the tracking call above always runs, but the button-click report is
            // sent only when Test123 is set; the success callback below runs either way.
            if (isWithdrawGuideTest123.element) AppStartupHelper.reportPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dramaPlayActivity.dramaItem
            )
            // Both stored positions are passed through as given, so either may be null.
            successMovieTicketDramaDialogRunnable.invoke(
                ivMoveTickectLocation,
                ivRedPocketLocation
            )
        }
    }
}
