/*
 * Wraps an AdController2 behind the AdInstance lifecycle for one named placement, passing its
 * calls through and reporting its events to the request's listener. The constructor and load()
 * each build an AdRequestState from a request's container, slot config and show-immediately flag;
 * load, show and attachActivity first clear the reward flag in LoadGate and the per-show flags,
 * then delegate. preloadAd and reloadAd wait on LoadGate for the placement, then consult the main
 * service and AdFrequencyManager to decide between posting a listener event on the main thread and
 * actually loading. AdEventListener carries controller callbacks back to the listener, keeps a
 * record of the shown ad in AdStackManager, and for reward requests showing a reward or full video
 * opens a BackKeyDialog whose back key finishes the top activity.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.ViewGroup

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

/**
 * Members read the placement name and listener through `request`, which comes from AdInstance,
 * since the constructor parameter is not stored as a property here.
 */
class AdSlotController(request: AdRequestBuilder) : AdInstance(request) {
    /**
     * Assigned once in init and never replaced; every lifecycle call and both preload flows go
     * through it.
     */
    private val adManager: AdController2
    /**
     * Set by the back-key path once onClosed has been reported, so a second back press in the same
     * show does not report it again; cleared by resetFlags.
     */
    private var shouldDismiss = false
    /**
     * Same one-shot guard for the onSkipped report on back key.
     */
    private var adShowing = false
    /**
     * True between onAdShown and onAdClosed, telling onAdClosed that a record was pushed onto
     * AdStackManager and must be removed.
     */
    private var rewardGranted = false

    init {
        val placement = Placement(request.placementName)
        val requestState = AdRequestState()
        // Copied only when non-null, so otherwise the state keeps whatever container it starts
        // with.
        request.container?.let { requestState.container = it }
        // The callback is installed only when a slot config exists; the view it builds depends on
        // context, parent and slot, while index and ad are passed but not read.
        request.slotConfig?.let { slot ->
            requestState.callback = { index, context, viewGroup, ad ->
                buildAdViewForSlot(slot, index, context, viewGroup, ad)
            }
        }
        // Any Throwable from reading the flag is swallowed, leaving isShown at its initial value
        // instead of failing construction.
        try {
            requestState.isShown = request.isShowImmediately
        } catch (ignoreError: Throwable) { }
        // The listener receives `this` while init is still running; it only stores the reference,
        // and adManager is assigned right after.
        adManager = AdController2(
            request.context,
            placement,
            requestState,
            AdEventListener(request, this)
        )
    }

    /**
     * getAdInfo builds a fresh AdInfo2 on every call; the flag is set only when the mapped type is
     * REWARD_VIDEO, so with no ad info (type unset) nothing changes.
     */
    private fun activateRewardFlag() {
        if (getAdInfo().type == AInfoAdSourceType.REWARD_VIDEO) {
            LoadGate.instance.isReady = true
        }
    }

    /**
     * Re-arms both one-shot back-key reports before each new load, show or attach.
     */
    private fun resetFlags() {
        shouldDismiss = false
        adShowing = false
    }

    /**
     * Counterpart of activateRewardFlag, with the same REWARD_VIDEO check, so a non-reward ad
     * never clears the flag.
     */
    private fun markRewardInactive() {
        if (getAdInfo().type == AInfoAdSourceType.REWARD_VIDEO) {
            LoadGate.instance.isReady = false
        }
    }

    override fun pause() {
        adManager.pause()
    }

