/*
 * Implements several service interfaces of the third-party content component, mostly by forwarding
 * each call to the PangleContentADHelper singleton, with a few direct calls to TTAdSdk, DPUpdate,
 * ContentNetworkController and BaiduContentProvider. initSdk has to run first, because isEnabled
 * reports TTAdSdk.isInitSuccess and runWhenReady is gated on it. The news and channel screens turn
 * the caller's ContentParams into a ContentConfig through buildContentConfig, which adds the fixed
 * prdId, and report that config before the widget is built. The drama and Ks methods are thin
 * delegations whose results arrive through the given callbacks, and the class holds no state
 * beyond the constant provider id.
 */
package com.hh.pangle.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPUpdate
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.center.PangleContentADHelper
import com.android.volley.VolleyError
import com.talratra.guang.content.baidu.BaiduInfoFragment
import com.talratra.guang.content.base.network.ContentNetworkController
import com.talratra.guang.content.base.model.ContentConfig
import unnamed.AdConfig8
import unnamed.AdLifecycle2
import unnamed.AppHelper
import unnamed.AppSettings
import unnamed.BaiduContentProvider
import unnamed.BooleanIntCallback
import unnamed.Callbacks
import unnamed.ChannelQuery
import unnamed.ConfigConstants2
import unnamed.ContentInfo
import unnamed.ContentParams
import unnamed.ContentQuery
import unnamed.ContentResult
import unnamed.DebugConfig
import unnamed.FragmentLoader
import unnamed.JsonEventReporter
import unnamed.ScriptInfo
import unnamed.SdkInitializer
import unnamed.StringDecoder
import unnamed.TextItem

/**
 * 穿山甲内容 SDK 的第三方服务实现
 */
