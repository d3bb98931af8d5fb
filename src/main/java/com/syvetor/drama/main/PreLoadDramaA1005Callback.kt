package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import unnamed.BooleanIntCallback
import unnamed.MainThreadExecutor
import unnamed.PageArgument
import unnamed.StringDecoder

/**
 * A组 1005 回调
 */
class PreLoadDramaA1005Callback(
    private val activity: Activity
) : BooleanIntCallback {

    override fun invoke(success: Boolean, nextCode: Int) {
        if (success) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = prefix + PageArgument.current()
            ACompareLoadCenter.instance.preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            CPOnSPage.start(activity, PageArgument.current())
            //延迟30s后，开始预加载TabSwitchAd广告
            MainThreadExecutor.postDelayed({
                TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
            }, 30000)
        } else {
            //延迟3s后，开始预加载TabSwitchAd广告
            MainThreadExecutor.postDelayed({
                TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
            }, 3000)
        }
    }
}
