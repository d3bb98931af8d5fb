/*
 * Drives the ad and reward flows of the drama playback screen for a host view. The constructor
 * builds five reusable ad controllers and a load request whose listener posts DramaEvent(0) on
 * load and show, and DramaEvent(1) on show failure and close. Those events go through EventBus on
 * the main thread. Public methods pick a controller from the user type and counters in
 * SettingsCache, set a listener and start a load, and results go back to the host or to caller
 * callbacks. Shared state is the nullable host, a cached unlock-success flag and the last
 * preloaded position keys; several flows first ask OperateModeUtil for the mode.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AdController
import unnamed.AdListener2
import unnamed.AdRequestBuilder
import unnamed.ApiResult2
import unnamed.AppStartupHelper
import unnamed.BasePresenter
import unnamed.BooleanIntCallback
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.DramaPlayView2
import unnamed.MainThreadExecutor
import unnamed.MovieTicketBalanceBean
import unnamed.PromptTexts
import unnamed.RequestParams
import unnamed.SettingsCache
import unnamed.StringDecoder
import unnamed.ToastUtils2

/**
 * host is a public field that setHost replaces and destroy clears, and every use goes through a
 * null-safe call, so work that finishes after destroy skips the view.
 */
class DramaPlayPresenter(@JvmField var host: DramaPlayView2?) : BasePresenter {
    /**
     * Primary, secondary and tertiary are chosen by selectAdLoader, and unlock and preload by
     * selectUnlockAdLoader. Each is assigned once in init and reused by later calls, which set a
     * fresh listener on it.
     */
    private var primaryAdLoader      : AdController? = null
    private var secondaryAdLoader    : AdController? = null
    private var tertiaryAdLoader     : AdController? = null
    private var unlockAdLoader       : AdController? = null
    private var preloadAdLoader      : AdController? = null
    /**
     * Created on the first showMovieDialog call and kept, so its activity and container size come
     * from that first call.
     */
    private var movieAdLoader        : AdController? = null

    /**
     * Built in init and handed to ACompareLoadCenter for preload and showPage; its states map is
     * fixed from the user type read at construction.
     */
    private var loadCenter           : ACompareLoadCenter.LoadRequest
    /**
     * Null until the first user-state answer arrives, then kept for the presenter's lifetime and
     * never reset.
     */
    private var unlockSuccessFlag    : Boolean? = null
    /**
     * This key and lastRewardKey hold the last position preloaded by preloadRewardState and by
     * preloadUnlockAdIfChanged, so the same position is not preloaded twice in a row.
     */
    private var lastAdKey            : String = ""
    private var lastRewardKey        : String = ""

    /**
     * Cancels the toast currently shown, if there is one.
     */
    val cancelToastCallback = Runnable { ToastUtils2.getCurrentToast()?.cancel() }

