package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.util.OperateModeUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject
import unnamed.ContentInfo
import unnamed.DramaItem
import unnamed.DramaTypeItem
import unnamed.JsonCacheUtils
import unnamed.LogTagProvider
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.TaskExecutor
import unnamed.UserInfo3

class DataCenter private constructor() {
    companion object {
        const val STATE_ACTIVE = 1
        const val MODE_REFRESH = 2
        const val MODE_THIRD = 3
        const val DEFAULT_TIMEOUT = 30000L
        const val MAX_LONG = Long.MAX_VALUE


        private const val CACHE_DURATION_MS = 30 * 60 * 1000L

        @JvmField
        val PUBLIC_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val PRIVATE_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val sharedInstance: DataCenter by lazy {
            DataCenter()
        }

        fun getInstance(): DataCenter = sharedInstance
    }
    var drama: DramaItem? = null
        private set
    private var accountType = 0
    var cachedConfig2: ContentInfo? = null


    private var cachedConfig: UserInfo3.ConfigInfo? = null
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

    fun requestAllDramaListByHeatType(cacheTime: Long, callback: (List<DramaTypeItem>) -> Unit) {
        val startTime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime

        fetchRange(cacheTime = cacheTime) { rawList ->
            TaskExecutor.getInstance().execute {
                val configInfo = cachedConfig
                val filterParams: MutableList<DramaTypeItem> = ArrayList()
                if (configInfo != null && configInfo.dramaTypeConfigs != null) {
                    for (item3 in configInfo.dramaTypeConfigs) {
                        if (item3 != null) {
                            val typeItem = DramaTypeItem()
                            typeItem.type = item3.type
                            typeItem.typeName = item3.typeName
                            typeItem.dramas = getMergedList(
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

    @Throws(JSONException::class)
    fun getCachedIntValue(): Int {
        if (OperateModeUtil.getRealOperateMode().isOperateMode5) {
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


}
