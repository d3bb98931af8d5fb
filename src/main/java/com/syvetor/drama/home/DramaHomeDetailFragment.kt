/*
 * Shows one drama category as a two-column paged grid, fed either by recommendation pages or by a
 * heat-type list filtered to this category. newInstance stores the category name in the arguments;
 * onViewCreated reads it, builds the RecyclerView and adapter, then requestData picks the data
 * source from userByRecommend and dramaList, so callers must set those before the view is created.
 * The presenter answers through fillDramaByRecommend or allDramaListByHeatTypeCallback, which fill
 * the adapter. The fragment and adapter share pageItemViewHolder, so scroll-stop and resume events
 * reach whatever holders it contains.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration

import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.DramaTypeItem
import unnamed.DimenUtil
import unnamed.AnimationImageLoader
import unnamed.PlayCountFormatter
import unnamed.SimpleLoadMoreView
import unnamed.StringDecoder

class DramaHomeDetailFragment : BaseDramaHomeDetailFragment() {
    companion object {
        @JvmField
        val MY_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val TYPE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Builds the fragment with the category name in its arguments; onViewCreated later reads
         * that name back under the TYPE_NAME key.
         */
        fun newInstance(typeName: String): DramaHomeDetailFragment {
            val args = Bundle()
            args.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
            val fragment = DramaHomeDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The same list instance is handed to the adapter, so the scroll listener and onResume act on
     * whatever holders the adapter puts in it.
     */
    private val pageItemViewHolder = mutableListOf<DramaHolderDrama>()
    var userByRecommend: Boolean = false
    private var recyclerViewScrollY = 0
    private val gradientHeight = DimenUtil.getDimen(R.dimen.gz_dp_584)
    private var mTypeName : String = ""
    /**
     * One-based page index for recommendation paging; requestData resets it to 1 and each
     * load-more pre-increments it.
     */
    private var currentPage: Int = 1
    /**
     * Starts at -1, which matches no scroll state, so the first change into idle counts as a
     * transition.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1
    var dramaList: List<DramaTypeItem>? = null

    /**
     * Looks the view up again on every access and is null before the view exists or after it is
     * gone.
     */
    private val mRecyclerView: RecyclerView?
        get() = this.view?.findViewById<RecyclerView>(R.id.recycler_view)


    private var mAdapter: DramaHomeDetailAdapter? = null

    /**
     * Creates the presenter, stores it in the inherited presenter field and points its view back
     * at this fragment so its callbacks reach fillDramaByRecommend and
     * allDramaListByHeatTypeCallback.
     */
    override fun newBasePresenter() = DramaHomeDetailPresenter().also { this.presenter = it }.apply { view = this@DramaHomeDetailFragment }

    override fun layoutResID() =  R.layout.gz_drama_home_detail_fragment

    private fun initRecyclerView() {
        mRecyclerView?.let { recyclerView->
            val adapter = DramaHomeDetailAdapter().apply {
                // Gives the load-more footer its end-of-data text before the adapter is attached.
                SimpleLoadMoreView().apply { setNoMoreDataText(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }.let { setLoadMoreView(it) }
                this.pageItemViewHolder = this@DramaHomeDetailFragment.pageItemViewHolder
                typeName = mTypeName
            }.also { mAdapter = it }

            // Two columns, matching the span count of 2 given to the spacing decoration below.
            recyclerView.layoutManager = getGridLayoutManager(2)
            recyclerView.addItemDecoration(GridSpaceItemDecoration(
                2,
                DimenUtil.getDimen(R.dimen.gz_dp_10),
                DimenUtil.getDimen(R.dimen.gz_dp_4),
                DimenUtil.getDimen(R.dimen.gz_dp_12),
                DimenUtil.getDimen(R.dimen.gz_dp_12)))
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Notifies holders only on the change into idle, so repeated idle callbacks do
                    // not fire onScrollStop again.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Keeps a running total of vertical scroll, since RecyclerView reports only
                    // per-event deltas.
                    recyclerViewScrollY += dy
                    // Background fades in over the first gradientHeight pixels of scrolling
                    val alpha = if (recyclerViewScrollY > gradientHeight) {
                        255
                    } else {
                        // Multiplies before dividing so integer division keeps precision; with a
                        // gradientHeight of 584 and 292 pixels scrolled, alpha is 255 * 292 / 584
                        // = 127, while dividing first would give 0 for every offset below
                        // gradientHeight.
                        255 * recyclerViewScrollY / gradientHeight
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$recyclerViewScrollY${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$gradientHeight${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$alpha"
                    recyclerView.background?.alpha = alpha
                }
            })

            // The background starts fully transparent so the fade begins from zero scroll.
            mRecyclerView?.background?.alpha = 0
            mAdapter?.bindToRecyclerView(mRecyclerView)

            recyclerView.adapter = mAdapter
        }
    }

    private fun requestData() {
        if (userByRecommend) {
            // Load-more is only enabled for recommendation paging; each trigger requests the next
            // page number.
            mAdapter?.setEnableLoadMore(true)
            mAdapter?.setOnLoadMoreListener({
                val newPage = ++currentPage
                presenter.requestAllDramaByRecommend(newPage)
            }, mRecyclerView)
            // Resets paging so the first request always loads page 1, whatever an earlier
            // load-more left behind.
            currentPage = 1
            presenter.requestAllDramaByRecommend(1)
        } else {
            mAdapter?.setEnableLoadMore(false)
            // A preloaded dramaList is filtered straight away without a request; only when it is
            // null does the presenter fetch the heat-type lists.
            dramaList?.let {
                allDramaListByHeatTypeCallback(it)
            } ?: run {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message ="${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$mTypeName${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
             presenter.requestAllDramaListByHeatType()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val message = "${mTypeName}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        // Forwards the resume to each holder in the shared list.
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Falls back to an empty name when the argument is missing, which then matches only
            // items whose typeName is empty.
            mTypeName = it.getString(TYPE_NAME) ?: ""
        }
        // The adapter must exist before requestData, because the request paths call through
        // mAdapter and skip silently when it is null.
        initRecyclerView()
        requestData()
    }

    class DramaHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {


        @SuppressLint("")
        fun onBind(dramaItem: DramaItem, typeName: String, position: Int) {
            super.onBind(dramaItem, position)
            // Tracking fields: the module name is the category plus a fixed suffix, and the order
            // is one-based, so position 0 becomes 1.
            moduleName = "$typeName${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            moduleOrder = position + 1
            if (position < 3) {
                noV?.background
            }

            // Styles the rank badge by position.
            noV?.let { DramaUtil.applyNoStyle(it, position) }
            tipTv?.let {
                DramaUtil.applyTipStyle(
                    it,
                    dramaItem.gzType,
                    dramaItem.description
                )
            }

            AnimationImageLoader.loadImageDefault(itemView.context, coverRiv, dramaItem.coverUrl)

            hotTv?.text = PlayCountFormatter.format(dramaItem.heatNum)
            titleTv?.text = dramaItem.dramaId
            // Shows dramaId instead of the title when the title contains the decoded marker text.
            descTv?.text = if (dramaItem.dramaTitle.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                dramaItem.dramaId
            } else {
                dramaItem.dramaTitle
            }
            // Records the click with the same module name and one-based order as the bind, then
            // opens playback for this drama.
            itemView.setOnClickListener {
                DramaTracker.trackModuleResume(dramaItem, "$typeName${StringDecoder.decode(byteArrayOf(), byteArrayOf())}", position + 1)
                DramaPlayActivity.openDrama(dramaItem.idString, "$typeName${StringDecoder.decode(byteArrayOf(), byteArrayOf())}", position + 1, "", itemView.context)
            }
        }

        /**
         * Each view lookup runs once, on first access, and the result is cached for later binds of
         * this holder.
         */
        private val noVDelegate = lazy {
            itemView.findViewById<View>(R.id.no_v)
        }
        private val noV: View? by noVDelegate
        private val coverRivDelegate = lazy {
            itemView.findViewById<ImageView>(R.id.cover_riv)
        }

        private val coverRiv: ImageView? by coverRivDelegate
        private val hotTvDelegate = lazy {
            itemView.findViewById<TextView>(R.id.hot_tv)
        }

        private val hotTv: TextView? by hotTvDelegate

        private val titleTvDelegate = lazy {
            itemView.findViewById<TextView>(R.id.title_tv)
        }

        private val titleTv: TextView? by titleTvDelegate

        private val descTvDelegate = lazy {
            itemView.findViewById<TextView>(R.id.desc_tv)
        }

        private val descTv: TextView? by descTvDelegate

        private val tipTvDelegate = lazy {
            itemView.findViewById<TextView>(R.id.tip_tv)
        }

        private val tipTv: TextView? by tipTvDelegate
    }


    /**
     * currentPageAdd true appends a load-more page, and an empty page ends loading through
     * loadMoreFail; false replaces the list, as on the first page.
     */
    override fun fillDramaByRecommend(dramaItem: List<DramaItem>, currentPageAdd: Boolean) {
        if (currentPageAdd) {
            mAdapter?.addData(dramaItem)
            if (dramaItem.isEmpty()) {
                mAdapter?.loadMoreFail()
            } else {
                mAdapter?.loadMoreComplete()
            }
        } else {
            mAdapter?.setNewData(dramaItem)
        }

    }

    /**
     * Shows the list whose typeName equals this fragment's category and is non-empty; if several
     * match, the last one wins because each setNewData replaces the previous data.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaTypeItem>) {
        dramaList.forEach {
            if (it.typeName == mTypeName && !it.dramaList.isNullOrEmpty()) {
                mAdapter?.setNewData(it.dramaList)
            }
        }
    }
}
