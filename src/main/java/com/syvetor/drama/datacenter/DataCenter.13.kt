package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import java.math.BigDecimal
import org.json.JSONException
import org.json.JSONObject
import unnamed.BooleanIntCallback
import unnamed.DramaItem
import unnamed.JsonCacheUtils
import unnamed.MainThreadExecutor
import unnamed.PlayCountFormatter
import unnamed.StringDecoder
import unnamed.UserInfo3

// The cache-backed loaders for user statistics, minimum eCPM, member goods, level experience
// ranges and drama details. They rely on the following members declared elsewhere in the class:
//   private fun requestWithBooleanCallback(delay: Long, callback: (Boolean) -> Unit)
//   private fun requestWithDelay(delay: Long, callback: (Boolean) -> Unit)
//   fun getDataCenterLazy(): Lazy<DataCenter>
//   fun getUserStatistics(center: DataCenter): UserInfo3.UserStatistics?
//   fun requestData(delay: Long, callback: (Boolean) -> Unit), with a default delay
//   fun saveToCache(json: JSONObject, delay: Long), with a default delay
//   fun requestDramaDetails(list: List<String>, callback: (List<DramaItem>) -> Unit)
//   fun requestDramaDetailsDelayed(list: List<String>, delay: Long, callback: (List<DramaItem>) -> Unit)
class DataCenter {

  companion object {
    const val TYPE_ONE: Int = 1

    const val MAX_LONG: Long = Long.MAX_VALUE

    const val TYPE_TWO: Int = 2

    private const val CACHE_DURATION_MS: Long = 30 * 60 * 1000L

    @JvmField
    val EXTERNAL_TAG: String = StringDecoder.decode(byteArrayOf(),
        byteArrayOf())

    private val INTERNAL_TAG: String = StringDecoder.decode(byteArrayOf(),
        byteArrayOf())

    private fun fetchInstance(): DataCenter = getDataCenterLazy().value

    // 单例实例
    fun getInstance(): DataCenter = fetchInstance()
  }

  private var cachedConfig: UserInfo3.ConfigInfo? = null

  private var dramaList: List<UserInfo3.DramaViewRecord>? = null

  private var dramaItem: DramaItem? = null

  private var awardStatus: Int = 0

  private var cachedCarousel: UserInfo3.MemberData? = null

  private var balanceInfo: UserInfo3.BalanceInfo? = null

  private var lastSyncTime: Long = 0

  private var retryCount: Int = 0

  private var lastFetchTime: Long = 0

  fun requestUserStatisticalData(callback: (UserInfo3.UserStatistics) -> Unit) {
    requestWithBooleanCallback(1800000L) {
      MainThreadExecutor.post(Runnable {
        val userStatistics = getUserStatistics(this)
        if (userStatistics != null) {
          callback(userStatistics)
        }
      })
    }
  }

  fun requestMinEcpm(callback: (String) -> Unit) {
    requestWithDelay(MAX_LONG) {
      val config = cachedConfig
      if (config != null) {
        callback(config.minEcpm)
      }
    }
  }

  /**
   * 获取商品信息
   * @param function 回调函数
   */
  fun getMemberGoodsConfigs(function: (List<UserInfo3.MemberData.MemberGoods>?) -> Unit) {
    if (cachedConfig != null) {
      function(cachedCarousel?.memberGoodsConfigs)
      return
    }
    requestData {
      function(cachedCarousel?.memberGoodsConfigs)
    }
  }

  /**
   * 获取用户经验以及等级  优先从缓存读取再次请求
   *
   * @param callback 回调函数
   */
  fun getUserExpAndLevel(callback: BooleanIntCallback<Long, Int, Unit>) {
    val param = JSONObject()
    param.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    val cacheData = JsonCacheUtils.getFromCache(param)
    // 缓存数据
    if (cacheData != null) {
      try {
        val userInfoBean = JSON.parseObject(cacheData, UserInfo3::class.java)
        if (userInfoBean != null) {
          this.lastSyncTime = userInfoBean.userExp
          this.awardStatus = userInfoBean.userLevel
          callback.invoke(lastSyncTime, awardStatus)
          return
        }
      } catch (e: Exception) {
      }
    }
    // 请求接口
    requestData {
      callback.invoke(lastSyncTime, awardStatus)
    }
  }

