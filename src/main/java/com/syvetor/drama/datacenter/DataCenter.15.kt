package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.BooleanIntCallback
import unnamed.DramaItem
import unnamed.JsonCacheUtils
import unnamed.MainThreadExecutor
import unnamed.MovieTicketBalanceBean
import unnamed.RequestParams
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.TimeSync
import unnamed.UserInfo3

class DataCenter {

    companion object {
        @JvmField
        val CACHE_KEY_PREFIX: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        private val CACHE_KEY_TAG = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        const val MODE_REFRESH = 2
        const val STATE_ACTIVE = 1
        const val MIN_LONG : Long = Long.MIN_VALUE
        const val MAX_LONG : Long = Long.MAX_VALUE
        const val DEFAULT_TIMEOUT: Long = 30000L
        private const val CACHE_DURATION_MS = 30 * 60 * 1000L // 30分钟
        const val MAX_RETRY_COUNT = 3

        private val dataCenter by lazy {
            DataCenter()
        }

        fun getInstance() : DataCenter {
            return dataCenter
        }

    }


    private var currentPage : Int = 0;
    private var cachedLevel: Int = 0;
    private var dramaList : List<UserInfo3.DramaViewRecord>? = null;
    private var dramaRecommendList : List<DramaItem> ?=null

    private var currentDrama : DramaItem? = null
    private var cachedNickname: String? = null
    private var cachedCarousel: UserInfo3.MemberData? = null

    private var cachedStatus: UserInfo3.FastAdConfig? = null
    private var dramaSourceTypeValue: Int? = null
    private var cachedBalanceInfo: UserInfo3.BalanceInfo? = null

    private var errorCode: Int? = null
    private val booleanListeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private val listeners = CopyOnWriteArrayList<(List<ScriptInfo>) -> Unit>()



    private var cachedCount: Int? = null

    private lateinit var loading: AtomicBoolean

