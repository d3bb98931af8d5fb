package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdController
import unnamed.StringDecoder

class WatchUnlockMovieSkitAdLoadedCallback(val adController: AdController, val presenter:DramaPlayPresenter) : Function1<Int, Unit> {

    override fun invoke(type: Int) {
        if (type == 5) {
            val operateMode = DataCenter.getInstance().redPocketValue
            if (UserUtil.isResultCode2001(operateMode)) {
                adController.showTip(
                    presenter.host?.getActivity(),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            } else {
                adController.showDialogTip(
                    presenter.host?.getActivity(),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }
        } else if (type == 4) {
            val operateMode = DataCenter.getInstance().redPocketValue
            if (presenter.isExcludedUserTypeFor(operateMode)) {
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
