package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.DramaListMerger
import unnamed.MainThreadExecutor
import unnamed.NewUserAward
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.UserInfo3

class DataCenter {

    private var cachedConfig: UserInfo3.ConfigInfo? = null

    private var awardStatus = 0

    private var errorCode: Int? = null

    private var dramaRecommendList: List<DramaItem>? = null

    private var lastSyncTime = 0L

    private var cacheTimeout = 0L

    companion object {

        /** 默认超时时间 30s */
        const val DEFAULT_TIMEOUT = 30000L

        /** 最小整数  */
        const val MIN_LONG = Long.MIN_VALUE

        /** 最大整数  */
        const val MAX_LONG = Long.MAX_VALUE

        const val STATE_ACTIVE = 1

        const val STATE_INACTIVE = 2

        const val MAX_RETRY_COUNT = 3

        /** 30 分钟 */
        private const val CACHE_DURATION_MS = 30 * 60 * 1000L

        /** 10 分钟 */
        private const val CACHE_TIMEOUT_MS = 10 * 60 * 1000L

        @JvmField
        val KEY_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter by lazy { DataCenter() }

        /** 获取实例对象 */
        fun getInstance() = dataCenter
    }

    private fun createMerger(t: Long) = object : DramaListMerger {
        override fun invoke(p1: List<ScriptInfo>, p2: Boolean, p3: List<DramaItem>): List<DramaItem> {
            val ret = arrayListOf<DramaItem>()
            if (p2) {
                val exp = ArrayList<String>()
                cachedConfig?.dramaTypeConfigs?.forEach { it?.let { dfg -> exp.addAll(dfg.excludeIds) } }
                for (i in p1) {
                    if (!exp.contains(i.id.toString())) {
                        val item = DramaItem()
                        item.dpDrama = i
                        ret.add(item)
                        updateDramaState(item)

                        val cacheCfg = cachedConfig
                        if (cacheCfg != null) {
                            cacheCfg.unlockEpisodeConfigInfo?.let { info ->
                                info.specialUnlockConfigs?.forEach {
                                    if (it != null) {
                                        if (i.id.toString() == it.id.toString()) {
                                            item.unlockIndex = it.idx
                                            // 找到单独配置时不再使用全局解锁集数
                                            return@let
                                        }
                                    }
                                }
                                item.unlockIndex = info.globalUnlockEpisode
                            }

                            cacheCfg.dramaTypeConfigs?.forEach { typeConfig ->
                                typeConfig.specialIdxConfigs?.firstOrNull { it.id == item.getIdString() }?.let {
                                    item.heatType = it.heatType
                                    item.heatNum = it.heatNum
                                }
                            }
                        }
                    }
                }
                ret.addAll(0, p3)
            }
            return ret
        }
    }

    private fun mergeDramaList(
        merger: DramaListMerger,
        netList: List<ScriptInfo>,
        isRefresh: Boolean,
        cacheList: List<DramaItem>
    ): List<DramaItem> {
        return merger(netList, isRefresh, cacheList)
    }

    private fun Long.isWithinWindow(endTime: Long) = endTime > 0 &&
            SystemClock.elapsedRealtime() - endTime <= this

    private fun invokeWithEmptyList(callback: (List<Any?>) -> Unit) {
        // 解码结果未被使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        callback(ArrayList())
    }

    private fun invokeWithNull(callback: (String?) -> Unit) {
        callback(null)
    }

    private fun requestIndexData() {
        OperateModeUtil.getInstance().getRealOperateModeAsync { mode ->
            if (OperateModeUtil.getInstance().isMode5(mode)) {
                loadShowStatus { }
            }
        }
    }

    /**
     * 处理领取奖励请求的响应
     */
    private fun handleReceiveAward2(onSuccess: (NewUserAward) -> Unit, onFail: (String?) -> Unit, data: JSONObject?) {
        val result = data?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (result != null) {
            val info = JSON.parseObject(result, NewUserAward::class.java)
            updateDetailProperties(info.amount, info.ratio, info.count, info.extra)
            info.status = awardStatus
            updateBalanceAndCount(info.balance, info.times)
            dealShowBalance(info.key.toString()) {
                info.sign = it
                dealShowBalance(info.amount.toString()) {
                    info.showBalance = it
                    onSuccess(info)
                }
            }

            getUserMode {
                if (isLotteryVersion(it)) {
                    DramaCommonWebView.getInstance().refresh()
                }
            }
        } else {
            MainThreadExecutor.post { onFail(null) }
        }
    }
}
