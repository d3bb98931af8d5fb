/*
 * Presenter that feeds a DramaInnerBuyView: it loads the goods list, builds a looping carousel of
 * recommended dramas and starts payments, delivering each result through a view method. Carousel
 * data flows from DataCenter's recommended entries through a fetch by id and a merge, then through
 * padCarouselList and findCurrentPosition, before it reaches the view. After a payment,
 * startRefreshMemberUserTimber polls DataCenter until the user check succeeds or the retry limit
 * is hit. destroy clears the view, so results that arrive later are dropped.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BasePresenter
import unnamed.Callback2
import unnamed.DramaInnerBuyView
import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.UserInfo3

class DramaInnerBuyPresenter(
    var view: DramaInnerBuyView?,
) : BasePresenter {
    val scene: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Holds the polling subscription so that a new payment or a finished check can cancel it.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Counts completed user checks; polling stops once this reaches maxRetries.
     */
    private var refreshCount: Int = 0
    private val maxRetries = 3

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        // Every view call goes through view?., so any asynchronous result that arrives after this
        // is silently ignored.
        this.view = null
    }

    fun loadGoodsList() {
        // A null commodity list becomes an empty one, so the view always receives a list.
        InnerPay.instance.queryCommodityList(Callback2 {
            if (it == null) {
                view?.goodsListCallback(emptyList())
            } else {
                view?.goodsListCallback(it)
            }
        })
    }

    fun requestCarouselDramas() {
        DataCenter.getInstance().getCarouselDramas {
            if (it == null || it.isEmpty()) {
                view?.carouselDramasCallback(emptyList(), 0)
                return@getCarouselDramas
            }
            // Only non-empty ids are sent to fetchDramaList; entries without an id are converted
            // locally in the merge below.
            val ids = ArrayList<String>()
            for (item in it) {
                if (!TextUtils.isEmpty(item?.id)) {
                    ids.add(item!!.id!!)
                }
            }
            DataCenter.getInstance().getDramaSourceType { sourceType: Int ->
                DataCenter.getInstance().fetchDramaList(ids) { baseDramaList: List<DramaItem> ->
                    val merged = ArrayList<DramaItem>()
                    // Walks the recommended entries in their original order, so the carousel keeps
                    // that order. An entry with an id takes the first fetched item whose idString
                    // equals it, and an entry with no match is left out.
                    for (drama in it.filterNotNull()) {
                        if (TextUtils.isEmpty(drama.id)) {
                            merged.add(DramaUtil.toDramaItem(sourceType, drama))
                            continue
                        }
                        if (baseDramaList.isNullOrEmpty()) continue
                        for (item in baseDramaList) {
                            if (item != null && drama.id == item.idString) {
                                merged.add(item)
                                break
                            }
                        }
                    }
                    // Merged items below the id count take the fill-up path. For example, 5 ids
                    // with only 3 matched items and no id-less entries go through
                    // fetchUpDpDramaAtTheEnd before padding.
                    if (ids.size > merged.size) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaUtil.fetchUpDpDramaAtTheEnd(ids, merged) { completed: List<DramaItem> ->
                            val newList = padCarouselList(completed)
                            val cur = findCurrentPosition(it, newList)
                            view?.carouselDramasCallback(newList, cur)
                        }
                    } else {
                        val newList = padCarouselList(merged)
                        val cur = findCurrentPosition(it, newList)
                        view?.carouselDramasCallback(newList, cur)
                    }
                }
            }
        }
    }



    fun payForOrder(activity: Activity, orderId: String, @ISyhInnerBuyService.PayMode payMode: Int) {
        InnerPay.instance.pay(activity, orderId, payMode, Callback2 {
            // The success callback's value is used as the order number that polling reports back.
            startRefreshMemberUserTimber(it)
        }, Callback2 {
            // The failure report is posted to the main thread because it touches the view.
            MainThreadExecutor.runOnMainThread {
                view?.orderWithCommodityCallback(false, it)
            }
        })
    }

    // Index of the centered drama in the padded list; on long lists the wrap-around copies are skipped.
    private fun findCurrentPosition(dramas: List<UserInfo3.ConfigInfo.RecommendDrama?>, newList: List<DramaItem>): Int {
        // If no entry has center == 1, these stay empty and only items with an empty id or dramaId
        // can match.
        var id = ""
        var name = ""
        run {
            dramas.forEach {
                if (it?.center == 1) {
                    id = it.id ?: ""
                    name = it.dramaName ?: ""
                    return@run
                }
            }
        }
        val newSize = newList.size
        var currentPosition = 0
        newList.forEach run@{
            val dramaId = it?.idString.toString()
            // Padded lists of 2 or more items have at least 6 entries. For example, 4 dramas
            // padded to 8 skip indices 0, 1, 6 and 7, so the match lands on an original copy at 2
            // to 5.
            if (newSize >= 6) {
                if (currentPosition <= 1 || currentPosition >= newSize - 2) {
                    currentPosition++
                    return@run
                }
                if ((dramaId == id || it?.dramaId == name)) {
                    return currentPosition
                }
            } else {
                if ((dramaId == id || it?.dramaId == name)) {
                    return currentPosition
                }
            }
            currentPosition++
        }
        // Falls back to the first index when nothing matches.
        return 0
    }

    // Adds the last two items in front and the first two at the end so the carousel can loop.
    private fun padCarouselList(list: List<DramaItem>): List<DramaItem> {
        val copiedList = ArrayList<DramaItem>()
        val size = list.size
        // For example, [A,B,C] becomes [B,C,A,B,C,A,B]. Lists of 0 or 1 item are copied unchanged.
        if (size >= 2) {
            copiedList.add(list[size - 2])
            copiedList.add(list[size - 1])
            copiedList.addAll(list)
            copiedList.add(list[0])
            copiedList.add(list[1])
        } else {
            copiedList.addAll(list)
        }
        return copiedList
    }

    fun startRefreshMemberUserTimber(orderNo: String?) {
        // Cancels any earlier polling so that two payments never poll at once.
        timerDisposable?.dispose()
        // Ticks every 500 ms on an IO thread, and each tick starts another checkNewUserDelayed
        // call.
        timerDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                DataCenter.getInstance().checkNewUserDelayed {
                    refreshCount++
                    if (it || refreshCount >= maxRetries) {
                        timerDisposable?.dispose()
                        MainThreadExecutor.runOnMainThread {
                            view?.orderWithCommodityCallback(it, orderNo)
                        }
                    }
                }
            }
    }
}