    fun loadShowStatus(callback: ((Int) -> Unit)?) {



        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ), StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))

        val result = JsonCacheUtils.getFromCache(jsonObject)

        if (result != null && result.isNotEmpty()) {
            try {
                callback?.invoke(result.toInt())
                return
            } catch (e : Exception){

            }

        }


        if (loading.compareAndSet(false,true)) {

            DramaNetModel.getInstance().fetchConfig({ response ->
                handleResponse(response)
            }, { error ->
                handleShowError(error)
            })

        } else {
            MainThreadExecutor.runOnMainThread {
                callback?.invoke(errorCode ?: 1)
            }
        }


    }
    /**
     * 检查会员状态
     */
    fun memberUserWhetherItWorks(time : Long,callback: ((Boolean) -> Unit)?) {

        val cacheKey =
            StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )



        checkMemberWithCallback(time) {
            val configInfo = getCachedConfig()

            if (configInfo != null) {
                val data = cachedCarousel
                val userMemberInfo = data?.userMemberInfo
                if (userMemberInfo != null) {
                    if (userMemberInfo.memberType == 20) {


                        setMember(true)
                        MainThreadExecutor.runOnMainThread {
                            callback?.invoke(true)
                        }

                    } else if (userMemberInfo.memberType == 0) {

                        MainThreadExecutor.runOnMainThread {
                            callback?.invoke(false)
                        }


                        // 从会员转为非会员
                        if (this.isMember()) {
                            checkNewUserDelayed() {

                            }
                            setMember(false)
                        }
                    } else if (TimeSync.getInstance().currentTimeMillis() < userMemberInfo.expireTime) {

                        setMember(true)

                        MainThreadExecutor.runOnMainThread {
                            callback?.invoke(true)
                        }


                    }  else {
                        MainThreadExecutor.runOnMainThread {
                            callback?.invoke(false)
                        }
                    }
                } else {
                    MainThreadExecutor.runOnMainThread {
                        callback?.invoke(false)
                    }
                }
            }
        }
    }


    fun userMode(callback: ((String?) -> Unit)) {
        cachedNickname?.let {
            callback.invoke(it)
            return
        }

        ensureDataLoaded {
            val display = getSessionToken()
            if (display != null) {
                callback.invoke(display)
            } else {
                callback.invoke(null)
            }
        }
    }

    fun requestDramaListHistory(cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        dramaSourceType { it ->
            if (it == 2) {
                MainThreadExecutor.runOnMainThread {
                    callback.invoke(ArrayList())
                }
            } else {
                val time = MAX_LONG
                requestData(time,cacheTime){ it ->
                    callback.invoke(it)
                }
            }

        }

    }

    fun dealShowWithdrawBalance(amount: String, callback: (String) -> Unit) {
        loadBalanceInfo { balanceInfo ->
            if (balanceInfo != null) {
                MainThreadExecutor.runOnMainThread {
                    callback.invoke(formatBalanceText(balanceInfo, amount))
                }
            } else {
                MainThreadExecutor.runOnMainThread {
                    callback.invoke("")
                }
            }
        }
    }



    fun requestDramaDetail(
        drama: DramaItem,
        params: RequestParams,
        onSuccess: ((MovieTicketBalanceBean) -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ) {

        val type = drama.sourceType
        params.sourceType = type

        DramaNetModel.getInstance().submitRecord(params, {  response ->
            applyDetailResponse(drama, onSuccess, onError, response)
        }, { error ->
            notifyErrorCallback(onError, error)
        })
    }

    fun getCurrentStatus(): UserInfo3.MemberData.UserMemberInfo? {
        return cachedCarousel?.userMemberInfo
    }

    fun dealShowFanli(value: String, callback: (String) -> Unit) {
        loadBalanceInfo { balanceInfo ->
            if (balanceInfo != null) {
                MainThreadExecutor.runOnMainThread {
                    callback.invoke(value)
                }
            } else {
                MainThreadExecutor.runOnMainThread {
                    callback.invoke("")
                }
            }
        }
    }

    fun fastAdConfig( callback: ((UserInfo3.FastAdConfig?) -> Unit)) {
        cachedStatus?.let {
            callback.invoke(it)
            return
        }

        ensureDataLoaded() {
            cachedStatus?.let {
                callback.invoke(it)
                return@ensureDataLoaded
            }
            callback.invoke(null)
        }
    }

    fun requestUserMovieTicket(callback: BooleanIntCallback<in Int, in Int, Unit>) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ), StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))

        // Restore the last known ticket counts from the cache before refreshing
        val result = JsonCacheUtils.getFromCache(jsonObject)
        if (result != null) {
            try {
                val obj: UserInfo3? = JSON.parseObject(result, UserInfo3::class.java)
                if (obj != null) {
                    this.currentPage = obj.currMovieTicket
                    this.cachedLevel = obj.totalMovieTicket
                }
            } catch ( e: Exception) {
            }

        }



        val time: Long = 1800000L

        requestWithBooleanCallback(time) {
            callback.invoke(currentPage, cachedLevel)
        }


    }

    fun currentBalanceCouldWithDrawInfo(withdrawInfoFun: (UserInfo3.WithdrawItem) -> Unit) {
        ensureDataLoaded { _ ->
            getUserExpAndLevel { exp, level ->
                withdrawInfoFun.invoke(couldWithdrawInfo(exp, level))
            }
        }
    }

    fun setCurrentDrama(drama : DramaItem?) {
        this.currentDrama = drama;
    }

    fun dramaSourceType(callback: (Int) -> Unit) {
        errorCode?.let {
            MainThreadExecutor.runOnMainThread {
                callback.invoke(it)
            }
            return
        }

        ensureDataLoaded() {
            dramaSourceTypeValue?.let {
                MainThreadExecutor.runOnMainThread {
                    callback.invoke(it)
                }
                return@ensureDataLoaded
            }
            MainThreadExecutor.runOnMainThread {
                callback.invoke(1)
            }
        }
    }


}
