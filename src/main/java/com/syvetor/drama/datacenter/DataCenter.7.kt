package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import unnamed.AdConfig4
import unnamed.DramaItem
import unnamed.JsonCacheUtils
import unnamed.MainThreadExecutor
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.UserInfo3

// DataCenter members used below but declared elsewhere in the class:
// fun requestBooleanResult(timeout: Long, callback: (Boolean) -> Unit)
// fun notifyListener(callback: ((String) -> Unit)?)
// fun updateDetailSelection(selection: Int)
// fun refreshDramaState(drama: DramaItem, z: Boolean = false)
// fun deliverAdConfig(function: (AdConfig4?) -> Unit, adConfig: AdConfig4)
// fun updatePagination(page: Int, level: Int)
// fun writeCache(json: JSONObject, time: Long) (the second parameter has a default)
// fun cacheItemsAndUpload(list: List<UserInfo3.DramaViewRecord>, array: JSONArray?)
// fun deliverIndex(function: ((Int) -> Unit)?, index: Int)
// fun invokeWithNull2(function: (AdConfig4?) -> Unit)
// fun notifyDefaultEmpty(function: ((String) -> Unit)?)
class DataCenter {

    // ==================== 字符串解密 ====================

    companion object {

        private val DECODED_TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // ==================== 常量 ====================

        const val DEFAULT_TIMEOUT = 30_000L
        const val MAX_RETRY_COUNT = 3
        const val MODE_REFRESH = 2
        const val MAX_LONG = 9223372036854775807L

        // ==================== 单例 ====================

        private val dataCenterLazy = lazy { DataCenter() }
        private val instance get() = dataCenterLazy.value

        fun getInstance(): DataCenter = instance
    }

    // ==================== 字段 ====================

    /** 观影记录 */
    private var dramaList: MutableList<UserInfo3.DramaViewRecord>? = null

    /** 用户当前配置 */
    private var currentConfig: UserInfo3.UserStatistics? = null

    private var cachedStatus: UserInfo3.FastAdConfig? = null

    private var cachedRankList: List<ScriptInfo>? = null

    private var cachedHistory: List<UserInfo3.WithdrawItem>? = null

    private var enabled: Boolean? = null

    /** 当前页码 */
    private var currentPage = 0

    private var cachedLevel = 0

    /** 通用 Boolean 回调监听列表 */
    private val booleanListeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private var lastUpdateTime: Long = 0L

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
                if (mode == MODE_REFRESH) {
                    val current = currentConfig
                    if (current != null) {
                        if (current.id == config.id) {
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
}
