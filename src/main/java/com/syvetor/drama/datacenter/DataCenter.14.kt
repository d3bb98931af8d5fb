package com.syvetor.drama.datacenter

import com.syvetor.drama.model.DramaNetModel
import unnamed.AdConfig4
import unnamed.BooleanIntCallback
import unnamed.DramaItem
import unnamed.NewUserAward
import unnamed.StringDecoder
import unnamed.UserInfo3
import java.util.ArrayList
import java.util.HashMap

/**
 * 中央数据管理器
 */
class DataCenter {
    // 内存缓存
    private var cachedConfig: UserInfo3.ConfigInfo? = null
    private var cachedCarousel: UserInfo3.MemberData? = null
    private var cachedBalance: UserInfo3.BalanceInfo? = null
    private var cachedHistory: List<UserInfo3.WithdrawItem>? = null//提现列表
    private var dramaCache: HashMap<Int, MutableList<DramaItem>> = HashMap()

    companion object {
        private const val TEN_MINUTES_MILLIS = 600000L
        const val NOT_SET = Long.MIN_VALUE
        const val TYPE_FIRST = 1
        const val TYPE_THIRD = 3
        const val TYPE_SECOND = 2
        private const val THIRTY_MINUTES_MILLIS = 1800000L
        const val THIRTY_SECONDS_MILLIS = 30000L

        @JvmField
        val EXPORTED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val INTERNAL_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenter
    }

    /**
     * 检查是否为乐透与等级提现版本
     * @param isLotteryAndLevelWithdraw 回调：是否为乐透版本、选中索引
     */
    fun isLotteryAndLevelWithdrawVersion(
        isLotteryAndLevelWithdraw: BooleanIntCallback<in Boolean, in Int, Unit>
    ) {
        getInstance().getUserMode { mode ->
            val isLotteryMode = isLotteryVersion(mode)
            if(isLotteryMode){
                isLotteryAndLevelWithdraw.invoke(true, getSelectedIndex())
            } else {
                isLotteryAndLevelWithdraw.invoke(false, getSelectedIndex())
            }
        }
    }

    /**
     * 获取全局广告奖励次数
     */

     fun getGlobalAdAwardTicket(callback: (ticketCount: Int) -> Unit) {
        val config = this@DataCenter.cachedConfig
        if (config == null) {
            loadDataWithin {
                val newConfig = this@DataCenter.cachedConfig
                if (newConfig != null) {
                    callback(newConfig.globalAdAwardTicket)
                    return@loadDataWithin
                }
            }
        } else{
            callback(config.globalAdAwardTicket)
        }
    }

    /**
     * UI层接口：加载广告配置
     */
     fun loadLotteryConfig(callback: (AdConfig4?) -> Unit) {
        // 使用DramaNetModel请求广告配置
        DramaNetModel.getInstance().requestLotteryConfig(
            { response -> parseAndDeliver(callback, response) },
            { error -> postErrorCallback(callback, error) }
        )
    }

    fun addUserExp( exp: Long, callback: (Boolean) -> Unit) {
        getUserExpAndLevel(addUserExpCallback(exp))
    }


