package com.syvetor.drama.datacenter

import com.android.volley.VolleyError
import com.syvetor.drama.model.DramaNetModel
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.CollectionUtils
import unnamed.ContentItem2
import unnamed.DramaBeans.DramaViewRecord
import unnamed.DramaBeans.UserStatistics
import unnamed.DramaBeans.WithdrawItem
import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.SettingsCache
import unnamed.StringDecoder

class DataCenter {
    private var dramaList: List<DramaViewRecord>? = null
    private var currentConfig: UserStatistics? = null
    private var currentDrama: DramaItem? = null
    private val detailRequesting = AtomicBoolean()

    fun requestDramaDetail(item: ContentItem2, callback: (DramaItem) -> Unit) {
        val result = DramaItem()
        result.sourceType = 2
        result.ksDrama = item
        val detail = item.detail
        if (detail == null) {
            MainThreadExecutor.runOnUiThread { callback(result) }
            return
        }
        fetchDramaList { success ->
            val iterator = dramaList?.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (next.dramaSourceType == 2  && detail.dramaId.toString() == next.id) {
                        result.lastViewNo = next.lastViewNo
                        result.lastViewTime = next.lastViewTime
                        result.unlockedEpisodes = next.unLockEpisodes
                        result.finishedEpisodes = next.finishEpisodes
                        result.viewOrder = next.viewOrder
                        result.finishAwardNo = next.receiveFinishAwardNo
                        val allEpisodes = CollectionUtils.sortedSetOf(*emptyArray<DramaItem.Episode>())
                        val episodeCount = detail.episodeCount
                        for (episodeNo in 0 until episodeCount) {
                            allEpisodes.add(DramaItem.Episode.create(episodeNo + 1, true))
                        }
                        val unlockedSet = CollectionUtils.sortedSetOf(*emptyArray<DramaItem.Episode>())
                        val unlockedEpisodes = result.unlockedEpisodes
                        if (unlockedEpisodes != null) {
                            // Each entry is either a single episode number or a "from..to" range
                            for (range in unlockedEpisodes) {
                                val parts = range.split(*arrayOf<String>())
                                if (parts.isEmpty()) continue
                                try {
                                    if (parts.size > 1) {
                                        for (episodeNo in Integer.parseInt(parts[0])..Integer.parseInt(parts[1])) {
                                            unlockedSet.add(DramaItem.Episode.create(episodeNo, false))
                                        }
                                    } else {
                                        unlockedSet.add(DramaItem.Episode.create(parts[0].toInt(), false))
                                    }
                                } catch (e: java.lang.Exception) {
                                }
                            }
                        }
                        val unlockIndex: Int =  result.unlockIndex
                        for (episodeNo in 1..unlockIndex) {
                            unlockedSet.add(DramaItem.Episode.create(episodeNo, false))
                        }
                        // Unlocked entries replace the locked ones with the same number
                        allEpisodes.removeAll(unlockedSet)
                        allEpisodes.addAll(unlockedSet)
                        result.episodes = ArrayList<DramaItem.Episode>().apply { addAll(allEpisodes) }
                        val finishedEpisodes = result.finishedEpisodes
                        if (finishedEpisodes != null) {
                            for (range in finishedEpisodes) {
                                val parts = range.split(*arrayOf<String>())
                                if (parts.isEmpty()) continue
                                try {
                                    if (parts.size > 1) {
                                        for (episodeNo in Integer.parseInt(parts[0])..Integer.parseInt(parts[1])) {
                                            result.episodes!![episodeNo - 1].finished = true
                                        }
                                    } else {
                                        result.episodes!![parts[0].toInt() - 1].finished = true
                                    }
                                } catch (e: java.lang.Exception) {
                                }
                            }
                        }
                        return@fetchDramaList
                    }
                }

            }
        }
        MainThreadExecutor.runOnUiThread { callback(result) }
    }

    fun nextBalanceCouldWithDrawInfo(callback: (WithdrawItem) -> Unit) {
        requestUserInfo(-1) {
            getUserExpAndLevel(NextBalanceCallback(this, callback))
        }
    }

    fun requestDramaListHistoryOnlyId(callback: (String?) -> Unit) {
        val dramaList: List<DramaViewRecord>? = this.dramaList
        if (!dramaList.isNullOrEmpty() && dramaList[0].id != null) {
            callback(dramaList[0].id)
        } else {
            fetchDramaList {
                val dramaList = this.dramaList
                if (dramaList != null) {
                    if (!dramaList.isEmpty() && dramaList[0].id != null) {
                        callback(dramaList[0].id)
                        return@fetchDramaList
                    }
                }
                callback(null)
            }
        }
    }

    fun getCurrentDrama(): DramaItem?{
        return currentDrama
    }

    fun searchDrama(
        keyword: String,
        callback: (List<DramaItem>) -> Unit
    ) {
        val result = ArrayList<DramaItem>()

        fetchRange(
            1000 * 60 * 30L,
            callback = SearchDramaCallback(
                keyword,
                result,
                callback
            )
        )
    }

    fun requestDramaListIds(
        list_callback: (List<String>) -> Unit,
        unlock_callback: (List<String>) -> Unit
    ) {
        DramaNetModel.instance.fetchByIds(
            SettingsCache.getDayRecordList(),
            { data: JSONObject ->
                applyIdList(
                    this,
                    list_callback,
                    unlock_callback,
                    data
                )
            },
            { error: VolleyError ->
                logVolleyError(
                    error
                )
            }
        )
    }

    fun checkWeakNoYip(callback: (Boolean) -> Unit) {
        getUserMode { mode ->
            if (mode == null) {
                checkMemberUser(WeakNoYipCallback(callback))
            } else {
                callback(false)
            }
        }
    }

    companion object {
        private const val CACHE_TIMEOUT_MS = 10 * 60 * 1000L
        const val STATE_ACTIVE = 1
        const val MAX_RETRY_COUNT = 3
        const val MAX_LONG = 9223372036854775807L
        const val MODE_REFRESH = 2
        private const val CACHE_DURATION_MS = 30 * 60 * 1000L
        const val DEFAULT_TIMEOUT = 30000L
        @JvmField
        val CACHE_KEY_PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CACHE_KEY_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val sharedInstance: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter {
            return sharedInstance
        }
    }
}
