/*
 * Runs the drama home screen: a pull-to-refresh page with the user's balance and level, a
 * horizontal recent-watch strip, and a tab bar paired with a ViewPager2 of per-category detail
 * fragments. The fragment is the view side of DramaHomePresenter. onViewCreated wires the views
 * and calls requestData, and onResume asks for balance, watch history, user info and level. The
 * presenter answers through the callback overrides, which fill the backing lists and rebuild the
 * matching UI; the balance, history and category callbacks call checkRefresh, so the first of them
 * to arrive ends a pending pull-to-refresh. Bound recent-watch holders are tracked in
 * pageItemViewHolder so they can be told when scrolling stops and when the page resumes.
 */
package com.syvetor.drama.home

import unnamed.ConfigConstants2
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AnalyticsReporter
import unnamed.AnimationImageLoader
import unnamed.AppStartupHelper
import unnamed.BalanceRefreshEvent
import unnamed.DimenUtil
import unnamed.DramaDataFragment
import unnamed.DramaHomeView
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.DramaTypeItem
import unnamed.EnvironmentChecker
import unnamed.EventReporter4
import unnamed.RequestManagers
import unnamed.StringDecoder
import unnamed.UserInfo3

/**
 * The presenter is built in newBasePresenter, which also points the presenter's view back at this
 * fragment, so presenter callbacks land on the overrides below.
 */
class DramaHomeFragment : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView, DramaDataFragment {

    /**
     * Set by the pull-to-refresh listener and cleared by checkRefresh, so finishRefresh is called
     * at most once per pull.
     */
    private var isRefresh = false
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Created in initRecentWatchRecyclerView; stays null if the recycler view is not found, in
     * which case the notify calls in dramaListHistoryCallback do nothing.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolderDrama>? = null

    private val TAG = StringDecoder.decode(byteArrayOf(),byteArrayOf())

    /**
     * Each view lookup runs once, on first access, through Kotlin lazy; if it is first read while
     * view is still null, that null is cached for the life of the fragment.
     */
    private val refreshLayout: SmartRefreshLayout? by lazy {
        view?.findViewById(R.id.refresh_layout)
    }

    private val searchLl: LinearLayout? by lazy {
        view?.findViewById(R.id.search_ll)
    }

    private val searchTv: TextView? by lazy {
        view?.findViewById(R.id.search_tv)
    }

    private val amountTv: TextView? by lazy {
        view?.findViewById(R.id.amount_tv)
    }

    private val recentWatchTitleTv: TextView? by lazy {
        view?.findViewById(R.id.recent_watch_title_tv)
    }

    private val recentWatchRecyclerView: RecyclerView? by lazy {
        view?.findViewById(R.id.recent_watch_recycler_view)
    }

    private val dramaViewPager: ViewPager2? by lazy {
        view?.findViewById(R.id.drama_view_pager)
    }

    private val tabLayout: TabLayout? by lazy {
        view?.findViewById(R.id.drama_tab_layout)
    }

    private val withdrawTv: TextView? by lazy {
        view?.findViewById(R.id.withdraw_tv)
    }

    private val pageLoadingView: View? by lazy {
        view?.findViewById(R.id.page_loading)
    }


    private val userLevelCl: ViewGroup? by lazy {
        view?.findViewById(R.id.user_level_cl)
    }

    private val userHeadIv :ImageView? by lazy {
        view?.findViewById(R.id.user_head_iv)
    }

    private val userLevelNumTv: TextView? by lazy {
        view?.findViewById(R.id.user_level_num_tv)
    }

    private val userLevelTextTv: TextView? by lazy {
        view?.findViewById(R.id.user_level_text_tv)
    }

    private val myPocketTextTv: TextView? by lazy {
        view?.findViewById(R.id.my_pocket_text_tv)
    }

    private val amountUnitTv: TextView? by lazy {
        view?.findViewById(R.id.amount_unit_tv)
    }

    /**
     * Backing list for the recent-watch adapter; it changes only in dramaListHistoryCallback,
     * always paired with the matching notifyItemRange call.
     */
    private val recentWatchList = mutableListOf<DramaItem>()

    /**
     * Category list from the presenter. Position N here is tab N and page N, so its size is both
     * the tab count and the pager item count.
     */
    private val dramaListByHeatList = mutableListOf<DramaTypeItem>()

    /**
     * Page fragments keyed by pager position; getCacheFragment checks here before creating a new
     * page.
     */
    private val fragments = hashMapOf<Int, DramaHomeDetailFragment>()