    /**
     * 请求置顶剧集：返回第一个未被排除的剧集，并补充解锁集数与热度配置
     */
     fun requestDramaZP(timeout: Long, successCallback: (List<DramaItem>?) -> Unit) {
        checkReceiveThen(timeout){
            val configInfo = this@DataCenter.cachedConfig
            if (configInfo != null) {
                configInfo.topDramaConfigs?.forEach { topItem ->
                    if (topItem != null) {
                        val dramaItem = ArrayList<DramaItem>()
                        val excludeIds = ArrayList<String?>()
                        val configInfo2 = this.cachedConfig
                        if (configInfo2 != null) {
                            configInfo2.dramaTypeConfigs?.forEach dramaTypeConfigs2@{ dramaTypeConfigsItem ->
                                if (dramaTypeConfigsItem != null) {
                                    excludeIds.addAll(dramaTypeConfigsItem.excludeIds)
                                }
                            }
                        }
                        if (!excludeIds.contains(topItem.dramaId.toString())) {
                            val item = DramaItem()
                            item.sourceType = 3
                            item.zpDrama = topItem
                            item.heatNum = topItem.heatNum
                            dramaItem.add(item)
                            addDramaItem(item)
                            val configInfo3 = this.cachedConfig
                            if (configInfo3 != null) {
                                val unlockCfg = configInfo3.unlockEpisodeConfigInfo
                                if (unlockCfg != null) {
                                    val specialUnlockConfigs = unlockCfg.specialUnlockConfigs
                                    var idx = unlockCfg.globalUnlockEpisode
                                    if (specialUnlockConfigs != null) {
                                        run unlockSpecialConfigs@{
                                            specialUnlockConfigs.forEach { unlockSpecialConfigsItem ->
                                                if (unlockSpecialConfigsItem != null && topItem.dramaId.toString()
                                                        .compareTo(unlockSpecialConfigsItem.id.toString()) == 0
                                                ) {
                                                    idx = unlockSpecialConfigsItem.idx
                                                    return@unlockSpecialConfigs
                                                }
                                            }
                                        }
                                    }
                                    item.unlockIndex = idx
                                }

                                configInfo3.dramaTypeConfigs?.forEach dramaTypeConfigs@{ dramaTypeConfigsItem ->
                                    run specialIdxConfigs@{
                                        dramaTypeConfigsItem.specialIdxConfigs?.forEach { idxConfig ->
                                            if (idxConfig.id == item.zpDrama.dramaId.toString()) {
                                                item.heatType = idxConfig.heatType
                                                item.heatNum = idxConfig.heatNum
                                                return@specialIdxConfigs
                                            }
                                        }
                                    }
                                }
                            }
                            successCallback(dramaItem)
                            return@checkReceiveThen
                        }
                    }
                }
            }
            val dramaItem = ArrayList<DramaItem>()
            successCallback(dramaItem)
        }
    }

    /**
     * 获取剧集余额奖励
     */
    fun getEpisodeBalanceAward(callback: (Double) -> Unit) {
        // 尝试从缓存获取
        val config = this@DataCenter.cachedConfig
        if(config == null){
            loadDataWithin {
                val newConfig = this@DataCenter.cachedConfig
                if (newConfig != null) {
                    callback(newConfig.episodeBalanceAward)
                    return@loadDataWithin
                }
            }
        }else{
            callback(config.episodeBalanceAward)
        }
    }

    /**
     * 判断是否为乐透版本
     * @param mode 用户模式
     * @return true表示乐透版本,false表示非乐透版本
     */
    fun isLotteryVersion(mode: String?): Boolean {
        return mode?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: false
    }

    /**
     * 请求剧集支付
     * @param dramaItem 剧集信息
     * @param duration 观看时长
     * @param onSuccess 成功回调
     * @param onFailed 失败回调
     */
     fun requestDramaPay(dramaItem: DramaItem,
                                 duration: Double? = null,
                                 onSuccess: ((NewUserAward) -> Unit)? = null,
                                 onFailed: ((errorMsg: String) -> Unit)? = null) {
        // 使用DramaNetModel请求支付
        DramaNetModel.getInstance().requestWithDuration(
            duration,
            { response -> handleReceiveAward2(onSuccess, onFailed, response) },
            { error -> postPayError(onFailed, error) }
        )
    }

    /**
     * 获取轮播剧数据
     * @param callback 回调：返回轮播剧列表
     */
    fun getCarouselDramas(callback: (List<UserInfo3.ConfigInfo.RecommendDrama?>?) -> Unit) {
        // 检查数据是否已加载
        if (cachedConfig == null) {
            loadDataWithin {
                // 数据加载完成后，从carousel缓存中获取carouselDramas字段
                val dramas = cachedCarousel?.carouselDramas
                callback(dramas)
            }
            return
        }
        // 从carousel缓存中获取carouselDramas字段
        val dramas = cachedCarousel?.carouselDramas
        callback(dramas)
    }

    /**
     * 显示余额UI处理函数
     * @param callback 结果回调
     */
    fun dealShowBalance(str: String, callback: (String?) -> Unit) {
        ensureDataLoaded(dealShowBalanceCallback(str, callback))
    }

    fun getAddBalance(callback: BooleanIntCallback<in String, in String, Unit>) {
        ensureDataLoaded(getAddBalanceCallback(callback))
    }
}
