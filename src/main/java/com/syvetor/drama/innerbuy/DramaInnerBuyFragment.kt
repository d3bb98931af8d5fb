package com.syvetor.drama.innerbuy

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.syvetor.drama.R
import unnamed.DramaInnerBuyView
import unnamed.DramaItem
import unnamed.PlayCountFormatter
import unnamed.UserInfo3.MemberData.MemberGoods

/**
 * The membership purchase page for users outside the B group: a carousel of recommended dramas, the goods
 * list, pay for the chosen goods, and a stay dialog offered once on leaving.
 */
@Route(path = "/Drama/DramaInnerBuyFragment")
class DramaInnerBuyFragment : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), DramaInnerBuyView {

    /**
     * Filled by the inject in the base onCreate. It keeps its default when the route does not pass
     * it.
     */
    @Autowired(name = "isNewUser")
    @JvmField
    var isNewUser: Boolean = false

    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""

    internal var stayDialog: DramaInnerBuyStayDialog? = null

    /**
     * Each lazy reads view once, on first use in onViewCreated, and keeps that result.
     */
    private val goodsRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.goods_recycler_view) }
    private val confirmTv by lazy { view?.findViewById<TextView>(R.id.confirm_tv) }
    private val viewPager by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }

    private val dramaItemList = mutableListOf<DramaItem?>()

    private val goodsList = mutableListOf<MemberGoods>()
    /**
     * -1 means nothing is chosen. pay then gets null from getOrNull and does nothing.
     */
    private var selectedPosition = -1
    private var isPaySuccess = false
    private var isHadShowStayDialog = false

    override fun layoutResID(): Int = R.layout.gz_drama_inner_buy_fragment

    override fun newBasePresenter(): DramaInnerBuyPresenter = DramaInnerBuyPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.back_view)?.setOnClickListener { onBackPressed() }
        goodsRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        goodsRecyclerView?.adapter = object : RecyclerView.Adapter<DramaInnerBuyFragmentB.InnerBuyGoodsHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                DramaInnerBuyFragmentB.InnerBuyGoodsHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_inner_buy_goods_holder_b, parent, false)
                )

            override fun getItemCount(): Int = goodsList.size

            override fun onBindViewHolder(holder: DramaInnerBuyFragmentB.InnerBuyGoodsHolder, position: Int) {
                holder.onBind(goodsList[position])
                holder.setSelected(position == selectedPosition)
                holder.itemView.setOnClickListener {
                    val old = selectedPosition
                    // The position is read at click time, since the item may have moved after
                    // binding. The old row is redrawn only if something was chosen.
                    selectedPosition = holder.bindingAdapterPosition
                    if (old >= 0) notifyItemChanged(old)
                    notifyItemChanged(selectedPosition)
                }
            }
        }
        confirmTv?.setOnClickListener { pay(goodsList.getOrNull(selectedPosition)) }
        viewPager?.setPageTransformer(InnerBuyViewPagerTransformer())
        viewPager?.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_inner_buy_drama_holder, parent, false)
            ) {}

            override fun getItemCount(): Int = dramaItemList.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // A null entry binds nothing.
                val drama = dramaItemList[position] ?: return
                holder.itemView.findViewById<ImageView>(R.id.cover_riv)?.let { Glide.with(it).load(drama.coverUrl).into(it) }
                holder.itemView.findViewById<TextView>(R.id.play_count_tv)?.text = PlayCountFormatter.formatCount(drama.heatNum.toLong())
            }
        }
        // Both requests start only once the views exist, because their callbacks fill them.
        presenter.requestCarouselDramas()
        presenter.loadGoodsList()
    }

    private fun pay(goods: MemberGoods?) {
        // Nothing is ordered without a host activity or a chosen goods. The pay type is always
        // payTypeTwo.
        val activity = activity ?: return
        if (goods == null) return
        presenter.payForOrder(activity, goods.commodityId, MemberGoods.payTypeTwo)
    }

    override fun goodsListCallback(goodsList: List<MemberGoods>) {
        this.goodsList.clear()
        this.goodsList.addAll(goodsList)
        // A new list selects the first goods, or -1 when empty so confirm does nothing.
        selectedPosition = if (goodsList.isEmpty()) -1 else 0
        goodsRecyclerView?.adapter?.notifyDataSetChanged()
    }

    override fun carouselDramasCallback(dramaItemList: List<DramaItem?>, centerPosition: Int) {
        // An empty result keeps the current carousel instead of clearing it.
        if (dramaItemList.isEmpty()) return
        this.dramaItemList.clear()
        this.dramaItemList.addAll(dramaItemList)
        viewPager?.adapter?.notifyDataSetChanged()
        // The jump to the centre item is made without animation, after the data change, so the
        // carousel opens there.
        viewPager?.setCurrentItem(centerPosition, false)
    }

    override fun orderWithCommodityCallback(isSuccess: Boolean, message: String?) {
        if (isSuccess) {
            isPaySuccess = true
            // Any open stay dialog is closed before the finish is reported as a purchase.
            stayDialog?.dismiss()
            mInnerBuyCallback?.onInnerBuyFinish(this, true)
        } else if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message)
        }
    }

    override fun onBackPressed(): Boolean {
        val activity = activity
        // The stay dialog is shown at most once per fragment, never after a purchase, and only
        // when there are goods. Otherwise back closes the page.
        if (!isHadShowStayDialog && !isPaySuccess && activity != null && goodsList.isNotEmpty()) {
            isHadShowStayDialog = true
            // The dialog always offers the first goods, whatever is selected.
            val goods = goodsList[0]
            stayDialog = DramaInnerBuyStayDialog(activity).apply {
                // It shows firstPrice when set, else unitPrice, else an empty string.
                setOpenNowPrice((if (!TextUtils.isEmpty(goods.firstPrice)) goods.firstPrice else goods.unitPrice) ?: "")
                onPayCallback = Runnable { pay(goods) }
                onLeaveCallback = Runnable { mInnerBuyCallback?.onInnerBuyFinish(this@DramaInnerBuyFragment, false) }
                show()
            }
            // The page stays. It closes only from the dialog's leave action or a later back press.
            return true
        }
        mInnerBuyCallback?.onInnerBuyFinish(this, false)
        // This is always true: closing is left to the listener.
        return true
    }
}
