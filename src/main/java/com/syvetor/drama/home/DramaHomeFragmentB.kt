/*
 * Runs a home screen made of a horizontal strip of recently watched dramas and a tab bar linked to
 * a ViewPager2 of per-category pages. onViewCreated sets up the views, shows the loading view and
 * asks the presenter for the categories. The presenter replies through
 * allDramaListByHeatTypeCallback, which refills dramaListByHeatList and rebuilds the tabs and
 * pager. It also replies through dramaListHistoryCallback, requested on each onResume, which
 * refills recentWatchList. Pull-to-refresh repeats the category request and sets isRefresh, and
 * either callback clears it. pageItemViewHolder tracks the bound strip holders so that scroll
 * stops and resumes reach them.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.AnalyticsReporter
import unnamed.AppStartupHelper
import unnamed.AnimationImageLoader
import unnamed.DimenUtil
import unnamed.DramaDataFragment
import unnamed.DramaHomeView
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.DramaTypeItem
import unnamed.EventReporter4
import unnamed.StatusBarCompat
import unnamed.StringDecoder
import unnamed.UserInfo3

/**
 * 首页 B 版本：最近观看列表 + 按热度分类的剧集 Tab（ViewPager2），支持下拉刷新。
 */
class DramaHomeFragmentB : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView, DramaDataFragment {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Stays null until initRecentWatchRecyclerView finds the recycler view; the history callback
     * uses safe calls, so before that it updates only recentWatchList.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolderDrama> ? = null

    /**
     * Each lazy lookup runs once, on first access, and keeps that result, null included, for the
     * fragment's lifetime.
     */
    private val refreshLayout: SmartRefreshLayout? by lazy { view?.findViewById(R.id.refresh_layout) }
    private val searchIconV: View? by lazy { view?.findViewById(R.id.search_icon_v) }
    private val recentWatchTitleTv: TextView? by lazy { view?.findViewById(R.id.recent_watch_title_tv) }
    private val recentWatchRecyclerView: RecyclerView? by lazy { view?.findViewById(R.id.recent_watch_recycler_view) }
    private val dramaViewPager: ViewPager2? by lazy { view?.findViewById(R.id.drama_view_pager) }
    private val tabLayout: TabLayout? by lazy { view?.findViewById(R.id.drama_tab_layout) }
    private val pageLoadingView: View? by lazy { view?.findViewById(R.id.page_loading) }
    private val dramaBalanceView: DramaBalanceView? by lazy { view?.findViewById(R.id.drama_balance_view) }

    /**
     * Backing list of the recent-watch adapter; it is changed only in dramaListHistoryCallback,
     * each time with a matching notify call.
     */
    private val recentWatchList = mutableListOf<DramaItem>()
    /**
     * Category list shared by reference with each page fragment built in getCacheFragment; it is
     * cleared and refilled in place, so those fragments see the new contents.
     */
    private val dramaListByHeatList = mutableListOf<DramaTypeItem>()

