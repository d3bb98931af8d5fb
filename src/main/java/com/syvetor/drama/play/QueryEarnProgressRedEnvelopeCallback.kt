/*
 * Forwards one red-packet bean from a possibly null AdConfig4 to the presenter's host, preferring
 * the progress red packet.
 */
package com.syvetor.drama.play

import unnamed.AdConfig4

class QueryEarnProgressRedEnvelopeCallback(val presenter: DramaPlayPresenter) : Function1<AdConfig4?, Unit> {
    override fun invoke(it: AdConfig4?) {
        it?.let {
            val progressRedpack = it.progressRedpack
            if (progressRedpack != null) {
                it?.let {
                    presenter?.host?.applyProgressRedpackBean(it.progressRedpack)
                }
            } else if (it.radarRedpackBean != null) {
                presenter.host?.applyRadarRedpackBean(it.radarRedpackBean)
            }
        }
    }

}