  fun setDramaDetail(dramaInfo: DramaItem?) {
    this.dramaItem = dramaInfo
  }

  /**
   * 获取当前用户等级区域经验内容
   */
  fun getExpRangeForLv(level: Int, callback: (Pair<Long, Long>) -> Unit) {
    val config = cachedConfig
    if (config != null) {
      val list = config.lvConfigs
      if (list != null) {
        for (it in list) {
          if (it.lv == level) {
            callback(Pair(it.startExp, it.endExp))
            return
          }
        }
      }
    }
    requestData {
      val config = cachedConfig
      if (config != null) {
        val list = config.lvConfigs
        if (list != null) {
          for (it in list) {
            if (it.lv == level) {
              callback(Pair(it.startExp, it.endExp))
            }
          }
        }
      }
    }
  }

  /**
   * 获取用户首页推荐列表
   */
  fun getNewUserRecommend(callback: (List<UserInfo3.ConfigInfo.RecommendDrama>) -> Unit) {
    val config = cachedConfig
    if (config != null) {
      callback(config.recommendDramaConfigs)
      return
    }
    requestData {
      val config = cachedConfig
      if (config != null) {
        callback(config.recommendDramaConfigs)
      }
    }
  }


  /**
   * 获取剧集信息
   *
   * @param id       剧ID
   * @param callback 回调函数
   */
  fun requestDramaDetailZP(id: String, callback: (DramaItem) -> Unit) {
    val ids: ArrayList<String> = ArrayList()
    ids.add(id)
    requestDramaDetails(ids) { list ->
      if (list.isNotEmpty()) {
        callback(list[0])
      }
    }
  }

  /**
   * 获取阅读进度
   */
  fun getEpisodeNumber(dramaInfo: DramaItem): Int {
    if (dramaInfo.viewOrder > 0) {
      return dramaInfo.viewOrder
    }
    for (it in dramaList?: return retryCount + 1) {
      if (it.id == dramaInfo.idString) {
        if (it.viewOrder > 0) {
          dramaInfo.viewOrder = it.viewOrder
          return it.viewOrder
        }
      }
    }
    return retryCount + 1
  }

  /**
   * 刷新等级
   *
   * @param newLevel 需要刷新的level
   */
  fun updateUserLevel(newLevel: Int) {
    balanceInfo?.userWithdrawInfo?.reachMinWithdrawTimes = newLevel
    val param = JSONObject()
    param.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    val json = JsonCacheUtils.getFromCache(param)
    val jsonObject = JSONObject(json)
    val optJSONObject = jsonObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    if (optJSONObject != null) {
      val dataObject = optJSONObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      if (dataObject != null) {
        // 写入新的等级
        try {
          dataObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), newLevel)
        } catch (e: JSONException) {
          e.printStackTrace()
        }
        // 写回外层对象并保存到缓存
        optJSONObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dataObject)
        jsonObject.put(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()), optJSONObject)
        saveToCache(jsonObject)
      }
    }
  }

  /**
   * 获取折后价
   */
  fun getDiscountPrice(info: UserInfo3.BalanceInfo, price: String): String {
    info.userWithdrawInfo?.let {
      val ratioDiscountRatio = BigDecimal(it.withdrawRatio).multiply(BigDecimal(0.01)).toString()
      val discountRatio = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratioDiscountRatio
      val afterDiscount = PlayCountFormatter.multiply(price, ratioDiscountRatio, 4).toString()
      val discountPrice = PlayCountFormatter.formatPrice(afterDiscount)
      val response = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + afterDiscount
      return discountPrice
    }
    return PlayCountFormatter.formatPrice(price)
  }

  /**
   * 获取剧集信息
   *
   * @param dramaIds 剧集IDs
   * @param callback 回调函数
   */
  fun requestDramaDetail(dramaIds: List<String>, callback: (List<DramaItem>) -> Unit) {
    requestDramaDetailsDelayed(dramaIds, -1L) { list ->
      callback(list)
    }
  }
}
