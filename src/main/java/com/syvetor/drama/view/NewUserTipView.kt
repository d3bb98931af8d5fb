/*
 * Shows a full-screen new-user tip: a horizontal carousel of recommended dramas and a free-watch
 * button. Assigning `listener` starts the flow. `requestData` fetches the recommendations, and a
 * data callback later reaches `applyDramaDataOf`, which builds the pager, reports exposure and may
 * start the auto-play countdown. A page tap, the button or the end of the countdown leads to
 * `checkNeedAd`, which sends the user either to a reward-ad path (`showDramaA`) or to `goToWatch`.
 * `currentPosition` indexes both `dramaItems` and `episodes`. `episodes` may be shorter than
 * `dramaItems`, so every read of it is bounds-checked first. `adShowing` stops a second ad load
 * until `resetAdStateOf` clears it.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdController
import unnamed.AdRequestBuilder
import unnamed.AnimationImageLoader
import unnamed.AppStartupHelper
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.UserInfo3

/**
 * The layout is inflated into this view in `init`, and `rootView` is assigned there. The lazy view
 * lookups below only resolve once they are first read.
 */
class NewUserTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleRes) {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Each lookup runs at most once and searches `rootView`, which `init` sets to this view itself
     * because inflate with attachToRoot true returns the root.
     */
    private val tipRootLayout: ViewGroup? by lazy { rootView.findViewById(R.id.tip_root_cl) }
    private val viewPager: ViewPager2? by lazy { rootView.findViewById(R.id.view_pager) }
    private val freeGetBtnLayout: View? by lazy { rootView.findViewById(R.id.free_get_btn_cl) }
    private val freeGetTv: TextView? by lazy { rootView.findViewById(R.id.free_get_tv) }
    internal val titleTv: TextView? by lazy { rootView.findViewById(R.id.drama_new_user_tip_title_cl1) }
    internal val videoIconIv: ImageView? by lazy { rootView.findViewById(R.id.video_icon_iv) }
    private val titleLayout: ViewGroup? by lazy { rootView.findViewById(R.id.drama_new_user_tip_title_cl) }
    private val timeOutTv: TextView? by lazy { rootView.findViewById(R.id.free_get_btn_time_out_tv) }

    /**新人推荐列表*/
    internal val dramaItems: MutableList<UserInfo3.ConfigInfo.RecommendDrama> = ArrayList<UserInfo3.ConfigInfo.RecommendDrama>()
    /**
     * Indexed by the same positions as `dramaItems` but may be shorter or hold nulls. Each read
     * checks the index against `size` and falls back to a null item.
     */
    internal val episodes: MutableList<DramaItem?> = ArrayList<DramaItem?>()

    /**初始化后显示的 page*/
    private var initialPage: Int = 1
    /**
     * `showDramaA` sets this with `compareAndSet(false, true)`, and only `resetAdStateOf` clears
     * it. A repeated tap while an ad is loading therefore starts no second load.
     */
    private val adShowing = AtomicBoolean(false)

    /**
     * Lets the first `onPageSelected`, the one caused by the initial `setCurrentItem`, pass
     * without being reported as a popup click. Later selections are reported.
     */
    private var skipReport = true
    private var loadingDialog: CoverPageLoadingDialog? = null
    private var loadingDisposable: Disposable? = null
    internal var rewardDialog: AdController? = null
    internal var closeDialog: DramaCloseDialogView? = null
    private var countdownDisposable: Disposable? = null

    /**自动试看当前选中的指针*/
    private var currentPosition = 0

