/*
 * Routes a result code to a new-user award display on the fragment. Three UserUtil code groups are
 * tested in order. Each group shows its own success view when success is true, or the new-user tip
 * when it is false. Any other code shows the strong-net dialog with false.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.NewUserAward
import unnamed.StringDecoder

internal class DramaMainFragmentReceiveAward1(
    private val success: Boolean,
    private val fragment: DramaMainFragment,
    private val receiveAwardBean: NewUserAward
) : (Int) -> Unit {

    override fun invoke(errorCode: Int) {
        if (UserUtil.isResultCode1001(errorCode) || UserUtil.isResultCode1002(errorCode) || UserUtil.isResultCode1107(errorCode)
            || UserUtil.isResultCode1105(errorCode) || UserUtil.isResultCode1003(errorCode) || UserUtil.isResultCode1005(errorCode)
        ) {
            if (success) {
                fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
            } else {
                fragment.showNewUserTip(true)
            }
        } else if (UserUtil.isResultCode5(errorCode) || UserUtil.isResultCode6(errorCode) || UserUtil.isResultCode8(errorCode)) {
            // This group passes true as the dialog's second argument, unlike the fallback's false.
            if (success) {
                fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, true)
            } else {
                fragment.showNewUserTip(true)
            }
        } else if (UserUtil.isResultCode1101(errorCode) || UserUtil.isResultCode1102(errorCode) || UserUtil.isResultCode1103(errorCode)
            || UserUtil.isResultCode1104(errorCode)
        ) {
            if (success) {
                fragment.showWeakNetEarnNewUserRedPocketSuccessView(receiveAwardBean)
            } else {
                fragment.showNewUserTip(true)
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Runs for any code that none of the groups accepts, regardless of success; the float
            // window is updated before the dialog opens.
            fragment.pageChangeForFloatWindow()
            fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, false)
        }
    }
}
