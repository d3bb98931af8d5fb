package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.UserInfo3

class DataCenter {

    private var cacheTimeout: Long = 0

    private var lastUpdateTime: Long = 0

    private var errorCode: Int? = null

    private var cachedCount: Int? = null

    private var dramaCache: HashMap<Int, MutableList<DramaItem>> = HashMap()

    private fun mergeDramaList(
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

    companion object {
        const val DEFAULT_TYPE = 1
        const val PINNED_SOURCE_TYPE = 3
        const val NO_EXPIRY = Long.MAX_VALUE

        private val CACHE_KEY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val instance: DataCenter
            get() = getDataCenterLazy().value

        fun getDefault(): DataCenter = instance

        private fun fetchDramas(
            callback: (List<ScriptInfo>) -> Unit
        ) {
            ComponentManager.getInstance().getDramaProvider()
                .requestDramaList(AppHelper.getApplication()) { scriptInfoList ->
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val sizeMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scriptInfoList.size
                    callback.invoke(scriptInfoList)
                }
        }

        private fun cacheCallback(callback: ((Int) -> Unit)?, id: Int) {
            callback?.invoke(id)
        }

        private fun handleShowError(
            wrapper: DataCenter,
            error: VolleyError
        ) {
            MainThreadExecutor.runOnMainThread { applyShowError(wrapper) }
        }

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
            val result = response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // 安全检查
            if (result == null) return
            result.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
            val addBalance = result.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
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
    }
}
