/*
 * Routes requests for short dramas, news tabs, draw feeds and KS drama pages through one singleton
 * that first makes sure the right vendor SDK is running. Content starts in a fixed order:
 * initDramaSdk fetches a session user id, starts DJXSdk and logs in, and only its next callback
 * lets initDpSdk start DPSdk. Boolean in-flight flags turn overlapping init attempts into
 * immediate failures. Public request methods wait on checkDramaInit or contentRequiresInit and
 * retry themselves every 200 ms on the main thread until init succeeds. KS methods skip these
 * gates and pass straight to DramaKSLoader.
 */
package com.hh.pangle.center

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.DramaLoader
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.model.ContentConfigPlatform
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.AppSettings
import unnamed.BooleanIntCallback
import unnamed.Callback2
import unnamed.ContentInfo
import unnamed.ContentQuery
import unnamed.ContentResult
import unnamed.DebugConfig
import unnamed.DetailPageDurationTracker
import unnamed.DrawWidgetFactory
import unnamed.MainThreadExecutor
import unnamed.NewsTabsFactory
import unnamed.ScriptInfo
import unnamed.SessionCallback
import unnamed.SessionStore
import unnamed.StringDecoder
import unnamed.AdLifecycle2
import unnamed.UserInfo5
import unnamed.RandomIdGenerator
import unnamed.KeyValidator

class PangleContentADHelper private constructor() {

    // region Fields

    /** Drama SDK init in-flight flag */
    private var sdkInitializing: Boolean = false

    /**
     * Filled once by resolveSdkKey and then shared by both DPSdk and DJXSdk; null only before the
     * first resolution.
     */
    private var cachedSdkKey: String? = null

    /** Short-drama SDK initialized */
    private var pangleInitialized: Boolean = false

    /** Content SDK init in-flight flag */
    private var contentInitializing: Boolean = false

    /** Content SDK initialized */
    private var contentInitialized: Boolean = false

    /**
     * Used only by the news widget methods, after contentRequiresInit has reported success.
     */
    private var loginManager: NewsTabsFactory = NewsTabsFactory()

    private var drawManager: DrawWidgetFactory = DrawWidgetFactory()

    /**
     * Used only inside checkDramaInit success callbacks, so its requests run after the drama path
     * has reported success.
     */
    private var dramaLoader: DramaLoader = DramaLoader()

    /**
     * Called directly with no init gate, unlike the other loaders.
     */
    private var dramaKsLoader: DramaKSLoader = DramaKSLoader()
    /**
     * Keeps the lifecycle tracker from being registered again on later initDpSdk calls; the
     * constructor is private and the companion builds one instance, so this happens once per
     * process.
     */
    private var firstInit = true


    // endregion

    // region Private initialization

    private fun initDpSdk(context: Context, nextToSdk: (() -> Unit)?, errorCallback: (() -> Unit)?) {
        // A call made while another content init is running fails at once rather than waiting.
        // Public callers treat this as a failure and come back 200 ms later.
        if (contentInitializing) {
            errorCallback?.invoke()
            return
        }
        try {
            contentInitializing = true
            val builder = DPSdkConfig.Builder().debug(DebugConfig.isDebug())
            val sdkKey = resolveSdkKey()
            // DPSdk is started inside the drama init's next callback, so the content SDK starts
            // after the drama path finishes. That path also calls next when no user id is found,
            // so DPSdk can start without a drama login.
            initDramaSdk(context, {
                DPSdk.init(context.applicationContext, sdkKey, builder.build())
                DPSdk.start { success, _ ->
                    contentInitialized = success
                    if (success) {
                        nextToSdk?.invoke()
                    } else {
                        errorCallback?.invoke()
                    }
                    // Cleared only after the result callbacks run, so a retry made inside
                    // errorCallback still meets the in-flight guard.
                    contentInitializing = false
                }
            }) {
                contentInitializing = false
                errorCallback?.invoke()
            }

            if (firstInit) {
                firstInit = false
                AppHelper.getApplication().registerActivityLifecycleCallbacks(DetailPageDurationTracker())
            }

        } catch (exception: Exception) {
            contentInitializing = false
            errorCallback?.invoke()
        }
    }

