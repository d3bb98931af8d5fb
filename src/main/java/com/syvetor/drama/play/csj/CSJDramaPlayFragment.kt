/*
 * Hosts one drama's player screen. Route arguments are injected into the fields, lazyFetchData
 * asks the presenter for the drama, and the answers come back through requestDramaDetailResult
 * (fills the labels) and requestDramaDetailResultDpWidget (attaches the player's fragment to
 * fl_container). The GZDPDramaListener built per item takes player events. It keeps a watch-time
 * clock in cumulativeViewsMiss and startPlayTimeByRecord, seeks once to saved progress, and
 * requests play URLs. It also hands unlock requests to the host through dramaPlayCallBack.
 * Playback is paused and resumed from the lifecycle, from EventBus DramaEvent posts and from
 * reward or unlock results, and needPauseVideo carries a pause request across these paths.
 */
package com.syvetor.drama.play.csj

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ContentResult
import unnamed.DebugConfig
import unnamed.DimenUtil
import unnamed.DownloadLogWriter
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.DramaPlayListener
import unnamed.DramaTracker
import unnamed.GZDPDramaListener
import unnamed.MainThreadExecutor
import unnamed.MovieTicketBalanceBean
import unnamed.ScriptInfo
import unnamed.SettingsCache
import unnamed.StringDecoder
import unnamed.TextTruncator

/**
 * Registered under this route path so ARouter can build it. As a DramaPlayListener it is handed to
 * its own presenter in newBasePresenter.
 */
@SuppressLint("UseRequireInsteadOfGet")
@Route(path = "/Drama/CSJDramaPlayFragment")
class CSJDramaPlayFragment : BasePresenterFragment2<CSJDramaPlayPresenter>(), DramaPlayListener {
    /**
     * These lazy lookups must first be read after the view exists, because lazy keeps whatever the
     * first read returns, a null included.
     */
    private val dramaTitle: TextView? by lazy { view?.findViewById(R.id.drama_title) }
    private val dramaEpisode: TextView? by lazy { view?.findViewById(R.id.drama_episode) }
    private val dramaEpisodeDesc: TextView? by lazy { view?.findViewById(R.id.drama_episode_desc) }
    private val dramaStatus: TextView? by lazy { view?.findViewById(R.id.drama_status) }

