/*
 * Runs the drama search screen, which shows one of three panels: recommendations with search
 * history, live input tips, or search results. Typing non-blank text asks the presenter for tips.
 * The confirm button, a history tag or the input hint start a full search. The presenter delivers
 * lists back through the SearchCallback overrides, which fill DramaSearchAdapter instances and
 * switch panels via switchShow. mSearchKey, isIgnoreInputChange and curShowType are shared between
 * the text watcher, the click handlers and the callbacks. initView must build every adapter before
 * the presenter is asked to load history and recommendations.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.EventReporter4
import unnamed.MainThreadExecutor
import unnamed.SearchCallback
import unnamed.StringDecoder
import unnamed.TitleBarOptions
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Every list on the screen uses its own DramaSearchAdapter, and each callback casts to that type.
 * A list holding any other adapter is silently skipped.
 */
class DramaSearchActivity : BasePresenterActivity2<DramaSearchPresenter>(), SearchCallback {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Each lazy view is resolved on first access and force-unwrapped, so it throws if touched
     * before the layout from layoutResID is inflated or if the id is missing from it.
     */
    private val backV by lazy { findViewById<View>(R.id.back_v)!! }
    private val inputEt by lazy { findViewById<EditText>(R.id.input_et)!! }
    private val clearSearchKeyV by lazy { findViewById<View>(R.id.clear_search_key_v)!! }
    private val searchConfirmTv by lazy {
        findViewById<TextView>(
            R.id.search_confirm_tv
        )!!
    }
    private val searchRecordTextTv by lazy { findViewById<TextView>(R.id.search_record_text_tv)!! }
    private val recommendScrollView by lazy {
        findViewById<ScrollStateScrollView>(
            R.id.recommend_scroll_view
        )!!
    }
    private val deleteRecordV by lazy { findViewById<View>(R.id.delete_record_v)!! }
    private val searchRecordEmptyTextTv by lazy {
        findViewById<TextView>(
            R.id.search_record_empty_text_tv
        )!!
    }
    private val guestYouLikeTextTv by lazy {
        findViewById<TextView>(
            R.id.guest_you_like_text_tv
        )!!
    }
    private val searchResultTextTv by lazy { findViewById<TextView>(R.id.search_result_text_tv)!! }
    private val searchRecordCfl by lazy { findViewById<SearchFlowLayout>(R.id.search_record_cfl)!! }
    private val guestYouLikeRecyclerView by lazy {
        findViewById<RecyclerView>(
            R.id.guest_you_like_recycler_view
        )!!
    }
    private val inputtingRecyclerView by lazy {
        findViewById<RecyclerView>(
            R.id.inputting_recycler_view
        )!!
    }
    private val searchResultScrollView by lazy {
        findViewById<ScrollStateScrollView>(
            R.id.search_result_scrollView
        )!!
    }
    private val searchResultNumberTv by lazy {
        findViewById<TextView>(
            R.id.search_result_number_tv
        )!!
    }
    private val searchResultRecyclerView by lazy {
        findViewById<RecyclerView>(
            R.id.search_result_recycler_view
        )!!
    }
    private val allSeeRecyclerView by lazy {
        findViewById<RecyclerView>(
            R.id.all_see_recycler_view
        )!!
    }
    private val noResultTv by lazy { findViewById<TextView>(R.id.no_result_tv)!! }
    private val allSeeTextTv by lazy {
        findViewById<TextView>(
            R.id.all_see_text_tv
        )!!
    }
    /**
     * This is the last non-blank input, copied into the tip and result adapters by setSearchKey.
     * Blank input returns before setSearchKey, so a cleared field leaves the previous key in
     * place.
     */
    private var mSearchKey = ""
    /**
     * This is set to true around programmatic setText calls. The text watcher then still updates
     * mSearchKey but does not request tips for text the user didn't type.
     */
    private var isIgnoreInputChange = AtomicBoolean(false)
    /**
     * It starts at 0, which matches no SHOW_TYPE constant, so the first switchShow call always
     * applies.
     */
    private var curShowType = 0