    /**
     * host?.getActivity() is read once here, so if host is null at construction these controllers
     * keep a null activity; the preload methods build fresh builders with the current activity
     * instead.
     */
    init {
        val builder1 = AdRequestBuilder().apply {
            setActivity(host?.getActivity())
            setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        primaryAdLoader = AdController(builder1)

        val builder2 = AdRequestBuilder().apply {
            setActivity(host?.getActivity())
            setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        secondaryAdLoader = AdController(builder2)

        val builder3 = AdRequestBuilder().apply {
            setActivity(host?.getActivity())
            setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        tertiaryAdLoader = AdController(builder3)

        val builder4 = AdRequestBuilder().apply {
            setActivity(host?.getActivity())
            setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        unlockAdLoader = AdController(builder4)

        val builder5 = AdRequestBuilder().apply {
            setActivity(host?.getActivity())
            setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        preloadAdLoader = AdController(builder5)

        loadCenter = ACompareLoadCenter.LoadRequest().apply {
            activity = host?.getActivity()
            val greetingKey = PromptTexts.greeting
            // The greeting entry, with value 1.0 and state 1, is present for every user type.
            val defaultItem = ACompareLoadCenter.LoadRequest.LoadItem().apply { value = 1.0; state = 1 }
            val map = mutableMapOf(greetingKey to defaultItem)
            val user = DataCenter.getInstance()
            val uType = user.getUserType()

            with(UserUtil) {
                // User types 9 to 13 keep only the greeting entry; every other type gets a second
                // entry with value 1.0 and its state left at the default.
                if (isResultCode9(uType) || isResultCode10(uType) || isResultCode11(uType)
                    || isResultCode12(uType) || isResultCode13(uType)
                ) {
                    // 不处理
                } else {
                    val onlyKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val onlyItem = ACompareLoadCenter.LoadRequest.LoadItem().apply {
                        value = 1.0
                    }
                    map[onlyKey] = onlyItem
                }
            }
            states = map
        }
        loadCenter.callback = (object : AdListener2() {
            // Signals playback state 0, then starts the unlock-success check with the host's
            // activity if the host is still attached.
            override fun onAdShowed() {
                super.onAdShowed()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(loadCenter.states?.toString()).toString()
                MainThreadExecutor.runOnMainThread { postEvent0a() }
                getHost()?.getActivity()?.let {
                    preLoadUnLockSuccessAd(it)
                }

            }

            // postEvent1a and postEvent1b both post DramaEvent(1), and postEvent0a and postEvent0b
            // both post DramaEvent(0); each is run through MainThreadExecutor.
            private fun postEvent1a() = EventBus.getDefault().post(DramaEvent(1))
            // Shows the page as soon as the load center reports it loaded, which completes the
            // preload started in checkShowUnLockSuccessAd.
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                MainThreadExecutor.runOnMainThread { postEvent0b() }
                ACompareLoadCenter.getInstance().showPage(loadCenter)
            }

            private fun postEvent0b() = EventBus.getDefault().post(DramaEvent(0))
            // Unlike a show failure, a load failure posts no DramaEvent.
            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
            }

            override fun onAdShowFailed(apiResult: ApiResult2?) {
                super.onAdShowFailed(apiResult)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(apiResult?.message).toString()
                MainThreadExecutor.runOnMainThread { postEvent1b() }
            }

            private fun postEvent1b() = EventBus.getDefault().post(DramaEvent(1))
            override fun onAdClosed() {
                super.onAdClosed()
                MainThreadExecutor.runOnMainThread { postEvent1a() }
            }

            private fun postEvent0a() = EventBus.getDefault().post(DramaEvent(0))
        })
    }

    /**
     * With the debug switch on this does nothing. Otherwise it checks up to 5 valid caches for the
     * footer position: a hit goes straight to the host, and a miss goes to the mode-dependent
     * preloadAOnPause.
     */
    fun showAOnPauseOrPreload(activity: Activity) {
        if (DramaDebug.isSwitchOn()) return

        val syhService = ComponentManager.getInstance().getSyhService()
        val list = syhService.getValidCaches(PromptTexts.footer, 5)
        if (list.isNotEmpty()) {
            host?.showAOnPause(PromptTexts.footer)
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadAOnPause(activity)
        }
    }

    // 按用户类型和已记录的次数选择广告位
    private fun selectAdLoader(): AdController? {
        val user = DataCenter.getInstance()
        val uType = user.getUserType()
        val cache = SettingsCache
        // For type 1108, a first counter below 1 gives primary; otherwise the second counter
        // decides, 3 or more giving tertiary and less giving secondary. Other types never get
        // primary. Example: counters 2 and 4 give tertiary.
        return if (UserUtil.isResultCode1108(uType)) {
            when {
                cache.getKeyCount(StringDecoder.decode(byteArrayOf(), byteArrayOf())) >= 1 ->
                    if (cache.getKeyCount(StringDecoder.decode(byteArrayOf(), byteArrayOf())) >= 3) tertiaryAdLoader else secondaryAdLoader
                else -> primaryAdLoader
            }
        } else {
            if (cache.getKeyCount(StringDecoder.decode(byteArrayOf(), byteArrayOf())) >= 3)
                tertiaryAdLoader else secondaryAdLoader
        }
    }

    /**
     * Count 0 gives unlockAdLoader and 1 or more gives preloadAdLoader. Both fields are set in
     * init and never reassigned, so the result is non-null.
     */
    private fun selectUnlockAdLoader(): AdController? {
        val cache = SettingsCache
        val count = cache.getKeyCount(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return if (count >= 1) preloadAdLoader else unlockAdLoader
    }

    private fun preLoadUnLockSuccessAd(activity: Activity) =
        isNeedShowUnLockSuccessSplashScreenAd(PreloadUnLockSuccessAdCallback(activity))

    // 结果在首次查询后缓存在 unlockSuccessFlag 中
    private fun isNeedShowUnLockSuccessSplashScreenAd(callback: (Boolean) -> Unit) {
        // Calls arriving before the first answer each query user state, because the flag is still
        // null. The callback runs wherever onUserState delivers its result.
        if (unlockSuccessFlag == null) {
            DataCenter.getInstance().onUserState {
                unlockSuccessFlag = UserUtil.isResultCode1005(it)
                callback.invoke(unlockSuccessFlag!!)
            }
        } else {
            callback.invoke(unlockSuccessFlag!!)
        }
    }

    /**
     * True for exactly the eleven codes 5 through 15.
     */
    fun isExcludedUserTypeFor(uType: Int): Boolean = with(UserUtil) {
        isResultCode5(uType) || isResultCode6(uType) || isResultCode7(uType) ||
            isResultCode8(uType) || isResultCode9(uType) || isResultCode13(uType) ||
            isResultCode11(uType) || isResultCode12(uType) || isResultCode10(uType) ||
            isResultCode14(uType) || isResultCode15(uType)
    }

    fun checkAllWithdrawThresholdFor(amount: Double) {
        WithdrawUtil.checkAllMoneyWithdrawThreshold(amount, CheckAllWithdrawCallback)
    }

    fun checkWithdrawThresholdFor(amount: Double) {
        WithdrawUtil.checkWithdrawThreshold(amount, CheckWithdrawCallback)
    }

    /**
     * Loads a throwaway controller for the selected loader's position with the current activity.
     * The return inside let exits the whole method, so when the position is unchanged the
     * unlock-success step below is skipped as well.
     */
    fun preloadRewardState() {
        selectAdLoader()?.apply {
            getAdParam().getPositionId()?.let { code ->
                if (lastAdKey == code) return
                val builder = AdRequestBuilder().apply {
                    setActivity(host?.getActivity()); setAdPosition(code)
                }
                AdController(builder).loadAd()
                lastAdKey = code
            }
        }
        host?.getActivity()?.let { preLoadUnLockSuccessAd(it) }
    }

    fun preloadUnLockShowKPA(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                OperateModeUtil.MODE_1 -> DataCenter.getInstance().onUserState(PreloadUnLockShowKpaCallback3(activity))
                OperateModeUtil.MODE_4 -> DataCenter.getInstance().onUserState(PreloadUnLockShowKpaCallback1(this, activity))
                OperateModeUtil.MODE_5 -> DataCenter.getInstance().onUserState(PreloadUnLockShowKpaCallback2(activity))
            }
        }
    }

    /**
     * User type 1105 skips the ad: the caller gets true at once and the three-argument
     * addMovieTicket runs with the episode index as an Int. Any other type loads the selected ad,
     * and its listener carries callback, answer and item.
     */
    fun watchUnlockMovieSkitAd(answer: String?, item: DramaItem, episodeCount: Int, episode: DramaItem.Episode, callback: (Boolean) -> Unit) {
        val user = DataCenter.getInstance()
        val uType = user.getUserType()
        if (UserUtil.isResultCode1105(uType)) {
            callback(true)
            addMovieTicket(item, episodeCount, episode.episodeIndex.toInt())
        } else {
            selectAdLoader()?.apply {
                setListener(WatchUnlockMovieSkitAdCallback(callback, this@DramaPlayPresenter, episodeCount, episode, this, answer, item))
                loadAdDefaultTimeout()
            }
        }
    }

    /**
     * The same flow as the unlock variant, with no answer.
     */
    fun watchMovieSkitAd(item: DramaItem, episodeCount: Int, episode: DramaItem.Episode, callback: (Boolean) -> Unit) {
        watchUnlockMovieSkitAd(null, item, episodeCount, episode, callback)
    }

    /**
     * PlayCallback receives both the caller's callback and the controller that was loaded.
     */
    fun withMovieAdLoader(callback: (AdController?) -> Unit) {
        selectAdLoader()?.apply {
            setListener(PlayCallback(callback, this@DramaPlayPresenter, this))
            loadAdDefaultTimeout()
        }
    }

    fun withUnlockAdLoader(callback: (AdController?) -> Unit) {
        selectUnlockAdLoader()?.apply {
            setListener(PlayCallback(callback, this@DramaPlayPresenter, this))
            loadAdDefaultTimeout()
        }
    }

    /**
     * success fires on load, before the ad is shown. failure(null) is reported only while
     * getHost() is non-null. Closing requests a signature for nDate and episode with a fixed 1.
     * Showing preloads the next unlock ad.
     */
    fun watchRedEnvelopeAd(nDate: Int, episode: Int, success: () -> Unit, failure: (String?) -> Unit) {
        selectUnlockAdLoader()?.apply {
            setListener(object : AdListener2() {
                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    getHost()?.let { failure(null) }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    DataCenter.getInstance().requestSignature(nDate, episode, 1, WatchRedEnvelopeAdClosed(this@DramaPlayPresenter, failure))
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    success()
                    // The tip is shown on the controller itself, using the host activity, which
                    // may be null.
                    this@apply.showTip(getHost()?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    preloadUnlockAdIfChanged()
                }
            })
            loadAdDefaultTimeout()
        }
    }

    /**
     * The container width is the full screen width for users with a group label and 77% of it
     * otherwise; the height is always 77% of the screen height. Example: 1080×2340 without a label
     * gives 831×1801. The view's bounds are set directly, without adding it to a layout.
     */
    private fun showMovieDialog(activity: Activity, holder: CPOnSPage.DramaHolder, delay: Long) {
        if (movieAdLoader == null) {
            val param = AdRequestBuilder().apply {
                setActivity(activity)
                setAdPosition(PromptTexts.greeting)
                val width = when (UserGroupTestManager.getInstance().hasGroupLabel()) {
                    true -> ScreenUtils.getScreenWidth()
                    false -> (ScreenUtils.getScreenWidth() * 0.77).toInt()
                }
                setContainer(FrameLayout(activity).apply {
                    left = 0; right = width; top = 0; bottom =
                    (ScreenUtils.getScreenHeight() * 0.77).toInt()
                })
            }
            movieAdLoader = AdController(param)
        }

        movieAdLoader?.apply {
            setListener(AdLoadCallback(activity, holder, this@DramaPlayPresenter))
            // delay is used as the load timeout in milliseconds.
            loadAdWithTimeout(delay)
        }
    }

    /**
     * 5000 ms is also the fallback that showUnLockShowKPA6 uses.
     */
    fun showMovieDialogWithDefaultDelay(activity: Activity, holder: CPOnSPage.DramaHolder) = showMovieDialog(activity, holder, 5000)

    /**
     * The request goes out with a fixed type 3; the item and episode index go to the success
     * handler.
     */
    fun addMovieTicketByOver(item: DramaItem, episodeTag: String, episodeIndex: Int, answer: String, userAnswer: String, countdown: Int) {
        DataCenter.getInstance().requestPlayUrl(
            item, episodeTag.toString(), episodeIndex, 3, answer, userAnswer, countdown,
            AddMovieTicketByOverSuccess(item, this, episodeIndex),
            AddMovieTicketByOverCallback
        )
    }

    /**
     * The request's episodeCount is the item's episode list size, or 0 when the list is null; the
     * episodeCount argument goes only to the handlers. tokenCount fills watchTypeId and userAnswer
     * fills countdown.
     */
    fun addMovieTicket5(item: DramaItem, episodeCount: Int, tokenCount: Int, userAnswer: String, unlockType: Int, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userAnswer + ""
        DataCenter.getInstance().requestDramaDetail(item, RequestParams().apply {
            id = item.getIdString().toString()
            watchTypeId = tokenCount
            this.episodeCount = item.episodes?.size ?: 0
            countdown = userAnswer
            unlockTypeId = unlockType
        }, AddMovieTicket5SuccessHandler(item, tokenCount, callback, this, episodeCount),
            AddMovieTicket5Callback(item, tokenCount, callback, this, episodeCount))
    }

    /**
     * Sends the same request as addMovieTicket5 and differs only in the success and error
     * handlers.
     */
    fun addMovieTicket(item: DramaItem, episodeCount: Int, tokenCount: Int, userAnswer: String, unlockType: Int, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userAnswer + ""
        DataCenter.getInstance().requestDramaDetail(item, RequestParams().apply {
            id = item.getIdString().toString()
            watchTypeId = tokenCount
            this.episodeCount = item.episodes?.size ?: 0
            countdown = userAnswer
            unlockTypeId = unlockType
        }, AddMovieTicketSuccessHandler(item, tokenCount, callback, this, episodeCount),
            AddMovieTicketErrorHandler(item, tokenCount, callback, this, episodeCount))
    }

    /**
     * Waits for ensureDataLoaded before the balance handler gets the item, the episode index and
     * the episode count.
     */
    fun addMovieTicket(item: DramaItem, episodeCount: Int, episodeIndex: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DataCenter.getInstance().ensureDataLoaded(AddMovieTicketBalanceHandler(item, episodeIndex, this, episodeCount))
    }

    /**
     * Like addMovieTicket, but also sends answer as tokenNumber.
     */
    fun addMovieTicket1102(item: DramaItem, episodeCount: Int, tokenCount: Int, answer: String?, userAnswer: String, unlockType: Int, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userAnswer + ""
        DataCenter.getInstance().requestDramaDetail(item, RequestParams().apply {
            id = item.getIdString().toString()
            watchTypeId = tokenCount
            this.episodeCount = item.episodes?.size ?: 0
            countdown = userAnswer
            tokenNumber = answer
            unlockTypeId = unlockType
        }, AddMovieTicket1102SuccessHandler(item, tokenCount, callback, this, episodeCount),
            AddMovieTicket1102ErrorHandler(item, tokenCount, callback, this, episodeCount))
    }

    /**
     * Same as addMovieTicket1102, with rewardType placed in unlockTypeId.
     */
    fun addMovieTicket1103(item: DramaItem, episodeCount: Int, tokenCount: Int, answer: String?, userAnswer: String, rewardType: Int, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userAnswer + ""
        DataCenter.getInstance().requestDramaDetail(item, RequestParams().apply {
            id = item.getIdString().toString()
            watchTypeId = tokenCount
            this.episodeCount = item.episodes?.size ?: 0
            countdown = userAnswer
            tokenNumber = answer
            unlockTypeId = rewardType
        }, AddMovieTicket1103SuccessHandler(item, tokenCount, callback, this, episodeCount),
            AddMovieTicket1103ErrorHandler(item, tokenCount, callback, this, episodeCount))
    }

    /**
     * Modes 4 and 5, and user types 1102 through 1108, end without a request; every other case
     * loads the lottery config.
     */
    fun queryEarnProgressRedEnvelope() {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                OperateModeUtil.MODE_4, OperateModeUtil.MODE_5 -> return@getOperateMode
                else -> {
                    val user = DataCenter.getInstance()
                    val uType = user.getUserType()
                    if (with(UserUtil) {
                               isResultCode1105(uType) ||
                                   isResultCode1102(uType) || isResultCode1103(uType) ||
                                   isResultCode1107(uType) || isResultCode1106(uType) ||
                                   isResultCode1108(uType) || isResultCode1104(uType)
                           })
                    {}
                    else {
                        DataCenter.getInstance().loadLotteryConfig(QueryEarnProgressRedEnvelopeCallback(this))
                    }
                }
            }
        }
    }

