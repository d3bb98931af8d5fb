/*
 * Decides, once the real operate mode is known, whether to show a short toast over the play screen
 * after a reward ad appears. Each supported mode reads the current red pocket entity from
 * DataCenter and applies its own eligibility test, and modes other than MODE_5, MODE_4 and MODE_1
 * do nothing. Every toast follows the same sequence: clear earlier work, show the message, then
 * schedule its removal through the presenter's shared cancelToastCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil

import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.ToastUtils2

/**
 * 看广告回调状态
 */
class WatchUnlockAdShowed(val presenter: DramaPlayPresenter) :
    Function1<Int, Unit> {
    /**
     * Called with the mode produced by getRealOperateModeAsync, so the red pocket value is read at
     * that moment rather than when the ad was shown.
     */
    override fun invoke(operateMode: Int) {
        if (operateMode == OperateModeUtil.MODE_5) {
                val redPocketEntity = DataCenter.getInstance().redPocketValue
                if(UserUtil.isResultCode2001(redPocketEntity)){
                    // A null host skips the toast entirely and has no other effect.
                    if (presenter.host != null) {
                        MainThreadExecutor.post(presenter.cancelToastCallback)// 取消之前的提示任务
                        ToastUtils2.showToast(presenter.host?.getActivity(), StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf())
                        )
                        // If the toast shows at time t, the removal runs at t plus 3000 ms, so the
                        // message stays for about three seconds.
                        MainThreadExecutor.postDelayed(
                            presenter.cancelToastCallback,
                            3000L
                        )
                    }
                }
        } else if (operateMode == OperateModeUtil.MODE_4){
            val redPocketEntity = DataCenter.getInstance().redPocketValue
            if (presenter.isExcludedUserTypeFor(redPocketEntity)) {
                if (presenter.host != null) {
                    MainThreadExecutor.post(presenter.cancelToastCallback)// 取消之前的提示任务
                    ToastUtils2.showToast(presenter.host?.getActivity(), StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()))
                    MainThreadExecutor.postDelayed(
                        presenter.cancelToastCallback,
                        3000L
                    )
                }
                return
            }
        }else if(operateMode == OperateModeUtil.MODE_1){
            val redPocketEntity = DataCenter.getInstance().redPocketValue
            // Any one of the six result codes qualifies, and because they are independent checks,
            // their order has no effect.
            if (UserUtil.isResultCode1102(redPocketEntity) || UserUtil.isResultCode1103(
                    redPocketEntity
                ) || UserUtil.isResultCode1107(redPocketEntity) || UserUtil.isResultCode1106(redPocketEntity)
                        || UserUtil.isResultCode1108(redPocketEntity) || UserUtil.isResultCode1104(redPocketEntity)
            ) {
                if (presenter.host != null) {
                    MainThreadExecutor.post(presenter.cancelToastCallback)// 取消之前的提示任务
                    ToastUtils2.showToast(presenter.host?.getActivity(), StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()))
                    MainThreadExecutor.postDelayed(
                        presenter.cancelToastCallback,
                        3000L
                    )
                }
            }
        }
    }
}
