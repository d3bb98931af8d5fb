/*
 * Hosts the in-app drama player. It takes its routing arguments, asks its presenter for the drama
 * details, fills the title, episode and earnings texts, and gives InnerDramaPlayView one
 * EpisodeItem per episode. Callbacks from the play view then request play URLs, drive the
 * view-finish timer, send DramaTracker events and notify the host's DramaPlayCallback. Unlocks go
 * through that callback and come back through dramaRewardArrived or setLastLockDramaIndex.
 * EventBus DramaEvents and the episode dialog pause and resume the video, and the needPauseVideo
 * flag keeps onResume from undoing such a pause.
 */
package com.syvetor.drama.play.inner

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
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
import com.syvetor.drama.util.UserUtil
import content.drama.ZpDrama
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DebugConfig
import unnamed.DimenUtil
import unnamed.DramaDetailView
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.EpisodeItem
import unnamed.MainThreadExecutor
import unnamed.MovieTicketBalanceBean
import unnamed.PlaybackProgressStore
import unnamed.StringDecoder
import unnamed.TextTruncator

/**
 * Drama play page
 *
 * Loads the drama details, shows the episode information and handles the playback callbacks
 */
@Route(path = "/Drama/InnerDramaPlayFragment")
class InnerDramaPlayFragment: BasePresenterFragment2<InnerDramaPlayPresenter>(), DramaDetailView {

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + InnerDramaPlayView::class.java.simpleName
    }

    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId = ""

    /**
     * moduleOrder, moduleName and searchKeywords are only passed on, unchanged, to every
     * DramaTracker call below.
     */
    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder = 0

    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName = ""

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords = ""

    /**
     * Copied into item.cacheTag at each playback start. A non-empty cacheTag lets onEpisodePlaying
     * send one extra resume track.
     */
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance = ""

    /**
     * Every call on it uses ?., so host notifications are skipped until setDramaPlayCallBack or
     * the field assigns it.
     */
    @JvmField
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null

    /**
     * Guards the one-time continue-entrance track. After onPlaybackStarted or that track sets it
     * to true, the fragment never resets it.
     */
    private var callContinueEntrance = false
    /**
     * Becomes dramaItem.cacheKey in requestDramaDetailResult unless DataCenter holds a cached
     * drama. setSessionId therefore has to run before the details arrive.
     */
    private var sessionId = ""

    // Set when this fragment pauses / resumes the video itself (events, episode dialog),
    // so that the next pause / play callback is tracked once
    private var passiveResume = false
    /**
     * pauseVideo sets passivePause. onPlaybackPaused clears it after one trackModuleShow, and
     * onEpisodePlaying also clears it.
     */
    private var passivePause = false

    /** Drama name display area (TV) */
    private val dramaTitle: TextView? by lazy { view?.findViewById(R.id.drama_title) }

    /** Status text display area (TV) */
    private val dramaStatus: TextView? by lazy { view?.findViewById(R.id.drama_status) }

    /** Choose episode text display area (TV) */
    private val selectEpisode: TextView? by lazy { view?.findViewById(R.id.select_episode) }

    /** Choose episode text display area of the second bottom layout (TV) */
    private val selectEpisode2: TextView? by lazy { view?.findViewById(R.id.select_episode2) }

    /** Choose episode  Nth episodes text display area (TV) */
    internal val dramaEpisode: TextView? by lazy { view?.findViewById(R.id.drama_episode) }
    /**
     * Second copy of the episode number. In MODE_5 its top margin, like the close arrow's, becomes
     * dp62.
     */
    internal val topDramaEpisode: TextView? by lazy { view?.findViewById(R.id.top_drama_episode) }

    /** drama details  Nth episodes text display area (TV) */
    private val dramaEpisodeDesc: TextView? by lazy { view?.findViewById(R.id.drama_episode_desc) }

    /** drama details  Maximum earnings text display area (TV) */
    private val dramaEpisodeMoreMoney: TextView? by lazy { view?.findViewById(R.id.drama_episode_more_money) }

    /** drama details  drama name text display area (TV) */
    private val dramaEpisodeTitle: TextView? by lazy { view?.findViewById(R.id.drama_episode_title) }

    /** drama details  total number of episodes text display area (TV) */
    private val dramaEpisodeTotal: TextView? by lazy { view?.findViewById(R.id.drama_episode_total) }

    /** drama Video playback component */
    internal val innerDramaPlayView: InnerDramaPlayView? by lazy { view?.findViewById(R.id.inner_drama_play_view) }

    /** Close icon (IV) */
    internal val ivArrow: ImageView? by lazy { view?.findViewById(R.id.iv_arrow) }

    // Bottom layout (ViewGroup)
    private val flBottom: ViewGroup? by lazy { view?.findViewById(R.id.fl_bottom) }
    // Second bottom layout, shown for some user states (ViewGroup)
    private val flBottom2: ViewGroup? by lazy { view?.findViewById(R.id.fl_bottom2) }

    /**
     * Stays null until requestDramaDetailResult. Until then every playback callback below does
     * nothing.
     */
    var dramaItem: DramaItem? = null

    /**
     * Remaining milliseconds before viewDramaFinishRunnable should run; null means no timer. On
     * pause it shrinks by the time played, e.g. 30000 minus 12000 played leaves 18000, which
     * onEpisodePlaying then uses as the delay.
     */
    internal var currentViewFinishEpisode: Long? = null
    internal var viewDramaFinishRunnable: Runnable? = null
    /**
     * The Runnable handed to whenEpisodeReady. dramaRewardArrived runs it once and clears it.
     * While it is set, a reward does not switch episodes itself.
     */
    private var showAdIfNeededCallback: Runnable? = null
    /**
     * Kept so that the previous listener is removed from DataCenter before a new one is added, and
     * the last one is removed in onDestroyView.
     */
    private var playbackListener: ((Any?, String, ZpDrama) -> Unit)? = null

    /**
     * elapsedRealtime at the last start or resume. onPlaybackPaused subtracts it from now to get
     * the time played.
     */
    private var startPlayTime = 0L

    private var endPlayTime = 0L
    private var startPlayTimeByRecord = 0L

    /**
     * Pixel sizes read once when the fragment is built. dp62 is the top margin applied in MODE_5.
     */
    val dp16 = DimenUtil.getDimen(R.dimen.gz_dp_16)
    val dp62 = DimenUtil.getDimen(R.dimen.gz_dp_62)

    /**
     * Main-looper handler. Its pending messages are cleared before each programmatic episode
     * switch and in onDestroyView.
     */
    internal val resumePauseHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * True between pauseVideo and resumeVideo. onResume checks it so that coming back to the
     * foreground does not restart a video paused by an event or the dialog.
     */
    private var needPauseVideo = false
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {

        }

        // Going to the background stores the current item and playback position in
        // PlaybackProgressStore. This happens only once details are loaded.
        override fun onBackground(activity: Activity?) {
            innerDramaPlayView?.let {
                if (dramaItem != null) {
                    PlaybackProgressStore.getInstance().apply {
                        setCurrentItem(dramaItem)
                        updateProgress(it.getCurrentPosition())
                    }
                }
            }
        }
    }

    /**
     * Marks the pause as passive so onPlaybackPaused tracks it once. needPauseVideo keeps the
     * following onResume from playing.
     */
    private fun pauseVideo() {
        passivePause = true
        innerDramaPlayView?.pause2()
        needPauseVideo = true
    }

    /**
     * Plays now only if the fragment is resumed. Otherwise clearing needPauseVideo lets the next
     * onResume start playback. passiveResume is set either way, so the next onEpisodePlaying sends
     * a resume track.
     */
    internal fun resumeVideo() {
        passiveResume = true
        if (isResumed) {
            innerDramaPlayView?.play()
        }
        needPauseVideo = false
    }

    /**
     * An episode whose index is in this list makes isEpisodeReady return false, whatever the
     * item's own lock state.
     */
    val hasUnLockList = mutableListOf<DramaItem.Episode>()

    override fun layoutResID(): Int {
        return R.layout.gz_inner_drama_play_fragment
    }

    /**
     * Sets up layout, listeners and the play view's callback, then requests the details. The
     * request sits inside innerDramaPlayView?.let, so without the play view no details are loaded.
     */
    override fun lazyFetchData() {
        // Result codes 1, 2 or 3 show flBottom2; any other code shows flBottom. Only the chosen
        // layout is made visible.
        UserUtil.checkNewUserRedPocket { data, code ->
            if (UserUtil.isResultCode1(code) || UserUtil.isResultCode2(code) || UserUtil.isResultCode3(code)) {
                flBottom2
            } else {
                flBottom
            }?.apply {
                visibility = View.VISIBLE
                // Posted so that height is already measured. With a visible navigation bar the
                // height shrinks by gz_dp_16, e.g. 180 px minus 48 px gives 132 px.
                post {
                    activity?.let {
                        if (BarUtils.isNavBarVisible(it.window)) {
                            layoutParams.height = height - DimenUtil.getDimen(R.dimen.gz_dp_16)
                            requestLayout()
                        }
                    }
                }
            }
        }

        ivArrow?.setOnClickListener {
            dramaPlayCallBack?.closeOnClick()
        }
        // MODE_5 moves the arrow and the top episode text down by dp62. Other modes leave the
        // margin to ArrowMarginCallback.
        OperateModeUtil.getInstance().getOperateMode { result ->
            if (result == OperateModeUtil.MODE_5) {
                // The cast needs the arrow's parent to be a FrameLayout. If it is not, this throws
                // a ClassCastException.
                ivArrow?.post {
                    (ivArrow?.layoutParams as FrameLayout.LayoutParams).apply {
                        topMargin = dp62
                        ivArrow?.requestLayout()
                    }
                }
                topDramaEpisode?.post {
                    (topDramaEpisode?.layoutParams as FrameLayout.LayoutParams).apply {
                        topMargin = dp62
                        topDramaEpisode?.requestLayout()
                    }
                }
            } else {
                DataCenter.getInstance().checkLotteryAndLevelWithdrawVersion(ArrowMarginCallback(this@InnerDramaPlayFragment))
            }
        }
        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        innerDramaPlayView?.let { playView ->
            playView.setControlCallback(object : InnerDramaPlayView.PlaybackControlCallback {

                // A new episode started. The stored progress resets to -1, the episode number is
                // shown and recorded, the timers restart, and the play URL and view-finish ratio
                // are requested.
                override fun onPlaybackStarted(episodeNo: Int) {
                    dramaItem?.let { item ->
                        PlaybackProgressStore.getInstance().updateProgress(-1L)

                        // Update the episode number and notify the callback
                        dramaEpisode?.text = "${episodeNo}"
                        topDramaEpisode?.text = "${episodeNo}"
                        DramaNotificationManagement.getInstance().observeRefresh()
                        item.zpDrama?.current = episodeNo
                        dramaPlayCallBack?.onEpisodeSelected(episodeNo)

                        callContinueEntrance = true
                        startPlayTimeByRecord = SystemClock.elapsedRealtime()

                        // Drops the previous episode's view-finish timer so it cannot fire during
                        // this one. ViewFinishCallback receives the new ratio.
                        currentViewFinishEpisode = null
                        viewDramaFinishRunnable?.let { MainThreadExecutor.cancel(it) }
                        startPlayTime = SystemClock.elapsedRealtime()

                        // Request playback address
                        item.pendingIndex = episodeNo
                        // The cacheTag takes continueEntrance on every start, so the first start
                        // fixes the tag used by the resume check.
                        item.cacheTag = continueEntrance
                        item.zpDrama?.let { drama ->
                            DataCenter.getInstance().requestPlayUrl(
                                item,
                                drama.dramaId, drama.current, 1, drama.dramaName, drama.typeName, 3,
                                EpisodeUnlockCallback(this@InnerDramaPlayFragment, item, drama),
                                UnlockResultCallback(this@InnerDramaPlayFragment, drama)
                            )
                        }
                        DataCenter.getInstance().getViewFinishEpisodeRatio(
                            ViewFinishCallback(this@InnerDramaPlayFragment, playView, item)
                        )

                        innerDramaPlayView?.apply {
                            playbackListener?.let { DataCenter.getInstance().removePlaybackListener(it) }
                            // Preloads only when the reported drama has the same maxEpisodeNo as
                            // the current one. The count passed is maxEpisodeNo minus the current
                            // index, e.g. 80 − 10 = 70.
                            playbackListener = { player: Any?, url: String, vd: ZpDrama ->
                                if (vd.maxEpisodeNo == item.zpDrama.maxEpisodeNo) {
                                    currentEpisodeIndex()?.let {
                                        preDownload(player, vd.maxEpisodeNo - it)
                                    }
                                }
                            }.also { DataCenter.getInstance().addPlaybackListener(it) }
                        }
                    }
                }

                // The host hears about completion only on the last episode. With maxEpisodeNo 60,
                // a pendingIndex of 60 notifies it and 59 does not.
                override fun onPlaybackCompleted(episodeNo: Int) {
                    dramaItem?.apply {
                        val currentEpisode = pendingIndex
                        val maxEpisodeNo = zpDrama.maxEpisodeNo
                        if (currentEpisode == maxEpisodeNo) {
                            dramaPlayCallBack?.onDramaItemChanged(this@apply)
                        }
                    }
                }

                // Playing, or playing again: the start times reset and the view-finish runnable is
                // rescheduled with the time still left.
                override fun onEpisodePlaying(episodeNo: Int) {
                    dramaItem?.let { item ->
                        startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        startPlayTime = SystemClock.elapsedRealtime()
                        if (viewDramaFinishRunnable != null) {
                            currentViewFinishEpisode?.let {
                                // A negative remainder means the threshold was already passed, so
                                // the runnable runs at once instead of being posted.
                                if (it < 0) {
                                    viewDramaFinishRunnable?.run()
                                } else {
                                    MainThreadExecutor.postDelayed(viewDramaFinishRunnable, it)
                                }
                            }
                        }
                        // Set by resumeVideo. It yields one resume track per programmatic resume.
                        if (passiveResume) {
                            DramaTracker.trackPlayResume(
                                item,
                                moduleName,
                                moduleOrder,
                                searchKeywords
                            )
                            passiveResume = false
                        }
                        // This fires only when cacheTag is already non-empty before any
                        // onPlaybackStarted, because starting sets callContinueEntrance. The flag
                        // then blocks any repeat.
                        if (!TextUtils.isEmpty(item.cacheTag) && !callContinueEntrance) {
                            DramaTracker.trackPlayResume(
                                item,
                                moduleName,
                                moduleOrder,
                                searchKeywords
                            )
                            callContinueEntrance = true
                        }
                        // Cleared here so that a passive pause which playback has already
                        // overtaken is not tracked on a later pause.
                        passivePause = false
                        dramaPlayCallBack?.onCountChanged(item.zpDrama.current)
                    }
                }

                @SuppressLint("")
                override fun onEpisodeSelected(episodeNo: Int) {
                    // The view-finish timer is cancelled before switching. The source is tracked
                    // only if pendingIndex is set, and then the host is told the new page.
                    viewDramaFinishRunnable?.let { MainThreadExecutor.cancel(it) }
                    dramaItem?.apply {
                        pendingIndex?.let {
                            DramaTracker.trackSourceId(
                                dramaItem,
                                moduleName,
                                moduleOrder,
                                searchKeywords
                            )
                        }
                    }
                    dramaPlayCallBack?.onPageChanged(episodeNo)
                }

                // Keeps the play view's callback for dramaRewardArrived and asks the host to
                // unlock. If getEpisode finds no episode, nothing is stored and the callback never
                // runs.
                override fun whenEpisodeReady(episodeNo: Int, callback: Runnable?) {
                    dramaItem?.let { item ->
                        item.getEpisode(episodeNo)?.let { episode ->
                            showAdIfNeededCallback = callback
                            dramaPlayCallBack?.onUnlockRequested(episode)
                        }
                    }
                }

                // Returns false with no details or for an index in hasUnLockList. Otherwise it
                // returns the item's isEpisodeLocked result for that episode.
                override fun isEpisodeReady(episodeNo: Int): Boolean {
                    dramaItem?.let {
                        if (hasUnLockList.any { it?.episodeIndex == episodeNo }) {
                            return false
                        }
                        return it.isEpisodeLocked(episodeNo)
                    }
                    return false
                }

                override fun onPlaybackError(errorCode: Int) {
                    dramaPlayCallBack?.onStatusChanged(errorCode)
                }

                // On pause the timer is cancelled and the remaining delay reduced by the time just
                // played. A passive pause is tracked once, and the host gets the current episode.
                override fun onPlaybackPaused(currentEpisodeNo: Int) {
                    val item = dramaItem ?: return
                    viewDramaFinishRunnable?.let { MainThreadExecutor.cancel(it) }
                    currentViewFinishEpisode?.let {
                        currentViewFinishEpisode =
                            it - (SystemClock.elapsedRealtime() - startPlayTime)
                    }
                    if (passivePause) {
                        DramaTracker.trackModuleShow(
                            item,
                            moduleName, moduleOrder, searchKeywords
                        )
                        passivePause = false
                    }
                    dramaPlayCallBack?.onProgressChanged(item.zpDrama.current)
                }
            })
            // A tap on the video only forwards onLoadFinished to the host.
            innerDramaPlayView?.setOnVideoClickListener {
                dramaPlayCallBack?.onLoadFinished()
            }

            presenter.requestDramaDetail(dramaId)
        }
    }

    /**
     * Unregisters first, then saves the position. The position is read before releasePlayer runs,
     * and the timer and DataCenter listener are removed last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        resumePauseHandler.removeCallbacksAndMessages(null)
        innerDramaPlayView?.let {
            PlaybackProgressStore.getInstance().apply {
                setCurrentItem(dramaItem)
                updateProgress(it.getCurrentPosition())
            }
        }
        innerDramaPlayView?.releasePlayer()
        viewDramaFinishRunnable?.let { MainThreadExecutor.cancel(it) }
        playbackListener?.let { DataCenter.getInstance().removePlaybackListener(it) }
    }

    /**
     * Every lifecycle pause stops playback, whatever the flags say.
     */
    override fun onPause() {
        super.onPause()
        innerDramaPlayView?.pause2()
    }

    /**
     * Resumes only if no event or dialog asked for the pause.
     */
    override fun onResume() {
        super.onResume()
        if (!needPauseVideo) {
            innerDramaPlayView?.play()
        }
    }

    /**
     * Paired with the unregister calls in onDestroyView, so each view lifetime registers once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
    }

    /**
     * Marks the episode unlocked. Without a pending whenEpisodeReady callback it switches to the
     * episode directly. Otherwise it tracks the ticket balance, using the balance's own item when
     * present, and runs that callback once.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, ticketBalance: MovieTicketBalanceBean?) {
        if (isDetached) {
            return
        }
        episode.locked = false
        if (showAdIfNeededCallback == null) {
            resumePauseHandler.removeCallbacksAndMessages(null)
            innerDramaPlayView?.switchEpisode(episode.episodeIndex.toInt())
        }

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
                DramaTracker.trackMovieTicketBalance(
                    dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    null
                )
            }
            it.run()
            showAdIfNeededCallback = null
        }
    }

    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        // With no details, the fragment shows an error toast (one more in debug) and leaves
        // through onBackPressed. No further state is set.
        dramaItem ?: run {
            if (DebugConfig.isDebug()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }
        PlaybackProgressStore.getInstance().setCurrentItem(dramaItem)
        dramaPlayCallBack?.onDramaLocked(dramaItem)
        this.dramaItem = dramaItem
        // Uses the same result-code rule as lazyFetchData to pick which select-episode text opens
        // the dialog.
        UserUtil.checkNewUserRedPocket { data, code ->
            val isNewUserLayout = UserUtil.isResultCode1(code)
                    || UserUtil.isResultCode2(code)
                    || UserUtil.isResultCode3(code)
            if (isNewUserLayout) {
                selectEpisode2
            } else {
                selectEpisode
            }?.let { textView ->
                textView.setOnClickListener {
                    DramaTracker.trackModuleExit(
                        dramaItem,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    // Paused through pauseVideo so that onResume does not restart playback behind
                    // the dialog.
                    pauseVideo()
                    (activity as? FragmentActivity)?.apply {
                        SelectEpisodeDialog.show(
                            this,
                            dramaItem,
                            DramaDetailCallback(this@InnerDramaPlayFragment, dramaItem),
                            DramaRefreshCallback(this@InnerDramaPlayFragment, dramaItem),
                            TrackModuleLoadAction(dramaItem, this@InnerDramaPlayFragment),
                        )
                    }
                }
            }
        }
        // The drama name is cut to at most 15 characters by TextTruncator before it fills the
        // title fields.
        val dramaName = TextTruncator.truncate(dramaItem.zpDrama.dramaName, 15)

        dramaTitle?.text = dramaName
        dramaStatus?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        dramaEpisode?.text = "${dramaItem.zpDrama.current}"
        topDramaEpisode?.text = "${dramaItem.zpDrama.current}"

        dramaEpisodeDesc?.text = "${dramaName}${dramaItem.zpDrama.maxEpisodeNo}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisodeTitle?.text = dramaName
        dramaEpisodeTotal?.text = "${dramaItem.zpDrama.maxEpisodeNo}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Maximum earnings are maxEpisodeNo times the award, truncated to Int, e.g. 80 × 0.33 =
        // 26.4, shown as 26.
        DataCenter.getInstance().getEpisodeBalanceAward {
            dramaEpisodeMoreMoney?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    (dramaItem.zpDrama.maxEpisodeNo * it.toDouble()).toInt()
        }

        dramaItem.cacheKey = sessionId
        // A cached drama's cacheKey replaces the session id, and then setDramaDetail(null) is
        // called. Otherwise the key stays the session id.
        if (DataCenter.getInstance().getCachedDrama() != null) {
            this.dramaItem?.cacheKey = DataCenter.getInstance().getCachedDrama()?.cacheKey
            DataCenter.getInstance().setDramaDetail(null)
        } else {
            this.dramaItem?.cacheKey = dramaItem.cacheKey
        }
        DataCenter.getInstance().setCurrentDrama(this.dramaItem)
        DramaNotificationManagement.getInstance().observeLogin()
        // Builds items for episodes 1 through maxEpisodeNo, so a maximum of 0 gives an empty list.
        // In each playUrl a decoded marker is replaced by that episode number, and playback opens
        // at zpDrama.current.
        innerDramaPlayView?.loadVideoList(
            mutableListOf<EpisodeItem>().apply {
                for (i in 1..dramaItem.zpDrama.maxEpisodeNo) {
                    val item = EpisodeItem().also {
                        it.coverUrl = dramaItem.zpDrama?.coverUrl
                        it.playUrl = dramaItem.zpDrama?.playUrl?.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "$i")
                        it.episodeNo = i
                        it.episode = dramaItem.getEpisode(i)
                    }
                    add(item)
                }
            },
            dramaItem.zpDrama.current
        )
    }

    /**
     *  watch events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: DramaEvent) {
        // Posted again on the main thread, so the pause or resume runs after the current event
        // dispatch. State 0 pauses and any other state resumes.
        MainThreadExecutor.post {
            if (event.state == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    override fun newBasePresenter(): InnerDramaPlayPresenter {
        return InnerDramaPlayPresenter(this)
    }

    fun getSessionId(): String = sessionId

    fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }

    fun setDramaPlayCallBack(dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback?) {
        this.dramaPlayCallBack = dramaPlayCallBack
    }

    fun getDramaPlayCallBack() = dramaPlayCallBack

    /**
     * Switches back to the drama's pendingIndex after clearing the handler queue. A detached
     * fragment or a null pendingIndex does nothing.
     */
    fun setLastLockDramaIndex() {
        if (isDetached) {
            return
        }
        dramaItem?.apply {
            zpDrama?.apply {
                pendingIndex?.let {
                    val index = it.toInt()
                    resumePauseHandler.removeCallbacksAndMessages(null)
                    innerDramaPlayView?.switchEpisode(index)
                }
            }
        }
    }
}