    fun preloadAOnPause(activity: Activity) = OperateModeUtil.getInstance().getOperateMode(PreloadAOnPauseCallback(activity, this))

    fun requestUserMovieTicket(episode: DramaItem.Episode, callback: MovieTicketBalanceBean?) = OperateModeUtil.getInstance().getOperateMode(RequestUserMovieTicketCallback(episode, this, callback))

    /**
     * A null config shows nothing. A positive timeout in seconds becomes milliseconds, so 2.5
     * gives 2500; zero or less falls back to 5000.
     */
    fun showUnLockShowKPA6(activity: Activity, holder: CPOnSPage.DramaHolder) {
        DataCenter.getInstance().getFastAdConfig {
            if (it != null) {
                if (it.interactionAdTimeoutSec > 0.0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.interactionAdTimeoutSec + ""
                    showMovieDialog(activity, holder, (it.interactionAdTimeoutSec * 1000).toLong())
                } else {
                    showMovieDialog(activity, holder, 5000)
                }
            }
        }
    }

    fun setHost(view: DramaPlayView2?) { host = view }

    /**
     * Unlike preloadRewardState, an unchanged position only skips the load, and nothing follows
     * it.
     */
    fun preloadUnlockAdIfChanged() {
        selectUnlockAdLoader()?.apply {
            getAdParam().getPositionId()?.let { code ->
                if (lastRewardKey != code) {
                    val builder = AdRequestBuilder().apply {
                        setActivity(host?.getActivity()); setAdPosition(code)
                    }
                    AdController(builder).loadAd()
                    lastRewardKey = code
                }
            }
        }
    }

