/*
 * Handles the red pocket check started for code 2 by PreLoadDramaA2Callback.
 * ProgressReporter.canPlayEpisode is tested first, so a code it accepts never reaches the UserUtil
 * tests; such codes start tracking on success. Codes in the listed group repeat the
 * PreLoadDramaA1005Callback flow: a page preload, the CPOnSPage prompt and a delayed ad preload.
 * Codes isResultCode7 accepts only schedule the ad preload.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.BooleanIntCallback
import unnamed.MainThreadExecutor
import unnamed.PromptTexts
import unnamed.ProgressReporter
import unnamed.StringDecoder

/**
 * 新用户回调（处理 canPlayEpisode 以及各结果码）
 */
class PreLoadDramaANewUserCallback(
    private val activity: Activity
) : BooleanIntCallback<Boolean, Int, Unit> {

    override fun invoke(success: Boolean, code: Int) {
        if (ProgressReporter.instance.canPlayEpisode(code)) {
            if (success) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ProgressReporter.instance.startTracking(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else if (UserUtil.isResultCode5(code) || UserUtil.isResultCode9(code) ||
            UserUtil.isResultCode4(code) || UserUtil.isResultCode12(code) ||
            UserUtil.isResultCode13(code) || UserUtil.isResultCode14(code) ||
            UserUtil.isResultCode15(code) || UserUtil.isResultCode6(code) ||
            UserUtil.isResultCode8(code)) {
            // On success the tab-switch ad preload waits 30 s after the prompt is shown; on
            // failure it waits only 3 s.
            if (success) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = prefix + PromptTexts.hint
                ACompareLoadCenter.getInstance().preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                CPOnSPage.show(activity, PromptTexts.hint)
                //延迟30s后，开始预加载TabSwitchAd广告
                MainThreadExecutor.postDelayed({
                    TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                }, 30000)

            } else {
                //延迟3s后，开始预加载TabSwitchAd广告
                MainThreadExecutor.postDelayed({
                    TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                }, 3000)
            }
        } else {
            // success is not read on this branch, and codes matching none of the tests get no
            // follow-up at all.
            if (UserUtil.isResultCode7(code)) {
                //延迟3s后，开始预加载TabSwitchAd广告
                MainThreadExecutor.postDelayed({
                    TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                }, 3000)
            }
        }
    }
}
