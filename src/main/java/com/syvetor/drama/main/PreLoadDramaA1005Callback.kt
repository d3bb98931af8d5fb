/*
 * Reacts to the result of the new-user red pocket check that PreLoadDramaACodeHandler starts for
 * code 1005. On success it preloads a page through ACompareLoadCenter, shows CPOnSPage with
 * PromptTexts.hint, and schedules the tab-switch ad preload on the main thread after 30 s. On
 * failure only that ad preload runs, after 3 s.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import unnamed.BooleanIntCallback
import unnamed.MainThreadExecutor
import unnamed.PromptTexts
import unnamed.StringDecoder

/**
 * A组 1005 回调
 */
class PreLoadDramaA1005Callback(
    private val activity: Activity
) : BooleanIntCallback<Boolean, Int, Unit> {

    /**
     * nextCode is not read here; only success picks the branch.
     */
    override fun invoke(success: Boolean, nextCode: Int) {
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
    }
}