    /**
     * Tab widths chosen in initTabLayout: dp80 for the first tab, dp49 for the last and dp69 for
     * every tab in between.
     */
    private val dp80 = DimenUtil.getDimenPixels(R.dimen.gz_dp_80)

    private val dp69 = DimenUtil.getDimenPixels(R.dimen.gz_dp_69)

    private val dp49 = DimenUtil.getDimenPixels(R.dimen.gz_dp_49)

    /**
     * Recent-watch holders currently in use; each one gets onScrollStop when the strip settles and
     * onResume when the fragment resumes.
     */
    private val pageItemViewHolder = mutableListOf<DramaBaseViewHolder>()


    /**
     * Starts at -1, which differs from SCROLL_STATE_IDLE, so the very first settle is reported
     * too.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * Returns the cached page for a position or builds one for that category. Precondition:
     * position is below dramaListByHeatList.size.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var fragment = fragments[position]
        if (fragment == null) {
            val categoryNameStr = dramaListByHeatList[position].typeName
            fragment = DramaHomeDetailFragment.newInstance(categoryNameStr)
            fragment.dramaList = dramaListByHeatList
            // Only the first page is marked for recommendation, and only when the user has a group
            // seed. With a seed, positions 0, 1 and 2 get true, false and false; without one, all
            // get false.
            val userByRecommend = UserGroupTestManager.getInstance().hasGroupSeed()
            if (userByRecommend) {
                fragment.userByRecommend = position == 0
            } else {
                fragment.userByRecommend = false
            }
        }
        return fragment
    }

    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.run rv@{
            this.layoutManager = LinearLayoutManager(this.context,  RecyclerView.HORIZONTAL, false)
            recentWatchAdapter = object: RecyclerView.Adapter<RecentWatchHolderDrama>() {


                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onBindViewHolder(holder: RecentWatchHolderDrama, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Removing before adding keeps a single entry per holder when the same holder
                    // is bound again for a new position.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentWatchHolderDrama {
                    val inflate = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    val recentWatchHolderDrama = RecentWatchHolderDrama(inflate)
                    // A holder enters the list when it is created, is moved to the end on each
                    // bind, and leaves it in onViewRecycled.
                    pageItemViewHolder.add(recentWatchHolderDrama)
                    // Gives the holder a reference to the strip that hosts it.
                    recentWatchHolderDrama.recyclerView = this@rv
                    return recentWatchHolderDrama
                }

                override fun onViewRecycled(holder: RecentWatchHolderDrama) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }

            addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only on the change into IDLE. For DRAGGING, then SETTLING, then IDLE,
                    // the holders are notified once, and a repeated IDLE does not notify them
                    // again.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            adapter = recentWatchAdapter
            setHasFixedSize(true)
            val dimenPixels = DimenUtil.getDimenPixels(R.dimen.gz_dp_8)
            val dimenRightPixels = DimenUtil.getDimenPixels(R.dimen.gz_dp_12)
            addItemDecoration(SpaceItemDecoration(dimenPixels, dimenRightPixels, dimenPixels))
        }
    }

    private fun initTabLayout() {
        // 刷新后重新设置 Tab：先解除上一次的联动与选中监听，避免重复回调
        tabLayoutMediator?.detach()
        tabLayout?.clearOnTabSelectedListeners()
        tabLayout?.run tb@{
            for (index in 0 until dramaListByHeatList.size) {
                val newTab = newTab()
                newTab.view.setOnLongClickListener {
                    true
                }
                newTab.view.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                this@tb.addTab(newTab)
            }
        }
        dramaViewPager?.run dp@{
            // Keeps one page on each side of the current page alive.
            offscreenPageLimit = 1
            // A new adapter is set on every rebuild, so the pager asks createFragment again for
            // the new category list.
            adapter = object : FragmentStateAdapter(this@DramaHomeFragment) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }
        // Without both views no mediator is built, and the selection listener below is still added
        // to a null-safe tabLayout.
        val tabLayout = tabLayout ?: return
        val dramaViewPager = dramaViewPager ?: return

        // Styles each tab by position. With four categories the widths are dp80, dp69, dp69 and
        // dp49, and only the last tab hides its line. With one category, the first-tab branch wins
        // because it is tested first.
        tabLayoutMediator = TabLayoutMediator(tabLayout, dramaViewPager) { tab, position ->
            tab.text = dramaListByHeatList[position].typeName
            tab.setCustomView(R.layout.gz_drama_home_tab)
            tab.customView?.let { tabView ->
                val tabContent = tabView.findViewById<RelativeLayout>(R.id.tab_content)
                val underLine = tabView.findViewById<View>(R.id.line)
                if (position == 0) {
                    (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                    tabView.layoutParams.width = dp80
                    underLine.visibility = View.VISIBLE
                } else if (position == dramaListByHeatList.size - 1) {
                    (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                    tabView.layoutParams.width = dp49
                    underLine.visibility = View.INVISIBLE
                } else {
                    (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                    tabView.layoutParams.width = dp69
                    underLine.visibility = View.VISIBLE
                }
                // Width and gravity changes to existing layout params only take effect after a new
                // layout pass.
                tabView.requestLayout()
            }
            // Tab 0 starts with the selected style; after that, the listener below restyles tabs
            // as the selection changes.
            updateTabTextView(tab, position == 0)
        }.also { it.attach() }

        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { updateTabTextView(it, true) }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { updateTabTextView(it, false) }
            }

            // Reselecting the current tab changes nothing.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    private fun initView() {
        userLevelTextTv?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        amountTv?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        withdrawTv?.text =StringDecoder.decode(byteArrayOf(),byteArrayOf())
        recentWatchTitleTv?.text =StringDecoder.decode(byteArrayOf(),byteArrayOf())
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // A pull re-requests only the user mode and the category list; balance and history are
        // requested from onResume and from the balance event.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchLl?.setOnClickListener {
            EventReporter4.trackOpenEvent()
            activity?.let { it1 -> DramaSearchActivity.startActivity(it1) }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Tapping the level area starts login and user fetch through the presenter, unless the
        // check below clears shouldLogin.
        userLevelCl?.setOnClickListener {
            // Login is skipped only when the environment check passes and the configured value matches
            var shouldLogin = true
            activity?.let { activity ->
                var newParty = ConfigConstants2.productName
                if (EnvironmentChecker.isPackageTypeA(activity) && StringDecoder.decode(byteArrayOf(),byteArrayOf()) == newParty) {
                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    shouldLogin = false
                }
            }
            if (shouldLogin) {
                presenter.loginAndFetchUser()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        withdrawTv?.setOnClickListener {
            // The user mode is read through DataCenter, and the result goes to
            // DramaHomeFragmentInitViewCallback, which holds this fragment.
            DataCenter.getInstance().getUserMode(DramaHomeFragmentInitViewCallback(this))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Runs last, after the text and click handlers are set.
        initRecentWatchRecyclerView()
    }

    private fun requestData() {
        presenter.requestUserMode()
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Takes the getDramaId value of the first drama in the first category, stores it through
     * DramaUtil and shows it in the search box. It does nothing when the category list, that
     * category's dramas or the value is empty.
     */
    private fun setNumOneDramaName(dramaTypeList: List<DramaTypeItem>) {
        if (dramaTypeList.isNotEmpty() && !dramaTypeList[0].dramaList.isNullOrEmpty()) {
            val dramaId = dramaTypeList[0].dramaList[0].getDramaId()
            if (!dramaId.isNullOrEmpty()) {
                DramaUtil.saveNumOneDramaName(dramaId)
                searchTv?.text = dramaId
            }
        }
    }