    /**
     * Assigning the listener starts the flow. With no data yet it fetches the recommendations.
     * With data already loaded it reports `onWatchResult(false)` at once.
     */
    var listener: NewUserTipListener? = null
        set(value) {
            field = value
            if (dramaItems.isEmpty()) {
                requestData()
            } else {
                notifyWatchResult(false)
            }
        }
    /**
     * When false, `updateTimeOutButton` hides the countdown text and starts no timer.
     */
    private var btnTimeOutEnabled = false
    /**
     * Taken from the fast-ad config's `autoPlayDramaSec`. It keeps its previous value if that
     * config arrives null.
     */
    private var countdownSeconds = 0.0
    /**
     * Appended after the remaining seconds in the countdown label.
     */
    internal var countdownSuffix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private lateinit var rootView: View
    private var adapter: RecyclerView.Adapter<NewUserTipHolder>? = null
    private var recyclerView: RecyclerView? = null

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip, this, true)
        freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // 消费点击事件
        tipRootLayout?.setOnClickListener {
        }
        // Source type 1 hands user-state handling to `NewUserTipViewGroupCallback`. Any other type
        // only swaps the button label.
        DataCenter.getInstance().getDramaSourceType {
            if (it == 1) {
                DataCenter.getInstance().onUserState(NewUserTipViewGroupCallback(this))
            } else {
                freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        // User state picks the countdown and title style. Code 1107 enables the countdown with the
        // second title background. Codes 1101–1104 enable it with the default background. Any
        // other code disables it.
        DataCenter.getInstance().onUserState {
            if (UserUtil.isResultCode1107(it)) {
                setBtnTimeOutEnabled(true)
                titleLayout?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg2)
            } else {
                if (UserUtil.isResultCode1101(it) || UserUtil.isResultCode1102(it) || UserUtil.isResultCode1103(it) || UserUtil.isResultCode1104(it)) {
                    setBtnTimeOutEnabled(true)
                } else {
                    setBtnTimeOutEnabled(false)
                }
                titleLayout?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            }
        }
        // The video icon mirrors the ad check. It is visible only when `NeedAdCallback` reports
        // true.
        checkNeedAd {
            if (it) {
                videoIconIv?.visibility = View.VISIBLE
            } else {
                videoIconIv?.visibility = View.GONE
            }
        }
        freeGetBtnLayout?.setOnClickListener {
            onFreeGetClicked(it)
        }
        // Darkens the navigation bar while the tip is up. `goToWatch` later resets it to white.
        if (context is Activity) {
            BarUtils.setNavBarColor(context, ContextCompat.getColor(context, R.color.color_000000))
        }
    }

    fun setBtnTimeOutEnabled(btnTimeOutEnabled: Boolean) {
        this.btnTimeOutEnabled = btnTimeOutEnabled
    }

    /**
     * Stops the countdown, cancels a pending loading-dialog timer and dismisses the dialog, so no
     * callback updates this view after it leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeCountdown()
        releaseTimers()
    }

    /**
     * `interval` emits 0, 1, 2… once a second and delivers them on the main thread.
     * `updateCountdown` turns each tick into the remaining seconds and disposes the subscription
     * at zero.
     */
    private fun startCountdown() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countdownSeconds + ""
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { count: Long -> updateCountdown(count) }
    }

    private fun disposeCountdown() {
        countdownDisposable?.dispose()
    }

    fun notifyWatchResult(needShowUi: Boolean) {
        this.listener?.onWatchResult(this, needShowUi)
    }

    /**
     * An empty response tells the listener there is nothing to show and stops. Otherwise the items
     * are copied, their ids are split by `DramaUtil.isInnerDrama` into free and pay lists, and
     * both lists go to `NewUserTipViewRequestDataCallback` together with the source type.
     */
    private fun requestData() {
        DataCenter.getInstance().getNewUserRecommend {
            if (it.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                listener?.onWatchResult(this, false)
                return@getNewUserRecommend
            }
            dramaItems.clear()
            dramaItems.addAll(it)
            val freeDramaIdList = mutableListOf<String>()
            val payDramaIdList = mutableListOf<String>()
            it.forEachIndexed { index, recommendDrama ->
                if (DramaUtil.isInnerDrama(recommendDrama.id)) {
                    freeDramaIdList.add(recommendDrama.id)
                } else {
                    payDramaIdList.add(recommendDrama.id)
                }
                if (recommendDrama.center == 1) {
                    initialPage = index
                }
            }
            DataCenter.getInstance().getDramaSourceType(NewUserTipViewRequestDataCallback(payDramaIdList, freeDramaIdList, this))
        }
    }

    /**
     * The answer arrives asynchronously through `NeedAdCallback`, so every caller branches inside
     * the lambda rather than on a return value.
     */
    private fun checkNeedAd(function: (Boolean) -> Unit) {
        DataCenter.getInstance().onUserState(NeedAdCallback(function))
    }

    /**
     * Runs from `applyDramaDataOf`. Each run registers another page-change callback and installs a
     * new adapter.
     */
    private fun setUpViewPager() {
        viewPager?.run {
            // 预加载左右相邻页
            offscreenPageLimit = 1;
            // 设置取景框大小
            val childAt = getChildAt(0)
            // The first child of a ViewPager2 is its internal RecyclerView. Horizontal padding
            // with `clipToPadding` false lets the neighbouring pages show at both sides, where the
            // transformer shrinks them.
            recyclerView = childAt as RecyclerView
            val paddingVal = DimenUtil.toPx(R.dimen.gz_dp_70)
            recyclerView?.setPadding(paddingVal, 0, paddingVal, 0)
            recyclerView?.clipToPadding = false
            setPageTransformer(ViewPagerTransformer())
            // 处理滑动
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The old position is kept so its cover overlay can be hidden before the new
                    // one is shown.
                    val oldPosition = currentPosition
                    currentPosition = position
                    if (recyclerView != null) {
                        val oldViewHolder = recyclerView?.findViewHolderForAdapterPosition(oldPosition)
                        if (oldViewHolder is NewUserTipHolder) {
                            oldViewHolder.hideCoverBg()
                        }
                        // Posted to a later frame, because `findViewHolderForAdapterPosition`
                        // returns null for a position not yet laid out when the selection fires.
                        recyclerView?.post {
                            val holder = recyclerView?.findViewHolderForAdapterPosition(currentPosition)
                            if (holder is NewUserTipHolder) {
                                holder.showCoverBg()
                            }
                        }
                    }
                    var dramaItem: DramaItem? = null
                    if (currentPosition < episodes.size) {
                        dramaItem = episodes[currentPosition]
                    }
                    if (skipReport) {
                        skipReport = false
                    } else {
                        DramaTracker.trackPopupClick(
                                dramaItem,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                currentPosition + 1,
                                "",
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        AppStartupHelper.reportPopupButtonClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                dramaItem
                        )
                    }
                    // Module start is tracked for every selection, including the first.
                    // `currentPosition` is read when the task runs, not when it is queued.
                    ComponentManager.getInstance().mainService.execute {
                        DramaTracker.trackModuleStart(dramaItem, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentPosition + 1)
                    }
                }
            })
            // 处理数据
            this@NewUserTipView.adapter = object : RecyclerView.Adapter<NewUserTipHolder>() {
                // The count comes from `dramaItems`, not `episodes`, so pages past the end of
                // `episodes` bind with a null DramaItem.
                override fun getItemCount(): Int {
                    return dramaItems.size
                }

                override fun onBindViewHolder(holder: NewUserTipHolder, position: Int) {
                    var dramaItem: DramaItem? = null
                    if (position < episodes.size) {
                        dramaItem = episodes[position]
                    }
                    // The listener is replaced on every bind and captures that bind's `position`.
                    // A tap stops the countdown and selects that page, then follows the same
                    // ad-or-watch branch as the free button.
                    holder.itemView.setOnClickListener {
                        disposeCountdown()
                        currentPosition = position
                        listener?.onItemClick()
                        var clickedItem: DramaItem? = null
                        if (position < episodes.size) {
                            clickedItem = episodes[position]
                        }
                        DramaTracker.trackItemClick(
                                clickedItem,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                currentPosition + 1
                        )
                        AppStartupHelper.reportPopupButtonClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                clickedItem
                        )
                        checkNeedAd {
                            if (it) {
                                showDramaA()
                            } else {
                                goToWatch()
                            }
                        }
                    }
                    holder.onBind(dramaItems[position], dramaItem)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewUserTipHolder {
                    return NewUserTipHolder(LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_new_user_tip_holder, parent, false))
                }
            }
            setAdapter(this@NewUserTipView.adapter)
            // 设置当前页
            setCurrentItem(initialPage, false)
        }

    }

    /**
     * Order matters. The pager must exist before the margin and listener updates, and the exposure
     * report reads `currentPosition` after the initial page is set.
     */
    internal fun applyDramaDataOf(dramaType: Int, dramaList: List<UserInfo3.ConfigInfo.RecommendDrama>) {
        setUpViewPager()
        // 根据剧目状态和是否显示推荐语刷新内容padding
        updateTopMargin(dramaType, dramaList)
        listener?.applyDramaDataListener(this)
        // The item is captured now, so the exposure task reports this page even if the selection
        // changes before it runs.
        var dramaItem: DramaItem? = null
        if (currentPosition < episodes.size) {
            dramaItem = episodes[currentPosition]
        }

        ComponentManager.getInstance().mainService.execute {
            // 设置曝光
            onAutoClick(dramaItem, this@NewUserTipView)
        }
    }

    /**
     * Reports the popup exposure, then decides whether to show and start the auto-play countdown.
     */
    private fun onAutoClick(dramaItem: DramaItem?, newUserTipView: NewUserTipView) {
        DramaTracker.trackPopupExposure(
                dramaItem,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                currentPosition + 1,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        AppStartupHelper.reportPopup(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaItem)
        newUserTipView.updateTimeOutButton()
    }

    /**
     * `hasTip` stays true only when no item has recommendation text and, for drama type 1, no
     * episode has a title. In that case the button's top margin is 0, otherwise 20dp.
     * `return@forEach` only ends the current iteration, but the flag cannot turn back to true.
     * Example: one item with recommendation text gives a 20dp margin.
     */
    private fun updateTopMargin(dramaType: Int, dramaList: List<UserInfo3.ConfigInfo.RecommendDrama>) {
        var hasTip = true
        // 判断推荐语是否存在
        dramaList.forEach {
            if (TextUtils.isEmpty(it.recommendation).not()) {
                hasTip = false
                return@forEach
            }
        }
        if (dramaType == 1) {
            // 判断简介是否存在
            episodes.forEach {
                if (TextUtils.isEmpty(it?.getDramaTitle()).not()) {
                    hasTip = false
                    return@forEach
                }
            }
        }
        freeGetBtnLayout?.run {
            // Assumes the parent supplies MarginLayoutParams. Reassigning `layoutParams` makes the
            // new margin take effect on the next layout.
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            if (hasTip) {
                layoutParams.topMargin = 0
            } else {
                layoutParams.topMargin = DimenUtil.toPx(R.dimen.gz_dp_20)
            }
            this.layoutParams = layoutParams
        }
    }

    /**
     * Binds one carousel page. It also toggles the cover overlay used to mark the selected page.
     */
    class NewUserTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val descTv: TextView? by lazy { itemView.findViewById(R.id.new_user_item_desc_tv) }
        private val coverRiv: RoundImageView? by lazy { itemView.findViewById(R.id.new_user_item_cover_riv) }
        private val coverBgV: View? by lazy { itemView.findViewById(R.id.new_user_item_cover_v) }

        /**
         * The cover loads only when a DramaItem exists. The description prefers the recommendation
         * text, then the episode title, and the text view is hidden when both are empty.
         */
        fun onBind(dramaBean: UserInfo3.ConfigInfo.RecommendDrama, dramaItem: DramaItem?) {
            dramaItem?.let {
                AnimationImageLoader.loadImageDefault(itemView.context, coverRiv, it.getCoverUrl() ?: "")
            }
            // 推荐语存在显示推荐语
            val descText = if (TextUtils.isEmpty(dramaBean.recommendation).not()) {
                dramaBean.recommendation
            } else {
                dramaItem?.run {
                    val title = getDramaTitle()
                    if (TextUtils.isEmpty(title)) {
                        ""
                    } else {
                        title
                    }
                } ?: ""
            }
            descTv?.run {
                if (TextUtils.isEmpty(descText).not()) {
                    text = descText
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        /**
         * INVISIBLE rather than GONE keeps the overlay's space, so the page layout does not shift
         * when selection moves.
         */
        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }
    }

    /**
     * Scales each page from 1.0 at the centre down to 0.7 at one page away or further. The pivot
     * sits on the edge facing the centre page, so shrunken neighbours stay next to it.
     */
    class ViewPagerTransformer : ViewPager2.PageTransformer {
        private val mMinScale = 0.7f
        private val mDefaultScale = 1.0f
        override fun transformPage(page: View, position: Float) {
            val pageWidth = page.width
            val pageHeight = page.height
            page.pivotY = (pageHeight / 2).toFloat()
            page.pivotX = (pageWidth / 2).toFloat()
            // More than one page to the left: minimum scale, pivot on the right edge.
            if (position < -1) {
                page.scaleX = mMinScale
                page.scaleY = mMinScale
                page.pivotX = pageWidth.toFloat()
            } else if (position <= 1) { // [-1,1]
                // 处理左边动画
                if (position < 0) {
                    // Left side, position in [-1, 0). Example: -0.5 gives (1 - 0.5) × 0.3 + 0.7 =
                    // 0.85, scaled about the right edge.
                    val scaleFactor = (1 + position) * (mDefaultScale - mMinScale) + mMinScale
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                    page.pivotX = pageWidth.toFloat()
                } else {
                    // 处理右边的动画
                    val scaleFactor = (1 - position) * (mDefaultScale - mMinScale) + mMinScale
                    // Right side, position in [0, 1]. Example: 0.25 gives 0.75 × 0.3 + 0.7 =
                    // 0.925, scaled about the left edge.
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                    page.pivotX = 0F
                }
            } else {
                // More than one page to the right: minimum scale, pivot on the left edge.
                page.pivotX = 0F
                page.scaleX = mMinScale
                page.scaleY = mMinScale
            }
        }
    }

    /**
     * `onWatchResult` carries true only after `goToWatch` opens a drama. `onCancel` fires when the
     * source type is not 1. `onItemClick` fires on every tap or button choice before the ad check.
     */
    interface NewUserTipListener {
        fun onWatchResult(newUserTipView: View, needShowUi: Boolean)
        fun applyDramaDataListener(newUserTipView: View)

        fun onItemClick()

        /**
         * 倒计时结束时回调
         */
        fun onTimeOut()
        fun onCancel()
    }

    /**
     * The loading dialog appears only if 500 ms pass before `releaseTimers` disposes this timer.
     */
    private fun scheduleLoading() {
        loadingDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showLoadingDialog)
    }

    /**
     * The dialog is created once and reused. `getActivity()!!` throws if no Activity can be found
     * for the context.
     */
    private fun showLoadingDialog(time: Long) {
        if (loadingDialog == null) {
            loadingDialog = CoverPageLoadingDialog(getActivity()!!, StringDecoder.decode(byteArrayOf(), byteArrayOf()), true, false)
        }
        loadingDialog?.show()
    }

    /**
     * Uses the context directly when it is an Activity. Otherwise it asks
     * `ActivityUtils.getActivityByContext`, which may still return null.
     */
    internal fun getActivity(): Activity? {
        val activity = if (context is Activity) {
            context as Activity
        } else {
            null
        }
        return activity ?: ActivityUtils.getActivityByContext(context)
    }

    private fun releaseTimers() {
        loadingDisposable?.dispose()
        loadingDialog?.dismiss()
    }

    /**
     * Clears the guard so the next choice may load an ad again, and drops any pending or visible
     * loading dialog.
     */
    internal fun resetAdStateOf() {
        adShowing.set(false)
        releaseTimers()
    }

    /**
     * Acts on the page currently centred. It reports a popup click, then runs the same ad-or-watch
     * branch as a page tap.
     */
    private fun onFreeGetClicked(view: View) {
        // 点击/选中的时候停止倒计时
        disposeCountdown()
        listener?.onItemClick()
        var dramaItem: DramaItem? = null
        if (currentPosition < episodes.size) {
            dramaItem = episodes[currentPosition]
        }
        DramaTracker.trackPopupClick(
                dramaItem,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                currentPosition + 1,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        AppStartupHelper.reportPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dramaItem
        )
        checkNeedAd {
            if (it) {
                showDramaA()
            } else {
                goToWatch()
            }
        }
    }

    /**
     * Records the chosen drama when the index is valid. For user states other than 1105–1107 it
     * builds a reward-ad request, choosing between two ad positions by whether the state is one of
     * 1101–1104. States 1105–1107 go through the fast-ad config callback instead.
     */
    private fun showDramaA() {
        if (episodes.size > currentPosition) {
            DataCenter.getInstance().setCurrentDrama(episodes[currentPosition])
        }
        DataCenter.getInstance().onUserState {
            if (!UserUtil.isResultCode1105(it) && !UserUtil.isResultCode1106(it) && !UserUtil.isResultCode1107(it)) {
                val builder = AdRequestBuilder()
                builder.setActivity(getActivity())
                if (!UserUtil.isResultCode1101(it) && !UserUtil.isResultCode1102(it) && !UserUtil.isResultCode1103(it) && !UserUtil.isResultCode1104(it)) {
                    builder.setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    builder.setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                // `rewardDialog` is reassigned before the guard is checked. The load itself starts
                // only for the first caller while `adShowing` is false.
                rewardDialog = AdController(builder)
                // 防止重复加载广告
                if (adShowing.compareAndSet(false, true)) {
                    scheduleLoading()
                    val controller = rewardDialog!!
                    controller.setListener(ShowDramaTimingCallback(this, controller, it))
                    controller.loadAd()
                }
            } else {
                DataCenter.getInstance().getFastAdConfig(NewUserTipViewShowDramaCallback(this, it))
            }
        }
    }

    /**
     * With source type 1 and a valid index it opens the player, passing the id, or "0" when the
     * item is null, and reports success. With type 1 and an out-of-range index it reports false
     * without cancelling. Any other type calls `onCancel`. The nav bar is reset to white in each
     * case.
     */
    fun goToWatch() {
        DataCenter.getInstance().getDramaSourceType {
            var issuccess = false
            if (it == 1) {
                if (currentPosition < episodes.size) {
                    val episodeItem = episodes[currentPosition]
                    DramaPlayActivity.openDrama(
                            (episodeItem?.idString ?: 0).toString(),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentPosition + 1,
                            "",
                            context
                    )
                    issuccess = true
                }
            } else {
                listener?.onCancel()
            }
            if (context is Activity) {
                BarUtils.setNavBarColor(context as Activity, ContextCompat.getColor(context, R.color.color_ffffff))
            }
            notifyWatchResult(issuccess)
        }
    }

    /**
     * Shows the config's `secondAdToast` only when it is non-null and non-empty, passing 1000 and
     * 1000 to `show`.
     */
    internal fun showToastIfNeededOf() {
        DataCenter.getInstance().getFastAdConfig {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val ss = StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(it?.secondAdToast).toString()
            it?.secondAdToast?.run {
                if (length > 0) {
                    DramaToastDialogView(context).show(this, 1000, 1000)
                }
            }
        }
    }

    /**
     * With `selectDramaAdCloseSec` set, the toast uses that many seconds as milliseconds, so 3
     * gives 3000. After the same delay the close dialog, created once, shows with `runnable` as
     * its close action. Without that value the toast uses 3000 and `runnable` is never run.
     */
    internal fun showToastThen(runnable: Runnable) {
        DataCenter.getInstance().getFastAdConfig { config ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val ss = StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(config?.secondAdToast).toString()
            if (config != null) {
                config.secondAdToast?.run {
                    if (length > 0) {
                        val toastDialogView = DramaToastDialogView(context)
                        val closeSec = config.selectDramaAdCloseSec
                        if (closeSec != null) {
                            val delayTime = closeSec.toLong() * 1000
                            toastDialogView.show(this, 1000, delayTime)
                            MainThreadExecutor.postDelayed({
                                if (closeDialog == null) {
                                    closeDialog = DramaCloseDialogView(context, config.selectDramaAdCloseType)
                                }
                                closeDialog?.showWithCloseListener(runnable)
                            }, delayTime)
                        } else {
                            toastDialogView.show(this, 1000, 3000)
                        }
                    }
                }
            }
        }
    }

    /**
     * Remaining = `countdownSeconds` - 1 - tick, truncated. With 5 seconds, ticks 0–4 show 4, 3,
     * 2, 1, 0, and tick 4 ends the countdown five seconds after the initial label showed 5. A
     * value of 5.5 first shows 4, since 4.5 truncates.
     */
    private fun updateCountdown(count: Long) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + count
        val time = (countdownSeconds - 1 - count).toInt()
        timeOutTv?.run {
            text = StringBuilder().append(time).append(countdownSuffix).toString()
        }
        if (time <= 0) {
            //结束倒计时，停止timeout计时
            disposeCountdown()
            onCountdownFinished()
        }
    }

    /**
     * A timeout counts as choosing the current page. It notifies the listener, reports a popup
     * click and runs the same ad-or-watch branch.
     */
    private fun onCountdownFinished() {
        listener?.onTimeOut()
        var dramaItem: DramaItem? = null
        if (currentPosition < episodes.size) {
            dramaItem = episodes[currentPosition]
        }
        DramaTracker.trackPopupClick(
                dramaItem,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                currentPosition + 1,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        AppStartupHelper.reportPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dramaItem
        )
        checkNeedAd {
            if (it) {
                showDramaA()
            } else {
                goToWatch()
            }
        }
    }

    /**
     * Runs after exposure. When enabled it fetches the config, then shows the whole-second label
     * and starts ticking if the value is positive, or hides the label otherwise. When disabled it
     * hides the label without fetching.
     */
    private fun updateTimeOutButton() {
        if (btnTimeOutEnabled) {
            DataCenter.getInstance().getFastAdConfig {
                if (it != null) {
                    countdownSeconds = it.autoPlayDramaSec
                }
                if (countdownSeconds > 0) {
                    timeOutTv?.run {
                        visibility = View.VISIBLE
                        text = StringBuilder().append(countdownSeconds.toInt()).append(countdownSuffix).toString()
                        startCountdown()
                    }
                } else {
                    timeOutTv?.visibility = View.GONE
                }
            }
            return
        }
        timeOutTv?.visibility = View.GONE
    }
}
