package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.android.volley.VolleyError
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import unnamed.DebugConfig
import unnamed.DramaItem
import unnamed.JsonCacheUtils
import unnamed.MainThreadExecutor
import unnamed.PlayCountFormatter
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.UserInfo3

class DataCenter private constructor() {

    companion object {
        const val MODE_REFRESH = 2
        const val MIN_LONG = Long.MIN_VALUE
        const val MAX_LONG = Long.MAX_VALUE

        fun getInstance(): DataCenter = fetchInstance()

        private fun fetchInstance(): DataCenter = dataCenterLazy.value

        private fun notifyFailure(onResult: (Boolean) -> Unit, error: VolleyError) {
            onResult(false)
        }

        private fun postCallback(onError: ((String) -> Unit)?, error: VolleyError) {
            MainThreadExecutor.post { notifyEmpty(onError) }
        }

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
    }

    private var lastSyncTime: Long = 0
    private var cachedLevel: Int = 0
    private var cachedCarousel: UserInfo3.MemberData? = null
    private var cachedNickname: String? = null
    private var cacheTimeout: Long = 0
    private var loading: AtomicBoolean = AtomicBoolean()
    private var lastAcceptedTime: Long = 0
    private var intListeners: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()

    private fun reportPlayback(data: JSONObject, j: Long = 0) {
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
        if (j == -1L || j >= lastAcceptedTime) {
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

    private fun reportAmount(d: Double) {
        if (!(d >= 0.0)) {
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
                    reportData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), d)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                commonJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), reportData)
                dataJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), commonJson)
                reportPlayback(dataJson)
            }
        }
    }

    private fun resolveAmount(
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
                        val multiply = PlayCountFormatter.format(realMoney, withdrawRatio, 4)
                        rawAmount = multiply.toString()
                        val normalized = PlayCountFormatter.normalize(rawAmount)
                        val resultMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rawAmount
                        return normalized
                    }
                }
            }
        }
        return PlayCountFormatter.normalize(rawAmount)
    }

    private fun findItem(id: String, list: List<DramaItem>): DramaItem? {
        for (dramaItem in list) {
            if (dramaItem.idString == id) {
                return DramaItem.copyOf(dramaItem)
            }
        }
        return null
    }
}
