package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import unnamed.BooleanIntCallback
import unnamed.DramaItem
import unnamed.DramaTypeItem
import unnamed.JsonCacheUtils
import unnamed.MainThreadExecutor
import unnamed.NewUserAward
import unnamed.StringDecoder
import unnamed.UserInfo3

class DataCenter {

    companion object {
        /**
         * 获取DataCenter单例实例
         */
        fun getInstance(): DataCenter {
            return dataCenterLazy.value
        }
        private val dataCenterLazy: Lazy<DataCenter> = lazy { DataCenter() }
        const val STATE_ACTIVE = 1
        const val DEFAULT_TIMEOUT = 30000L // 30 seconds
        const val MODE_REFRESH: Int = 0x02
        const val MAX_LONG: Long = Long.MAX_VALUE
        const val MIN_LONG: Long = Long.MIN_VALUE
    }
    private var errorCode: Int? = null

    private var cachedConfig: UserInfo3.ConfigInfo? = null

    private var cachedCarousel: UserInfo3.MemberData? = null

    private var cachedProfileInfo: UserInfo3.ProfileInfo? = null

    private var cachedBalanceInfo: UserInfo3.BalanceInfo? = null
    private var cachedCount: Int? = null
    private var accountType: Int = 0

    private var loadState: Int = 0
    private var awardStatus: Int = 0

    private var cachedTimestamp: Long = 0L
    private var lastUpdateTime: Long = 0L
    private var lastSyncTime: Long = 0L

    private var currentPage: Int = 0

    private var enabled: Boolean? = null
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
        DramaNetModel.getInstance().fetchSimple(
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
        // 3. 更新完成后再读取缓存的余额信息
        updateBalanceAndCount { _ ->
            val balanceInfo = cachedBalanceInfo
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
                    accountType = userInfo.accountType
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

    @SuppressLint("CheckResult")
    fun loadDramaListByHeatType2(
        pageId: Int,
        excludeIds: List<String>,
        index: Long,
        callback: (List<DramaItem>) -> Unit
    ) {
        val countdownKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startObservable = Observable.create<List<DramaRecItem>?> { emitter ->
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

    fun containsKeyword(text: String?): Boolean {
        if (text == null) return false
        return text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun requestDramaListByHeatType(
        index: Long,
        callback: (List<DramaTypeItem>) -> Unit
    ) {
        // 记录开始时间
        val startTime = SystemClock.elapsedRealtime()

        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val uniqueTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime

        // 按首个热度类型请求
        requestAllByHeat(Long.MAX_VALUE, index,
            requestAllDramaListByFirstHeatTypeCallback(startTime, index, callback)
        )
    }

    fun requestDramaListPage(
        startId: Int,
        endId: Int,
        timestamp: Int,
        dramaId: String?,
        callback: (String) -> Unit
    ) {
        DramaNetModel.getInstance().reportPlay(
            recommendGroupId = startId,recommendEpisodeId = endId,
            playDurationSeconds = timestamp, feedChannel = dramaId,
            onSuccess = {json ->
                handleEarnReceive(callback, json)
            },
            onFailure = { throwable ->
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
    fun getRedPocketValue(): Int {
        return accountType
    }

    /**
     * 以 1000 毫秒调用 checkMemberStatus
     * @param callback 回调函数
     */
    fun checkNewUserDelayed(callback: ((Boolean) -> Unit)?) {
        checkMemberStatus(1000, callback)
    }

    fun updateSyncTimeAndStatus(syncTime: Long?, status: Int?) {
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
        requestWithDefault(
            lotteryAndLevelWithdrawVersionCallback(callback)

        )
    }




}
