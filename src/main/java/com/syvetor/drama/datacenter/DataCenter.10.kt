package com.syvetor.drama.datacenter

import io.reactivex.ObservableEmitter
import java.util.TreeSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.CollectionUtils
import unnamed.ConfigInfo
import unnamed.ContentInfo
import unnamed.DramaItem
import unnamed.JsonCacheUtils
import unnamed.MainThreadExecutor
import unnamed.MovieTicketBalanceBean
import unnamed.ScriptInfo
import unnamed.StringDecoder

class DataCenter {

    companion object {
        private const val CACHE_DURATION_MS = 30 * 60 * 1000L
        const val DEFAULT_TIMEOUT = 30_000L
        const val MAX_LONG = Long.MAX_VALUE

        fun getInstance(): DataCenter = instance.value

        private fun notifyDefaultEmpty(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()))
        }

        private fun invokeDefaultCallback(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()))
        }

        private fun invokeEmptyCallback(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()))
        }

        private fun invokeWithDrama(consumer: (DramaItem) -> Unit, drama: DramaItem) {
            consumer(drama)
        }

        private fun invokeWithConvertedList(onNext: (List<ScriptInfo>) -> Unit, center: DataCenter, list: List<ScriptInfo>) {
            onNext(center.copyList(list))
        }

        private fun dispatchItemValue(o: (Any?) -> Unit, ii: ConfigInfo.UnlockConfig.UnlockEpisodeConfig) {
            o(ii.globalUnlockEpisode)
        }

        private fun invokeWithBalance(action: ((MovieTicketBalanceBean) -> Unit)?, bean: MovieTicketBalanceBean) {
            action?.invoke(bean)
        }

        private fun emitEmptyList(emitter: ObservableEmitter<List<DramaItem>>) {
            emitter.onNext(ArrayList())
        }

        // Delivers the cached list right away when it is still valid, otherwise queues the listener.
        private fun deliverOrQueue(center: DataCenter, function: (List<ScriptInfo>) -> Unit) {
            val list = center.cachedList
            if (list != null && !center.detailRequesting.get() && center.isFresh(Long.MAX_VALUE)) {
                MainThreadExecutor.execute { invokeWithList(function, center, list) }
                return
            }
            center.listeners.add(function)
        }

        private fun createDramaListObservable(center: DataCenter, l: Long, emitter: ObservableEmitter<List<DramaItem>>) {
            center.requestDramaZP(l) { result ->
                MainThreadExecutor.post { emitter.onNext(result) }
            }
        }
    }

    private val detailRequesting = AtomicBoolean()
    private val listeners = CopyOnWriteArrayList<(List<ScriptInfo>) -> Unit>()

    private var balanceInfo: ConfigInfo.BalanceInfo? = null
    private var cachedList: List<ScriptInfo>? = null
    private var cachedHistory: List<ConfigInfo.WithdrawItem>? = null
    private var cachedConfig2: ContentInfo? = null
    private var loadState = 0
    private var retryCount = 0

    private fun findDramaByTitle(title: String?, dramas: List<DramaItem>): DramaItem? {
        for (src in dramas) {
            if (src.zpDrama.title != title) continue
            
            val target = DramaItem.copyOf(src)

            val episodes: TreeSet<DramaItem.Episode> = CollectionUtils.newTreeSet()
            run {
                var i = 0
                val total = target.zpDrama.episodeCount
                while (i++ < total) {
                    episodes.add(DramaItem.Episode.create(i, true))
                }
            }

            val unlocked: TreeSet<DramaItem.Episode> = CollectionUtils.newTreeSet()
            target.unlockedEpisodes?.forEach { text ->
                val nums = text.split(*arrayOf<String>())
                if (nums.isEmpty()) return@forEach
                
                try {
                    if (nums.size > 1) {
                        var k = java.lang.Integer.parseInt(nums[0])
                        val m = java.lang.Integer.parseInt(nums[1])
                        while (k <= m) {
                            unlocked.add(DramaItem.Episode.create(k, false))
                            k++
                        }
                    } else {
                        unlocked.add(DramaItem.Episode.create(java.lang.Integer.parseInt(nums[0]), false))
                    }
                } catch (ignored: Exception) {}
            }

            val singleIndex = target.unlockIndex
            var idx = 1
            while (idx <= singleIndex) {
                unlocked.add(DramaItem.Episode.create(idx, false))
                idx++
            }

            episodes.removeAll(unlocked)
            episodes.addAll(unlocked)
            target.episodes = ArrayList(episodes)

            target.finishedEpisodes?.forEach { text ->
                val nums = text.split(*arrayOf<String>())
                if (nums.isEmpty()) return@forEach
                
                try {
                    if (nums.size > 1) {
                        var k = java.lang.Integer.parseInt(nums[0])
                        val m = java.lang.Integer.parseInt(nums[1])
                        while (k <= m) {
                            target.episodes.get(k - 1).finished = true
                            k++
                        }
                    } else {
                        target.episodes.get(java.lang.Integer.parseInt(nums[0]) - 1).finished = true
                    }
                } catch (ignored: Exception) {}
            }

            applyEpisodeUnlocks(target, true)
            return target
        }
        return null
    }

    fun findMaxWithdrawInfo(bean: MovieTicketBalanceBean, callback: (ConfigInfo.WithdrawItem) -> Unit) {
        requestWithCallback(MAX_LONG) { 
            getUserExpAndLevel(MaxWithdrawCallback(this, callback, bean))
        }
    }

    fun isReady(): Boolean = loadState == 2

    fun containsKeyword(str: String?): Boolean =
        str?.contains(StringDecoder.decrypt(byteArrayOf(), byteArrayOf())) == true

    fun setTicketCount(count: Int) {
        balanceInfo?.userWithdrawInfo?.reachConfigAllWithdrawTimes = count

        val keys = JSONObject()
        keys.put(
            StringDecoder.decrypt(byteArrayOf(), byteArrayOf()),
            StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
        )
        val rawValue = JsonCacheUtils.getFromCache(keys)
        val cached = JSONObject(rawValue)

        cached.optJSONObject(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()))?.let { root ->
            root.optJSONObject(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()))?.let { config ->
                try {
                    config.put(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()), count)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                root.put(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()), config)
                cached.put(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()), root)
                saveObject(cached)
            }
        }
    }

    private fun saveArray(array: JSONArray?) {
        array?.let { source ->
            val keys = JSONObject()
            keys.put(
                StringDecoder.decrypt(byteArrayOf(), byteArrayOf()),
                StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
            )
            val rawValue = JsonCacheUtils.getFromCache(keys)
            rawValue?.let {
                try {
                    val cached = JSONObject(it)
                    cached.put(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()), source)
                    saveObject(cached)
                } catch (ignored: Exception) {}
            }
        }
    }

}
