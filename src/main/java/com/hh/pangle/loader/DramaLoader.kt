/*
 * Wraps the DJX short-drama SDK in callback methods that fetch dramas by page, search,
 * recommendation or id. Each method converts the SDK results into ScriptInfo through convert. When
 * the SDK has not started or a request fails, the callback gets an empty list or null instead. The
 * "all" variants chain page requests from inside each page's callback, appending to one shared
 * mutable list until a page comes back empty; for recommendations they also stop at 1000 items.
 * The by-id lookups retry failed requests on the main thread, using per-instance handlers and
 * counters. createDramaWidget builds a drama-detail widget whose unlock and player listeners share
 * local state and forward events to the caller's GZDPDramaListener, and returns a ContentResult
 * that delegates to that widget.
 */
package com.hh.pangle.loader

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import unnamed.ContentQuery
import unnamed.ContentResult
import unnamed.GZDPDramaListener
import unnamed.MainThreadExecutor
import unnamed.ScriptInfo
import unnamed.StringDecoder

/**
 * The only state kept between calls is the two retry handlers and their counters, one pair for
 * single-id lookups and one for multi-id lookups, so each instance tracks at most one scheduled
 * retry per kind.
 */
class DramaLoader {

    /**
     * Created lazily on first use and bound to the main looper, so every retry of requestDramaById
     * runs on the main thread, whatever thread delivered the SDK error.
     */
    private val requestDramaDramaIdRetryCountHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Main-looper handler for requestDramaByIds retries, kept separate so that clearing one kind
     * of retry never cancels the other.
     */
    private val requestDramaDramaIdsRetryCountHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Number of retries already scheduled for requestDramaById; it is reset to zero on success and
     * after the final failed retry.
     */
    private var singleRetryCount = 0
    /**
     * Retry count for requestDramaByIds, with the same reset rules as singleRetryCount.
     */
    private var idsRetryCount = 0

    companion object {
        /**
         * Returns null for a null input; otherwise copies the fields one by one, turning the
         * numeric id into a string and mapping index to current and desc to description.
         */
        fun convert(drama: DJXDrama?): ScriptInfo? {
            if (drama == null) return null
            return ScriptInfo().apply {
                id = drama.id.toString()
                title = drama.title
                coverImage = drama.coverImage
                status = drama.status
                total = drama.total
                current = drama.index
                type = drama.type
                description = drama.desc
                scriptName = drama.scriptName
                scriptAuthor = drama.scriptAuthor
                // The SDK object itself is kept, because createDramaWidget casts extraData back to
                // DJXDrama to build the player.
                extraData = drama
            }
        }
    }

    /**
     * If the SDK has not started successfully, the callback runs at once, on the calling thread,
     * with an empty list. An SDK error also yields an empty list, so callers cannot tell a failure
     * from an empty page.
     */
    fun requestDramaPage(page: Int, pageSize: Int, callBack: (List<ScriptInfo>) -> Unit) {
        if (!DJXSdk.isStartSuccess()) {
            callBack(emptyList())
            return
        }
        val service = DJXSdk.service()
        service.requestAllDrama(page, pageSize, true, object : IDJXService.IDJXDramaCallback {
            override fun onSuccess(dataList: List<DJXDrama?>?, map: Map<String?, Any?>?) {
                // log text, built but not printed
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList?.size
                // A null list becomes an empty result, and null elements are dropped because
                // convert returns null for them; for example, [a, null, b] gives two ScriptInfo
                // items.
                if (dataList != null) {
                    val result = mutableListOf<ScriptInfo>()
                    dataList.forEach { drama ->
                        convert(drama)?.let { result.add(it) }
                    }
                    callBack(result)
                } else {
                    callBack(emptyList())
                }
            }

            // Errors collapse into an empty list; in requestAllDrama that also ends the paging
            // loop.
            override fun onError(code: Int, msg: String?) {
                // log text, built but not printed
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                callBack(emptyList())
            }
        })
    }

    /**
     * Starts paging at page 1 with a fresh accumulator, so separate calls never share results.
     */
    fun requestAllDrama(callBack: (List<ScriptInfo>) -> Unit) {
        requestAllDrama(1, mutableListOf(), callBack)
    }