    /**
     * On an empty list the "no result" text replaces the list. Otherwise the list gets the data
     * and an explicit height, and the result panel is shown in both cases.
     */
    @SuppressLint("")
    override fun searchDramaResultCallback(list: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        hideLoading()
        searchResultNumberTv.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (list.isEmpty()) {
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        } else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
            // The layout manager cannot scroll vertically, so the list is sized to fit every row
            // inside the outer scroll view. With 3 items, the height is 2 dividers plus 3 row
            // heights, and maxOf keeps the divider count at 0 for a single item.
            val layoutParams = searchResultRecyclerView.layoutParams
            layoutParams.height =
                //横向divider宽度
                DimenUtil.getDimenPx(R.dimen.gz_dp_0_5) * maxOf(list.size - 1, 0) +
                        list.size * DimenUtil.getDimenPx(R.dimen.gz_dp_101)
            searchResultRecyclerView.requestLayout()
        }
        // Posting lets the new height and visibility lay out before the panel switch.
        searchResultRecyclerView.post {
            //更新ui
            switchShow(SHOW_TYPE_SEARCH_RESULT)
        }
    }

    /**
     * This replaces the contents of the list shown with search results. It does not change which
     * panel is visible.
     */
    override fun allSeeDramaListCallback(list: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        allSeeRecyclerView.adapter.apply {
            if (this is DramaSearchAdapter) {
                setNewData(list)
            }
        }
    }

    /**
     * This fills the recommendation list in the recommend panel. Panel visibility is left as it
     * is.
     */
    override fun guestYouLikeDramaListCallback(list: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        guestYouLikeRecyclerView.adapter.apply {
            if (this is DramaSearchAdapter) {
                setNewData(list)
            }
        }
    }

    /**
     * The activity implements SearchCallback, and its overrides in this class receive the lists
     * the presenter produces.
     */
    override fun newBasePresenter(): DramaSearchPresenter {
        return DramaSearchPresenter(this)
    }

    /**
     * This wires every control, then builds all three list groups and the scroll listeners. Only
     * after that does it show the recommend panel and ask the presenter for history and
     * recommendations, so callbacks always find adapters in place.
     */
    override fun initView() {
        BarUtils.setNavBarColor(this, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        findViewById<ViewGroup>(R.id.root_rl).setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        backV.setOnClickListener {
            finish()
        }
        initInputEditText()
        // Clearing the text already fires the watcher's blank branch. That switches to recommend,
        // so the explicit switchShow that follows returns early.
        clearSearchKeyV.setOnClickListener {
            //清空关键字,切换到推荐界面
            inputEt.setText("")
            switchShow(SHOW_TYPE_RECOMMEND)
        }
        searchConfirmTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordTextTv.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordEmptyTextTv.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        guestYouLikeTextTv.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchResultTextTv.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        noResultTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        allSeeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A blank field falls back to the hint as the query. Non-blank text searches with the
        // current mSearchKey and then records it as a history tag.
        searchConfirmTv.setOnClickListener {
            if (inputEt.text.isNullOrEmpty() || inputEt.text.isBlank()) {
                if (!TextUtils.isEmpty(inputEt.hint)) {
                    KeyboardUtils.hideSoftInput(this)
                    // setText runs the text watcher synchronously. The flag must be raised first
                    // so the watcher sets mSearchKey to the hint without firing a tip request, and
                    // the search on the next line then uses that updated key.
                    isIgnoreInputChange.set(true)
                    inputEt.setText(inputEt.hint)
                    presenter.searchDramaResult(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    isIgnoreInputChange.set(false)
                    showLoading()
                }
                return@setOnClickListener
            }
            KeyboardUtils.hideSoftInput(this)
            showLoading()
            presenter.searchDramaResult(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Posting runs the tag update after the current click handling. The tags are saved
            // only when addTag returns true.
            MainThreadExecutor.post {
                if (searchRecordCfl.addTag(mSearchKey)) {
                    presenter.saveRecords(searchRecordCfl.tags)
                }
            }
        }
        // The UI switches to the empty-history state at once. The presenter clears the stored
        // records, and the tag list is emptied so a later switch back to recommend also sees zero
        // tags.
        deleteRecordV.setOnClickListener {
            showSearchRecordNoDataView(true)
            //删除 历史记录
            presenter.clearRecords()
            searchRecordCfl.tags = listOf()
        }
        // Like the hint path, a tag click writes the tag into the field with tip requests
        // suppressed. The watcher makes the tag the new mSearchKey before the search starts.
        searchRecordCfl.setOnTagClickListener { tag ->
            //历史记录点击监听
            KeyboardUtils.hideSoftInput(this)
            isIgnoreInputChange.set(true)
            inputEt.setText(tag)
            presenter.searchDramaResult(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            isIgnoreInputChange.set(false)
            showLoading()
        }
        initRecommendRecyclerView()
        initInputTipRecyclerView()
        initSearchResultRecyclerView()
        initScrollView()
        // This runs before any data arrives, so the empty-history view is shown until
        // searchRecordListCallback delivers records.
        switchShow(SHOW_TYPE_RECOMMEND)
        //加载历史记录
        presenter.loadSearchRecords()
        //加载推荐数据
        presenter.getRecommendDramaList()
    }

    /**
     * The text watcher drives the whole input flow. It toggles the clear button, falls back to
     * recommend on blank text, keeps mSearchKey current, and requests tips for text the user
     * typed.
     */
    private fun initInputEditText() {
        inputEt.setHint(DramaUtil.searchHint())
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 清空内容的 X 按钮
                if (!TextUtils.isEmpty(s)) {
                    clearSearchKeyV.visibility = View.VISIBLE
                } else {
                    clearSearchKeyV.visibility = View.GONE
                }
                //输入空白符号不请求
                if (s.isBlank()) {
                    //输入框内容为空,切换到推荐界面
                    switchShow(SHOW_TYPE_RECOMMEND)
                    return
                }
                // The key is updated even during programmatic changes, because the search calls
                // made right after setText depend on it.
                setSearchKey(s.toString())
                if (isIgnoreInputChange.get()) {
                    return
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                if (TextUtils.isEmpty(s)) {
                    (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.clearData()
                    inputEt.post {
                        //延时显示
                        switchShow(SHOW_TYPE_RECOMMEND)
                    }
                } else {
                    // Only non-blank, user-typed text reaches here. The tip list arrives later in
                    // searchDramaTipCallback, which switches to the tip panel.
                    EventReporter4.trackCloseEvent()
                    presenter.searchDramaTip(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
    }

    /**
     * 显示分为三种
     * 1:推荐:热门推荐+历史记录的搜索内容
     * 2:搜索界面的输入提示
     * 3:搜索结果
     */
    private fun switchShow(showType: Int) {
        // Each case sets exactly one of the three containers visible, and a repeated request for
        // the current type does nothing. The onResume and scroll-stop handling relies on
        // curShowType matching what is on screen.
        if (curShowType == showType) return
        when (showType) {
            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE
                curShowType = showType
                return
            }
            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE
                curShowType = showType
                return
            }
            SHOW_TYPE_RECOMMEND -> {
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE
                // The history block shows its empty state whenever there are no tags, for example
                // after clearing the history.
                if (searchRecordCfl.tags.size > 0) {
                    showSearchRecordNoDataView(false)
                } else {
                    showSearchRecordNoDataView(true)
                }
                curShowType = showType
                return
            }
        }

    }

    /**
     * The tip list scrolls by itself, unlike the other lists, so it tracks its own scroll state
     * instead of relying on an outer scroll view.
     */
    private fun initInputTipRecyclerView() {
        inputtingRecyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = DramaSearchAdapter().apply {
            recyclerView = inputtingRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            needSpannableString = true
        }
        inputtingRecyclerView.adapter = adapter
        inputtingRecyclerView.setHasFixedSize(true)
        inputtingRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenUtil.getDimenPx(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
        inputtingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.adapter is DramaSearchAdapter) {
                    val recyclerViewOnScrollStateChangedLastState =
                        (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState
                    // onScrollStop fires only on a move into IDLE from a non-idle state. The last
                    // state is kept on the adapter, so repeated IDLE reports are ignored.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        (recyclerView.adapter as DramaSearchAdapter).onScrollStop()
                    }
                    (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState = newState
                }
            }
        })
    }

    /**
     * Both lists here disable their own vertical scrolling. The surrounding ScrollStateScrollView
     * does the scrolling, and initScrollView forwards its stop events to these adapters.
     */
    private fun initRecommendRecyclerView() {
        guestYouLikeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val adapter = DramaSearchAdapter().apply {
            recyclerView = guestYouLikeRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        guestYouLikeRecyclerView.adapter = adapter
        guestYouLikeRecyclerView.setHasFixedSize(true)
        guestYouLikeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenUtil.getDimenPx(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
        // This list is forwarded scroll stops from the search result scroll view, not the
        // recommend one, so it belongs to the result panel.
        allSeeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val allSeeAdapter = DramaSearchAdapter().apply {
            recyclerView = allSeeRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        allSeeRecyclerView.adapter = allSeeAdapter
        allSeeRecyclerView.setHasFixedSize(true)
        allSeeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenUtil.getDimenPx(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_search_activity
    }

    /**
     * The adapters receive a new key only when it actually differs from the current one.
     */
    private fun setSearchKey(searchKey: String) {
        if (mSearchKey != searchKey) {
            mSearchKey = searchKey
            (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
        }
    }

    /**
     * The result list cannot scroll vertically. searchDramaResultCallback sets its full height,
     * and the result scroll view handles scrolling.
     */
    private fun initSearchResultRecyclerView() {
        searchResultRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val adapter = DramaSearchAdapter().apply {
            recyclerView = searchResultRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            needSpannableString = true
        }
        searchResultRecyclerView.adapter = adapter
        searchResultRecyclerView.setHasFixedSize(true)
        searchResultRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenUtil.getDimenPx(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    /**
     * The inner lists don't scroll themselves, so each outer scroll view reports when it stops.
     * The stop is then passed to every adapter inside that panel.
     */
    private fun initScrollView() {
        recommendScrollView.setScrollStopListener(object : ScrollStateScrollView.ScrollStopListener {
            override fun onScrollStop() {
                TAG + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }

            override fun onScrollStart() {
            }
        })
        searchResultScrollView.setScrollStopListener(object : ScrollStateScrollView.ScrollStopListener {
            override fun onScrollStop() {
                TAG + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }

            override fun onScrollStart() {
            }
        })
    }

    /**
     * Posting delays the switch to the tip panel until the new data is laid out.
     */
    override fun searchDramaTipCallback(list: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
        inputtingRecyclerView.post { switchShow(SHOW_TYPE_INPUTTING) }
    }

    /**
     * An empty history shows the empty state and leaves the tag list unchanged. A non-empty
     * history replaces the tags.
     */
    override fun searchRecordListCallback(list: List<String>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list
        if (list.isEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.tags = list
        }
    }

    /**
     * This toggles the tag list and the delete control together, always opposite to the
     * empty-state text.
     */
    private fun showSearchRecordNoDataView(showNoData: Boolean) {
        if (showNoData) {
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        } else {
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE
        }
    }

    /**
     * Only the adapters of the panel currently shown are resumed. For example, while the recommend
     * panel is up, the all-see and result lists are not told to resume.
     */
    override fun onResume() {
        super.onResume()
        when (curShowType) {
            SHOW_TYPE_RECOMMEND -> {
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_INPUTTING -> {
                if (inputtingRecyclerView.adapter is DramaSearchAdapter) {
                    (inputtingRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
        }

    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    /**
     * The dialog is created on first use and cannot be cancelled by the user. Only hideLoading,
     * called when results arrive, dismisses it.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(
            this,
            ContextCompat.getColor(this, R.color.color_000000)
        ).apply { setCancelable(false) }
    }

    /**
     * Any exception from show is caught and discarded, and the search request still proceeds.
     */
    private fun showLoading() {
        try {
            loadingV2Dialog.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Any exception from dismiss is caught and discarded, as in showLoading.
     */
    private fun hideLoading() {
        try {
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * These three values are the only panel types that switchShow and onResume handle.
     */
    companion object {
        const val SHOW_TYPE_RECOMMEND = 1
        const val SHOW_TYPE_INPUTTING = 2
        const val SHOW_TYPE_SEARCH_RESULT = 3

        /**
         * 启动
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, DramaSearchActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as an application or service context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
