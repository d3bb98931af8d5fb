/*
 * Builds a membership purchase page with four parts: a looping carousel of drama covers over a
 * blurred backdrop, a three-column grid of goods, a fixed list of three comments, and pay-way
 * choices under a pulsing confirm button. onViewCreated wires the click listeners and asks the
 * presenter for carousel dramas and goods, and the results come back through
 * carouselDramasCallback and goodsListCallback. The first goods cell is then clicked in code, so
 * goodsSelectedCallback fills selectedGoodsConfig, selectedPayType and the confirm text before the
 * user taps anything. A confirm tap reaches onConfirmClick, which lets only one order run at a
 * time through isPaying. orderWithCommodityCallback clears isPaying and shows either a success
 * dialog or a retention dialog. Every exit passes through onCloseCallback.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.model.InnerBuyCommentBean
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdController
import unnamed.AdListener2
import unnamed.AdRequestBuilder
import unnamed.AnalyticsTracker
import unnamed.AppHelper
import unnamed.BlurCache
import unnamed.DensityUtil
import unnamed.DimenUtil
import unnamed.DramaInnerBuyView
import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.PlayCountFormatter
import unnamed.RouterHelper
import unnamed.SettingsCache
import unnamed.StringDecoder
import unnamed.TextHighlighter
import unnamed.ToastUtils2
import unnamed.UserInfo3.MemberData.MemberGoods

@Route(path = "/Drama/DramaInnerBuyFragmentB")
class DramaInnerBuyFragmentB : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), DramaInnerBuyView {

    /**
     * Each view lookup is a lazy property, so the first access caches its result. If one is read
     * before the fragment has a view, null is cached and the property stays null for the life of
     * the instance, so read these only after onViewCreated has started.
     */
    private val backView by lazy { view?.findViewById<View>(R.id.back_view) }

    private val customerServiceView by lazy { view?.findViewById<View>(R.id.customer_service_view) }

    private val dramaCoverBgIv by lazy { view?.findViewById<ImageView>(R.id.drama_cover_bg_iv) }
    private val viewPager by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }
    private val dramaNameTv by lazy { view?.findViewById<TextView>(R.id.drama_name_tv) }
    private val dramaDescTv by lazy { view?.findViewById<TextView>(R.id.drama_desc_tv) }
    private val userCommentRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.user_comment_rv) }

    private val goodsRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.goods_recycler_view) }

    private val payWayOneAlipayCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_alipay_cl) }
    private val payWayOneWechatCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_wechat_cl) }

    private val payWayTwoLl by lazy { view?.findViewById<LinearLayout>(R.id.pay_way_two_ll) }
    private val payWayTwoAlipayCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_alipay_cl) }
    private val payWayTwoWechatCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_wechat_cl) }
    private val payWayTwoAlipaySelectV by lazy { view?.findViewById<View>(R.id.pay_way_two_alipay_select_v) }
    private val payWayTwoWechatSelectV by lazy { view?.findViewById<View>(R.id.pay_way_two_wechat_select_v) }

    private val confirmTv by lazy { view?.findViewById<TextView>(R.id.confirm_tv) }

    private val protocolTextTv by lazy { view?.findViewById<TextView>(R.id.protocol_text_tv) }

    private val productDescTv by lazy { view?.findViewById<TextView>(R.id.product_desc_tv) }
    private val productDescTv2 by lazy { view?.findViewById<TextView>(R.id.product_desc_tv_2) }
    private val vProtocolSelect by lazy { view?.findViewById<View>(R.id.v_protocol_select) }

    private val tvAlipay by lazy { view?.findViewById<TextView>(R.id.tv_alipay) }
    private val tvWechat by lazy { view?.findViewById<TextView>(R.id.tv_wechat) }
    private val tvAlipay1 by lazy { view?.findViewById<TextView>(R.id.tv_alipay1) }
    private val tvWechat1 by lazy { view?.findViewById<TextView>(R.id.tv_wechat1) }

    /**
     * A view inside the fragment layout, found by id, not a separate window. onBackPressed asks it
     * to hideAnimated first, and the confirm path hands the selected goods to it for one
     * user-group case.
     */
    private val dramaCustomer1Dialog by lazy { view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog) }

    /**
     * Backs the carousel adapter and the title, description and backdrop updates in
     * onPageSelected. Each non-empty carousel callback replaces its contents.
     */
    private var mDramaItemList = mutableListOf<DramaItem?>()
    private var blurHelper: BlurCache? = null
    /**
     * The internal RecyclerView of the ViewPager2 (child 0). It is kept so that onPageSelected can
     * find the old and new page holders and toggle their cover background.
     */
    private var viewPagerRecyclerView: RecyclerView? = null
    /**
     * Index of the page selected last. startDramaLoop advances from it, and the idle-state jump
     * logic in setUpViewPager reads it.
     */
    private var dramaCurPosition = 0

    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null

    private var dramaLooper: Disposable? = null
    /**
     * Time at which the user last started dragging the carousel. 0 means they never dragged it,
     * and then the auto-advance never pauses for touch.
     */
    private var touchTimeMillis = 0L
    private var isDramaDragging = false
    /**
     * True until the first onPageSelected. That first selection fires before the page holders are
     * laid out, so the cover highlight is posted instead of applied at once.
     */
    private var isInitSelected = true

    /**
     * Default page for the carousel. It is replaced by the centerPosition of each non-empty
     * carousel callback and applied without animation at the end of setUpViewPager.
     */
    private var dramaDefaultSelectedPosition = 1

    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null
    private var mCommentList = mutableListOf<InnerBuyCommentBean>()
    private var commentAdapter: RecyclerView.Adapter<InnerBuyCommentHolder>? = null
    private var mGoodsList: MutableList<MemberGoods> = mutableListOf()

    /**
     * 0 until a pay-way view is clicked. After that it holds MemberGoods.payTypeTwo or
     * MemberGoods.payTypeOneAlt, and the click listeners set it, including the clicks made in code
     * by checkPayTypeViewShow.
     */
    private var selectedPayType = 0
    private var selectedGoodsConfig: MemberGoods? = null

    /**
     * Adapter position of the highlighted goods cell, or -1 before the first selection. The cell
     * click listener uses it to find and unhighlight the old cell.
     */
    private var mGoodsSelectedPosition = -1
    private var isPaySuccess = false
    /**
     * -1 until the first order. onConfirmClick sets it to 1 for payTypeOneAlt and 2 for
     * payTypeTwo, and nothing resets it afterwards. onResume schedules its delayed payment check
     * only while it is 1.
     */
    private var payMode = -1
    /**
     * True from the moment onConfirmClick wins the compareAndSet until orderWithCommodityCallback
     * runs. While it is true, further confirm taps place no order, and the delayed resume check
     * still asks for a refresh.
     */
    private val isPaying = AtomicBoolean(false)
    /**
     * The delayed payment check posted by onResume. onConfirmClick, a later onResume and
     * orderWithCommodityCallback each remove it first, so at most one is pending.
     */
    private var onResumesCheckPayRunnable: Runnable? = null

    internal var stayDialog: DramaInnerBuyStayDialog? = null
    private var isAgreeProtocol: Boolean = false
    /**
     * Makes sure back or the back view shows the stay dialog at most once per fragment instance.
     * The second back press closes the page.
     */
    private var isHadShowStayDialog = false


    /**
     * Read only in the failed-order path, together with the group label, to decide whether to
     * offer the retention dialog.
     */
    @Autowired(name = "isNewUser")
    @JvmField
    var isNewUser: Boolean = false

    /**
     * Sent with every analytics call on this page, so each event can be traced to the entry that
     * opened it.
     */
    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""


    private var dramaPlayTipDialog: DramaPlayTipDialog? = null

    var dramaInnerPlayStayDialog: DramaInnerPlayStayDialog? = null

    /**
     * Created by initDramaA together with the retention dialog in the failed-order path. Until
     * then showDramaA does nothing.
     */
    private var dramaA: AdController? = null

    private var paySuccessDialog: DramaPaySuccessDialog? = null


    /**
     * Places an order for the given goods and pay type. It first cancels any pending resume check.
     * payTypeOneAlt requires the float-window permission, and without it only a toast appears. The
     * method returns quietly when the fragment is detached or no goods is given. The type maps to
     * payMode, so payTypeTwo gives 2 and payTypeOneAlt gives 1. A type that matches neither leaves
     * payMode at its previous value.
     */
    private fun onConfirmClick(payPlatformType: Int, selectedGoodsConfig: MemberGoods?) {
        onResumesCheckPayRunnable?.apply {
            MainThreadExecutor.remove(this)
        }

        if (payPlatformType == MemberGoods.payTypeOneAlt && !AppHelper.hasFloatWindowPermissionFor(
                context
            )) {
            ToastUtils2.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        val activity = activity ?: return
        if (selectedGoodsConfig == null) {
            return
        }
        if (payPlatformType == MemberGoods.payTypeTwo) {
            payMode = 2
        } else if (payPlatformType == MemberGoods.payTypeOneAlt) {
            payMode = 1
        }
        // compareAndSet lets only one order start. With two fast taps, the first flips isPaying
        // from false to true and calls payForOrder, and the second sees true and does nothing
        // until orderWithCommodityCallback sets it back to false.
        if (payMode != -1 && isPaying.compareAndSet(false, true)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            presenter.payForOrder(activity, selectedGoodsConfig.commodityId, payMode)
            showPayLoading()
        }
    }

    // 微信支付返回页面后，延迟检查支付结果
    override fun onResume() {
        // Only payMode 1 orders get the check. Removing the old runnable first keeps one pending
        // check even when the page resumes several times. Inside the runnable isPaying is tested
        // again, because the order result may arrive during the 2000 ms wait and make the refresh
        // needless.
        super.onResume()
        if (payMode == 1) {
            onResumesCheckPayRunnable?.apply {
                MainThreadExecutor.remove(this)
            }
            if (isPaying.get()) {
                onResumesCheckPayRunnable = Runnable {
                    if (isPaying.get()) {
                        presenter.startRefreshMemberUserTimber("")
                    }
                }
                MainThreadExecutor.postDelayed(onResumesCheckPayRunnable!!, 2000)
            }
        }
    }

    /**
     * Setup order matters: listeners are attached before the presenter requests go out, so the
     * automatic click on the first goods cell, which follows goodsListCallback, finds a wired
     * confirm button and pay-way views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SettingsCache.updateStatRecord()
        // 消费根布局的点击事件
        view.setOnClickListener {
        }
        // Sets the system navigation bar to the color_000000 resource so it matches this page.
        activity?.let { BarUtils.setNavBarColor(it, ContextCompat.getColor(it, R.color.color_000000)) }
        val stayTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityPageEntry
        val b = this
        // The page-entry event runs through the main service executor of ComponentManager.
        ComponentManager.getInstance().getMainService().execute { AnalyticsTracker.trackPageEntry(b.activityPageEntry) }
        tvAlipay?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvAlipay1?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvWechat?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvWechat1?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // Protocol agreement starts unchecked every time the view is created. The toggle flips it,
        // swaps the checkbox drawable, and reports only the change to agreed.
        isAgreeProtocol = false
        vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_unselect)
        vProtocolSelect?.setOnClickListener {
            isAgreeProtocol = !isAgreeProtocol
            vProtocolSelect?.setBackgroundResource(
                if (isAgreeProtocol) R.drawable.drama_inner_buy_protocol_select else R.drawable.drama_inner_buy_protocol_unselect
            )
            if (isAgreeProtocol) {
                AnalyticsTracker.trackProtocolAgree(b.activityPageEntry)
            }
        }
        // Uses the same rule as onBackPressed: in the matched user group, before payment succeeds,
        // the first tap shows the stay dialog instead of closing the page.
        backView?.setOnClickListener {
            if (UserGroupTestManager.getInstance().isGroupMatched() && !isHadShowStayDialog && !isPaySuccess) {
                isHadShowStayDialog = true
                showStayDialog()
                return@setOnClickListener
            }
            onCloseCallback(false)
        }
        customerServiceView?.setOnClickListener {
            RouterHelper.openWithArgs(DramaRouterPath.walletPath, null)
        }
        // The single-option rows only record the type. Their indicators are not redrawn because
        // checkPayTypeViewShow shows only one of them at a time.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = MemberGoods.payTypeTwo
        }
        // The two-option rows record the type and swap the selected and unselected drawables on
        // both indicators. checkPayTypeViewShow calls performClick on them to apply its default
        // choice.
        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = MemberGoods.payTypeTwo
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
        }
        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = MemberGoods.payTypeOneAlt
        }
        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = MemberGoods.payTypeOneAlt
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
        }
        // The click is tracked before the null check, so taps with no goods selected are counted
        // too. Goods with memberType 1 go through the user-group rules: test mode disabled pays at
        // once; a test group needs protocol agreement first; any other case hands the goods to
        // dramaCustomer1Dialog. All other goods pay at once.
        confirmTv?.setOnClickListener {
            AnalyticsTracker.trackConfirmClick(activityPageEntry, selectedGoodsConfig)

            if (selectedGoodsConfig == null) {
                return@setOnClickListener
            }

            if (selectedGoodsConfig?.memberType == 1) {
                val testUserGroupMode = UserGroupTestManager.getInstance()
                if (!testUserGroupMode.isEnabled()) {
                    onConfirmClick(selectedPayType, selectedGoodsConfig)
                } else if (testUserGroupMode.hasTestGroup()) {
                    if (isAgreeProtocol) {
                        onConfirmClick(selectedPayType, selectedGoodsConfig)
                    } else {
                        // The tip dialog is built once, and its runnables are assigned again on
                        // every tap. Agreeing from the dialog ticks the protocol box and then
                        // places the order with the current selection.
                        if (dramaPlayTipDialog == null) {
                            activity?.let { dramaPlayTipDialog = DramaPlayTipDialog(it) }
                        }
                        dramaPlayTipDialog?.cancelRunnable = Runnable {
                            AnalyticsTracker.trackPopupButtonClick(
                                activityPageEntry,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                        dramaPlayTipDialog?.agreeRunnable = Runnable {
                            AnalyticsTracker.trackPopupButtonClick(
                                activityPageEntry,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )

                            isAgreeProtocol = true
                            vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_select)

                            onConfirmClick(selectedPayType, selectedGoodsConfig)
                        }
                        AnalyticsTracker.trackPopupExposure(
                            activityPageEntry, StringDecoder.decode(
                                byteArrayOf(), byteArrayOf()
                            )
                        )
                        dramaPlayTipDialog?.show()
                    }
                } else {
                    dramaCustomer1Dialog?.bindAndShow(selectedGoodsConfig, activityPageEntry)
                }
            } else {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }
        view.findViewById<View>(R.id.customer_service_view).setOnClickListener {
            DramaRouterPath.navigateToCashPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        // One blur cache serves both the page backdrop and every carousel holder. onDestroy clears
        // it.
        blurHelper = BlurCache(8f, 0.8f)
        // Both requests answer through carouselDramasCallback and goodsListCallback, which build
        // the carousel and the goods grid.
        presenter.requestCarouselDramas()
        presenter.loadGoodsList()

        startConfirmBtnAnimator()
        // The lambda passed here places an order with whatever goods and pay type are selected
        // when it runs, not with the values at setup time.
        activity?.let {
            dramaCustomer1Dialog?.show(
                it
            ) {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }

        setUpUserCommentRecyclerView()
        SettingsCache.saveTodayDate()
    }

    /**
     * An empty list leaves the carousel as it was. A non-empty list replaces the data and the
     * default page, rebuilds the pager, and starts the auto-advance loop through the main service
     * executor.
     */
    override fun carouselDramasCallback(
        dramaItemList: List<DramaItem?>,
        centerPosition: Int
    ) {
        if (dramaItemList.isNotEmpty()) {
            dramaDefaultSelectedPosition = centerPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList)
            setUpViewPager()
            val b = this
            ComponentManager.getInstance().getMainService().execute {
                b.startDramaLoop()
            }
        } else {
            val stayTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * An empty list changes nothing. Otherwise the grid is rebuilt, and the click on holder 0 is
     * posted so that it runs after layout has created that holder. This way the first goods goes
     * through the same selection path as a user tap. If holder 0 does not exist yet when the post
     * runs, nothing is selected.
     */
    override fun goodsListCallback(goodsList: List<MemberGoods>) {
        if (goodsList.isEmpty()) return
        mGoodsList.clear()
        mGoodsList.addAll(goodsList)
        setUpGoodsRecyclerView()
        goodsRecyclerView?.apply {
            post {
                val holder = findViewHolderForAdapterPosition(0)
                if (holder is InnerBuyGoodsHolder) {
                    holder.itemView.performClick()
                }
            }
        }
    }

    /**
     * Builds three fixed comment entries whose time is yesterday's date, formatted with the
     * decoded pattern and given a decoded suffix. The list cannot scroll vertically, so all
     * entries lay out inside the parent page.
     */
    private fun setUpUserCommentRecyclerView() {
        val instance = Calendar.getInstance()
        // Steps the calendar back one day, so a page opened on the 10th shows the 9th.
        instance.add(Calendar.DAY_OF_YEAR, -1)
        val time = SimpleDateFormat(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            Locale.getDefault()
        ).format(instance.time)
        mCommentList.clear()
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_1,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                time + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_2,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                time + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_3,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                time + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        userCommentRecyclerView?.apply {
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }
            // Each row is divided by a 1dp line inset by 16dp on both sides, drawn in a color
            // parsed from decoded text.
            addItemDecoration(
                RecycleViewDivider(
                    context,
                    LinearLayoutManager.VERTICAL,
                    DensityUtil.dpToPx(1f),
                    DensityUtil.dpToPx(16f),
                    DensityUtil.dpToPx(16f),
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            )
            commentAdapter = object : RecyclerView.Adapter<InnerBuyCommentHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyCommentHolder {
                    return InnerBuyCommentHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_inner_buy_user_comment_holder, parent, false
                        )
                    )
                }

                override fun getItemCount(): Int {
                    return mCommentList.size
                }

                override fun onBindViewHolder(
                    holder: InnerBuyCommentHolder,
                    position: Int
                ) {
                    holder.onBind(mCommentList[position])
                }
            }
            adapter = commentAdapter
        }
    }

    /**
     * The grid has three columns and cannot scroll, with 12dp spacing. Attach and detach events
     * are passed on to each holder, so a countdown runs only while its cell is on screen.
     */
    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.apply {
            layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean = false
            }
            addItemDecoration(
                GridSpaceItemDecoration2(
                    3,
                    DimenUtil.getDimenPx(R.dimen.gz_dp_12),
                    DimenUtil.getDimenPx(R.dimen.gz_dp_12)
                )
            )
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyGoodsHolder {
                    return InnerBuyGoodsHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_inner_buy_goods_holder_b,
                            parent,
                            false
                        )
                    )
                }

                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }

                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                override fun onBindViewHolder(
                    holder: InnerBuyGoodsHolder,
                    position: Int
                ) {
                    // The listener keeps the position from bind time. It highlights this cell,
                    // applies the selection, then unhighlights the old cell if that one is a
                    // different position and still has a holder. For example, selecting cell 0 and
                    // then cell 2 highlights 2, clears 0, and stores 2.
                    holder.itemView.setOnClickListener {
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        val stayTag = this@DramaInnerBuyFragmentB.TAG
                        val message =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            val oldHolder: RecyclerView.ViewHolder? =
                                findViewHolderForAdapterPosition(
                                    mGoodsSelectedPosition
                                )
                            if (oldHolder is InnerBuyGoodsHolder) {
                                oldHolder.setSelected(false)
                            }
                        }
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                    }
                    holder.onBind(mGoodsList[position])
                    if (UserGroupTestManager.getInstance()
                            .isGroupMatched() && position == 0
                    ) {
                        holder.expireTimeCallback = {
                            productDescTv?.text = it
                        }
                    }
                    // The countdown text reaches this callback only when startTimber finds the
                    // user group matched or labeled. Each tick writes it into productDescTv2.
                    holder.expireTimeCallback = {
                        productDescTv2?.text = it
                    }
                }
            }
            adapter = goodsAdapter
        }
    }

    /**
     * Stores the goods before checkPayTypeViewShow runs, because that method reads
     * selectedGoodsConfig to pick the default pay type. The confirm text prefers firstPrice and
     * falls back to unitPrice, so firstPrice "9.9" gives "9.9" plus the decoded suffix, and an
     * empty firstPrice with unitPrice "15" gives "15". The rest sets protocol and description
     * visibility by memberType and user group.
     */
    fun goodsSelectedCallback(selectedGoodsConfig: MemberGoods) {
        this.selectedGoodsConfig = selectedGoodsConfig
        checkPayTypeViewShow(selectedGoodsConfig)


        val priceStr = if (!TextUtils.isEmpty(selectedGoodsConfig.firstPrice)) {
            selectedGoodsConfig.firstPrice
        } else {
            selectedGoodsConfig.unitPrice
        } ?: ""
        confirmTv?.text =
            "${priceStr}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        // For memberType 1, the first two branches set the same layout: protocol row shown and
        // subDesc in productDescTv2. The last branch hides the protocol row and shows subDesc in
        // productDescTv instead. This matches the confirm listener, which asks for agreement only
        // in the test-group case.
        if (selectedGoodsConfig.memberType == 1) {
            val testUserGroupMode = UserGroupTestManager.getInstance()
            if (!testUserGroupMode.isEnabled()) {
                protocolTextTv?.visibility = View.VISIBLE
                vProtocolSelect?.visibility = View.VISIBLE
                productDescTv?.visibility = View.GONE
                if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
                    productDescTv2?.text = selectedGoodsConfig.subDesc
                    productDescTv2?.visibility = View.VISIBLE
                } else {
                    productDescTv2?.visibility = View.INVISIBLE
                }
            } else if (testUserGroupMode.hasTestGroup()) {
                protocolTextTv?.visibility = View.VISIBLE
                vProtocolSelect?.visibility = View.VISIBLE
                productDescTv?.visibility = View.GONE
                if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
                    productDescTv2?.text = selectedGoodsConfig.subDesc
                    productDescTv2?.visibility = View.VISIBLE
                } else {
                    productDescTv2?.visibility = View.INVISIBLE
                }
            } else {
                protocolTextTv?.visibility = View.GONE
                vProtocolSelect?.visibility = View.GONE
                if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
                    productDescTv?.text = selectedGoodsConfig.subDesc
                    productDescTv?.visibility = View.VISIBLE
                } else {
                    productDescTv?.visibility = View.GONE
                }
                productDescTv2?.visibility = View.INVISIBLE
            }

            protocolTextTv?.apply {
                text = DramaStringUtil.buildFixedLinkText()
                movementMethod = LinkMovementMethod.getInstance()
                // Highlight color 0 is transparent, so tapping a link in the protocol text leaves
                // no colored background behind.
                highlightColor = 0
            }
        } else {
            productDescTv?.visibility = View.GONE
            productDescTv2?.visibility = View.INVISIBLE
            protocolTextTv?.visibility = View.VISIBLE
            vProtocolSelect?.visibility = View.GONE

            protocolTextTv?.apply {
                text = DramaStringUtil.buildSingleLinkText()
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = 0
            }
        }

        val b = this
        ComponentManager.getInstance().getMainService().execute {
            AnalyticsTracker.trackGoodsClick(
                b.activityPageEntry, selectedGoodsConfig
            )
        }

    }

    /**
     * When the goods supports both types, the two-option row is shown. A non-zero defaultPayType
     * chooses through resolvePayType. If that choice is payTypeOneAlt without the float-window
     * permission, payTypeTwo is used when the goods lists it. Any value that is neither type falls
     * back to payTypeOneAlt. A zero defaultPayType keeps the previous valid choice. The matching
     * row is then clicked so the indicators update. A goods with neither type changes nothing.
     */
    private fun checkPayTypeViewShow(goods: MemberGoods) {
        if (goods.hasPayTypeTwo() && goods.hasPayTypeOne()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE
            selectedGoodsConfig?.let {
                if (it.defaultPayType != 0) {
                    selectedPayType = selectedGoodsConfig!!.resolvePayType()
                    // 选中了微信，但没有权限时，默认支付宝方式
                    if (selectedPayType == MemberGoods.payTypeOneAlt && !AppHelper.hasFloatWindowPermissionFor(
                            context
                        )) {
                        if (it.payTypes.contains(MemberGoods.payTypeTwo)) {
                            selectedPayType = MemberGoods.payTypeTwo
                        }
                    }
                }
            }
            // Covers the first goods seen, when selectedPayType is still 0, and any value that
            // resolvePayType returned outside the two known types.
            if (selectedPayType != MemberGoods.payTypeTwo && selectedPayType != MemberGoods.payTypeOneAlt) {
                selectedPayType = MemberGoods.payTypeOneAlt
            }
            if (selectedPayType == MemberGoods.payTypeOneAlt) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }
        } else if (goods.hasPayTypeTwo()) {
            payWayOneAlipayCl?.visibility = View.VISIBLE
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        } else if (goods.hasPayTypeOne()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()
            payWayTwoLl?.visibility = View.GONE
        }
    }

    /**
     * Pads the inner RecyclerView by 92dp on each side and turns off clipToPadding, so the
     * neighboring covers show beside the centered one. The page transformer draws them
     * differently. offscreenPageLimit 1 keeps one page bound on each side.
     */
    private fun setUpViewPager() {
        viewPager?.apply {
            offscreenPageLimit = 1
            val child = getChildAt(0) as RecyclerView
            val padding = DimenUtil.getDimenPx(R.dimen.gz_dp_92)
            child.setPadding(padding, 0, padding, 0)
            child.clipToPadding = false
            viewPagerRecyclerView = child
            setPageTransformer(InnerBuyViewPagerTransformerB())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }
                    val size = viewPagerAdapter?.itemCount ?: 0
                    // When scrolling stops near either end of a list with six or more items, the
                    // pager jumps without animation. For size 8, positions 0 and 1 go to 4 and 5,
                    // and positions 6 and 7 go to 2 and 3. With size at least 6 every target index
                    // exists.
                    if (state == ViewPager2.SCROLL_STATE_IDLE && size >= 6) {
                        if (dramaCurPosition == 0) {
                            setCurrentItem(size - 4, false)
                        } else if (dramaCurPosition == 1) {
                            setCurrentItem(size - 3, false)
                        } else if (dramaCurPosition == size - 2) {
                            setCurrentItem(2, false)
                        } else if (dramaCurPosition == size - 1) {
                            setCurrentItem(3, false)
                        }
                    }
                }

                // Moves the cover background from the old holder to the new one, then shows the
                // new item's title and description and loads its blurred cover into the backdrop.
                // On the first selection the new holder is looked up in a post, because it is not
                // bound yet.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val oldPosition = dramaCurPosition
                    dramaCurPosition = position
                    viewPagerRecyclerView?.apply {
                        val oldHolder: RecyclerView.ViewHolder? =
                            findViewHolderForAdapterPosition(oldPosition)
                        if (oldHolder is InnerBuyDramaHolder) {
                            oldHolder.hideCoverBg()
                        }
                        if (isInitSelected) {
                            post {
                                val newHolder: RecyclerView.ViewHolder? =
                                    findViewHolderForAdapterPosition(
                                        dramaCurPosition
                                    )
                                if (newHolder is InnerBuyDramaHolder) {
                                    newHolder.showCoverBg()
                                }
                            }
                        } else {
                            val newHolder: RecyclerView.ViewHolder? =
                                findViewHolderForAdapterPosition(
                                    dramaCurPosition
                                )
                            if (newHolder is InnerBuyDramaHolder) {
                                newHolder.showCoverBg()
                            }
                        }
                    }
                    // The bounds check keeps a selected index past the list (possible if the list
                    // shrank) from throwing; in that case the old title, description and backdrop
                    // stay on screen.
                    if (dramaCurPosition < mDramaItemList.size) {
                        val innerBuyDrama = mDramaItemList[dramaCurPosition]
                        dramaNameTv?.text = innerBuyDrama?.dramaTitle ?: ""
                        dramaDescTv?.text = innerBuyDrama?.description ?: ""
                        dramaCoverBgIv?.apply {
                            if (!TextUtils.isEmpty(innerBuyDrama?.coverUrl)) {
                                blurHelper?.showCached(
                                    this,
                                    innerBuyDrama?.coverUrl!!
                                )
                            }
                        }
                    }
                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })
            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyDramaHolder {
                    return InnerBuyDramaHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_inner_buy_drama_holder,
                            parent,
                            false
                        )
                    )
                }

                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }

                override fun onBindViewHolder(
                    holder: InnerBuyDramaHolder,
                    position: Int
                ) {
                    holder.onBind(if (position < mDramaItemList.size) mDramaItemList[position] else null)
                }
            }
            adapter = viewPagerAdapter
            // Assigning the adapter first lets this jump fire onPageSelected for the default page,
            // which fills the title and the backdrop.
            setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    /**
     * @param isPaySuccess 是否支付成功退出
     */
    private fun onCloseCallback(isPaySuccess: Boolean) {
        // Logs the stay event before notifying mInnerBuyCallback, if it is set, so the event is
        // recorded even when no callback is attached. The flag tells the receiver whether the page
        // closed after a payment or an ad completed.
        AnalyticsTracker.trackPageStay(activityPageEntry)
        mInnerBuyCallback?.apply {
            onInnerBuyFinish(this@DramaInnerBuyFragmentB, isPaySuccess)
        }
    }

    /**
     * Any earlier loop is disposed first, so a second carousel callback cannot leave two loops
     * advancing the pager. Every 3000 ms the pager moves to the next page with animation, unless
     * the user is dragging or started a drag less than 3000 ms ago. For example, a drag at t
     * pauses the loop at t+2000 and lets it resume at t+3000 or later.
     */
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        dramaLooper =
            Observable.interval(3000, 3000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // && binds tighter than ||. The pause applies while dragging, or when a drag
                    // was recorded and its age is under 3000 ms.
                    if (isDramaDragging || touchTimeMillis > 0 && System.currentTimeMillis() - touchTimeMillis < 3000) {
                        val stayTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                isDramaDragging +
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + (System.currentTimeMillis() - touchTimeMillis)
                        return@subscribe
                    }
                    val position = dramaCurPosition + 1
                    // The loop never moves past the last item. Wrapping around comes only from the
                    // idle-state jumps registered in setUpViewPager.
                    if (position < (viewPagerAdapter?.itemCount ?: 0)) viewPager?.setCurrentItem(
                        position, true
                    )
                }
    }

    /**
     * Grows the confirm button to 105% around its center over 300 ms and back in reverse, forever,
     * so one full pulse takes 600 ms. The animation is built once, and a later call cancels and
     * restarts it. onDestroy clears it.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.let {
            if (it.animation == null) {
                it.animation =
                    ScaleAnimation(
                        1F,
                        1.05F,
                        1F,
                        1.05F,
                        ScaleAnimation.RELATIVE_TO_SELF,
                        0.5F,
                        ScaleAnimation.RELATIVE_TO_SELF,
                        0.5F
                    )
                it.animation.duration = 300
                it.animation.repeatMode = Animation.REVERSE
                it.animation.repeatCount = Animation.INFINITE
            }
            if (it.animation.hasStarted()) {
                it.animation.cancel()
            }
            it.animation.start()
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment_b
    }

    /**
     * Always consumes the back press. The dramaCustomer1Dialog view is closed first if it was
     * showing. Then the stay dialog is offered once, in the matched user group, before payment
     * succeeds. Otherwise the page closes as unpaid.
     */
    override fun onBackPressed(): Boolean {
        dramaCustomer1Dialog?.apply {
            if (hideAnimated()) {
                return true
            }
        }
        if (UserGroupTestManager.getInstance().isGroupMatched() && !isHadShowStayDialog && !isPaySuccess) {
            isHadShowStayDialog = true
            showStayDialog()
            return true
        }
        onCloseCallback(false)
        return true
    }

    /**
     * Releases everything that could outlive the page: the blur cache, the button animation, the
     * carousel loop, the dot-animation callbacks of the pay loading dialog, and the success
     * dialog. Goods countdowns stop when their holders detach.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.clearCache()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)

        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    /**
     * Cancels any pending resume check and the pay loading. On success the page is marked paid,
     * which also stops back from showing the stay dialog; the retention dialogs are closed and the
     * success dialog is shown. On failure a toast shows the message or a decoded default. Labeled
     * new users buying memberType 1 may then see the retention dialog. isPaying is cleared last,
     * and the result is tracked.
     */
    override fun orderWithCommodityCallback(isSuccess: Boolean, message: String?) {
        onResumesCheckPayRunnable?.apply {
            MainThreadExecutor.remove(this)
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        hidePayLoading()
        val payResult: String
        if (isSuccess) {
            isPaySuccess = true

            dramaInnerPlayStayDialog?.let {
                if (it.isShowing()) {
                    it.dismissNoAnimation()
                }
            }
            hideStayDialog()

            showPaySuccessDialog()
            payResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            if (TextUtils.isEmpty(message)) {
                ToastUtils2.showToast(
                    context,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                payResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                ToastUtils2.showToast(
                    context,
                    message
                )
                payResult = message ?: ""
            }

            if (UserGroupTestManager.getInstance()
                    .hasGroupLabel() && isNewUser
            ) {
                if (selectedGoodsConfig?.memberType == 1) {
                    // The retention dialog and the AdController are created together only once, so
                    // dramaA exists whenever the dialog was built with an activity.
                    if (dramaInnerPlayStayDialog == null) {
                        activity?.let {
                            dramaInnerPlayStayDialog = DramaInnerPlayStayDialog(it)
                        }
                        initDramaA()
                    }

                    // The price shown prefers the first memberType 1 goods, then the first goods
                    // in the list, and within it firstPrice over unitPrice. For example, goods
                    // [type 2, type 1 with firstPrice "6"] shows "6".
                    var goods = mGoodsList.find { it.memberType == 1 }
                    if (goods == null && mGoodsList.isNotEmpty()) {
                        goods = mGoodsList[0]
                    }
                    if (goods != null) {
                        dramaInnerPlayStayDialog!!.setOpenNowPrice(
                            if (!TextUtils.isEmpty(goods.firstPrice)) {
                                goods.firstPrice
                            } else {
                                goods.unitPrice
                            } ?: ""
                        )
                    }
                    val priceStr =
                        if (!TextUtils.isEmpty(selectedGoodsConfig?.firstPrice)) {
                            selectedGoodsConfig?.firstPrice
                        } else {
                            selectedGoodsConfig?.unitPrice
                        } ?: ""

                    dramaInnerPlayStayDialog?.apply {
                        onCloseCallback = Runnable {
                            AnalyticsTracker.trackPopupButtonClick(
                                activityPageEntry,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                        // Retries the order with payTypeTwo for the current selection. The other
                        // button shows the loading dialog and loads the ad instead.
                        onPayCallback = Runnable {
                            AnalyticsTracker.trackPopupButtonClick(
                                activityPageEntry,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            onConfirmClick(MemberGoods.payTypeTwo, selectedGoodsConfig)
                        }
                        onLookGGUseCallback = Runnable {
                            AnalyticsTracker.trackPopupButtonClick(
                                activityPageEntry,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            showLoadingWithAni()
                            showDramaA()
                        }
                        onShowCallback = Runnable {
                            AnalyticsTracker.trackPopupExposure(
                                activityPageEntry, StringDecoder.decode(
                                    byteArrayOf(), byteArrayOf()
                                )
                            )
                        }
                        setButtonDesc(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + priceStr)
                        show()
                    }
                }
            }
        }
        isPaying.set(false)
        AnalyticsTracker.trackGoodsOrder(
            activityPageEntry, selectedGoodsConfig, payResult
        )

    }

    /**
     * The dialog and its goods price are set up on the first call only. A goods list that arrives
     * later does not change the price or the goods its pay button buys. The pay button orders that
     * goods with payTypeTwo, and leaving closes the page as unpaid.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.let {
                stayDialog = DramaInnerBuyStayDialog(it)

                var goods = mGoodsList.find { it.memberType == 1 }
                if (goods == null && mGoodsList.isNotEmpty()) {
                    goods = mGoodsList[0]
                }
                if (goods != null) {
                    stayDialog?.setOpenNowPrice(
                        if (!TextUtils.isEmpty(goods.firstPrice)) {
                            goods.firstPrice
                        } else {
                            goods.unitPrice
                        } ?: ""
                    )
                }
                stayDialog?.onPayCallback = Runnable {
                    AnalyticsTracker.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    goods?.apply {
                        onConfirmClick(MemberGoods.payTypeTwo, this)
                    }
                }
                stayDialog?.onLeaveCallback = Runnable {
                    AnalyticsTracker.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    onCloseCallback(false)
                }

                stayDialog?.onCloseCallback = Runnable {
                    AnalyticsTracker.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                stayDialog?.onShowCallback = Runnable {
                    AnalyticsTracker.trackPopupExposure(
                        activityPageEntry, StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                    )
                }
            }
        }
        stayDialog?.show()
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    /**
     * Prepares an ad controller bound to the current activity with a decoded placement id. Nothing
     * loads until showDramaA.
     */
    private fun initDramaA() {
        dramaA = AdController(AdRequestBuilder().apply {
            setActivity(activity)
            setPlacementId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })
    }

    /**
     * Sets the listener before loading. On completion the loading dialog closes, the ad is shown,
     * and the page closes as successful. On error a decoded hint appears and hides itself after
     * about a second.
     */
    private fun showDramaA() {
        dramaA?.let { controller ->
            controller.setListener(object : AdListener2() {
                override fun onAdComplete() {
                    super.onAdComplete()
                    hideLoading()
                    controller.showAd(activity)
                    onCloseCallback(true)
                }

                override fun onAdShown() {
                    super.onAdShown()
                }

                override fun onAdError(s: String?) {
                    super.onAdError(s)
                    hideLoading()
                    showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdDismiss() {
                    super.onAdDismiss()
                }
            })
            controller.loadAdDefaultTimeout()
        }
    }

    /**
     * Starts the animated hint of the pay loading dialog. The dialog first appears on the first
     * 300 ms tick. Exceptions are swallowed, including the one from the lazy dialog's context!!
     * when the fragment is detached.
     */
    private fun showLoadingPayWithAni() {
        try {
            loadingV2PayDialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingPayV2Dialog.setHint(loadingV2PayDialogTitleNew)
            loadingPayV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    /**
     * Calls itself again every 300 ms. On each tick the hint gains one dot, or resets when it
     * contains the decoded marker, and the dialog is shown again. The loop stops only when
     * hidePayLoading or onDestroy clears the handler.
     */
    private fun loadingPayV2DialogTitle() {
        loadingPayV2DialogHandler.postDelayed({
            val b = this
            if (b.loadingV2PayDialogTitleNew.contains(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            ) {
                b.loadingV2PayDialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                b.loadingV2PayDialogTitleNew =
                    b.loadingV2PayDialogTitleNew + "."
            }
            b.loadingPayV2Dialog.setHint(b.loadingV2PayDialogTitleNew)
            b.loadingPayV2Dialog.show()
            b.loadingPayV2DialogTitle()
        }, 300)
    }

    /**
     * Same dot animation for the general loading dialog used while an ad loads. hideLoading stops
     * it.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    private var loadingV2DialogTitleNew = ""
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            val b = this
            if (b.loadingV2DialogTitleNew.contains(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            ) {
                b.loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                b.loadingV2DialogTitleNew =
                    b.loadingV2DialogTitleNew + "."
            }
            b.loadingV2Dialog.setHint(b.loadingV2DialogTitleNew)
            b.loadingV2Dialog.show()
            b.loadingV2DialogTitle()
        }, 300)
    }

    private var loadingV2PayDialogTitleNew = ""
    /**
     * Built on first use and needs an attached context at that time. showPayLoading and
     * hidePayLoading both touch it.
     */
    private val loadingPayV2Dialog by lazy {
        CoverPageLoadingDialog(
            context!!,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            false,
            false
        )
    }
    /**
     * Dedicated to the pay dot loop, so removeCallbacksAndMessages(null) here stops that loop
     * without touching the other loading timers.
     */
    private val loadingPayV2DialogHandler by lazy { Handler(Looper.getMainLooper()) }

    private fun showPayLoading() {
        showLoadingPayWithAni()
    }

    private fun hidePayLoading() {
        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)
        loadingPayV2Dialog.dismiss()
    }


    private val loadingV2DialogHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Kept separate from loadingV2DialogHandler, so the auto-hide timer survives showLoading and
     * hideLoading clearing that handler.
     */
    private val loadingV2DialogNoADHandler by lazy { Handler(Looper.getMainLooper()) }
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(
            context!!, ContextCompat.getColor(
                context!!, R.color.color_000000
            )
        ).apply {
            setCancelable(false)
        }
    }

    /**
     * Clears any queued show or dot loop on the same handler, then shows the dialog after 300 ms,
     * so a hide within 300 ms means it never appears.
     */
    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: Exception) {
        }
    }

    /**
     * The dialog appears at 300 ms and hides at 1000 ms, so it is visible for about 700 ms.
     * Calling again restarts both timers.
     */
    private fun showLoadingAutoHide(hint: String) {
        showLoading(hint)

        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }

    /**
     * Removes any queued show and the dot loop before dismissing, and clears the hint, so a late
     * tick cannot reopen the dialog.
     */
    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Built once. Closing it reports a successful exit through onCloseCallback(true).
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            activity?.let {
                paySuccessDialog = DramaPaySuccessDialog(it)
                paySuccessDialog!!.closeRunnable = Runnable {
                    onCloseCallback(true)
                }
            }
        }
        paySuccessDialog?.show()
    }

    /**
     * The presenter gets this fragment both through its constructor and through its view property.
     */
    override fun newBasePresenter(): DramaInnerBuyPresenter {
        val presenter = DramaInnerBuyPresenter(this)
        presenter.view = this
        return presenter
    }

    /**
     * An inner class so that it can use the blur cache of the fragment. A null item leaves the
     * bound views unchanged.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val playCountTv by lazy { itemView.findViewById<TextView>(R.id.play_count_tv) }

        private val coverRiv by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }

        private val coverBgV by lazy { itemView.findViewById<View>(R.id.cover_bg_v) }

        fun onBind(innerBuyDrama: DramaItem?) {
            innerBuyDrama?.apply {
                val b = this@DramaInnerBuyFragmentB
                val url = coverUrl
                if (!TextUtils.isEmpty(url))
                    coverRiv?.apply {
                        b.blurHelper?.loadBlurred(
                            itemView.context,
                            this,
                            url
                        )
                    }
                playCountTv?.text = PlayCountFormatter.formatCount(heatNum.toLong())
            }
        }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }
    }

    /**
     * A nested class that draws one goods cell and its selection state, and runs a per-cell
     * countdown from attach to detach.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val goodsTagTv by lazy { itemView.findViewById<TextView>(R.id.goods_tag_tv) }

        private val itemBgCl by lazy { itemView.findViewById<ConstraintLayout>(R.id.item_bg_cl) }

        private val goodsNameTv by lazy { itemView.findViewById<TextView>(R.id.goods_name_tv) }

        private val goodsPriceTv by lazy { itemView.findViewById<TextView>(R.id.goods_price_tv) }
        private val goodsOriginPriceTv by lazy { itemView.findViewById<TextView>(R.id.goods_origin_price_tv) }

        private val goodsPriceSignTv by lazy { itemView.findViewById<TextView>(R.id.goods_price_sign_tv) }

        private var mBean: MemberGoods? = null

        /**
         * Parsed once per holder from decoded text, and used by setSelected to tint the
         * original-price line.
         */
        private val originPriceSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(innerBuyGoods: MemberGoods) {
            this.mBean = innerBuyGoods
            if (StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) == innerBuyGoods.icon
            ) {
                val drawable = itemView.context.getDrawable(R.drawable.drama_inner_buy_hot)
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            if (TextUtils.isEmpty(innerBuyGoods.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.text = innerBuyGoods.tips
                goodsTagTv?.visibility = View.VISIBLE
            }

            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            goodsNameTv?.text = if (TextUtils.isEmpty(innerBuyGoods.showCommodityName)) {
                innerBuyGoods.commodityName
            } else {
                innerBuyGoods.showCommodityName
            }
            goodsPriceTv?.text = if (!TextUtils.isEmpty(innerBuyGoods.firstPrice)) {
                innerBuyGoods.firstPrice
            } else {
                innerBuyGoods.unitPrice
            } ?: ""

            TextHighlighter.highlight(
                goodsPriceTv,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        fun onViewAttachedToWindow() {
            // 按用户组选择读秒方式
            if (UserGroupTestManager.getInstance().isGroupMatched()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        /**
         * A missing or past expireTime (null counts as 0) stops the countdown and shows the
         * original price struck through with a decoded prefix, or a decoded default without
         * strike-through when there is none. A future expireTime starts the countdown.
         */
        private fun checkExpireTimber() {
            if ((mBean?.expireTime ?: 0L) <= System.currentTimeMillis()) {
                stopTimber()
                // 原价设置回默认值
                if (mBean?.originalPrice.isNullOrEmpty()) {
                    goodsOriginPriceTv?.paint?.flags = 0
                    goodsOriginPriceTv?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goodsOriginPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    goodsOriginPriceTv?.text =
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + mBean!!.originalPrice
                }
            } else {
                startTimber(mBean?.expireTime ?: 0L)
            }
        }

        /**
         * Only memberType 1 counts down, and it reads one expiry shared in SettingsCache rather
         * than the goods' own. If 10 minutes (600000 ms) or less remain, the expiry is reset and
         * read again. For example, 9 minutes left triggers a reset, while 11 minutes keeps the
         * stored time.
         */
        private fun checkExpireTimber2() {
            if (mBean != null && mBean!!.memberType == 1) {
                var newExpireTime = SettingsCache.getExpireTime()
                val leftTime = newExpireTime - System.currentTimeMillis()
                if (leftTime <= 10 * 60 * 1000) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    SettingsCache.resetExpireTime()
                    newExpireTime = SettingsCache.getExpireTime()
                }
                startTimber(newExpireTime)
            } else {
                stopTimber()
                if (mBean?.originalPrice.isNullOrEmpty()) {
                    goodsOriginPriceTv?.paint?.flags = 0
                    goodsOriginPriceTv?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goodsOriginPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    goodsOriginPriceTv?.text =
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + mBean!!.originalPrice
                }
            }
        }

        private var timberDisposable: Disposable? = null

        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            // The first tick comes one second after the start. Each tick splits the remaining time
            // into days, hours, minutes and seconds and shows only HH:MM:SS. For example, 90061000
            // ms is 1 day, 1 h, 1 min and 1 s, shown as "01:01:01".
            timberDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val expireTime = expireTime - System.currentTimeMillis()
                    if (expireTime > 0) {
                        // 计算天、时、分、秒
                        val days = expireTime / (1000 * 60 * 60 * 24)
                        val hours = (expireTime / (1000 * 60 * 60)) - (days * 24)
                        val minutes = (expireTime / (1000 * 60)) - (days * 24 * 60) - (hours * 60)
                        val seconds =
                            (expireTime / 1000) - (days * 24 * 60 * 60) - (hours * 60 * 60) - (minutes * 60)

                        val formattedHours =
                            if (hours < 10) "0$hours" else hours.toString()
                        val formattedMinutes =
                            if (minutes < 10) "0$minutes" else minutes.toString()
                        val formattedSeconds =
                            if (seconds < 10) "0$seconds" else seconds.toString()

                        val timerText =
                            "$formattedHours:$formattedMinutes:$formattedSeconds"
                        goodsOriginPriceTv?.apply {
                            paint?.flags = 0
                            text = timerText
                        }
                        // The countdown text is passed on only for a matched or labeled user
                        // group. Other users see it only in the original-price line.
                        if (UserGroupTestManager.getInstance().isGroupMatched()) {
                            expireTimeCallback?.invoke(timerText)
                        } else if (UserGroupTestManager.getInstance().hasGroupLabel()) {
                            expireTimeCallback?.invoke(timerText)
                        }
                    } else {
                        goodsOriginPriceTv?.apply {
                            paint?.flags = 0
                            text = StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        }

                        if (UserGroupTestManager.getInstance().isGroupMatched()) {
                            expireTimeCallback?.invoke(
                                StringDecoder.decode(
                                    byteArrayOf(), byteArrayOf()
                                )
                            )
                        } else if (UserGroupTestManager.getInstance().hasGroupLabel()) {
                            expireTimeCallback?.invoke(
                                StringDecoder.decode(
                                    byteArrayOf(), byteArrayOf()
                                )
                            )
                        }

                        // After the expiry text is shown, the subscription disposes itself, so it
                        // stays on the expired state.
                        timberDisposable?.dispose()
                    }
                }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        /**
         * Set by the goods adapter on each bind. Each countdown tick and the final expiry text go
         * to it under the user-group check in startTimber.
         */
        var expireTimeCallback: ((String) -> Unit)? = null

        /**
         * Swaps the background drawable and the original-price color. The grid click listener
         * calls it on both the new and the old cell.
         */
        fun setSelected(isSelected: Boolean) {
            if (isSelected) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }
    }

    /**
     * Binds one fixed comment entry: avatar resource, name, text and time.
     */
    class InnerBuyCommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val userHeadIv by lazy { itemView.findViewById<ImageView>(R.id.user_head_iv) }

        private val userNameTv by lazy { itemView.findViewById<TextView>(R.id.user_name_tv) }

        private val userCommentTv by lazy { itemView.findViewById<TextView>(R.id.user_comment_tv) }

        private val timeTv by lazy { itemView.findViewById<TextView>(R.id.time_tv) }

        fun onBind(userComment: InnerBuyCommentBean) {
            userHeadIv?.setImageResource(userComment.headResId)
            userNameTv?.text = userComment.name
            userCommentTv?.text = userComment.comment
            timeTv?.text = userComment.time
        }
    }
}
