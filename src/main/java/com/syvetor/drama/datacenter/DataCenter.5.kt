package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.ConfigStore
import unnamed.ContentInfo
import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.MovieTicketBalanceBean
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.UserInfo3

class DataCenter private constructor() {

    companion object {

        const val STATE_ACTIVE: Int = 1

        const val MODE_REFRESH: Int = 2

        private const val CACHE_DURATION_MS: Long = 1000 * 60 * 30
        private const val CACHE_TIMEOUT_MS: Long = 1000 * 60 * 10
        const val MAX_LONG: Long = Long.MAX_VALUE
        const val MIN_LONG: Long = Long.MIN_VALUE
        const val DEFAULT_TIMEOUT: Long = 30000

        @JvmField
        val CACHE_KEY_PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CACHE_KEY_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter by lazy { DataCenter() }

        /**
         * 获取单例
         */
        fun getInstance(): DataCenter {
            return dataCenter
        }
    }

    private var cachedConfig: UserInfo3.ConfigInfo? = null

    private var cachedToken: String? = null

    private var cachedLevel: Int = 0
    private var dramaList: List<UserInfo3.DramaViewRecord>? = null

    private var cachedTimestamp: Long = 0
    private var lastUpdateTime: Long = 0
    private var lastAcceptedTime: Long = 0
    private var cachedCount: Int? = null
    private var awardStatus: Int = 0
    private var cachedStatus: UserInfo3.FastAdConfig? = null
    private var accountType: Int = 0
    private var dramaSourceTypeValue: Int? = null
    private var cachedCarousel: UserInfo3.MemberData? = null
    private var cachedNickname: String? = null
    private var currentDrama: DramaItem? = null
    private var cachedBalance: UserInfo3.BalanceInfo? = null

    private var errorCode: Int? = null

    private var cachedList: List<ScriptInfo>? = null

    private var enabled: Boolean? = null
    private var currentPage: Int = 0
    private var currentConfig: UserInfo3.UserStatistics? = null
    private var lastSyncTime: Long = 0

    private var cachedConfig2: ContentInfo? = null
    private var cachedHistory: List<UserInfo3.WithdrawItem>? = null

    private var loadState: Int = 0

    private var retryCount: Int = 0
    private var cacheTimeout: Long = 0

    /**
     * 请求控制变量
     */
    private val loadingFlag = AtomicBoolean()

    /**
     * 剧单回调列表观察者列表
     */
    private val booleanListeners: CopyOnWriteArrayList<Function1<Boolean, Unit>> = CopyOnWriteArrayList()

    private var lastFetchTime: Long = 0

    private val detailRequesting = AtomicBoolean()

    private fun clearCacheInternal() {
        cachedTimestamp = 0
        cachedList = emptyList()
        cachedConfig = null
        cachedConfig2 = null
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
        val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val json = JSONObject(data)
            val balanceBean = JSON.parseObject(data, MovieTicketBalanceBean::class.java)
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
            balanceBean.awardStatus = awardStatus
            updateLimit(balanceBean.limitTime, balanceBean.limitCount)
            formatAmount(balanceBean.amount.toString()) { text ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceBean.amountText = text
            }
            formatAmount(balanceBean.balance.toString()) { text ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceBean.balanceText = text
            }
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
                if (updateConfig) {
                    cachedConfig = info.configInfo
                }
                if (errorCode == null) {
                    errorCode = info.errorCode
                }
                cachedNickname = info.nickname
                val nicknameText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.nickname
                cachedToken = info.token
                val tokenText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.token
                loadState = info.loadState
                enabled = info.enabled
                cachedBalance = info.balanceInfo
                currentPage = info.currentPage
                cachedLevel = info.level
                currentConfig = info.userStatistics
                dramaList = info.dramaList
                cachedHistory = info.withdrawList
                retryCount = info.retryCount
                cachedCarousel = info.memberData
                awardStatus = info.awardStatus
                lastSyncTime = info.lastSyncTime
                cachedCount = info.count
                dramaSourceTypeValue = info.dramaSourceType
                if (UserUtil.getEnabled() == null) {
                    UserUtil.setEnabled(info.enabled)
                }
                accountType = info.accountType
                val accountTypeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.accountType
                cachedStatus = info.fastAdConfig
                ConfigStore.getInstance().setConfig(info.storeConfig)
                updateFromJson(JSONObject(data), requestTime)
                MainThreadExecutor.runTask({ notifyListeners() }, true)
                callback(true)
                return
            }
        }
        callback(false)
    }

}