    private var fragments = HashMap<Int, DramaHomeDetailFragmentB>()

    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Set by the refresh listener; the next category or history callback calls checkRefresh, which
     * ends the header animation and resets the flag.
     */
    private var isRefresh = false
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * Builds the page for a pager position from the category at that index, so position must be
     * below dramaListByHeatList.size; the pager's item count guarantees that. With a group seed,
     * position 0 gets userByRecommend true and position 2 gets false; without a seed every page
     * gets false.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var fragment = fragments[position]
        if (fragment == null) {
            val dramaName = dramaListByHeatList[position].typeName
            fragment = DramaHomeDetailFragmentB.newInstance(dramaName, position)
            fragment.dramaList = dramaListByHeatList
            val hasSeed = UserGroupTestManager.getInstance().hasGroupSeed()
            if (hasSeed) {
                // 仅第一个 Tab 使用推荐
                fragment.userByRecommend = position == 0
            } else {
                fragment.userByRecommend = false
            }
        }
        return fragment
    }

    override fun layoutResID(): Int = R.layout.gz_drama_home_fragment_b

    /**
     * Assigns the inherited presenter field and points the presenter back at this fragment, so its
     * callbacks arrive at the overrides below.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.view = this
        return presenter
    }

    /**
     * -1 matches no scroll state, so the first report of IDLE also counts as a transition into
     * idle.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1
    /**
     * Holders currently bound in the recent-watch strip; onResume and scroll stops are forwarded
     * to each of them.
     */
    private val pageItemViewHolder = mutableListOf<DramaBaseViewHolder>()

    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            recentWatchAdapter = object : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolderDrama>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaHomeFragment.RecentWatchHolderDrama {
                    val inflate = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    val container = DramaHomeFragment.RecentWatchHolderDrama(inflate)
                    pageItemViewHolder.add(container)
                    container.recyclerView = recyclerView
                    return container
                }

                override fun onBindViewHolder(holder: DramaHomeFragment.RecentWatchHolderDrama, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Removing before adding keeps each holder in the list only once and moves a
                    // rebound holder to the end.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun getItemCount(): Int = recentWatchList.size

                // Dropping recycled holders stops scroll and resume events from reaching rows that
                // are off screen.
                override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolderDrama) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires once per move into IDLE, not again while the state stays idle, so
                    // onScrollStop is not repeated.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach { it.onScrollStop() }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            recyclerView.adapter = recentWatchAdapter
            recyclerView.setHasFixedSize(true)
            recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    DimenUtil.getDimen(R.dimen.gz_dp_8),
                    DimenUtil.getDimen(R.dimen.gz_dp_12),
                    DimenUtil.getDimen(R.dimen.gz_dp_8)
                )
            )
        }
    }

    /**
     * Resolved when the fragment is constructed; dp73 and dp56 are the fixed custom-view widths
     * used in the fallback tab layout.
     */
    private val dp73 = DimenUtil.getDimen(R.dimen.gz_dp_73)
    private val dp56 = DimenUtil.getDimen(R.dimen.gz_dp_56)
    private val dp49 = DimenUtil.getDimen(R.dimen.gz_dp_49)

    /**
     * Called again after each category reload, so every step here must tolerate being repeated on
     * the same TabLayout and ViewPager2.
     */
    fun initTabLayout() {
        // 刷新后重新设置 Tab：先解除上一次的联动与选中监听，避免重复回调
        tabLayoutMediator?.detach()
        tabLayout?.clearOnTabSelectedListeners()
        tabLayout?.run {
            // Tabs added here are followed by TabLayoutMediator.attach below, which fills the
            // TabLayout from the pager adapter.
            for (i in dramaListByHeatList.indices) {
                val tab = newTab()
                tab.view.setOnLongClickListener { true }
                tab.view.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                addTab(tab)
            }
        }

        dramaViewPager?.run {
            // Keeps one page on each side of the current one created.
            offscreenPageLimit = 1
            // A new adapter on each call makes the pager create its pages again from the refilled
            // list.
            adapter = object : FragmentStateAdapter(this@DramaHomeFragmentB) {
                override fun createFragment(position: Int): Fragment = getCacheFragment(position)
                override fun getItemCount(): Int = dramaListByHeatList.size
            }
        }

        if (tabLayout != null && dramaViewPager != null) {
            val count = dramaListByHeatList.size
            // Reads 0 before the TabLayout has been laid out. With 3 names measuring 240 px in
            // total, the margin is (0 − 240) / 3 = −80, which fails the tabLeftMargin > 0 test and
            // leads to the fixed-width layout.
            val tabLayoutWidth = tabLayout?.width ?: 0
            var tabLeftMargin: Int = 0
            var allWidth = 0f

            // Tab 数量较少时，按剩余宽度均分 Tab 间距
            if (count <= 5) {
                // Measures every category name at 15dp to estimate the total text width. For
                // example, a width of 1000 px with names of 60, 80 and 100 px gives (1000 − 240) /
                // 3 = 253 px per tab.
                val paint = TextPaint()
                paint.textSize = DimenUtil.getDimen(R.dimen.gz_dp_15).toFloat()
                dramaListByHeatList.forEach { tabLayoutItem ->
                    allWidth += paint.measureText(tabLayoutItem.typeName)
                }
                tabLeftMargin = if (count > 0) ((tabLayoutWidth - allWidth) / count).toInt() else 0
            }

            // The configuration strategy runs for every tab when the mediator attaches and again
            // whenever the adapter's data changes.
            tabLayoutMediator = TabLayoutMediator(tabLayout!!, dramaViewPager!!, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = dramaListByHeatList[position].typeName
                // Setting the custom view after the text lets TabLayout place the text into the
                // custom view's android.R.id.text1.
                tab.setCustomView(R.layout.gz_drama_home_tab)

                tab.customView?.also { customView ->
                    val layout = customView.findViewById<RelativeLayout>(R.id.tab_content)
                    val lineView = customView.findViewById<View>(R.id.line)
                    lineView.visibility = View.GONE

                    if (count <= 5 && tabLeftMargin > 0 && allWidth > 0) {
                        // The first tab gets no left margin, so the spacing falls only between
                        // tabs.
                        if (position == 0) {
                            (layout.layoutParams as FrameLayout.LayoutParams).width = ViewGroup.LayoutParams.WRAP_CONTENT
                        } else {
                            (layout.layoutParams as FrameLayout.LayoutParams).apply {
                                width = ViewGroup.LayoutParams.WRAP_CONTENT
                                leftMargin = tabLeftMargin
                            }
                        }
                    } else if (position == 0) {
                        (layout.layoutParams as FrameLayout.LayoutParams).also {
                            // In the fallback, the first tab's content sits at the left of a 73dp
                            // view and the others are centred in 56dp views.
                            it.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                        }
                        customView.layoutParams.width = dp73
                    } else {
                        (layout.layoutParams as FrameLayout.LayoutParams).also {
                            it.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                        }
                        customView.layoutParams.width = dp56
                    }
                    customView.requestLayout()
                }

                // Tab 0 is styled as selected because the pager opens at page 0; later changes
                // come from the listener below.
                updateTabTextView(tab, position == 0)
            }).also { it.attach() }

            // The selection listeners were cleared at the start of this method, so re-running it
            // leaves only one restyling listener.
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.run {
                        updateTabTextView(this, true)
                    }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.run { updateTabTextView(this, false) }
                }
            })
        }
    }

    private fun initView() {
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        refreshLayout?.run {
            setRefreshHeader(ClassicsHeader(this@DramaHomeFragmentB.context))
            // A pull starts the same category request as the first load; isRefresh then marks the
            // header as waiting for a callback to finish it.
            setOnRefreshListener {
                requestData()
                isRefresh = true
            }
        }

        searchIconV?.setOnClickListener {
            EventReporter4.trackOpenEvent()
            activity?.let { DramaSearchActivity.startActivity(it) }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        initRecentWatchRecyclerView()

        // Adds the status-bar height as top margin so the balance view starts below the status
        // bar; the cast requires a ConstraintLayout parent.
        dramaBalanceView?.also { dramaBalanceView ->
            (dramaBalanceView.layoutParams as ConstraintLayout.LayoutParams).topMargin = StatusBarCompat.getStatusBarHeight(activity)
            dramaBalanceView.requestLayout()
        }
    }

    private fun requestData() {
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Swaps bold type, text colour and underline visibility on the tab's custom view. It expects
     * that view to contain android.R.id.text1 and R.id.under_line, and does nothing when a tab has
     * no custom view.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.also {
            if (isSelect) {
                val textView = it.findViewById<TextView>(android.R.id.text1)
                val underLine = it.findViewById<View>(R.id.under_line)
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                underLine.visibility = View.VISIBLE
            } else {
                val textView = it.findViewById<TextView>(android.R.id.text1)
                val underLine = it.findViewById<View>(R.id.under_line)
                underLine.visibility = View.INVISIBLE
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    /**
     * Ends any pending refresh and replaces the categories before the tab rebuild. initTabLayout
     * and hideLoading run inside the operate-mode callback, so the loading view stays until that
     * callback fires.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaTypeItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)

        OperateModeUtil.getInstance().getAllOperateMode { operateMode, appOperateMode ->
            if (appOperateMode == OperateModeUtil.MODE_5) {
                DataCenter.getInstance().loadShowStatus {
                    initTabLayout()
                    hideLoading()
                }
            } else if (operateMode == OperateModeUtil.MODE_4) {
                initTabLayout()
                hideLoading()
            } else {
                initTabLayout()
                hideLoading()
            }
        }
    }

    override fun balanceInfoCallback(balance: UserInfo3.BalanceInfo) {}

    override fun userLevelCallback(userLevel: Int) {}

    override fun userModeCallback(userMode: String?) {}

    override fun userBindInfoCallback(userIconUrl: String?) {}

    /**
     * Refreshes the recent-watch strip from the latest history; it is called on every onResume.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // 最近观看的第一条未变化时不刷新列表
        if (dramaList.isNotEmpty() && recentWatchList.isNotEmpty() &&
            recentWatchList[0].getIdString() == dramaList[0].getIdString() &&
            recentWatchList[0].currentNo == dramaList[0].currentNo) return

        // Removes all old rows and then inserts all new ones, with range notifications that match
        // both list changes.
        if (recentWatchList.isNotEmpty()) {
            val listSize = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, listSize)
        }

        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }

        // The title and the strip are hidden together when there is no history, and shown together
        // otherwise.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Adds the refresh layout's top to the title's top, each measured against its own parent, and
     * treats a missing view as 0.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // History is requested on every resume, so the strip reflects episodes watched elsewhere.
        presenter.requestDramaListHistory()
        pageItemViewHolder.forEach { it.onResume() }
        dramaBalanceView?.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
        // AppStartupHelper.markReady runs through the main service's execute, not directly in this
        // method.
        ComponentManager.getInstance().getMainService().execute {
            AppStartupHelper.markReady()
        }
        AnalyticsReporter.triggerStopSecondary()
    }

    /**
     * Binds one recent-watch row: cover image, the text from getDramaId as the title, last-viewed
     * and total episode counts, and a click that tracks and opens playback.
     */
    class RecentWatchHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.image_circle_view) }
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val watchedNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.watched_no_tv) }
        val totalNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }

        @SuppressLint("")
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The module order is 1-based, so the first row reports 1; the click handlers below
            // pass the same value.
            moduleOrder = position + 1
            AnimationImageLoader.loadImageDefault(itemView.context, coverRiv, item.getCoverUrl())
            titleTv?.text = item.getDramaId()
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.lastViewNo + ""
            totalNoTv?.text = "${item.totalEpisodes}" + ""
            // Stores the adapter position on the item view as its tag.
            itemView.tag = position
            itemView.setOnClickListener {
                DramaTracker.trackModuleResume(item, StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1)
                if (it != null) {
                    DramaPlayActivity.openDrama(item.getIdString(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1, "", itemView.context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Called from the category callback once the tabs are rebuilt, which ends the loading view
     * shown in onViewCreated.
     */
    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }
}