    /**
     * Preloads the load request only when the cached flag is true; the page is shown later by the
     * load request's onAdLoaded.
     */
    fun checkShowUnLockSuccessAd() = isNeedShowUnLockSuccessSplashScreenAd {
        if (it) {
            loadCenter.let { ACompareLoadCenter.getInstance().preload(it) }
        }
    }

    /**
     * Returns the unlock controller's ecpm as text only when it holds ad data, and null otherwise.
     */
    fun getEarnProgressText(): String? {
        val retText = selectUnlockAdLoader()
        return if (retText != null && retText.getAdInfo().getAdData() != null) {
            retText.getAdInfo().getEcpm().toString()
        } else {
            null
        }
    }

    /**
     * On success this clears the new-user red pocket flag, reports the price and notifies the host
     * if it is still attached.
     */
    fun receiveAwardNewUser() = DataCenter.getInstance().receiveAward(
        {
            UserUtil.newUserRedPocket = false
            AppStartupHelper.reportRedpacketPrice(it.price)
            getHost()?.receiveAwardNewUserSuccess(it)
        },
        ReceiveAwardNewUserErrorCallback
    )

    override fun pause()  = Unit

    override fun resume() = Unit

    /**
     * Only the host is released; controllers, the load request and cached flags stay.
     */
    override fun destroy() { host = null }

