package com.hh.pangle.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPUpdate
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.center.PangleContentADHelper
import com.talratra.guang.content.base.model.ContentConfig
import unnamed.AdConfig8
import unnamed.AdLifecycle2
import unnamed.AppHelper
import unnamed.AppSettings
import unnamed.BooleanIntCallback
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

        PangleContentADHelper.getInstance().initPangleContent(context)

        AdConfig8
            .builder()
            .setEnabled(DebugConfig.isDebug())
            .build()
            .apply {
                SdkInitializer.initialize(AppHelper.getApplication(), this)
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
        PangleContentADHelper.getInstance()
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
        JsonEventReporter.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withConfig(contentConfig).report()
        PangleContentADHelper.getInstance().buildNewsTabsWidget(fragmentM, contentConfig, canScrollVertically)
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
        JsonEventReporter.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withConfig(contentConfig).report()
        PangleContentADHelper.getInstance()
            .buildNewsOneTabWidget(fragmentM, chainWeight, contentConfig, canScrollVertically)
    }

    override fun loadUrl(
        fragmentM: Context,
        exValue: String,
        canScrollVertically: (List<out ScriptInfo>) -> Unit
    ) {
        PangleContentADHelper.getInstance().searchDramaByQuery(fragmentM, exValue, true, canScrollVertically)
    }

    override fun loadFeedAd(
        fragmentM: Context,
        canScrollVertically: (List<out ScriptInfo>) -> Unit
    ) {
        PangleContentADHelper.getInstance().requestRecommendDramas(fragmentM, canScrollVertically)
    }

    override fun loadBannerList(fragmentM: Context, page: Int, quality: Int, canScrollVertically: (List<out ScriptInfo>) -> Unit) {
        PangleContentADHelper.getInstance().requestAllDramaPaged(fragmentM, page, quality, canScrollVertically)
    }

    override fun loadFeed(fragmentM: Context, canScrollVertically: (List<out ScriptInfo>) -> Unit) {
        PangleContentADHelper.getInstance().requestAllDrama(fragmentM, canScrollVertically)
    }

    override fun loadTopList(fragmentM: Context, layoutParamsOut: Int, page: Int, canScrollVertically: (List<out ScriptInfo>) -> Unit) {
        PangleContentADHelper.getInstance().requestRecommendDramasPaged(fragmentM, layoutParamsOut, page, canScrollVertically)
    }

    override fun loadItemDetail(
        fragmentM: Context,
        scriptInfo: ScriptInfo,
        viewGoneArr: ContentQuery,
        canScrollVertically: (ContentResult) -> Unit
    ) {
        PangleContentADHelper.getInstance()
            .createDramaDetail(fragmentM, scriptInfo, viewGoneArr, canScrollVertically)
    }

    override fun loadChannelList(
        fragmentM: Context,
        contentParams: String,
        layoutParamsOut: Int,
        page: Int,
        canScrollVertically: (List<out ScriptInfo>) -> Unit
    ) {
        PangleContentADHelper.getInstance()
            .searchDrama(fragmentM, contentParams, true, layoutParamsOut, page, canScrollVertically)
    }

    override fun loadItemById(
        fragmentM: Context,
        currentTimeMillis: Long,
        canScrollVertically: (ScriptInfo) -> Unit
    ) {
        PangleContentADHelper.getInstance().requestDrama(fragmentM, currentTimeMillis, canScrollVertically)
    }

    override fun loadListByIds(
        fragmentM: Context,
        dpDramas: List<Long>,
        canScrollVertically: (List<out ScriptInfo>) -> Unit
    ) {
        PangleContentADHelper.getInstance().requestDramaByIds(fragmentM, dpDramas, canScrollVertically)
    }

    override fun getSdkName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun stopContent() {
        PangleContentADHelper.getInstance().clearKsCache()
    }

    override fun refreshContent() {
        PangleContentADHelper.getInstance().pauseKsLoader()
    }

    override fun releaseResources() {
        PangleContentADHelper.getInstance().disposeKsLoader()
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
        return PangleContentADHelper.getInstance().createKsFeedPage(context, scriptId, page, pageSize, ksRequest)
    }

    override fun createKsContentPage(
        contentInfo: ContentInfo?,
        lifeDelegate1: GZKsContentPage.PageListener?,
        lifeDelegate2: GZKsContentPage.VideoListener?,
        lifeDelegate3: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageWrapper {
        return PangleContentADHelper.getInstance().createKsPage(contentInfo, lifeDelegate1, lifeDelegate2, lifeDelegate3)
    }

    override fun loadDetailList(fragmentM: Context, scriptInfo: Long, resultCallback: List<Long>, canScrollVertically: ((List<ContentInfo>) -> Unit)?) {
        PangleContentADHelper.getInstance().requestKsDramas(fragmentM, scriptInfo, resultCallback, canScrollVertically)
    }

    override fun loadDetail(fragmentM: Context, scriptInfo: Long, viewGoneArr: Long, canScrollVertically: ((ContentInfo) -> Unit)?) {
        PangleContentADHelper.getInstance()
            .requestKsPageDetail(fragmentM, scriptInfo, viewGoneArr, canScrollVertically)
    }

    override fun loadList(fragmentM: Context, viewGoneArr: Long, canScrollVertically: ((List<ContentInfo>) -> Unit)?) {
        PangleContentADHelper.getInstance().requestKsDrama(fragmentM, viewGoneArr, canScrollVertically)
    }

    override fun loadListPaged(
        fragmentM: Context,
        viewGoneArr: Long,
        page: Int,
        pageSize: Int,
        canScrollVertically: (List<ContentInfo>) -> Unit
    ) {
        PangleContentADHelper.getInstance()
            .requestKsDramaPaged(fragmentM, viewGoneArr, page, pageSize, canScrollVertically)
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
