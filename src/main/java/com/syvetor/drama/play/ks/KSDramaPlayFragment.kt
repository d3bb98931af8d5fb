/*
 * Hosts a content page created by ksService and turns its page, video and unlock callbacks into a
 * DramaItem, play-URL requests and tracking. lazyFetchData builds the page from DataCenter's
 * contentInfo and places its fragment in fl_container. Most callbacks first go through
 * refreshDramaItem, which fetches the DramaItem once and afterwards only replaces its ksDrama. On
 * play start the fragment reports the episode, requests a play URL when a new episode is reached,
 * and schedules viewDramaFinishRunnable after a delay taken from the finish ratio; pause and
 * resume shorten and re-post that delay. Unlock requests store a RewardCallback that
 * dramaRewardArrived or dramaRewardArrivedFail later settles, and EventBus registration runs from
 * onViewCreated to onDestroyView.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ContentItem2
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.DramaPlayView
import unnamed.DramaPresenter
import unnamed.DramaTracker
import unnamed.MainThreadExecutor
import unnamed.MovieTicketBalanceBean

@Route(path = "/Drama/KSDramaPlayFragment")
class KSDramaPlayFragment : BasePresenterFragment2<DramaPresenter>(), DramaPlayView {
    /**
     * Set by the host through setDramaPlayCallBack; every use is a safe call, so nothing is
     * reported while it is null.
     */
    private var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null
    private var loadTubeContentPage: GZKsContentPage.PageHolder? = null
    /**
     * Fetched once by refreshDramaItem; later episodes only replace its ksDrama, so the same item
     * persists across episodes.
     */
    var dramaItem: DramaItem? = null
    /**
     * Remaining delay before the finish job runs: set from ratio times videoDuration, reduced on
     * pause by the time played since start or resume, and a negative value makes resume run the
     * job at once.
     */
    var currentViewFinishEpisode: Long? = null

    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder = 0
    /**
     * Only stored and returned through getSessionId and setSessionId.
     */
    private var sessionId = ""

    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName = ""
    /**
     * Unlock callback stored by showAdIfNeeded; dramaRewardArrived clears it,
     * dramaRewardArrivedFail leaves it set.
     */
    var rewardCallback: GZKsContentPage.InteractListener.RewardCallback? = null

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords = ""
    /**
     * Timestamp of the latest start or resume, used on pause to measure how much of the remaining
     * delay was played.
     */
    private var startPlayTime: Long = 0
    private var endPlayTime: Long = 0
    /**
     * Makes the continue-entrance enter tracking on resume fire at most once; any play start also
     * sets it, which suppresses that tracking afterwards.
     */
    var callContinueEntrance = false

    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance = ""
    /**
     * Queued job that sends the finish request; it is removed on a new start, on pause and in
     * onDestroyView, and set to null once its request succeeds.
     */
    var viewDramaFinishRunnable: Runnable? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_ks_fragment
    }

    override fun newBasePresenter(): DramaPresenter {
        return DramaPresenter()
    }

    /**
     * Without contentInfo in DataCenter no page is created and nothing is attached.
     */
    override fun lazyFetchData() {
        val contentInfo = DataCenter.getInstance().contentInfo
        if (contentInfo == null) return
        val pageHolder = ComponentManager.getInstance().ksService
            .createKsContentPage(
                contentInfo,
                object : GZKsContentPage.PageListener {
                    override fun onPageEnter(item: ContentItem2?) {
                        // Entering a page refreshes the item, then passes it to the host as the
                        // changed item.
                        refreshDramaItem(item) { dramaPlayCallBack?.onDramaItemChanged(dramaItem!!) }
                    }

                    override fun onPageResume(item: ContentItem2?) {}

                    override fun onPagePause(item: ContentItem2?) {}

                    override fun onPageLeave(item: ContentItem2?) {}
                },
                object : GZKsContentPage.VideoListener {
                    override fun onVideoPlayStart(item: ContentItem2?) {
                        // Stamped before the refresh, so pause timing counts from the actual play
                        // start even if the detail fetch is asynchronous.
                        startPlayTime = SystemClock.elapsedRealtime()
                        refreshDramaItem(item) {
                            // Source-id tracking runs only once pendingIndex has been set by an
                            // earlier start or reward.
                            if (dramaItem?.pendingIndex != null) DramaTracker.trackSourceId(
                                dramaItem,
                                moduleName,
                                moduleOrder,
                                searchKeywords
                            )

                            DramaNotificationManagement.getInstance().observeRefresh()
                            // A finish job queued for the previous episode must not fire for the
                            // one now starting.
                            viewDramaFinishRunnable?.let { MainThreadExecutor.removeCallbacks(it) }
                            callContinueEntrance = true
                            dramaItem?.cacheTag = continueEntrance
                            val currentItem = dramaItem
                            val ksDataItem = currentItem?.ksDrama
                            ksDataItem?.let {
                                if (currentItem != null && ksDataItem.detail != null) {
                                    dramaPlayCallBack?.onEpisodeSelected(ksDataItem.detail.episodeNumber)
                                    val pendingIndex = currentItem.pendingIndex
                                    // A mode-1 play-URL request is sent only when the episode
                                    // differs from the recorded one; e.g. pendingIndex 3 and
                                    // starting episode 4 sends it, while replaying episode 4 does
                                    // not. Success and failure both report progress for the
                                    // episode.
                                    if (pendingIndex != ksDataItem.detail.episodeNumber) {
                                        DataCenter.getInstance().requestPlayUrl(
                                            dramaItem!!,
                                            ksDataItem.detail.dramaId.toString(),
                                            ksDataItem.detail.episodeNumber,
                                            1,
                                            ksDataItem.detail.playId,
                                            "",
                                            2,
                                            {
                                                dramaPlayCallBack?.onVideoProgress(ksDataItem.detail.episodeNumber)
                                            },
                                            {
                                                dramaPlayCallBack?.onVideoProgress(ksDataItem.detail.episodeNumber)
                                            }
                                        )
                                    }
                                    // Recorded after the comparison, so the next start of the same
                                    // episode skips the request.
                                    currentItem.pendingIndex = ksDataItem.detail.episodeNumber
                                    DramaTracker.trackModuleTap(
                                        dramaItem,
                                        moduleName,
                                        moduleOrder,
                                        searchKeywords
                                    )

                                    //当前观看完成时间，单位s
                                    DataCenter.getInstance().getViewFinishEpisodeRatio(
                                        { playProgress ->
                                            currentViewFinishEpisode =
                                                (playProgress * ksDataItem.videoDuration).toLong()
                                            // playProgress is a ratio; e.g. 0.8 with videoDuration
                                            // 60000 gives 48000, which is the delay posted below.
                                            val trackFinishEpisode = currentViewFinishEpisode!! / 1000
                                            // Any job already queued is replaced, so only one
                                            // finish job is pending.
                                            viewDramaFinishRunnable?.let {
                                                MainThreadExecutor.removeCallbacks(it)
                                            }
                                            currentViewFinishEpisode?.let { finishTime ->
                                                viewDramaFinishRunnable = Runnable {
                                                    DataCenter.getInstance().requestPlayUrl(
                                                        dramaItem!!,
                                                        ksDataItem.detail.dramaId.toString(),
                                                        ksDataItem.detail.episodeNumber,
                                                        2,
                                                        ksDataItem.detail.playId,
                                                        "",
                                                        2,
                                                        {
                                                            viewDramaFinishRunnable = null
                                                        },
                                                        {

                                                        }
                                                    )
                                                }
                                                // Posted with the full finish time; pause and resume
                                                // then adjust the remaining delay.
                                                MainThreadExecutor.postDelayed(
                                                    viewDramaFinishRunnable,
                                                    finishTime
                                                )
                                            }

                                        })
                                }
                            }
                        }
                    }

                    override fun onVideoPlayCompleted(item: ContentItem2?) {
                        val currentItem = dramaItem
                        // Completion is reported only when the finished item's currentNo matches
                        // the recorded pendingIndex.
                        if (currentItem != null &&
                            currentItem.pendingIndex == item?.detail?.currentNo
                        ) {
                            dramaPlayCallBack?.onDramaItemChanged(currentItem)
                        }
                    }

                    override fun onVideoPlayPaused(item: ContentItem2?) {
                        // Pause cancels the job and subtracts the played span; e.g. 48000
                        // remaining and a pause 10000 after start leaves 38000.
                        viewDramaFinishRunnable?.let { MainThreadExecutor.removeCallbacks(it) }
                        currentViewFinishEpisode?.let {
                            currentViewFinishEpisode =
                                it - (SystemClock.elapsedRealtime() - startPlayTime)
                        }
                    }

                    override fun onVideoPlayResume(item: ContentItem2?) {
                        // New stamp so the next pause subtracts only the time played since this
                        // resume.
                        startPlayTime = SystemClock.elapsedRealtime()
                        viewDramaFinishRunnable?.let {
                            currentViewFinishEpisode?.let {
                                // A negative remainder runs the job immediately and returns, which
                                // also skips the continue-entrance tracking below.
                                if (it < 0) {
                                    viewDramaFinishRunnable?.run()
                                    return
                                }
                                // Otherwise the job is queued again for the remaining delay only.
                                MainThreadExecutor.postDelayed(viewDramaFinishRunnable, it)
                            }
                        }
                        // Enter tracking fires only for a non-empty continueEntrance and only
                        // before any play start or earlier resume has set the flag.
                        if (!TextUtils.isEmpty(continueEntrance) &&
                            !callContinueEntrance
                        ) {
                            DramaTracker.trackModuleEnter(
                                dramaItem,
                                moduleName,
                                moduleOrder,
                                searchKeywords
                            )
                            callContinueEntrance = true
                        }
                    }

                    override fun onVideoPlayError(item: ContentItem2?, what: Int, extra: Int) {}
                },
                object : GZKsContentPage.InteractListener {

                    override fun isEpisodeLocked(ks: ContentItem2?): Boolean {
                        // An item or detail that is missing counts as locked.
                        return ks?.detail?.isLocked ?: true
                    }

                    override fun showAdIfNeeded(
                        fragment: Activity?,
                        ks: ContentItem2?,
                        callback: GZKsContentPage.InteractListener.RewardCallback?
                    ) {
                        // A null item does nothing, so the callback is never invoked.
                        ks?.let {
                            //刷新剧集
                            refreshDramaItem(ks) {
                                dramaItem?.let { it ->
                                    //刷新完成后对应剧集
                                    val episode = it.getEpisode(ks.detail.episodeNumber)
                                    episode?.let { epi ->
                                        //刷新后该集已解锁
                                        if (!epi.locked) {
                                            callback?.onRewardArrived()
                                            return@refreshDramaItem
                                        }
                                    }
                                }

                                // Otherwise the callback is kept for dramaRewardArrived or
                                // dramaRewardArrivedFail, and the host is asked to unlock an
                                // episode built from the detail's number and lock flag.
                                rewardCallback = callback
                                dramaPlayCallBack?.onUnlockRequested(
                                    DramaItem.Episode.create(
                                        ks.detail.episodeNumber,
                                        ks.detail.isLocked
                                    )
                                )
                            }
                        }
                    }

                })
        loadTubeContentPage = pageHolder
        pageHolder?.let {
            // commitAllowingStateLoss lets the replace run even after state has been saved;
            // getFragment!! throws if the holder has no fragment.
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_container, it.getFragment()!!)
                .commitAllowingStateLoss()
        }
    }

    /**
     * On the first call the DramaItem is fetched through requestDramaDetail and the callback runs
     * after it is assigned; a null detail on that call drops the callback entirely. Later calls
     * swap ksDrama and run the callback in the same call. Both paths call onDramaLocked before the
     * callback.
     */
    private fun refreshDramaItem(
        dramaDetail: ContentItem2?,
        callback: () -> Unit
    ) {
        if (dramaItem == null) {
            dramaDetail?.let {
                DataCenter.getInstance().requestDramaDetail(it) { item ->
                    dramaItem = item
                    dramaPlayCallBack?.onDramaLocked(dramaItem!!)
                    callback.invoke()
                }
            }
        } else {
            // A null detail here also sets ksDrama to null.
            dramaItem?.ksDrama = dramaDetail
            dramaPlayCallBack?.onDramaLocked(dramaItem!!)
            callback.invoke()
        }
    }

    fun getDramaPlayCallBack(): DramaPlayActivity.DramaPlayCallback? {
        return dramaPlayCallBack
    }

    fun setDramaPlayCallBack(dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback?) {
        this.dramaPlayCallBack = dramaPlayCallBack
    }

    fun getSessionId(): String {
        return sessionId
    }

    fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }

    /**
     * Unregisters, cancels any pending finish job and releases service resources, so no queued job
     * runs after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        viewDramaFinishRunnable?.let { MainThreadExecutor.removeCallbacks(it) }
        ComponentManager.getInstance().ksService.releaseResources()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
    }

    /**
     * Calls refreshContent on the service and records a module show for the current item.
     */
    private fun pauseVideo() {
        ComponentManager.getInstance().ksService.refreshContent()
        DramaTracker.trackModuleShow(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    /**
     * Calls stopContent on the service and records a module enter for the current item.
     */
    private fun resumeVideo() {
        ComponentManager.getInstance().ksService.stopContent()
        DramaTracker.trackModuleEnter(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    /**
     * Although delivered on the main thread, the work is posted again to run after the current
     * main-thread task; state 0 goes to pauseVideo, any other state to resumeVideo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: DramaEvent) {
        MainThreadExecutor.post {
            if (event.state == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    /**
     * Ignored when detached or when no unlock is pending. The balance is tracked with the bean's
     * own dramaItem, or with the current item and null when no bean is given.
     */
    fun dramaRewardArrived(rewardDrama: DramaItem.Episode, item: MovieTicketBalanceBean?) {
        if (isDetached) return
        rewardCallback?.let { callback ->
            item?.let {
                DramaTracker.trackMovieTicketBalance(
                    it.dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords, item
                )
            } ?: DramaTracker.trackMovieTicketBalance(
                dramaItem,
                moduleName,
                moduleOrder,
                searchKeywords,
                null
            )
            // The unlocked episode becomes pendingIndex, so its next play start skips the mode-1
            // request made here; only success completes the reward callback, while both outcomes
            // report progress.
            dramaItem?.let { dramaItem ->
                val ksDrama = dramaItem.ksDrama
                ksDrama?.let { ksDrama ->
                    ksDrama.detail?.let {
                        dramaItem.pendingIndex = it.episodeNumber
                        DataCenter.getInstance().requestPlayUrl(
                            dramaItem,
                            ksDrama.detail.dramaId.toString(),
                            ksDrama.detail.episodeNumber,
                            1,
                            ksDrama.detail.playId,
                            "",
                            2,
                            {
                                callback.onRewardArrived()
                                dramaPlayCallBack?.onVideoProgress(ksDrama.detail.episodeNumber)
                            }
                        ) {
                            dramaPlayCallBack?.onVideoProgress(ksDrama.detail.episodeNumber)
                        }
                    }
                }
            }
            // Cleared right away, before the request returns; the captured callback can still
            // complete on success.
            rewardCallback = null
        }
    }

    fun dramaRewardArrivedFail(rewardDrama: DramaItem.Episode) {
        // Reports failure code 2; rewardCallback stays set, so a later dramaRewardArrived can
        // still complete it.
        rewardCallback?.onRewardFail(2)
    }
}
