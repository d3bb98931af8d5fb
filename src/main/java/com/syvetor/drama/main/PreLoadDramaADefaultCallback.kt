/*
 * Handles the plain new-user check for codes PreLoadDramaACodeHandler does not list: on success it
 * preloads one page through ACompareLoadCenter for the activity, and on failure it does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

/**
 * 默认回调（处理其他 code）
 */
class PreLoadDramaADefaultCallback(
    private val activity: Activity
) : Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        if (success) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance().preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
