/*
 * Hosts short-drama playback in one of three player fragments and runs the movie-ticket unlock and
 * reward flow around it. The companion entry points navigate here with extras that fill the
 * Autowired fields; openDramaWithData instead puts the content in DataCenter's shared contentInfo,
 * which one initDrama branch reads back. initDrama attaches the chosen fragment, gives it the
 * shared callback and a fresh session id, and starts the presenter preloads. Presenter results
 * arrive through the DramaPlayView2 overrides, which hide the loading dialog, pass rewards to
 * every created fragment and show lazily built dialogs. EventBus events and onNewIntent feed the
 * same ticket-request path, and onDestroy undoes what initView registered.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.inner.InnerDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ProgressRedpackBean
import unnamed.MovieTicketBalanceBean
import unnamed.ActivityDialog
import unnamed.DebugConfig
import unnamed.NewUserAward
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.MainThreadExecutor
import unnamed.WithdrawGuideEvent
import unnamed.MovieTicketRequestEvent
import unnamed.DramaEvent
import unnamed.TitleBarOptions
import unnamed.RadarRedpackBean
import unnamed.ImmersiveHelper
import unnamed.DramaPlayView2
import unnamed.BalanceCallback
import unnamed.ContentInfo
import unnamed.DramaTracker
import unnamed.LoadingEvent
import unnamed.IdGenerator

/**
 * The presenter comes from newBasePresenter and gets this activity as its view. The Autowired
 * fields below are filled from navigation extras when ARouter injection runs.
 */
