/*
 * Maps a result code from DataCenter.loadDramaList to one follow-up user check, each paired with
 * its own callback that keeps the activity. The when tests the UserUtil predicates in order, so a
 * code matched by the first group never reaches later branches. Only codes no predicate accepts
 * fall to the literal switch.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * A组code判断和处理
 */
class PreLoadDramaACodeHandler(
    private val activity: Activity
) : Function1<Int, Unit> {

    override fun invoke(code: Int) {
        when {
            // 1101/1102/1103/1106/1104：checkNewUser
            UserUtil.isResultCode1101(code) || UserUtil.isResultCode1102(code) ||
            UserUtil.isResultCode1103(code) || UserUtil.isResultCode1106(code) ||
                    UserUtil.isResultCode1104(code)-> {
                UserUtil.checkNewUser(PreLoadDramaACodeCallback(activity, code))
            }

            // 1002/1108/1107
            UserUtil.isResultCode1002(code) || UserUtil.isResultCode1108(code) || UserUtil.isResultCode1107(code) -> {
                // Within this group only codes isResultCode1108 accepts preload a page and then
                // run the plain new-user check; the rest go to the red pocket check.
                if (UserUtil.isResultCode1108(code)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ACompareLoadCenter.getInstance().preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                    UserUtil.checkNewUser(PreLoadDramaAReadyCallback(activity))
                } else {
                    UserUtil.checkNewUserRedPocket(PreLoadDramaAOtherCallback(activity))
                }
            }

            // 1001/1004/1003/1005：检查新人红包，其他：checkNewUser
            else -> when (code) {
                // Codes 1001 and 1004 share PreLoadDramaA1001Callback; any code not listed gets
                // the plain new-user check with the default callback.
                1001, 1004 -> UserUtil.checkNewUserRedPocket(PreLoadDramaA1001Callback(activity))
                1003 -> UserUtil.checkNewUserRedPocket(PreLoadDramaA1003Callback(activity))
                1005 -> UserUtil.checkNewUserRedPocket(PreLoadDramaA1005Callback(activity))
                else -> UserUtil.checkNewUser(PreLoadDramaADefaultCallback(activity))
            }
        }
    }
}