    /**
     * flBottom and flBottom2 are alternative bottom bars; onViewCreated shows one, picked by the
     * new-user red-pocket result code.
     */
    private val flBottom: ViewGroup? by lazy { view?.findViewById(R.id.fl_bottom) }
    /**
     * selectEpisode belongs to flBottom and selectEpisode2 to flBottom2; requestDramaDetailResult
     * gives a click listener only to the one matching the shown bar.
     */
    private val selectEpisode: TextView? by lazy { view?.findViewById(R.id.select_episode) }
    private val flBottom2: ViewGroup? by lazy { view?.findViewById(R.id.fl_bottom2) }
    private val dramaEpisodeTitle: TextView? by lazy { view?.findViewById(R.id.drama_episode_title) }
    private val dramaEpisodeTotal: TextView? by lazy { view?.findViewById(R.id.drama_episode_total) }
    private val selectEpisode2: TextView? by lazy { view?.findViewById(R.id.select_episode2) }
    private val dramaEpisodeMoreMoney: TextView? by lazy { view?.findViewById(R.id.drama_episode_more_money) }
    internal val ivArrow: ImageView? by lazy { view?.findViewById(R.id.iv_arrow) }
    internal val topDramaEpisode: TextView? by lazy { view?.findViewById(R.id.top_drama_episode) }
    /**
     * Pixel sizes are read once at construction; dp62 is the top margin applied to ivArrow and
     * topDramaEpisode in operate mode MODE_5.
     */
    internal val dp16 = DimenUtil.getDimenPx(R.dimen.gz_dp_16)
    internal val dp62 = DimenUtil.getDimenPx(R.dimen.gz_dp_62)
    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId: String = ""
    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName: String = ""
    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder: Int = 0
    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords: String = ""
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance: String = ""
    /**
     * Stays true until the first onVideoPlay, so the saved-progress seek is tried at most once per
     * fragment instance.
     */
    private var needAutoJumpCumulativeViewsMiss = true
    /**
     * Set only in requestDramaDetailResult; until then the watch time is saved against a null
     * item.
     */
    private var dramaItem: DramaItem? = null
    /**
     * Becomes true on the first onVideoPlay or after the continue-entrance enter event, so
     * onVideoResume reports that event at most once.
     */
    private var callContinueEntrance = false
    /**
     * Time of the latest play or resume; onPlayFinished subtracts the time since then from
     * currentViewFinishEpisode.
     */
    private var startPlayTime: Long = 0
    /**
     * Set by the host activity; every use is null-safe, so without it events are simply not
     * forwarded.
     */
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null
    /**
     * Copied into the drama's cacheKey in requestDramaDetailResult.
     */
    var sessionId: String = ""
    private var endPlayTime: Long = 0
    /**
     * Baseline of the watch-time clock. onBackground and onDestroyView add the time elapsed since
     * it to cumulativeViewsMiss.
     */
    private var startPlayTimeByRecord: Long = 0
    /**
     * Watch position in milliseconds saved through SettingsCache. A seek sets it to the seek
     * position, and a new episode resets it to zero.
     */
    internal var cumulativeViewsMiss: Long = 0
    /**
     * Cancelled on every play, episode change, play finish and view destruction, and re-armed in
     * onVideoResume with the remaining delay.
     */
    internal var viewDramaFinishRunnable: Runnable? = null
    /**
     * Episode indices found in this list make canPlayEpisode return false without asking the item.
     */
    internal val hasUnLockList = ArrayList<DramaItem.Episode?>()
    /**
     * Remaining delay in milliseconds for viewDramaFinishRunnable. A null value means nothing is
     * armed; a negative one makes onVideoResume run the runnable at once.
     */
    internal var currentViewFinishEpisode: Long? = null
    /**
     * Set when pauseVideo paused a live widget; the next onPlayFinished then reports a module-show
     * event and clears it.
     */
    private var passivePause = false
    /**
     * Set when resumeVideo resumed a live widget; the next onVideoResume reports a module-enter
     * event and clears it.
     */
    private var passiveResume = false
    /**
     * While true, onResume does not restart the player, and the next onVideoPlay pauses it again.
     */
    private var needPauseVideo = false
    /**
     * Null until requestDramaDetailResultDpWidget runs, so every player call before that does
     * nothing.
     */
    internal var gzDPWidget: ContentResult? = null
    /**
     * Stored by onUnlockRequest and completed in dramaRewardArrived or dismissed in
     * setLastLockDramaIndex; both clear it, so a callback is answered once.
     */
    private var showAdIfNeededCallback: GZDPDramaListener.AdCallback? = null

    /**
     * Only resumeVideo touches it, clearing every queued callback and message before it resumes.
     */
    private val videoStatusChangeHandler: Handler by lazy(VideoStatusChangeHandler)


    /**
     * With a widget present, the player's fragment is paused and hidden by hand. needPauseVideo
     * ends up true either way, so onResume will not restart playback until resumeVideo clears it.
     */
    private fun pauseVideo() {
        gzDPWidget?.run {
            passivePause = true
            needPauseVideo = false
            fragment?.onPause()
            gzDPWidget?.fragment?.userVisibleHint = false
        }

        // 暂停 避免ui还没准备好时gzdpwidget为空导致的视频播放
        needPauseVideo = true
    }

    /**
     * The player is resumed only while this fragment is resumed. needPauseVideo is cleared in both
     * cases, so a later onResume starts playback.
     */
    private fun resumeVideo() {
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        if (isResumed) {
            gzDPWidget?.run {
                passiveResume = true
                this.fragment?.onResume()
                this.fragment?.userVisibleHint = true
            }
        }
        needPauseVideo = false
    }

    /**
     * app前后台判断变化监听
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {

        }

        override fun onBackground(activity: Activity?) {
            // 切后台保存观看时长
            cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
            SettingsCache.saveTimeValue(dramaItem, cumulativeViewsMiss)
        }
    }

    /**
     * Also the click action of ivArrow; the host decides what closing means.
     */
    override fun closeOnClick() {
        dramaPlayCallBack?.closeOnClick()
    }

