package com.syvetor.drama.datacenter

import content.drama.ZpDrama

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.AdConfig4
import unnamed.AppHelper
import unnamed.BooleanIntCallback
import unnamed.CollectionUtils
import unnamed.ConfigStore
import unnamed.ContentInfo
import unnamed.ContentItem2
import unnamed.DebugConfig
import unnamed.UserInfo3.DramaViewRecord
import unnamed.UserInfo3.UserStatistics
import unnamed.UserInfo3.WithdrawItem
import unnamed.DramaItem
import unnamed.DramaListItem
import unnamed.DramaListMerger
import unnamed.DramaTypeItem
import unnamed.JsonCacheUtils
import unnamed.KeepSecureUtils
import unnamed.LogTagProvider
import unnamed.MainThreadExecutor
import unnamed.MovieTicketBalanceBean
import unnamed.NewUserAward
import unnamed.PlayCountFormatter
import unnamed.RequestParams
import unnamed.ScriptInfo
import unnamed.SettingsCache
import unnamed.StringDecoder
import unnamed.TaskExecutor3
import unnamed.TimeSync
import unnamed.UserInfo3

/**
 * 中央数据管理器
 */
class DataCenter private constructor() {

    /**
     * Holds the lazy singleton, shared constants and static helpers. The helpers that take a
     * DataCenter parameter read and write that instance's private fields, which companion code is
     * allowed to do, so they act as bridges for lambdas built elsewhere in the class.
     */
    companion object {
        @JvmField
        val CACHE_KEY_PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CACHE_KEY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val MAX_RETRY_COUNT = 3
        const val MAX_LONG = Long.MAX_VALUE
        const val MIN_LONG = Long.MIN_VALUE
        const val DEFAULT_TIMEOUT = 30000L
        private const val CACHE_TIMEOUT_MS = 10 * 60 * 1000L    // 10 minutes
        private const val CACHE_DURATION_MS = 30 * 60 * 1000L   // 30 minutes
        
        /**
         * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls to
         * getInstance still create a single DataCenter, and the init block below runs once per
         * process.
         */
        private val dataCenterLazy: Lazy<DataCenter> = lazy { DataCenter() }
        
        // 获取单例实例
        fun getInstance(): DataCenter {
            return dataCenterLazy.value
        }

        /**
         * The callback gets a new list with the same elements, so a caller that adds or removes
         * items does not change cachedList itself, although the ScriptInfo objects are shared.
         */
        private fun invokeWithList(callback: (List<ScriptInfo>) -> Unit, center: DataCenter, list: List<ScriptInfo>) = callback(center.copyList(list))

        /** Hands the fetched show status to the waiting callbacks and clears the request flag. */
        private fun notifyListeners(manager: DataCenter, level: Int) {
            // loading is reset before the listeners run, so a listener that calls loadShowStatus
            // again starts a new request instead of receiving the errorCode fallback.
            manager.loading.set(false)
            manager.intListeners.forEach { it(level) }
            manager.intListeners.clear()
        }

        /**
         * A failed status request still releases the waiting listeners. They receive errorCode,
         * which holds the first dramaSourceType applied by onDramaDetailResponse, or 1 when no
         * index answer has been applied yet.
         */
        private fun applyShowError(manager: DataCenter) = notifyListeners(manager, manager.errorCode ?: 1)

        private fun dispatchFailure(callback: (Any?) -> Unit) = callback(null)

        /**
         * Static bridge to the instance's resolveAmount for code that only holds the DataCenter as
         * a parameter.
         */
        fun resolveShowState(center: DataCenter, balanceInfo: UserInfo3.BalanceInfo, amount: String): String =
            center.resolveAmount(balanceInfo, amount)

        /**
         * Static bridge to calculateTieredPrice for code that only holds the DataCenter as a
         * parameter.
         */
        fun resolveLabel(center: DataCenter, balanceInfo: UserInfo3.BalanceInfo, amount: String): String =
            center.calculateTieredPrice(balanceInfo, amount)

        const val STATE_ACTIVE = 1
        const val MODE_REFRESH = 2
        const val MIN_TIME: Long = Long.MIN_VALUE
        const val DEFAULT_VALID_TIME_MS: Long = 30000L
        const val MAX_TIME: Long = Long.MAX_VALUE

        /**
         * Volley failure of requestDramaList: the caller gets false, and the error details are not
         * looked at.
         */
        private fun notifyFailure(onResult: (Boolean) -> Unit, error: VolleyError) {
            onResult(false)
        }

        /**
         * Posts the decoded fallback message to onError on the main thread. receiveAward uses this
         * for request failures, so its error callback always gets a String, never null.
         */
        private fun postCallback(onError: ((String) -> Unit)?, error: VolleyError) {
            MainThreadExecutor.post { notifyEmpty(onError) }
        }

        /**
         * Success path of loadShowStatus. It reads the level from the nested data object, using 1
         * when the field is missing, stores the level in the JSON cache under a decoded key, and
         * then releases the queued listeners on the main thread. A response without the data
         * object does nothing here, so the loading flag stays set, and later loadShowStatus calls
         * answer with errorCode ?: 1.
         */
        private fun handleResponse(manager: DataCenter, response: JSONObject) {
            val data = response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data != null) {
                val currentLevel = data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)

                val cacheJson = JSONObject().apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentLevel)
                }
                JsonCacheUtils.putToCache(cacheJson)

                MainThreadExecutor.post {
                    notifyListeners(manager, currentLevel)
                }
            }
        }

        private fun notifyEmpty(onError: ((String) -> Unit)?) {
            onError?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        const val DEFAULT_TYPE = 1
        const val PINNED_SOURCE_TYPE = 3
        const val NO_EXPIRY = Long.MAX_VALUE

        /**
         * Network step behind requestDramaItems: loads the feed through the drama service with the
         * application context and passes the list on exactly as received. It has no caching or
         * merging of parallel requests; requestDramaItemsByCSJ adds both.
         */
        private fun fetchDramas(
            callback: (List<ScriptInfo>) -> Unit
        ) {
            ComponentManager.getInstance().getDramaService()
                .loadFeed(AppHelper.getApplication()) { scriptInfoList ->
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val sizeMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scriptInfoList.size
                    callback.invoke(scriptInfoList)
                }
        }

        private fun cacheCallback(callback: ((Int) -> Unit)?, id: Int) {
            callback?.invoke(id)
        }

        /**
         * Routes a failed status request through applyShowError on the main thread, so queued
         * listeners and the loading flag are handled in one place.
         */
        private fun handleShowError(
            wrapper: DataCenter,
            error: VolleyError
        ) {
            MainThreadExecutor.runOnMainThread { applyShowError(wrapper) }
        }

        /**
         * Reports a failed request to the callback as null on the main thread.
         */
        private fun handleRequestFailure(
            callback: (Any?) -> Unit,
            error: Throwable
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            MainThreadExecutor.runOnMainThread { dispatchFailure(callback) }
        }

        private fun deliverItem(
            resultCallback: (UserInfo3.BalanceInfo) -> Unit,
            userInfo: UserInfo3.BalanceInfo
        ) {
            resultCallback.invoke(userInfo)
        }

        /**
         * 处理领奖接口的返回
         */
        private fun handleEarnReceive(
            target: DataCenter,
            callback: (String?) -> Unit,
            response: JSONObject
        ) {
            // A response without the result object returns without calling callback, so the caller
            // of requestDramaListPage gets no answer at all in that case.
            val result = response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // 安全检查
            if (result == null) return
            result.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
            // optDouble without a fallback yields NaN when the key is missing or not numeric. That
            // NaN is what the branch below turns into a null callback value.
            val addBalance = result.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // -1.0 marks a missing balance. Only a present balance is written into the in-memory
            // balance info and the cached JSON; for example 12.5 also recomputes showBalance,
            // while a missing one leaves both unchanged.
            val balance = result.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
            // 余额有效时立即更新
            if (balance != -1.0) {
                target.updateDetailProperties(balance, null, null, null)
            }

            // 数据就绪后在主线程回调
            target.ensureDataLoaded { userInfo ->
                MainThreadExecutor.runOnMainThread {
                    when {
                        addBalance.isNaN() ->
                            callback.invoke(null)
                        else -> {
                            // The reward amount is turned into display text with the same ratio
                            // logic as the balance (resolveShowState calls resolveAmount), using
                            // the balance info that ensureDataLoaded has just provided.
                            val displayValue = target.resolveShowState(
                                userInfo,
                                addBalance.toString()
                            )

                            callback.invoke(displayValue)
                        }
                    }
                }
            }
        }

        private val DECODED_TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        const val STATE_INACTIVE = 2

        @JvmField
        val KEY_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private fun notifyDefaultEmpty(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()))
        }

        private fun invokeDefaultCallback(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()))
        }

        private fun invokeEmptyCallback(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()))
        }

        private fun invokeWithDrama(consumer: (DramaItem) -> Unit, drama: DramaItem) {
            consumer(drama)
        }

        private fun invokeWithConvertedList(onNext: (List<ScriptInfo>) -> Unit, center: DataCenter, list: List<ScriptInfo>) {
            onNext(center.copyList(list))
        }

        /**
         * Delivers only the global unlock episode count; the per-drama special unlock configs are
         * not consulted here.
         */
        private fun dispatchItemValue(callback: (Int) -> Unit, config: UserInfo3.ConfigInfo.UnlockEpisodeConfig) {
            callback(config.globalUnlockEpisode)
        }

        private fun invokeWithBalance(action: ((MovieTicketBalanceBean) -> Unit)?, bean: MovieTicketBalanceBean) {
            action?.invoke(bean)
        }

        /**
         * Feeds the third zip source of loadDramaDetailsAndList, so the merger there gets an empty
         * list to put in front of the network items.
         */
        private fun emitEmptyList(emitter: ObservableEmitter<List<DramaItem>>) {
            emitter.onNext(ArrayList())
        }

        // Delivers the cached list right away when it is still valid, otherwise queues the listener.
        private fun deliverOrQueue(center: DataCenter, function: (List<ScriptInfo>) -> Unit) {
            val list = center.cachedList
            // isFresh(Long.MAX_VALUE) only asks whether a fetch has ever finished: once
            // lastFetchTime > 0, now − lastFetchTime can never exceed Long.MAX_VALUE. So the
            // cached list is served whenever it exists and no fetch is running; otherwise the
            // listener joins the queue that requestDramaItemsByCSJ flushes.
            if (list != null && !center.detailRequesting.get() && center.isFresh(Long.MAX_VALUE)) {
                MainThreadExecutor.execute { invokeWithList(function, center, list) }
                return
            }
            center.listeners.add(function)
        }

        /**
         * Emits the top-drama list of requestDramaZP on the main thread and turns a null result
         * into an empty list, so the zip it feeds still receives a value and can finish.
         */
        private fun createDramaListObservable(center: DataCenter, timeout: Long, emitter: ObservableEmitter<List<DramaItem>>) {
            center.requestDramaZP(timeout) { result ->
                MainThreadExecutor.post { emitter.onNext(result ?: ArrayList()) }
            }
        }
        const val MODE_THIRD = 3

        @JvmField
        val PUBLIC_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val PRIVATE_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    const val TYPE_ONE: Int = 1

    const val TYPE_TWO: Int = 2

    @JvmField
    val EXTERNAL_TAG: String = StringDecoder.decode(byteArrayOf(),
        byteArrayOf())

    private val INTERNAL_TAG: String = StringDecoder.decode(byteArrayOf(),
        byteArrayOf())
        private const val TEN_MINUTES_MILLIS = 600000L
        const val NOT_SET = Long.MIN_VALUE
        const val TYPE_FIRST = 1
        const val TYPE_THIRD = 3
        const val TYPE_SECOND = 2
        private const val THIRTY_MINUTES_MILLIS = 1800000L
        const val THIRTY_SECONDS_MILLIS = 30000L

        @JvmField
        val EXPORTED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val INTERNAL_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    
    /**
     * User statistics from the index (userStatisticalData). handleConfigResponse compares its
     * dataTime with the new statistics to choose which callback runs, and saveConfig replaces it.
     */
    private var currentConfig: UserInfo3.UserStatistics? = null

    private var cachedValue: String? = null

    /**
     * Set from the index retryCount. getEpisodeNumber falls back to retryCount + 1, and
     * handleErrorCallback stores retryCount − 1 (not below 0) as the current ticket count.
     */
    private var retryCount = 0

    /**
     * View records of the index (viewDramaDetails). applyEpisodeUnlocks, getEpisodeNumber and the
     * history requests look dramas up in it by id, and cacheItemsAndUpload and upsertDrama replace
     * it or its entries.
     */
    internal var dramaList: MutableList<UserInfo3.DramaViewRecord>? = null

    /**
     * Set from the index userLevel and by updateSyncTimeAndStatus. It is copied into award and
     * ticket beans before they are delivered.
     */
    internal var awardStatus = 0

    private var currentScript: ScriptInfo? = null

    /**
     * Holds the current movie ticket count of the index (currMovieTicket). saveCurrentState,
     * updateCounts and requestUserMovieTicket write it together with cachedLevel.
     */
    internal var currentPage = 0

    /**
     * Member data of the index (memberInfo). The member checks, the goods list and the carousel
     * dramas read from it.
     */
    internal var cachedCarousel: UserInfo3.MemberData? = null

    private var hasLoaded = false

    /**
     * Last CSJ drama list from the drama service. lastFetchTime stamps it, and
     * requestDramaItemsByCSJ reuses it within the caller's window.
     */
    internal var cachedList: List<ScriptInfo>? = null

    /**
     * withdrawGuide of the index. getWithdrawGuideTest treats 0 as unknown and stores 1 when a
     * successful load still brings no positive value.
     */
    private var accountType = 0

    /**
     * The latest dramaSourceType of the index, replaced by every applied response. errorCode, by
     * contrast, keeps the first one.
     */
    private var dramaSourceTypeValue: Int? = null

    /**
     * fastAdConfig of the index, returned by getFastAdConfig and read for the red-packet auto-open
     * time.
     */
    private var cachedStatus: UserInfo3.FastAdConfig? = null

    private var pendingValue: String? = null

    private var selectedScript: ScriptInfo? = null

    /** The balance of the last index load, which the balance and withdraw updates change and store. */
    private val balanceInfo: UserInfo3.BalanceInfo?
        get() = cachedBalance

    private var pendingCount: Int? = null

    private var dramaRecommendList: List<DramaItem>? = null

    private var enabled: Boolean? = null

    /**
     * Total movie ticket count of the index (totalMovieTicket). It is written together with
     * currentPage.
     */
    internal var cachedLevel = 0

    private var rewardConfig: UserInfo3.RewardConfig? = null

    private var lastNotificationTime: Long = 0L

    /**
     * ConfigInfo of the index: type configs with exclude ids, unlock configs, level configs and
     * price limits. Many readers treat null as "not loaded yet" and start an index load first.
     */
    private var cachedConfig: UserInfo3.ConfigInfo? = null

    internal val recordList: List<UserInfo3.WithdrawItem>?
        get() = cachedHistory

    private var pageCount = 0

    private var requestCount = 0

    /**
     * When getMergedList last rebuilt a type list. The stamp is shared by all types, so rebuilding
     * one type restarts the window for every other type's cached list too.
     */
    private var lastUpdateTime: Long = -1L

    internal val loadingFlag = AtomicBoolean(false)

    /**
     * Waiters released with true by notifyListeners once a non-empty CSJ list exists. clearCache
     * drops them.
     */
    internal val booleanListeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    /**
     * elapsedRealtime of the last CSJ list fetch. It stays -1 until the first fetch, and every
     * freshness check treats that as stale because it requires a positive time.
     */
    internal var lastFetchTime: Long = -1L

    /**
     * Set while a CSJ list request runs, so only one such request is in flight at a time. The
     * listeners queue collects everyone who asks in the meantime.
     */
    internal val detailRequesting = AtomicBoolean(false)

    internal val listeners = CopyOnWriteArrayList<(List<ScriptInfo>) -> Unit>()

    private var cacheTimeout: Long = -1L

    /**
     * elapsedRealtime at which filterItems stored dramaRecommendList. clearCache sets it to 0,
     * which reads as stale.
     */
    private var cachedTimestamp: Long = -1L

    /**
     * elapsedRealtime of the last index JSON stored by reportPlayback; -1 means none yet.
     * onDramaDetailResponse skips answers to requests that started before it.
     */
    private var lastAcceptedTime: Long = -1L

    private var scriptMap = HashMap<Int, List<ScriptInfo>>()

    /**
     * Guards the single show-status request of loadShowStatus. It is set when the request starts
     * and cleared by the companion notifyListeners.
     */
    private var loading = AtomicBoolean(false)

    /**
     * Callers of loadShowStatus waiting for the status level. Each is called once and then
     * removed.
     */
    private var intListeners = CopyOnWriteArrayList<(Int) -> Unit>()

    private var loaded = false

    /**
     * realUserMode of the index, returned by realUserMode.
     */
    private var cachedToken: String? = null

    /**
     * redPocketCount of the index. checkNewUserRedPocket shows the red pocket only when it equals
     * 1.
     */
    private var cachedCount: Int? = null

    private var drama: DramaItem? = null

    /**
     * withdrawInfos of the index, scanned by couldWithdrawInfo.
     */
    internal var cachedHistory: List<UserInfo3.WithdrawItem>? = null

    private var selectedId: Int? = null

    /**
     * Member flag kept by memberUserWhetherItWorks, so that it can tell a change from member to
     * non-member.
     */
    private var cachedStatusMember = false

    /**
     * userMode of the index. The version checks (isLotteryVersion, resolveAmount,
     * calculateTieredPrice) look for decoded markers in it.
     */
    private var cachedNickname: String? = null

    private var sessionPrefetched = false

    /**
     * userExp of the index. updateSyncTimeAndStatus also writes it.
     */
    internal var lastSyncTime: Long = 0

    private var currentDrama: DramaItem? = null

    /**
     * Balance info from the last applied index response. It backs balanceInfo, and
     * ensureDataLoaded uses it after a load.
     */
    private var cachedBalance: UserInfo3.BalanceInfo? = null

    /**
     * dramaSourceType from the first applied index response only, since later responses leave it
     * unchanged. getDramaSourceType and the status fallbacks prefer it.
     */
    private var errorCode: Int? = null

    /** The Kuaishou drama the player opens next (set by DramaPlayActivity). */
    var contentInfo: ContentInfo? = null

    /** The new-user award of the last receiveAward answer (the strong-net-earn group shows it again). */
    var newUserAward: NewUserAward? = null

    /**
     * lotteryAndLevelWithdrawVersion of the index. isReady is true when it is 2, and
     * getLotteryWithdrawVersion treats 0 as not loaded.
     */
    private var loadState: Int = 0

    /**
     * Merged list per drama type built by getMergedList. It is reused while lastUpdateTime is
     * within the caller's window.
     */
    private var dramaCache: HashMap<Int, MutableList<DramaItem>> = HashMap()

    private var cachedRankList: List<ScriptInfo>? = null

    private val dramaListListeners = CopyOnWriteArrayList<(List<DramaListItem>) -> Unit>()

  private var dramaItem: DramaItem? = null

    /**
     * Balance info read from the JSON snapshot by ensureDataLoaded. It is kept apart from
     * cachedBalance, which comes from the network answer.
     */
    private var cachedBalanceInfo: UserInfo3.BalanceInfo? = null

    private var cachedProfileInfo: UserInfo3.ProfileInfo? = null

    /**
     * Runs once, when getInstance first creates the singleton, and submits a JSON request with a
     * decoded key and value to JsonCacheUtils.
     */
    init {
        val json = JSONObject()
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        JsonCacheUtils.submit(json)
    }

    // Requests the recommend result and delivers it to the emitter on the main thread
    private fun emitRecommendResult(timeoutMs: Long, emitter: ObservableEmitter<Boolean>) {
        requestWithCallback(timeoutMs) { b: Boolean ->
            MainThreadExecutor.post { emitter.onNext(b) }
        }
    }

    
    // 调用请求回调
    private fun invokeWithInt(function: (Int) -> Unit, value: Int) {
        function(value)
    }

    
    private fun requestWithBooleanCallback(timeoutMs: Long, function: (Boolean) -> Unit) {
        requestWithCallback(timeoutMs, function)
    }

    private fun invokeWithText(function: ((String) -> Unit)?) {
        function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    
    /**
     * Applies a new withdraw config id to the in-memory balance info and to the cached index. -1
     * means the response carried no id. Each matching ratio config has its cashback and withdraw
     * ratios copied into userWithdrawInfo, and then the whole balance info is serialized with
     * fastjson and written under a decoded key. A missing snapshot or a parse failure leaves the
     * cache untouched.
     */
    private fun updateDetailSelection(configId: Int) {
        if (configId == -1) {
            return
        }
        
        val balanceInfo = this.balanceInfo ?: return
        val userWithdrawInfo = balanceInfo.userWithdrawInfo ?: return
        
        // 直接更新当前余额信息
        userWithdrawInfo.configId = configId
        balanceInfo.withdrawBalanceRatioConfigs?.forEach { config ->
            if (config != null && configId == config.configId) {
                balanceInfo.userWithdrawInfo.cashbackRatio = config.cashbackRatio
                balanceInfo.userWithdrawInfo.withdrawRatio = config.withdrawRatio
            }
        }
        
        // 更新缓存
        val query = JSONObject().apply { 
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val result = JsonCacheUtils.getFromCache(query)
        if (result != null) {
            try {
                val json = JSONObject(result)
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(this.balanceInfo)))
                saveToCache(json)
            } catch (_: Exception) {
            }
        }
    }

    private fun mergeLists(merger: (List<*>?, Boolean?, List<*>?) -> List<*>, first: List<*>?, flag: Boolean?, second: List<*>?): List<*> {
        return merger(first, flag, second)
    }

    
    /**
     * Writes balance fields into the in-memory balance info and into a nested object of the cached
     * index JSON, then stores that JSON again. A non-null balance also recomputes showBalance
     * through resolveAmount, while count and accountId go into the JSON only. With no balance info
     * in memory, the JSON is still written back unchanged.
     */
    private fun updateDetailProperties(balance: Double?, currentAmount: Double?, count: Int?, accountId: Int?) {
        val query = JSONObject().apply { 
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val result = JsonCacheUtils.getFromCache(query)
        val json = JSONObject(result)
        val withdrawInfo = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        
        this.balanceInfo?.let { info ->
            if (balance != null) {
                info.balance = balance
                withdrawInfo?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.balance)
                info.showBalance = resolveAmount(info, balance.toString())
                withdrawInfo?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.showBalance)
            }
            count?.let { withdrawInfo?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
            accountId?.let { withdrawInfo?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
        }
        
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), withdrawInfo)
        saveToCache(json)
    }

    // True when the last fetch happened no longer than maxAgeMs ago
    internal fun isCacheValid(maxAgeMs: Long): Boolean {
        // Example: fetched at 100000 ms, now 700000 ms, maxAgeMs 600000 → 600000 ≤ 600000, so the
        // cache is valid. lastFetchTime -1 is always invalid.
        return lastFetchTime > 0L && SystemClock.elapsedRealtime() - lastFetchTime <= maxAgeMs
    }

    // Maps an amount to a level: 2 above the first threshold, 3 above the second, else 4
    private fun resolveLevel(amount: BigDecimal): Int {
        if (amount.compareTo(BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) >= 0) {
            return 2
        }
        if (amount.compareTo(BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) >= 0) {
            return 3
        }
        return 4
    }

    // Requests drama details for the given ids; ids that are not numbers are skipped
    private fun emitDramaDetails(ids: List<String>, emitter: ObservableEmitter<List<DramaItem>>) {
        // toLong failures are swallowed one id at a time, so ids "12" and "x" yield only 12.
        val dramaIds = ArrayList<Long>()
        for (s in ids) {
            try {
                dramaIds.add(s.toLong())
            } catch (_: Exception) {
            }
        }
        ComponentManager.getInstance().dramaService
            .loadListByIds(AppHelper.getApplication(), dramaIds) { scriptInfos ->
                val list = scriptInfos.map { info -> DramaItem().also { it.dpDrama = info } }
                if (list.isEmpty()) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    emitter.onNext(ArrayList())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    emitter.onNext(list)
                }
            }
    }

    /**
     * Stores the current and total ticket counts in memory and in the cached index JSON under
     * decoded keys. When no snapshot exists, only the fields change.
     */
    private fun saveCurrentState(page: Int, level: Int) {
        currentPage = page
        cachedLevel = level
        val cacheData = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        JsonCacheUtils.getFromCache(cacheData)?.let { existingJson ->
            try {
                val oldCache = JSONObject(existingJson)
                val newCache = oldCache.apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentPage)
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), cachedLevel)
                }
                writeCache(newCache)
            } catch (_: Exception) {
                // 缓存内容无法解析时忽略
            }
        }
    }

    // 请求索引配置
    private fun requestIndexNeedConfig(startTime: Long, listener: (Boolean) -> Unit) {
        // The time value goes to IndexNeedConfigSessionCallback as its start time, together with
        // this instance and the listener, and that callback handles the answer of fetchUserInfo.
        ComponentManager.getInstance().getAccountService().fetchUserInfo(IndexNeedConfigSessionCallback(startTime, this, listener))
    }

    // 合并短剧来源
    @SuppressLint("CheckResult")
    private fun requestAllDramaList(
        filterTimestamp: Long, startTime: Long, dramaListName: (List<DramaItem>) -> Unit,
    ) {
        // 第一个短剧接口
        val dramaOne = Observable.create<List<ScriptInfo>> { emitter ->
            requestDramaItems(filterTimestamp) { items -> MainThreadExecutor.execute { emitter.onNext(items) } }
        }

        // The index result becomes the merger's isRefresh flag. When it is false the merger
        // returns an empty list, and the other two sources are discarded.
        val dramaTwo = Observable.create<Boolean> { emitter ->
            requestIndexNeedConfig(filterTimestamp) { needConfig -> emitter.onNext(needConfig) }
        }

        val dramaThree = Observable.create<List<DramaItem>> { emitter ->
            requestRecommendDramaList(filterTimestamp) { items -> MainThreadExecutor.execute { emitter.onNext(items) } }
        }

        // zip waits for the first value of each source and merges when the last one arrives. An
        // error in any source ends in an empty list for the caller, and the merged result goes
        // through filterItems with the same window.
        createMergeFunction(startTime).let { mergeFunction ->
            Observable.zip(dramaOne, dramaTwo, dramaThree) { source1Items, needConfig, source3Items ->
                invokeMergeFunction(mergeFunction, source1Items, needConfig, source3Items)
            }.subscribeOn(Schedulers.io())
                .subscribe(
                    { mergedResult -> filterDramaItems(dramaListName, filterTimestamp, mergedResult) },
                    { dramaListName.invoke(ArrayList()) }
                )
        }
    }

    /**
     * Sends the index request. The start time taken before sending is what onDramaDetailResponse
     * compares with lastAcceptedTime. allowExclude is both the request flag and the permission to
     * replace cachedConfig.
     */
    internal fun requestDramaList(
        allowExclude: Boolean,
        callback: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val requestStartTime = SystemClock.elapsedRealtime()
        DramaNetModel.instance.reportWithFlag(
            allowExclude,
            { response ->
                handleDramaPayload(requestStartTime, this, callback, allowExclude, response)
            },
            { error ->
                notifyFailure(callback, error)
            }
        )
    }

    /**
     * Copies each item with DramaItem.copyOf before the callback, so callers do not share items
     * with the merger's result. A null list becomes an empty one.
     */
    private fun convertToItemsCallback(callback: (List<DramaItem>) -> Unit, originalList: List<DramaItem>?) {
        if (originalList == null) {
            callback(mutableListOf())
            return
        }

        val scriptInfos = mutableListOf<DramaItem>()
        originalList.forEach {
            val scriptInfo = DramaItem.copyOf(it)
            scriptInfos.add(scriptInfo)
        }
        callback(scriptInfos)
    }

    /**
     * 缓存有效时回调去掉排除剧目后的缓存列表，否则缓存并回调新列表的副本
     */
    private fun filterItems(callback: (List<DramaItem>) -> Unit, center: DataCenter, validTime: Long, items: List<DramaItem>?) {
        if (items == null) {
            callback(mutableListOf())
            return
        }
        // When the cached recommend list is still within validTime, the newly passed items are
        // ignored. The cached list is returned minus every exclude id of every type config. For
        // example, with cachedTimestamp set 5 minutes ago and a 30-minute window, the cache wins.
        val cached = center.dramaRecommendList
        // 检查缓存是否有效
        if (cached != null && center.isWithinWindow(validTime, center.cachedTimestamp)) {
            val excludeIds = mutableListOf<String>()
            center.cachedConfig?.let {
                val dramaTypeConfigs = it.dramaTypeConfigs
                dramaTypeConfigs?.forEach { config ->
                    config?.let { excludeIds.addAll(it.excludeIds) }
                }
            }
            val filteredList = mutableListOf<DramaItem>()
            cached.forEach { scriptInfo ->
                if (!excludeIds.contains(scriptInfo.getIdString())) {
                    filteredList.add(DramaItem.copyOf(scriptInfo))
                }
            }

            callback(filteredList)
            return
        }

        // Otherwise the new items become the cache with a new timestamp. Callers get copies, while
        // dramaRecommendList keeps the original objects.
        center.cachedTimestamp = SystemClock.elapsedRealtime()
        val copy = mutableListOf<DramaItem>()
        items.forEach {
            val scriptInfo = DramaItem.copyOf(it)
            copy.add(scriptInfo)
        }
        center.dramaRecommendList = items
        callback(copy)
    }

    /**
     * 获取剧集列表
     */
    private fun requestDramaItemsByCSJ(
        validTime: Long,
        callback: (List<ScriptInfo>) -> Unit
    ) {
        // 检查缓存是否有效
        val cached = cachedList
        // Within the window (lastFetchTime > 0 and at most validTime old) the cached list is
        // returned as a new list on the main thread, and no request is sent.
        if (cached != null && isWithinWindow(validTime, lastFetchTime)) {
            MainThreadExecutor.execute {
                invokeWithConvertedList(callback, this, cached)
            }
            return
        }

        // 添加到等待队列
        if (detailRequesting.compareAndSet(false, true)) {
            listeners.add(callback)

            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            requestDramaItems { items ->
                MainThreadExecutor.execute {
                    // The cache and its time are set before the listeners run, so a listener that
                    // asks again is served from the cache.
                    cachedList = items
                    lastFetchTime = SystemClock.elapsedRealtime()

                    MainThreadExecutor.execute {
                        // 复制后分发给所有等待者
                        listeners.forEach { listener ->
                            listener?.invoke(copyDramaItems(items))
                        }
                        // The flag is cleared only after the queued listeners have run, so callers
                        // arriving during the flush queue up instead of starting a second fetch.
                        listeners.clear()
                        detailRequesting.set(false)
                    }
                }
            }
        } else {
            // 已有请求在进行，添加到等待队列
            MainThreadExecutor.execute {
                addListener(this, callback)
            }
        }
    }

    /**
     * Returns a new list with the same elements, so each listener can reorder or trim its own copy
     * without touching cachedList.
     */
    private fun copyDramaItems(items: List<ScriptInfo>): List<ScriptInfo> {
        val list = mutableListOf<ScriptInfo>()
        items.forEach {
            list.add(it)
        }
        return list
    }

    /**
     * Replaces the in-memory view records. When the raw array is given as well, it puts the array
     * into the stored index JSON under a decoded key and stores it through reportPlayback with the
     * default time 0.
     */
    private fun cacheItemsAndUpload(list: List<UserInfo3.DramaViewRecord>?, array: JSONArray?) {
        if (list != null) {
            dramaList = list.toMutableList()
            if (array != null) {
                val params = JSONObject()
                params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val json = JsonCacheUtils.toJsonString(params)
                if (json != null) {
                    try {
                        val request = JSONObject(json)
                        request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                        reportPlayback(request)
                    } catch (e: Exception) {
                        // 上报失败时忽略
                    }
                }
            }
        }
    }

    /**
     * Linear search by getIdString. The first match is returned as is, not copied.
     */
    internal fun findItem(id: String, items: List<DramaItem>): DramaItem? {
        return items.find {
            it.getIdString() == id
        }
    }

    private fun notifyError(callback: ((String) -> Unit)?, error: VolleyError) {
        MainThreadExecutor.execute {
            invokeEmptyCallback(callback)
        }
    }

    private fun invokeWithDefaultText(function: ((String?) -> Unit)?) {
        function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun invokeWithFallbackText(function: ((String?) -> Unit)?) {
        function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun invokeWithNull(function: (String?) -> Unit) {
        function(null)
    }

    private fun notifyRequestError(function: (String?) -> Unit, error: VolleyError) {
        MainThreadExecutor.execute {
            invokeEmptyCallback(function)
        }
    }

    private fun handleErrorCallback(function: ((String) -> Unit)?, error: VolleyError) {
        MainThreadExecutor.execute {
            invokeDefaultCallback(function)
        }
        // Besides reporting the error, sets the current ticket count to retryCount − 1, not below
        // 0 (retryCount 3 → 2, retryCount 0 → 0), and keeps the total.
        updateAwardCount(maxOf(retryCount - 1, 0), cachedLevel)
    }

    /**
     * 解析领奖结果，更新奖励数据并刷新余额显示
     */
    private fun handleReceiveAward(
        function: ((NewUserAward) -> Unit)?,
        errorCallback: ((String) -> Unit)?,
        response: JSONObject?
    ) {
        // optString returns an empty string rather than null for a missing key, so only a null
        // response takes this error path.
        val jsonString = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: run {
            MainThreadExecutor.execute {
                notifyEmpty2(errorCallback)
            }
            return
        }
        val data = JSON.parseObject(jsonString, NewUserAward::class.java)
        // The award is kept in newUserAward, then its coin, cash, single-coin and count values are
        // written into the in-memory balance and the cached index.
        newUserAward = data
        this.updateDetailProperties(data.totalCoin, data.totalCash, data.awardedSingleCoin, data.rewardCount)
        data.accountType = accountType
        // The callback runs only after both amounts have gone through ensureDataLoaded. The first
        // text ends up in coinBalanceText.
        dealShowBalance("${data.coinBalance}") {
            data.coinBalanceText = it
            dealShowBalance("${data.totalCoin}") {
                function?.invoke(data)
            }
        }
        // When the user mode counts as lottery, the shared DramaCommonWebView is refreshed after
        // the award.
        getUserMode {
            if (isLotteryVersion(it)) {
                DramaCommonWebView.getInstance().refresh()
            }
        }
    }

    /**
     * Stores index JSON in the cache under a decoded wrapper key unless it belongs to an older
     * request. reportTime -1 always stores; otherwise it stores when reportTime ≥ lastAcceptedTime
     * and then moves lastAcceptedTime to now. Example: lastAcceptedTime 5000 and reportTime 4000 →
     * dropped; reportTime 6000 → stored. With the default 0, storing happens only while
     * lastAcceptedTime is still -1.
     */
    private fun reportPlayback(data: JSONObject, reportTime: Long = 0) {
        // The debug branch only builds log texts and changes no state.
        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msgNext = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastAcceptedTime
            data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.toString()
            val fieldMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.optString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val secondFieldMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.optString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // -1 skips the check against the last accepted report time
        if (reportTime == -1L || reportTime >= lastAcceptedTime) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val wrapper = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
            }
            lastAcceptedTime = SystemClock.elapsedRealtime()
            JsonCacheUtils.putToCache(wrapper)
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private fun copyList(list: List<ScriptInfo>): List<ScriptInfo> {
        val list2 = ArrayList<ScriptInfo>()
        val it = list.iterator()
        while (it.hasNext()) {
            list2.add(it.next())
        }
        return list2
    }

    /**
     * !(rate >= 0.0) also rejects NaN, since any comparison with NaN is false. A valid rate is
     * written into a nested object of the cached index JSON and stored through reportPlayback.
     */
    private fun reportAmount(rate: Double) {
        if (!(rate >= 0.0)) {
            return
        }
        val requestData = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val cachedData = JsonCacheUtils.getFromCache(requestData)
        val dataJson = JSONObject(cachedData)
        val commonJson = dataJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (commonJson != null) {
            commonJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { reportData ->
                try {
                    reportData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), rate)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                commonJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), reportData)
                dataJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), commonJson)
                reportPlayback(dataJson)
            }
        }
    }

    /**
     * Turns an amount into display text. When userMode contains a decoded marker and the user's
     * withdraw config id matches a ratio config, the amount is multiplied by withdrawRatio/100 at
     * scale 4 through PlayCountFormatter; otherwise it is only formatted. Example: realMoney "2.5"
     * with withdrawRatio 40 → ratio about 0.4 → 1.0000, then formatted.
     */
    internal fun resolveAmount(
        withdrawalInfo: UserInfo3.BalanceInfo,
        realMoney: String
    ): String {
        var rawAmount = realMoney
        val nickname = cachedNickname
        if (nickname != null && nickname.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            val configId = withdrawalInfo.userWithdrawInfo?.configId
            if (configId != null) {
                val configIdInt = configId.toInt()
                val configMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configIdInt
                val amountMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rawAmount
                withdrawalInfo.withdrawBalanceRatioConfigs?.forEach { config ->
                    if (config != null && config.configId == configIdInt) {
                        val configLine = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config
                        val withdrawRatio = BigDecimal(config.withdrawRatio)
                            .multiply(BigDecimal(0.01))
                            .toString()
                        val ratioMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawRatio
                        val multiply = PlayCountFormatter.multiply(realMoney, withdrawRatio, 4)
                        rawAmount = multiply.toString()
                        val normalized = PlayCountFormatter.format(rawAmount)
                        val resultMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rawAmount
                        return normalized
                    }
                }
            }
        }
        return PlayCountFormatter.format(rawAmount)
    }

    /**
     * Resets user-bound state. Because cachedList is emptied first, the notifyListeners call
     * returns at once, and the pending boolean listeners are then dropped without being called.
     * lastAcceptedTime -1 lets the next index JSON be stored whatever its time.
     */
    fun clearCache() {
        cachedTimestamp = 0
        cachedList = emptyList()
        cachedConfig = null
        contentInfo = null
        cachedLevel = 0
        cachedToken = null
        cachedNickname = null
        cachedHistory = emptyList()
        cachedBalance = null
        cachedCarousel = null
        lastSyncTime = 0
        notifyListeners()
        booleanListeners.clear()
        lastAcceptedTime = -1
        lastUpdateTime = 0
        currentConfig = null
        currentDrama = null
        currentPage = 0
    }

    /**
     * Releases boolean waiters with true once a non-empty CSJ list exists. With no list or no
     * waiter nothing happens, and the waiters stay queued.
     */
    private fun notifyListeners() {
        if (cachedList.isNullOrEmpty() || booleanListeners.isEmpty()) return

        MainThreadExecutor.doOnUiThreadPost {
            for (listener in booleanListeners) {
                listener.invoke(true)
            }
            booleanListeners.clear()
        }
    }

    // Handles the response of adding a movie ticket and applies the returned balance data
    private fun onAddMovieTicketResponse(
        drama: DramaItem,
        onSuccess: (MovieTicketBalanceBean) -> Unit,
        onFailure: (String?) -> Unit,
        response: JSONObject?
    ) {
        // A present response always yields a string from optString, so the success path also runs
        // when the key is missing. Only a null response posts onFailure(null).
        val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val json = JSONObject(data)
            val balanceBean = JSON.parseObject(data, MovieTicketBalanceBean::class.java)
            // The parsed bean drives several stores in turn: balance fields, ticket counts, an
            // optional rate, statistics, the withdraw list and view records, each updating memory
            // and the cached index.
            updateBalance(
                balanceBean.balance,
                balanceBean.secondaryBalance,
                balanceBean.ticketCount,
                balanceBean.secondaryTicketCount
            )
            updateCounts(balanceBean.currentCount, balanceBean.totalCount)
            if (json.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                updateRate(json.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0))
            }
            updateUserStatistics(
                balanceBean.userStatistics,
                json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            updateWithdrawList(json.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            updateDramaViewRecords(
                balanceBean.dramaViewRecords,
                json.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            // awardStatus is copied before updateLimit below replaces it with limitCount, so the
            // bean carries the level held before this response.
            balanceBean.awardStatus = awardStatus
            updateLimit(balanceBean.limitTime, balanceBean.limitCount)
            // Both texts are filled in asynchronously, once ensureDataLoaded has balance info to
            // convert with.
            formatAmount(balanceBean.amount.toString()) { text ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceBean.amountText = text
            }
            formatAmount(balanceBean.balance.toString()) { text ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceBean.balanceText = text
            }
            // Reapplies the user's view record to the drama, so its unlock and finished state
            // reflects the new ticket.
            updateDrama(drama, false)
            requestValue { value ->
                if (shouldRefresh(value)) {
                    DramaCommonWebView.getInstance().refresh()
                }
            }
            MainThreadExecutor.doOnUiThreadPost { onSuccess(balanceBean) }
        } else {
            MainThreadExecutor.doOnUiThreadPost { onFailure(null) }
        }
    }

    // Forwards the result of the drama detail request to the observable emitter
    private fun emitDramaDetail(dramaId: Long, emitter: ObservableEmitter<Boolean>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        requestDramaDetailByDramaId(dramaId) { success ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            emitter.onNext(success)
        }
    }

    private fun onRequestError(error: VolleyError) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        error.toString()
    }

    // Applies the drama detail response unless a newer response has already been accepted
    private fun onDramaDetailResponse(
        requestTime: Long,
        callback: (Boolean) -> Unit,
        updateConfig: Boolean,
        response: JSONObject?
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A request start of -1 skips the check. Otherwise, answers to requests started before the
        // last stored index are not applied but still report true. For example, a request started
        // at 100 s with the index stored at 120 s is skipped.
        if (requestTime != -1L) {
            val acceptedTime = lastAcceptedTime
            if (acceptedTime != -1L && requestTime < acceptedTime) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback(true)
                return
            }
        }
        val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val info = JSON.parseObject(data, UserInfo3::class.java)
            if (info != null) {
                // cachedConfig is replaced only when the request allowed it (allowExclude in
                // requestDramaList).
                if (updateConfig) {
                    cachedConfig = info.configInfo
                }
                // errorCode keeps the first dramaSourceType ever applied, and UserUtil.newUser is
                // likewise set only while it is still null.
                if (errorCode == null) {
                    errorCode = info.dramaSourceType
                }
                cachedNickname = info.userMode
                val nicknameText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.userMode
                cachedToken = info.realUserMode
                val tokenText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.realUserMode
                loadState = info.lotteryAndLevelWithdrawVersion
                enabled = info.newUser
                cachedBalance = info.balanceInfo
                currentPage = info.currMovieTicket
                cachedLevel = info.totalMovieTicket
                currentConfig = info.userStatisticalData
                dramaList = info.viewDramaDetails
                cachedHistory = info.withdrawInfos
                retryCount = info.retryCount
                cachedCarousel = info.memberInfo
                awardStatus = info.userLevel
                lastSyncTime = info.userExp
                cachedCount = info.redPocketCount
                dramaSourceTypeValue = info.dramaSourceType
                if (UserUtil.newUser == null) {
                    UserUtil.newUser = info.newUser
                }
                accountType = info.withdrawGuide
                val accountTypeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.withdrawGuide
                cachedStatus = info.fastAdConfig
                ConfigStore.getInstance().setConfig(info.storeConfig)
                // Stores the raw JSON with the request time, which also moves lastAcceptedTime
                // forward. The waiters of notifyListeners are then released on the UI thread.
                updateFromJson(JSONObject(data), requestTime)
                MainThreadExecutor.runTask({ notifyListeners() }, true)
                callback(true)
                return
            }
        }
        // A null response or an unparsable body reports false.
        callback(false)
    }

    /**
     * Builds the list shown for one drama type from sourceList and caches it per type. Type 0
     * takes every source item, other types only those whose description equals firstStr, and ids
     * in currentIds are left out either way. Pinned items (sourceType 3) go first, and items named
     * in configs move to their configured idx. The result is cached in dramaCache with a new
     * lastUpdateTime, and callers get copies. gzType is set on the source items themselves.
     */
    internal fun getMergedList(
        currentTime: Long,
        currentIds: List<String>,
        type: Int,
        firstStr: String,
        configs: List<UserInfo3.ConfigInfo.DramaTypeConfig.SpecialIdxConfig?>?,
        sourceList: List<DramaItem>
    ): MutableList<DramaItem> {
        // 时间窗口节流
        if (!dramaCache.containsKey(type) || dramaCache[type] == null || !isWithinWindow(currentTime, lastUpdateTime)) {
            val workingList = mutableListOf<DramaItem>()  // 创建局部工作列表

            // 类型分支处理
            if (type == 0) {
                // 复制源列表到工作列表
                sourceList.forEach { source ->
                    source.gzType = type
                    if (!currentIds.contains(source.getIdString())) {
                        workingList.add(DramaItem.copyOf(source))
                    }
                }
            } else {
                // 仅保留描述匹配的条目
                sourceList.forEach { source ->
                    source.gzType = type
                    if (source.getDescription() == firstStr && !currentIds.contains(source.getIdString())) {
                        workingList.add(DramaItem.copyOf(source))
                    }
                }
            }
            // 筛选处理 (置顶项和指定位置项)
            val callCenterItems = mutableListOf<DramaItem>()

            val iEntityList = mutableListOf<DramaItem>()

            // 创建并填充specialIdxMap
            val specialIdxMap = HashMap<Int, DramaItem>()

            workingList.forEach { item ->
                when {
                    // An item is pinned or positioned but not both, because sourceType 3 is
                    // checked before configs.
                    item.sourceType == 3 -> callCenterItems.add(item)
                    configs != null -> {
                        configs.forEach { config ->
                            if (config != null && config.id == item.getIdString()) {
                                iEntityList.add(item)
                                specialIdxMap[config.idx] = item
                            }
                        }
                    }
                }
            }
            // 安全删除元素
            workingList.removeAll(iEntityList)
            workingList.removeAll(callCenterItems)

            // 插入特殊idx
            // 创建局部排序集合
            val sortedIndices = sortedSetOf<Int>().apply {
                addAll(specialIdxMap.keys)
            }

            // Positions are inserted in ascending order, each at index − 1 when the list is longer
            // than index. Example: 6 remaining items with configs idx 2 and idx 9 → the idx 2 item
            // lands at position 1, and the idx 9 item is appended because 7 is not above 9.
            sortedIndices.forEach { index ->
                val item = specialIdxMap[index] ?: return@forEach
                when {
                    workingList.size > index -> {
                        // 索引有效时插入到 index - 1 处，index 为 0 时不插入
                        if (index > 0) {
                            workingList.add(index - 1, item)
                        }
                    }
                    else -> {
                        // 索引超出范围时追加到末尾
                        workingList.add(item)
                    }
                }
            }
            // 置顶项放到最前
            workingList.addAll(0, callCenterItems)

            // 缓存列表
            dramaCache[type] = workingList
            // 记录缓存时间
            lastUpdateTime = SystemClock.elapsedRealtime()
            // 创建局部返回列表
            val outputList = mutableListOf<DramaItem>()
            // 返回副本而非原始对象引用
            workingList.forEach { item ->
                outputList.add(DramaItem.copyOf(item))
            }
            return outputList
        }
        // 缓存有效时返回过滤后的副本
        val updatedList = mutableListOf<DramaItem>()

        // Within the window the cached list is reused and only currentIds is applied again, so a
        // changed firstStr or configs takes effect only after the window has passed.
        dramaCache[type]?.forEach { cachedItem ->
            if (!currentIds.contains(cachedItem.getIdString())) {
                updatedList.add(DramaItem.copyOf(cachedItem))
            }
        }

        return updatedList
    }

    private fun isCacheFresh(currentTimeStamp: Long): Boolean {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (cacheTimeout > 0 && SystemClock.elapsedRealtime() - cacheTimeout <= currentTimeStamp) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return true
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    // ==================== 配置响应 ====================

    // Applies a config response: updates paging and selection, notifies the callbacks on the main
    // thread, stores the config and the view records, then refreshes the drama. A missing payload
    // steps the page back by one.
    private fun handleConfigResponse(
        mode: Int,
        drama: DramaItem,
        callback: ((String) -> Unit)?,
        countCallback: ((Int) -> Unit)?,
        response: JSONObject?
    ) {
        val data = response?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val count = data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            updatePagination(
                data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0),
                data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            )
            updateDetailSelection(data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1))
            try {
                val config = JSON.parseObject(
                    data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    UserInfo3.UserStatistics::class.java
                )
                // For MODE_REFRESH the callback depends on whether the statistics' dataTime
                // changed: the same time gives the default message, a different time gives the
                // count. With no statistics loaded yet, neither runs. Other modes get the count.
                if (mode == MODE_REFRESH) {
                    val current = currentConfig
                    if (current != null) {
                        if (current.dataTime == config.dataTime) {
                            MainThreadExecutor.runOnMainThread { notifyListener(callback) }
                        } else {
                            MainThreadExecutor.runOnMainThread { notifyIndexChanged(countCallback, count) }
                        }
                    }
                } else {
                    MainThreadExecutor.runOnMainThread { deliverIndex(countCallback, count) }
                }
                saveConfig(config, data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            } catch (_: Exception) {
            }
            cacheItemsAndUpload(
                JSON.parseArray(
                    data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    UserInfo3.DramaViewRecord::class.java
                ),
                data.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            refreshDramaState(drama)
        } else {
            MainThreadExecutor.runOnMainThread { notifyDefaultEmpty(callback) }
            // Example: currentPage 3 becomes 2, and currentPage 0 stays 0.
            val page = currentPage - 1
            updatePagination(if (page >= 0) page else 0, cachedLevel)
        }
    }

    private fun deliverEmptyOnError(function: (List<DramaItem>) -> Unit, e: Throwable) {
        function(ArrayList())
    }

    private fun notifyIndexChanged(function: ((Int) -> Unit)?, index: Int) {
        function?.invoke(index)
    }

    // ==================== 保存配置 ====================

    private fun saveConfig(config: UserInfo3.UserStatistics?, data: JSONObject?) {
        // Null statistics change nothing. Otherwise memory is updated, and when both a stored
        // snapshot and raw data exist, the raw object replaces its field in the cached JSON.
        if (config == null) return
        currentConfig = config
        val key = JSONObject()
        key.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cacheStr = JsonCacheUtils.loadFromCache(key)
        if (cacheStr != null && data != null) {
            try {
                val cacheJson = JSONObject(cacheStr)
                cacheJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
                writeCache(cacheJson)
            } catch (_: Exception) {
            }
        }
    }

    // ==================== 广告配置响应 ====================

    private fun handleAdConfigResponse(function: (AdConfig4?) -> Unit, response: JSONObject?) {
        // A parse failure and a null response both end in the same null callback on the main
        // thread.
        if (response != null) {
            val text = response.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            try {
                val adConfig = JSON.parseObject(text, AdConfig4::class.java)
                MainThreadExecutor.runOnMainThread { deliverAdConfig(function, adConfig) }
                return
            } catch (_: Exception) {
            }
        }
        MainThreadExecutor.runOnMainThread { invokeWithNull2(function) }
    }

    // ==================== 替换观影记录中的单条 ====================

    private fun upsertDrama(drama: UserInfo3.DramaViewRecord?, data: JSONObject?) {
        // Replaces the view record with the same id in memory and in the cached JSON array. A
        // record not yet present is added in neither place.
        if (drama == null) return
        val index = dramaList?.indexOfFirst { drama.id == it.id } ?: -1
        if (index != -1) dramaList?.set(index, drama)

        if (data == null) return
        val key = JSONObject()
        key.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cacheRaw = JsonCacheUtils.loadFromCache(key) ?: return
        try {
            val cacheJson = JSONObject(cacheRaw)
            val items = cacheJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            var idx = -1
            if (items != null) {
                for (i in 0 until items.length()) {
                    if (data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ==
                        items.getJSONObject(i).optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ) {
                        idx = i; break
                    }
                }
            }
            if (idx != -1) {
                items?.put(idx, data)
                cacheJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), items)
                writeCache(cacheJson)
            }
        } catch (_: Exception) {
        }
    }

    // ==================== 全部剧集请求 ====================

    // Forwards the boolean result of the request to the emitter.
    private fun emitAllDramaList(timeout: Long, emitter: ObservableEmitter<Boolean>) {
        requestBooleanResult(timeout) { z ->
            MainThreadExecutor.execute { emitter.onNext(z) }
        }
    }

    private fun deliverDefaultMessage(function: ((String) -> Unit)?) {
        function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun deliverList(list: List<DramaItem>?, function: (List<DramaItem>) -> Unit) {
        if (list == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            function(ArrayList())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            function(list)
        }
    }

    private fun combineLists(
        combiner: (List<*>?, Boolean?, List<*>?) -> List<*>?,
        list: List<*>?,
        flag: Boolean?,
        list1: List<*>?
    ): List<*>? = combiner(list, flag, list1)

    /**
     * Builds the merger used by the drama list zips. Network items, minus exclude ids, become
     * DramaItems with view state, unlock index and heat applied, and cacheList is put in front of
     * them. When isRefresh is false the result is empty, cacheList included.
     */
    private fun createMerger(t: Long) = object : DramaListMerger<List<ScriptInfo>, Boolean, List<DramaItem>, List<DramaItem>> {
        override fun invoke(netList: List<ScriptInfo>, isRefresh: Boolean, cacheList: List<DramaItem>): List<DramaItem> {
            val ret = arrayListOf<DramaItem>()
            if (isRefresh) {
                val exp = ArrayList<String>()
                // Exclude ids of all type configs are pooled, so an id excluded in any one type is
                // dropped from the whole list.
                cachedConfig?.dramaTypeConfigs?.forEach { it?.let { dfg -> exp.addAll(dfg.excludeIds) } }
                for (i in netList) {
                    if (!exp.contains(i.id.toString())) {
                        val item = DramaItem()
                        item.dpDrama = i
                        ret.add(item)
                        updateDramaState(item)

                        val cacheCfg = cachedConfig
                        if (cacheCfg != null) {
                            cacheCfg.unlockEpisodeConfigInfo?.let { info ->
                                info.specialUnlockConfigs?.forEach {
                                    if (it != null) {
                                        if (i.id.toString() == it.id.toString()) {
                                            item.unlockIndex = it.idx
                                            // 找到单独配置时不再使用全局解锁集数
                                            return@let
                                        }
                                    }
                                }
                                item.unlockIndex = info.globalUnlockEpisode
                            }

                            // Every type config is scanned, so when several list the same id, the
                            // heat values of the last one stay.
                            cacheCfg.dramaTypeConfigs?.forEach { typeConfig ->
                                typeConfig.specialIdxConfigs?.firstOrNull { it.id == item.getIdString() }?.let {
                                    item.heatType = it.heatType
                                    item.heatNum = it.heatNum
                                }
                            }
                        }
                    }
                }
                ret.addAll(0, cacheList)
            }
            return ret
        }
    }

    private fun mergeDramaList(
        merger: DramaListMerger<List<ScriptInfo>, Boolean, List<DramaItem>, List<DramaItem>>,
        netList: List<ScriptInfo>,
        isRefresh: Boolean,
        cacheList: List<DramaItem>
    ): List<DramaItem> {
        return merger(netList, isRefresh, cacheList)
    }

    /**
     * The receiver is the window length, the argument the stamp. Example: window 1800000 (30 min)
     * with a stamp 600000 ms old → fresh; a stamp of -1 or 0 → stale; window Long.MIN_VALUE →
     * stale for any stamp; Long.MAX_VALUE → fresh once stamped.
     */
    @JvmName("isWithinWindowOf")
    private fun Long.isWithinWindow(endTime: Long) = endTime > 0 &&
            SystemClock.elapsedRealtime() - endTime <= this

    private fun invokeWithEmptyList(callback: (List<Any?>) -> Unit) {
        // 解码结果未被使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        callback(ArrayList())
    }

    /**
     * In operate mode 5 the show status is loaded with an empty callback, only for its side effect
     * of storing the level in the JSON cache.
     */
    private fun requestIndexData() {
        OperateModeUtil.getInstance().getRealOperateModeAsync { mode ->
            if (OperateModeUtil.getInstance().isMode5(mode)) {
                loadShowStatus { }
            }
        }
    }

    /**
     * 处理领取奖励请求的响应
     */
    private fun handleReceiveAward2(onSuccess: ((NewUserAward) -> Unit)?, onFail: ((String) -> Unit)?, data: JSONObject?) {
        // The award's amount and count fields go into memory and the cache, the user's level is
        // copied in, and info.balance and info.times are stored as exp and level through
        // updateBalanceAndCount before the texts are built.
        val result = data?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (result != null) {
            val info = JSON.parseObject(result, NewUserAward::class.java)
            updateDetailProperties(info.amount, info.ratio, info.count, info.extra)
            info.status = awardStatus
            updateBalanceAndCount(info.balance, info.times)
            // onSuccess runs after both texts exist: sign built from key, and showBalance built
            // from amount.
            dealShowBalance(info.key.toString()) {
                info.sign = it
                dealShowBalance(info.amount.toString()) {
                    info.showBalance = it
                    onSuccess?.invoke(info)
                }
            }

            getUserMode {
                if (isLotteryVersion(it)) {
                    DramaCommonWebView.getInstance().refresh()
                }
            }
        } else {
            MainThreadExecutor.post { invokeEmptyCallback(onFail) }
        }
    }

    /**
     * Computes the reward text for a price; with no userMode the price is only formatted. When
     * userMode contains neither decoded marker, the lottery path applies (if isLotteryVersion):
     * price × cashbackRate/100 at scale 4, then rescaled by the first reached ad-count tier. When
     * it contains one, the withdraw path applies: price raised to the minEcpm floor, times the
     * cashback ratio, capped at maxBalanceAward, then divided by the withdraw ratio.
     */
    internal fun calculateTieredPrice(balance: UserInfo3.BalanceInfo, originalPrice: String): String {
        var targetPrice = originalPrice
        val nickname = cachedNickname ?: return PlayCountFormatter.format(originalPrice)

        val firstMarker = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf())
        var configId: Int? = null
        if (!nickname.contains(firstMarker) && !nickname.contains(KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()))) {
            if (isLotteryVersion(cachedNickname)) {
                val nicknameStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + cachedNickname
                val localPriceStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + originalPrice
                val cashBackRatio = BigDecimal(balance.cashbackRate).multiply(BigDecimal(0.01))
                val cashBackRatioStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + cashBackRatio
                // Example: cashbackRate 50 and price "2" → ratio about 0.5 → cashBack 1.0000.
                var cashBack = BigDecimal(originalPrice).multiply(cashBackRatio).setScale(4, RoundingMode.HALF_UP).toString()
                val cashBackStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + cashBack
                val reverses = balance.adTimesRedpackRateReverses
                if (reverses != null) {
                    // Only the first tier whose ad count has been reached applies
                    for (reverse in reverses) {
                        // adTimes + 1 counts the ad being shown now, so with adTimes 4 a tier
                        // needing 5 already applies. Tiers are checked in list order.
                        if (balance.adTimes + 1 >= reverse.adTimes) {
                            val redpackRatio = BigDecimal(reverse.redpackRate)
                            val redpackRatioStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + redpackRatio
                            val redpackAmount = BigDecimal(cashBack).multiply(redpackRatio).setScale(4, RoundingMode.HALF_UP).toString()
                            val redpackAmountStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + redpackAmount
                            cashBack = PlayCountFormatter.multiply(redpackAmount, KeepSecureUtils.decode(byteArrayOf(), byteArrayOf())).toString()
                            val redpackRateStr2 = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + cashBack
                            val redpackRateStr3 = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + cashBack
                            break
                        }
                    }
                }
                return PlayCountFormatter.format(cashBack)
            }
        } else {
            val withdrawInfo = balance.userWithdrawInfo
            if (withdrawInfo != null) {
                configId = withdrawInfo.configId
            }
            if (configId != null) {
                val configIdStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + configId
                val localPriceStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + originalPrice
                val withdrawBalanceRatioConfigs = balance.withdrawBalanceRatioConfigs
                if (withdrawBalanceRatioConfigs != null) {
                    for (config in withdrawBalanceRatioConfigs) {
                        if (config != null && config.configId == configId) {
                            val configStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + config
                            val cashBackRatio: BigDecimal
                            // Double.MIN_VALUE marks an unset user ratio, and the config's
                            // cashbackRatio is used instead.
                            if (balance.userWithdrawInfo!!.cashbackRatio != Double.MIN_VALUE) {
                                cashBackRatio = BigDecimal(balance.userWithdrawInfo!!.cashbackRatio).multiply(BigDecimal(0.01))
                            } else {
                                cashBackRatio = BigDecimal(config.cashbackRatio).multiply(BigDecimal(0.01))
                            }
                            val redpackRatio = BigDecimal(config.withdrawRatio).multiply(BigDecimal(0.01))

                            val redpackRatioStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + cashBackRatio
                            val redpackRatioStr2 = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + redpackRatio
                            cachedConfig?.let {
                                val minEcpm = PlayCountFormatter.divideStringDefault(it.minEcpm, KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()))
                                // Example: a minEcpm result of 1 and price "0.5" → price raised to
                                // 1; with cashback 30 and withdrawRatio 50 → 0.3000 / 0.5 →
                                // 0.6000.
                                if (!PlayCountFormatter.isGreater(originalPrice, minEcpm)) {
                                    targetPrice = minEcpm
                                }
                            }
                            val targetPriceStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + targetPrice
                            var adAmount = BigDecimal(targetPrice).multiply(cashBackRatio).setScale(4, RoundingMode.HALF_UP).toString()
                            val adAmountStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + adAmount
                            cachedConfig?.let {
                                if (PlayCountFormatter.isGreater(adAmount, it.maxBalanceAward)) {
                                    adAmount = it.maxBalanceAward
                                }
                            }
                            val adAmountStr2 = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + adAmount
                            // divide uses scale 4 with HALF_UP. A withdraw ratio of 0 makes
                            // BigDecimal throw ArithmeticException here.
                            val redpackAmount = BigDecimal(adAmount).divide(redpackRatio, 4, RoundingMode.HALF_UP).toString()
                            val redpackAmountStr = KeepSecureUtils.decode(byteArrayOf(), byteArrayOf()) + redpackAmount
                            return PlayCountFormatter.format(redpackAmount)
                        }
                    }
                }
            }
        }

        return PlayCountFormatter.format(originalPrice)
    }

    private fun postErrorCallback(callback: (AdConfig4?) -> Unit, error: VolleyError) {
        MainThreadExecutor.post { invokeWithNull2(callback) }
    }

    /**
     * Finds the first drama with the given title and returns a copy with its episode list built.
     * All episodes 1..episodeCount start locked, entries from unlockedEpisodes and 1..unlockIndex
     * are unlocked, finished flags are set, and then the view record is applied. Returns null when
     * no title matches.
     */
    private fun findDramaByTitle(title: String?, dramas: List<DramaItem>): DramaItem? {
        for (src in dramas) {
            if (src.zpDrama.title != title) continue
            
            val target = DramaItem.copyOf(src)

            val episodes: TreeSet<DramaItem.Episode> = CollectionUtils.newTreeSet()
            run {
                var i = 0
                val total = target.zpDrama.episodeCount
                // i++ < total with i starting at 0 creates episodes 1..total; for example total 3
                // → 1, 2, 3.
                while (i++ < total) {
                    episodes.add(DramaItem.Episode.create(i, true))
                }
            }

            val unlocked: TreeSet<DramaItem.Episode> = CollectionUtils.newTreeSet()
            target.unlockedEpisodes?.forEach { text ->
                val nums = text.split(*arrayOf<String>())
                if (nums.isEmpty()) return@forEach
                
                try {
                    // Two parts are an inclusive range and one part is a single episode; for
                    // example parts 2 and 4 unlock 2, 3 and 4. Unparsable entries are skipped.
                    if (nums.size > 1) {
                        var k = java.lang.Integer.parseInt(nums[0])
                        val m = java.lang.Integer.parseInt(nums[1])
                        while (k <= m) {
                            unlocked.add(DramaItem.Episode.create(k, false))
                            k++
                        }
                    } else {
                        unlocked.add(DramaItem.Episode.create(java.lang.Integer.parseInt(nums[0]), false))
                    }
                } catch (ignored: Exception) {}
            }

            val singleIndex = target.unlockIndex
            var idx = 1
            while (idx <= singleIndex) {
                unlocked.add(DramaItem.Episode.create(idx, false))
                idx++
            }

            // Removing before adding lets an unlocked entry take the place of the locked one the
            // set treats as equal, because addAll alone would keep the entry already present.
            episodes.removeAll(unlocked)
            episodes.addAll(unlocked)
            target.episodes = ArrayList(episodes)

            target.finishedEpisodes?.forEach { text ->
                val nums = text.split(*arrayOf<String>())
                if (nums.isEmpty()) return@forEach
                
                try {
                    if (nums.size > 1) {
                        var k = java.lang.Integer.parseInt(nums[0])
                        val m = java.lang.Integer.parseInt(nums[1])
                        while (k <= m) {
                            // Episode number n maps to list index n − 1. A number outside the list
                            // throws, and the catch skips the rest of that entry.
                            target.episodes.get(k - 1).finished = true
                            k++
                        }
                    } else {
                        target.episodes.get(java.lang.Integer.parseInt(nums[0]) - 1).finished = true
                    }
                } catch (ignored: Exception) {}
            }

            applyEpisodeUnlocks(target, true)
            return target
        }
        return null
    }

    /**
     * Uses MAX_LONG as the index window, then hands exp and level to
     * FindCurrentMaxWithdrawInfoCallback together with the bean.
     */
    fun findMaxWithdrawInfo(bean: MovieTicketBalanceBean, callback: (UserInfo3.WithdrawItem?) -> Unit) {
        requestWithCallback(MAX_LONG) { 
            getUserExpAndLevel(FindCurrentMaxWithdrawInfoCallback(this, callback, bean))
        }
    }

    fun isReady(): Boolean = loadState == 2

    fun containsKeyword(str: String?): Boolean =
        str?.contains(StringDecoder.decrypt(byteArrayOf(), byteArrayOf())) == true

    /**
     * Writes the count into userWithdrawInfo and into a nested object of the cached index JSON,
     * then stores the JSON.
     */
    fun setTicketCount(count: Int) {
        balanceInfo?.userWithdrawInfo?.reachConfigAllWithdrawTimes = count

        val keys = JSONObject()
        keys.put(
            StringDecoder.decrypt(byteArrayOf(), byteArrayOf()),
            StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
        )
        val rawValue = JsonCacheUtils.getFromCache(keys)
        val cached = JSONObject(rawValue)

        cached.optJSONObject(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()))?.let { root ->
            root.optJSONObject(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()))?.let { config ->
                try {
                    config.put(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()), count)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                root.put(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()), config)
                cached.put(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()), root)
                saveObject(cached)
            }
        }
    }

    /**
     * A null array or a missing snapshot changes nothing; otherwise the array replaces its field
     * in the cached index JSON.
     */
    private fun saveArray(array: JSONArray?) {
        array?.let { source ->
            val keys = JSONObject()
            keys.put(
                StringDecoder.decrypt(byteArrayOf(), byteArrayOf()),
                StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
            )
            val rawValue = JsonCacheUtils.getFromCache(keys)
            rawValue?.let {
                try {
                    val cached = JSONObject(it)
                    cached.put(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()), source)
                    saveObject(cached)
                } catch (ignored: Exception) {}
            }
        }
    }

    /**
     * When the config is still missing after the load, the callback is not called.
     */
    fun getViewFinishEpisodeRatio(callback: (Double) -> Unit) {
        val config = cachedConfig
        if (config != null) {
            callback(config.viewFinishEpisodeRatio)
            return
        }

        // 配置未加载时先请求，完成后再回调
        requestDramaIndex { _ ->
            val refreshed = cachedConfig
            if (refreshed != null) {
                callback(refreshed.viewFinishEpisodeRatio)
            }
        }
    }

    fun requestDramaListDefault(callback: (List<DramaItem>) -> Unit) {
        requestDramaListHistory(DEFAULT_TIMEOUT, callback)
    }

    /**
     * Reads the stored index JSON. If its statistics date is not today, today's counters are
     * zeroed in the returned object only, and a fresh index load starts with a Long.MIN_VALUE
     * window; the stored JSON stays as it was. Parse failures give null.
     */
    fun getDramaIndexByCache(): UserInfo3? {
        val params2 = JSONObject().also {
            it.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        val cacheString = JsonCacheUtils.getCacheString(params2)
        if (cacheString != null) {
            try {
                val userInfo3 = JSON.parseObject(cacheString, UserInfo3::class.java)
                if (userInfo3 != null) {
                    if (!LogTagProvider.isSameDay(
                            userInfo3.userStatisticalData.dataTime,
                            System.currentTimeMillis()
                        )
                    ) {
                        // 跨天
                        userInfo3.userStatisticalData?.apply {
                            todayAddTicketTimes = 0
                            todayViewEpisode = 0
                            todayFinishViewEpisode = 0
                        }
                        // 跨天后请求一次最新配置
                        refreshDramaIndexCache(Long.MIN_VALUE) { }
                    }
                    return userInfo3
                }

            } catch (_: Exception) {
            }
        }
        return null
    }

    /**
     * Returns the withdraw guide in this order: memory when positive, then the stored index, then
     * a load. A successful load with no positive guide yields 1, and a failed load returns the
     * current value, possibly 0.
     */
    fun getWithdrawGuideTest(callback: (Int) -> Unit) {
        if (accountType > 0) {
            callback(accountType)
            return
        }

        val params2 = JSONObject().also {
            it.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        val cacheString = JsonCacheUtils.getCacheString(params2)
        if (cacheString != null) {
            try {
                val userInfo3Old = JSON.parseObject(cacheString, UserInfo3::class.java)
                if (userInfo3Old != null) {
                    accountType = userInfo3Old.withdrawGuide
                    callback(accountType)
                    return
                }
            } catch (_: Exception) {

            }
        }

        requestDramaIndex { result ->
            if (result) {
                val userInfo: UserInfo3? = getDramaIndexByCache()
                if (userInfo != null && userInfo.withdrawGuide > 0) {
                    accountType = userInfo.withdrawGuide
                } else {
                    accountType = 1
                }
            }
            callback(accountType)
        }
    }

    /**
     * Builds one DramaTypeItem per type config from the merged drama list on TaskExecutor3, off
     * the main thread, and posts the result. cacheTime is both the list window of fetchRange and
     * the per-type cache window of getMergedList. Without config the result is an empty list.
     */
    fun requestAllDramaListByHeatType(cacheTime: Long, callback: (List<DramaTypeItem>) -> Unit) {
        val startTime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime

        fetchRange(cacheTime = cacheTime) { rawList ->
            TaskExecutor3.getInstance().execute {
                val configInfo = cachedConfig
                val filterParams: MutableList<DramaTypeItem> = ArrayList()
                if (configInfo != null && configInfo.dramaTypeConfigs != null) {
                    for (item3 in configInfo.dramaTypeConfigs) {
                        if (item3 != null) {
                            val typeItem = DramaTypeItem()
                            typeItem.type = item3.type
                            typeItem.typeName = item3.typeName
                            typeItem.dramaList = getMergedList(
                                cacheTime,
                                item3.excludeIds,
                                item3.type,
                                item3.typeName,
                                item3.specialIdxConfigs,
                                rawList
                            )
                            filterParams.add(typeItem)
                        }
                    }
                }

                MainThreadExecutor.post {
                    // 回调
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val costLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            (SystemClock.elapsedRealtime() - startTime)
                    callback(filterParams)
                }
            }

        }
    }

    /**
     * The cached value is read only in operate mode 5. A missing, empty or non-numeric value gives
     * 0.
     */
    @Throws(JSONException::class)
    fun getCachedIntValue(): Int {
        if (OperateModeUtil.getInstance().isOperateMode5()) {
            val valueParams = org.json.JSONObject().apply {
                put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            val cacheResult = JsonCacheUtils.getCacheString(valueParams)
            if (cacheResult != null && cacheResult.isNotEmpty()) {
                try {
                    return cacheResult.toInt()
                } catch (e: Exception) {
                }
            }
        }
        return 0
    }

    fun checkMemberStatusNow(callback: ((Boolean) -> Unit)?) {
        checkMemberStatus(MAX_LONG, callback)
    }

    /**
     * Joins three sources with zip: the CSJ list filtered to ids, the index result used as
     * isRefresh, and an empty list as the prefix. The result is the requested CSJ dramas with view
     * state when the index load succeeds, and an empty list when it fails.
     */
    @SuppressLint("CheckResult")
    fun loadDramaDetailsAndList(
        ids: List<String>,
        timeoutMs: Long,
        callback: (List<DramaItem>) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val detailsRequest = Observable.create { emitter ->
            requestDramaDetailsByIds(ids, emitter)
        }

        val listRequest = Observable.create { emitter ->
            requestDramaDetailObservable(this, timeoutMs, emitter)
        }

        val fallbackList = Observable.create { emitter ->
            emitEmptyList(emitter)
        }

        val merger =
            createMerger(Long.MIN_VALUE)

        Observable.zip(
            detailsRequest,
            listRequest,
            fallbackList,
            { details, list, fallback ->
                invokeMerge(merger, details, list, fallback)
            }
        )
            .subscribeOn(Schedulers.io())
            .subscribe(
                { merged ->
                    notifyDramaList(callback, merged)
                },
                { throwable ->
                    notifyFailure(callback, throwable)
                }
            )
    }

    /**
     * Passes Long.MIN_VALUE as the window of requestDramaZP. Only ids found in the returned
     * top-drama list are kept, in the order of dramaIds, and without config the list is empty.
     */
    fun requestDramaDetailZP(dramaIds: List<String>, successCallback: (List<DramaItem>) -> Unit) {
        requestDramaZP(Long.MIN_VALUE) { dramas ->
            val result = mutableListOf<DramaItem>()
            if (cachedConfig != null){
                dramaIds.forEach { id ->
                    val item = findDramaItem(id, dramas)
                    item?.let { result += it }
                }
            }
            MainThreadExecutor.runOnMainThread {
                successCallback(result)
            }
        }
    }

    /**
     * renderType is also the mode of handleConfigResponse, so renderType 2 (MODE_REFRESH) selects
     * the compare-by-dataTime path. onError receives the texts and onSuccess the count.
     */
    fun requestPlayUrl(
        item: DramaItem,
        dramaId: String,
        episode: Int,
        renderType: Int,
        language: String,
        quality: String,
        subtitleLanguage: Int,
        onSuccess: ((Int) -> Unit)?,
        onError: ((String) -> Unit)?
    ) {
        val cacheKey = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + renderType
        DramaNetModel.instance.postEvent(dramaId, episode, renderType, language, quality, subtitleLanguage,
            { handleConfigResponse(renderType, item, onError, onSuccess, it) },
            { handleErrorCallback(onError, it) }
        )
    }

    /**
     * Copies the user's view record into the item when one matches by source type and id, and
     * rebuilds its episode list. Only types 1 (compared by idString) and 3 (compared by zpDrama
     * id) can match, and the first match ends the loop.
     */
    fun applyEpisodeUnlocks(item: DramaItem, forceRefresh: Boolean) {
        if (null == dramaList){
            return
        }
        for (pos in dramaList!!.indices) {
            val dramaItem = dramaList!![pos]
            var unlockedCount = 0
            var matched = false
            if (item.sourceType == dramaItem.dramaSourceType){
                if (item.sourceType == 1){
                    if (item.idString == dramaItem.id){
                        if (forceRefresh){
                            item.lastViewNo = dramaItem.lastViewNo
                        }
                        unlockedCount = item.countUnlockedEpisodes()
                        matched = true
                    }
                }else if (item.sourceType == 3){
                    if (item.zpDrama.id == dramaItem.id){
                        if (forceRefresh){
                            item.zpDrama.lastViewNo = dramaItem.lastViewNo
                        }
                        unlockedCount = item.zpDrama.unlockIndex
                        matched = true
                    }
                }
                if (matched) {
                    item.lastViewNo = dramaItem.lastViewNo
                    item.lastViewTime = dramaItem.lastViewTime
                    item.unlockedEpisodes = dramaItem.unLockEpisodes
                    item.finishedEpisodes = dramaItem.finishEpisodes
                    item.viewOrder = dramaItem.viewOrder
                    item.finishAwardNo = dramaItem.receiveFinishAwardNo

                    val episodeSet = CollectionUtils.treeSetOf<DramaItem.Episode>()
                    // Episodes 1..unlockedCount start locked; for unlockedCount 0 the range is
                    // empty.
                    for (i in 1..unlockedCount) {
                        episodeSet.add(DramaItem.Episode.create(i, true))
                    }

                    // each entry is either a single episode number or a start/end pair
                    val parsedEpisodeSet = CollectionUtils.treeSetOf<DramaItem.Episode>()
                    if (item.unlockedEpisodes != null) {
                        item.unlockedEpisodes!!.forEach { ruleStr ->
                            val numbers = ruleStr.split(*arrayOf<String>())
                            if (numbers.isNotEmpty()) {
                                try {
                                    if (numbers.size > 1) {
                                        val start = numbers[0].toInt()
                                        val end = numbers[1].toInt()
                                        for (i in start..end) {
                                            parsedEpisodeSet.add(DramaItem.Episode.create(i, false))
                                        }
                                    } else {
                                        parsedEpisodeSet.add(DramaItem.Episode.create(numbers[0].toInt(), false))
                                    }
                                } catch (e: Exception) {
                                    // malformed entries are skipped
                                }
                            }
                        }
                    }

                    for (i in 1..item.unlockIndex) {
                        parsedEpisodeSet.add(DramaItem.Episode.create(i, false))
                    }

                    // As in findDramaByTitle, removing first lets unlocked entries replace the
                    // locked entries that compare equal.
                    episodeSet.removeAll(parsedEpisodeSet)
                    episodeSet.addAll(parsedEpisodeSet)

                    item.episodes = mutableListOf()
                    item.episodes!!.addAll(episodeSet)

                    if (item.finishedEpisodes != null) {
                        item.finishedEpisodes!!.forEach { finishedStr ->
                            val finishedNumbers = finishedStr.split(*arrayOf<String>())
                            if (finishedNumbers.isNotEmpty()) {
                                try {
                                    if (finishedNumbers.size > 1) {
                                        val startIndex = finishedNumbers[0].toInt()
                                        val endIndex = finishedNumbers[1].toInt()
                                        for (i in startIndex..endIndex) {
                                            // Episode n sits at index n − 1; an out-of-range
                                            // number throws and is skipped by the catch.
                                            item.episodes!![i - 1].finished = true
                                        }
                                    } else {
                                        item.episodes!![finishedNumbers[0].toInt() - 1].finished = true
                                    }
                                } catch (e: Exception) {
                                    // malformed or out-of-range entries are skipped
                                }
                            }
                        }
                    }
                    return
                }
            }
        }
    }

    /**
     * Same as requestDramaListPage without a drama id.
     */
    fun requestSignature(page: Int, pageSize: Int, mode: Int, callback: (String) -> Unit) {
        requestDramaListPage(page, pageSize, mode, null, callback)
    }

    /**
     * Main-thread callback with the global unlock count: from the cached config first, otherwise
     * after an index load, and 0 when the load leaves no unlock config.
     */
    fun unlockEpisodeConfigInfo(callback: (Int) -> Unit) {
        val cachedUnlockInfo = cachedConfig?.unlockEpisodeConfigInfo
        if (cachedUnlockInfo != null) {
            MainThreadExecutor.runOnMainThread {
                dispatchItemValue(callback, cachedUnlockInfo)
            }
            return
        }
        loadConfig {
            val unlockInfo = cachedConfig?.unlockEpisodeConfigInfo
            if (unlockInfo != null) {
                MainThreadExecutor.runOnMainThread {
                    callback(unlockInfo.globalUnlockEpisode)
                }
                return@loadConfig
            }
            MainThreadExecutor.runOnMainThread {
                callback(0)
            }
        }
    }

    /**
     * Only the first detail is delivered; an empty result means no callback.
     */
    fun requestDramaDetail(dramaId: String, callback: (DramaItem) -> Unit) {
        val dramaIds = ArrayList<String>()
        dramaIds.add(dramaId)
        requestDramaDetails(dramaIds) { dramas ->
            dramas.firstOrNull()?.let(callback)
        }
    }

    /**
     * cachedToken (realUserMode) from memory, otherwise after a config load, and null when it is
     * still missing.
     */
    fun realUserMode(callback: (String?) -> Unit) {
        val cachedUserId = cachedToken
        if (cachedUserId != null) {
            callback(cachedUserId)
            return
        }
        loadConfig {
            val userId = cachedToken
            if (userId != null) {
                callback(userId)
            } else {
                callback(null)
            }
        }
    }

  /**
   * The statistics are read on the main thread after the load; when none are loaded, there is no
   * callback.
   */
  fun requestUserStatisticalData(callback: (UserInfo3.UserStatistics) -> Unit) {
    requestWithBooleanCallback(CACHE_DURATION_MS) {
      MainThreadExecutor.post(Runnable {
        val userStatistics = getUserStatistics(this)
        if (userStatistics != null) {
          callback(userStatistics)
        }
      })
    }
  }

  /**
   * Uses the MAX_LONG window; without config the callback is not called.
   */
  fun requestMinEcpm(callback: (String) -> Unit) {
    requestWithDelay(MAX_LONG) {
      val config = cachedConfig
      if (config != null) {
        callback(config.minEcpm)
      }
    }
  }

  /**
   * 获取商品信息
   * @param function 回调函数
   */
  fun getMemberGoodsConfigs(function: (List<UserInfo3.MemberData.MemberGoods>?) -> Unit) {
    // The config decides whether to load, but the goods come from the member data, and either may
    // be null.
    if (cachedConfig != null) {
      function(cachedCarousel?.memberGoodsConfigs)
      return
    }
    requestData {
      function(cachedCarousel?.memberGoodsConfigs)
    }
  }

  /**
   * 获取用户经验以及等级  优先从缓存读取再次请求
   *
   * @param callback 回调函数
   */
  fun getUserExpAndLevel(callback: BooleanIntCallback<Long, Int, Unit>) {
    val param = JSONObject()
    param.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    // The stored index JSON wins over memory: when it parses, its exp and level replace
    // lastSyncTime and awardStatus before the callback. Otherwise the index is loaded and the
    // in-memory values are passed.
    val cacheData = JsonCacheUtils.getFromCache(param)
    // 缓存数据
    if (cacheData != null) {
      try {
        val userInfoBean = JSON.parseObject(cacheData, UserInfo3::class.java)
        if (userInfoBean != null) {
          this.lastSyncTime = userInfoBean.userExp
          this.awardStatus = userInfoBean.userLevel
          callback.invoke(lastSyncTime, awardStatus)
          return
        }
      } catch (e: Exception) {
      }
    }
    // 请求接口
    requestData {
      callback.invoke(lastSyncTime, awardStatus)
    }
  }

  fun setDramaDetail(dramaInfo: DramaItem?) {
    this.dramaItem = dramaInfo
  }

  /**
   * 获取当前用户等级区域经验内容
   */
  fun getExpRangeForLv(level: Int, callback: (Pair<Long, Long>) -> Unit) {
    // The cached path stops at the first matching level. After a load every matching entry calls
    // back, and no match means no callback.
    val config = cachedConfig
    if (config != null) {
      val list = config.lvConfigs
      if (list != null) {
        for (it in list) {
          if (it.lv == level) {
            callback(Pair(it.startExp, it.endExp))
            return
          }
        }
      }
    }
    requestData {
      val config = cachedConfig
      if (config != null) {
        val list = config.lvConfigs
        if (list != null) {
          for (it in list) {
            if (it.lv == level) {
              callback(Pair(it.startExp, it.endExp))
            }
          }
        }
      }
    }
  }

  /**
   * 获取用户首页推荐列表
   */
  fun getNewUserRecommend(callback: (List<UserInfo3.ConfigInfo.RecommendDrama>) -> Unit) {
    val config = cachedConfig
    if (config != null) {
      callback(config.recommendDramaConfigs)
      return
    }
    requestData {
      val config = cachedConfig
      if (config != null) {
        callback(config.recommendDramaConfigs)
      }
    }
  }

  /**
   * 获取剧集信息
   *
   * @param id       剧ID
   * @param callback 回调函数
   */
  fun requestDramaDetailZP(id: String, callback: (DramaItem) -> Unit) {
    val ids: ArrayList<String> = ArrayList()
    ids.add(id)
    requestDramaDetails(ids) { list ->
      if (list.isNotEmpty()) {
        callback(list[0])
      }
    }
  }

  /**
   * 获取阅读进度
   */
  fun getEpisodeNumber(dramaInfo: DramaItem): Int {
    // Order: the item's viewOrder, then the view record's (also stored into the item), then
    // retryCount + 1; for example, no record and retryCount 0 → 1.
    if (dramaInfo.viewOrder > 0) {
      return dramaInfo.viewOrder
    }
    for (it in dramaList?: return retryCount + 1) {
      if (it.id == dramaInfo.idString) {
        if (it.viewOrder > 0) {
          dramaInfo.viewOrder = it.viewOrder
          return it.viewOrder
        }
      }
    }
    return retryCount + 1
  }

  /**
   * 刷新等级
   *
   * @param newLevel 需要刷新的level
   */
  fun updateUserLevel(newLevel: Int) {
    // Writes reachMinWithdrawTimes in memory and into a nested object of the cached index JSON.
    balanceInfo?.userWithdrawInfo?.reachMinWithdrawTimes = newLevel
    val param = JSONObject()
    param.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    val json = JsonCacheUtils.getFromCache(param)
    val jsonObject = JSONObject(json)
    val optJSONObject = jsonObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    if (optJSONObject != null) {
      val dataObject = optJSONObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      if (dataObject != null) {
        // 写入新的等级
        try {
          dataObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), newLevel)
        } catch (e: JSONException) {
          e.printStackTrace()
        }
        // 写回外层对象并保存到缓存
        optJSONObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dataObject)
        jsonObject.put(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()), optJSONObject)
        saveToCache(jsonObject)
      }
    }
  }

  /**
   * 获取折后价
   */
  fun getDiscountPrice(info: UserInfo3.BalanceInfo, price: String): String {
    // Example: price "3" with withdrawRatio 40 → ratio about 0.4 → 1.2000, then formatted. Without
    // withdraw info the price is only formatted.
    info.userWithdrawInfo?.let {
      val ratioDiscountRatio = BigDecimal(it.withdrawRatio).multiply(BigDecimal(0.01)).toString()
      val discountRatio = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratioDiscountRatio
      val afterDiscount = PlayCountFormatter.multiply(price, ratioDiscountRatio, 4).toString()
      val discountPrice = PlayCountFormatter.format(afterDiscount)
      val response = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + afterDiscount
      return discountPrice
    }
    return PlayCountFormatter.format(price)
  }

  /**
   * 获取剧集信息
   *
   * @param dramaIds 剧集IDs
   * @param callback 回调函数
   */
  fun requestDramaDetail(dramaIds: List<String>, callback: (List<DramaItem>) -> Unit) {
    requestDramaDetailsDelayed(dramaIds, -1L) { list ->
      callback(list)
    }
  }

    /**
     * 检查是否为乐透与等级提现版本
     * @param isLotteryAndLevelWithdraw 回调：是否为乐透版本、选中索引
     */
    fun checkLotteryAndLevelWithdrawVersion(
        isLotteryAndLevelWithdraw: BooleanIntCallback<in Boolean, in Int, Unit>
    ) {
        // Both branches pass getSelectedIndex, which is selectedId, or 0 when unset.
        getInstance().getUserMode { mode ->
            val isLotteryMode = isLotteryVersion(mode)
            if(isLotteryMode){
                isLotteryAndLevelWithdraw.invoke(true, getSelectedIndex())
            } else {
                isLotteryAndLevelWithdraw.invoke(false, getSelectedIndex())
            }
        }
    }

    /**
     * 获取全局广告奖励次数
     */

     fun getGlobalAdAwardTicket(callback: (ticketCount: Int) -> Unit) {
        // Without config the index is loaded first; if the config is still missing afterwards, the
        // callback is not called.
        val config = this@DataCenter.cachedConfig
        if (config == null) {
            loadDataWithin {
                val newConfig = this@DataCenter.cachedConfig
                if (newConfig != null) {
                    callback(newConfig.globalAdAwardTicket)
                    return@loadDataWithin
                }
            }
        } else{
            callback(config.globalAdAwardTicket)
        }
    }

    /**
     * UI层接口：加载广告配置
     */
     fun loadLotteryConfig(callback: (AdConfig4?) -> Unit) {
        // 使用DramaNetModel请求广告配置
        DramaNetModel.instance.requestLotteryConfig(
            { response -> parseAndDeliver(callback, response) },
            { error -> postErrorCallback(callback, error) }
        )
    }

    fun addUserExp( exp: Long, callback: (Boolean) -> Unit) {
        // Hands exp to AddUserExpLevelLambda through getUserExpAndLevel, which supplies the
        // current exp and level.
        getUserExpAndLevel(addUserExpCallback(exp))
    }

    /**
     * 请求置顶剧集：返回第一个未被排除的剧集，并补充解锁集数与热度配置
     */
     fun requestDramaZP(timeout: Long, successCallback: (List<DramaItem>?) -> Unit) {
        // Loads the index with the given window, then returns at most one top drama: the first
        // topDramaConfigs entry whose dramaId is not excluded by any type config. It gets view
        // state, an unlock index (special config first, else global) and heat from any specialIdx
        // config. No config or no eligible entry yields an empty list.
        checkReceiveThen(timeout){
            val configInfo = this@DataCenter.cachedConfig
            if (configInfo != null) {
                configInfo.topDramaConfigs?.forEach { topItem ->
                    if (topItem != null) {
                        val dramaItem = ArrayList<DramaItem>()
                        val excludeIds = ArrayList<String?>()
                        val configInfo2 = this.cachedConfig
                        if (configInfo2 != null) {
                            configInfo2.dramaTypeConfigs?.forEach dramaTypeConfigs2@{ dramaTypeConfigsItem ->
                                if (dramaTypeConfigsItem != null) {
                                    excludeIds.addAll(dramaTypeConfigsItem.excludeIds)
                                }
                            }
                        }
                        if (!excludeIds.contains(topItem.dramaId.toString())) {
                            val item = DramaItem()
                            item.sourceType = 3
                            // Serializing the config entry and parsing it as ZpDrama copies the
                            // fields with matching names.
                            item.zpDrama = JSON.parseObject(JSON.toJSONString(topItem), ZpDrama::class.java)
                            item.heatNum = topItem.heatNum
                            dramaItem.add(item)
                            addDramaItem(item)
                            val configInfo3 = this.cachedConfig
                            if (configInfo3 != null) {
                                val unlockCfg = configInfo3.unlockEpisodeConfigInfo
                                if (unlockCfg != null) {
                                    val specialUnlockConfigs = unlockCfg.specialUnlockConfigs
                                    var idx = unlockCfg.globalUnlockEpisode
                                    if (specialUnlockConfigs != null) {
                                        run unlockSpecialConfigs@{
                                            specialUnlockConfigs.forEach { unlockSpecialConfigsItem ->
                                                if (unlockSpecialConfigsItem != null && topItem.dramaId.toString()
                                                        .compareTo(unlockSpecialConfigsItem.id.toString()) == 0
                                                ) {
                                                    idx = unlockSpecialConfigsItem.idx
                                                    return@unlockSpecialConfigs
                                                }
                                            }
                                        }
                                    }
                                    item.unlockIndex = idx
                                }

                                configInfo3.dramaTypeConfigs?.forEach dramaTypeConfigs@{ dramaTypeConfigsItem ->
                                    run specialIdxConfigs@{
                                        dramaTypeConfigsItem.specialIdxConfigs?.forEach { idxConfig ->
                                            if (idxConfig.id == item.zpDrama.dramaId.toString()) {
                                                item.heatType = idxConfig.heatType
                                                item.heatNum = idxConfig.heatNum
                                                return@specialIdxConfigs
                                            }
                                        }
                                    }
                                }
                            }
                            successCallback(dramaItem)
                            return@checkReceiveThen
                        }
                    }
                }
            }
            val dramaItem = ArrayList<DramaItem>()
            successCallback(dramaItem)
        }
    }

    /**
     * 获取剧集余额奖励
     */
    fun getEpisodeBalanceAward(callback: (Double) -> Unit) {
        // 尝试从缓存获取
        val config = this@DataCenter.cachedConfig
        if(config == null){
            loadDataWithin {
                val newConfig = this@DataCenter.cachedConfig
                if (newConfig != null) {
                    callback(newConfig.episodeBalanceAward)
                    return@loadDataWithin
                }
            }
        }else{
            callback(config.episodeBalanceAward)
        }
    }

    /**
     * 判断是否为乐透版本
     * @param mode 用户模式
     * @return true表示乐透版本,false表示非乐透版本
     */
    fun isLotteryVersion(mode: String?): Boolean {
        // A null mode counts as not lottery.
        return mode?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: false
    }

    /**
     * 请求剧集支付
     * @param dramaItem 剧集信息
     * @param duration 观看时长
     * @param onSuccess 成功回调
     * @param onFailed 失败回调
     */
     fun requestDramaPay(dramaItem: DramaItem,
                                 duration: Double? = null,
                                 onSuccess: ((NewUserAward) -> Unit)? = null,
                                 onFailed: ((errorMsg: String) -> Unit)? = null) {
        // 使用DramaNetModel请求支付
        DramaNetModel.instance.requestWithDuration(
            duration,
            { response -> handleReceiveAward2(onSuccess, onFailed, response) },
            { error -> postPayError(onFailed, error) }
        )
    }

    /**
     * 获取轮播剧数据
     * @param callback 回调：返回轮播剧列表
     */
    fun getCarouselDramas(callback: (List<UserInfo3.ConfigInfo.RecommendDrama?>?) -> Unit) {
        // 检查数据是否已加载
        if (cachedConfig == null) {
            loadDataWithin {
                // 数据加载完成后，从carousel缓存中获取carouselDramas字段
                val dramas = cachedCarousel?.carouselDramas
                callback(dramas)
            }
            return
        }
        // 从carousel缓存中获取carouselDramas字段
        val dramas = cachedCarousel?.carouselDramas
        callback(dramas)
    }

    /**
     * 显示余额UI处理函数
     * @param callback 结果回调
     */
    fun dealShowBalance(str: String, callback: (String) -> Unit) {
        // The conversion is done by DealShowBalanceCallback once balance info is available.
        ensureDataLoaded(dealShowBalanceCallback(str, callback))
    }

    fun getAddBalance(callback: BooleanIntCallback<String?, String?, Unit>) {
        ensureDataLoaded(getAddBalanceCallback(callback))
    }

    /**
     * Gets the status level: the cached value when it parses as an int, otherwise one shared
     * request whose answer reaches every queued callback. A caller arriving while a request runs
     * is not queued and gets errorCode, or 1, at once.
     */
    fun loadShowStatus(callback: ((Int) -> Unit)?) {

        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ), StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))

        val result = JsonCacheUtils.getFromCache(jsonObject)

        if (result != null && result.isNotEmpty()) {
            try {
                // A non-numeric cached value falls through to the request.
                callback?.invoke(result.toInt())
                return
            } catch (e : Exception){

            }

        }

        if (loading.compareAndSet(false,true)) {
            callback?.let { intListeners.add(it) }

            DramaNetModel.instance.fetchConfig({ response ->
                handleResponse(response)
            }, { error ->
                handleShowError(error)
            })

        } else {
            MainThreadExecutor.runOnMainThread {
                callback?.invoke(errorCode ?: 1)
            }
        }

    }

    /**
     * 检查会员状态
     */
    fun memberUserWhetherItWorks(time : Long,callback: ((Boolean) -> Unit)?) {

        // Loads the index within time, then decides membership from memberType: 20 → member, 0 →
        // not a member, any other type → member until expireTime by the synced clock. No config
        // after the load means no callback, and no member info gives false.
        val cacheKey =
            StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        checkMemberWithCallback(time) {
            val configInfo = getCachedConfig()

            if (configInfo != null) {
                val data = cachedCarousel
                val userMemberInfo = data?.userMemberInfo
                if (userMemberInfo != null) {
                    if (userMemberInfo.memberType == 20) {

                        setMember(true)
                        MainThreadExecutor.runOnMainThread {
                            callback?.invoke(true)
                        }

                    } else if (userMemberInfo.memberType == 0) {

                        MainThreadExecutor.runOnMainThread {
                            callback?.invoke(false)
                        }

                        // 从会员转为非会员
                        if (this.isMember()) {
                            // On a change from member to non-member, a second check with a 1000 ms
                            // window runs, and the flag is cleared.
                            checkNewUserDelayed() {

                            }
                            setMember(false)
                        }
                    } else if (TimeSync.getInstance().currentTimeMillis() < userMemberInfo.expireTime) {

                        setMember(true)

                        MainThreadExecutor.runOnMainThread {
                            callback?.invoke(true)
                        }

                    }  else {
                        MainThreadExecutor.runOnMainThread {
                            callback?.invoke(false)
                        }
                    }
                } else {
                    MainThreadExecutor.runOnMainThread {
                        callback?.invoke(false)
                    }
                }
            }
        }
    }

    /**
     * userMode from memory, otherwise after ensureDataLoaded, which calls back only once balance
     * info exists.
     */
    fun userMode(callback: ((String?) -> Unit)) {
        cachedNickname?.let {
            callback.invoke(it)
            return
        }

        ensureDataLoaded {
            val display = getSessionToken()
            if (display != null) {
                callback.invoke(display)
            } else {
                callback.invoke(null)
            }
        }
    }

    /**
     * Source type 2 gets an empty list. Other types load the watched dramas' details with a
     * MAX_LONG index window, passing cacheTime on to the detail request.
     */
    fun requestDramaListHistory(cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        getDramaSourceType { it ->
            if (it == 2) {
                MainThreadExecutor.runOnMainThread {
                    callback.invoke(ArrayList())
                }
            } else {
                val time = MAX_LONG
                requestData(time,cacheTime){ it ->
                    callback.invoke(it)
                }
            }

        }

    }

    /**
     * The amount is discounted by the withdraw ratio through getDiscountPrice before the
     * main-thread callback.
     */
    fun dealShowWithdrawBalance(amount: String, callback: (String) -> Unit) {
        loadBalanceInfo { balanceInfo ->
            if (balanceInfo != null) {
                MainThreadExecutor.runOnMainThread {
                    callback.invoke(formatBalanceText(balanceInfo, amount))
                }
            } else {
                MainThreadExecutor.runOnMainThread {
                    callback.invoke("")
                }
            }
        }
    }

    /**
     * The drama's source type goes into params before the record is sent, and the answer is
     * applied by onAddMovieTicketResponse.
     */
    fun requestDramaDetail(
        drama: DramaItem,
        params: RequestParams,
        onSuccess: ((MovieTicketBalanceBean) -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ) {

        val type = drama.sourceType
        params.sourceType = type

        DramaNetModel.instance.submitRecord(params, {  response ->
            applyDetailResponse(drama, onSuccess, onError, response)
        }, { error ->
            notifyErrorCallback(onError, error)
        })
    }

    fun getCurrentStatus(): UserInfo3.MemberData.UserMemberInfo? {
        return cachedCarousel?.userMemberInfo
    }

    /**
     * Returns the value unchanged once balance info is loaded.
     */
    fun dealShowFanli(value: String, callback: (String) -> Unit) {
        loadBalanceInfo { balanceInfo ->
            if (balanceInfo != null) {
                MainThreadExecutor.runOnMainThread {
                    callback.invoke(value)
                }
            } else {
                MainThreadExecutor.runOnMainThread {
                    callback.invoke("")
                }
            }
        }
    }

    fun getFastAdConfig( callback: ((UserInfo3.FastAdConfig?) -> Unit)) {
        cachedStatus?.let {
            callback.invoke(it)
            return
        }

        ensureDataLoaded() {
            cachedStatus?.let {
                callback.invoke(it)
                return@ensureDataLoaded
            }
            callback.invoke(null)
        }
    }

    /**
     * The stored index JSON restores the ticket counts first; after the load the callback gets the
     * in-memory counts (current, total).
     */
    fun requestUserMovieTicket(callback: BooleanIntCallback<in Int, in Int, Unit>) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ), StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))

        // Restore the last known ticket counts from the cache before refreshing
        val result = JsonCacheUtils.getFromCache(jsonObject)
        if (result != null) {
            try {
                val userInfo: UserInfo3? = JSON.parseObject(result, UserInfo3::class.java)
                if (userInfo != null) {
                    this.currentPage = userInfo.currMovieTicket
                    this.cachedLevel = userInfo.totalMovieTicket
                }
            } catch ( e: Exception) {
            }

        }

        requestWithBooleanCallback(CACHE_DURATION_MS) {
            callback.invoke(currentPage, cachedLevel)
        }

    }

    /**
     * Finds the first withdraw item the user's level qualifies for, once balance info and then exp
     * and level are available.
     */
    fun currentBalanceCouldWithDrawInfo(withdrawInfoFun: (UserInfo3.WithdrawItem) -> Unit) {
        ensureDataLoaded { _ ->
            getUserExpAndLevel { exp, level ->
                withdrawInfoFun.invoke(couldWithdrawInfo(exp, level))
            }
        }
    }

    fun setCurrentDrama(drama : DramaItem?) {
        this.currentDrama = drama;
    }

    /**
     * errorCode (the first source type seen) comes first, then the latest source type after the
     * balance data loads, and otherwise 1.
     */
    fun getDramaSourceType(callback: (Int) -> Unit) {
        errorCode?.let {
            MainThreadExecutor.runOnMainThread {
                callback.invoke(it)
            }
            return
        }

        ensureDataLoaded() {
            dramaSourceTypeValue?.let {
                MainThreadExecutor.runOnMainThread {
                    callback.invoke(it)
                }
                return@ensureDataLoaded
            }
            MainThreadExecutor.runOnMainThread {
                callback.invoke(1)
            }
        }
    }

    /**
     * 检查新用户标志（异步）
     * @param callback 回调函数
     */
    fun checkNewUser(callback: (Boolean) -> Unit) {
        // 检查缓存中是否有新用户标志
        val configKey = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        // The stored JSON overrides memory when it parses. Only a still-missing flag triggers a
        // load, and no flag after it means no callback.
        val cacheData = JsonCacheUtils.getFromCache(configKey)
        if (cacheData != null) {
            try {
                val userInfo = JSON.parseObject(cacheData, UserInfo3::class.java)
                if (userInfo != null) {
                    enabled = userInfo.newUser
                }
            } catch (e: Exception) {
                // JSON 解析失败，忽略
            }
        }
        // 如果已有新用户标志，直接返回
        val currentNewUserFlag = enabled
        if (currentNewUserFlag != null) {
            callback(currentNewUserFlag)
            return
        }
        // 请求完成后再读取新用户标志
        requestWithDefault { _ ->
            val cachedFlag = enabled
            if (cachedFlag != null) {
                callback(cachedFlag)
            }
        }
    }

    /**
     * 领取新用户奖励
     * @param onSuccess 成功回调
     * @param onError 错误回调
     */
    fun receiveAward(
        onSuccess: ((NewUserAward) -> Unit)?,
        onError: ((String) -> Unit)?
    ) {
        // The award answer goes to handleReceiveAward, and any Volley error to the decoded
        // fallback message.
        DramaNetModel.instance.fetchSimple(
            { jsonObject ->
                handleReceiveAward(onSuccess, onError, jsonObject)
            },
            { throwable ->
                postCallback(onError, throwable)
            }
        )
    }

    /**
     * 获取余额信息
     * @param callback 回调函数
     */
    fun ensureDataLoaded(callback: (UserInfo3.BalanceInfo) -> Unit) {
        // 1. 检查缓存
        val configKey = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        // Every call re-reads the stored index JSON, so a parsable snapshot replaces
        // cachedBalanceInfo each time.
        val cacheData = JsonCacheUtils.getFromCache(configKey)
        if (cacheData != null) {
            try {
                val userInfo = JSON.parseObject(cacheData, UserInfo3::class.java)
                if (userInfo != null) {
                    cachedBalanceInfo = userInfo.balanceInfo
                }
            } catch (e: Exception) {
                // JSON 解析失败，忽略
            }
        }
        // 2. 如果有缓存数据，直接返回
        val savedBalanceInfo = this.cachedBalanceInfo
        if (savedBalanceInfo != null) {
            // 计算展示金额后回调
            val formattedAmount = resolveAmount(savedBalanceInfo, savedBalanceInfo.balance.toString())
            savedBalanceInfo.showBalance = formattedAmount
            MainThreadExecutor.post {
                deliverItem(callback, savedBalanceInfo)
            }
            return
        }
        // 3. 更新完成后再读取网络加载的余额信息
        updateBalanceAndCount { _ ->
            val balanceInfo = cachedBalance
            // After the load the network-side cachedBalance is used. When it is still null the
            // callback is never run, which also leaves every caller built on this method without
            // an answer.
            if (balanceInfo != null) {
                val formattedAmount = resolveAmount(balanceInfo, balanceInfo.balance.toString())
                balanceInfo.showBalance = formattedAmount
                MainThreadExecutor.post {
                    callback(balanceInfo)
                }
            }
        }
    }

    /**
     * 检查是否需要展示新用户红包
     * @param callback 回调函数，参数为 (是否展示, accountType)
     */
    fun checkNewUserRedPocket(callback: BooleanIntCallback<in Boolean, in Int, Unit>) {
        // 1. 检查缓存
        val configKey = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val cacheData = JsonCacheUtils.getFromCache(configKey)
        if (cacheData != null) {
            try {
                val userInfo = JSON.parseObject(cacheData, UserInfo3::class.java)
                if (userInfo != null) {
                    // redPocketCount 是 Int? 类型
                    cachedCount = userInfo.redPocketCount
                    accountType = userInfo.withdrawGuide
                }
            } catch (e: Exception) {
                // JSON 解析失败，忽略
            }
        }
        // 2. 如果有缓存数据，直接返回
        val savedMode = this.cachedCount
        if (savedMode != null) {
            // 值为 1 时展示
            val isEnough = savedMode == 1
            callback(isEnough, accountType)
            return
        }
        // 3. 请求完成后再读取缓存的数据
        requestWithDefault { _ ->
            val mode = cachedCount
            if (mode != null) {
                val isEnough = mode == 1
                callback(isEnough, accountType)
            }
        }
    }

    /**
     * Joins the CSJ list, the index result (via emitRecommendResult) and the top dramas of
     * requestDramaZP. The merger puts the top dramas in front of the CSJ items, and copies go to
     * the callback. An index failure yields an empty list.
     */
    @SuppressLint("CheckResult")
    fun loadDramaListByHeatType2(
        pageId: Int,
        excludeIds: List<String>,
        index: Long,
        callback: (List<DramaItem>) -> Unit
    ) {
        val countdownKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startObservable = Observable.create<List<ScriptInfo>> { emitter ->
            emitDramaTypeList(pageId, emitter)
        }

        val recommendObservable = Observable.create<Boolean> { emitter ->
            requestAllDramaByRecommend(index, emitter)
        }

        val hotObservable = Observable.create<List<DramaItem>> { emitter ->
            requestAllDramaByHot(index, emitter)
        }

        val merger = createMerger(index)

        Observable.zip(startObservable, recommendObservable, hotObservable) { startList, recommendResult, hotList ->
            mergeDramaLists(merger, startList, recommendResult, hotList)
        }
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                convertToItemsCallback(callback, result)
            }, { e ->
                emptyOnError(callback, e)
            })
    }

    /**
     * Result handling is in AllDramaListByFirstHeatTypeCallback, which gets the start time and
     * cacheTime together with the merged list.
     */
    fun requestDramaListByHeatType(
        cacheTime: Long,
        callback: (List<DramaTypeItem>) -> Unit
    ) {
        // 记录开始时间
        val startTime = SystemClock.elapsedRealtime()

        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val uniqueTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime

        // 按首个热度类型请求
        requestAllByHeat(Long.MAX_VALUE, cacheTime,
            requestAllDramaListByFirstHeatTypeCallback(startTime, cacheTime, callback)
        )
    }

    fun requestDramaListPage(
        startId: Int,
        endId: Int,
        timestamp: Int,
        dramaId: String?,
        callback: (String) -> Unit
    ) {
        // The earn answer is turned into display text by handleEarnReceive: a null text becomes
        // the decoded fallback, and errors give the decoded empty text.
        DramaNetModel.instance.reportPlay(
            startId, endId, timestamp, dramaId,
            { json ->
                handleEarnReceive(callback, json)
            },
            { throwable ->
                notifyError(callback, throwable)
            }
        )
    }

    /**
     * 检查刮刮乐版本和分级提现版本（异步）
     * @param callback 回调函数，参数为是否为分级提现版本
     */
    fun checkLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) {
        Companion.getInstance().getUserMode {  mode ->
            if(isLotteryVersion(mode))callback(true)
            else callback(false)
        }
    }

    /**
     * 返回红包配置中的 accountType
     */
    val redPocketValue: Int
        get() = accountType

    /** The index data as last cached. */
    val userInfo: UserInfo3?
        get() = getDramaIndexByCache()

    /** Seconds after which a red packet opens by itself (the fast-ad config), 0 before it arrives. */
    fun getRedpacketAutoReceive(): Int = cachedStatus?.redPacketAutoOpenSec?.toInt() ?: 0

    /** How many drama categories the index config lists. */
    fun getCategoryCount(): Int = cachedConfig?.dramaTypeConfigs?.size ?: 0

    /** The user's group code (the red-packet value), read once the index data is there. */
    fun getUserType(): Int = accountType

    /**
     * Reports accountType (withdrawGuide) once the red-pocket data is known.
     */
    fun onUserState(callback: (Int) -> Unit) {
        checkNewUserRedPocket { _, value -> callback(value) }
    }

    /**
     * 以 1000 毫秒调用 checkMemberStatus
     * @param callback 回调函数
     */
    fun checkNewUserDelayed(callback: ((Boolean) -> Unit)?) {
        checkMemberStatus(1000, callback)
    }

    fun updateSyncTimeAndStatus(syncTime: Long?, status: Int?) {
        // When both values are null nothing happens; each non-null value updates memory and its
        // key in the cached index JSON.
        if (syncTime == null && status == null) return

        syncTime?.let { this.lastSyncTime = it }
        status?.let { this.awardStatus = it }

        // 同步缓存
        val configKey = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        JsonCacheUtils.getFromCache(configKey)?.let { cacheData ->
            try {
                val jsonObject = JSONObject(cacheData)
                syncTime?.let { jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
                status?.let { jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
                saveUserInfo(jsonObject)
            } catch (_: Exception) {}
        }
    }

    /**
     * 检查是否为会员用户（异步）
     * @param callback 回调函数，参数为是否为会员用户
     */
    fun checkMemberUser(callback: (Boolean) -> Unit) {
        // With the config loaded, membership means member data exists; otherwise it is decided
        // after a load.
        if (cachedConfig != null) {
            callback(cachedCarousel != null)
            return
        }
        requestWithDefault (isMemberUserCallback(callback))
    }

     /**
     * 检查当前余额是否可提现
     * @param callback 回调函数，参数为是否可提现
     */
    fun checkCurrentBalanceWithdrawable(callback: (Boolean) -> Unit) {
        // 检查级别提现版本
        checkLotteryAndLevelWithdraw { isLevelWithdrawVersion ->
            if (isLevelWithdrawVersion) {
                // 级别提现版本，查询提现信息
                getWithdrawInfo (
                    currentBalanceCouldWithDrawCallback(callback)
                )
            } else {
                // 非级别提现版本，直接返回 false
                callback(false)
            }
        }
    }

    /**
     * 获取分级提现版本（异步）
     * @param callback 回调函数，参数为版本状态
     */
    fun getLotteryWithdrawVersion(callback: (Int) -> Unit) {
        // 已有版本状态时直接返回
        if (loadState != 0) {
            callback(loadState)
            return
        }
        // 0 means not loaded. After the load, whatever value is there, 0 included, is returned.
        requestWithDefault(
            lotteryAndLevelWithdrawVersionCallback(callback)

        )
    }

    /**
     * Wraps the item as source type 2, and without detail the bare item is returned. With detail,
     * the index is loaded, and if a type-2 view record matches the drama id, the record's view
     * fields and an episode list (all of detail's episodes locked, then unlocked entries and
     * 1..unlockIndex) are filled into result.
     */
    fun requestDramaDetail(item: ContentItem2, callback: (DramaItem) -> Unit) {
        val result = DramaItem()
        result.sourceType = 2
        result.ksDrama = item
        val detail = item.detail
        if (detail == null) {
            MainThreadExecutor.runOnUiThread { callback(result) }
            return
        }
        fetchDramaList { success ->
            val iterator = dramaList?.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (next.dramaSourceType == 2  && detail.dramaId.toString() == next.id) {
                        result.lastViewNo = next.lastViewNo
                        result.lastViewTime = next.lastViewTime
                        result.unlockedEpisodes = next.unLockEpisodes
                        result.finishedEpisodes = next.finishEpisodes
                        result.viewOrder = next.viewOrder
                        result.finishAwardNo = next.receiveFinishAwardNo
                        val allEpisodes = CollectionUtils.sortedSetOf(*emptyArray<DramaItem.Episode>())
                        val episodeCount = detail.totalEpisodeCount
                        for (episodeNo in 0 until episodeCount) {
                            allEpisodes.add(DramaItem.Episode.create(episodeNo + 1, true))
                        }
                        val unlockedSet = CollectionUtils.sortedSetOf(*emptyArray<DramaItem.Episode>())
                        val unlockedEpisodes = result.unlockedEpisodes
                        if (unlockedEpisodes != null) {
                            // Each entry is either a single episode number or a "from..to" range
                            for (range in unlockedEpisodes) {
                                val parts = range.split(*arrayOf<String>())
                                if (parts.isEmpty()) continue
                                try {
                                    if (parts.size > 1) {
                                        for (episodeNo in Integer.parseInt(parts[0])..Integer.parseInt(parts[1])) {
                                            unlockedSet.add(DramaItem.Episode.create(episodeNo, false))
                                        }
                                    } else {
                                        unlockedSet.add(DramaItem.Episode.create(parts[0].toInt(), false))
                                    }
                                } catch (e: java.lang.Exception) {
                                }
                            }
                        }
                        val unlockIndex: Int =  result.unlockIndex
                        for (episodeNo in 1..unlockIndex) {
                            unlockedSet.add(DramaItem.Episode.create(episodeNo, false))
                        }
                        // Unlocked entries replace the locked ones with the same number
                        allEpisodes.removeAll(unlockedSet)
                        allEpisodes.addAll(unlockedSet)
                        result.episodes = ArrayList<DramaItem.Episode>().apply { addAll(allEpisodes) }
                        val finishedEpisodes = result.finishedEpisodes
                        if (finishedEpisodes != null) {
                            for (range in finishedEpisodes) {
                                val parts = range.split(*arrayOf<String>())
                                if (parts.isEmpty()) continue
                                try {
                                    if (parts.size > 1) {
                                        for (episodeNo in Integer.parseInt(parts[0])..Integer.parseInt(parts[1])) {
                                            result.episodes!![episodeNo - 1].finished = true
                                        }
                                    } else {
                                        result.episodes!![parts[0].toInt() - 1].finished = true
                                    }
                                } catch (e: java.lang.Exception) {
                                }
                            }
                        }
                        return@fetchDramaList
                    }
                }

            }
        }
        MainThreadExecutor.runOnUiThread { callback(result) }
    }

    /**
     * Loads the user info with a time of -1, then scans exp and level in
     * NextBalanceWithDrawLambda.
     */
    fun nextBalanceCouldWithDrawInfo(callback: (WithdrawItem?) -> Unit) {
        requestUserInfo(-1) {
            getUserExpAndLevel(NextBalanceWithDrawLambda(this, callback))
        }
    }

    /**
     * The first view record's id from memory, otherwise after an index load, and null when none
     * exists.
     */
    fun requestDramaListHistoryOnlyId(callback: (String?) -> Unit) {
        val dramaList: List<DramaViewRecord>? = this.dramaList
        if (!dramaList.isNullOrEmpty() && dramaList[0].id != null) {
            callback(dramaList[0].id)
        } else {
            fetchDramaList {
                val dramaList = this.dramaList
                if (dramaList != null) {
                    if (!dramaList.isEmpty() && dramaList[0].id != null) {
                        callback(dramaList[0].id)
                        return@fetchDramaList
                    }
                }
                callback(null)
            }
        }
    }

    /** The drama whose details the player set last (setDramaDetail). */
    fun getCachedDrama(): DramaItem? = dramaItem

    /** Listeners of the in-house player's episode downloads: (player, play url, drama). */
    private val playbackListeners = java.util.concurrent.CopyOnWriteArrayList<(Any?, String, ZpDrama) -> Unit>()

    fun addPlaybackListener(listener: (Any?, String, ZpDrama) -> Unit) {
        playbackListeners.add(listener)
    }

    fun removePlaybackListener(listener: (Any?, String, ZpDrama) -> Unit) {
        playbackListeners.remove(listener)
    }

    /** Loads the user's index data afresh, then calls back. */
    fun requestUserStatus(callback: (Boolean) -> Unit) = requestWithCallback(0L, callback)

    fun getPendingCount(): Int? = pendingCount

        fun getCurrentDrama(): DramaItem?{
        return currentDrama
    }

    /**
     * Searches the merged list loaded with a 30-minute window; the matching is done in
     * SearchDramaCallback, which collects into result.
     */
    fun searchDrama(
        keyword: String,
        callback: (List<DramaItem>) -> Unit
    ) {
        val result = ArrayList<DramaItem>()

        fetchRange(
            1000 * 60 * 30L,
            callback = SearchDramaCallback(
                keyword,
                result,
                callback
            )
        )
    }

    fun requestDramaListIds(
        list_callback: (List<String>) -> Unit,
        unlock_callback: (List<String>) -> Unit
    ) {
        // Sends the day record list. On success the watched and unlocked ids go to the two
        // callbacks on the main thread; on error only a log text is built and neither callback
        // runs.
        DramaNetModel.instance.fetchByIds(
            SettingsCache.getDayRecordList(),
            { data: JSONObject ->
                applyIdList(
                    this,
                    list_callback,
                    unlock_callback,
                    data
                )
            },
            { error: VolleyError ->
                logVolleyError(
                    error
                )
            }
        )
    }

    /**
     * A known user mode gives false. Only a null mode asks checkMemberUser, with the answer
     * adapted by WeakNoYipCallback.
     */
    fun checkWeakNoYip(callback: (Boolean) -> Unit) {
        getUserMode { mode ->
            if (mode == null) {
                checkMemberUser(WeakNoYipCallback(callback))
            } else {
                callback(false)
            }
        }
    }

    // ---- index (user/config) loading: every "load, then call back" form goes through requestWithCallback ----

    /** Loads the index data through the index service unless it was fetched within [timeoutMs]; calls back with the result. */
    private fun requestWithCallback(timeoutMs: Long, callback: (Boolean) -> Unit) {
        // All the aliases below share this one path and differ only in the time value:
        // CACHE_DURATION_MS (30 min) for most readers, and MAX_LONG, 0, -1 or Long.MIN_VALUE in a
        // few callers.
        requestIndexNeedConfig(timeoutMs, callback)
    }

    private fun requestBooleanResult(timeoutMs: Long, callback: (Boolean) -> Unit) = requestWithCallback(timeoutMs, callback)

    private fun requestWithDelay(timeoutMs: Long, callback: (Boolean) -> Unit) = requestWithCallback(timeoutMs, callback)

    fun requestUserInfo(timeoutMs: Long, callback: (Boolean) -> Unit) = requestWithCallback(timeoutMs, callback)

    fun requestUserInfo(callback: (Boolean) -> Unit) = requestWithCallback(CACHE_DURATION_MS, callback)

    private fun checkReceiveThen(timeoutMs: Long, callback: (Boolean) -> Unit) = requestWithCallback(timeoutMs, callback)

    private fun checkMemberWithCallback(timeoutMs: Long, callback: (Boolean) -> Unit) = requestWithCallback(timeoutMs, callback)

    private fun refreshDramaIndexCache(timeoutMs: Long, callback: (Boolean) -> Unit) = requestWithCallback(timeoutMs, callback)

    private fun requestData(timeoutMs: Long = CACHE_DURATION_MS, callback: (Boolean) -> Unit) = requestWithCallback(timeoutMs, callback)

    private fun requestWithDefault(callback: (Boolean) -> Unit) = requestWithCallback(CACHE_DURATION_MS, callback)

    private fun loadDataWithin(callback: (Boolean) -> Unit) = requestWithCallback(CACHE_DURATION_MS, callback)

    private fun loadConfig(callback: (Boolean) -> Unit) = requestWithCallback(CACHE_DURATION_MS, callback)

    private fun requestDramaIndex(callback: (Boolean) -> Unit) = requestWithCallback(CACHE_DURATION_MS, callback)

    private fun fetchDramaList(callback: (Boolean) -> Unit) = requestWithCallback(CACHE_DURATION_MS, callback)

    private fun updateBalanceAndCount(callback: (Boolean) -> Unit) = requestWithCallback(CACHE_DURATION_MS, callback)

    /**
     * Routes member checks to memberUserWhetherItWorks, so the 1000 ms of checkNewUserDelayed
     * reaches the index load there.
     */
    private fun checkMemberStatus(timeoutMs: Long, callback: ((Boolean) -> Unit)?) = memberUserWhetherItWorks(timeoutMs, callback)

    private fun isFresh(maxAgeMs: Long): Boolean = isCacheValid(maxAgeMs)

    private fun isWithinWindow(window: Long, since: Long): Boolean = window.isWithinWindow(since)

    /**
     * Bridges the Volley answer of requestDramaList to onDramaDetailResponse, passing allowExclude
     * as updateConfig.
     */
    private fun handleDramaPayload(startTime: Long, center: DataCenter, callback: (Boolean) -> Unit, allowExclude: Boolean, response: JSONObject) {
        center.onDramaDetailResponse(startTime, callback, allowExclude, response)
    }

    /** The history list: the index data within [timeoutMs], then the details of the dramas watched. */
    private fun requestData(timeoutMs: Long, cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        requestWithCallback(timeoutMs) {
            val ids = ArrayList<String>()
            dramaList?.forEach { record -> record.id?.let { ids.add(it) } }
            // Only view records that carry an id are collected; with none, an empty list is posted
            // without a detail request.
            if (ids.isEmpty()) {
                MainThreadExecutor.post { callback(ArrayList()) }
            } else {
                requestDramaDetailsDelayed(ids, cacheTime, DramaListHistoryCallback(this, callback))
            }
        }
    }

    // ---- cache writes ----

    private fun writeCache(json: JSONObject) {
        JsonCacheUtils.putToCache(json)
    }

    private fun saveToCache(json: JSONObject) = writeCache(json)

    private fun saveObject(json: JSONObject) = writeCache(json)

    private fun saveUserInfo(json: JSONObject) = writeCache(json)

    /**
     * Both forward to saveCurrentState, so their first argument lands in currentPage and their
     * second in cachedLevel.
     */
    private fun updatePagination(page: Int, level: Int) = saveCurrentState(page, level)

    private fun updateAwardCount(count: Int, level: Int) = saveCurrentState(count, level)

    /** Stores the user's experience and level, in memory and in the cached index data. */
    fun updateBalanceAndCount(exp: Long, level: Int) = updateSyncTimeAndStatus(exp, level)

    private fun setMember(member: Boolean) {
        cachedStatusMember = member
    }

    private fun isMember(): Boolean = cachedStatusMember

    // ---- user mode and config ----

    fun getUserMode(callback: (String?) -> Unit) = userMode(callback)

    private fun requestValue(callback: (String?) -> Unit) = userMode(callback)

    private fun shouldRefresh(mode: String?): Boolean = isLotteryVersion(mode)

    private fun getSessionToken(): String? = cachedNickname

    private fun getSelectedIndex(): Int = selectedId ?: 0

    internal fun getCachedConfig(): UserInfo3.ConfigInfo? = cachedConfig

    private fun getUserStatistics(center: DataCenter): UserInfo3.UserStatistics? = center.currentConfig

    /**
     * After the load, membership means member data exists.
     */
    private fun isMemberUserCallback(callback: (Boolean) -> Unit): (Boolean) -> Unit = { callback(cachedCarousel != null) }

    private fun lotteryAndLevelWithdrawVersionCallback(callback: (Int) -> Unit): (Boolean) -> Unit = { callback(loadState) }

    private fun loadBalanceInfo(callback: (UserInfo3.BalanceInfo?) -> Unit) {
        ensureDataLoaded { callback(it) }
    }

    private fun formatBalanceText(balanceInfo: UserInfo3.BalanceInfo, amount: String): String = getDiscountPrice(balanceInfo, amount)

    private fun formatAmount(amount: String, callback: (String) -> Unit) = ensureDataLoaded(DealShowBalanceCallback(amount, callback, this))

    internal fun resolveShowState(balanceInfo: UserInfo3.BalanceInfo, amount: String): String = resolveAmount(balanceInfo, amount)

    private fun dealShowBalanceCallback(amount: String, callback: (String) -> Unit) = DealShowBalanceCallback(amount, callback, this)

    private fun getAddBalanceCallback(callback: BooleanIntCallback<String?, String?, Unit>) = AddBalanceLambda(callback, this)

    private fun addUserExpCallback(exp: Long) = AddUserExpLevelLambda(exp, this)

    private fun currentBalanceCouldWithDrawCallback(callback: (Boolean) -> Unit) = CouldWithDrawNullableCallback(callback, this)

    private fun requestAllDramaListByFirstHeatTypeCallback(startTime: Long, cacheTime: Long, callback: (List<DramaTypeItem>) -> Unit) =
        AllDramaListByFirstHeatTypeCallback(startTime, this, cacheTime, callback)

    fun getWithdrawInfo(callback: (UserInfo3.WithdrawItem?) -> Unit) {
        getUserExpAndLevel(WithdrawInfoScanCallback(this, callback))
    }

    /** The first withdraw item whose level condition the user has reached. */
    private fun couldWithdrawInfo(exp: Long, level: Int): UserInfo3.WithdrawItem {
        // Only unfinished (status 0) items of type 3 whose first condition is of type 4 with a
        // target at most level qualify; for example, level 5 passes targetNum 5 but not 6. No
        // match gives an empty WithdrawItem, never null.
        cachedHistory?.forEach { item ->
            val condition = item.withdrawConditions?.firstOrNull()
            if (item.withdrawStatus == 0 && item.type == 3 && condition != null && condition.conditionType == 4 && level >= condition.targetNum) {
                return item
            }
        }
        return UserInfo3.WithdrawItem()
    }

    // ---- balance / ticket response parts ----

    private fun updateBalance(balance: Long, secondaryBalance: Double, ticketCount: Int, secondaryTicketCount: Int) {
        // The long balance is widened to Double for updateDetailProperties, and the ticket counts
        // go there as count and account id.
        updateDetailProperties(balance.toDouble(), secondaryBalance, ticketCount, secondaryTicketCount)
    }

    private fun updateCounts(current: Int, total: Int) {
        currentPage = current
        cachedLevel = total
    }

    /**
     * Negative rates are ignored here, and reportAmount also rejects NaN.
     */
    private fun updateRate(rate: Double) {
        if (rate >= 0) reportAmount(rate)
    }

    private fun updateUserStatistics(statistics: UserInfo3.UserStatistics?, data: JSONObject?) = saveConfig(statistics, data)

    private fun updateWithdrawList(array: JSONArray?) = saveArray(array)

    private fun updateDramaViewRecords(records: List<UserInfo3.DramaViewRecord>?, array: JSONArray?) = cacheItemsAndUpload(records, array)

    /**
     * limitTime and limitCount are stored as exp and level through updateSyncTimeAndStatus.
     */
    private fun updateLimit(limitTime: Long, limitCount: Int) = updateSyncTimeAndStatus(limitTime, limitCount)

    private fun updateDrama(drama: DramaItem, forceRefresh: Boolean) = applyEpisodeUnlocks(drama, forceRefresh)

    private fun updateDramaState(item: DramaItem) = applyEpisodeUnlocks(item, false)

    private fun refreshDramaState(drama: DramaItem) = applyEpisodeUnlocks(drama, true)

    private fun updateFromJson(json: JSONObject, requestTime: Long) = reportPlayback(json, requestTime)

    private fun addDramaItem(item: DramaItem) = applyEpisodeUnlocks(item, false)

    // ---- drama lists ----

    private fun requestDramaItems(validTime: Long, callback: (List<ScriptInfo>) -> Unit) = requestDramaItemsByCSJ(validTime, callback)

    /**
     * This form always fetches; only requestDramaItemsByCSJ adds caching and the merging of
     * parallel requests.
     */
    private fun requestDramaItems(callback: (List<ScriptInfo>) -> Unit) = fetchDramas(callback)

    /**
     * A null top-drama list becomes an empty one.
     */
    private fun requestRecommendDramaList(timeoutMs: Long, callback: (List<DramaItem>) -> Unit) {
        requestDramaZP(timeoutMs) { callback(it ?: ArrayList()) }
    }

    private fun createMergeFunction(startTime: Long) = createMerger(startTime)

    private fun invokeMergeFunction(merger: DramaListMerger<List<ScriptInfo>, Boolean, List<DramaItem>, List<DramaItem>>, netList: List<ScriptInfo>, flag: Boolean, cacheList: List<DramaItem>) =
        merger(netList, flag, cacheList)

    private fun invokeMerge(merger: DramaListMerger<List<ScriptInfo>, Boolean, List<DramaItem>, List<DramaItem>>, netList: List<ScriptInfo>, flag: Boolean, cacheList: List<DramaItem>) =
        merger(netList, flag, cacheList)

    private fun mergeDramaLists(merger: DramaListMerger<List<ScriptInfo>, Boolean, List<DramaItem>, List<DramaItem>>, netList: List<ScriptInfo>, flag: Boolean, cacheList: List<DramaItem>) =
        merger(netList, flag, cacheList)

    private fun filterDramaItems(callback: (List<DramaItem>) -> Unit, validTime: Long, items: List<DramaItem>?) =
        filterItems(callback, this, validTime, items)

    /**
     * The start time is taken here, so each call runs the three-source zip anew. cacheTime is the
     * window for the CSJ list, the index load, the top dramas and filterItems alike.
     */
    private fun fetchRange(cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        requestAllDramaList(cacheTime, SystemClock.elapsedRealtime(), callback)
    }

    private fun requestAllByHeat(timeoutMs: Long, cacheTime: Long, callback: (List<DramaItem>) -> Unit) = fetchRange(cacheTime, callback)

    private fun requestAllDramaByRecommend(timeoutMs: Long, emitter: ObservableEmitter<Boolean>) = emitRecommendResult(timeoutMs, emitter)

    private fun requestAllDramaByHot(timeoutMs: Long, emitter: ObservableEmitter<List<DramaItem>>) = createDramaListObservable(this, timeoutMs, emitter)

    private fun emitDramaTypeList(pageId: Int, emitter: ObservableEmitter<List<ScriptInfo>>) {
        requestDramaItemsByCSJ(CACHE_DURATION_MS) { MainThreadExecutor.execute { emitter.onNext(it) } }
    }

    /** The CSJ dramas among the cached list whose ids are given. */
    private fun requestDramaDetailsByIds(ids: List<String>, emitter: ObservableEmitter<List<ScriptInfo>>) {
        requestDramaItemsByCSJ(CACHE_DURATION_MS) { list ->
            emitter.onNext(list.filter { ids.contains(it.id.toString()) })
        }
    }

    private fun requestDramaDetailObservable(center: DataCenter, timeoutMs: Long, emitter: ObservableEmitter<Boolean>) =
        center.emitRecommendResult(timeoutMs, emitter)

    fun requestDramaDetails(ids: List<String>, callback: (List<DramaItem>) -> Unit) = requestDramaDetailsDelayed(ids, -1L, callback)

    /** The dramas with the given ids, with their unlock and watch state. */
    fun fetchDramaList(ids: List<String>, callback: (List<DramaItem>) -> Unit) = requestDramaDetails(ids, callback)

    /** Details of the given dramas with their unlock and watch state filled in from the index data. */
    private fun requestDramaDetailsDelayed(ids: List<String>, timeoutMs: Long, callback: (List<DramaItem>) -> Unit) {
        // The ids are copied, so later changes to the caller's list do not reach the request. An
        // error delivers an empty list on the main thread, and success goes through
        // DramaDetailListCallback.
        val dramaIds = ArrayList(ids)
        Observable.create<List<DramaItem>> { emitter -> emitDramaDetails(dramaIds, emitter) }
            .subscribeOn(Schedulers.io())
            .subscribe({ list -> DramaDetailListCallback(dramaIds, this, callback).invoke(list) },
                { MainThreadExecutor.post { callback(ArrayList()) } })
    }

    private fun requestDramaDetailByDramaId(dramaId: Long, callback: (Boolean) -> Unit) {
        // True when at least one detail came back.
        requestDramaDetails(listOf(dramaId.toString())) { callback(it.isNotEmpty()) }
    }

    private fun findDramaItem(id: String, dramas: List<DramaItem>?): DramaItem? = dramas?.let { findItem(id, it) }

    // ---- result delivery ----

    private fun addListener(center: DataCenter, callback: (List<ScriptInfo>) -> Unit) {
        center.listeners.add(callback)
    }


    private fun notifyDramaList(callback: (List<DramaItem>) -> Unit, list: List<DramaItem>) {
        MainThreadExecutor.post { callback(list) }
    }

    private fun notifyFailure(callback: (List<DramaItem>) -> Unit, error: Throwable) {
        MainThreadExecutor.post { callback(ArrayList()) }
    }

    private fun emptyOnError(callback: (List<DramaItem>) -> Unit, error: Throwable) = deliverEmptyOnError(callback, error)

    private fun notifyListener(callback: ((String) -> Unit)?) = deliverDefaultMessage(callback)

    private fun deliverIndex(callback: ((Int) -> Unit)?, index: Int) = notifyIndexChanged(callback, index)

    private fun deliverAdConfig(callback: (AdConfig4?) -> Unit, adConfig: AdConfig4?) = callback(adConfig)

    private fun invokeWithNull2(callback: (AdConfig4?) -> Unit) = callback(null)

    private fun parseAndDeliver(callback: (AdConfig4?) -> Unit, response: JSONObject?) = handleAdConfigResponse(callback, response)

    private fun notifyEmpty2(callback: ((String) -> Unit)?) = invokeEmptyCallback(callback)

    private fun notifyErrorCallback(callback: ((String) -> Unit)?, error: VolleyError) {
        MainThreadExecutor.post { invokeEmptyCallback(callback) }
    }

    private fun postPayError(callback: ((String) -> Unit)?, error: VolleyError) {
        MainThreadExecutor.post { invokeEmptyCallback(callback) }
    }

    private fun logVolleyError(error: VolleyError) = onRequestError(error)

    private fun handleResponse(response: JSONObject) = handleResponse(this, response)

    private fun handleShowError(error: VolleyError) = handleShowError(this, error)

    /**
     * A null text from the companion handler (missing or NaN reward) is replaced by a decoded
     * fallback, so callers receive a String whenever the handler answers.
     */
    private fun handleEarnReceive(callback: (String) -> Unit, response: JSONObject) =
        handleEarnReceive(this, { callback(it ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())) }, response)

    /** Applies the answer of a watch record: the balance bean goes to [onSuccess], none to [onError]. */
    private fun applyDetailResponse(
        drama: DramaItem,
        onSuccess: ((MovieTicketBalanceBean) -> Unit)?,
        onError: ((String) -> Unit)?,
        response: JSONObject?
    ) {
        onAddMovieTicketResponse(drama, { onSuccess?.invoke(it) }, { onError?.invoke(it ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())) }, response)
    }

    /** Splits the ids answer into the watched-drama ids and the unlocked ones. */
    private fun applyIdList(center: DataCenter, listCallback: (List<String>) -> Unit, unlockCallback: (List<String>) -> Unit, data: JSONObject) {
        // The ids may sit under a decoded wrapper object or at the top level, and missing arrays
        // give empty lists.
        val body = data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: data
        val ids = jsonStrings(body.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        val unlockIds = jsonStrings(body.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        MainThreadExecutor.post {
            listCallback(ids)
            unlockCallback(unlockIds)
        }
    }

    /**
     * optString turns non-string elements into their text, so numeric ids come back as strings.
     */
    private fun jsonStrings(array: JSONArray?): List<String> {
        val list = ArrayList<String>()
        if (array != null) {
            for (i in 0 until array.length()) list.add(array.optString(i))
        }
        return list
    }
}
