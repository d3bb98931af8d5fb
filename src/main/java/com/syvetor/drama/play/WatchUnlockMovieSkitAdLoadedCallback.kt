/*
 * Maps an operate mode to a tip shown through AdController on the host's activity. In MODE_5,
 * UserUtil.isResultCode2001 applied to DataCenter's redPocketValue picks between an inline tip and
 * a dialog tip. In MODE_4, the presenter's excluded-user-type check on the same value picks one of
 * two inline tips. Every other mode shows one fixed inline tip.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.AdController
import unnamed.StringDecoder

class WatchUnlockMovieSkitAdLoadedCallback(val adController: AdController, val presenter:DramaPlayPresenter) : Function1<Int, Unit> {

    override fun invoke(operateMode: Int) {
        if (operateMode == OperateModeUtil.MODE_5) {
            // redPocketValue is read from the DataCenter singleton when the callback runs, not
            // when it was built.
            val redPocketValue = DataCenter.getInstance().redPocketValue
            if (UserUtil.isResultCode2001(redPocketValue)) {
                adController.showTip(
                    presenter.host?.getActivity(),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            } else {
                // This is the only path that uses showDialogTip; every other branch calls showTip.
                adController.showDialogTip(
                    presenter.host?.getActivity(),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }
        } else if (operateMode == OperateModeUtil.MODE_4) {
            val redPocketValue = DataCenter.getInstance().redPocketValue
            // Here the same value is judged by the presenter rather than by UserUtil.
            if (presenter.isExcludedUserTypeFor(redPocketValue)) {
                adController.showTip(
                    presenter.host?.getActivity(),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            } else {
                adController.showTip(
                    presenter.host?.getActivity(),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }
        } else {
            adController.showTip(
                presenter.host?.getActivity(),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }
    }
}
