/*
 * Fetches drama detail through DataCenter and passes it, possibly null, to the attached view until
 * destroy detaches it.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaDetailView
import unnamed.DramaItem

class InnerDramaPlayPresenter(var view: DramaDetailView?) : BasePresenter {

    override fun pause() {

    }

    override fun destroy() {
        // Replies arriving later then meet the safe call below and are dropped.
        view = null
    }

    override fun resume() {

    }

    fun requestDramaDetail(dramaId: String) {
        DataCenter.getInstance().requestDramaDetailZP(dramaId) { data: DramaItem? ->
            view?.requestDramaDetailResult(data)
        }
    }
}