@SuppressLint("ResourceAsColor")
@Route(path = "/Drama/DramaPlayActivity")
class DramaPlayActivity : BasePresenterActivity2<DramaPlayPresenter>(),
    DramaPlayView2 {

    /**
     * Extra keys and static entry points. The keys are decoded once, when the class is
     * initialised, and are then shared by the builders in initDrama.
     */
    companion object {
        @JvmField
        val DRAMA_ID: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val MODULE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val FROM: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val MODULE_ORDER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val SEARCH_KEYWORDS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val CONTINUE_ENTRANCE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val DRAMA_SOURCE_TYPE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Adds the drama id under DRAMA_ID, the listing context (module name, order, search
         * keywords, continue entrance) and a fixed int extra of 1, then navigates from the given
         * context. continueEntrance defaults to empty.
         */
        fun openDrama(
            dramaId: String,
            moduleName: String,
            moduleOrder: Int,
            searchKeywords: String,
            context: Context,
            continueEntrance: String = ""
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val debugInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchKeywords +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + continueEntrance
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(DRAMA_ID, dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), continueEntrance)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }

        /**
         * Same listing extras as openDrama, but with no drama id; the caller's from value is added
         * as an int extra instead.
         */
        fun openDramaWithEpisode(
            moduleName: String,
            searchKeywords: String,
            moduleOrder: Int,
            continueEntrance: String,
            from: Int,
            context: Context
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val debugInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchKeywords +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + continueEntrance
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), from)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), continueEntrance)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }

        /**
         * The content is stored in DataCenter before navigating because the initDrama branch that
         * reads DataCenter.contentInfo backs out of the screen when it is null. The value must be
         * set first or that branch fails.
         */
        fun openDramaWithData(context: Context, contentInfo: ContentInfo) {
            DataCenter.getInstance().contentInfo = contentInfo
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
                .navigation(context)
        }
    }

    /**
     * 记录当前播放的短剧id
     */
    private var currentDramaId = ""

    /**
     * 播放类型
     */
    @JvmField
    @Autowired(name = "DRAMA_SOURCE_TYPE")
    var dramaSourceType = 1

    /**
     * A value of 1 makes initDrama and onNewIntent show the balance guide, and makes onNewIntent
     * replay the saved ticket request with its balance.
     */
    @JvmField
    @Autowired(name = "FROM")
    var from: Int = 0

    /**
     * Compared with currentDramaId in onNewIntent to decide between rebuilding the player and only
     * rewiring the existing fragment.
     */
    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId = ""

    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName: String = ""

    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder: Int = 0

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords = ""

    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance = ""


    /**
     * Regenerated on every initDrama call and copied into the fragments by initDramaPlayFragment,
     * so one session covers one drama.
     */
    private var sessionId = ""

    /**
     * initDrama assigns only the field for the chosen source type and never clears the others.
     * Methods that fan out with safe calls therefore reach every fragment that has been created.
     */
    var ksDramaPlayFragment: KSDramaPlayFragment? = null
    private var csjDramaPlayFragment: CSJDramaPlayFragment? = null
    private var innerDramaPlayFragment: InnerDramaPlayFragment? = null

    /**
     * Read for tracking and dialogs; addMovieTicketByOverSuccess sets its rewardState to 1.
     */
    var dramaItem: DramaItem? = null

    var flUseMovieTicketHideRunnable: Runnable? = null

    /**
     * These views are looked up lazily, so none of them may be touched before the content view is
     * set.
     */
    val flUseMovieTicket: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.fl_use_movie_ticket)
    }

    val flUseMovieTicketCommonUser: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.fl_use_movie_ticket_to_common_user)
    }
    val flUseMovieTicketLotteryAndLevelWithdrawUser: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.fl_use_movie_ticket_to_lottery_user)
    }
    val tvFlUseMovieTicketLotteryAndLevelWithdrawUser: TextView by lazy {
        findViewById<TextView>(R.id.tv_fl_use_movie_ticket_to_lottery_user)
    }

    private val flUseMovieTicketCommonUser1: TextView by lazy { findViewById(R.id.tv_1) }
    private val flUseMovieTicketCommonUser2: TextView by lazy { findViewById(R.id.tv_2) }

    /**
     * onDestroy removes every child of this container.
     */
    val flAni: FrameLayout by lazy { findViewById(R.id.fl_ani) }

    /**
     * 电影票余额
     */
    val dramaBalanceView: BalanceCallback by lazy(DramaBalanceViewProvider(this))

    /**
     * Shown with a retry click only in the grouped-user branch of dramaRewardArrivedFail.
     */
    val ivDramaPlayLockEpisode: View by lazy { findViewById(R.id.iv_drama_play_lock_episode) }

    /**
     * 视频播放状态
     */
    var onVideoStatus: Int = -1

    /**
     * unlockDramaDialogShow overwrites this with the tracking payload it just sent each time the
     * unlock dialog opens.
     */
    var lastUnlockDramaDialogShowTrack50Data: DramaTracker.TrackData? = null
    var lastUnlockDramaDialog2ShowTrack50Data: DramaTracker.TrackData? = null

    /**
     * 最后一个锁剧点的电影票信息
     */
    var lastLockMovieTicketBalanceBean: MovieTicketBalanceBean? = null

    /**
     * One instance shared by every fragment through initDramaPlayFragment.
     */
    private var dramaPlayCallBack: DramaPlayCallback = DramaPlayCallBackImpl(this)

    /**
     * Paused in onPause, resumed in onResume, reset in onDestroy, and given its callbacks and data
     * in applyProgressRedpackBean.
     */
    private val doubleItRedEnvelopeViewLargePayoutsModel: DoubleItRedEnvelopeView by lazy {
        findViewById(R.id.doubleItRedEnvelopeViewLargePayoutsModel)
    }

    /**
     * Same lifecycle as the progress envelope view; it is configured in applyRadarRedpackBean and
     * torn down with onPlayDestroy.
     */
    private val doubleItRedEnvelopeViewLargeRebateModel: RadarRedPacketsView by lazy {
        findViewById(R.id.doubleItRedEnvelopeViewLargeRebateModel)
    }

    /**
     * Views with running animate() chains. onDestroy cancels each one and clears the set; being a
     * set, repeated adds of flUseMovieTicket keep one entry.
     */
    private val animations = LinkedHashSet<View>()

    private val animationsHashMap = HashMap<View, AnimatorSet>()

    /**
     * Builds and attaches the player fragment for the current extras. An id that DramaUtil reports
     * as inner forces type 3 whatever the extra says; type 1 picks the CSJ fragment and any other
     * value picks KS, which needs DataCenter.contentInfo. It then starts the presenter preloads
     * and resets per-drama flags. It runs on first creation and again when onNewIntent brings a
     * different drama id.
     */
    private fun initDrama() {
        // Recorded before anything can return early, so onNewIntent compares against this id even
        // when the KS branch backs out.
        currentDramaId = dramaId
        sessionId = IdGenerator.generateUniqueId()
        if (DramaUtil.isInnerDrama(dramaId)) {
            dramaSourceType = 3
        }
        when (dramaSourceType) {
            3 -> {
                // The unsafe cast throws if navigation returns null or a fragment of another type.
                val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(DRAMA_ID, dramaId)
                    .withString(MODULE_NAME, moduleName)
                    .withInt(MODULE_ORDER, moduleOrder)
                    .withString(SEARCH_KEYWORDS, searchKeywords)
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation()
                        as InnerDramaPlayFragment
                innerDramaPlayFragment = fragment
                // Callback and session id are set before the transaction is committed, so the
                // fragment already has them when it starts.
                initDramaPlayFragment()
                innerDramaPlayFragment?.let {
                    // replace swaps out whatever fragment is already in the container, and
                    // commitAllowingStateLoss lets this run from onNewIntent after state may have
                    // been saved.
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fl_play_container, it)
                        .setMaxLifecycle(it, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss()
                }
            }

            1 -> {
                val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(DRAMA_ID, dramaId)
                    .withString(MODULE_NAME, moduleName)
                    .withInt(MODULE_ORDER, moduleOrder)
                    .withString(SEARCH_KEYWORDS, searchKeywords)
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as CSJDramaPlayFragment

                csjDramaPlayFragment = fragment
                initDramaPlayFragment()

                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_play_container, csjDramaPlayFragment!!)
                    .setMaxLifecycle(csjDramaPlayFragment!!, Lifecycle.State.RESUMED).commitAllowingStateLoss()
            }

            else -> {
                // KS playback takes its content from the shared DataCenter rather than from
                // extras.
                val lastTimeGroup = DataCenter.getInstance().contentInfo
                // Without content, a toast is shown (plus one more in debug builds) and
                // onBackPressed runs, skipping every preload below. dramaBalanceView may consume
                // that back press instead of closing the screen.
                if (lastTimeGroup == null) {
                    if (DebugConfig.isDebug()) {
                        ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    onBackPressed()
                    return
                }
                val fragment =
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(CONTINUE_ENTRANCE, continueEntrance)
                        .navigation() as KSDramaPlayFragment

                ksDramaPlayFragment = fragment

                initDramaPlayFragment()

                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_play_container, ksDramaPlayFragment!!)
                    .setMaxLifecycle(ksDramaPlayFragment!!, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
            }
        }

        // These presenter preloads run for every source type once a fragment is attached.
        presenter.preloadRewardState()
        presenter.preloadUnlockAdIfChanged()
        presenter.queryEarnProgressRedEnvelope()
        if (from == 1) {
            dramaBalanceView.showGuide()
        }
        presenter.preloadAOnPause(this)
        presenter.preloadUnLockShowKPA(this)

        flUseMovieTicketCommonUser1.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        flUseMovieTicketCommonUser2.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Cleared so a withdraw jump or guide still pending from the previous drama does not fire
        // for this one.
        whenCanUserMovieTicketGotoWithdrawPage = false
        needDealWithdrawGuideEvent = false

        // 初始化视频播放状态
        onVideoStatus = -1
    }

    /**
     * Pushes the shared callback and the current session id into every fragment field that is
     * non-null. onNewIntent calls this alone when the drama id has not changed.
     */
    private fun initDramaPlayFragment() {
        csjDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        csjDramaPlayFragment?.sessionId = sessionId

        ksDramaPlayFragment?.setDramaPlayCallBack(dramaPlayCallBack)
        ksDramaPlayFragment?.setSessionId(sessionId)

        innerDramaPlayFragment?.setDramaPlayCallBack(dramaPlayCallBack)
        innerDramaPlayFragment?.setSessionId(sessionId)
    }

    /**
     * 使用电影票
     */
    fun checkUseMovieTicket(episode: DramaItem.Episode) {
        // The dialog appears only after the 300 ms delay in showLoading, so a fast presenter reply
        // that calls hideLoading cancels it before it shows.
        showLoading("")
        presenter.requestUserMovieTicket(episode, null)
    }

    /**
     * 可领到奖励
     */
    fun dramaRewardArrived(
        episode: DramaItem.Episode,
        balanceBean: MovieTicketBalanceBean?
    ) {
        // Forwarded to each fragment that has been created.
        csjDramaPlayFragment?.dramaRewardArrived(episode, balanceBean)
        ksDramaPlayFragment?.dramaRewardArrived(episode, balanceBean)
        innerDramaPlayFragment?.dramaRewardArrived(episode, balanceBean)
    }

    /**
     * 可领到奖励失败
     */
    fun dramaRewardArrivedFail(
        episode: DramaItem.Episode,
    ) {
        // A KS fragment handles the failure itself, and the method returns there. Otherwise the
        // group key decides: ungrouped users get the other fragments' last locked index set, and
        // grouped users get the lock overlay, whose click retries checkUseMovieTicket for the same
        // episode.
        hideLoading()
        ksDramaPlayFragment?.let {
            it.dramaRewardArrivedFail(episode)
            return
        }
        if (!UserGroupTestManager.getInstance().hasGroupKey()) {
            csjDramaPlayFragment?.setLastLockDramaIndex()
            innerDramaPlayFragment?.setLastLockDramaIndex()
        } else {
            ivDramaPlayLockEpisode.visibility = View.VISIBLE
            ivDramaPlayLockEpisode.setOnClickListener {
                checkUseMovieTicket(episode)
            }
            ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
        }
    }

    @SuppressLint("")
    override fun initView() {
        // Both registrations are undone in onDestroy. initDrama runs after them, so event handlers
        // and the app-status listener are in place before the fragment starts.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        initDrama()
    }

    override fun initBeforeContentView() {
        super.initBeforeContentView()
        // Window setup that must happen before the content view: status bar hidden, black
        // navigation bar, and the screen kept on during playback.
        ImmersiveHelper.applyAllFixes(this)
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * When true, the next canUserMovieTicket call opens the withdraw page and then clears the
     * flag; initDrama also resets it.
     */
    var whenCanUserMovieTicketGotoWithdrawPage = false

    /**
     * 使用电影票回调
     */
    @SuppressLint("")
    override fun canUserMovieTicket(episode: DramaItem.Episode, balanceBean: MovieTicketBalanceBean?) {
        // Loading is hidden and the reward forwarded to the fragments before any page jump or
        // dialog, so the player state is updated first.
        hideLoading()
        dramaRewardArrived(episode, balanceBean)
        if (whenCanUserMovieTicketGotoWithdrawPage) {
            DramaRouterPath.jumpToWithdrawSimple(this)
        }
        whenCanUserMovieTicketGotoWithdrawPage = false

        // The success dialog is chosen and shown only after the operate mode has been fetched.
        OperateModeUtil.getInstance().getOperateMode {
            successMovieTicketDramaDialog { dialog ->
                dialog.show()
            }
        }
        // Added to animations so onDestroy can cancel it. Cancelling first stops a half-run slide
        // before a new 300 ms slide to translationY 0 starts; MovieTicketAnimListener gets the end
        // of the animation.
        animations.add(flUseMovieTicket)
        flUseMovieTicket.animate().cancel()
        flUseMovieTicket.animate().translationY(0f).setDuration(300)
            .setListener(MovieTicketAnimListener(this)).start()
    }

    override fun canNotUserMovieTicket(episode: DramaItem.Episode) {
        EventBus.getDefault().post(DramaEvent(0))
        hideLoading()
        // All three dialog actions are armed before the dialog is shown. Open refreshes the user
        // status and retries the ticket use, going to member resumes scanning and runs the
        // purchase listener, and close refreshes the status and reports failure.
        unlockDramaDialog.openRunnable = Runnable {
            DataCenter.getInstance().requestUserStatus {
                checkUseMovieTicket(episode)
            }
        }
        unlockDramaDialog.gotoMemberRunnable = Runnable {
            resumeScanRedPacked()
            CanNotUserMovieTicketInnerBuyListener(this, episode).run()
        }
        unlockDramaDialog.closeRunnable = Runnable {
            DataCenter.getInstance().requestUserStatus {
                dramaRewardArrivedFail(episode)
            }
        }
        // Scanning stays paused until the unlock config has loaded and the dialog is shown; only
        // the member action resumes it here.
        pauseScanRedPacked()
        DataCenter.getInstance().unlockEpisodeConfigInfo {
            unlockDramaDialogShow(episode)
        }
    }

    /**
     * Current text of the animated loading title, built by showLoadingWithAni and extended by
     * loadingV2DialogTitle.
     */
    private var loadingV2DialogTitleNew = ""

    /**
     * Separate handlers keep the two timers apart. hideLoading clears the delayed show and the
     * title loop without touching the auto-hide timer, and showLoadingAutoHide restarts only its
     * own timer.
     */
    private val loadingV2DialogHandler by lazy { Handler(Looper.getMainLooper()) }
    val loadingV2DialogNoADHandler by lazy { Handler(Looper.getMainLooper()) }
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(this)
    }

    // 每300ms在标题后追加一个点，满了之后重置标题
    private fun loadingV2DialogTitle() {
        // Every tick ends by scheduling the next one, so the loop stops only when hideLoading or
        // onDestroy clears this handler. If the title contains the decoded marker, it starts again
        // from the base text chosen by the red-pocket code check; otherwise a dot is appended.
        // Each tick also calls show() on the dialog.
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ) {
                val redPocketValue = DataCenter.getInstance().redPocketValue
                loadingV2DialogTitleNew = if (UserUtil.isResultCode1105(redPocketValue)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            } else {
                loadingV2DialogTitleNew = "${loadingV2DialogTitleNew}."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }

    fun pauseScanRedPacked() {
        DataCenter.getInstance().getUserMode {
        }
    }

    fun resumeScanRedPacked() {
        DataCenter.getInstance().getUserMode {
        }
    }

    /**
     * Sets the hint at once, drops any pending show or title tick, and shows the dialog 300 ms
     * later. Calling showLoading and then hideLoading within 300 ms removes the delayed show, so
     * nothing appears. Exceptions from the dialog are swallowed.
     */
    fun showLoading(hint: String) {
        try {
            loadingV2Dialog.setHint(hint)
            loadingV2DialogHandler.removeCallbacksAndMessages(null)

            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (_: Exception) {
        }
    }

    /**
     * With a 300 ms show delay and a 1000 ms hide, the dialog is visible for about 700 ms unless
     * it is hidden earlier. Calling this again restarts the 1000 ms timer.
     */
    fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({ hideLoading() }, 1000)
    }

    /**
     * Clears the delayed show and the title loop but not the auto-hide timer, which later calls
     * hideLoading again on an already dismissed dialog.
     */
    fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (_: Exception) {
        }
    }

    /**
     * The starting title depends on whether the red-pocket value passes isResultCode1105. The
     * dialog is first shown on the loop's first tick, 300 ms later.
     */
    fun showLoadingWithAni() {
        try {
            val redPocketValue = DataCenter.getInstance().redPocketValue
            if (UserUtil.isResultCode1105(redPocketValue)) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (_: Exception) {
        }
    }

    /**
     * Copies every award field into a MovieTicketBalanceBean flagged fromAward.
     */
    override fun receiveAward1Success(type: Int, award: NewUserAward) {
        val balanceBean = MovieTicketBalanceBean()
        balanceBean.balance = award.balance
        balanceBean.addBalance = award.addBalance
        balanceBean.totalBalance = award.totalBalance
        balanceBean.targetBalance = award.targetBalance
        balanceBean.ticketCount = award.ticketCount

        balanceBean.addTicketCount = award.addTicketCount
        balanceBean.totalTicketCount = award.totalTicketCount
        balanceBean.rewardBalance = award.rewardBalance
        balanceBean.status = award.status
        balanceBean.limitBalance = award.limitBalance

        balanceBean.fromAward = true

        fun successMovieTicketDramaDialogShow() {
            successMovieTicketDramaDialog(true) { dialog ->
                dialog.show()
            }
        }

        // If the level-up dialog is open, the success dialog waits for it to be dismissed, and the
        // listener removes itself so it fires once. Otherwise the success dialog shows at once.
        if (upLevelDramaDialog.isShowing) {
            upLevelDramaDialog.setOnDismissListener { _ ->
                successMovieTicketDramaDialogShow()
                upLevelDramaDialog.setOnDismissListener(null)
            }
        } else {
            successMovieTicketDramaDialogShow()
        }
    }

    override fun receiveAwardNewUserSuccess(award: NewUserAward) {
        // The award is given to the dialog before show so the dialog can display it.
        EventBus.getDefault().post(DramaEvent(0))
        newUserRedPocketSuccessDialogV3.receiveAwardBean = award
        newUserRedPocketSuccessDialogV3.show()
    }

    override fun onBackPressed() {
        // dramaBalanceView gets the back press first; if it returns true, the press is consumed
        // and the screen stays.
        if (dramaBalanceView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        dramaBalanceView.refresh()

        // Restarts the envelope animations that onPause stopped.
        doubleItRedEnvelopeViewLargePayoutsModel.resumeCirque()
        doubleItRedEnvelopeViewLargeRebateModel.resumeScanner()


        // A WithdrawGuideEvent received while the screen was away is handled here, once. The guide
        // is shown, DramaEvent(1) is posted, and the ticket request is replayed only if both the
        // saved episode and the saved balance exist.
        if (needDealWithdrawGuideEvent) {
            needDealWithdrawGuideEvent = false
            dramaBalanceView.showGuide()
            EventBus.getDefault().post(DramaEvent(1))

            val episode = isWithdrawGuideTest3CurrentEpisode
            val balanceBean = isWithdrawGuideTest3CurrentMovieTicketBalanceBean
            if (episode != null && balanceBean != null) {
                presenter.requestUserMovieTicket(episode, balanceBean)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // 进入后台暂停
        doubleItRedEnvelopeViewLargePayoutsModel.pauseCirque()
        doubleItRedEnvelopeViewLargeRebateModel.pauseScanner()
    }


    private var needDealWithdrawGuideEvent = false
    /**
     * The saved episode and balance are replayed by onResume and onNewIntent; the non-guide branch
     * of onNewIntent clears them after use.
     */
    var isWithdrawGuideTest3CurrentEpisode: DramaItem.Episode? = null
    var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: MovieTicketBalanceBean? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun withdrawGuideEvent(event: WithdrawGuideEvent) {
        // Only sets a flag, so the guide is handled by onResume when the screen is in front.
        needDealWithdrawGuideEvent = true
    }

    /**
     * 电影票-领取
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestUserMovieTicket(event: MovieTicketRequestEvent) {
        // Replays the ticket request for the last locked episode with its saved balance. When
        // lastLockMovieTicketBalanceBean is null, only DramaEvent(1) is posted.
        EventBus.getDefault().post(DramaEvent(1))
        lastLockMovieTicketBalanceBean?.let {
            presenter.requestUserMovieTicket(
                it.episode,
                it
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(event: LoadingEvent) {
        // Only type -1 is handled, as a loading dialog that hides itself.
        if (event.type == -1) {
            showLoadingAutoHide(event.hint)
        }
    }

    override fun addMovieTicketSuccess(
        balanceBean: MovieTicketBalanceBean,
        index: Int,
        episode: DramaItem.Episode
    ) {
        // After the user mode is fetched, this follows the same path as a direct successful ticket
        // use.
        hideLoading()
        DataCenter.getInstance().getUserMode {
            canUserMovieTicket(episode, balanceBean)
        }
    }

    var successMovieTicketDramaDialog: ActivityDialog? = null

    fun successMovieTicketDramaDialog(
        fromReceiveAward1Success: Boolean = false,
        callBack: (ActivityDialog) -> Unit
    ) {
        // SuccessDialogIntCallback gets the operate mode, the caller's callback and the award
        // flag, and does the variant choice.
        OperateModeUtil.getInstance().getOperateMode(SuccessDialogIntCallback(this, callBack, fromReceiveAward1Success))
    }


    /**
     * Each dialog below is built on first access and then reused for the activity's lifetime.
     */
    val unlockDramaDialog by lazy {
        val dialog = UnlockDramaDialog(this)
        dialog
    }

    val unlockDramaDialog2 by lazy {
        val dialog = UnlockDramaDialog2(this)
        dialog
    }

    val unlockDramaDialog3 by lazy {
        val dialog = UnlockDramaDialog3(this)
        dialog
    }

    /**
     * 成功获得电影票弹窗
     */
    val successMovieTicketDramaDialog1 by lazy {
        val dialog = SuccessMovieTicketDramaDialog1(this)
        dialog
    }

    /**
     * 成功获得电影票弹窗
     */
    val successMovieTicketDramaDialog2 by lazy {
        val dialog = SuccessMovieTicketDramaDialog2(this)
        dialog
    }

    val successMovieTicketDramaDialog3 by lazy {
        val dialog = SuccessMovieTicketDramaDialog3(this)
        dialog
    }

    val successMovieTicketDramaDialog5 by lazy {
        val dialog = SuccessMovieTicketDramaDialog5(this)
        dialog
    }

    val successMovieTicketDramaDialog6 by lazy {
        val dialog = SuccessMovieTicketDramaDialog6(this)
        dialog
    }

    private val newUserRedPocketSuccessDialogV3 by lazy {
        val dialog = NewUserRedPocketSuccessDialogV3(this)
        dialog
    }


    val upLevelDramaDialog by lazy {
        val dialog = UpLevelDramaDialog(this)
        dialog
    }

    /**
     * The lazy initializer object builds the runnable on first access.
     */
    val upLevelDramaDialogRunnable by lazy(UpLevelDramaDialogRunnable(this))


    val dramaOverDramaDialog by lazy {
        val dialog = DramaOverDramaDialog(this)
        dialog
    }

    /**
     * 电影票-领取-成功
     */
    override fun addMovieTicketByOverSuccess(
        balanceBean: MovieTicketBalanceBean,
        index: Int
    ) {
        // The reward is marked as claimed before listeners are notified and the end-of-drama
        // dialog is shown.
        dramaItem?.rewardState = 1
        EventBus.getDefault().post(DramaEvent(0))
        OperateModeUtil.getInstance().getOperateMode {
            dramaOverDramaDialog.show()
        }
    }

    /**
     * 电影票-领取-失败
     */
    override fun addMovieTicketError(
        message: String,
        code: Int,
        episode: DramaItem.Episode
    ) {
        // The message and code are not used; a failed claim takes the same path as a failed
        // reward.
        dramaRewardArrivedFail(episode)
    }

    /**
     * Registered in initView and removed in onDestroy. Scanning pauses when the app goes to the
     * background and resumes in the foreground.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            resumeScanRedPacked()
        }

        override fun onBackground(activity: Activity?) {
            pauseScanRedPacked()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The comparison reads the current field values, which change only if the new intent's
        // extras are injected into them.
        if (currentDramaId != dramaId) {
            initDrama()
        } else {
            // Same drama: the fragments are rewired, and no new fragment is built. With from == 1
            // the saved request is replayed with its balance. Otherwise a saved episode is
            // requested with a null balance and then cleared, so that request runs once.
            initDramaPlayFragment()
            if (from == 1) {
                dramaBalanceView.showGuide()
                EventBus.getDefault().post(DramaEvent(1))
                isWithdrawGuideTest3CurrentEpisode?.let { e ->
                    isWithdrawGuideTest3CurrentMovieTicketBalanceBean?.let { m ->
                        presenter.requestUserMovieTicket(e, m)
                    }
                }
            } else {
                val episode = isWithdrawGuideTest3CurrentEpisode
                if (episode != null) {
                    EventBus.getDefault().post(DramaEvent(1))
                    presenter.requestUserMovieTicket(episode, null)
                    isWithdrawGuideTest3CurrentEpisode = null
                    isWithdrawGuideTest3CurrentMovieTicketBalanceBean = null
                }
            }
        }
    }

    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        // The quit is tracked while dramaItem and the listing fields are still available.
        DramaTracker.trackQuit(
            dramaItem, moduleName, moduleOrder, searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        // Cancels every animation recorded in the set before clearing it and the container.
        animations.forEach {
            it.animate()?.cancel()
        }
        flAni.removeAllViews()
        animations.clear()

        doubleItRedEnvelopeViewLargePayoutsModel.reset()
        doubleItRedEnvelopeViewLargeRebateModel.onPlayDestroy()
        EventBus.getDefault().unregister(this)
        // Dropping both handlers' callbacks keeps a delayed show, title tick or auto-hide from
        // running after destruction.
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun getActivity(): Activity = this

    override fun statusBarMColor(): Int = R.color.color_000000

    override fun statusBarColor(): Int = statusBarMColor()

    override fun isNeedTranslateBar(): Boolean = false

    override fun layoutResID(): Int = R.layout.gz_drama_play_activity

    override fun titleBarOptions(): TitleBarOptions? = null

    override fun newBasePresenter(): DramaPlayPresenter = DramaPlayPresenter(this)

    override fun applyProgressRedpackBean(progressRedpackBean: ProgressRedpackBean) {
        // Posted to the main thread because it changes views. Every callback is assigned before
        // bindRedEnvelope, so the view has them when binding starts. The done callback queries
        // progress again, so a finished envelope leads to fresh data.
        MainThreadExecutor.runOnMain {
            doubleItRedEnvelopeViewLargePayoutsModel.onDoneCallback = {
                presenter.queryEarnProgressRedEnvelope()
            }
            doubleItRedEnvelopeViewLargePayoutsModel.onRequestWatchVideo = ProgressRedpackWatchCallback(this, progressRedpackBean)
            doubleItRedEnvelopeViewLargePayoutsModel.onShowTipCallback = ProgressRedpackRewardTracker(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onFullTipClick = ProgressRedpackPopupTrackerA(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onWatchVideoCallback = ProgressRedpackPopupTrackerB(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onCloseCallback = ProgressRedpackPopupTrackerC(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onShowCallback = ApplyProgressRedpackBeanAction7(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onFailCallback = ApplyProgressRedpackBeanAction8(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onBalanceCallback = ApplyProgressRedpackBeanAction9(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onNoFullTipCallback = FloatingRedpackTrackCallback(this)

            doubleItRedEnvelopeViewLargePayoutsModel.bindRedEnvelope(progressRedpackBean)
        }
    }

    override fun applyRadarRedpackBean(radarRedpackBean: RadarRedpackBean) {
        // Same pattern as the progress envelope: every callback is set on the main thread before
        // setConfig applies the new radar data.
        MainThreadExecutor.runOnMain {
            doubleItRedEnvelopeViewLargeRebateModel.onBalanceShowCallback = ApplyRadarRedpackBeanAction1(this)
            doubleItRedEnvelopeViewLargeRebateModel.onFanliClicked = RadarRedReadyShowAdCallback(this)
            doubleItRedEnvelopeViewLargeRebateModel.onValidCacheCallback = RadarRedpackAdEcpmCallback(this)
            doubleItRedEnvelopeViewLargeRebateModel.onStartCallback = RadarRedpackWatchCallback(this, radarRedpackBean)
            doubleItRedEnvelopeViewLargeRebateModel.onFanliDialogShow = RadarRedpackPopupTrackCallback(this)
            doubleItRedEnvelopeViewLargeRebateModel.onFanliDialogDismiss = ApplyRadarRedpackBeanAction10(this)
            doubleItRedEnvelopeViewLargeRebateModel.onClickCallback = ApplyRadarRedpackBeanAction11(this)
            doubleItRedEnvelopeViewLargeRebateModel.onFanliSuccessGo = RadarRedpackPopupClickCallback(this)
            doubleItRedEnvelopeViewLargeRebateModel.onFanliSuccessClose = RadarRedpackPopupExitCallback(this)
            doubleItRedEnvelopeViewLargeRebateModel.onBigDialogGo = RadarRedpackFloatingCallback(this)
            doubleItRedEnvelopeViewLargeRebateModel.onBigDialogClose = RadarRedpackSwipeCallback(this)
            doubleItRedEnvelopeViewLargeRebateModel.onFanliVideoResult = ApplyRadarRedpackBeanAction15(this)
            doubleItRedEnvelopeViewLargeRebateModel.onBigVideoResult = ApplyRadarRedpackBeanAction16(this)
            doubleItRedEnvelopeViewLargeRebateModel.onDoubleItVideoResult = RadarRedpackPopupEcpmCallback(this)
            doubleItRedEnvelopeViewLargeRebateModel.onFanliRewardGranted = ApplyRadarRedpackBeanAction12(this)
            doubleItRedEnvelopeViewLargeRebateModel.onDoubleitRewardClaimed = ApplyRadarRedpackBeanAction13(this)
            doubleItRedEnvelopeViewLargeRebateModel.onDoubleItDoneCallback = ApplyRadarRedpackBeanAction14(this)

            doubleItRedEnvelopeViewLargeRebateModel.setConfig(radarRedpackBean)
        }
    }

    override fun showAOnPause(adPositionDramaPauseVideoSplashScreen: String) {
        // The ad position from the presenter and an adapter bound to this activity are handed to
        // CPOnSPage.
        CPOnSPage.show(this, adPositionDramaPauseVideoSplashScreen, PlayerCallbackAdapter(this))
    }

    /**
     * Sends a tracking payload, then opens the unlock dialog in a mode chosen by player and user
     * type. sortOrder is the guide stage plus one, with a missing stage taken as 1: no guide info
     * gives 2, and stage 3 gives 4. KS playback or grouped users get mode 2; otherwise the
     * red-pocket code check picks 8 or 1.
     */
    fun unlockDramaDialogShow(episode: DramaItem.Episode) {
        val trackData = DramaTracker.TrackData()
        val guideInfo = DataCenter.getInstance().userInfo?.guideInfo

        trackData.dramaItem = dramaItem
        trackData.moduleName = moduleName
        trackData.moduleOrder = moduleOrder
        trackData.searchKeywords = searchKeywords
        trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        trackData.sortOrder = (guideInfo?.stage ?: 1) + 1
        lastUnlockDramaDialogShowTrack50Data = trackData
        DramaTracker.sendTrack50(trackData)

        if (ksDramaPlayFragment != null || UserGroupTestManager.getInstance().hasGroupKey()) {
            unlockDramaDialog.show(dramaItem, episode, 2)
        } else {
            val redPocketValue = DataCenter.getInstance().redPocketValue
            if (UserUtil.isResultCode1105(redPocketValue)) {
                unlockDramaDialog.show(dramaItem, episode, 8)
            } else {
                unlockDramaDialog.show(dramaItem, episode, 1)
            }
        }
    }


    /**
     * True only when the red-pocket value passes isResultCode8 and the guide stage is 1. Missing
     * user or guide info counts as stage 1, so such users still qualify when the code matches.
     */
    fun withdrawGuideTest8ShowGuide(): Boolean {
        val dataCenter = DataCenter.getInstance()
        val userInfo = dataCenter.userInfo
        val guideInfo = userInfo?.guideInfo
        val stage = guideInfo?.stage ?: 1

        val redPocketValue = dataCenter.redPocketValue

        if (UserUtil.isResultCode8(redPocketValue)) {
            if (stage == 1) {
                return true
            }
        }
        return false
    }

    /**
     * DramaPlayCallBackImpl implements this, and initDramaPlayFragment sets that one instance on
     * each fragment.
     */
    interface DramaPlayCallback {
        fun onDramaLocked(dramaItemCallBack: DramaItem)

        fun onLoadFinished()

        fun closeOnClick()

        fun onDramaItemChanged(dramaItemCallBack: DramaItem)

        fun onPageChanged(position: Int)

        fun onVideoProgress(position: Int)

        fun onDismiss()

        fun onUnlockRequested(episode: DramaItem.Episode)

        fun onStatusChanged(status: Int)

        fun onMovieTicketUsed(episode: DramaItem.Episode)

        fun onComplete()

        fun onCountChanged(count: Int)

        fun onRefresh()

        fun onEpisodeSelected(position: Int)

        fun onProgressChanged(progress: Int)
    }

}
