/*
 * Keeps a nullable reference to the home view and forwards loaded balance data to it. Calling
 * destroy clears that reference.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.datacenter.DataCenter

import unnamed.BasePresenter
import unnamed.DramaHomeView

class DramaKSHomePresenter : BasePresenter {
    private var view: DramaHomeView? = null

    fun attachView(view: DramaHomeView?) {
        this.view = view
    }

    fun getView() = view

    override fun resume() {}

    override fun pause() {}

    override fun destroy() {
        view = null
    }

    //同步钱包金额
    fun requestBalanceInfo() {
        // If destroy ran before the data loaded, the view is null and the balance is dropped.
        DataCenter.getInstance().ensureDataLoaded {
            view?.balanceInfoCallback(it)
        }
    }
}
