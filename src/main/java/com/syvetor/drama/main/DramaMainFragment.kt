/*
 * Hosts a bottom tab bar and a ViewPager2 of tab fragments, and layers the new-user reward flow
 * over them: loading views, tip views, reward dialogs, a guide fragment and an in-app purchase
 * fragment. The DramaMainPresenter made in newBasePresenter drives that flow by calling back
 * through the DramaMainView methods, most of which post to MainThreadExecutor before touching
 * views. EventBus events, registered in onViewCreated and unregistered in onDestroy, switch tabs,
 * fade the tab mask and release the guide. onBackPressed hands the back key to whichever overlay
 * is open, in a fixed order. pageChangeForFloatWindow refreshes the floating web view after
 * overlays close and on tab switches.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.guide.GuideViewFragment
import com.syvetor.drama.innerbuy.AbDramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.UnlockDramaDialog
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.view.DramaAdLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView2
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.web.DramaCommonWebView
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ApiResult2
import unnamed.AdListener2
import unnamed.AppHelper
import unnamed.AppStartupHelper
import unnamed.BalanceRefreshEvent
import unnamed.DramaDataFragment
import unnamed.DramaHolderBuiDoneEvent
import unnamed.DramaMainView
import unnamed.FragmentStateUtil
import unnamed.FragmentState
import unnamed.MainThreadExecutor
import unnamed.MainTransitEvent
import unnamed.MovieTicketBalanceBean
import unnamed.NewUserAward
import unnamed.PositionEventReporter
import unnamed.ProgressRedpackBean
import unnamed.PromptTexts
import unnamed.RedPocketSuccessDialog
import unnamed.StatusBarCompat
import unnamed.StringDecoder
import unnamed.TabMaskEvent

@Route(path = "/Drama/DramaMainFragment")
class DramaMainFragment : BasePresenterFragment<DramaMainPresenter>(), DramaMainView {

    /**
     * Created in showTabPage. Until then it is null, so the per-row notifications in refreshTabUI
     * do nothing.
     */
    private var tabAdapter: MainTabAdapter? = null

    /**
     * Non-null only while the ad loading view is attached to the root view.
     * showAdLoadingAnimatorView sets it, and dismissAdLoadingAnimatorView removes the view and
     * clears the field.
     */
    private var dramaAdLoadingView: DramaAdLoadingView? = null

    /**
     * Holds the view added by showNewUserRedPocketLoadingView. Each call replaces the reference.
     * dismissNewUserRedPocketLoadingView removes it and sets the field to null.
     */
    private var newUserRedPocketLoadingView: NewUserRedPocketLoadingView? = null

    /**
     * Second loading variant, with the same add, replace and remove cycle through
     * showNewUserRedPocketLoadingView2 and dismissNewUserRedPocketLoadingView2.
     */
    private var newUserRedPocketLoadingView2: NewUserRedPocketLoadingView2? = null

    //新用户提示界面
    private var newUserTipView: NewUserTipView? = null

    //新用户提示界面解锁电影成功显示界面
    private var newUserTipUnlockSuccessView: NewUserTipUnlockSuccessView? = null

    //下次 onResume 时显示新用户提示界面
    var needShowNewUserTip = false

    /**
     * Built on the first call to showDoubleItSuccessRedEnvelopeViewDialog and reused afterwards.
     * Its progressRedpackBean amount is set only when the dialog is first built.
     */
    private var doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog? = null

    /**
     * Bound from the layout at the end of onViewCreated. It stays null before that.
     */
    var doubleItRedEnvelopeView: DoubleItRedEnvelopeView? = null

    //新用户红包弹框
    private var newUserRedPocketDialog: UnlockDramaDialog? = null

    //新用户红包中奖弹窗
    private val newUserRedPocketSuccessDialog: RedPocketSuccessDialog by lazy {
        // Because this is lazy, requireActivity runs only on first use. The first show must
        // therefore happen while the fragment is attached, or requireActivity throws
        // IllegalStateException.
        RedPocketSuccessDialog(requireActivity())
    }

    //弱网网赚中奖提示界面
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null

    //内购页面
    private var innerBuyFragment: AbDramaInnerBuyFragment<*>? = null

    /**
     * Works with mDramaHolderBUIDone as a handshake guarded by synchronized(this). Whichever comes
     * second, checkShowGuide or a DramaHolderBuiDoneEvent for a user who must wait, is the one
     * that shows the guide.
     */
    private var isCanShowGuide: AtomicBoolean = AtomicBoolean(false)

    /**
     * Set at the end of every showNewUserTip call. After that, onResume refreshes the float window
     * whenever no tip view is present.
     */
    private var checkTipShowFinish = false

    /**
     * null means the switch-ad check has not answered yet. The first answer from TabSwitchUtil is
     * cached here and reused for every later tab switch.
     */
    private var needShowSwitchAd: Boolean? = null

    /**
     * Set only after the guide fragment has been added. After that, newUserRedPocketMaskEvent
     * ignores further events.
     */
    private var hasShowGuideViewFragment = false

    /**
     * Kotlin lazy computes the value once. The first read must come after the view exists,
     * otherwise null is cached and kept for the fragment's lifetime.
     */
    private val viewPager by lazy {
        view?.findViewById<ViewPager2>(R.id.view_pager)
    }

    private val weatherTabContainer by lazy {
        view?.findViewById<RecyclerView>(R.id.weather_tab_container)
    }

    /**
     * Overlay above the tab bar. showTabMask and hideTabMask fade its alpha, and the empty click
     * listener set in onViewCreated makes it consume taps.
     */
    private val tabContainerMask by lazy {
        view?.findViewById<View>(R.id.tab_container_mask)
    }

    /**
     * Cached by getHideTabMaskAnimationListener. Only the runnable passed on the first call is
     * ever invoked.
     */
    private var hideTabMaskAnimationListener: Animator.AnimatorListener? = null

    private var showTabMaskAnimationListener: Animator.AnimatorListener? = null

    /**
     * Index of the page last selected. onBackPressed, tabMaskEvent and pageChangeForFloatWindow
     * use it to look up the current tab fragment.
     */
    private var selectedPosition = 0

    override fun layoutResID(): Int {
        return R.layout.gz_drama_main_fragment
    }

    /**
     * Passes this fragment to the presenter as redPocketView, so the presenter can call back the
     * DramaMainView methods below.
     */
    override fun newBasePresenter(): DramaMainPresenter {
        return DramaMainPresenter().also {
            it.redPocketView = this
        }
    }

    /**
     * Consumes back in a fixed priority order: the weak-net success view, the guide, the showing
     * web view, the in-app purchase page, the new-user tip, the unlock-success view, then the
     * current tab fragment. Only when none of them takes it does super decide.
     */
    override fun onBackPressed(): Boolean {
        // Closes the weak-net success view, reports the click, then shows the CPOnSPage prompt.
        // Close, failure and error of that prompt all lead to showNewUserTip(true), so the tip
        // follows whatever the ad outcome.
        if (weakNetEarnNewUserRedPocketSuccessView != null) {
            weakNetEarnNewUserRedPocketSuccessView!!.stopAnimationAndTimer()
            dismissWeakNetEarnNewUserRedPocketSuccessView()
            AppStartupHelper.reportPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )
            activity?.let {
                CPOnSPage.show(
                    it,
                    PromptTexts.hint,
                    object : AdListener2() {
                        override fun onAdClosed() {
                            super.onAdClosed()
                            showNewUserTip(true)
                        }

                        override fun onAdFailed(errorMsg: String?) {
                            super.onAdFailed(errorMsg)
                            showNewUserTip(true)
                        }

                        override fun onError(errorInfo: ApiResult2?) {
                            super.onError(errorInfo)
                            showNewUserTip(true)
                        }
                    })
            }
            // Back is consumed even when no activity is available to show the prompt.
            return true
        }
        // Copied to a local value so the null check and the isAdded/isRemoving checks apply to one
        // stable reference of the mutable field.
        val guide = guideViewFragment
        if (guide != null && guide.isAdded && !guide.isRemoving) {
            guide.onBackPressed()
            return true
        }
        // While the floating web view is showing, back is swallowed with no other action.
        if(DramaCommonWebView.getInstance().isShowing){
            return true
        }
        val innerBuy = innerBuyFragment
        if (innerBuy != null && innerBuy.isAdded && !innerBuy.isRemoving) {
            innerBuy.onBackPressed()
            return true
        }
        // Asks for the user state asynchronously and claims the award only for result code 1004.
        // Independently, it reports the click and tells the tip view the result was false. The
        // listener built in showNewUserTip removes the view and clears newUserTipView when
        // onWatchResult arrives.
        if (newUserTipView != null) {
            DataCenter.getInstance().onUserState {
                if (UserUtil.isResultCode1004(it)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    presenter.receiveAward(true)
                }
            }
            AppStartupHelper.reportPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )
            newUserTipView!!.notifyWatchResult(false)
            return true
        }
        // The OnDismissListener set in showNewUserUnLockSuccessTip removes this view and clears
        // the field.
        if (newUserTipUnlockSuccessView != null) {
            newUserTipUnlockSuccessView!!.notifyDismiss()
            return true
        }

        // Delegates to the selected tab fragment. Only a LayoutBaseFragment that returns true from
        // its own onBackPressed stops the fall-through to super.
        val f =
            (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                selectedPosition
            )
        return if (f is LayoutBaseFragment && f.onBackPressed()) {
            true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The grid's span count equals the tab count, so every tab shares one row; three tabs give
     * three equal columns. GridLayoutManager rejects a span count below 1, so mainTabs must not be
     * empty.
     */
    override fun showTabPage(mainTabs: List<FragmentState>) {
        weatherTabContainer?.let {
            it.layoutManager = GridLayoutManager(it.context, mainTabs.size)
            tabAdapter = MainTabAdapter().apply {
                // A tab tap jumps to the page without smooth scrolling, then reports the tapped
                // position.
                setOnItemClickListener { _, _, position ->
                    viewPager?.setCurrentItem(position, false)
                    PositionEventReporter.reportPosition(position)
                }
            }
            it.adapter = tabAdapter
            tabAdapter?.setNewData(mainTabs)
        }

        viewPager?.let {
            // Keeps every tab page created, so switching tabs never destroys a tab fragment.
            // ViewPager2 rejects a limit of 0, which is another reason an empty list cannot be
            // passed.
            it.offscreenPageLimit = mainTabs.size
            it.adapter = TabNewsFragmentFragmentStateAdapter(this, mainTabs)
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // ViewPager2 fires onPageSelected for the initial page on first layout. This flag
                // lets that first call only update the tab UI, so it does not count as a switch.
                private var viewpageInitFinish = false
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Tab highlighting is refreshed before selectedPosition changes. The switch
                    // side effects then run against the new position.
                    refreshTabUI(mainTabs, position)
                    selectedPosition = position
                    // 首次选中不算切换
                    if (viewpageInitFinish) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // On a real switch, the float window is refreshed first, then the switch
                        // ad is considered, then tracking is checked.
                        pageChangeForFloatWindow()
                        checkShowSwitchAd(position)
                        checkSensorsTrack(position)
                    }
                    if (!viewpageInitFinish) {
                        viewpageInitFinish = true
                    }
                }
            })
        }
    }

    /**
     * Position 0 re-enables the switch ad and returns; a negative position returns with no change.
     * Any other position disables it and shows the ad through onTabSwitched when the cached or
     * first fetched answer is true. Example: a first switch to 1 queries and caches true, a switch
     * to 2 shows at once, and a switch back to 0 re-enables it.
     */
    private fun checkShowSwitchAd(position: Int) {
        if (position <= 0) {
            if (position == 0) {
                TabSwitchUtil.getInstance().setSwitchAdEnabled(true)
            }
            return
        }

        TabSwitchUtil.getInstance().setSwitchAdEnabled(false)

        // 检查缓存，避免重复请求
        val cachedResult = needShowSwitchAd
        if (cachedResult == null) {
            // The cache is filled only when this callback runs, so a switch made before the answer
            // arrives also sees null and queries again.
            TabSwitchUtil.getInstance().checkNeedShowSwitchAd { isNeedShow ->
                needShowSwitchAd = isNeedShow
                // 需要展示广告时才展示
                if (isNeedShow) {
                    // Looks up the fragment for the position captured when the switch happened,
                    // not for selectedPosition at callback time.
                    val currentFragment =
                        (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
                    activity?.let {
                        TabSwitchUtil.getInstance().onTabSwitched(
                            it,
                            currentFragment?.javaClass?.simpleName ?: ""
                        )
                    }
                }
            }
        } else if (cachedResult) {
            // 使用缓存结果
            val currentFragment =
                (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
            activity?.let {
                TabSwitchUtil.getInstance().onTabSwitched(
                    it,
                    currentFragment?.javaClass?.simpleName ?: ""
                )
            }
        }
    }

    /**
     * Writes the visible flag straight into the shared FragmentState objects and notifies only the
     * rows that changed. Switching from 0 to 2 on three tabs notifies rows 0 and 2 only.
     */
    private fun refreshTabUI(mainTabs: List<FragmentState>, position: Int) {
        mainTabs.forEachIndexed { index, mainTab ->
            val old = mainTab.visible
            mainTab.visible = index == position
            if (old != mainTab.visible) {
                tabAdapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * EventBus is unregistered first, so no subscriber runs during teardown. The web view is
     * hidden and the presenter destroyed before the base class tears down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        DramaCommonWebView.getInstance().hide()
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * Once the tip flow has finished and no tip is on screen, each resume refreshes the float
     * window. A pending tip request is consumed once and then shown.
     */
    override fun onResume() {
        super.onResume()
        if (checkTipShowFinish && newUserTipView == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            pageChangeForFloatWindow()
        }
        if (needShowNewUserTip) {
            needShowNewUserTip = false
            showNewUserTip(true)
        }
    }

    /**
     * Posted to the main thread. If the dialog has not been built yet, the safe call makes this a
     * no-op.
     */
    override fun pauseNewUserRedPocketDialogOpenTimber() {
        MainThreadExecutor.post {
            newUserRedPocketDialog?.pauseOpenTimber()
        }
    }

    /**
     * Acts only for result codes 12 or 13, and first removes the loading view. With register, code
     * 12 shows the success dialog with show=true and code 13 shows the unlock tip. Without
     * register, code 12 shows the dialog with show=false and code 13 shows the new-user tip. Any
     * other code refreshes the float window.
     */
    override fun receiveAward(register: Boolean, surpplyQuantityResultBean: NewUserAward?) {
        DataCenter.getInstance().onUserState {
            if (UserUtil.isResultCode12(it) || UserUtil.isResultCode13(
                    it
                )
            ) {
                dismissNewUserRedPocketLoadingView()
                if (register) {
                    if (UserUtil.isResultCode12(it)) {
                        // 确保弹窗在主线程显示
                        MainThreadExecutor.post {
                            showStrongNetEarnNewUserRedPocketSuccessDialog(
                                surpplyQuantityResultBean, true
                            )
                        }
                    } else {
                        showNewUserUnLockSuccessTip()
                    }
                } else {
                    if (UserUtil.isResultCode12(it)) {
                        // 确保弹窗在主线程显示
                        MainThreadExecutor.post {
                            showStrongNetEarnNewUserRedPocketSuccessDialog(
                                surpplyQuantityResultBean, false
                            )
                        }
                    } else {
                        showNewUserTip(true)
                    }
                }
            } else {
                pageChangeForFloatWindow()
            }
            // Cleared on every path, so a later onResume does not show the tip again on top of
            // what this callback displayed.
            needShowNewUserTip = false
        }
    }

    override fun resumeNewUserRedPocketDialogOpenTimber() {
        MainThreadExecutor.post {
            newUserRedPocketDialog?.resumeOpenTimber()
        }
    }

    /**
     * Enables the timer before asking the dialog to check and start it.
     */
    override fun startNewUserRedPocketDialogOpenTimber() {
        MainThreadExecutor.post {
            newUserRedPocketDialog?.enableStartOpenTimber(true)
            newUserRedPocketDialog?.checkStartOpenTimber()
        }
    }

    /**
     * Copies the award into the shared lazy dialog; a null award gives null texts, zero numbers
     * and type "0". With show=true it sets texts and both callbacks and shows at once. With
     * show=false only the button text changes, depending on withdrawability, so callbacks set by
     * an earlier show=true call stay on the dialog.
     */
    fun showStrongNetEarnNewUserRedPocketSuccessDialog(
        surpplyQuantityResultBean: NewUserAward?,
        show: Boolean
    ) {
        // Both dialog buttons end here. It waits for the user state before refreshing the float
        // window.
        fun closeOrGoRunnable() {
            DataCenter.getInstance().onUserState {
                pageChangeForFloatWindow()
            }
        }

        newUserRedPocketSuccessDialog.setOwnerHost(
            MovieTicketBalanceBean().apply {
                title = surpplyQuantityResultBean?.title
                subtitle = surpplyQuantityResultBean?.subtitle
                startTime = surpplyQuantityResultBean?.startTime ?: 0L
                endTime = surpplyQuantityResultBean?.endTime ?: 0L
                count = surpplyQuantityResultBean?.count ?: 0
                amount = surpplyQuantityResultBean?.amount ?: 0.0
                bonus = surpplyQuantityResultBean?.bonus ?: 0.0
                rate = surpplyQuantityResultBean?.rate ?: 0.0
                tag = surpplyQuantityResultBean?.tag
                type = (surpplyQuantityResultBean?.type ?: 0).toString()
            })
        if (show) {
            newUserRedPocketSuccessDialog.setExpEnabled(true)
            newUserRedPocketSuccessDialog.setDescText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            newUserRedPocketSuccessDialog.setButtonText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            newUserRedPocketSuccessDialog.setConfirmCallback { _, _ ->
                AppStartupHelper.reportPopupButtonClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
                closeOrGoRunnable()
            }
            newUserRedPocketSuccessDialog.setCancelCallback { _, _ ->
                AppStartupHelper.reportPopupButtonClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
                closeOrGoRunnable()
            }
            AppStartupHelper.reportPopup(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            newUserRedPocketSuccessDialog.show()
            // The balance refresh is posted 300 ms after the dialog is shown.
            MainThreadExecutor.postDelayed({
                // 发送刷新消息
                EventBus.getDefault().post(BalanceRefreshEvent())
            }, 300L)
        } else {
            newUserRedPocketSuccessDialog.setExpEnabled(false)
            // The dialog is shown inside the withdrawability callback, switched to the main
            // thread, because that callback's thread is not fixed.
            DataCenter.getInstance().checkCurrentBalanceWithdrawable {
                if (it) {
                    newUserRedPocketSuccessDialog.setButtonText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    newUserRedPocketSuccessDialog.setButtonText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                MainThreadExecutor.runOnMainThread {
                    newUserRedPocketSuccessDialog.show()
                }
            }
        }
    }

    /**
     * When the root is a ViewGroup and a context exists, this posts work that dismisses any
     * current success view, builds a new one if the field is clear, fills in the balance and adds
     * it full-size. Closing it, or tapping go, sets needShowNewUserTip, so the tip appears on the
     * next onResume.
     */
    fun showWeakNetEarnNewUserRedPocketSuccessView(surpplyQuantityResultBean: NewUserAward?) {
        if (view is ViewGroup) {
            context?.let { ctx ->
                MainThreadExecutor.post {
                    dismissWeakNetEarnNewUserRedPocketSuccessView()
                    if (weakNetEarnNewUserRedPocketSuccessView == null) {
                        NewUserRedPocketSuccessView(ctx).let {
                            it.closeCallback = {
                                dismissWeakNetEarnNewUserRedPocketSuccessView()
                                needShowNewUserTip = true
                            }
                            it.goCallback = {
                                dismissWeakNetEarnNewUserRedPocketSuccessView()
                                needShowNewUserTip = true
                            }
                            weakNetEarnNewUserRedPocketSuccessView = it
                        }
                    }
                    // The amount is shown through Double.toString, so 1.5 shows as "1.5". A null
                    // award shows an empty string.
                    weakNetEarnNewUserRedPocketSuccessView?.setBalanceNum(surpplyQuantityResultBean?.amount?.toString() ?: "")
                    ComponentManager.getInstance().mainService.execute {
                        AppStartupHelper.reportPopup(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            null
                        )
                    }

                    (view as? ViewGroup)?.addView(
                        weakNetEarnNewUserRedPocketSuccessView, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    // Shows the CPOnSPage prompt inline with PromptTexts.hint. The two strings
                    // built before it are not used.
                    activity?.let {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PromptTexts.hint
                        CPOnSPage.showInline(it, PromptTexts.hint)
                    }
                }
            }
        }
        // Posted even when the root is not a ViewGroup and no view was added.
        MainThreadExecutor.postDelayed({
            // 发送刷新消息
            EventBus.getDefault().post(BalanceRefreshEvent())
        }, 300L)
    }

    /**
     * Removes the instance that was present at call time, hides it, and clears the field on the
     * main thread. onBackPressed and both callbacks of the success view use it.
     */
    fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        weakNetEarnNewUserRedPocketSuccessView?.let { successView ->
            MainThreadExecutor.runOnMainThread {
                successView.visibility = View.GONE
                (view as? ViewGroup)?.removeView(successView)
                weakNetEarnNewUserRedPocketSuccessView = null
            }
        }
    }

    /**
     * Each call builds a fresh loading view, overlays it on the whole root, starts its loading and
     * reports the popup. Posting to the main thread lets the presenter call this from any thread.
     */
    override fun showNewUserRedPocketLoadingView() {
        MainThreadExecutor.post {
            if (view !is ViewGroup) {
                return@post
            }
            val context = context ?: return@post
            newUserRedPocketLoadingView = NewUserRedPocketLoadingView(context)
            (view as ViewGroup).addView(
                newUserRedPocketLoadingView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            newUserRedPocketLoadingView?.also {
                it.startLoading()
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AppStartupHelper.reportPopup(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        }
    }

    /**
     * Same overlay pattern as the first loading view, but it plays an animation instead of
     * startLoading.
     */
    override fun showNewUserRedPocketLoadingView2() {
        MainThreadExecutor.post {
            if (view !is ViewGroup) {
                return@post
            }
            val context = context ?: return@post
            newUserRedPocketLoadingView2 = NewUserRedPocketLoadingView2(context)
            (view as ViewGroup).addView(
                newUserRedPocketLoadingView2, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            newUserRedPocketLoadingView2?.also {
                it.playAnimation()
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AppStartupHelper.reportPopup(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        }
    }

    /**
     * Posted as well, so it runs after any show call that was posted earlier.
     */
    override fun dismissNewUserRedPocketLoadingView() {
        MainThreadExecutor.post {
            newUserRedPocketLoadingView?.let {
                (view as? ViewGroup)?.removeView(it)
                newUserRedPocketLoadingView = null
            }
        }
    }

    override fun dismissNewUserRedPocketLoadingView2() {
        MainThreadExecutor.post {
            newUserRedPocketLoadingView2?.let {
                (view as? ViewGroup)?.removeView(it)
                newUserRedPocketLoadingView2 = null
            }
        }
    }

    /**
     * True when no dialog exists or the dialog is not showing. The presenter can use it to wait
     * for the dialog to close.
     */
    override fun newUserRedPocketDialogIsDismiss(): Boolean {
        if (newUserRedPocketDialog == null || !newUserRedPocketDialog!!.isShowing) {
            return true
        }
        return false
    }

    /**
     * Shows the web view without a page name. pageChangeForFloatWindow passes the current tab's
     * class name instead.
     */
    override fun showFloatWindow() {
        activity?.let {
            DramaCommonWebView.getInstance()
                .show(it)
        }
    }

    /**
     * With show=true it builds a NewUserTipView with its listener, but does not add it. The view
     * is attached through applyDramaDataListener when the tip view supplies one. With show=false
     * it refreshes the float window after 1000 ms. Either way checkTipShowFinish is set before the
     * posted work runs.
     */
    override fun showNewUserTip(show: Boolean) {
        if (show) {
            if (view is ViewGroup) {
                context?.let { ctx ->
                    MainThreadExecutor.post {
                        newUserTipView = NewUserTipView(ctx).apply {
                            listener = object : NewUserTipView.NewUserTipListener {

                                // Always hides and removes the tip and clears newUserTipView. Only
                                // a result of false also refreshes the float window.
                                override fun onWatchResult(view: View, maybe: Boolean) {
                                    view.visibility = View.GONE
                                    if (!maybe) {
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        pageChangeForFloatWindow()
                                    }
                                    (this@DramaMainFragment.view as? ViewGroup)?.removeView(
                                        view
                                    )
                                    newUserTipView = null
                                }

                                override fun onCancel() {
                                    showNewUserUnLockSuccessTip()
                                }

                                // Code 12 opens the success dialog with DataCenter's award and
                                // show=false. Any other state builds a fresh tip, which replaces
                                // newUserTipView.
                                override fun onTimeOut() {
                                    DataCenter.getInstance().onUserState {
                                        if (UserUtil.isResultCode12(it)) {
                                            MainThreadExecutor.post {
                                                showStrongNetEarnNewUserRedPocketSuccessDialog(
                                                    DataCenter.getInstance().newUserAward,
                                                    false
                                                )
                                            }
                                        } else {
                                            showNewUserTip(true)
                                        }
                                    }
                                }

                                // Code 12 opens the success dialog. Any other state overlays the
                                // second loading view instead.
                                override fun onItemClick() {
                                    DataCenter.getInstance().onUserState {
                                        if (UserUtil.isResultCode12(it)) {
                                            MainThreadExecutor.post {
                                                showStrongNetEarnNewUserRedPocketSuccessDialog(
                                                    DataCenter.getInstance().newUserAward,
                                                    false
                                                )
                                            }
                                        } else {
                                            showNewUserRedPocketLoadingView2()
                                        }
                                    }
                                }

                                // Adds the view handed over by the tip view, full-size, to this
                                // fragment's root.
                                override fun applyDramaDataListener(view: View) {
                                    (this@DramaMainFragment.view as? ViewGroup)?.addView(
                                        view,
                                        ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {
            MainThreadExecutor.postDelayedSafe({
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                pageChangeForFloatWindow()
            }, 1000L)
        }
        checkTipShowFinish = true
    }

    /**
     * Overlays the unlock-success view. When the first tab is a DramaDataFragment with a positive
     * top offset, the animation's top margin is aligned to it. The cast requires showTabPage to
     * have set the pager's adapter first.
     */
    override fun showNewUserUnLockSuccessTip() {
        if (view is ViewGroup) {
            context?.let { ctx ->
                MainThreadExecutor.post {
                    newUserTipUnlockSuccessView =
                        NewUserTipUnlockSuccessView(ctx).apply {
                            viewPager?.let { pager ->
                                val fragment =
                                    (pager.adapter as TabNewsFragmentFragmentStateAdapter).getFragment(0)
                                if (fragment is DramaDataFragment) {
                                    val dramaDataTop = fragment.getDramaDataTop()
                                    if (dramaDataTop > 0) {
                                        setAnimatorTopMargin(dramaDataTop)
                                    }
                                }
                            }

                            dismissListener = (object :
                                NewUserTipUnlockSuccessView.OnDismissListener {
                                override fun onDismiss(view: View) {
                                    view.visibility = View.GONE
                                    (this@DramaMainFragment.view as? ViewGroup)?.removeView(
                                        view
                                    )
                                    newUserTipUnlockSuccessView = null
                                }
                            })
                        }
                    (view as? ViewGroup)?.addView(
                        newUserTipUnlockSuccessView, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }
        }
    }

    /**
     * Built once. Both buttons report the click and then wait for ensureDataLoaded before
     * dismissing. If no context is available on the first call, the dialog stays null and show is
     * skipped, but the popup report and the 300 ms balance refresh still happen.
     */
    fun showDoubleItSuccessRedEnvelopeViewDialog(surpplyQuantityResultBean: NewUserAward?) {
        if (doubleItSuccessRedEnvelopeViewDialog == null) {
            context?.let { ctx ->
                doubleItSuccessRedEnvelopeViewDialog =
                    DoubleItSuccessRedEnvelopeViewDialog(ctx).apply {
                        goTvText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val redPackBean = ProgressRedpackBean().apply {
                            amount = surpplyQuantityResultBean?.amount ?: 0.0
                        }
                        progressRedpackBean = redPackBean
                        closeRunnable = { _ ->
                            AppStartupHelper.reportPopupButtonClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                null
                            )
                            DataCenter.getInstance().ensureDataLoaded { dismiss() }
                        }
                        goRunnable = { _ ->
                            AppStartupHelper.reportPopupButtonClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                null
                            )
                            DataCenter.getInstance().ensureDataLoaded { dismiss() }
                        }
                    }
            }
        }
        AppStartupHelper.reportPopup(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        doubleItSuccessRedEnvelopeViewDialog?.show()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        MainThreadExecutor.postDelayed({
            // 发送刷新消息
            EventBus.getDefault().post(BalanceRefreshEvent())
        }, 300L)
    }

    /**
     * Ignores null events, an invalid fragment state, and any event after the guide has been
     * shown. If the user must wait for the guide, it shows the guide once checkShowGuide has run
     * and otherwise stores the event. Other users see the guide at once, except result code 15.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newUserRedPocketMaskEvent(dramaMainBuiDone: DramaHolderBuiDoneEvent?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (dramaMainBuiDone == null) {
            return
        }
        if (FragmentStateUtil.isFragmentInvalid(this, this)) {
            return
        }
        //如果已经展示过，不再展示
        if (hasShowGuideViewFragment) {
            return
        }
        DataCenter.getInstance().onUserState {
            if (UserUtil.needWaitGuide(it)) {
                // The lock is also taken by checkShowGuide, so reading the flag and storing the
                // event cannot interleave with that method.
                synchronized(this@DramaMainFragment) {
                    if (isCanShowGuide.get()) {
                        showGuideViewFragment(dramaMainBuiDone)
                    } else {
                        this.mDramaHolderBUIDone = dramaMainBuiDone
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            } else if (!UserUtil.isResultCode15(it)) {
                showGuideViewFragment(dramaMainBuiDone)
            }
        }
    }

    /**
     * As a sticky subscriber it also receives the last posted MainTransitEvent when it registers.
     * The first matching target wins, selecting page 0, 1 or 2. ViewPager2 clamps the index to the
     * existing pages.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun mainTransitEvent(mainTransitEvent: MainTransitEvent) {
        when {
            mainTransitEvent.target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(0, false)
            }

            mainTransitEvent.target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(1, false)
            }

            mainTransitEvent.target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(2, false)
            }
        }
    }

    /**
     * Builds the guide once. In operate mode 5, its callback shows the float window only on false.
     * Otherwise the float window is shown when the red pocket value is not code 12, 13 or 14, or
     * when the callback gets false. Back and mask dismissal are locked in mode 5 and for those
     * three codes.
     */
    private fun showGuideViewFragment(dramaMainBuiDone: DramaHolderBuiDoneEvent) {
        if (guideViewFragment == null) {
            guideViewFragment = GuideViewFragment.newInstance {
                if (OperateModeUtil.getInstance().isOperateMode5()) {
                    if (!it) {
                        showFloatWindow()
                    }
                } else {
                    val value = DataCenter.getInstance().redPocketValue
                    if (!UserUtil.isResultCode12(value) && !UserUtil.isResultCode13(value)
                        && !UserUtil.isResultCode14(value)
                    ) {
                        showFloatWindow()
                    } else if (!it) {
                        showFloatWindow()
                    }
                }
            }.apply {
                if (OperateModeUtil.getInstance().isOperateMode5()) {
                    setEnableBackPressed(false)
                    setEnableDismissByClickTheMask(false)
                }
            }
            val value = DataCenter.getInstance().redPocketValue
            if (UserUtil.isResultCode12(value) || UserUtil.isResultCode13(
                    value
                ) || UserUtil.isResultCode14(value)
            ) {
                guideViewFragment?.setEnableBackPressed(false)
                guideViewFragment?.setEnableDismissByClickTheMask(false)
            }
        }

        // Added through mainService and only while this fragment is valid. commitAllowingStateLoss
        // avoids an exception once state is saved. The shown flag is set only after the add is
        // committed.
        ComponentManager.getInstance().mainService.execute {
            guideViewFragment?.let { guide ->
                if (!FragmentStateUtil.isFragmentInvalid(this@DramaMainFragment, this@DramaMainFragment)) {
                    guide.setDramaHolderBUIDone(dramaMainBuiDone)
                    parentFragmentManager.beginTransaction()
                        .add(R.id.fra_container, guide)
                        .setMaxLifecycle(guide, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    hasShowGuideViewFragment = true
                }
            }
        }
    }

    /**
     * Reuses the existing in-app purchase fragment, or builds one for isNewUser, and adds it to
     * the parent's container. On finish, a close without the next button tells the presenter about
     * the cancel. The fragment is then removed, and the field cleared so the next call builds a
     * new one.
     */
    override fun goToInnerBuyPage(isNewUser: Boolean) {
        val fm = parentFragmentManager
        if (isNewUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        // If a fragment already exists, it is returned as is, and this call's isNewUser is not
        // applied to it.
        val buyFragment = innerBuyFragment(isNewUser)
        innerBuyFragment = buyFragment

        buyFragment.setMInnerBuyCallback(object : AbDramaInnerBuyFragment.InnerBuyFinishListener {
            override fun onInnerBuyFinish(fragment: Fragment, isNextBtnClick: Boolean) {
                if (!isNextBtnClick) {
                    presenter.onInnerBuyCancel()
                }
                fm.beginTransaction().remove(buyFragment).commitAllowingStateLoss()
                innerBuyFragment = null
            }
        })
        fm.beginTransaction().add(R.id.fra_container, buyFragment)
            .setMaxLifecycle(buyFragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    /**
     * Lazily creates one shared listener. Since the mask view never changes, the first runnable,
     * which hides that mask, fits every later call.
     */
    private fun getHideTabMaskAnimationListener(runnable: () -> Unit): Animator.AnimatorListener {
        if (hideTabMaskAnimationListener == null) {
            hideTabMaskAnimationListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    runnable.invoke()
                }
            }
        }
        return hideTabMaskAnimationListener!!
    }

    private fun getShowTabMaskAnimationListener(runnable: () -> Unit): Animator.AnimatorListener {
        if (showTabMaskAnimationListener == null) {
            showTabMaskAnimationListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    runnable.invoke()
                }
            }
        }
        return showTabMaskAnimationListener!!
    }

    /**
     * Hide requests always fade the mask out. Show requests for the primary or secondary mask path
     * are dropped unless the current tab's lowercase class name contains the matching marker. Any
     * other path shows the mask unconditionally.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabMaskEvent(tabMaskEvent: TabMaskEvent) {
        if (tabMaskEvent.show) {
            val currentName = ((viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                selectedPosition
            )?.javaClass?.simpleName ?: "").lowercase(Locale.ROOT)
            // A null tabPath falls back to a default path before the comparisons.
            val path = tabMaskEvent.tabPath ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // 只在对应页面显示遮罩
            if (DramaRouterPath.primaryMaskPath() == path
                && !currentName.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ) {
                return
            }
            if (DramaRouterPath.secondaryMaskPath() == path
                && !currentName.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ) {
                return
            }
            showTabMask(tabMaskEvent.maskColor, tabMaskEvent.duration)
        } else {
            // 隐藏遮罩
            hideTabMask(tabMaskEvent.maskColor, tabMaskEvent.duration)
        }
    }

    /**
     * The presenter decides asynchronously. On true, the web view is shown tagged with the
     * selected tab fragment's simple class name, and only when an activity and that fragment both
     * exist.
     */
    fun pageChangeForFloatWindow() {
        presenter.needShowFloatWindow {
            if (it) {
                activity?.let { act ->
                    val currentAdapter =
                        viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter
                    val currentFragment = currentAdapter?.getFragment(selectedPosition)
                    if (currentFragment != null) {
                        DramaCommonWebView.getInstance()
                            .show(act, currentFragment.javaClass.simpleName)
                    }
                }
            }
        }
    }

    /**
     * mainService is initialised before any later execute call. EventBus is registered, so the
     * sticky tab event may arrive right here. The tab request and the presenter's startup checks
     * follow, and the red-envelope view is bound last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ComponentManager.getInstance().mainService.init(AppHelper.getApplication())

        EventBus.getDefault().register(this)
        StatusBarCompat.setLightStatusBarIcons(activity)
        // Swiping is disabled, so pages change only through tab taps and MainTransitEvent.
        viewPager?.setUserInputEnabled(false)

        // 遮罩拦截点击，不传递给下层
        tabContainerMask?.setOnClickListener { }

        // 請求Tab資料
        presenter.requestTab()

        activity?.let {
            DramaCommonWebView.getInstance()
                .preload(it)
            presenter.checkPreLoadDramaA(it)
            presenter.checkShowFloatWindow()
            presenter.startMainFlow(it)
        }
        doubleItRedEnvelopeView =
            view.findViewById<DoubleItRedEnvelopeView>(R.id.double_it_red_envelope_view)
    }

    // 檢查埋點追踪
    private fun checkSensorsTrack(position: Int) {
        // Runs the welfare page route hook only when the newly selected tab is a
        // DramaFuliFragment, matched by simple class name.
        val f = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
        if ((f?.let { it.javaClass.simpleName } ?: "") == DramaFuliFragment::class.simpleName) {
            DramaRouterPath.fuLiPage { }
        }
    }

    /**
     * 检查显示引导页
     */
    fun checkShowGuide() {
        // A stored event shows the guide now. Otherwise the flag is set, so the next qualifying
        // event shows it directly. The stored event is not cleared after use.
        synchronized(this) {
            mDramaHolderBUIDone?.let { event ->
                showGuideViewFragment(event)
            } ?: run {
                isCanShowGuide.set(true)
            }
        }
    }

    /**
     * The last event that arrived before checkShowGuide allowed the guide to show. It is read and
     * written only under synchronized(this).
     */
    private var mDramaHolderBUIDone: DramaHolderBuiDoneEvent? = null

    /**
     * Builds the dialog once on the main thread, with three runnables. Open and open-timeout both
     * report the click and start the ad loading view. Back reports the click, claims the award and
     * refreshes the float window. Every call applies the timer flag and shows the dialog, passing
     * 7 for code 1105 and 4 otherwise.
     */
    override fun showNewUserRedPocketDialog(enableOpenTimber: Boolean) {
        MainThreadExecutor.post {

            activity?.let { act ->
                if (newUserRedPocketDialog == null) {
                    newUserRedPocketDialog = UnlockDramaDialog(act)
                    newUserRedPocketDialog!!
                        .apply {
                            enableBackPressedCancel = true
                            openRunnable = Runnable {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                AppStartupHelper.reportPopupButtonClick(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    null
                                )
                                showAdLoadingAnimatorView()
                            }
                            openTimeOutRunnable = Runnable {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                AppStartupHelper.reportPopupButtonClick(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    null
                                )
                                showAdLoadingAnimatorView()
                            }
                            backPressedRunnable = Runnable {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                AppStartupHelper.reportPopupButtonClick(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    null
                                )
                                presenter.receiveAward(true)
                                DataCenter.getInstance().onUserState {
                                    pageChangeForFloatWindow()
                                }
                            }
                        }
                }
                newUserRedPocketDialog?.enableStartOpenTimber(enableOpenTimber)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DataCenter.getInstance().redPocketValue.let { newUserStatus ->
                    if (UserUtil.isResultCode1105(newUserStatus)) {
                        newUserRedPocketDialog?.show(null, null, 7)
                    } else {
                        newUserRedPocketDialog?.show(null, null, 4)
                    }
                }
                AppStartupHelper.reportPopup(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            }
        }
    }

    /**
     * Code 1105 only asks the presenter to refresh the balance. Other states overlay a full-size
     * ad loading view whose callback removes it again. The context is captured before the
     * asynchronous state lookup.
     */
    private fun showAdLoadingAnimatorView() {
        if (view !is ViewGroup) {
            return
        }

        val context = context ?: return
        DataCenter.getInstance().onUserState { current ->
            if (UserUtil.isResultCode1105(current)) {
                presenter.refreshBalance()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                dramaAdLoadingView = DramaAdLoadingView(context)
                dramaAdLoadingView!!.callback = { dismissAdLoadingAnimatorView() }
                (view as ViewGroup).addView(
                    dramaAdLoadingView, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    /**
     * Safe to call repeatedly. Once the field is cleared, later calls do nothing.
     */
    fun dismissAdLoadingAnimatorView() {
        dramaAdLoadingView?.let {
            (view as? ViewGroup)?.removeView(it)
            dramaAdLoadingView = null
        }
    }

    /**
     * A non-empty colour string must be in a form Color.parseColor accepts, such as "#80000000",
     * or it throws. The mask is made visible and the nav bar turned black before fading. Clearing
     * the listener keeps a pending hide listener from setting the mask GONE when this fade ends.
     */
    private fun showTabMask(maskColor: String?, animatorDuration: Long) {
        tabContainerMask?.let {
            if (!maskColor.isNullOrEmpty()) {
                it.setBackgroundColor(Color.parseColor(maskColor))
            }
            it.visibility = View.VISIBLE
            activity?.let { a ->
                BarUtils.setNavBarColor(
                    a, ContextCompat.getColor(it.context, R.color.color_000000)
                )
            }
            it.animate()?.let { animate ->
                animate.cancel()
                animate.alpha(1f)
                animate.setListener(null)
                animate.duration = animatorDuration
                animate.interpolator = LinearInterpolator()
                animate.start()
            }
        }
    }

    /**
     * Keeps the mask visible while it fades to alpha 0 with deceleration, and sets it GONE only
     * when the fade ends. The nav bar turns white as the fade starts.
     */
    private fun hideTabMask(maskColor: String?, animatorDuration: Long) {
        tabContainerMask?.let { mask ->
            if (!maskColor.isNullOrEmpty()) {
                mask.setBackgroundColor(Color.parseColor(maskColor))
            }
            activity?.let { a ->
                BarUtils.setNavBarColor(
                    a, ContextCompat.getColor(mask.context, R.color.color_ffffff)
                )
            }
            mask.animate()?.let { animate ->
                animate.cancel()
                animate.alpha(0f)
                animate.setListener(getHideTabMaskAnimationListener {
                    mask.visibility = View.GONE
                })
                animate.duration = animatorDuration
                animate.interpolator = DecelerateInterpolator(1f)
                animate.start()
            }
        }
    }

    /**
     * Created once by showGuideViewFragment and kept afterwards. onBackPressed forwards back to it
     * while it is added and not being removed.
     */
    private var guideViewFragment: GuideViewFragment? = null

    /**
     * Builds the fragment through ARouter only when none exists. It passes a source string chosen
     * by isNewUser together with the flag itself. Users in any test group get
     * DramaInnerBuyFragmentB, everyone else DramaInnerBuyFragment. A navigation result of another
     * type makes the cast throw.
     */
    private fun innerBuyFragment(isNewUser: Boolean): AbDramaInnerBuyFragment<*> {
        if (innerBuyFragment == null) {
            val innerSource =
                if (isNewUser) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            if (UserGroupTestManager.getInstance().hasAnyGroup()) {
                innerBuyFragment =
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ), innerSource
                    ).withBoolean(
                            StringDecoder.decode(
                                byteArrayOf(), byteArrayOf()
                            ), isNewUser
                        ).navigation() as DramaInnerBuyFragmentB
            } else {
                innerBuyFragment =
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ), innerSource
                    ).withBoolean(
                            StringDecoder.decode(
                                byteArrayOf(), byteArrayOf()
                            ), isNewUser
                        ).navigation() as DramaInnerBuyFragment
            }
        }
        return innerBuyFragment!!
    }

    /**
     * Serves the fragment instances already held in the FragmentState list, so getFragment returns
     * the same object the pager shows. Positions outside the list throw IndexOutOfBoundsException.
     */
    class TabNewsFragmentFragmentStateAdapter(
        fragment: Fragment,
        val tabs: List<FragmentState>
    ) : FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        fun getFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        override fun getItemCount(): Int {
            return tabs.size
        }
    }
}