    /**
     * Called with an episode whose reward arrived; returns at once once detached. The widget is
     * moved to that episode first so playback resumes there.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, ticketBalance: MovieTicketBalanceBean?) {
        if (isDetached) {
            return
        }
        gzDPWidget?.currentDramaIndex = episode.episodeIndex
        // Ensure started call ad callback.
        showAdIfNeededCallback?.let {
            if (ticketBalance != null) {
                DramaTracker.trackMovieTicketBalance(
                    ticketBalance.dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    ticketBalance
                )
            } else {
                DramaTracker.trackMovieTicketBalance(dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }
            episode.locked = false
            it.onAdComplete()
            showAdIfNeededCallback = null
        }
        // 重新恢复播放
        gzDPWidget?.run {
            fragment?.onResume()
            fragment?.userVisibleHint = true
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_csj_fragment
    }

    /**
     * Runs the detail request once the fragment is first shown; the results come back through the
     * DramaPlayListener overrides below.
     */
    override fun lazyFetchData() {
        DownloadLogWriter.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        DownloadLogWriter.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        presenter.requestDramaDetail(dramaId)
    }

    /**
     * Undoes the registrations made in onViewCreated. It then saves the watch time the same way
     * onBackground does and cancels any armed finish runnable.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        gzDPWidget?.destroy()
        EventBus.getDefault().unregister(this)
        cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
        SettingsCache.saveTimeValue(dramaItem, cumulativeViewsMiss)

        viewDramaFinishRunnable?.run { MainThreadExecutor.cancel(this) }
    }

    /**
     * The widget's fragment follows this fragment's lifecycle only through these explicit onPause
     * and onResume calls and the userVisibleHint flag.
     */
    override fun onPause() {
        super.onPause()
        gzDPWidget ?.run {
            fragment?.onPause()
            fragment?.userVisibleHint = false
        }
    }

    override fun onResume() {
        super.onResume()
        // A pending pause request from pauseVideo keeps the player stopped across a resume.
        if (!needPauseVideo) {
            gzDPWidget ?.run {
                fragment?.onResume()
                fragment?.userVisibleHint = true
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Result codes 1, 2 and 3 select flBottom2, any other code selects flBottom;
        // requestDramaDetailResult uses the same rule for the select-episode label.
        UserUtil.checkNewUserRedPocket { _, resultCode ->
            val bottomBox = if (
                (UserUtil.isResultCode1(resultCode)) ||
                (UserUtil.isResultCode2(resultCode)) ||
                (UserUtil.isResultCode3(resultCode))
            ) flBottom2
            else flBottom

            bottomBox?.apply {
                visibility = View.VISIBLE
                // Posted so the height is measured first. With a visible navigation bar the bar
                // loses 16dp; at density 3 a 200px bar becomes 152px.
                post {
                    val parentActivity = activity
                    if (parentActivity != null && BarUtils.isNavBarVisible(parentActivity.window)) {
                        layoutParams.height = (height - DimenUtil.getDimenPx(R.dimen.gz_dp_16))
                        requestLayout();
                    }
                }
            }
        }

        // Subscribes videoStatusChange; onDestroyView unregisters it.
        EventBus.getDefault().register(this)

        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)

        // In MODE_5 the arrow and top episode label are pushed down to dp62 after layout. Their
        // parents must be FrameLayouts for the cast to succeed; other modes leave margins to the
        // margin listener.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            if (mode == OperateModeUtil.MODE_5) {
                val dp62 = dp62
                ivArrow?.run {
                    this.post {
                        (this.layoutParams as FrameLayout.LayoutParams).topMargin =
                            dp62
                        requestLayout()
                    }
                }

                topDramaEpisode?.run {
                    this.post {
                        (this.layoutParams as FrameLayout.LayoutParams).topMargin =
                            dp62
                        requestLayout()
                    }
                }
            } else {
                // 百分百发红包和抽奖
                DataCenter.getInstance().checkLotteryAndLevelWithdrawVersion(CSJDramaPlayFragmentMarginListener(this@CSJDramaPlayFragment))
            }
        }