    /**
     * Asks for one page and, from inside that page's callback, asks for the next. Paging stops at
     * the first empty page, and an error or an unstarted SDK counts as empty. Example: pages 1 and
     * 2 return 50 and 30 items and page 3 returns none, so the callback receives 80 items.
     */
    private fun requestAllDrama(
        page: Int,
        allGZdpDramas: MutableList<ScriptInfo>,
        callBack: (List<ScriptInfo>) -> Unit
    ) {
        // A page size of Int.MAX_VALUE asks for as many items per page as the service will return.
        requestDramaPage(page, Int.MAX_VALUE) { list ->
            if (list.isEmpty()) {
                // log text, built but not printed
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas.size
                // The callback receives the accumulator list itself, not a copy.
                callBack(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(list)
                requestAllDrama(page + 1, allGZdpDramas, callBack)
            }
        }
    }

    /**
     * Follows the same flow as requestDramaPage, but passes the query text and the fuzzy-match
     * flag to the SDK search call.
     */
    fun searchDrama(
        query: String,
        isFuzzy: Boolean,
        page: Int,
        pageSize: Int,
        callBack: (List<ScriptInfo>) -> Unit
    ) {
        if (!DJXSdk.isStartSuccess()) {
            callBack(emptyList())
            return
        }
        val service = DJXSdk.service()
        service.searchDrama(
            query,
            isFuzzy,
            page,
            pageSize,
            object : IDJXService.IDJXDramaCallback {
                override fun onSuccess(dataList: List<DJXDrama>?, map: Map<String?, Any?>?) {
                    // log text, built but not printed
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList?.size
                    if (dataList != null) {
                        val result = mutableListOf<ScriptInfo>()
                        dataList.forEach { drama ->
                            convert(drama)?.let { result.add(it) }
                        }
                        callBack(result)
                    } else {
                        callBack(emptyList())
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    // log text, built but not printed
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    callBack(emptyList())
                }
            }
        )
    }

    /**
     * Same handling as requestDramaPage, with the SDK's recommendation feed as the source.
     */
    fun requestAllDramaByRecommendPage(
        page: Int,
        pageSize: Int,
        callBack: (List<ScriptInfo>) -> Unit
    ) {
        if (!DJXSdk.isStartSuccess()) {
            callBack(emptyList())
            return
        }
        val service = DJXSdk.service()
        service.requestAllDramaByRecommend(
            page,
            pageSize,
            object : IDJXService.IDJXDramaCallback {
                override fun onSuccess(dataList: List<DJXDrama>?, map: Map<String?, Any?>?) {
                    // log text, built but not printed
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList?.size
                    if (dataList != null) {
                        val result = mutableListOf<ScriptInfo>()
                        dataList.forEach { drama ->
                            convert(drama)?.let { result.add(it) }
                        }
                        callBack(result)
                    } else {
                        callBack(emptyList())
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    // log text, built but not printed
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    callBack(emptyList())
                }
            }
        )
    }

    /**
     * Entry point for the capped recommendation crawl; it begins at page 1 with a new list.
     */
    fun requestAllDramaRecommend(callBack: (List<ScriptInfo>) -> Unit) {
        requestAllDramaByRecommend(1, mutableListOf(), callBack)
    }

    /**
     * Same chaining as requestAllDrama, but it also stops once at least 1000 items are collected.
     * The list is not trimmed, so with 400-item pages, stopping after page 3 delivers 1200 items.
     */
    private fun requestAllDramaByRecommend(
        page: Int,
        allGZdpDramas: MutableList<ScriptInfo>,
        callBack: (List<ScriptInfo>) -> Unit
    ) {
        requestAllDramaByRecommendPage(page, Int.MAX_VALUE) { list ->
            if (list.isEmpty()) {
                // log text, built but not printed
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas.size
                callBack(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(list)
                // This check runs after the page is appended, so the final page is always included
                // in full.
                if (allGZdpDramas.size >= 1000) {
                    callBack(allGZdpDramas)
                } else {
                    requestAllDramaByRecommend(page + 1, allGZdpDramas, callBack)
                }
            }
        }
    }

    /**
     * Clearing the handler first drops any retry still scheduled from an earlier call, and with it
     * the earlier callback, so only the latest lookup can be retried.
     */
    fun requestDramaById(id: Long, callBack: (drama: ScriptInfo?) -> Unit) {
        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
        if (!DJXSdk.isStartSuccess()) {
            callBack.invoke(null)
            return
        }
        val service = DJXSdk.service()
        // The single id is wrapped in a one-element list, because the SDK call takes a list of
        // ids.
        service.requestDrama(mutableListOf(id), object : IDJXService.IDJXDramaCallback {
            override fun onSuccess(dataList: List<DJXDrama?>?, map: Map<String?, Any?>?) {
                // log text, built but not printed
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList?.size
                // A success ends the retry sequence, so the next failure gets a full three retries
                // again.
                singleRetryCount = 0
                requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)

                // Only the first returned drama is used; a null or empty list yields null.
                if (dataList != null && dataList.isNotEmpty()) {
                    val drama = dataList[0]
                    callBack.invoke(convert(drama))
                } else {
                    callBack.invoke(null)
                }
            }

            override fun onError(code: Int, msg: String?) {
                // log text, built but not printed
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                // Each retry is posted 200 ms later, and the counter is bumped after the new
                // request is issued. Trace: errors with the counter at 0, 1 and 2 each schedule a
                // retry, and the next error, with the counter at 3, delivers null. That makes four
                // attempts in all.
                if (singleRetryCount < 3) {
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    requestDramaDramaIdRetryCountHandler.postDelayed({
                        requestDramaById(id, callBack)
                        singleRetryCount++
                    }, 200)
                } else {
                    // Once retries are used up, the counter is reset, so a later call starts
                    // counting from zero.
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    singleRetryCount = 0
                    callBack.invoke(null)
                }
            }
        })
    }

    /**
     * Same retry scheme as requestDramaById, using its own handler and counter. It returns every
     * converted drama, with null entries dropped, and returns an empty list once retries are used
     * up.
     */
    fun requestDramaByIds(ids: List<Long>, callBack: (List<ScriptInfo>) -> Unit) {
        requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
        if (!DJXSdk.isStartSuccess()) {
            callBack(emptyList())
            return
        }
        val service = DJXSdk.service()
        service.requestDrama(ids, object : IDJXService.IDJXDramaCallback {
            override fun onSuccess(dataList: List<DJXDrama?>?, map: Map<String?, Any?>?) {
                // log text, built but not printed
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList?.size
                idsRetryCount = 0
                requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                if (dataList != null) {
                    val result = mutableListOf<ScriptInfo>()
                    dataList.forEach { drama ->
                        convert(drama)?.let { result.add(it) }
                    }
                    callBack(result)
                } else {
                    callBack(emptyList())
                }
            }

            override fun onError(code: Int, msg: String?) {
                // log text, built but not printed
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                if (idsRetryCount < 3) {
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    requestDramaDramaIdsRetryCountHandler.postDelayed({
                        requestDramaByIds(ids, callBack)
                        idsRetryCount++
                    }, 200)
                } else {
                    idsRetryCount = 0
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    callBack(emptyList())
                }
            }
        })
    }

    /**
     * Collects every search result page for the query, starting from page 1.
     */
    fun searchDramaAll(
        query: String,
        isFuzzy: Boolean,
        callBack: (List<ScriptInfo>) -> Unit
    ) {
        searchDrama(query, isFuzzy, 1, mutableListOf(), callBack)
    }

    /**
     * This private overload is told apart from the public searchDrama by its fourth parameter, a
     * MutableList. The call below passes Int.MAX_VALUE, so it resolves to the public single-page
     * method rather than to itself.
     */
    private fun searchDrama(
        query: String,
        isFuzzy: Boolean,
        page: Int,
        allGZdpDramas: MutableList<ScriptInfo>,
        callBack: (List<ScriptInfo>) -> Unit
    ) {
        // Stops at the first empty page, which includes a failed request, and hands back the
        // accumulated list.
        searchDrama(query, isFuzzy, page, Int.MAX_VALUE) { list ->
            if (list.isEmpty()) {
                // log text, built but not printed
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas.size
                callBack(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(list)
                searchDrama(query, isFuzzy, page + 1, allGZdpDramas, callBack)
            }
        }
    }

    /**
     * item.extraData must hold a DJXDrama, which is true of items built by convert; anything else
     * makes this cast throw. The local variables below are shared by the unlock listener, the
     * player listener and the returned ContentResult.
     */
    fun createDramaWidget(item: ScriptInfo, detailConfig: ContentQuery): ContentResult {
        val djxDrama = (item.extraData as DJXDrama)
        // Episode index and reward flag of the last unlock passed to unlockWithAd; -1 and false
        // mean nothing is pending.
        var pendingIndex = -1
        var pendingReward = false
        // Last episode index reported by onDJXPageChange; showCustomAd jumps the widget back to
        // it.
        var lastIndex: Int = -1
        // Stays null until the factory call near the end of this method, so the listeners reach it
        // only through safe calls.
        var widget: IDJXWidget? = null
        // Preload count is 20% of the episode total, but never less than 20: a total of 80 gives
        // 16.0, which fails takeIf, so 20 is used, while a total of 150 gives 30.0. Because the
        // two branches are Double and Int, the value is typed as Number, hence the later toInt.
        val preloadCount = (djxDrama.total * 0.2).takeIf { it > 20 } ?: 20

        val listener: IDJXDramaUnlockListener = object : IDJXDramaUnlockListener {
            private fun showEmptyAd(customAdCallback: IDJXDramaUnlockListener.CustomAdCallback) {
                customAdCallback.onShow("")
            }

            private fun grantReward(customAdCallback: IDJXDramaUnlockListener.CustomAdCallback) {
                val rewardAdResult = DJXRewardAdResult(true)
                customAdCallback.onRewardVerify(rewardAdResult)
            }

            // Records the episode and reward choice so the next showCustomAd can spot a repeat
            // request. With reward set it opens TTRewardActivity and relays that activity's show
            // and reward events to the SDK callback. Without it, it reports a show and an
            // unverified reward straight away.
            private fun unlockWithAd(
                callback: IDJXDramaUnlockListener.CustomAdCallback,
                index: Int,
                reward: Boolean
            ) {
                pendingIndex = index
                pendingReward = reward
                if (reward) {
                    TTRewardActivity.start(
                        onAdShow = {
                            showEmptyAd(callback)
                        },
                        onRewardVerify = {
                            grantReward(callback)
                        }
                    )
                } else {
                    callback.onShow("")
                    callback.onRewardVerify(DJXRewardAdResult(false))
                }
            }

            // Decides how to answer an unlock request from the SDK. A repeat request right after a
            // rewarded unlock is answered without a reward. Otherwise the caller's canPlayEpisode
            // decides: true hands the ad to the caller's onUnlockRequest, while false or a missing
            // listener goes straight to the rewarded TTRewardActivity path.
            override fun showCustomAd(
                drama: DJXDrama,
                callback: IDJXDramaUnlockListener.CustomAdCallback
            ) {
                // Example: a rewarded unlock of episode 5 sets pendingIndex to 5. A second request
                // for episode 5 then reports no reward, moves the widget back to lastIndex and
                // clears the pending state.
                if (pendingIndex == drama.index && pendingReward) {

                    unlockWithAd(callback, drama.index, false)
                    widget?.setCurrentDramaIndex(lastIndex)
                    pendingIndex = -1
                    pendingReward = false
                    return
                }
                // canPlayEpisode is given the episode being unlocked, while onUnlockRequest below
                // is given the series drama that opened the widget.
                val canPlay = detailConfig.listener?.canPlayEpisode(convert(drama), drama.index) ?: false
                if (canPlay) {
                    detailConfig.listener?.onUnlockRequest(
                        convert(djxDrama),
                        drama.index,
                        object : GZDPDramaListener.AdCallback {
                            // Only a completed caller ad leads to the rewarded path, which opens
                            // TTRewardActivity.
                            override fun onAdComplete() {
                                unlockWithAd(callback, drama.index, true)
                            }

                            override fun onAdDismiss() {
                                unlockWithAd(callback, drama.index, false)
                            }
                        })
                } else {
                    unlockWithAd(callback, drama.index, true)
                }
            }

            // Nothing here affects the unlock; it only builds log text from the drama id, error
            // status and map.
            override fun unlockFlowEnd(
                drama: DJXDrama,
                errCode: IDJXDramaUnlockListener.UnlockErrorStatus?,
                map: MutableMap<String, Any>?
            ) {
                // log text, built but not printed
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + drama.id +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errCode +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + map
            }

            // The unlock is confirmed only when the SDK supplies a non-null map. In that case it
            // confirms for this drama id with the fixed values shown and the ad unlock method.
            // With a null map, onConfirm is never called.
            override fun unlockFlowStart(
                drama: DJXDrama,
                unlockCallback: IDJXDramaUnlockListener.UnlockCallback,
                map: MutableMap<String, Any>?
            ) {
                // log text, built but not printed
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + drama.id +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + map
                if (map != null) {
                    val unlockInfo = DJXDramaUnlockInfo(drama.id, 10, DJXDramaUnlockMethod.METHOD_AD, false)
                    unlockCallback.onConfirm(unlockInfo)
                }
            }
        }
        // The unlock listener built above is handed to the SDK here, together with the preload
        // count truncated to an Int.
        val config = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_SPECIFIC,
            preloadCount.toInt(),
            listener
        )
        // A value of -1 means the caller set nothing, so the SDK default is kept; the same check
        // applies to the script-tips margin and the start duration below.
        if (detailConfig.dp10 != -1) {
            config.setBottomOffset(detailConfig.dp10)
        }

        config.infiniteScrollEnabled(false)
        if (detailConfig.scriptTipsTopMargin != -1) {
            config.setScriptTipsTopMargin(detailConfig.scriptTipsTopMargin)
        }
        config.hideTopInfo(true)
        // The back button is hidden only when no backClickListener is given; when one is given,
        // the button is shown and that listener is attached to it.
        config.hideBack(detailConfig.backClickListener == null, detailConfig.backClickListener)
        config.hideMore(true)
        config.hideCellularToast(true)
        config.hideRewardDialog(true)
        config.hideBottomInfo(true)
        config.hideLikeButton(true)
        config.hideFavorButton(true)
        // Forwards player events to detailConfig.listener. The SDK maps are cast without checks to
        // maps with non-null keys, and every call is skipped when the caller's listener is null.
        config.listener(object : IDJXDramaListener() {
            // Acts only when the widget's fragment is already resumed: it calls onResume again,
            // marks the fragment visible and then reports onVideoPlay.
            private fun resumeWidget(map: Map<String?, Any?>?) {
                widget?.fragment?.takeIf { it.isResumed }?.apply {
                    (this as? Fragment)?.onResume()
                    (this as? Fragment)?.userVisibleHint = true
                    detailConfig.listener?.onVideoPlay(map as Map<String, Any>?)
                }
            }

            // Pauses and hides the fragment, then asks the caller to unlock this episode. If the
            // caller's ad completes, playback resumes 300 ms later; if it is dismissed, the
            // fragment stays paused and hidden.
            private fun resumeAfterSwitch(index: Int, map: Map<String?, Any?>?) {
                widget?.fragment?.apply { (this as? Fragment)?.onPause() }
                widget?.fragment?.apply { (this as? Fragment)?.userVisibleHint = false }
                detailConfig.listener?.onUnlockRequest(item, index, object : GZDPDramaListener.AdCallback {
                    override fun onAdComplete() {
                        MainThreadExecutor.runDelayed({
                            resumeWidget(map)
                        }, 300)
                    }

                    override fun onAdDismiss() {
                        widget?.fragment?.apply { (this as? Fragment)?.onPause() }
                        widget?.fragment?.apply { (this as? Fragment)?.userVisibleHint = false }
                    }
                })
            }

            override fun onDJXClose() {
                detailConfig.listener?.onClose()
            }

            override fun createCustomView(
                viewGroup: ViewGroup?,
                map: Map<String?, Any?>?
            ): View? {

                // Returning null adds no custom view to the player.
                return null
            }

            override fun onDramaGalleryClick(map: Map<String?, Any?>?) {

            }

            override fun onDramaGalleryShow(map: Map<String?, Any?>?) {

            }

            override fun onDramaSwitch(map: Map<String?, Any?>?) {

            }

            // Acts only when the map holds an Int greater than 0 under the looked-up key. In that
            // case it forwards onVideoChange and stores the value as lastIndex, which showCustomAd
            // later restores.
            override fun onDJXPageChange(index: Int, current: MutableMap<String?, Any?>?) {
                if (current != null) {
                    if (current[StringDecoder.decode(byteArrayOf(), byteArrayOf())] is Int) {
                        if ((current[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int) > 0) {
                            detailConfig.listener?.onVideoChange(index, current as Map<String, Any>?)
                            try {
                                // If this read throws, lastIndex keeps its previous value, so
                                // showCustomAd still has a valid index to jump back to.
                                lastIndex = current[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                            } catch (e: Exception) {
                                // lastIndex 保持原值
                            }
                        }
                    }
                }
            }


            override fun onDJXRequestFail(code: Int, msg: String?, map: Map<String?, Any?>?) {
                detailConfig.listener?.onRequestFail(code, msg, map as Map<String, Any>?)
            }

            override fun onDJXRequestStart(map: Map<String?, Any?>?) {
                detailConfig.listener?.onRequestStart(map as Map<String, Any>?)
            }

            override fun onDJXRequestSuccess(map: MutableList<MutableMap<String, Any?>>?) {
                detailConfig.listener?.onRequestSuccess(map)
            }

            override fun onDJXSeekTo(index: Int, progress: Long) {
                detailConfig.listener?.onSeek(index, progress)
            }

            override fun onDJXVideoCompletion(map: MutableMap<String?, Any?>?) {
                detailConfig.listener?.onEpisodeComplete(map as Map<String, Any>?)
            }

            override fun onDJXVideoContinue(map: MutableMap<String?, Any?>?) {
                detailConfig.listener?.onVideoResume(map as Map<String, Any>?)
            }

            override fun onDJXVideoOver(map: MutableMap<String?, Any?>?) {
                detailConfig.listener?.onPlayFinished(map as Map<String, Any>?)
            }

            override fun onDJXVideoPause(map: MutableMap<String?, Any?>?) {
                detailConfig.listener?.onVideoPause(map as Map<String, Any>?)
            }

            override fun onDJXVideoPlay(map: MutableMap<String?, Any?>?) {
                // Expects an Int under the looked-up key; a null map or a missing value makes this
                // cast throw before any forwarding happens.
                val index = map?.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as Int
                // When the caller's canPlayEpisode returns true, playback goes through
                // resumeAfterSwitch after a 300 ms delay and onVideoPlay is deferred; otherwise
                // onVideoPlay is forwarded at once.
                if (detailConfig.listener?.canPlayEpisode(item, index) == true) {
                    MainThreadExecutor.runDelayed({
                        resumeAfterSwitch(index, map)
                    }, 300)
                } else {
                    detailConfig.listener?.onVideoPlay(map as Map<String, Any>?)
                }
            }

            override fun onDurationChange(current: Long) {
                detailConfig.listener?.onPlayProgress(current)
            }

            override fun onRewardDialogShow(map: Map<String?, Any?>?) {

            }

            override fun onUnlockDialogAction(action: String?, map: Map<String?, Any?>?) {
            }
        })
        // The player opens at the episode stored in item.current, which convert filled from the
        // drama's index.
        val builder = DJXWidgetDramaDetailParams.obtain(djxDrama.id, item.current, config)
        builder.from(com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT)
        if (detailConfig.currentDuration != -1) {
            builder.currentDuration(detailConfig.currentDuration)
        }
        // The widget is set before the ContentResult is returned, which is what allows its methods
        // to dereference it with !!.
        widget = DJXSdk.factory().createDramaDetail(builder)
        // Each method here is a direct pass-through to the SDK widget created above.
        return object : ContentResult {
            override fun getCurrentDramaIndex(): Int {

                return widget!!.getCurrentDramaIndex()
            }

            override fun setCurrentDramaIndex(index: Int) {

                widget!!.setCurrentDramaIndex(index)
            }

            override fun getFragment(): Fragment {
                return widget!!.getFragment()
            }

            override fun scrollToTop() {
                widget!!.scrollToTop()
            }

            override fun seekTo(index: Int, progress: Long) {
                widget!!.seekTo(progress)
            }

            override fun canBackPress(): Boolean {
                return widget!!.canBackPress()
            }

            override fun backRefresh() {
                widget!!.backRefresh()
            }

            override fun refresh() {
                widget!!.refresh()
            }

            override fun destroy() {
                widget!!.destroy()
            }
        }
    }
}
