/*
 * Shows one drama category as a two-column grid and keeps the per-cell view holders in step with
 * scrolling and resume. onViewCreated reads the category name and order from the arguments, builds
 * the RecyclerView and its adapter, then calls requestData. requestData either pages through
 * recommended dramas or filters a list of categories by name. The presenter answers through
 * allDramaListByHeatTypeCallback and fillDramaByRecommend, which replace or append adapter data.
 * The pageItemViewHolder list is handed to the adapter, and scroll-stop and resume events are
 * forwarded to whatever holders it contains.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus

import unnamed.AnimationImageLoader
import unnamed.AppStartupHelper
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.DramaHolderBuiDoneEvent
import unnamed.DramaTracker
import unnamed.DramaTypeItem
import unnamed.SimpleLoadMoreView
import unnamed.StringDecoder

class DramaHomeDetailFragmentB: BaseDramaHomeDetailFragment(){

    /**
     * When true, requestData pages recommended dramas instead of filtering by category. It is read
     * only in onViewCreated, so it must be set before the view is created.
     */
    var userByRecommend = false
    /**
     * Preset category lists. When non-null, requestData filters these directly and sends no
     * presenter request.
     */
    var dramaList: List<DramaTypeItem>? = null
    /**
     * The view is looked up on every access, so this is null before the view exists and after it
     * is destroyed. Every use goes through a safe call.
     */
    private val mRecyclerView: RecyclerView? get() = view?.findViewById<RecyclerView>(R.id.recycler_view)
    private var mAdapter: DramaHomeDetailAdapterB ?= null
    private var mTypeName: String = ""
    private var mTypeOrder: Int = 0

    /**
     * The same list instance is given to the adapter in initRecyclerView; the fragment only
     * iterates it.
     */
    private val pageItemViewHolder = mutableListOf<DramaHolderBDrama>()

    companion object {
        @JvmField
        val TYPE_NAME: String = StringDecoder.decode("","")
        @JvmField
        val TYPE_ORDER: String = StringDecoder.decode("","")
        @JvmField
        val MY_TAG: String = StringDecoder.decode("","")

        /* 是否检查过新客弹窗 */
        var isCheckNewUserAnimator = false

        // onViewCreated reads these values back under TYPE_NAME and TYPE_ORDER, so the keys put
        // into the bundle here have to match those constants.
        fun newInstance(typeName: String, typeOrder: Int):DramaHomeDetailFragmentB{
            val fragment = DramaHomeDetailFragmentB()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode("",""), typeName)
            bundle.putInt(StringDecoder.decode("",""), typeOrder)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutResID(): Int {
       return R.layout.gz_drama_home_detail_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

       // Without arguments, the defaults of an empty name and order 0 remain, and holders treat
       // order 0 as the first module.
       arguments?.let {
           mTypeName = it.getString(TYPE_NAME) ?: ""
           mTypeOrder = it.getInt(TYPE_ORDER, 0)
       }
        initRecyclerView()
        requestData()
    }

    /**
     * Created lazily because it needs the activity. activity!! throws if the fragment is detached
     * on first use, and the try blocks in showLoading and hideLoading absorb that.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(activity!!, ContextCompat.getColor(activity!!, R.color.color_ffffff)).apply {
            setCancelable(false)
        }
    }
    /**
     * lazy(::Handler) calls the no-argument Handler constructor, which binds it to the looper of
     * the thread that first touches it.
     */
    private val loadingV2DialogHandler by lazy(::Handler)

    private var currentPage = 1
    private fun requestData(){
        if (userByRecommend){
            mAdapter?.setEnableLoadMore(true)
            // The counter is pre-incremented, so the first load-more after the initial page asks
            // for page 2, then 3, and so on.
            mAdapter?.setOnLoadMoreListener({
                presenter.requestAllDramaByRecommend(++currentPage)
            }, mRecyclerView)

            // Reset before the first request, so a repeated call restarts paging from page 1.
            currentPage = 1
            presenter.requestAllDramaByRecommend(1)
        }else{
            if (dramaList != null){

                // Returns early, so the presenter request below is skipped.
                allDramaListByHeatTypeCallback(dramaList!!)
                return
            }
            StringDecoder.decode("","")
            val typeTag = StringDecoder.decode("","") + mTypeName + StringDecoder.decode("","")

            presenter.requestAllDramaListByHeatType()
        }
    }

    private fun hideLoading(){
        try {
            // Clearing pending callbacks cancels a showLoading post that has not fired yet. A
            // response within 300 ms therefore never shows the dialog.
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        }catch (e: Exception){
        }
     }

    private fun showLoading(tip: String){
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            // The dialog appears only if no hideLoading or newer showLoading call arrives within
            // 300 ms.
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(tip)
                loadingV2Dialog.show()
            },300)
        }catch (e: Exception){
        }
    }

    /* 记录上一次recyclerView滚动状态，用于判断前后变化 */
    private var recyclerViewOnScrollStateChangedLastState = -1

    /* 记录recyclerViewY轴滚动距离 */
    private var recyclerViewScrollY = 0
    /**
     * Scroll distance over which the RecyclerView background fades from transparent to opaque.
     */
    private val gradientHeight = DimenUtil.dimenPx(R.dimen.gz_dp_584)

    private fun initRecyclerView() {
        // RecyclerView 初始化
        mRecyclerView?.apply {
            mAdapter = DramaHomeDetailAdapterB().apply {
                val moreView = SimpleLoadMoreView().apply {
                    setNoMoreDataText(StringDecoder.decode("",""))
                }
                setLoadMoreView(moreView)
                pageItemViewHolder = this@DramaHomeDetailFragmentB.pageItemViewHolder
                typeName = mTypeName
                typeOrder = mTypeOrder

            }

            // Two spans, matching the span count of 2 passed to the item decoration below.
            layoutManager = getGridLayoutManager(2)
            addItemDecoration(GridSpaceItemDecoration(2,DimenUtil.dimenPx(R.dimen.gz_dp_10),DimenUtil.dimenPx(R.dimen.gz_dp_4),DimenUtil.dimenPx(R.dimen.gz_dp_12),DimenUtil.dimenPx(R.dimen.gz_dp_12)))

            addOnScrollListener(object: RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Holders are notified only on a change into idle, so repeated idle callbacks
                    // do not notify twice. The initial -1 counts as not idle.
                    if(newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE){
                        for (item in pageItemViewHolder) {
                            item.onScrollStop()
                        }
                    }

                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Relative offsets are summed from the moment the listener is added, giving a
                    // running vertical position.
                    recyclerViewScrollY += dy

                    // Integer math, for example with gradientHeight 1000 px and a scroll of 500
                    // px, 500*255/1000 gives 127. Past the height, alpha is clamped at 255.
                    val alph = if (recyclerViewScrollY > gradientHeight){
                        255
                    }else{
                        recyclerViewScrollY * 255 / gradientHeight
                    }
                    StringDecoder.decode("","")
                    val typeTag = StringDecoder.decode("","") + recyclerViewScrollY + StringDecoder.decode("","") + gradientHeight + StringDecoder.decode("","") + alph

                    recyclerView.background?.alpha = alph
                }
            })
        }

        // Starts fully transparent to match a scroll position of zero.
        mRecyclerView?.background?.alpha = 0

        mAdapter?.bindToRecyclerView(mRecyclerView)

       mRecyclerView?.adapter = mAdapter
    }

    override fun newBasePresenter(): DramaHomeDetailPresenter {
        presenter = DramaHomeDetailPresenter()
        presenter.view = this
        return presenter
    }

    /**
     * Every category is scanned. Each one whose name matches and whose list is non-empty replaces
     * the adapter data, so with duplicate names the last non-empty one wins. Empty lists leave the
     * current data in place.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaTypeItem>) {
        for (dramaItem in dramaList){
            if (dramaItem.typeName == mTypeName ){
                dramaItem.dramaList.let {

                    if (it.isNotEmpty()) {
                        mAdapter?.setNewData(dramaItem.dramaList)
                    }
                }
            }
        }
    }

    /**
     * For a page after the first, the items are appended. An empty page is reported with
     * loadMoreFail; otherwise loadMoreComplete ends the load-more state. The first page replaces
     * all data.
     */
    override fun fillDramaByRecommend(dramaItem: List<DramaItem>, currentPageAdd: Boolean) {
       if (currentPageAdd){
            mAdapter?.addData(dramaItem)

           if (dramaItem.isEmpty()) {
               mAdapter?.loadMoreFail()
           } else {
               mAdapter?.loadMoreComplete()
           }
       }else{
            mAdapter?.setNewData(dramaItem)
       }
    }

    override fun onResume() {
        super.onResume()
        val resumeTag = mTypeName + StringDecoder.decode("","")

        // Resume is forwarded to each holder currently in the shared list.
        for (item in pageItemViewHolder) {
            item.onResume()
        }
    }

    /**
     * Binds one drama cell: cover, rank badge, tip, title, description and reward text. It also
     * wires the click to playback.
     */
    class DramaHolderBDrama (itemView: View): DramaBaseViewHolder(itemView){

        // 封面
        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val noV: View? by lazy { itemView.findViewById<View>(R.id.no_v) }
        // 获得金额
        val getMoneyDescTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.get_money_desc_tv) }
        // 提示标签
        val tipTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.tip_tv) }
        // 标题
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        // 描述
        val descTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.desc_tv) }

        /* 检查新客弹窗 */
        private fun checkNewUserAnimator(typeOrder: Int,position:Int){
            // The flag lives in the companion object, so it is shared by all holders and fragment
            // instances.
            if (isCheckNewUserAnimator) return
            //第一个模块的第一个
            if (typeOrder == 0 && position == 0){
                // Set before the asynchronous check, so rebinding the first cell cannot start a
                // second check.
                isCheckNewUserAnimator = true
                StringDecoder.decode("","")
                StringDecoder.decode("","")

                UserUtil.checkNewUserGuide { isNewUser, newState->
                    StringDecoder.decode("","")
                    val typeTag = StringDecoder.decode("","") + isNewUser
                    StringDecoder.decode("","")
                    val userTag = StringDecoder.decode("","") + newState

                    //符合弹新客弹窗条件
                    if (isNewUser && newState == 2) {
                        StringDecoder.decode("","")
                        StringDecoder.decode("","")
                        StringDecoder.decode("","")
                        StringDecoder.decode("","")

                        // Posted only when isNewUser is true and newState equals 2. It carries
                        // this cell's view and an 8dp dimension converted to whole pixels.
                        EventBus.getDefault().post(DramaHolderBuiDoneEvent(itemView,DimenUtil.dimenPxFloat(R.dimen.gz_dp_8).toInt()))
                    }
                }
            }
        }

        @SuppressLint("")
        fun onBind(item: DramaItem, typeName: String, typeOrder: Int, position: Int) {
            super.onBind(item, position)

            StringDecoder.decode("","")
            val typeTag = StringDecoder.decode("","") + typeName
            StringDecoder.decode("","")
            val userTag = StringDecoder.decode("","") + typeOrder

            // Only the first cell of the order-0 module is cached, together with its category
            // name.
            if (typeOrder == 0 && position == 0) DramaUtil.cacheDramaPair(Pair(item,typeName))

            moduleName = typeName + StringDecoder.decode("","")
            // Positions are zero-based, so the module order stored here is one-based, for example
            // position 0 becomes 1.
            moduleOrder = position + 1
            if (position < 3) {
                noV?.background
            }

            noV?.let { DramaUtil.applyNoStyle(it,position) }

            tipTv?.let { DramaUtil.applyTipStyle(it,item.gzType,item.description) }

            AnimationImageLoader.loadImageDefault(itemView.context,coverRiv,item.coverUrl)
            titleTv?.text = item.dramaId
            descTv?.let {
                val title = item.dramaTitle
                // When the title contains the decoded marker, the description shows dramaId
                // instead of the title.
                it.text = if (title.contains(StringDecoder.decode("",""))){
                    item.dramaId
                }else{
                    item.dramaTitle
                }
            }

            // The listener is replaced on every bind, so a click always uses the item from the
            // latest bind.
            itemView.setOnClickListener {

                DramaTracker.trackModuleResume(item,typeName+ StringDecoder.decode("",""),position+1)

                AppStartupHelper.reportStateThree(item)

                if (it != null) {
                    DramaPlayActivity.openDrama(item.idString,typeName + StringDecoder.decode("",""),position+1,"",itemView.context)
                }
            }


            // The text is the episode count times the award from the callback, truncated toward
            // zero. For example, 80 episodes times 0.5 shows 40.
            DataCenter.getInstance().getEpisodeBalanceAward{
                getMoneyDescTv?.text = StringDecoder.decode("","") + (item.totalEpisodes*it).toInt() + ""
            }


            // Run last, after the cell is fully bound, because the event may hand itemView to
            // other code.
            checkNewUserAnimator(typeOrder,position)
        }
    }
}