    fun getHost(): DramaPlayView2? = host

    /**
     * Waits for ensureDataLoaded; result defaults to null when the caller gives none.
     */
    fun receiveAward(item: DramaItem, tag: Int, result: Double? = null) {
        DataCenter.getInstance().ensureDataLoaded(ReceiveAwardCallback(item, result, this, tag))
    }

    /**
     * Only modes 1, 4 and 5 act, each with its own user-state callback; any other mode does
     * nothing.
     */
    fun showAOnPause(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                OperateModeUtil.MODE_1 -> DataCenter.getInstance().onUserState(ShowAOnPauseCallback1(this, activity))
                OperateModeUtil.MODE_4 -> DataCenter.getInstance().onUserState(ShowAOnPauseCallback2(this, activity))
                OperateModeUtil.MODE_5 -> DataCenter.getInstance().onUserState(ShowAOnPauseCallback3(this, activity))
            }
        }
    }

    /**
     * Always answers synchronously. The debug switch gives (0.0, 0.0). Otherwise the first cached
     * greeting price and the first cached price at the selected loader's position are used, and a
     * missing cache leaves 0.0 and starts a preload. Example: no greeting cache and a position
     * cache price of 1.2 give (0.0, 1.2) plus preloadUnLockShowKPA.
     */
    fun queryWithdrawBalances(activity: Activity, callback: BooleanIntCallback<in Double, in Double, Unit>) {
        if (DramaDebug.isSwitchOn()) {
            callback.invoke(0.0, 0.0)
            return
        }
        val syhService = ComponentManager.getInstance().getSyhService()
        var baobei = 0.0; var coupon = 0.0
        // Up to 5 cached entries are checked here and up to 6 at the loader position below.
        syhService.getValidCaches(PromptTexts.greeting, 5).apply {
            if (isNotEmpty()) {
                baobei = this[0].price
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                PromptTexts.greeting + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                preloadUnLockShowKPA(activity)
            }
        }
        selectAdLoader()?.getAdParam()?.getPositionId()?.let { position ->
            ComponentManager.getInstance().getSyhService().getValidCaches(position, 6).apply {
                if (isNotEmpty()) {
                    coupon = this[0].price
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    position + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    preloadRewardState()
                }
            }
        }
        callback.invoke(baobei, coupon)
    }
}