@Route(path = "/thridAd/provider/thridAdSdk")
class ThirdGGSdkService : IThirdGGSdkService, IThirdGGSdkService.NewsService, IThirdGGSdkService.DrawService,
    IThirdGGSdkService.DramaKSService, IThirdGGSdkService.DramaService {

    /**
     * Registers PROVIDER_ID under the key from ComponentManager.registry().key(); the registry is
     * fetched twice, once as the receiver and once for the key.
     */
    override fun registerComponent() {
        ComponentManager.registry().let {
            it.register(ComponentManager.registry().key(), PROVIDER_ID)
        }
    }

    override fun init(context: Context?) {
    }

    override fun preloadContent(context: Context?, id: Long) {
    }

    /**
     * Returns silently when AppSettings reports the service unavailable or when context is null;
     * in both cases nothing is initialized and no error is raised.
     */
    override fun initSdk(context: Context?) {
        if (AppSettings.getInstance().isAvailable().not()) {
            return
        }
        if (context == null) {
            return
        }

        // The helper's content setup runs before SdkInitializer, so it sees the context passed in,
        // not the application object used below.
        PangleContentADHelper.instance.initPangleContent(context)

        // The config built here only sets the enabled flag from DebugConfig.isDebug(), and
        // SdkInitializer receives the application from AppHelper rather than the given context.
        AdConfig8
            .builder()
            .withEnabled(DebugConfig.isDebug())
            .build()
            .apply {
                SdkInitializer.initialize(AppHelper.getApplication(), this)
            }
    }

    /** The content SDKs run on the CSJ ad SDK: enabled once it has started. */
    override fun isEnabled(): Boolean {
        return TTAdSdk.isInitSuccess()
    }

    /**
     * Runs block synchronously only when isEnabled is true; otherwise block is dropped, not queued
     * or retried, so callers cannot rely on it running.
     */
    override fun runWhenReady(context: Context, block: () -> Unit) {
        if (isEnabled()) {
            block()
        }
    }

    override fun openContentFragment(
        context: Context?,
        enableRefresh: Boolean,
        progressBarStyle: Int,
        adLifecycle: AdLifecycle2,
        callback: BooleanIntCallback<in Fragment, in AdLifecycle2.LifecycleCallback, Unit>?
    ) {
        // If context or callback is null, no widget is built and callback is never invoked;
        // otherwise every argument goes to buildDrawWidget, which is left to invoke callback.
        if (context == null || callback == null) {
            return
        }
        PangleContentADHelper.instance
            .buildDrawWidget(context, enableRefresh, progressBarStyle, adLifecycle, callback)
    }

    override fun attachFragment(
        fragment: Fragment,
        showCustomTabs: Boolean,
        tabLayoutId: Int
    ) {
        // Creates a FragmentLoader for the fragment and tab options and loads it at once.
        FragmentLoader.create(fragment, showCustomTabs, tabLayoutId).load()
    }

    /**
     * Returns a fixed constant; no SDK is queried at runtime.
     */
    override fun getVersionCode(): Int {
        return 3020142
    }

    override fun openNewsFragment(
        context: Context?,
        contentParams: ContentParams?,
        callback: ((Fragment) -> Unit)?
    ) {
        if (context == null || callback == null) {
            return
        }
        // Empties the caller's channelIds in place before the config is built, so the config
        // carries an empty list rather than any channels the caller set; when contentParams is
        // null, the config's channelIds stays null instead.
        contentParams?.channelIds = mutableListOf<String>()
        val contentConfig = buildContentConfig(contentParams)
        // The event carries the full built config and is sent before the widget is requested, so
        // it is reported whatever the widget building does afterwards.
        JsonEventReporter.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(contentConfig).report()
        PangleContentADHelper.instance.buildNewsTabsWidget(context, contentConfig, callback)
    }

    override fun openChannelFragment(
        context: Context?,
        channel: String?,
        contentParams: ContentParams?,
        callback: ((Fragment) -> Unit)?
    ) {
        if (context == null || channel == null || callback == null) {
            return
        }
        // apply mutates the caller's ContentParams, replacing its channelIds with a one-element
        // list holding channel; if contentParams is null, the config's position fields and
        // channelIds are null, but channel still reaches buildNewsOneTabWidget directly.
        val contentConfig =
            buildContentConfig(contentParams?.apply { channelIds = mutableListOf(channel) })
        JsonEventReporter.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(contentConfig).report()
        PangleContentADHelper.instance
            .buildNewsOneTabWidget(context, channel, contentConfig, callback)
    }

    override fun queryChannels(
        context: Context?,
        query: ChannelQuery,
        callback: (List<String>) -> Unit
    ) {
        if (context == null) {
            return
        }
        // sourceId is sent in its string form. Both outcomes reach callback: a null response or
        // any error yields an empty list, so a failure looks the same as a source with no
        // channels. A null context returns without invoking callback.
        ContentNetworkController(context).getContentConfig(query.sourceId.toString())
            .setSuccessListener(object : Callbacks.SuccessCallback<ContentConfig> {
                override fun onSuccess(response: ContentConfig?) {
                    callback(response?.channelIds ?: emptyList())
                }
            })
            .setErrorListener(object : Callbacks.ErrorCallback {
                override fun onError(error: VolleyError?) {
                    callback(emptyList())
                }
            })
            .load()
    }

    override fun loadNewsItems(
        context: Context?,
        contentPosId: String?,
        channel: String?,
        needRefresh: Boolean,
        tabLayoutId: Int,
        callback: (Fragment, Runnable) -> Unit
    ) {
        if (context == null || channel == null) {
            return
        }
        // Built directly instead of through buildContentConfig, so this config has no prdId or
        // session id, only the position id and the single channel.
        val contentConfig = ContentConfig().apply {
            this.contentPosId = contentPosId
            this.channelIds = mutableListOf(channel)
        }
        // Only context and channel are checked, so contentPosId may reach TextItem.newBuilder as
        // null.
        val fragment = BaiduContentProvider(context, TextItem.newBuilder(contentPosId).build(), contentConfig)
            .createFragment(channel)
        // The Runnable lets the caller start loading later; it calls requestData only when the
        // fragment is a BaiduInfoFragment and does nothing for any other fragment type.
        callback(fragment, Runnable { (fragment as? BaiduInfoFragment)?.requestData() })
    }

    override fun loadUrl(
        context: Context,
        query: String,
        callback: (List<out ScriptInfo>) -> Unit
    ) {
        // Unpaged search; loadChannelList is the paged form of the same searchDrama call with the
        // same true flag.
        PangleContentADHelper.instance.searchDrama(context, query, true, callback)
    }

    override fun loadFeedAd(
        context: Context,
        callback: (List<out ScriptInfo>) -> Unit
    ) {
        // Unpaged recommend list; loadTopList is its paged counterpart, while loadFeed and
        // loadBannerList use requestAllDrama instead.
        PangleContentADHelper.instance.requestAllDramaByRecommend(context, callback)
    }

    override fun loadBannerList(context: Context, page: Int, count: Int, callback: (List<out ScriptInfo>) -> Unit) {
        PangleContentADHelper.instance.requestAllDrama(context, page, count, callback)
    }

    override fun loadFeed(context: Context, callback: (List<out ScriptInfo>) -> Unit) {
        PangleContentADHelper.instance.requestAllDrama(context, callback)
    }

    override fun loadTopList(context: Context, page: Int, count: Int, callback: (List<out ScriptInfo>) -> Unit) {
        PangleContentADHelper.instance.requestAllDramaByRecommend(context, page, count, callback)
    }

    override fun loadItemDetail(
        context: Context,
        scriptInfo: ScriptInfo,
        detailConfig: ContentQuery,
        callback: (ContentResult) -> Unit
    ) {
        PangleContentADHelper.instance
            .createDramaDetail(context, scriptInfo, detailConfig, callback)
    }

    override fun loadChannelList(
        context: Context,
        query: String,
        page: Int,
        count: Int,
        callback: (List<out ScriptInfo>) -> Unit
    ) {
        PangleContentADHelper.instance
            .searchDrama(context, query, true, page, count, callback)
    }

    override fun loadItemById(
        context: Context,
        dramaId: Long,
        callback: (ScriptInfo) -> Unit
    ) {
        // Single-id overload of requestDrama; loadListByIds uses the list overload and gets a list
        // back.
        PangleContentADHelper.instance.requestDrama(context, dramaId, callback)
    }

    override fun loadListByIds(
        context: Context,
        dramaIds: List<Long>,
        callback: (List<out ScriptInfo>) -> Unit
    ) {
        PangleContentADHelper.instance.requestDrama(context, dramaIds, callback)
    }

    override fun getSdkName(): String {
        // Returns StringDecoder.decode on two empty byte arrays; getDramaSdkName makes the
        // identical call, so both names always match.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * stopContent, refreshContent and releaseResources each forward to exactly one Ks loader
     * operation on the helper: clearing the cache, pausing and disposing, in that order.
     */
    override fun stopContent() {
        PangleContentADHelper.instance.clearKsCache()
    }

    override fun refreshContent() {
        PangleContentADHelper.instance.pauseKsLoader()
    }

    override fun releaseResources() {
        PangleContentADHelper.instance.disposeKsLoader()
    }

    /**
     * 获取短剧个性推荐状态
     */
    override fun getPersonRec(): Boolean {
        // Read directly from DPUpdate; this class keeps no copy of the flag.
        return DPUpdate.getPersonRec()
    }

    /**
     * 设置短剧个性推荐状态
     */
    override fun setPersonalRec(personalRec: Boolean) {
        DPUpdate.setPersonalRec(personalRec)
    }

    override fun getDramaSdkName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun createKsFeedPage(
        context: Context?,
        posId: Long,
        freeCount: Int,
        unlockCount: Int,
        ksRequest: GZKsContentPage.PageRequest
    ): GZKsContentPage.PageWrapper {
        // context is forwarded even when null; unlike the news methods there is no null check
        // here, so that case is handled by the helper.
        return PangleContentADHelper.instance.createKsFeedPage(context, posId, freeCount, unlockCount, ksRequest)
    }

    override fun createKsContentPage(
        contentInfo: ContentInfo?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageWrapper {
        return PangleContentADHelper.instance.createKsPage(contentInfo, pageListener, videoListener, interactListener)
    }

    /**
     * posId passes through unchanged, and the nullable callback is forwarded as is, as in
     * loadDetail and loadList, while loadListPaged requires a callback.
     */
    override fun loadDetailList(context: Context, posId: Long, tubeIds: List<Long>, callback: ((List<ContentInfo>) -> Unit)?) {
        PangleContentADHelper.instance.requestKsDramas(context, posId, tubeIds, callback)
    }

    override fun loadDetail(context: Context, posId: Long, tubeId: Long, callback: ((ContentInfo) -> Unit)?) {
        PangleContentADHelper.instance
            .requestKsPageDetail(context, posId, tubeId, callback)
    }

    override fun loadList(context: Context, posId: Long, callback: ((List<ContentInfo>) -> Unit)?) {
        PangleContentADHelper.instance.requestKsDrama(context, posId, callback)
    }

    override fun loadListPaged(
        context: Context,
        posId: Long,
        page: Int,
        pageSize: Int,
        callback: (List<ContentInfo>) -> Unit
    ) {
        PangleContentADHelper.instance
            .requestKsVideos(context, posId, page, pageSize, callback)
    }

    /**
     * PROVIDER_ID is the id that registerComponent registers under the registry key.
     */
    companion object {
        /**
         * 服务Id
         */
        private const val PROVIDER_ID = 1000006
    }

    /**
     * Copies position id, name, channel ids and session id from params, all of them null when
     * params is null, and always sets prdId from ConfigConstants2. openNewsFragment and
     * openChannelFragment change params.channelIds before calling, and that decides which channels
     * end up in the config.
     */
    private fun buildContentConfig(params: ContentParams?): ContentConfig {
        return ContentConfig().apply {
            this.contentPosId = params?.contentPosId
            this.contentPosName = params?.contentPosName
            this.prdId = ConfigConstants2.PRD_ID
            this.channelIds = params?.channelIds
            this.setSessionId(params?.sessionId)
        }
    }
}