    private fun initDramaSdk(context: Context, next: (() -> Unit)?, errorCallback: (() -> Unit)?) {
        // Same in-flight rule as initDpSdk, with its own flag, so the drama and content paths
        // block only their own repeats.
        if (sdkInitializing) {
            errorCallback?.invoke()
            return
        }
        try {
            sdkInitializing = true
            val sdkKey = resolveSdkKey()
            // The user id comes back through a callback. If that callback runs after this method
            // returns, the surrounding try no longer covers the JSON parsing below.
            SessionStore.getInstance().fetchUserId(object : Callback2<String> {
                override fun onResult(value: String?) {
                    var userId = ""
                    if (!TextUtils.isEmpty(value) && value != null) {
                        val jsonObject = JSONObject(value)
                        userId = jsonObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    // With no session user id the drama SDK is skipped and next is still called.
                    // This lets DPSdk start, while pangleInitialized stays false.
                    if (TextUtils.isEmpty(userId)) {
                        sdkInitializing = false
                        next?.invoke()
                        return
                    }
                    val config: DJXSdkConfig =
                        DJXSdkConfig.Builder().debug(DebugConfig.isDebug()).build()
                    DJXSdk.init(context.applicationContext, sdkKey, config)
                    DJXSdk.start { success, _ ->
                        if (success) {
                            // Once DJXSdk has started, account info is refreshed before signing so
                            // that the current login user id goes into the signed map.
                            ComponentManager.getInstance().accountService
                                .fetchUserInfo(object : SessionCallback {
                                    override fun onSuccess(info: UserInfo5?) {
                                        val userInfo = ComponentManager.getInstance()
                                            .accountService
                                            .getUserInfo()
                                        val loginUserId = userInfo.userId
                                        // The timestamp is in whole seconds; for example, 1234567
                                        // ms gives 1234. The fresh id gives each login request its
                                        // own nonce.
                                        val randomNonce = RandomIdGenerator.generateId()
                                        val timestamp = System.currentTimeMillis() / 1000
                                        val info = HashMap<String, String>()
                                        info[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = loginUserId
                                        // The sign string joins the session user id from the JSON
                                        // with the account user id from the info map, so both ids
                                        // must be present.
                                        val signString =
                                            DJXSdk.service().getSignString(
                                                userId,
                                                randomNonce,
                                                timestamp,
                                                info
                                            )
                                        // Login runs asynchronously, and UserInfoCallback receives
                                        // this helper and both callbacks. This method does not
                                        // clear sdkInitializing on this path; setSdkInitializing
                                        // and setDramaInitialized are the public setters for those
                                        // flags.
                                        DJXSdk.service().login(
                                            signString,
                                            UserInfoCallback(
                                                this@PangleContentADHelper,
                                                next,
                                                errorCallback
                                            )
                                        )
                                    }

                                    override fun onFailure(message: String?) {
                                        sdkInitializing = false
                                        errorCallback?.invoke()
                                    }
                                })
                        } else {
                            sdkInitializing = false
                            errorCallback?.invoke()
                        }
                    }
                }
            })
        } catch (exception: Exception) {
            sdkInitializing = false
            errorCallback?.invoke()
        }
    }

    // Uses the first key only when it is valid (and, when gated by settings, switched on); otherwise the second key.
    private fun resolveSdkKey(): String {
        val candidateKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val defaultKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The key is chosen only once per process, so a remote switch that changes later has no
        // effect. For example, with remote switching on, the config switch off and a valid
        // candidate key, the default key is kept.
        if (cachedSdkKey == null) {
            cachedSdkKey = defaultKey
            if (AppSettings.getInstance().isRemoteSwitchEnabled()) {
                if (ComponentManager.getInstance().getConfigProvider()
                        .isSwitchOn(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    && KeyValidator.isValid(candidateKey)
                ) {
                    cachedSdkKey = candidateKey
                }
            } else if (KeyValidator.isValid(candidateKey)) {
                cachedSdkKey = candidateKey
            }
        }
        // cachedSdkKey is non-null here because the block above always sets it to the default key
        // first.
        return cachedSdkKey!!
    }

    // endregion

    // region Private requires init

    private fun checkDramaInit(context: Context, successCallback: () -> Unit, errorCallback: () -> Unit) {
        // Fast path: once the drama SDK has been marked initialized, every request runs at once.
        if (pangleInitialized) {
            successCallback.invoke()
            return
        }
        // If the third-party provider is not enabled yet, a ready-gated content init is queued and
        // the caller gets a failure, which starts the caller's 200 ms retry.
        if (!ComponentManager.getInstance().thirdGGSdkService.isEnabled()) {
            initPangleContent(context)
            errorCallback.invoke()
            return
        }
        // Success is judged by pangleInitialized rather than by next being called, because next
        // also fires when no user id was found. In that case the caller gets errorCallback and
        // retries.
        initDramaSdk(context, {
            if (pangleInitialized)
                successCallback.invoke() else errorCallback.invoke()
        }) {
            errorCallback.invoke()
        }
    }
    private fun contentRequiresInit(
        context: Context,
        success: () -> Unit,
        fail: () -> Unit
    ) {
        // Unlike the drama gate, this checks contentInitialized, which DPSdk.start sets from its
        // result.
        if(contentInitialized){
            success.invoke()
            return
        }
        if (!ComponentManager.getInstance().thirdGGSdkService.isEnabled()) {
            initPangleContent(context)
            fail.invoke()
            return
        }
        // success and fail are passed straight through, so they run from inside DPSdk.start's
        // result or from the in-flight and exception failure paths.
        initDpSdk(context, success,fail)
    }
    // endregion

    // region Public initialization

    /**
     * Initializes the content SDK once the third-party ad provider is ready.
     */
    fun initPangleContent(context: Context) {
        // The init is postponed until the provider service says it is ready. Null callbacks mean
        // the result is not reported to anyone here.
        ComponentManager.getInstance().thirdGGSdkService.runWhenReady(context) {
            initDpSdk(context,null,null)
        }
    }

    // endregion

    // region DramaLoader delegate methods

    fun requestAllDramaByRecommend(context: Context, callBack: (List<ScriptInfo>) -> Unit) {
        // This is the retry pattern shared by every drama and widget method below. On failure the
        // same call is posted again on the main thread after 200 ms, and this code sets no limit
        // on the number of attempts.
        checkDramaInit(context, {
            dramaLoader.requestAllDramaRecommend(callBack)
        }, {
            MainThreadExecutor.postDelayed({
                requestAllDramaByRecommend(context, callBack)
            }, 200L)
        })
    }

    fun requestAllDramaByRecommend(
        context: Context,
        page: Int,
        count: Int,
        callBack: (List<ScriptInfo>) -> Unit,
    ) {
        checkDramaInit(context, {
            dramaLoader.requestAllDramaByRecommendPage(page, count, callBack)
        }, {
            MainThreadExecutor.postDelayed({
                requestAllDramaByRecommend(context, page, count, callBack)
            }, 200L)
        })
    }

    fun requestAllDrama(context: Context, callBack: (List<ScriptInfo>) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.requestAllDrama(callBack)
        }, {
            MainThreadExecutor.postDelayed({
                requestAllDrama(context, callBack)
            }, 200L)
        })
    }

    fun requestAllDrama(
        context: Context,
        page: Int,
        count: Int,
        callBack: (List<ScriptInfo>) -> Unit,
    ) {
        checkDramaInit(context, {
            dramaLoader.requestDramaPage(page, count, callBack)
        }, {
            MainThreadExecutor.postDelayed({
                requestAllDrama(context, page, count, callBack)
            }, 200L)
        })
    }

    fun requestDrama(context: Context, dramaId: Long, callBack: (ScriptInfo) -> Unit) {
        checkDramaInit(context, {
            // If the loader returns null for this id, callBack is never called.
            dramaLoader.requestDramaById(dramaId) { drama -> if (drama != null) callBack(drama) }
        }, {
            MainThreadExecutor.postDelayed({
                requestDrama(context, dramaId, callBack)
            }, 200L)
        })
    }

    /**
     * The ids are passed to the loader unchanged; whether it drops duplicates or keeps order is
     * decided there.
     */
    fun requestDrama(context: Context, dramaIds: List<Long>, callBack: (List<ScriptInfo>) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.requestDramaByIds(dramaIds, callBack)
        }, {
            MainThreadExecutor.postDelayed({
                requestDrama(context, dramaIds, callBack)
            }, 200L)
        })
    }

    fun searchDrama(
        context: Context,
        query: String,
        isFuzzy: Boolean,
        page: Int,
        count: Int,
        callBack: (List<ScriptInfo>) -> Unit,
    ) {
        checkDramaInit(context, {
            dramaLoader.searchDrama(query, isFuzzy, page, count, callBack)
        }, {
            MainThreadExecutor.postDelayed({
                searchDrama(context, query, isFuzzy, page, count, callBack)
            }, 200L)
        })
    }

    fun searchDrama(
        context: Context,
        query: String,
        isFuzzy: Boolean,
        callBack: ((List<ScriptInfo>) -> Unit),
    ) {
        checkDramaInit(context, {
            dramaLoader.searchDramaAll(query, isFuzzy, callBack)
        }, {
            MainThreadExecutor.postDelayed({
                searchDrama(context, query, isFuzzy, callBack)
            }, 200L)
        })
    }

    fun createDramaDetail(
        context: Context,
        drama: ScriptInfo,
        dramaDetailConfig: ContentQuery,
        callBack: (ContentResult) -> Unit,
    ) {
        checkDramaInit(context, {
            // The widget is built synchronously and given to callBack on the same call, once init
            // has succeeded.
            callBack.invoke(dramaLoader.createDramaWidget(drama, dramaDetailConfig))
        }, {
            MainThreadExecutor.postDelayed({
                createDramaDetail(context, drama, dramaDetailConfig, callBack)
            }, 200L)
        })
    }

    // endregion

    // region News widget methods

    fun buildNewsTabsWidget(context: Context, contentConfig: ContentConfig, callBack: (Fragment) -> Unit) {
        // These lines write to the caller's ContentConfig object itself, so the caller sees the
        // changed platform, type and style afterward. Retries set the same values again.
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentRequiresInit(context, {
            callBack(loginManager.newNewsTabsFragment(contentConfig))
        }, {
            MainThreadExecutor.postDelayed({
                buildNewsTabsWidget(context, contentConfig, callBack)
            }, 200L)
        })
    }

    fun buildNewsOneTabWidget(
        context: Context,
        channelCategory: String,
        contentConfig: ContentConfig,
        callBack: (Fragment) -> Unit,
    ) {
        // The fields are set the same way as in buildNewsTabsWidget; only the fragment factory
        // call differs, because it also takes the channel category.
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentRequiresInit(context, {
            callBack(loginManager.newNewsOneTabFragment(channelCategory, contentConfig))
        }, {
            MainThreadExecutor.postDelayed({
                buildNewsOneTabWidget(context, channelCategory, contentConfig, callBack)
            }, 200L)
        })
    }

    // endregion

    // region Draw widget methods

    fun buildDrawWidget(
        context: Context,
        enableRefresh: Boolean = true,
        progressBarStyle: Int,
        adLifecycle: AdLifecycle2,
        callBack: BooleanIntCallback<in Fragment, in AdLifecycle2.LifecycleCallback, Unit>,
    ) {
        // Draw widgets depend on the content SDK gate, not the drama gate.
        contentRequiresInit(context, {
            val contentWidget =
                drawManager.createDrawWidget(enableRefresh, progressBarStyle, adLifecycle)
            // The adapter wraps the created widget and is returned to the caller as the lifecycle
            // callback for that widget.
            val loaderCallback = DrawWidgetCallbackAdapter(contentWidget)
            // If the widget has no fragment, an empty Fragment is returned so that callBack always
            // receives a non-null fragment.
            val widgetFragment = contentWidget.fragment ?: Fragment()
            callBack.invoke(widgetFragment, loaderCallback)
        }, {
            MainThreadExecutor.postDelayed({
                buildDrawWidget(context, enableRefresh, progressBarStyle, adLifecycle, callBack)
            }, 200L)
        })
    }

    // endregion

    // region DramaKSLoader delegate methods

    fun requestKsDrama(
        context: Context,
        posId: Long,
        callback: ((List<ContentInfo>) -> Unit)?,
    ) {
        // Sent straight to the KS loader with no SDK init check or retry, so any readiness
        // handling belongs to DramaKSLoader.
        dramaKsLoader.requestDramas(context, posId, callback)
    }

    fun requestKsDramas(
        context: Context,
        posId: Long,
        tubeIds: List<Long>,
        callback: ((List<ContentInfo>) -> Unit)?,
    ) {
        dramaKsLoader.requestTubesByIds(context, posId, tubeIds, callback)
    }

    fun requestKsVideos(
        context: Context,
        posId: Long,
        page: Int,
        pageSize: Int,
        callback: ((List<ContentInfo>) -> Unit)?,
    ) {
        dramaKsLoader.requestTubes(context, posId, page, pageSize, callback)
    }

    fun createKsPage(
        contentInfo: ContentInfo?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?,
    ): GZKsContentPage.PageWrapper {
        // This variant takes no context or position id and relies on the loader's own binding for
        // those.
        return dramaKsLoader.createBoundContentPage(contentInfo, pageListener, videoListener, interactListener)
    }

    fun createKsPageWithContext(
        context: Context,
        posId: Long,
        contentInfo: ContentInfo?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?,
    ): GZKsContentPage.PageWrapper {
        return dramaKsLoader.createContentPage(
            context,
            posId,
            contentInfo,
            pageListener,
            videoListener,
            interactListener
        )
    }

    fun createKsFeedPage(
        context: Context?,
        posId: Long,
        freeCount: Int,
        unlockCount: Int,
        pageRequest: GZKsContentPage.PageRequest
    ): GZKsContentPage.PageWrapper {
        return dramaKsLoader.createTubePage(
            context,
            posId,
            freeCount,
            unlockCount,
            pageRequest
        )
    }

    fun requestKsPageDetail(
        context: Context,
        posId: Long,
        tubeId: Long,
        callback: ((ContentInfo) -> Unit)?,
    ) {
        // A null result from the loader is dropped, so callback is not called for a missing tube.
        dramaKsLoader.requestDrama(context, posId, tubeId) { info -> if (info != null) callback?.invoke(info) }
    }

    fun disposeKsLoader() {
        // Clears the KS loader's listeners but keeps the loader instance, so later KS calls reuse
        // it.
        dramaKsLoader.clearListeners()
    }

    fun pauseKsLoader() {
        dramaKsLoader.pausePlayer()
    }

    fun clearKsCache() {
        dramaKsLoader.resumePlayer()
    }

    /**
     * pangleInitialized is written only here in this class, so the drama gate opens only after
     * this setter is called with true.
     */
    fun setDramaInitialized(initialized: Boolean) {
        pangleInitialized = initialized
    }

    /**
     * Lets outside code clear the drama in-flight flag; initDramaSdk does not clear it on its
     * login path.
     */
    fun setSdkInitializing(initializing: Boolean) {
        sdkInitializing = initializing
    }

    // endregion

    companion object {
        /**
         * A synchronized lazy builds the helper exactly once, even when several threads ask for it
         * at the same time, so all callers share the same flags and loaders.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PangleContentADHelper()
        }

        val instance: PangleContentADHelper by instanceLazy
    }
}
