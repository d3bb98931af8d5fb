/*
 * Fetches short-drama listings from the Kuaishou KsAdSDK tube API and builds playable drama pages,
 * turning SDK tube data into ContentInfo and ContentItem2 objects. Listing requests and
 * createContentPage share a tube page that is created on first use and kept in tubePage.
 * createTubePage instead fills the scene and tubeParam fields, which createBoundContentPage reads,
 * so createTubePage must run first. Both content-page builders store the caller's listeners in
 * fields and register SDK listeners that pass each event through toEpisode to whichever listener
 * is stored when the event fires. Listing results arrive asynchronously through DramaListCallback
 * or SilentDramaListCallback.
 */
package com.hh.pangle.loader

import android.content.Context

import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam

import unnamed.ContentInfo
import unnamed.ContentItem2
import unnamed.DeviceInfoBuilder
import unnamed.StringDecoder

class DramaKSLoader {

    /**
     * Created once by getOrLoadTubePage and never reset, so the context and posId of the first
     * listing or createContentPage call fix it for this loader's lifetime.
     */
    private var tubePage: KsTubePage? = null

    /**
     * Stays null until createTubePage runs and then keeps that call's posId, and
     * createBoundContentPage depends on it being set.
     */
    private var scene: KsScene? = null

    /**
     * Built once by createTubePage, so the free and unlock counts passed to later calls have no
     * effect.
     */
    private var tubeParam: KSTubeParam? = null

    /**
     * Read at event time by every content page's forwarding listener, so replacing it also
     * redirects events from pages created earlier.
     */
    private var contentPageListener: GZKsContentPage.PageListener? = null

    private var videoListener: GZKsContentPage.VideoListener? = null

    private var interactListener: GZKsContentPage.InteractListener? = null

    // Keeps requesting pages of 30 until an empty page comes back, then hands over everything collected.
    private fun requestAllDramas(
        context: Context,
        posId: Long,
        page: Int,
        dramas: MutableList<ContentInfo>,
        callback: ((List<ContentInfo>) -> Unit)?
    ) {
        // Page N+1 is requested only inside page N's callback, so requests never overlap. Example:
        // pages returning 30, 30, 12 and 0 items take four requests and deliver 72 items. An SDK
        // error arrives as an empty page and ends paging early, and if no tube page can be loaded
        // the callback never runs.
        requestTubes(context, posId, page, 30, { items ->
            if (items.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramas
                // The same mutable list is passed down through every recursion level, so the
                // caller receives that accumulator itself.
                callback?.invoke(dramas)
            } else {
                dramas.addAll(items)
                requestAllDramas(context, posId, page + 1, dramas, callback)
            }
        })
    }

    /**
     * Builds its own scene and a param with zero free and zero unlock episodes, separate from the
     * fields that createTubePage fills. If the SDK returns null, tubePage stays null and the next
     * call tries the load again.
     */
    private fun getOrLoadTubePage(context: Context, posId: Long): KsTubePage? {
        if (tubePage == null) {
            var scene: KsScene = KsScene.Builder(posId).build()
            tubePage = KsAdSDK.getLoadManager().loadTubePage(
                scene,
                KSTubeParam.obtain().setFreeEpisodeCount(0).setUnlockEpisodeCount(0)
                    .setShowTitleBar(false)
                    .setUserId(DeviceInfoBuilder.getDeviceIdentifier(context)).setUserName("")
                    .setDisableUnLockTipDialog(true).setDisableAutoOpenPlayPage(true)
            )
        }
        return tubePage
    }

    /**
     * Paging starts at page 1 with a fresh accumulator for each call.
     */
    fun requestDramas(context: Context, posId: Long, callback: ((List<ContentInfo>) -> Unit)?) {
        requestAllDramas(context, posId, 1, mutableListOf(), callback)
    }

