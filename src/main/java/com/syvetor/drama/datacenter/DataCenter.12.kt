package com.syvetor.drama.datacenter

import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.CollectionUtils
import unnamed.DramaItem
import unnamed.DramaListItem
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.UserInfo3

class DataCenter {
    
    companion object  {
        private val INSTANCE by lazy { DataCenter() }

        val instance: DataCenter get() = INSTANCE
        @JvmField
        val CACHE_KEY_PREFIX = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CACHE_KEY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val MAX_RETRY_COUNT = 3
        private const val CACHE_DURATION_MS = 30 * 60 * 1000L
        const val STATE_ACTIVE = 1
        const val MODE_REFRESH = 2
        const val MAX_LONG = Long.MAX_VALUE
    }

    private var cachedConfig: UserInfo3.ConfigInfo? = null
    private var cachedToken: String? = null
    private var dramaList: List<UserInfo3.DramaViewRecord>? = null
    private val dramaListListeners = CopyOnWriteArrayList<(List<DramaListItem>) -> Unit>()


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
                            item.dpDrama.lastViewNo = dramaItem.lastViewNo
                        }
                        unlockedCount = item.unlockedCount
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

    fun requestSignature(page: Int, pageSize: Int, mode: Int, callback: (String) -> Unit) {
        requestDramaListPage(page, pageSize, mode, null, callback)
    }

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

    fun requestDramaDetail(dramaId: String, callback: (DramaItem) -> Unit) {
        val dramaIds = ArrayList<String>()
        dramaIds.add(dramaId)
        requestDramaDetails(dramaIds) { dramas ->
            dramas.firstOrNull()?.let(callback)
        }
    }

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

}
