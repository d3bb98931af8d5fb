/*
 * Keeps one shared scanner that watches the high-ecpm pool for caches whose ecpm passes the user's
 * threshold and hands them to UI callbacks. Two sorted sets track its state: one holds caches
 * waiting to be claimed, the other every cache already surfaced. A main-looper handler drives
 * rescans, and the `suspended` and `waitingForAd` flags block them. `startScanRedPacked` registers
 * a pool listener and scans at once. A found cache stays blocking until the `showTip` continuation
 * runs, and `startWatchBigVideo` plays the ad and then requests a signature. Set the callbacks
 * before starting the scan.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter
import unnamed.AdController
import unnamed.AdListener2
import unnamed.AdRequestBuilder
import unnamed.AppHelper
import unnamed.StringDecoder
import unnamed.ThresholdChecker

/**
 * 雷达红包管理中心
 *
 * 负责红包队列的管理：
 * - 待领取队列（扫到且达标的红包）
 * - 已展示队列（防重复）
 * - 两个队列独立，扫到后入队待领取 + 入队已展示
 */
class RadarRedPacketsCenter {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Used only by `scheduleScan`; the runnable does not repost itself, so this delay fires
         * once per `scheduleScan` call.
         */
        private const val scanIntervalMillis = 60_000L

        /**
         * Default `lazy` is synchronized, so every caller gets the same instance.
         */
        private val INSTANCE by lazy { RadarRedPacketsCenter() }

