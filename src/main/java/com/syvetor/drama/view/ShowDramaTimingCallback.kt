/*
 * Drives a reward ad for a NewUserTipView: once the ad is prepared it is shown. On finish, on a
 * load error, or on a state change before display, the view's ad state is reset and the user is
 * sent on to watch. The display time is recorded when the ad is shown, so close reports carry how
 * long it stayed up. For the listed user groups, a toast runs on display and then does the same
 * reset, navigation and report.
 */
package com.syvetor.drama.view

import android.os.SystemClock
import com.syvetor.drama.util.UserUtil
import unnamed.AdController
import unnamed.AdListener2
import unnamed.ApiResult2
import unnamed.AppStartupHelper
import unnamed.StringDecoder

class ShowDramaTimingCallback(val view: NewUserTipView,val adController: AdController,private val userGroup:Int) : AdListener2() {
    //广告显示的开始时间，毫秒
    var startTime: Long = 0

    /**
     * Set only in onShown and never cleared, so after the first display onStateChanged stops
     * navigating.
     */
    var isAdDisplayed = false
    override fun onPrepared() {
        super.onPrepared()
        view.resetAdStateOf()
        adController.showAd(view.getActivity())
    }

    override fun onFinished() {
        super.onFinished()

        // The close report's duration is elapsedRealtime minus startTime, so finishing before
        // onShown reports the full uptime because startTime is still 0.
        view.resetAdStateOf()
        view.goToWatch()
        AppStartupHelper.reportAdCloseWithTime(view.rewardDialog?.adParam?.adId, StringDecoder.decode(byteArrayOf(),
            byteArrayOf()), SystemClock.elapsedRealtime() - startTime)
    }

    override fun onLoadError(message: String?) {
        super.onLoadError(message)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
        view.resetAdStateOf()
        view.goToWatch()
    }

    override fun onClose() {
        super.onClose()
        // Only dismisses the close dialog; navigation is left to onFinished, onLoadError or the
        // toast path.
        view.closeDialog?.dismiss()
    }

    override fun onShown() {
        super.onShown()
        // elapsedRealtime is monotonic, so the reported duration does not change if the wall clock
        // is changed.
        startTime = SystemClock.elapsedRealtime()
        isAdDisplayed = true
        val shouldShowToast = UserUtil.isResultCode1101(userGroup) || UserUtil.isResultCode1102(userGroup)
                || UserUtil.isResultCode1103(userGroup) || UserUtil.isResultCode1104(userGroup)
        if (shouldShowToast) {
            view.showToastThen(
                Runnable {
                    view.resetAdStateOf()
                    view.goToWatch()
                    AppStartupHelper.reportAdCloseWithTime(view.rewardDialog?.adParam?.adId, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        SystemClock.elapsedRealtime() - startTime)
                })
        }
    }

    override fun onStateChanged(result: ApiResult2?) {
        super.onStateChanged(result)
        // Before display, a state change is treated like a failure; after display the finish or
        // toast path handles navigation.
        if (!isAdDisplayed) {
            view.resetAdStateOf()
            view.goToWatch()
        }
    }
}