        ivArrow?.let {
            it.setOnClickListener {
                closeOnClick()
            }
        }
        // Both labels get the same decoded text; only one of them becomes clickable later.
        selectEpisode?.let {

            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        selectEpisode2?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * The returned listener captures this item, so every player event below reads and updates that
     * same DramaItem.
     */
    override fun requestDramaDetailOnIGZDPDramaListener(item: DramaItem): GZDPDramaListener {
        return object : GZDPDramaListener() {

            override fun onSeek(episodeIndex: Int, position: Long) {
                super.onSeek(episodeIndex, position)
                // The clock restarts at the seek position. Example: seeking to 60,000 ms and going
                // to background 10 s later saves 70,000.
                cumulativeViewsMiss = position
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
            }

            override fun onPlayFinished(data: Map<String, Any>?) {
                super.onPlayFinished(data)
                // Stops the armed runnable and keeps only the delay still left. Example: 30,000 ms
                // left and 12,000 ms played leaves 18,000 for onVideoResume to post.
                viewDramaFinishRunnable?.run { MainThreadExecutor.cancel(this) }

                currentViewFinishEpisode?.let {
                    currentViewFinishEpisode = it - (SystemClock.elapsedRealtime() - startPlayTime)
                }

                if (passivePause) {
                    DramaTracker.trackModuleShow(item, moduleName, moduleOrder, searchKeywords)
                    passivePause = false
                }

                dramaPlayCallBack?.onProgressChanged(item.currentNo)

            }

            override fun onPlayProgress(position: Long) {
                super.onPlayProgress(position)
            }

            override fun onVideoPlay(data: Map<String, Any>?) {
                super.onVideoPlay(data)

                // A missing or non-Int value for the current episode throws inside the try and is
                // ignored, leaving dpDrama.current unchanged.
                try {
                    data?.let {
                        item.dpDrama.current =
                            it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                    }
                } catch (e: Exception) {

                }

                dramaPlayCallBack?.onEpisodeSelected(item.currentNo)

                // Marks that play has started, so onVideoResume skips its continue-entrance enter
                // event.
                callContinueEntrance = true

                // A new episode starts the clock from zero.
                cumulativeViewsMiss = 0
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                // 自动根据用户历史观看进度快进
                if (needAutoJumpCumulativeViewsMiss) {
                    val savedViewTime = SettingsCache.getSavedViewTime(item)
                    // Skipped for users with a group source. Example: a saved 45,000 ms seeks to
                    // 42,000 in the episode one below currentDramaIndex, and the clock restarts at
                    // 42,000.
                    if (savedViewTime > 0 && !UserGroupTestManager.getInstance().hasGroupSource()) {
                        gzDPWidget?.let {
                            it.seekTo(
                                it.currentDramaIndex - 1,
                                savedViewTime - 3000
                            )
                            cumulativeViewsMiss = savedViewTime - 3000
                            startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        }
                    }
                    // Cleared even when no seek happened, so later episodes never jump.
                    needAutoJumpCumulativeViewsMiss = false
                }

                // Finish-timer state from the previous episode is dropped before the new play time
                // is taken.
                currentViewFinishEpisode = null
                viewDramaFinishRunnable?.run { MainThreadExecutor.cancel(this) }
                startPlayTime = SystemClock.elapsedRealtime()
                // 记录起播集数
                val index = item.currentNo
                // pendingIndex marks that play has started and holds this episode. onVideoChange,
                // onEpisodeComplete and setLastLockDramaIndex read it.
                item.pendingIndex = index
                item.cacheTag = continueEntrance

                // The unlock and play-url callbacks get this fragment and the episode number that
                // was current when the request was made.
                item.dpDrama?.run {
                    DataCenter.getInstance().requestPlayUrl(item, this.id.toString(),
                        index,
                        1,
                        title,
                        type,
                        1,
                        EpisodeUnlockCallback(this@CSJDramaPlayFragment, item, index),
                        PlayUrlCallback(this@CSJDramaPlayFragment, index))
                }

                if (data != null) {
                    try {
                        // A missing or non-Int value in the map is caught and no ratio request is
                        // made.
                        DataCenter.getInstance().getViewFinishEpisodeRatio(ViewFinishCallback(this@CSJDramaPlayFragment,
                            (data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int), item, index))
                    } catch (e: Exception) {

                    }

                }

                // Applies a pause that was asked for before the widget was ready. pauseVideo sets
                // needPauseVideo to true again at its end, so it is reset here to let the next
                // onResume play.
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }


            }

            override fun onVideoResume(data: Map<String, Any>?) {
                super.onVideoResume(data)

                // The cumulative value becomes the time since the previous baseline rather than a
                // sum. Example: baseline 10,000 and resume at 18,000 give 8,000.
                cumulativeViewsMiss = SystemClock.elapsedRealtime() - startPlayTimeByRecord
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                startPlayTime = SystemClock.elapsedRealtime()

                // Re-arms the finish runnable only when a remaining delay exists: below zero it
                // runs now, otherwise it is posted after that many milliseconds.
                viewDramaFinishRunnable?.let {
                    currentViewFinishEpisode?.let { left ->
                        if (left < 0) {
                            it.run()
                        } else {
                            MainThreadExecutor.postDelayed(it, left)
                        }
                    }
                }

                if (passiveResume) {
                    DramaTracker.trackModuleEnter(
                        item,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    passiveResume = false
                }

                // A continue entrance that resumes before any play reports one enter event here.
                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                    DramaTracker.trackModuleEnter(item, moduleName, moduleOrder, searchKeywords)
                    callContinueEntrance = true
                }

                // A resume cancels any passive-pause flag, so the next onPlayFinished reports no
                // module-show event.
                passivePause = false

                dramaPlayCallBack?.onCountChanged(item.currentNo)

            }

            override fun onVideoChange(episodeIndex: Int, data: Map<String, Any>?) {
                super.onVideoChange(episodeIndex, data)
                viewDramaFinishRunnable?.run { MainThreadExecutor.cancel(this) }
                // Source tracking and the notification refresh happen only after a play has set
                // pendingIndex.
                item.pendingIndex?.let {
                    DramaTracker.trackSourceId(item, moduleName, moduleOrder, searchKeywords)
                }

                if (data != null) {
                    try {
                        item.dpDrama.current =
                            data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        item.pendingIndex?.let {
                            DramaNotificationManagement.getInstance().observeRefresh()
                        }
                    } catch (e: Exception) {

                    }


                    // String concatenation turns a missing map value into the text null rather
                    // than failing.
                    dramaEpisode?.let {
                        it.setText(
                            "" + data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] + ""
                        )
                    }
                    topDramaEpisode?.let {
                        it.setText(
                            "" + data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] + ""
                        )
                    }
                }
            }

