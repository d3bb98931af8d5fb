/*
 * Drives a search screen: it fetches two recommendation lists, reads and writes saved search
 * records, and runs searches, passing results to the SearchCallback. Each recommendation list
 * resolves its ids into dramas. When fewer dramas come back than ids were sent,
 * DramaUtil.fetchUpDpDramaAtTheEnd is called before the callback gets the list. The record and tip
 * subscriptions are kept in fields so destroy can dispose them, and destroy also drops the
 * callback.
 */
package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.BasePresenter
import unnamed.DramaItem
import unnamed.EventReporter4
import unnamed.MainThreadExecutor
import unnamed.SearchCallback
import unnamed.SettingsCache
import unnamed.StringDecoder

class DramaSearchPresenter(private var callback: SearchCallback? = null) : BasePresenter {

    private var tipDisposable: Disposable? = null
    private var recordDisposable: Disposable? = null

    /**
     * requestDramaListIds takes two lambdas. The first id list feeds allSeeDramaListCallback and
     * the second feeds guestYouLikeDramaListCallback, and each is resolved by its own
     * fetchDramaList call.
     */
    fun getRecommendDramaList() {
        DataCenter.getInstance().requestDramaListIds({ allSeeIdList ->
            DataCenter.getInstance().fetchDramaList(allSeeIdList) { allSeeDramaList ->
                if (allSeeIdList.size > allSeeDramaList.size) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // This runs only when some ids produced no drama, for example 10 ids yielding
                    // 8 dramas. The callback then gets the list this call yields, not
                    // allSeeDramaList. It passes 1 here and 2 for the second list below.
                    DramaUtil.fetchUpDpDramaAtTheEnd(allSeeIdList, allSeeDramaList, 1) {
                        callback?.allSeeDramaListCallback(it)
                    }
                } else {
                    callback?.allSeeDramaListCallback(allSeeDramaList)
                }
            }

        }, { guessYouLikeIdList ->
            DataCenter.getInstance().fetchDramaList(guessYouLikeIdList) { guessYouLikeDramaList ->
                if (guessYouLikeIdList.size > guessYouLikeDramaList.size) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaUtil.fetchUpDpDramaAtTheEnd(guessYouLikeIdList, guessYouLikeDramaList, 2) {
                        callback?.guestYouLikeDramaListCallback(it)
                    }
                } else {
                    callback?.guestYouLikeDramaListCallback(guessYouLikeDramaList)
                }
            }
        })
    }

    /**
     * Emits the stored record list once on an IO thread and delivers it on the main thread. The
     * emitter is never completed.
     */
    fun loadSearchRecords() {
        recordDisposable = Observable.create { emitter: ObservableEmitter<List<String>> ->
            emitter.onNext(SettingsCache.dayRecordList)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                callback?.searchRecordListCallback(list)
            }
    }

    fun searchDramaTip(query: String) {
        // Disposing the earlier subscription first means that a tip search still running when the
        // query changes no longer reaches the callback.
        tipDisposable?.dispose()
        // Blank input, including whitespace only, clears the tips without searching or tracking.
        if (query.isBlank()) {
            callback?.searchDramaTipCallback(emptyList())
            return
        }

        EventReporter4.trackSearchSource(query, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // No schedulers are set, so the callback runs on whichever thread searchDrama uses to call
        // its result lambda.
        tipDisposable = Observable.create { emitter: ObservableEmitter<List<DramaItem>> ->
            DataCenter.getInstance().searchDrama(query) {
                emitter.onNext(it)
            }
        }.subscribe { list ->
            EventReporter4.trackSearchResult(query, StringDecoder.decode(byteArrayOf(), byteArrayOf()), list.size)
            callback?.searchDramaTipCallback(list)
        }
    }

    /**
     * Unlike searchDramaTip, earlier calls are not cancelled, so overlapping searches each deliver
     * in the order they complete.
     */
    fun searchDramaResult(searchKey: String, searchSource: String) {
        if (searchKey.isBlank()) {
            callback?.searchDramaResultCallback(emptyList())
            return
        }

        EventReporter4.trackSearchSource(searchKey, searchSource)

        DataCenter.getInstance().searchDrama(searchKey) {
            EventReporter4.trackSearchResult(searchKey, searchSource, it.size)
            callback?.searchDramaResultCallback(it)
        }
    }

    fun clearRecords() {
        // Both record writes are posted to the main thread, while loadSearchRecords reads the list
        // on an IO thread.
        MainThreadExecutor.runOnMainThread {
            SettingsCache.dayRecordList = emptyList()
        }
    }

    fun saveRecords(recordList: List<String>) {
        MainThreadExecutor.runOnMainThread {
            SettingsCache.dayRecordList = recordList
        }
    }

    override fun resume() {

    }

    override fun pause() {

    }

    /**
     * Clearing the callback also silences getRecommendDramaList and searchDramaResult, which keep
     * no disposable.
     */
    override fun destroy() {
        recordDisposable?.dispose()
        tipDisposable?.dispose()
        callback = null
    }
}
