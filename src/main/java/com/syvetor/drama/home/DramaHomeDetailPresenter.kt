/*
 * Feeds a DramaHomeDetailView with recommended dramas from DataCenter. Page 1 fetches the
 * heat-type lists and shows up to four dramas of the first type at once. It keeps their titles in
 * dramaList and then, on the main thread, loads the page itself with loadDramaListByHeatType2.
 * Later pages reuse the titles saved by page 1. Every result goes through the nullable view, so
 * results that arrive after destroy are dropped.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaHomeDetailView
import unnamed.MainThreadExecutor

class DramaHomeDetailPresenter : BasePresenter {
    /**
     * Holds the titles of the dramas shown first on page 1. It is filled only when page 1 gets a
     * non-empty list and is passed to every later page request, so a later page asked for before
     * page 1 gets an empty list.
     */
    private val dramaList: MutableList<String> = ArrayList()
    var view: DramaHomeDetailView? = null

    /**
     * The first page shows the first recommended type's dramas at once and then loads the page itself.
     * @param currentPage
     */
    fun requestAllDramaByRecommend(currentPage: Int) {
        if (currentPage == 1) {
            DataCenter.getInstance().requestDramaListByHeatType(DataCenter.MAX_LONG) { list ->
                if (list.isNotEmpty()) {
                    val dramaType = list[0]
                    // keep at most the first 4 dramas of the first recommended type
                    val dramas = if (dramaType.dramaList.size > 4) dramaType.dramaList.subList(0, 4) else dramaType.dramaList
                    // Clearing first stops titles from an earlier page-1 request from piling up.
                    dramaList.clear()
                    for (drama in dramas) {
                        dramaList.add(drama.dpDrama.title.toString())
                    }
                    // The first fill (false) and the follow-up page request both start on the main
                    // thread. The page result is passed with true.
                    MainThreadExecutor.runOnMainThread(Runnable {
                        view?.fillDramaByRecommend(dramas, false)
                        DataCenter.getInstance().loadDramaListByHeatType2(currentPage, dramaList, DataCenter.MAX_LONG) { recommendResult ->
                            if (recommendResult.isNotEmpty()) {
                                view?.fillDramaByRecommend(recommendResult, true)
                            } else {
                                // If the page request returns nothing, the view gets the whole
                                // list of the first type, not only the four shown before.
                                view?.fillDramaByRecommend(dramaType.dramaList, false)
                            }
                        }
                    })
                } else {
                    // With no types, the view gets an empty list straight from this callback, not
                    // through MainThreadExecutor.
                    view?.fillDramaByRecommend(ArrayList(), false)
                }
            }
        } else {
            // Pages after the first skip the preview and pass the titles saved by page 1.
            DataCenter.getInstance().loadDramaListByHeatType2(currentPage, dramaList, DataCenter.MAX_LONG) { list ->
                view?.fillDramaByRecommend(list, true)
            }
        }
    }

    override fun resume() {}
    override fun pause() {}
    override fun destroy() {
        view = null
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().requestAllDramaListByHeatType(DataCenter.MAX_LONG) { list ->
            view?.allDramaListByHeatTypeCallback(list)
        }
    }
}