    /**
     * Container, slot and show flag come from loadRequest, but the placement and the listener used
     * for events stay those of the constructor's request.
     */
    override fun load(activity: Activity?, loadRequest: AdRequestBuilder) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementName +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Flags are cleared before initAd so callbacks caused by this load start from a clean
        // state.
        markRewardInactive()
        val requestState = AdRequestState()
        loadRequest.container?.let { requestState.container = it }
        loadRequest.slotConfig?.let { slot ->
            requestState.callback = { index, context, viewGroup, ad ->
                buildAdViewFromSlot(slot, index, context, viewGroup, ad)
            }
        }
        try {
            requestState.isShown = loadRequest.isShowImmediately
        } catch (ignoreError: Throwable) { }
        resetFlags()
        adManager.initAd(activity, requestState)
    }

    override fun show(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementName +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        markRewardInactive()
        resetFlags()
        adManager.showAd(activity)
    }

    /**
     * False until the controller has a loader.
     */
    override fun isReady(): Boolean {
        return adManager.adLoader?.isReady ?: false
    }

    override fun release() {
        adManager.release()
    }

    override fun destroy() {
        adManager.destroyAd()
    }

    override fun attachActivity(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementName +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        markRewardInactive()
        resetFlags()
        adManager.attachActivity(activity)
    }

    /**
     * Fields stay at AdInfo2 defaults when the loader or ad info is null; for example, before any
     * load the result has no type, so the REWARD_VIDEO checks above are false.
     */
    override fun getAdInfo(): AdInfo2 {
        val info = AdInfo2()
        adManager.adLoader?.let { loader ->
            info.adKey = loader.adSource?.adKey
            info.priority = loader.priority
            info.fromCache = loader.isFromCache
            info.slotId = loader.reportConfig?.slotId
            info.adId = loader.reportConfig?.adId
            info.loaderKey = loader.reportConfig?.loaderKey
            info.rewardVideo = loader.isRewardVideo
        }
        adManager.adInfo?.let { adInfo ->
            info.content = adInfo.content
            val sourceType = adInfo.sourceType
            if (sourceType != null) {
                // The when has no else branch, so a new AdSourceType constant needs a matching
                // branch here before this compiles.
                info.type = when (sourceType) {
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                }
            }
        }
        return info
    }

    override fun resume() {
        adManager.resume()
    }

    /**
     * The flow runs only once LoadGate lets this placement through; onAdLoaded and onAdFailed both
     * release the placement there.
     */
    override fun preloadAd() {
        LoadGate.instance.runWhenReady(request.placementName) {
            runPreloadFlow(this)
        }
    }

    override fun reloadAd() {
        LoadGate.instance.runWhenReady(request.placementName) {
            runLoadedAdFlow(this)
        }
    }

    companion object {
        @JvmStatic
        private fun runPreloadFlow(requestExt: AdSlotController) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestExt.request.placementName
            val isSuccess =
                ComponentManager.getInstance()
                    .getMainService().shouldIntercept(requestExt.request.placementName)
            if (isSuccess) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val branchMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestExt.request.placementName
                // Listener events from both flows are posted with HandlerUtils.postToMainThread
                // rather than sent from the thread running the flow.
                HandlerUtils.postToMainThread {
                    notifyInterstitialStart(requestExt)
                }
            } else if (AdFrequencyManager.getInstance().canShowAd(requestExt.request.placementName)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val branchMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestExt.request.placementName
                HandlerUtils.postToMainThread {
                    notifyFullscreenStart(requestExt)
                }
            } else {
                val adManager = requestExt.adManager
                adManager.loadAd()
            }
        }

        @JvmStatic
        private fun runLoadedAdFlow(requestExt: AdSlotController) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestExt.request.placementName
            val isSuccess =
                ComponentManager.getInstance()
                    .getMainService().shouldIntercept(requestExt.request.placementName)
            if (isSuccess) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val branchMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestExt.request.placementName
                HandlerUtils.postToMainThread {
                    notifyOtherStart(requestExt)
                }
            } else if (AdFrequencyManager.getInstance().canShowAd(requestExt.request.placementName)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val branchMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestExt.request.placementName
                HandlerUtils.postToMainThread {
                    notifyRewardStart(requestExt)
                }
            } else {
                requestExt.adManager.reloadAd()
            }
        }

        @JvmStatic
        private fun notifyOtherStart(requestExt: AdSlotController) {
            requestExt.request.listener?.onEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        @JvmStatic
        private fun notifyRewardStart(requestExt: AdSlotController) {
            requestExt.request.listener?.onEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        @JvmStatic
        private fun notifyFullscreenStart(requestExt: AdSlotController) {
            requestExt.request.listener?.onEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        @JvmStatic
        private fun notifyInterstitialStart(requestExt: AdSlotController) {
            requestExt.request.listener?.onEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        /**
         * Used by load(); buildAdViewForSlot, used by init, has the same body.
         */
        @JvmStatic
        private fun buildAdViewFromSlot(
            slot: SlotConfig,
            index: Int,
            context: Context,
            viewGroup: ViewGroup?,
            ad: NativeAdBase<*>
        ): AdConfig7 {
            return SlotViewBuilder(context, viewGroup, slot).build()
        }

        @JvmStatic
        private fun buildAdViewForSlot(
            slot: SlotConfig,
            index: Int,
            context: Context,
            viewGroup: ViewGroup?,
            ad: NativeAdBase<*>
        ): AdConfig7 {
            return SlotViewBuilder(context, viewGroup, slot).build()
        }
    }

    /**
     * One instance per controller, created in init, so all events go to the construction request's
     * listener even after load() with another builder.
     */
    class AdEventListener(
        private val request: AdRequestBuilder,
        private val requestExt: AdSlotController,
    ) : AdListener3 {
        /**
         * Record pushed in onAdShown and removed in onAdClosed, only while rewardGranted is true.
         */
        private var adInfo: ActivityRecord? = null

        override fun onAdStarted() {
            request.listener?.onShowStart()
        }

        /**
         * Clears the reward flag without telling the listener.
         */
        override fun onAdHidden() {
            requestExt.markRewardInactive()
        }

        override fun onAdFinished(adError: AdError2?) {
            request.listener?.onShowEnd()
        }

        override fun onAdRewardEarned() {
            request.listener?.onRewardEarned()
        }

        override fun onAdDismissed() {
            request.listener?.onDismissed()
        }

        /**
         * An error reaches the listener only when one is set; its message is the platform name and
         * its code the platform priority.
         */
        override fun onAdPresentFailed(platformInfo: PlatformInfo?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (if (platformInfo == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + platformInfo)
            val listener = request.listener
            if (listener != null) {
                val errorResult = ApiResult2()
                errorResult.message = platformInfo?.name
                errorResult.code = platformInfo?.priority!!
                listener.onError(errorResult)
            }
        }

        /**
         * Order: record built from the current ad info and pushed, rewardGranted set so close
         * removes it, reward flag raised, listener told, show counted; the back-key dialog comes
         * last.
         */
        override fun onAdShown() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val record = ActivityRecord.ofItem(
                requestExt.getAdInfo()
            )
            adInfo = record
            record?.description = request.sourceUrl
            AdStackManager.getInstance().push(adInfo)
            requestExt.rewardGranted = true
            requestExt.activateRewardFlag()
            request.listener?.onPresented()
            ShowCounter.getInstance().recordShow(request.placementName)
            // The dialog is opened only for reward requests whose ad is a reward or full video.
            if (request.isRewardAd) {
                val adType = requestExt.getAdInfo().type
                if (adType != null) {
                    val eventListener = this@AdEventListener
                    if (adType == AInfoAdSourceType.REWARD_VIDEO || adType == AInfoAdSourceType.FULL_VIDEO) {
                        // With no top activity, returning here skips only the dialog; all
                        // bookkeeping above is already done.
                        val topActivity = ActivityUtils.getTopActivity() ?: return
                        // Exceptions from creating or showing the dialog are ignored, so a failed
                        // dialog does not abort the show callback.
                        try {
                            val dialog = BackKeyDialog(topActivity)
                            dialog.setOnKeyListener { dialog1, keyCode, event2 ->
                                handleBackKey(topActivity, request, eventListener, dialog1, keyCode, event2)
                            }
                            dialog.show()
                        } catch (ignore: Exception) { }
                    }
                }
            }
        }

        override fun onAdClicked() {
            request.listener?.onClicked()
        }

        override fun onAdClosed() {
            // Only a show that pushed a record removes it, then clears the guard so a repeated
            // close does not remove again.
            if (requestExt.rewardGranted) {
                if (adInfo != null) {
                    AdStackManager.getInstance().remove(adInfo)
                }
                requestExt.rewardGranted = false
            }
            requestExt.markRewardInactive()
            request.listener?.onClosed()
        }

        override fun onAdFailed(tip: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Both load outcomes release the placement in LoadGate, so a failure frees it just as
            // a success does.
            LoadGate.instance.release(request.placementName)
            request.listener?.onEvent(tip)
        }

        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            LoadGate.instance.release(request.placementName)
            request.listener?.onLoaded()
        }

        override fun onSkippedVideo() {
            request.listener?.onSkipped()
        }

        override fun onAdCallbackFailed(platformInfo: PlatformInfo?) {
        }

        companion object {
            // Back key on the dialog finishes the top activity and reports skip and close once each
            @JvmStatic
            private fun handleBackKey(
                activity: android.app.Activity,
                request: AdRequestBuilder,
                listener: AdEventListener,
                dialog: DialogInterface?,
                keyCode: Int,
                event: KeyEvent?
            ): Boolean {
                // Other keys are ignored, and false is always returned, so the dialog still
                // handles the key itself.
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    try {
                        activity.finish()
                    } catch (ignore: Exception) { }
                    // isBackDismissing is true only while the two reports run, letting listener
                    // code see that they come from the back key.
                    request.isBackDismissing = true
                    listener.notifyAdPresented()
                    listener.notifyAdStarted()
                    request.isBackDismissing = false
                }
                return false
            }
        }

        /**
         * Reports onClosed at most once per show, guarded by the controller's shouldDismiss until
         * resetFlags runs.
         */
        private fun notifyAdStarted() {
            if (!requestExt.shouldDismiss) {
                request.listener?.onClosed()
                requestExt.shouldDismiss = true
            }
        }

        /**
         * Reports onSkipped at most once per show, guarded by the controller's adShowing until
         * resetFlags runs.
         */
        private fun notifyAdPresented() {
            if (!requestExt.adShowing) {
                request.listener?.onSkipped()
                requestExt.adShowing = true
            }
        }
    }
}
