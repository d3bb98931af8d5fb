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
    /**
     * Read back through getPersonRec.
     */
    fun setPersonalRec(personalRec: Boolean)

    /** Whether the ad SDK the content SDKs run on has started. */
    fun isEnabled(): Boolean

    /** Runs [block] once that ad SDK has started. */
    fun runWhenReady(context: Context, block: () -> Unit)

    /** News feeds and channels. */
    interface NewsService {
        fun attachFragment(fragment: Fragment, showCustomTabs: Boolean, tabLayoutId: Int)
        // Its callback is nullable, so an implementation must check it before handing over the
        // fragment.
        fun openNewsFragment(context: Context?, contentParams: ContentParams?, callback: ((Fragment) -> Unit)?)
        fun openChannelFragment(context: Context?, channel: String?, contentParams: ContentParams?, callback: ((Fragment) -> Unit)?)
        // Unlike the fragment callbacks, this callback is non-null and gets the channels as
        // strings.
        fun queryChannels(context: Context?, query: ChannelQuery, callback: (List<String>) -> Unit)
        // The callback gets the fragment together with a Runnable.
        fun loadNewsItems(
            context: Context?,
            contentPosId: String?,
            channel: String?,
            needRefresh: Boolean,
            tabLayoutId: Int,
            callback: (Fragment, Runnable) -> Unit
        )
    }

    /** Full-screen draw videos. */
    interface DrawService {
        /**
         * The in-projections let a callback typed for a supertype of Fragment, or of
         * LifecycleCallback, be passed.
         */
        fun openContentFragment(
            context: Context?,
            enableRefresh: Boolean,
            progressBarStyle: Int,
            adLifecycle: AdLifecycle2,
            callback: BooleanIntCallback<in Fragment, in AdLifecycle2.LifecycleCallback, Unit>?
        )
    }

    /** The CSJ drama SDK. */
    interface DramaService {
        fun getDramaSdkName(): String
        /**
         * List<out ScriptInfo> is read-only here: a callback may read items as ScriptInfo but
         * cannot add to the list.
         */
        fun loadUrl(context: Context, query: String, callback: (List<out ScriptInfo>) -> Unit)
        fun loadFeedAd(context: Context, callback: (List<out ScriptInfo>) -> Unit)
        /**
         * page and count select one slice of the list; loadTopList and loadChannelList page the
         * same way.
         */
        fun loadBannerList(context: Context, page: Int, count: Int, callback: (List<out ScriptInfo>) -> Unit)
        fun loadFeed(context: Context, callback: (List<out ScriptInfo>) -> Unit)
        fun loadTopList(context: Context, page: Int, count: Int, callback: (List<out ScriptInfo>) -> Unit)
        fun loadItemDetail(context: Context, scriptInfo: ScriptInfo, detailConfig: ContentQuery, callback: (ContentResult) -> Unit)
        fun loadChannelList(context: Context, query: String, page: Int, count: Int, callback: (List<out ScriptInfo>) -> Unit)
        fun loadItemById(context: Context, dramaId: Long, callback: (ScriptInfo) -> Unit)
        fun loadListByIds(context: Context, dramaIds: List<Long>, callback: (List<out ScriptInfo>) -> Unit)
    }

    /** The Kuaishou drama pages. */
    interface DramaKSService {
        /**
         * Returns a non-null wrapper; ksRequest's onItemClick hears the drama the feed opens.
         */
        fun createKsFeedPage(context: Context?, posId: Long, freeCount: Int, unlockCount: Int, ksRequest: GZKsContentPage.PageRequest): GZKsContentPage.PageWrapper
        /**
         * Every listener is nullable, so a page may be made without any of them.
         */
        fun createKsContentPage(
            contentInfo: ContentInfo?,
            pageListener: GZKsContentPage.PageListener?,
            videoListener: GZKsContentPage.VideoListener?,
            interactListener: GZKsContentPage.InteractListener?
        ): GZKsContentPage.PageWrapper
        /**
         * These callbacks are nullable; the paged load below takes a non-null one.
         */
        fun loadDetailList(context: Context, posId: Long, tubeIds: List<Long>, callback: ((List<ContentInfo>) -> Unit)?)
        fun loadDetail(context: Context, posId: Long, tubeId: Long, callback: ((ContentInfo) -> Unit)?)
        fun loadList(context: Context, posId: Long, callback: ((List<ContentInfo>) -> Unit)?)
        fun stopContent()
        fun refreshContent()
        /**
         * Unlike stopContent and refreshContent, this releases the content's resources.
         */
        fun releaseResources()
        fun loadListPaged(context: Context, posId: Long, page: Int, pageSize: Int, callback: (List<ContentInfo>) -> Unit)
    }
}