    /**
     * Loads a new tube page from the scene and tubeParam that createTubePage cached and opens the
     * content page for the given drama, so call createTubePage first.
     */
    fun createBoundContentPage(
        contentInfo: ContentInfo?,
        pageListener: GZKsContentPage.PageListener?,
        videoCallback: GZKsContentPage.VideoListener?,
        interactCallback: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageWrapper {
        // Overwrites the shared listeners, which changes where events from every existing content
        // page go, not only from the page built here.
        contentPageListener = pageListener
        videoListener = videoCallback
        interactListener = interactCallback

        // The safe cast gives null unless detailParam holds KSTubeChannelData, which toDramaInfo
        // stores there for every ContentInfo it builds.
        var contentPage = KsAdSDK.getLoadManager()
            .loadTubePage(scene, tubeParam)
            ?.loadTubeContentPage(contentInfo?.detailParam as? KSTubeChannelData)

        // Listeners are attached only when the SDK returned a page; otherwise the wrapper below is
        // built around null.
        contentPage?.run {
            setPageListener(object : KsContentPage.PageListener {
                override fun onPageEnter(item: KsContentPage.ContentItem?) {
                    // toEpisode yields null for items without tube data, so the listener may
                    // receive null.
                    contentPageListener?.onPageEnter(toEpisode(item))
                }

                override fun onPageLeave(item: KsContentPage.ContentItem?) {
                    contentPageListener?.onPageLeave(toEpisode(item))
                }

                override fun onPagePause(item: KsContentPage.ContentItem?) {
                    contentPageListener?.onPagePause(toEpisode(item))
                }

                override fun onPageResume(item: KsContentPage.ContentItem?) {
                    contentPageListener?.onPageResume(toEpisode(item))
                }

            })

            setVideoListener(object : KsContentPage.VideoListener {
                override fun onVideoPlayCompleted(item: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayCompleted(toEpisode(item))
                }

                override fun onVideoPlayError(
                    item: KsContentPage.ContentItem?,
                    errorCode: Int,
                    extra: Int
                ) {
                    // The SDK's errorCode and extra are passed through unchanged.
                    videoListener?.onVideoPlayError(toEpisode(item), errorCode, extra)
                }

                override fun onVideoPlayPaused(item: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayPaused(toEpisode(item))
                }

                override fun onVideoPlayResume(item: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayResume(toEpisode(item))
                }

                override fun onVideoPlayStart(item: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayStart(toEpisode(item))
                }

            })
        }
        return ContentPageWrapper(contentPage)
    }

    /**
     * Caches the scene and param only on the first call, so posId, freeCount, unlockCount and user
     * id are taken from that call. The tube page is loaded again on every call, and a
     * TubePageInteractWrapper built from the caller's request and this loader is attached to it.
     */
    fun createTubePage(
        context: Context?,
        posId: Long,
        freeCount: Int,
        unlockCount: Int,
        tubeInteractListener: GZKsContentPage.PageRequest
    ): GZKsContentPage.PageWrapper {
        if (tubeParam == null) {
            tubeParam = KSTubeParam.obtain().setFreeEpisodeCount(freeCount)
                .setUnlockEpisodeCount(unlockCount).setShowTitleBar(false)
                .setUserId(DeviceInfoBuilder.getDeviceIdentifier(context)).setUserName("")
                .setDisableUnLockTipDialog(true).setDisableAutoOpenPlayPage(true)
        }
        if (this.scene == null) {
            this.scene = KsScene.Builder(posId).build()
        }
        var tubePage = KsAdSDK.getLoadManager().loadTubePage(
            scene, tubeParam
        )
        tubePage?.setPageInteractListener(TubePageInteractWrapper(tubeInteractListener, this))
        return TubePageWrapper(tubePage)
    }

    /**
     * The forwarders use safe calls, so once these fields are null the events from existing
     * content pages are dropped.
     */
    fun clearListeners() {
        contentPageListener = null
        videoListener = null
        interactListener = null
    }

    /**
     * Goes through SilentDramaListCallback, so an SDK error never reaches the callback. A
     * successful empty result gives null, and otherwise only the first match is passed on.
     */
    fun requestDrama(context: Context, posId: Long, tubeId: Long, callback: ((ContentInfo?) -> Unit)?) {
        requestTubesByIds(context, posId, listOf(tubeId)) { items ->
            if (items.isNotEmpty()) {
                callback?.invoke(items[0])
            } else {
                callback?.invoke(null)
            }
        }
    }

    /**
     * Uses the shared tubePage rather than the fields set by createTubePage, so it works without
     * calling createTubePage first, with zero free and unlock episodes.
     */
    fun createContentPage(
        context: Context,
        posId: Long,
        contentInfo: ContentInfo?,
        pageListener: GZKsContentPage.PageListener?,
        videoCallback: GZKsContentPage.VideoListener?,
        interactCallback: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageWrapper {
        var tubePage = getOrLoadTubePage(context, posId)
        contentPageListener = pageListener
        videoListener = videoCallback
        interactListener = interactCallback
        var contentPage = tubePage?.loadTubeContentPage(contentInfo?.detailParam as? KSTubeChannelData)

        // Same forwarding as in createBoundContentPage, also reading the shared listener fields
        // when each event fires.
        contentPage?.run {
            setPageListener(object : KsContentPage.PageListener {
                override fun onPageEnter(item: KsContentPage.ContentItem?) {
                    contentPageListener?.onPageEnter(toEpisode(item))
                }

                override fun onPageLeave(item: KsContentPage.ContentItem?) {
                    contentPageListener?.onPageLeave(toEpisode(item))
                }

                override fun onPagePause(item: KsContentPage.ContentItem?) {
                    contentPageListener?.onPagePause(toEpisode(item))
                }

                override fun onPageResume(item: KsContentPage.ContentItem?) {
                    contentPageListener?.onPageResume(toEpisode(item))
                }

            })

            setVideoListener(object : KsContentPage.VideoListener {
                override fun onVideoPlayCompleted(item: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayCompleted(toEpisode(item))
                }

                override fun onVideoPlayError(
                    item: KsContentPage.ContentItem?,
                    errorCode: Int,
                    extra: Int
                ) {
                    videoListener?.onVideoPlayError(toEpisode(item), errorCode, extra)
                }

                override fun onVideoPlayPaused(item: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayPaused(toEpisode(item))
                }

                override fun onVideoPlayResume(item: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayResume(toEpisode(item))
                }

                override fun onVideoPlayStart(item: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayStart(toEpisode(item))
                }

            })
        }
        return ContentPageWrapper(contentPage)
    }

    /**
     * When the tube page cannot be loaded, no request is made and the callback is never called.
     */
    fun requestTubes(
        context: Context,
        posId: Long,
        page: Int,
        pageSize: Int,
        callback: ((List<ContentInfo>) -> Unit)?
    ) {
        getOrLoadTubePage(context, posId)?.requestTube(page, pageSize, DramaListCallback(callback))
    }

    /**
     * Acts on the SDK's current player globally, not on a page held by this loader.
     */
    fun resumePlayer() {
        KsAdSDK.resumeCurrentPlayer()
    }

    fun requestTubesByIds(
        context: Context,
        posId: Long,
        ids: List<Long>,
        callback: ((List<ContentInfo>) -> Unit)?
    ) {
        // The silent callback drops SDK errors, so on failure the caller never hears back.
        getOrLoadTubePage(context, posId)?.requestTube(ids, SilentDramaListCallback(callback))
    }

    fun pausePlayer() {
        KsAdSDK.pauseCurrentPlayer()
    }

    companion object {

        /**
         * Returns null when the item or its tubeData is missing. Item-level fields are copied
         * directly, tube fields go into the detail, and the SDK item is kept for later use.
         */
        fun toEpisode(item: KsContentPage.ContentItem?): ContentItem2? {
            val tubeData = item?.tubeData ?: return null

            return ContentItem2().apply {
                id = item.id
                position = item.position
                videoDuration = item.videoDuration
                detail = ContentItem2.ContentItemDetail().apply {
                    authorId = tubeData.authorId
                    authorName = tubeData.authorName
                    tubeId = tubeData.tubeId
                    tubeName = tubeData.tubeName
                    episodeNumber = tubeData.episodeNumber
                    totalEpisodeCount = tubeData.totalEpisodeCount
                    playCount = tubeData.playCount
                    coverUrl = tubeData.coverUrl
                    isFinished = tubeData.isFinished
                    isLocked = tubeData.isLocked
                    freeEpisodeCount = tubeData.freeEpisodeCount
                    unlockEpisodeCount = tubeData.unlockEpisodeCount
                }
                this.item = item
            }
        }

        /**
         * Stores the channel data as detailParam so that the content-page builders can cast it
         * back when opening this drama.
         */
        fun toDramaInfo(channelData: KSTubeChannelData?): ContentInfo? {
            if (channelData == null) return null
            return ContentInfo().apply {
                authorId = channelData.authorId
                authorName = channelData.authorName
                tubeId = channelData.tubeId
                tubeName = channelData.tubeName
                totalEpisodeCount = channelData.totalEpisodeCount
                playCount = channelData.playCount
                coverUrl = channelData.coverUrl
                finished = channelData.isFinished
                freeEpisodeCount = channelData.freeEpisodeCount
                unlockEpisodeCount = channelData.unlockEpisodeCount
                detailParam = channelData
            }
        }
    }
}
