/*
 * Runs a price comparison across several ad placements for one LoadRequest and then shows the
 * winner. preload starts one AdController per key of request.states and records each in a
 * TaskEntry list kept per request. Each controller's ready or passed report goes through
 * updateTaskStates. Once no entry is still TYPE_INCOMPLETE, the usable entries are scored and
 * either onLoaded or an onEvent is posted to request.callback on the main thread. showPage picks
 * the best entry again and shows it. Entries stay in the shared map until removeEntries is called
 * for that request object.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.a.style.CPOnSPage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AdController
import unnamed.AdListener2
import unnamed.AdRequestBuilder
import unnamed.ApiResult2
import unnamed.MainThreadExecutor
import unnamed.PlayCountFormatter
import unnamed.StringDecoder

/**
 * The constructor is private, so the only instance is the one getInstance hands out, and every
 * caller shares its entriesByRequest map.
 */
class ACompareLoadCenter private constructor() {
    
    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Kotlin's default lazy is synchronized, so threads that call getInstance at the same time
         * still get one instance.
         */
        private val instanceLazy = lazy { ACompareLoadCenter() }
        fun getInstance(): ACompareLoadCenter = instanceLazy.value
        
        /**
         * These values track a TaskEntry: UNSET on construction, INCOMPLETE once preload starts
         * its load, then USE or COMPLETE after its controller reports. Only USE entries can win in
         * pickBestEntry.
         */
        private const val TYPE_INCOMPLETE = 1
        private const val TYPE_UNSET = 0
        private const val TYPE_USE = 2
        private const val TYPE_COMPLETE = 3
        
        /**
         * The notify helpers are only invoked inside MainThreadExecutor.post, so the callback runs
         * on the main thread. A null callback makes them do nothing.
         */
        private fun notifyReady(request: LoadRequest) {
            request.callback?.onLoaded()
        }
        