    /**
     * Selected tabs get bold text and a visible under_line, unselected ones normal text and a
     * hidden one. It returns early if the tab has no custom view yet.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, selected: Boolean) {
        val tabView = tab.customView ?: return
        if (selected) {
            val tabTv = tabView.findViewById<TextView>(android.R.id.text1)
            val findViewById = tabView.findViewById<View>(R.id.under_line)
            tabTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tabTv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf())))
            findViewById.visibility = View.VISIBLE
        } else {
            val title = tabView.findViewById<TextView>(android.R.id.text1)
            tabView.findViewById<View>(R.id.under_line).visibility = View.INVISIBLE
            title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            title.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf())))
        }
    }



    /**
     * Replaces the categories, then rebuilds tabs and pages, removes the loading view and updates
     * the search hint; the list must be filled before initTabLayout reads its size.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaTypeItem>) {
        StringDecoder.decode(byteArrayOf(),byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()
        hideLoading()
        setNumOneDramaName(dramaTypeList)

    }

    /**
     * Shows showBalance as it is given, with no extra formatting.
     */
    override fun balanceInfoCallback(info: UserInfo3.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(),byteArrayOf())
        checkRefresh()
        amountTv?.text = info.showBalance
    }

    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(),byteArrayOf())
        checkRefresh()

        // Only the first item is compared. If the old and new lists both start with the same id at
        // the same current episode, the update is skipped even if later items differ.
        if (dramaList.isNotEmpty() && recentWatchList.size > 0
            && recentWatchList[0].getIdString() == dramaList[0].getIdString()
            && recentWatchList[0].getCurrentNo() == dramaList[0].getCurrentNo()) {
            return
        }

        // The strip is refreshed by removing every old row and then inserting every new row, so
        // the adapter counts match the list at each step.
        if (recentWatchList.isNotEmpty()) {
            val itemCount = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, itemCount)
        }
        val insertItemCount = dramaList.size
        if (insertItemCount != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, insertItemCount)
        }
        // The title and the strip are hidden together when there is no history and shown together
        // when there is.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE

        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }

    }

    /**
     * Adds the refresh layout's top to the recent-watch title's top, counting a missing view as 0.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top?:0) + (recentWatchTitleTv?.top?:0)
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment
    }

    /**
     * One recent-watch card showing cover, title, last watched episode and episode total.
     */
    class RecentWatchHolderDrama(itemView: View): DramaBaseViewHolder(itemView) {

        val coverRiv: ImageView? by lazy {
            itemView.findViewById(R.id.cover_riv)
        }

        val titleTv: TextView? by lazy {
            itemView.findViewById(R.id.title_tv)
        }

        val watchedNoTv: TextView? by lazy {
            itemView.findViewById(R.id.watched_no_tv)
        }

        val totalNoTv: TextView? by lazy {
            itemView.findViewById(R.id.total_no_tv)
        }

        @SuppressLint("")
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)

            moduleName = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            // Positions are reported 1-based, so the card at adapter position 0 has moduleOrder 1.
            moduleOrder = position + 1
            AnimationImageLoader.loadImageDefault(itemView.context, coverRiv, item.getCoverUrl())
            titleTv?.text = item.getDramaId()
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf()) +item.lastViewNo +""
            totalNoTv?.text = "" + item.getTotalEpisodes() + ""

            itemView.tag = position
            // A tap records the resume event with the same 1-based position, then opens the player
            // for the drama's id.
            itemView.setOnClickListener {
                val moduleName = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                val modulePos = position + 1
                DramaTracker.trackModuleResume(item, moduleName, modulePos)

                if (it != null) {
                    DramaPlayActivity.openDrama(item.getIdString(), StringDecoder.decode(byteArrayOf(),byteArrayOf()), modulePos, "", itemView.context)
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }


    }

    /**
     * Each time the fragment becomes visible, balance, history, user info and level are fetched
     * again, and tracked holders are told the page resumed.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(),byteArrayOf())
        presenter.requestBalanceInfo()
        presenter.requestDramaListHistory()
        presenter.refreshUserInfo(true)
        presenter.checkAndRefreshUserLevel()
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    /**
     * Order: subscribe to EventBus, set up the views, show loading, then request data. The loading
     * view is hidden in allDramaListByHeatTypeCallback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().register(this)

        initView()
        showLoading()
        requestData()
        AnalyticsReporter.triggerStopSecondary()
        // Marking startup ready is handed to the main service rather than run inline here.
        ComponentManager.getInstance().getMainService().execute {
            AppStartupHelper.markReady()
        }
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    /**
     * With no icon URL the default head image is shown; otherwise the URL is loaded into the head
     * view with a circle crop.
     */
    override fun userBindInfoCallback(userIconUrl: String?) {
        if (userIconUrl.isNullOrEmpty()) {
            userHeadIv?.setImageResource(R.drawable.drama_user_head_default_icon)
        } else {
            userHeadIv?.run {
                RequestManagers.getRequestManager(context)
                    .load(userIconUrl)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(this)
            }
        }
    }

    override fun userLevelCallback(userLevel: Int) {
        userLevelNumTv?.text = userLevel.toString()
    }

    /**
     * The level area is visible only when DataCenter reports the lottery version for this user
     * mode.
     */
    override fun userModeCallback(userMode: String?) {
        if (DataCenter.getInstance().isLotteryVersion(userMode)) {
            userLevelCl?.visibility = View.VISIBLE
        } else {
            userLevelCl?.visibility = View.GONE
        }
    }

    /**
     * Runs on the main thread for each BalanceRefreshEvent and fetches the balance again, which
     * ends in balanceInfoCallback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: BalanceRefreshEvent) {
        presenter?.requestBalanceInfo()
    }

    override fun newBasePresenter(): DramaHomePresenter {
        return DramaHomePresenter().also {
            presenter = it
            presenter.view = this
        }
    }




}
