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

    override fun registerComponent() {
        ComponentManager.registry().let {
            it.register(ComponentManager.registry().key(), PROVIDER_ID)
        }
    }

    override fun init(context: Context?) {
    }

    override fun preloadContent(context: Context?, id: Long) {
    }

    override fun initSdk(context: Context?) {
        if (AppSettings.getInstance().isAvailable().not()) {
            return
        }
        if (context == null) {
            return
        }

        PangleContentADHelper.instance.initPangleContent(context)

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

    override fun runWhenReady(context: Context, block: () -> Unit) {
        if (isEnabled()) {
            block()
        }
    }

    override fun openContentFragment(
        fragmentM: Context?,
        contentParams: Boolean,
        needDrawFragment: Int,
        chainWeight: AdLifecycle2,
        canScrollVertically: BooleanIntCallback<in Fragment, in AdLifecycle2.LifecycleCallback, Unit>?
    ) {
        if (fragmentM == null || canScrollVertically == null) {
            return
        }
        PangleContentADHelper.instance
            .buildDrawWidget(fragmentM, contentParams, needDrawFragment, chainWeight, canScrollVertically)
    }

    override fun attachFragment(
        fragment: Fragment,
        showCustomTabs: Boolean,
        tabLayoutId: Int
    ) {
        FragmentLoader.create(fragment, showCustomTabs, tabLayoutId).load()
    }

    override fun getVersionCode(): Int {
        return 3020142
    }

    override fun openNewsFragment(
        fragmentM: Context?,
        contentParams: ContentParams?,
        canScrollVertically: ((Fragment) -> Unit)?
    ) {
        if (fragmentM == null || canScrollVertically == null) {
            return
        }
        contentParams?.channelIds = mutableListOf<String>()
        val contentConfig = buildContentConfig(contentParams)
        JsonEventReporter.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(contentConfig).report()
        PangleContentADHelper.instance.buildNewsTabsWidget(fragmentM, contentConfig, canScrollVertically)
    }

    override fun openChannelFragment(
        fragmentM: Context?,
        chainWeight: String?,
        contentParams: ContentParams?,
        canScrollVertically: ((Fragment) -> Unit)?
    ) {
        if (fragmentM == null || chainWeight == null || canScrollVertically == null) {
            return
        }
        val contentConfig =
            buildContentConfig(contentParams?.apply { channelIds = mutableListOf(chainWeight) })
        JsonEventReporter.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(contentConfig).report()
        PangleContentADHelper.instance
            .buildNewsOneTabWidget(fragmentM, chainWeight, contentConfig, canScrollVertically)
    }

    override fun queryChannels(
        fragmentM: Context?,
        query: ChannelQuery,
        canScrollVertically: (List<String>) -> Unit
    ) {
        if (fragmentM == null) {
            return
        }
        ContentNetworkController(fragmentM).getContentConfig(query.sourceId.toString())
            .setSuccessListener(object : Callbacks.SuccessCallback<ContentConfig> {
                override fun onSuccess(response: ContentConfig?) {
                    canScrollVertically(response?.channelIds ?: emptyList())
                }
            })
            .setErrorListener(object : Callbacks.ErrorCallback {
                override fun onError(error: VolleyError?) {
                    canScrollVertically(emptyList())
                }
            })
            .load()
    }

    override fun loadNewsItems(
        fragmentM: Context?,
        contentPosId: String?,
        chainWeight: String?,
        needRefresh: Boolean,
        tabLayoutId: Int,
        canScrollVertically: (Fragment, Runnable) -> Unit
    ) {
        if (fragmentM == null || chainWeight == null) {
            return
        }
        val contentConfig = ContentConfig().apply {
            this.contentPosId = contentPosId
            this.channelIds = mutableListOf(chainWeight)
        }
        val fragment = BaiduContentProvider(fragmentM, TextItem.newBuilder(contentPosId).build(), contentConfig)
            .createFragment(chainWeight)
        canScrollVertically(fragment, Runnable { (fragment as? BaiduInfoFragment)?.requestData() })
    }

    override fun loadUrl(
        fragmentM: Context,
        exValue: String,
        canScrollVertically: (List<out ScriptInfo>) -> Unit
    ) {
        PangleContentADHelper.instance.searchDrama(fragmentM, exValue, true, canScrollVertically)
    }

    override fun loadFeedAd(
        fragmentM: Context,
        canScrollVertically: (List<out ScriptInfo>) -> Unit
    ) {
        PangleContentADHelper.instance.requestAllDramaByRecommend(fragmentM, canScrollVertically)
    }

    override fun loadBannerList(fragmentM: Context, page: Int, quality: Int, canScrollVertically: (List<out ScriptInfo>) -> Unit) {
        PangleContentADHelper.instance.requestAllDrama(fragmentM, page, quality, canScrollVertically)
    }

    override fun loadFeed(fragmentM: Context, canScrollVertically: (List<out ScriptInfo>) -> Unit) {
        PangleContentADHelper.instance.requestAllDrama(fragmentM, canScrollVertically)
    }

    override fun loadTopList(fragmentM: Context, layoutParamsOut: Int, page: Int, canScrollVertically: (List<out ScriptInfo>) -> Unit) {
        PangleContentADHelper.instance.requestAllDramaByRecommend(fragmentM, layoutParamsOut, page, canScrollVertically)
    }

    override fun loadItemDetail(
        fragmentM: Context,
        scriptInfo: ScriptInfo,
        viewGoneArr: ContentQuery,
        canScrollVertically: (ContentResult) -> Unit
    ) {
        PangleContentADHelper.instance
            .createDramaDetail(fragmentM, scriptInfo, viewGoneArr, canScrollVertically)
    }

    override fun loadChannelList(
        fragmentM: Context,
        contentParams: String,
        layoutParamsOut: Int,
        page: Int,
        canScrollVertically: (List<out ScriptInfo>) -> Unit
    ) {
        PangleContentADHelper.instance
            .searchDrama(fragmentM, contentParams, true, layoutParamsOut, page, canScrollVertically)
    }

    override fun loadItemById(
        fragmentM: Context,
        currentTimeMillis: Long,
        canScrollVertically: (ScriptInfo) -> Unit
    ) {
        PangleContentADHelper.instance.requestDrama(fragmentM, currentTimeMillis, canScrollVertically)
    }

    override fun loadListByIds(
        fragmentM: Context,
        dpDramas: List<Long>,
        canScrollVertically: (List<out ScriptInfo>) -> Unit
    ) {
        PangleContentADHelper.instance.requestDrama(fragmentM, dpDramas, canScrollVertically)
    }

    override fun getSdkName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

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
        scriptId: Long,
        page: Int,
        pageSize: Int,
        ksRequest: GZKsContentPage.PageRequest
    ): GZKsContentPage.PageWrapper {
        return PangleContentADHelper.instance.createKsFeedPage(context, scriptId, page, pageSize, ksRequest)
    }

    override fun createKsContentPage(
        contentInfo: ContentInfo?,
        lifeDelegate1: GZKsContentPage.PageListener?,
        lifeDelegate2: GZKsContentPage.VideoListener?,
        lifeDelegate3: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageWrapper {
        return PangleContentADHelper.instance.createKsPage(contentInfo, lifeDelegate1, lifeDelegate2, lifeDelegate3)
    }

    override fun loadDetailList(fragmentM: Context, scriptInfo: Long, resultCallback: List<Long>, canScrollVertically: ((List<ContentInfo>) -> Unit)?) {
        PangleContentADHelper.instance.requestKsDramas(fragmentM, scriptInfo, resultCallback, canScrollVertically)
    }

    override fun loadDetail(fragmentM: Context, scriptInfo: Long, viewGoneArr: Long, canScrollVertically: ((ContentInfo) -> Unit)?) {
        PangleContentADHelper.instance
            .requestKsPageDetail(fragmentM, scriptInfo, viewGoneArr, canScrollVertically)
    }

    override fun loadList(fragmentM: Context, viewGoneArr: Long, canScrollVertically: ((List<ContentInfo>) -> Unit)?) {
        PangleContentADHelper.instance.requestKsDrama(fragmentM, viewGoneArr, canScrollVertically)
    }

    override fun loadListPaged(
        fragmentM: Context,
        viewGoneArr: Long,
        page: Int,
        pageSize: Int,
        canScrollVertically: (List<ContentInfo>) -> Unit
    ) {
        PangleContentADHelper.instance
            .requestKsVideos(fragmentM, viewGoneArr, page, pageSize, canScrollVertically)
    }

    companion object {
        /**
         * 服务Id
         */
        private const val PROVIDER_ID = 1000006
    }

    private fun buildContentConfig(paramsM: ContentParams?): ContentConfig {
        return ContentConfig().apply {
            this.contentPosId = paramsM?.contentPosId
            this.contentPosName = paramsM?.contentPosName
            this.prdId = ConfigConstants2.PRD_ID
            this.channelIds = paramsM?.channelIds
            this.setSessionId(paramsM?.sessionId)
        }
    }
}