            override fun onEpisodeComplete(data: Map<String, Any>?) {
                super.onEpisodeComplete(data)
                val pendingIndex = item.pendingIndex
                val total = item.totalEpisodes
                // Fires when the episode recorded at play start equals the total. Example: with 80
                // episodes, completing episode 80 asks the host to change drama.
                if (pendingIndex != null && pendingIndex == total) {
                    dramaPlayCallBack?.onDramaItemChanged(item)
                }
            }

            override fun canPlayEpisode(
                scriptInfo: ScriptInfo?,
                episodeIndex: Int
            ): Boolean {
                // Any listed index returns false at once; all other indices return whatever
                // item.isEpisodeLocked reports.
                hasUnLockList.forEach {
                    if (it?.episodeIndex != null && it.episodeIndex == episodeIndex) {
                        return false
                    }
                }
                return item.isEpisodeLocked(episodeIndex)
            }

            override fun onUnlockRequest(
                scriptInfo: ScriptInfo?,
                episodeIndex: Int,
                adCallback: GZDPDramaListener.AdCallback?
            ) {
                // The ad callback is kept only when the item has such an episode. The host then
                // handles the unlock and later calls dramaRewardArrived or setLastLockDramaIndex.
                try {
                    item.getEpisode(episodeIndex)?.run {
                        showAdIfNeededCallback = adCallback
                        dramaPlayCallBack?.onUnlockRequested(this)
                    }
                } catch (e: Exception) {

                }
            }

        }
    }

    @SuppressLint("")
    override fun requestDramaDetailResult(item: DramaItem?) {

        DownloadLogWriter.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (item == null).toString()
        )

        // Without a drama the user gets a toast (plus a second one in debug builds) and the screen
        // goes back; nothing below runs.
        if (item == null) {
            if (DebugConfig.isDebug()) {
                ToastUtils.showShort(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            ToastUtils.showShort(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            activity?.onBackPressed()
            return
        }
        dramaPlayCallBack?.onDramaLocked(item)
        dramaItem = item

        item.cacheTag = item.cacheTag

        DownloadLogWriter.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringBuilder()
                .append(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                .append((selectEpisode == null))
                .toString()
        )

        // Binds the click only on the select-episode label of the bar that onViewCreated showed,
        // using the same result-code rule.
        UserUtil.checkNewUserRedPocket { _, resultCode ->
            (if (
                    (UserUtil.isResultCode1(resultCode)) ||
                    (UserUtil.isResultCode2(resultCode)) ||
                    (UserUtil.isResultCode3(resultCode))
                ) selectEpisode2
                else selectEpisode
            ).apply {
                // 选集
                this?.setOnClickListener {

                    DramaTracker.trackModuleExit(item, moduleName, moduleOrder, searchKeywords)
                    // This fragment also receives this event in videoStatusChange, so the player
                    // pauses before the dialog opens.
                    EventBus.getDefault().post(DramaEvent(0))
                    activity?.let { hostActivity ->
                        SelectEpisodeDialog.show(hostActivity, item,DramaDetailResultCallback(this@CSJDramaPlayFragment, item),DramaDetailRefreshAction(this@CSJDramaPlayFragment, item),DramaDetailLoadAction(item, this@CSJDramaPlayFragment))
                    }
                }
            }
        }



        // The title shows at most 15 characters of the value and the description at most 13, as
        // TextTruncator cuts them.
        val dramaName = TextTruncator.truncate(
            item.dramaId,
            15
        )
        val dramaName2 = TextTruncator.truncate(item.dramaId, 13)
        dramaTitle?.setText(dramaName)
        // A status of 0 chooses the first text in each status-dependent label; any other status
        // chooses the second.
        dramaStatus?.setText(
            if (item.dpDrama.status == 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        )
        dramaEpisode?.setText(
            StringBuilder()
                .append(item.currentNo)
                .append("")
                .toString()
        )
        topDramaEpisode?.setText("" + item.currentNo + "")
        dramaEpisodeDesc?.setText(
            if (item.dpDrama.status == 0) {
                StringBuilder()
                    .append(dramaName2)
                    .append("")
                    .append(item.totalEpisodes)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .toString()
            } else {
                StringBuilder()
                    .append(dramaName2)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(item.totalEpisodes)
                    .append("")
                    .toString()
            }
        )
        dramaEpisodeTitle?.setText(dramaName)
        dramaEpisodeTotal?.setText(
            if (item.dpDrama.status == 0) {
                StringBuilder()
                    .append(item.totalEpisodes)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .toString()
            } else {
                StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(
                        item.dpDrama.total
                    )
                    .append("")
                    .toString()
            }
        )
        DataCenter.getInstance().getEpisodeBalanceAward { episodeBalanceAward ->
            dramaEpisodeMoreMoney?.setText(
                StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(
                        (item.totalEpisodes * episodeBalanceAward).toInt()
                    )
                    .append("")
                    .toString()
            )
        }


        // Skipped when no context is attached.
        context?.let {
            presenter.createDramaDetail(it, item)
        }

        // dramaItem and item are the same object here. A cached drama's key, when one exists,
        // replaces sessionId, and the cached detail is then cleared through setDramaDetail(null).
        item.cacheKey = sessionId

        if (DataCenter.getInstance().getCachedDrama() != null) {
            dramaItem?.cacheKey = DataCenter.getInstance().getCachedDrama()?.cacheKey
            DataCenter.getInstance().setDramaDetail(null)
        } else {
            dramaItem?.cacheKey = item.cacheKey
        }

        // Published so other parts reading DataCenter see this drama as current.
        DataCenter.getInstance().setCurrentDrama(dramaItem)

        DramaNotificationManagement.getInstance().observeLogin()
    }

    /**
     * The widget is kept even when detached, but its fragment is attached only while attached.
     * commitAllowingStateLoss lets the add go through after state was saved.
     */
    override fun requestDramaDetailResultDpWidget(widget: ContentResult) {
        gzDPWidget = widget
        val fragment = widget.fragment
        if (!isDetached) {
            if (fragment != null) {
                childFragmentManager.beginTransaction()
                    .add(
                        R.id.fl_container,
                        fragment,
                        ""
                    )
                    .commitAllowingStateLoss()
            }

            view?.run {
                // fl_container is looked up as a CsjPlayView; a tap on it tells the host that
                // loading finished.
                findViewById<CsjPlayView>(R.id.fl_container)?.tapListener = Runnable {
                    dramaPlayCallBack?.onLoadFinished()
                }
            }
        }
    }

    override fun newBasePresenter(): CSJDramaPlayPresenter {
        return CSJDramaPlayPresenter(this)
    }

    /**
     * Acts only when a drama, its dpDrama and a pendingIndex all exist. The waiting ad callback is
     * dismissed and the widget goes back to the episode recorded at the last play start.
     */
    fun setLastLockDramaIndex() {
        dramaItem?.let {
            it.dpDrama?.run {
                it.pendingIndex?.let { episodeIndex ->
                    showAdIfNeededCallback?.onAdDismiss()
                    showAdIfNeededCallback = null
                    gzDPWidget?.currentDramaIndex = episodeIndex
                    // 重新恢复播放
                    resumeVideo()
                }
            }
        }
    }

    /**
     * Delivered on the main thread and posted once more, so the state change runs after the
     * current message. State 0 pauses; every other state resumes, including events this fragment
     * posts itself.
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

}
