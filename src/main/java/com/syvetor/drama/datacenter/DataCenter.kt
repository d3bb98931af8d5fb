package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import io.reactivex.ObservableEmitter
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.ContentInfo
import unnamed.DramaItem
import unnamed.JsonCacheUtils
import unnamed.MainThreadExecutor
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.UserInfo3

class DataCenter {
    
    companion object {
        @JvmField
        val CACHE_KEY_PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CACHE_KEY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val MODE_REFRESH = 1
        const val STATE_ACTIVE = 2
        const val MAX_RETRY_COUNT = 3
        const val MAX_LONG = Long.MAX_VALUE
        const val MIN_LONG = Long.MIN_VALUE
        const val DEFAULT_TIMEOUT = 30000L
        private const val CACHE_TIMEOUT_MS = 10 * 60 * 1000L    // 10 minutes
        private const val CACHE_DURATION_MS = 30 * 60 * 1000L   // 30 minutes
        
        private val dataCenterLazy: Lazy<DataCenter> = lazy { DataCenter() }
        
        // 获取单例实例
        fun getInstance(): DataCenter {
            return dataCenterLazy.value
        }
    }

    init {
        val json = JSONObject()
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        JsonCacheUtils.submit(json)
    }
    
    private var currentConfig: UserInfo3.UserStatistics? = null
    private var cachedValue: String? = null
    private var retryCount = 0
    private var dramaList: List<UserInfo3.DramaViewRecord>? = null
    private var awardStatus: Int? = null
    private var currentScript: ScriptInfo? = null
    private var currentPage = 0
    private var cachedCarousel: UserInfo3.MemberData? = null
    private var hasLoaded = false
    private var cachedList: List<ScriptInfo>? = null
    private var accountType = 0
    private var dramaSourceTypeValue: Int? = null
    private var cachedStatus: UserInfo3.FastAdConfig? = null
    private var pendingValue: String? = null
    private var selectedScript: ScriptInfo? = null
    private var balanceInfo: UserInfo3.BalanceInfo? = null
    private var pendingCount: Int? = null
    private var dramaRecommendList: List<DramaItem>? = null
    private var enabled: Boolean? = null
    private var cachedLevel = 0
    private var rewardConfig: UserInfo3.RewardConfig? = null
    private var lastNotificationTime: Long = 0L
    private var cachedConfig: ContentInfo? = null
    private var recordList: List<UserInfo3.RewardRecord>? = null
    private var pageCount = 0
    private var requestCount = 0

    private var lastUpdateTime: Long = -1L
    private val loadingFlag = AtomicBoolean(false)
    private val booleanListeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private var lastFetchTime: Long = -1L
    private val detailRequesting = AtomicBoolean(false)
    private val listeners = CopyOnWriteArrayList<(List<DramaItem>) -> Unit>()
    private var cacheTimeout: Long = -1L
    private var cachedTimestamp: Long = -1L
    private var lastAcceptedTime: Long = -1L
    private var scriptMap = HashMap<Int, List<ScriptInfo>>()
    private var loading = AtomicBoolean(false)
    private var intListeners = CopyOnWriteArrayList<(Int) -> Unit>()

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
                balanceInfo.userWithdrawInfo.cashbackRate = config.cashbackRatio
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
    
    private fun updateDetailProperties(d: Double?, currentAmount: Double?, d3: Int?, accountId: Int?) {
        val query = JSONObject().apply { 
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val result = JsonCacheUtils.getFromCache(query)
        val json = JSONObject(result)
        val withdrawInfo = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        
        this.balanceInfo?.let { info ->
            if (d != null) {
                info.balance = d
                withdrawInfo?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.balance)
                info.showBalance = resolveAmount(info, d.toString())
                withdrawInfo?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.showBalance)
            }
            d3?.let { withdrawInfo?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
            accountId?.let { withdrawInfo?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
        }
        
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), withdrawInfo)
        saveToCache(json)
    }

    // True when the last fetch happened no longer than maxAgeMs ago
    private fun isCacheValid(maxAgeMs: Long): Boolean {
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
        val dramaIds = ArrayList<Long>()
        for (s in ids) {
            try {
                dramaIds.add(s.toLong())
            } catch (_: Exception) {
            }
        }
        ComponentManager.getInstance().dramaProvider
            .requestDramaDetail(AppHelper.getContext(), dramaIds) { list: List<DramaItem>? ->
                if (list == null) {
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
    
}
