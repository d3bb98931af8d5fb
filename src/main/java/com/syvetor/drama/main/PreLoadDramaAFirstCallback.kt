/*
 * Runs two independent steps. When success is true, it shows a CPOnSPage with the PromptTexts hint
 * and asks ACompareLoadCenter to preload one page. Then, whatever success was, it tests
 * withdrawGuideTest against four UserUtil result-code checks. If any check matches, it schedules a
 * tab-switch ad preload on the main thread.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadExecutor
import unnamed.PromptTexts
import unnamed.StringDecoder

class PreLoadDramaAFirstCallback(val activity: Activity, val withdrawGuideTest: Int)
    : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {//实验命中时,展示页面并预加载
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val promptTexts = PromptTexts
            val message = prefix + promptTexts.hint
            activity.apply {
                CPOnSPage.show(activity, promptTexts.hint)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.getInstance()
                    .preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            }
        }
        val userUtil = UserUtil
        //命中提现引导实验时,延迟30秒预加载tab切换广告
        if (userUtil.isResultCode1102(withdrawGuideTest) ||
            userUtil.isResultCode1103(withdrawGuideTest) ||
            userUtil.isResultCode1106(withdrawGuideTest) ||
            userUtil.isResultCode1104(withdrawGuideTest)
        ) {
            // The delay is 30 * 1000L = 30,000 ms, and the posted lambda keeps the activity
            // reference until it runs.
            MainThreadExecutor.postDelayed({
                TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
            }, 30 * 1000L)
        }
    }
}
