package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.web.DramaCommonWebView
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.JsonCacheUtils
import unnamed.NewUserAward
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.UserInfo3

class DataCenter private constructor() {

    private var cachedConfig: UserInfo3.ConfigInfo? = null

    private var dramaList: List<UserInfo3.DramaTypeConfig>? = null

    private var cachedHistory: List<UserInfo3.FastAdConfig>? = null

    private var selectedId: Int? = null

    private var awardStatus: UserInfo3.MainTabConfig? = null

    companion object {
        private const val CACHE_TIMEOUT_MS = 10 * 60 * 1000L
        private const val CACHE_DURATION_MS = 30 * 60 * 1000L
        const val STATE_ACTIVE = 1
        const val MODE_REFRESH = 2

        @JvmField
        val CACHE_KEY_PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private final val CACHE_KEY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val MIN_TIME: Long = Long.MIN_VALUE
        const val DEFAULT_VALID_TIME_MS: Long = 30000L
        fun getInstance(): DataCenter = fetchInstance()
        const val MAX_TIME: Long = Long.MAX_VALUE
        private val dataCenterLazy: Lazy<DataCenter> = lazy { DataCenter() }

        private fun fetchInstance(): DataCenter = dataCenterLazy.value
    }

    private fun requestDramaList(
        allowExclude: Boolean,
        callback: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val requestStartTime = SystemClock.elapsedRealtime()
        DramaNetModel.getInstance().reportWithFlag(
            allowExclude,
            { response ->
                handleDramaPayload(requestStartTime, this, callback, allowExclude, response)
            },
            { error ->
                notifyFailure(callback, error)
            }
        )
    }

    private fun convertToItemsCallback(callback: (List<DramaItem>) -> Unit, originalList: List<DramaItem>?) {
        if (originalList == null) {
            callback(mutableListOf())
            return
        }

        val scriptInfos = mutableListOf<DramaItem>()
        originalList.forEach {
            val scriptInfo = DramaItem.copy(it)
            scriptInfos.add(scriptInfo)
        }
        callback(scriptInfos)
    }

    private val booleanListeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private val listeners = CopyOnWriteArrayList<((List<ScriptInfo>) -> Unit)>()
    private var lastAcceptedTime = 0L
    private var accountType = 0
    private var cachedNickname: String? = null
    private val detailRequesting = java.util.concurrent.atomic.AtomicBoolean(false)
    private var retryCount = 0
    private var cachedLevel: Int = 0
    private var currentPage = 0
    private var cachedTimestamp: Long = 0L
    private var cachedList: List<ScriptInfo>? = null
    private var lastFetchTime: Long = 0L
    private var dramaRecommendList: List<DramaItem>? = null
    private var requestCount = 0

    /**
     * 缓存有效时回调去掉排除剧目后的缓存列表，否则缓存并回调新列表的副本
     */
    private fun filterItems(callback: (List<DramaItem>) -> Unit, center: DataCenter, validTime: Long, items: List<DramaItem>?) {
        if (items == null) {
            callback(mutableListOf())
            return
        }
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
                    filteredList.add(DramaItem.copy(scriptInfo))
                }
            }

            callback(filteredList)
            return
        }

        center.cachedTimestamp = SystemClock.elapsedRealtime()
        val copy = mutableListOf<DramaItem>()
        items.forEach {
            val scriptInfo = DramaItem.copy(it)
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
                    cachedList = items
                    lastFetchTime = SystemClock.elapsedRealtime()

                    MainThreadExecutor.execute {
                        // 复制后分发给所有等待者
                        listeners.forEach { listener ->
                            listener?.invoke(copyDramaItems(items))
                        }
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

    private fun copyDramaItems(items: List<ScriptInfo>): List<ScriptInfo> {
        val list = mutableListOf<ScriptInfo>()
        items.forEach {
            list.add(it)
        }
        return list
    }

    private fun updateDramaList(list: List<UserInfo3.DramaTypeConfig>?, array: JSONArray?) {
        if (list != null) {
            dramaList = list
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

    private fun findItem(id: String, items: List<DramaItem>): DramaItem? {
        return items.find {
            it.getIdString() == id
        }
    }

    private fun notifyError(callback: ((String?) -> Unit)?, error: VolleyError) {
        MainThreadExecutor.execute {
            invokeWithFallbackText(callback)
        }
    }

    private var sessionPrefetched = false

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

    private fun handleErrorCallback(function: ((String?) -> Unit)?, error: VolleyError) {
        MainThreadExecutor.execute {
            invokeDefaultCallback(function)
        }
        updateAwardCount(maxOf(retryCount - 1, 0), cachedLevel)
    }

    /**
     * 解析领奖结果，更新奖励数据并刷新余额显示
     */
    private fun handleReceiveAward(
        response: JSONObject?,
        function: ((NewUserAward?) -> Unit)?,
        errorCallback: ((String?) -> Unit)?
    ) {
        val jsonString = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: run {
            MainThreadExecutor.execute {
                notifyEmpty2(errorCallback)
            }
            return
        }
        val data = JSON.parseObject(jsonString, NewUserAward::class.java)
        this.updateDetailProperties(data.totalCoin, data.totalCash, data.awardedSingleCoin, data.rewardCount)
        data.accountType = accountType
        dealShowBalance("${data.coinBalance}") {
            data.coinBalanceText = it
            dealShowBalance("${data.totalCoin}") {
                function?.invoke(data)
            }
        }
        getUserMode {
            if (isLotteryVersion(it)) {
                DramaCommonWebView.getInstance().refresh()
            }
        }
    }
}
