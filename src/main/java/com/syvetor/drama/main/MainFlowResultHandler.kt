/*
 * Maps a main-flow result code to a follow-up action. Codes matched by the UserUtil checks, or the
 * literal values 1001, 1003, 1004 and 1005, each pass a different MainFlowAction to
 * UserUtil.checkNewUserRedPocket. Any other code falls back to the presenter's new user tip. The
 * handler keeps no state of its own and only reads the presenter and activity it was built with.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * Handles result codes after main flow.
 */
internal class MainFlowResultHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function1<Int, Unit> {

    override fun invoke(resultCode: Int) {
        val userUtil = UserUtil

        // The first matching branch wins, so a code this group accepts never reaches a later
        // check; all four codes here end in the same MainFlowAction1.
        if (userUtil.isResultCode1002(resultCode) || userUtil.isResultCode1107(resultCode)
            || userUtil.isResultCode1108(resultCode) || userUtil.isResultCode1105(resultCode)
        ) {
            if (userUtil.isResultCode1002(resultCode) || userUtil.isResultCode1108(resultCode)
                || userUtil.isResultCode1107(resultCode)
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            if (userUtil.isResultCode1105(resultCode)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            userUtil.checkNewUserRedPocket(MainFlowAction1(presenter))
        } else if (userUtil.isResultCode1101(resultCode) || userUtil.isResultCode1102(resultCode)
            || userUtil.isResultCode1103(resultCode) || userUtil.isResultCode1106(resultCode)
            || userUtil.isResultCode1104(resultCode)
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // MainFlowAction2 is the only action given the result code itself, so it alone can
            // tell these five codes apart.
            userUtil.checkNewUserRedPocket(MainFlowAction2(resultCode, activity, presenter))
        } else if (resultCode == 1001) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            userUtil.checkNewUserRedPocket(MainFlowAction3(presenter, activity))
        } else if (resultCode == 1003) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            userUtil.checkNewUserRedPocket(MainFlowAction4(presenter))
        } else if (resultCode == 1004) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            userUtil.checkNewUserRedPocket(MainFlowAction5(presenter, activity))
        } else if (resultCode == 1005) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            userUtil.checkNewUserRedPocket(MainFlowAction6(presenter, activity))
        } else {
            // Reached by any code not matched above, including zero or negative values; no red
            // pocket check is made then.
            presenter.showNewUserTip()
        }
    }
}
