/*
 * Throttles and triggers an ad load when the user switches to the DramaFuliFragment or
 * DramaMineFragment tab. onTabSwitched checks the time since the last successful ad against
 * adIntervalMillis, waits for the target fragment to finish loading if needed, and then calls
 * loadAd. loadAd resolves two ad IDs through fetchAdPositions, which caches them by operate mode,
 * and hands a two-item request to ACompareLoadCenter. Its listener rechecks the interval before
 * showing, and on success stamps lastLoadTime and preloads again through preLoadTabSwitchAd. All
 * state lives in the companion object, so the single instance and every caller share it.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AdListener2
import unnamed.ApiResult2
import unnamed.PromptTexts
import unnamed.StringDecoder

class TabSwitchUtil private constructor(){

    companion object {

        /**
         * Cached first ad ID, reused together with secondAdId only once both are non-empty, so a
         * mode other than 1, 4 or 5 never fills the cache.
         */
        private var firstAdId = ""

        private var secondAdId = ""
        /**
         * Time of the last successful ad, set in onAdSuccess; starting at 0 makes the first
         * interval the full epoch time, so the first switch passes the default 60000 ms check.
         */
        private var lastLoadTime: Long = 0
        private val instance = SingletonHolder.util

        fun getInstance(): TabSwitchUtil {
            return instance
        }
        /**
         * Minimum gap between ads, 60000 ms until the config callback replaces it.
         */
        private var adIntervalMillis: Long = 60000

        private var switchAdEnabled: Boolean = true

        private var fuliAdShown = false
        private var mineAdShown = false

        /**
         * Runs when the companion is first initialized, so config is requested once per process;
         * until the callback fires, the default interval applies.
         */
        init {
            initAdConfig()
        }

        private fun initAdConfig() {
            // Only a positive interval is taken: interactionAdIntervalSec 30 gives 30 × 1000 =
            // 30000 ms, while a null config or 0 leaves the current value.
            DataCenter.getInstance().getFastAdConfig { fastAdConfig ->
                if (fastAdConfig != null && fastAdConfig.interactionAdIntervalSec > 0) {
                    val adIntervalMillis = (fastAdConfig.interactionAdIntervalSec * 1000).toLong()
                    // The local val shadows the companion field, so the qualified name is needed
                    // to store it.
                    TabSwitchUtil.adIntervalMillis = adIntervalMillis
                    // 日志文本只解码，不输出
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${fastAdConfig.interactionAdIntervalSec}"
                }
            }
        }
    }

    private object SingletonHolder {
        val util = TabSwitchUtil()
    }

    /**
     * Read only in onCheckShow of requests built by loadAd, where it decides whether showPage is
     * called.
     */
    fun setSwitchAdEnabled(enabled: Boolean) {
        switchAdEnabled = enabled
    }

    /**
     * 切页之后调用广告
     */
    fun onTabSwitched(
        activity: Activity, tabClassName: String
    ) {
        // 日志文本只解码，不输出
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabClassName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaFuliFragment::class.simpleName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaMineFragment::class.simpleName
        // Example: last success at 100000 and now 130000 give 30000, below 60000, so the switch
        // returns without loading.
        val currentTime = System.currentTimeMillis()
        val timeInterval = currentTime - lastLoadTime

        if (timeInterval < adIntervalMillis) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeInterval +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adIntervalMillis +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // Matched against the simple class name, so callers must pass that exact string; any other
        // tab does nothing.
        if (tabClassName == DramaFuliFragment::class.simpleName) {
            if (DramaFuliFragment.getFragmentLoadFinish().get()) {
                loadAd(activity)
            } else {
                // The flag is never cleared, so at most one deferred load is queued for this tab
                // per process, and later switches before the fragment loads add none.
                if (!fuliAdShown) {
                    fuliAdShown = true
                    DramaFuliFragment.runWhenFragmentLoaded { loadAd(activity) }
                }
            }
        } else if (tabClassName == DramaMineFragment::class.simpleName) {
            if (DramaMineFragment.getFragmentLoadFinish().get()) {
                loadAd(activity)
            } else {
                if (!mineAdShown) {
                    mineAdShown = true
                    DramaMineFragment.addLoadCallback { loadAd(activity) }
                }
            }
        }
    }

    /**
     * Reports true for modes 1, 4 and 5, the same modes for which fetchAdPositions assigns ad IDs.
     */
    fun checkNeedShowSwitchAd(function: (Boolean) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            function(mode == OperateModeUtil.MODE_1 || mode == OperateModeUtil.MODE_4 || mode == OperateModeUtil.MODE_5)
        }
    }

    /**
     * Calls back with the ID pair, from the cache when it is filled, else from the operate mode,
     * so the callback may run at once or only after getOperateMode answers.
     */
    private fun fetchAdPositions(callback: (String, String) -> Unit) {
        // 如果已经有缓存的配置，直接使用
        if (firstAdId.isNotEmpty() && secondAdId.isNotEmpty()) {
            callback(firstAdId, secondAdId)
            return
        }

        // 获取运行模式
        OperateModeUtil.getInstance().getOperateMode {
            when (it) {
                OperateModeUtil.MODE_1 -> {
                    firstAdId = PromptTexts.statusText
                    secondAdId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(firstAdId, secondAdId)
                }

                OperateModeUtil.MODE_4 -> {
                    firstAdId = PromptTexts.statusText
                    secondAdId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(firstAdId, secondAdId)
                }

                OperateModeUtil.MODE_5 -> {
                    firstAdId = PromptTexts.statusText
                    secondAdId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(firstAdId, secondAdId)
                }

                else -> {
                    // Nothing is cached here, so the next call queries the mode again.
                    callback("", "")
                }
            }
        }
    }

    /**
     * Builds one request keyed by both IDs; the first item gets state 1, the second keeps its
     * default. Equal IDs, such as the "" pair, collapse to one map entry holding only the second
     * item.
     */
    private fun loadAd(activity: Activity) {
        fetchAdPositions { first, second ->
            val mConfigItem = ACompareLoadCenter.LoadRequest()
            mConfigItem.activity = activity
            val mStates = mutableMapOf<String, ACompareLoadCenter.LoadRequest.LoadItem>()
            val lItem1 = ACompareLoadCenter.LoadRequest.LoadItem()
            lItem1.value = 1.0
            lItem1.state = 1
            mStates[first] = lItem1

            val lItem2 = ACompareLoadCenter.LoadRequest.LoadItem()
            lItem2.value = 1.0
            mStates[second] = lItem2
            mConfigItem.states = mStates
            mConfigItem.callback = object : AdListener2() {
                // Rechecks the interval at show time, because another request may have succeeded
                // and moved lastLoadTime since this one was preloaded.
                override fun onCheckShow() {
                    super.onCheckShow()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val currentTime = System.currentTimeMillis()
                    val timeInterval = currentTime - lastLoadTime

                    if (timeInterval < adIntervalMillis) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeInterval +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adIntervalMillis +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return
                    }

                    if (!switchAdEnabled) {
                        ACompareLoadCenter.getInstance().showPage(mConfigItem)
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }

                override fun onAdClose() {
                    super.onAdClose()
                }

                override fun onAdSuccess() {
                    super.onAdSuccess()
                    // Stamping the time here, not when loading starts, means failed or unshown ads
                    // leave the interval open.
                    lastLoadTime = System.currentTimeMillis()
                    preLoadTabSwitchAd(activity)
                }

                override fun onAdError(msg: String?) {
                    super.onAdError(msg)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                }

                override fun onError(throwable: ApiResult2?) {
                    super.onError(throwable)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + throwable?.message
                }
            }

            // Only a preload is started here; in this class showPage is called only from
            // onCheckShow.
            ACompareLoadCenter.getInstance().preload(mConfigItem)
        }
    }

    /**
     * Also called from onAdSuccess, so each successful ad starts the next preload; it passes the
     * first ID to CPOnSPage.showInline and the second to preloadPage.
     */
    fun preLoadTabSwitchAd(activity: Activity) {
        fetchAdPositions { first, second ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PromptTexts.statusText
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            CPOnSPage.showInline(activity, first)
            ACompareLoadCenter.getInstance().preloadPage(second, activity)
        }
    }
}