        val instance: RadarRedPacketsCenter get() = INSTANCE
    }

    /** 待领取的红包 */
    private val pendingCaches = sortedSetOf<ValidCache>()

    /** 已展示过的红包，防重复 */
    private val shownCaches = sortedSetOf<ValidCache>()

    /**
     * Set by `suspend` and cleared by `resumeAfterDelay` or `release`; while true, every scan
     * returns early.
     */
    private var suspended = false
    /**
     * True from handing a cache to `onRedPacketFound` until its `showTip` continuation runs, or
     * until `startScanRedPacked` or `release` resets it.
     */
    private var waitingForAd = false
    private var poolListener: ((AHighEcpmDramaA) -> Unit)? = null
    private val redPacketController: AdController
    /**
     * Calling the third argument ends the wait and queues a rescan 10 seconds later; if it is
     * never called, scans stay blocked.
     */
    var onRedPacketFound: ((showTipImmediately: Boolean, cache: ValidCache, showTip: () -> Unit) -> Unit)? = null
    var onCacheReady: ((ValidCache) -> Unit)? = null
    var onScanListChanged: ((Set<ValidCache>) -> Unit)? = null

    /**
     * Tied to the main looper, so posted scans and the callbacks they trigger run on the main
     * thread.
     */
    private val scheduledScanning by lazy { Handler(Looper.getMainLooper()) }
    /**
     * A single shared instance, so `removeCallbacks` can cancel an earlier post of it.
     */
    private val scheduledScanningRunnable by lazy {
        Runnable {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            checkScanRedPacked()
        }
    }

    /**
     * The controller is built once per instance with a fixed ad position; `startWatchBigVideo`
     * swaps only its listener.
     */
    init {
        val request = AdRequestBuilder()
        request.setApplication(AppHelper.getApplication())
        request.setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        redPacketController = AdController(request)
    }

    /**
     * 扫描红包并通知 UI
     *
     * 流程：
     * 1. 从池子获取所有有效红包，首个未展示过的交给 onCacheReady
     * 2. 移除待领取队列中已不在池子里的红包
     * 3. 达标的新红包入队待领取 + 入队已展示
     * 4. 通知 UI 刷新队列，并通过 onRedPacketFound 通知发现红包
     *
     * @param showTipImmediately 透传给 onRedPacketFound 的第一个参数
     */
    fun checkScanRedPacked(showTipImmediately: Boolean = false) {
        // Cancels any queued periodic scan first, even when the checks below then return early.
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)

        if (suspended) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        if (waitingForAd) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        val all = AHighEcpmPool.INSTANCE.validCaches

        if (all.isNotEmpty()) {
            // 已展示过的跳过
            for (cache in all) {
                val key = cache.cacheId
                if (isShown(key)) continue
                // Gets only the first pool cache never shown before, whether or not it passes the
                // threshold.
                onCacheReady?.invoke(cache)
                break
            }

            // 清理失效项：移除不在 all 中的 pendingCaches
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + all

            // Matches by `cacheId` rather than object equality.
            val toRemove = pendingCaches.filter { pending ->
                all.none { it.cacheId == pending.cacheId }
            }
            pendingCaches.removeAll(toRemove)

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingCaches
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // 遍历扫到的列表
            for (cache in all) {
                val key = cache.cacheId
                // Fires `onScanListChanged` once for each pool cache that is already pending.
                if (isPending(key)) {
                    // 已存在待领取队列，跳过
                    onScanListChanged?.invoke(pendingCaches)
                    continue
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.ecpm

                // 待领取队列首个红包的 ecpm 不低于当前红包时停止
                if (pendingCaches.isNotEmpty()) {
                    // Uses the first element under the set's ordering; for example, a first ecpm
                    // of 50 against a current 30 stops the loop, and control falls to the final
                    // `onScanListChanged`.
                    val pendingLast = pendingCaches.first()
                    if (pendingLast.ecpm >= cache.ecpm) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        break
                    }
                }

                // A null `userInfo` means no cache qualifies.
                val threshold = DataCenter.getInstance().userInfo
                val isCandidate = threshold != null && ThresholdChecker.isAboveThreshold(
                    threshold.highEcpmJudgeList,
                    threshold.highEcpmComparePre,
                    cache.ecpm.toString()
                )
                if (!isCandidate) continue

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.ecpm

                // 入队待领取 + 入队已展示
                pendingCaches.add(cache)
                // `shownCaches` is only ever added to, so this cache never reaches `onCacheReady`
                // again.
                shownCaches.add(cache)

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingCaches

                onScanListChanged?.invoke(pendingCaches)

                // At most one cache is enqueued per scan, because the method returns right after
                // this.
                waitingForAd = true
                onRedPacketFound?.invoke(showTipImmediately, cache) {
                    waitingForAd = false
                    scheduledScanning.removeCallbacks(scheduledScanningRunnable)
                    scheduledScanning.postDelayed(scheduledScanningRunnable, 10_000L)
                }
                return
            }

            // all 中没有可用红包
            onScanListChanged?.invoke(pendingCaches)
        } else {
            // all 为空，清空待领取队列
            pendingCaches.clear()
            // The shown set is kept, so earlier caches stay marked as shown.
            onScanListChanged?.invoke(pendingCaches)
        }
    }

    /**
     * 领取红包：播放广告，关闭后调用 DataCenter.requestSignature
     *
     * @param activity 当前 Activity
     * @param cache 要领取的红包
     * @param dramaId 剧ID
     * @param episodeNum 集数
     * @param onResult 结果回调
     */
    fun startWatchBigVideo(activity: Activity, cache: ValidCache, dramaId: Int, episodeNum: Int, onResult: (String?) -> Unit) {
        // Replaces any earlier listener on the shared controller.
        redPacketController.setListener(object : AdListener2() {
            // The `requestSignature` result is passed straight to `onResult`.
            override fun onAdClosed() {
                super.onAdClosed()

                // 集数为 0 时按 1 传入
                DataCenter.getInstance().requestSignature(
                    dramaId,
                    if (episodeNum == 0) 1 else episodeNum,
                    1,
                    { result -> onResult(result) }
                )
            }

            // `onResult` is not called on this path; the rescan does nothing if scanning is
            // suspended or waiting.
            override fun onAdShowFailed() {
                super.onAdShowFailed()
                // 提示后立即重新扫描
                redPacketController.showTip(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                checkScanRedPacked()
            }

            // A load failure reports null to the caller.
            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                onResult(null)
            }

        })
        // Loads after the listener is set, so every callback reaches the listener above.
        redPacketController.loadAd()
    }

    /** 暂停扫描 */
    fun suspend() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The pool listener stays registered; pool changes still call the scan, which returns
        // early.
        suspended = true
    }

    /** 移除池子监听器并重置状态 */
    fun release() {
        // `poolListener` keeps its value, so a later start re-adds the same lambda.
        poolListener?.let { AHighEcpmPool.INSTANCE.removeListener(it) }
        suspended = false
        waitingForAd = false
    }

    /** 开始扫描（外部调用，启动定时扫描循环） */
    fun startScanRedPacked() {
        // Created once so that add and remove get the same reference.
        if (poolListener == null) {
            poolListener = { _ ->
                // 池子有变化时立即扫描
                checkScanRedPacked()
            }
        }
        poolListener?.let { AHighEcpmPool.INSTANCE.addListener(it) }
        // Clears a stale wait so the first scan below is not blocked.
        waitingForAd = false
        // 立即扫一次，并在 1 分钟后再扫
        scheduleScan()
        // 触发池子加载新数据
        AHighEcpmPool.INSTANCE.loadAll()
    }

    /** 恢复扫描，10 秒后扫描 */
    fun resumeAfterDelay() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        suspended = false
        // Posts a lambda, not the shared runnable, so `removeCallbacks(scheduledScanningRunnable)`
        // does not cancel it.
        scheduledScanning.postDelayed({ checkScanRedPacked() }, 10_000)
    }

    /** 立即扫描 + 延迟扫描 */
    private fun scheduleScan() {
        checkScanRedPacked()
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)
        scheduledScanning.postDelayed(scheduledScanningRunnable, scanIntervalMillis)
    }

    /** 丢弃已不在池子里的待领取红包并弹出队首；队列为空时检查池子里是否有达标红包 */
    fun pollNextRedPacket(): Boolean {
        // Returns true when a pending cache was removed, or when the pool holds any qualifying
        // cache (that cache is not enqueued); returns false otherwise.
        val all = AHighEcpmPool.INSTANCE.validCaches

        // Pruning is skipped when the pool is empty, so stale pending caches can still be polled.
        if (all.isNotEmpty()) {
            val toRemove = pendingCaches.filter { pending ->
                all.none { it.cacheId == pending.cacheId }
            }
            pendingCaches.removeAll(toRemove)
        }

        if (!pendingCaches.isEmpty()) {
            pendingCaches.pollFirst()
            return true
        }

        if (!all.isEmpty()) {
            for (cache in all) {
                val threshold = DataCenter.getInstance().userInfo
                val isCandidate = threshold != null && ThresholdChecker.isAboveThreshold(
                    threshold.highEcpmJudgeList,
                    threshold.highEcpmComparePre,
                    cache.ecpm.toString()
                )
                if (!isCandidate) continue
                return true
            }
            return false
        }

        return false
    }

    /** 检查 cache 是否在待领取队列 */
    private fun isPending(cacheId: String): Boolean {
        // A linear scan by `cacheId` rather than a set lookup, because the set orders by
        // `ValidCache`.
        return pendingCaches.any { it.cacheId == cacheId }
    }

    /** 检查 cache 是否已展示过 */
    private fun isShown(cacheId: String): Boolean {
        return shownCaches.any { it.cacheId == cacheId }
    }
}
