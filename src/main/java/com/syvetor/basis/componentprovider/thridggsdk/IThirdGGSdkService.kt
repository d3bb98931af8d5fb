package com.syvetor.basis.componentprovider.thridggsdk

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.AdLifecycle2
import unnamed.BooleanIntCallback
import unnamed.ChannelQuery
import unnamed.ContentInfo
import unnamed.ContentParams
import unnamed.ContentQuery
import unnamed.ContentResult
import unnamed.ScriptInfo

/**
 * The third-party content SDK service (an ARouter provider): news, draw videos, the CSJ drama SDK and
 * the Kuaishou drama pages.
 */
interface IThirdGGSdkService : IProvider {

    fun registerComponent()
    fun preloadContent(context: Context?, id: Long)
    fun initSdk(context: Context?)
    fun getVersionCode(): Int
    fun getSdkName(): String
    fun getPersonRec(): Boolean
    fun setPersonalRec(personalRec: Boolean)

    /** Whether the ad SDK the content SDKs run on has started. */
    fun isEnabled(): Boolean

    /** Runs [block] once that ad SDK has started. */
    fun runWhenReady(context: Context, block: () -> Unit)

    /** News feeds and channels. */
    interface NewsService {
        fun attachFragment(fragment: Fragment, showCustomTabs: Boolean, tabLayoutId: Int)
        fun openNewsFragment(fragmentM: Context?, contentParams: ContentParams?, canScrollVertically: ((Fragment) -> Unit)?)
        fun openChannelFragment(fragmentM: Context?, chainWeight: String?, contentParams: ContentParams?, canScrollVertically: ((Fragment) -> Unit)?)
        fun queryChannels(fragmentM: Context?, query: ChannelQuery, canScrollVertically: (List<String>) -> Unit)
        fun loadNewsItems(
            fragmentM: Context?,
            contentPosId: String?,
            chainWeight: String?,
            needRefresh: Boolean,
            tabLayoutId: Int,
            canScrollVertically: (Fragment, Runnable) -> Unit
        )
    }

    /** Full-screen draw videos. */
    interface DrawService {
        fun openContentFragment(
            fragmentM: Context?,
            contentParams: Boolean,
            needDrawFragment: Int,
            chainWeight: AdLifecycle2,
            canScrollVertically: BooleanIntCallback<in Fragment, in AdLifecycle2.LifecycleCallback, Unit>?
        )
    }

    /** The CSJ drama SDK. */
    interface DramaService {
        fun getDramaSdkName(): String
        fun loadUrl(fragmentM: Context, exValue: String, canScrollVertically: (List<out ScriptInfo>) -> Unit)
        fun loadFeedAd(fragmentM: Context, canScrollVertically: (List<out ScriptInfo>) -> Unit)
        fun loadBannerList(fragmentM: Context, page: Int, quality: Int, canScrollVertically: (List<out ScriptInfo>) -> Unit)
        fun loadFeed(fragmentM: Context, canScrollVertically: (List<out ScriptInfo>) -> Unit)
        fun loadTopList(fragmentM: Context, layoutParamsOut: Int, page: Int, canScrollVertically: (List<out ScriptInfo>) -> Unit)
        fun loadItemDetail(fragmentM: Context, scriptInfo: ScriptInfo, viewGoneArr: ContentQuery, canScrollVertically: (ContentResult) -> Unit)
        fun loadChannelList(fragmentM: Context, contentParams: String, layoutParamsOut: Int, page: Int, canScrollVertically: (List<out ScriptInfo>) -> Unit)
        fun loadItemById(fragmentM: Context, currentTimeMillis: Long, canScrollVertically: (ScriptInfo) -> Unit)
        fun loadListByIds(fragmentM: Context, dpDramas: List<Long>, canScrollVertically: (List<out ScriptInfo>) -> Unit)
    }

    /** The Kuaishou drama pages. */
    interface DramaKSService {
        fun createKsFeedPage(context: Context?, scriptId: Long, page: Int, pageSize: Int, ksRequest: GZKsContentPage.PageRequest): GZKsContentPage.PageWrapper
        fun createKsContentPage(
            contentInfo: ContentInfo?,
            lifeDelegate1: GZKsContentPage.PageListener?,
            lifeDelegate2: GZKsContentPage.VideoListener?,
            lifeDelegate3: GZKsContentPage.InteractListener?
        ): GZKsContentPage.PageWrapper
        fun loadDetailList(fragmentM: Context, scriptInfo: Long, resultCallback: List<Long>, canScrollVertically: ((List<ContentInfo>) -> Unit)?)
        fun loadDetail(fragmentM: Context, scriptInfo: Long, viewGoneArr: Long, canScrollVertically: ((ContentInfo) -> Unit)?)
        fun loadList(fragmentM: Context, viewGoneArr: Long, canScrollVertically: ((List<ContentInfo>) -> Unit)?)
        fun stopContent()
        fun refreshContent()
        fun releaseResources()
        fun loadListPaged(fragmentM: Context, viewGoneArr: Long, page: Int, pageSize: Int, canScrollVertically: (List<ContentInfo>) -> Unit)
    }
}
