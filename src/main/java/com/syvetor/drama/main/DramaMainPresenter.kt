/*
 * Decides what the drama main screen does at startup from the operate mode reported by
 * OperateModeUtil, and reports results to redPocketView. In MODE_4 it races a timeout timer
 * against an inner-screen ad load, and whichever answers first decides when the new-user
 * red-pocket dialog opens. After that ad closes, a page is preloaded through ACompareLoadCenter.
 * The page is shown only once both the preload callback and the award flow in receiveAward have
 * reported. innerAdLock guards the flags shared between the timer and the ad load, and stateLock
 * guards the flags shared between the preload and the award flow.
 */
package com.syvetor.drama.main

import unnamed.BalanceRefreshEvent

import org.greenrobot.eventbus.EventBus

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdController
import unnamed.AdListener2
import unnamed.AdRequestBuilder
import unnamed.ApiResult2
import unnamed.BasePresenter
import unnamed.DramaMainView
import unnamed.MainThreadExecutor
import unnamed.SettingsCache
import unnamed.StringDecoder

class DramaMainPresenter : BasePresenter {
    //新人弹框对象
    var redPocketView: DramaMainView? = null
    /**
     * Holds the running first-ad timeout subscription. startNewUserInnerScreenAdTimber replaces
     * it, and cancelTimer disposes it when an ad result arrives first.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Built once by the first startLoadAndShow and reused afterwards. Until then
     * showRedPocketIfReady returns at once, without marking redPocketDone.
     */
    private var loadConfig: ACompareLoadCenter.LoadRequest? = null

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        // Every later view call uses ?., so once the view is cleared those calls do nothing.
        redPocketView = null
    }

    /**
     * Recorded in MODE_4 just before the timer and the ad load start. onAdFailed measures elapsed
     * time from it.
     */
    private var startTimeMillis = 0L

    //新人广告倒计时是否已结束
    private val adTimerRunning = AtomicBoolean(false)

    //广告加载是否已回调
    private val innerAdLoaded = AtomicBoolean(false)

    // 广告加载与倒计时状态的锁
    private val innerAdLock = Any()

    // 时间阈值（毫秒）
    private var timeoutMillis = 3000L

    // 阶段状态标记
    private val centerReady = AtomicBoolean(false)       // 激励视频加载是否已回调
    /**
     * Together with centerReady this encodes the preload state: (false, any) means no answer yet,
     * (true, true) means loaded, and (true, false) means failed.
     */
    private val innerAdCallbackDone = AtomicBoolean(false) // 激励视频是否加载成功
    /**
     * Becomes true through showRedPocketIfReady or through startLoadAndShow with isRedPackage.
     * After that, onAdLoaded shows the page immediately.
     */
    private val redPocketDone = AtomicBoolean(false)      // 红包流程是否已就绪

    // 同步锁，保护上述状态标记
    private var stateLock = Any()

    init {
        adTimerRunning.set(false)
        innerAdLoaded.set(false)
        startTimeMillis = 0L
        centerReady.set(false)
        innerAdCallbackDone.set(false)
        redPocketDone.set(false)
    }

    /**
     * 尝试展示激励视频
     * 只有当激励视频加载成功且红包弹窗未关闭时才执行
     */
    private fun showRedPocketIfReady() {
        loadConfig ?: return
        // Forms a handshake with onAdLoaded, and whichever side runs second shows the page. If the
        // award reports first, only redPocketDone is set here, and the later onAdLoaded sees it
        // and shows. If the load reports first, both flags are already true here and the page is
        // shown now.
        synchronized(stateLock) {
            if (centerReady.get() && innerAdCallbackDone.get()) {
                // Comparing with false means a cleared view counts as a dismissed dialog, so
                // nothing is shown.
                if (redPocketView?.newUserRedPocketDialogIsDismiss() == false) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadConfig?.states?.toString()
                    ACompareLoadCenter.getInstance().showPage(loadConfig!!)
                }
            }
            // Set even when nothing was shown, so that a later successful load can still show the
            // page.
            redPocketDone.set(true)
        }
    }

    private fun startLoadAndShow(
        context: Activity, slotId: String,
        isRedPackage: Boolean = false
    ) {
        // Only the first call builds the request and its listener, so the slotId of any later call
        // is ignored and the first request is preloaded again.
        if (loadConfig == null) {
            loadConfig = ACompareLoadCenter.LoadRequest().apply {
                this.activity = context
                this.states = mutableMapOf(
                    slotId to ACompareLoadCenter.LoadRequest.LoadItem().apply {
                        value = 1.0
                        state = 1
                    }
                )
            }
            loadConfig!!.callback = object : AdListener2() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The same lock as showRedPocketIfReady, so the flag check and the flag update
                    // cannot interleave with the award side.
                    synchronized(stateLock) {
                        if (redPocketDone.get()) {
                            if (redPocketView?.newUserRedPocketDialogIsDismiss() == false) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadConfig?.states?.toString()
                                ACompareLoadCenter.getInstance().showPage(loadConfig!!)
                            }
                        }
                        // The flags are set after the check, inside the lock, so
                        // showRedPocketIfReady running afterwards sees a finished load.
                        centerReady.set(true)
                        innerAdCallbackDone.set(true)
                    }
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    // A failure marks the preload as answered but not successful, so
                    // showRedPocketIfReady will not show the page.
                    synchronized(stateLock) {
                        centerReady.set(true)
                        innerAdCallbackDone.set(false)
                    }
                }

                // Pairs with onAdShown: the dialog countdown pauses while the page is on screen
                // and resumes when it closes.
                override fun onAdClosed() {
                    super.onAdClosed()
                    //继续开启弹框倒计时
                    redPocketView?.resumeNewUserRedPocketDialogOpenTimber()
                }

                override fun onAdShown() {
                    super.onAdShown()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (redPocketView?.newUserRedPocketDialogIsDismiss() == false) {
                        redPocketView?.pauseNewUserRedPocketDialogOpenTimber()
                    }
                }

                // Only logs. No flag changes, so the page can no longer be shown through this
                // request's handshake.
                override fun onError(error: ApiResult2?) {
                    super.onError(error)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.message
                }
            }
        }

        // MODE_4 passes true, which marks the award side ready before preloading, so a successful
        // load shows the page at once if the dialog is still open.
        if (isRedPackage) {
            redPocketDone.set(true)
        }

        //激励视频
        ACompareLoadCenter.getInstance().preload(loadConfig!!, 8000L)
    }

    /**
     * 新人激励视频加载
     */
    private fun loadAndShowNewUserInnerScreenAd(
        context: Activity,
        slotId: String,
        onResult: ((Boolean) -> Unit)?,
        onClosed: (() -> Unit)?
    ) {
        val requestBuilder = AdRequestBuilder()
        requestBuilder.setActivity(context)
        requestBuilder.setSlotId(slotId)
        // A fresh controller is built on every call, and its listener captures the context and
        // both result callbacks.
        val adController = AdController(requestBuilder)
        adController.listener = object : AdListener2() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Races the timer under innerAdLock. If the timer has not fired yet, the load
                // wins: the timer is cancelled, the ad is shown and true is reported. If the timer
                // already fired, the dialog was opened by the timeout, so the ad is neither shown
                // nor reported.
                synchronized(innerAdLock) {
                    if (!adTimerRunning.get()) {
                        cancelTimer()
                        DataCenter.getInstance().getFastAdConfig {
                            adController.showAd(context)
                            onResult?.invoke(true)
                        }
                    }

                    // Set inside the lock whatever the outcome, so a timer callback that gets the
                    // lock next skips onTimeout.
                    innerAdLoaded.set(true)
                }

            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                synchronized(innerAdLock) {
                    if (!adTimerRunning.get()) {
                        cancelTimer()
                        val currentTimeMillis = System.currentTimeMillis()
                        // Reporting failure waits out the rest of timeoutMillis. Example: a start
                        // at 0 and a failure at 1200 ms give 1800 ms of delay, while a failure at
                        // 3500 ms gives -500 and reports at once. timeoutMillis stays 3000 and is
                        // independent of firstAdTimeoutSec.
                        val remainingMillis =
                            timeoutMillis - (System.currentTimeMillis() - startTimeMillis)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            TimeUtils.millis2String(startTimeMillis) +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            TimeUtils.millis2String(currentTimeMillis) +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remainingMillis +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (remainingMillis > 0) {
                            MainThreadExecutor.postDelayed({
                                onResult?.invoke(false)
                            }, remainingMillis)
                        } else {
                            onResult?.invoke(false)
                        }
                    }
                    innerAdLoaded.set(true)
                }
            }

            override fun onAdClosed() {
                super.onAdClosed()
                onClosed?.invoke()
            }

            // Unlike onAdFailed, this path takes no lock, checks no timer, sets no innerAdLoaded
            // and reports false at once.
            override fun onError(error: ApiResult2?) {
                super.onError(error)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.message
                onResult?.invoke(false)
            }
        }
        // The load starts only after the fast ad config has been fetched.
        DataCenter.getInstance().getFastAdConfig {
            adController.loadAd()
        }

    }

    private fun startNewUserInnerScreenAdTimber(
        onTimeout: (() -> Unit)?
    ) {
        // Clears the fired mark before a new timer, so ad results from this round can win again.
        adTimerRunning.set(false)
        // 取消之前的定时器
        timerDisposable?.dispose()
        //获取广告配置数据
        DataCenter.getInstance().getFastAdConfig { config ->
            var times: Double = 0.0
            // A missing config or a null firstAdTimeoutSec leaves 0, so no timer starts and only
            // the ad result decides.
            config?.let {
                times = it.firstAdTimeoutSec ?: 0.0
            }
            if (times > 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + times + ""
                // toLong truncates the seconds. For example, 2.7 becomes a 2-second timer.
                timerDisposable = Observable.timer(times.toLong(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Fires the timeout only when no ad result has come in. adTimerRunning is
                        // set either way, so later load callbacks neither show the ad nor report.
                        synchronized(innerAdLock) {
                            if (!innerAdLoaded.get()) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                onTimeout?.invoke()
                            }
                            adTimerRunning.set(true)
                        }
                    }
            }
        }
    }

    private fun checkNewUserTip(onResult: (Boolean) -> Unit) {
        DataCenter.getInstance().checkLotteryAndLevelWithdraw {
            onResult.invoke(it)
        }

    }

    //提交金币
    fun receiveAward(
        isSendDramaGoldAward: Boolean = false
    ) {
        // The first callback reopens the dialog with false. The second tries to show the preloaded
        // page.
        DataCenter.getInstance().receiveAward({
            redPocketView?.showNewUserRedPocketDialog(false)
        }, {
            showRedPocketIfReady()
        })
    }

    /** The inner-buy page was closed without buying: go on with the new-user tip. */
    fun onInnerBuyCancel() {
        checkNewUserTip()
    }

    /** Has the balance views reload the balance. */
    fun refreshBalance() {
        EventBus.getDefault().post(BalanceRefreshEvent())
    }

    //取消定时器
    fun cancelTimer() {
        timerDisposable?.dispose()
    }

    fun requestTab() {
        // The tab request runs only once the drama source type is known, and it hands the
        // presenter and that type to TabRequestCallback.
        DataCenter.getInstance().getDramaSourceType { sourceType ->
            OperateModeUtil.getInstance().getOperateMode(TabRequestCallback(this, sourceType))
        }
    }

    //显示新人引导
    fun checkNewUserTip() {
        checkNewUserTip {
            redPocketView?.showNewUserTip(it)
        }

    }

    fun needShowFloatWindow(onResult: (needShowFloat: Boolean) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode {
            // MODE_1 and MODE_3 always show the float window. MODE_4 depends on the cached flag
            // that checkShowFloatWindow writes, and every other mode gives false.
            if (it == OperateModeUtil.MODE_1 || it == OperateModeUtil.MODE_3) {
                onResult.invoke(true)
            } else if (it == OperateModeUtil.MODE_4
                && SettingsCache.getFloatWindowDisplayControl()
            ) {
                onResult.invoke(true)
            } else {
                onResult.invoke(false)
            }
        }
    }

    //红包弹框
    fun showNewUserRedPocketDialog(isFirstShow: Boolean) {
        redPocketView?.showNewUserRedPocketDialog(isFirstShow)
    }

    fun startMainFlow(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode {
            when (it) {
                OperateModeUtil.MODE_1 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // MODE_1 fetches the default drama list first and only then preloads the A
                    // drama.
                    DataCenter.getInstance().requestDramaListDefault {
                        checkPreLoadDramaA(activity)
                    }
                }
                OperateModeUtil.MODE_2 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The user status is requested before the tip only when SettingsCache.isToday
                    // is false. Otherwise the tip check runs directly.
                    if (!SettingsCache.isToday) {
                        DataCenter.getInstance().requestUserStatus {
                            checkNewUserTip()
                        }
                    } else {
                        checkNewUserTip()
                    }
                }
                OperateModeUtil.MODE_3 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    checkNewUserTip()
                }
                OperateModeUtil.MODE_4 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Runs the new-user ad flow only when the red-pocket check says to show. One
                    // slotId serves both the inner-screen ad and the later page preload.
                    UserUtil.checkNewUserRedPocket { show, _ ->
                        if (!show) return@checkNewUserRedPocket
                        val slotId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Must be set before the timer and the load start, because onAdFailed
                        // computes the remaining wait from it.
                        startTimeMillis = System.currentTimeMillis()
                        // The timeout opens the dialog with true. A load result opens it with the
                        // loaded flag, and closing the ad starts the page preload.
                        startNewUserInnerScreenAdTimber {
                            showNewUserRedPocketDialog(true)
                        }
                        loadAndShowNewUserInnerScreenAd(activity, slotId, { loaded ->
                            showNewUserRedPocketDialog(loaded)
                        }, {
                            startLoadAndShow(activity, slotId, true)
                        })
                    }
                }
                // MODE_5 starts no flow.
                OperateModeUtil.MODE_5 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
    }

    //检测浮窗是否要显示引导
    fun checkShowFloatWindow() {
        OperateModeUtil.getInstance().getOperateMode {
            // Only MODE_4 writes the float-window flag that needShowFloatWindow reads later.
            if (it == OperateModeUtil.MODE_4) {
                //同步做缓存
                UserUtil.checkNewUserGuide { show, _ ->
                    SettingsCache.setFloatWindowDisplayControl(show)
                }
            }
        }
    }

    //提前预加载A剧集
    fun checkPreLoadDramaA(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode {
            // Checks the mode again at call time, so a call from outside MODE_1 preloads nothing.
            if (it == OperateModeUtil.MODE_1) {
                ACompareLoadCenter.getInstance().preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            }
        }
    }
}