        private fun notifyError(request: LoadRequest) {
            request.callback?.onError(ApiResult2(
                -1,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
        
        /**
         * notifyPassed and notifyEmpty both report through onEvent rather than onError. Passed
         * follows a finished round with no usable ad, and empty follows a request with no
         * placements.
         */
        private fun notifyPassed(request: LoadRequest) {
            request.callback?.onEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        
        private fun notifyEmpty(request: LoadRequest) {
            request.callback?.onEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
    
    /**
     * LoadRequest does not override equals or hashCode, so each request object is its own key. The
     * copy-on-write lists let updateTaskStates and pickBestEntry iterate a snapshot while preload
     * appends.
     */
    private val entriesByRequest = ConcurrentHashMap<LoadRequest, CopyOnWriteArrayList<TaskEntry>>()
    
    /**
     * Called from a controller's onReady and onPassed. The controller's entry becomes USE when its
     * adInfo has a non-empty adId and COMPLETE otherwise. The request is decided only when no
     * other entry is still INCOMPLETE. Example: with placements A, B and C, A reports with an adId
     * (USE) and B reports without one (COMPLETE). C is still INCOMPLETE, so nothing is posted
     * until C reports.
     */
    private fun updateTaskStates(placementId: String, request: LoadRequest, controller: AdController) {
        // After removeEntries, a late report finds no key and is ignored.
        if (entriesByRequest.containsKey(request)) {
            val list = entriesByRequest[request]
            val adInfo = controller.adInfo
            val canUse = !TextUtils.isEmpty(adInfo.adId)
            if (canUse) {
                val canUse1 = true
                val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adInfo.price + ""
                list?.let {
                    var allComplete = true
                    for (entry in it) {
                        // Each controller is created for exactly one placement in preload, so this
                        // matches only the reporting controller's own entry.
                        if (controller == entry.task) {
                            if (canUse1) {
                                entry.type = TYPE_USE
                            } else {
                                entry.type = TYPE_COMPLETE
                            }
                        } else if (entry.type == TYPE_INCOMPLETE) {
                            allComplete = false
                        }
                    }
                    // Once nothing is incomplete, every further report for this request runs this
                    // decision and posts again.
                    if (allComplete) {
                        val msg1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.states + ""
                        // Only whether a winner exists matters here; showPage computes the winner
                        // afresh.
                        val bestEntry = pickBestEntry(request)
                        if (bestEntry != null) {
                            val msg2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val msg3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            MainThreadExecutor.post {
                                notifyReady(request)
                            }
                        } else {
                            val msg13 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val msg14 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            MainThreadExecutor.post {
                                notifyPassed(request)
                            }
                        }
                    } else {
                        val msg15 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.states + ""
                    }
                }
            } else {
                // Same steps as the branch above, but with canUse1 false the entry always becomes
                // COMPLETE and can never be picked.
                val canUse1 = false
                val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + placementId + ""
                list?.let {
                    var allComplete = true
                    for (entry in it) {
                        if (controller == entry.task) {
                            if (canUse1) {
                                entry.type = TYPE_USE
                            } else {
                                entry.type = TYPE_COMPLETE
                            }
                        } else if (entry.type == TYPE_INCOMPLETE) {
                            allComplete = false
                        }
                    }
                    if (allComplete) {
                        val msg1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.states + ""
                        val bestEntry = pickBestEntry(request)
                        if (bestEntry != null) {
                            val msg2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val msg3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            MainThreadExecutor.post {
                                notifyReady(request)
                            }
                        } else {
                            val msg13 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val msg14 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            MainThreadExecutor.post {
                                notifyPassed(request)
                            }
                        }
                    } else {
                        val msg15 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.states + ""
                    }
                }
            }
        }
    }
    
    // Among the loaded entries, picks the one whose price scored with its weight is highest.
    private fun pickBestEntry(request: LoadRequest, logDetail: Boolean = false): TaskEntry? {
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (logDetail) {
            val msg1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            val msg2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        val msg3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.states + ""
        // Entries are visited in list order, which is the order preload iterated request.states.
        // Example: A has price 10 and value 1.5, giving score 15. B has price 12 and value 1.0,
        // giving score 12. A stays best. A missing spec counts as value 1.0.
        var bestEntry: TaskEntry? = null
        val list = if (entriesByRequest.containsKey(request)) {
            entriesByRequest[request]
        } else null
        
        list?.let {
            for (entry in it) {
                val msg4 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val task = entry.task
                // An entry must be USE and its controller must still expose a non-empty adId to be
                // a candidate.
                if (entry.type == TYPE_USE) {
                    val adInfo = task?.adInfo
                    if (adInfo != null && !TextUtils.isEmpty(adInfo.adId)) {
                        val msg6 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.name + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adInfo.price + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.spec?.value + '\u300d'
                        if (bestEntry == null) {
                            val msg8 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.name + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adInfo.price + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.spec?.value + '\u300d'
                            bestEntry = entry
                        } else {
                            val aAdInfo = bestEntry.task?.adInfo
                            val aPrice = aAdInfo?.price
                            val bPrice = adInfo.price
                            // If either price is null, no scores are computed and the current best
                            // is kept.
                            if (aPrice != null && bPrice != null) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val aScore = PlayCountFormatter.multiplyDouble(aPrice, bestEntry.spec?.value ?: 1.0)
                                val msg10 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestEntry.name + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + aPrice + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestEntry.spec?.value + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + aScore + '\u300d'
                                val bScore = PlayCountFormatter.multiplyDouble(bPrice, entry.spec?.value ?: 1.0)
                                val msg11 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.name + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bPrice + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.spec?.value + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bScore + '\u300d'
                                // The comparison is strictly greater, so on a tie the earlier
                                // entry wins.
                                if (bScore > aScore) {
                                    val msg12 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    val msg13 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    val msg14 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.name + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bPrice + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.spec?.value + '\u300d'
                                    bestEntry = entry
                                } else {
                                    val msg12 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    val msg13 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    val msg14 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestEntry.name + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + aPrice + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestEntry.spec?.value + '\u300d'
                                }
                            }
                        }
                    }
                }
            }
        }
        
        if (bestEntry == null) {
            val msg16 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            val msg17 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestEntry.name + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestEntry.task?.adInfo?.price + '\u300d'
        }
        
        if (logDetail) {
            val msg18 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            val msg19 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        val msg20 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return bestEntry
    }
    
    /**
     * Picks again with logDetail set. If the winner's spec state is STATE_VISIBLE, it opens
     * CPOnSPage with its placement id. Otherwise it calls showAd on the winner's controller. Any
     * case that shows nothing posts notifyError.
     */
    fun showPage(request: LoadRequest) {
        val entry = pickBestEntry(request, true)
        if (entry != null && entry.spec != null) {
            val controller = entry.task
            // A STATE_VISIBLE winner with no top activity or no name does not fall back to its
            // controller; it ends in the error post.
            if (entry.spec?.state == LoadRequest.LoadItem.STATE_VISIBLE) {
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity != null) {
                    val placementId = entry.name
                    if (placementId != null) {
                        // The page receives the placement id and the request's callback, not the
                        // controller that was loaded.
                        CPOnSPage.show(ActivityUtils.getTopActivity(), placementId, request.callback)
                        return
                    }
                }
            } else if (controller != null) {
                controller.showAd(request.activity)
                return
            }
        }
        MainThreadExecutor.post {
            notifyError(request)
        }
    }
    
    /**
     * This only drops the request's list; the controllers themselves are not touched here. Their
     * later reports then find no key in updateTaskStates.
     */
    fun removeEntries(request: LoadRequest) {
        entriesByRequest.remove(request)
    }
    
    /**
     * An empty states map posts notifyEmpty and loads nothing. A null map posts nothing and loads
     * nothing, because forEach is skipped on null.
     */
    fun preload(request: LoadRequest, delay: Long? = null) {
        if (request.states?.isEmpty() == true) {
            MainThreadExecutor.post {
                notifyEmpty(request)
            }
            return
        }
        request.states?.forEach { entry ->
            val placementId = entry.key
            val priceThreshold = entry.value.value
            val requestBuilder = AdRequestBuilder().apply {
                setActivity(request.activity)
                setPositionId(placementId)
            }
            val controller = AdController(requestBuilder)
            // Most events are forwarded directly to request.callback. onReady and onPassed go to
            // updateTaskStates instead, so the caller hears of readiness only after every
            // placement has reported.
            controller.setListener(object : AdListener2() {
                override fun onShow() {
                    super.onShow()
                    request.callback?.onShow()
                }
                
                override fun onClose() {
                    super.onClose()
                    request.callback?.onClose()
                }
                
                override fun onReady() {
                    super.onReady()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + priceThreshold + ""
                    this@ACompareLoadCenter.updateTaskStates(placementId, request, controller)
                }
                
                override fun onClick() {
                    super.onClick()
                    request.callback?.onClick()
                }
                
                override fun onPassed(message: String?) {
                    super.onPassed(message)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + priceThreshold + ""
                    this@ACompareLoadCenter.updateTaskStates(placementId, request, controller)
                }
                
                override fun onComplete() {
                    super.onComplete()
                    request.callback?.onComplete()
                }
                
                override fun onRelease() {
                    super.onRelease()
                    request.callback?.onRelease()
                }
                
                override fun onImpression() {
                    super.onImpression()
                    request.callback?.onImpression()
                }
                
                override fun onStart() {
                    super.onStart()
                    request.callback?.onStart()
                }
                
                override fun onDismiss() {
                    super.onDismiss()
                    request.callback?.onDismiss()
                }
                
                override fun onError(apiResult: ApiResult2?) {
                    super.onError(apiResult)
                    request.callback?.onError(apiResult)
                }
            })
            // The entry is stored before the load starts, so even an immediate report finds its
            // entry. Calling preload again on the same request appends to the existing list, and
            // the old entries still count in the completeness check.
            val entriesList = if (entriesByRequest.containsKey(request)) {
                entriesByRequest[request]
            } else {
                CopyOnWriteArrayList()
            }
            entriesList?.let {
                val newEntry = TaskEntry().apply {
                    type = TYPE_INCOMPLETE
                    task = controller
                    name = placementId
                    spec = entry.value
                }
                it.add(newEntry)
                // Writing the list back is needed the first time, when the list was just created
                // and not yet in the map.
                entriesByRequest[request] = it
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + placementId + ""
            // A delay that is null, zero or negative uses the controller's default timeout.
            if (delay != null && delay > 0) {
                controller.loadAdWithTimeout(delay)
            } else {
                controller.loadAdDefaultTimeout()
            }
        }
    }
    
    /**
     * Loads a single placement with no listener and without storing the controller, so
     * updateTaskStates and showPage never see it.
     */
    fun preloadPage(adPositionId: String, activity: Activity) {
        AdController(AdRequestBuilder().apply {
            setActivity(activity)
            setPositionId(adPositionId)
        }).loadAd()
    }
    
    open class LoadRequest {
        var callback: AdListener2? = null
        var activity: Activity? = null
        /**
         * Keys are placement ids. Their iteration order sets the entry order and so decides ties
         * in pickBestEntry.
         */
        var states: Map<String, LoadItem>? = null
        
        /**
         * state selects the page path in showPage when it equals STATE_VISIBLE; the default of -1
         * selects the controller path. value is the weight multiplied with the price when scoring.
         */
        open class LoadItem {
            var state = -1
            var value = 1.0
            
            override fun toString(): String {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + state + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value + ")"
            }
            
            companion object {
                const val STATE_VISIBLE = 1
            }
        }
    }
    
    /**
     * preload fills every field: task is the controller, spec is the LoadItem, name is the
     * placement id key, and type starts as INCOMPLETE.
     */
    open class TaskEntry {
        var task: AdController? = null
        var spec: LoadRequest.LoadItem? = null
        var name: String? = null
        var type = TYPE_UNSET
    }
}
