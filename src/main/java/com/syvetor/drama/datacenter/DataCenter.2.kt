package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import com.syvetor.basis.componentprovider.ComponentManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.JsonCacheUtils
import unnamed.MainThreadExecutor
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.UserInfo3

class DataCenter private constructor() {

    companion object {
        private val CACHE_KEY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private const val CACHE_TIMEOUT_MS = 10 * 60 * 1000L // 10分钟缓存时间

        const val STATE_ACTIVE = 1
        private val dataCenterLazy = lazy { DataCenter() }

        private val dataCenter: DataCenter
            get() = dataCenterLazy.value

        fun getInstance(): DataCenter = dataCenter
    }

    private val loadingFlag = AtomicBoolean()
    private var loading = AtomicBoolean()
    private var loaded = false

    private var currentPage = 0
    private var cachedToken: String? = null
    private var cachedCount: Int? = null
    private var dramaRecommendList: List<DramaItem>? = null

    private var dramaList: List<UserInfo3.DramaViewRecord>? = null
    private var drama: DramaItem? = null
    private var awardStatus = 0
    private var currentConfig: UserInfo3.UserStatistics? = null
    private var cachedLevel = 0
    private var lastFetchTime = 0L
    private var dramaSourceTypeValue: Int? = null

    private val listeners = CopyOnWriteArrayList<(List<ScriptInfo>) -> Unit>()
    private var intListeners = CopyOnWriteArrayList<(Int) -> Unit>()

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
        ComponentManager.getInstance().getIndexService().requestIndexConfig(IndexConfigRequest(startTime, this, listener))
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

        val dramaTwo = Observable.create<Boolean> { emitter ->
            requestIndexNeedConfig(filterTimestamp) { needConfig -> emitter.onNext(needConfig) }
        }

        val dramaThree = Observable.create<List<DramaItem>> { emitter ->
            requestRecommendDramaList(filterTimestamp) { items -> MainThreadExecutor.execute { emitter.onNext(items) } }
        }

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

}
