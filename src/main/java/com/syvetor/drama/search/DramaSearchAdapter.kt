/*
 * Shows drama search results as cards in a RecyclerView, replacing its own copy of the list
 * wholesale with each new data set. The adapter keeps a list of holders it treats as on screen: a
 * holder is added when created and moved to the end on each bind, and removed when recycled, so
 * onScrollStop and onResume reach only those holders. The holders read the adapter's mutable
 * fields mSearchKey, needSpannableString, adapterModuleName and recyclerView, so set these before
 * items are bound. A card click reports the drama with its group name and 1-based order, then
 * opens the play screen.
 */
package com.syvetor.drama.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.AnimationImageLoader
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * 搜索界面-短剧搜索结果 - 适配器
 */
class DramaSearchAdapter : RecyclerView.Adapter<DramaSearchAdapter.SearchHolderDrama>() {

    // 短剧列表数据
    private val mList = ArrayList<DramaItem>()

    companion object

    // 搜索关键字
    var mSearchKey = ""

    // 是否需要高亮显示搜索关键字
    var needSpannableString = false

    // 当前分组名称
    var adapterModuleName = ""

    // 当前页面的列表
    var recyclerView: RecyclerView? = null

    /**
     * 设置列表数据
     */
    fun setNewData(newList: List<DramaItem>) {
        // The items are copied into mList, so later changes to newList do not show until
        // setNewData is called again; an empty newList just empties the page.
        if (mList.isNotEmpty()) {
            mList.clear()
        }
        if (newList.isNotEmpty()) {
            mList.addAll(newList)
        }
        // The whole list is redrawn with no diffing, so every visible row binds again.
        notifyDataSetChanged()
    }

    /**
     * 当前页面正在显示的自定义ViewHolder
     */
    private val pageItemViewHolder = ArrayList<DramaBaseViewHolder>()

    // RecyclerView.onScrollStateChanged()方法上一次的状态
    var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * 列表停止滚动，通知当前页面的ViewHolder
     */
    fun onScrollStop() {
        // Only holders still registered get the callback: binding re-adds a holder and recycling
        // removes it.
        pageItemViewHolder.forEach {
            it.onScrollStop()
        }
    }

    /**
     * 页面恢复，通知当前页面的ViewHolder
     */
    fun onResume() {
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    /**
     * 清空列表数据
     */
    fun clearData() {
        // The redraw happens only when something was removed, so clearing an already empty adapter
        // does nothing.
        if (mList.isNotEmpty()) {
            mList.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * 列表数据条数
     */
    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * 创建自定义ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolderDrama {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.gz_drama_search_holder, parent, false)
        val holder = SearchHolderDrama(view)
        pageItemViewHolder.add(holder)
        // recyclerView is copied once, at creation, so assigning the adapter's recyclerView later
        // does not reach holders that already exist.
        holder.recyclerView = recyclerView
        return holder
    }

    /**
     * 列表item视图绘制
     */
    override fun onBindViewHolder(holder: SearchHolderDrama, position: Int) {
        val currentItem = mList[position]
        currentItem?.let {
            holder.onBind(it, position)
            // Removing before adding keeps each holder in the list once and moves it to the end,
            // so callbacks follow the most recent bind order.
            pageItemViewHolder.remove(holder)
            pageItemViewHolder.add(holder)
        }

    }

    /**
     * 列表item视图回收
     */
    override fun onViewRecycled(holder: SearchHolderDrama) {
        super.onViewRecycled(holder)
        // A recycled holder stops getting scroll-stop and resume callbacks until it is bound
        // again.
        pageItemViewHolder.remove(holder)
    }

    /**
     * 搜索界面-短剧item卡片 - 自定义ViewHolder
     */
    inner class SearchHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {

        // 短剧封面图
        val coverRiv: RoundImageView by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }

        // 短剧名称
        val titleTv: TextView by lazy { itemView.findViewById<TextView>(R.id.title_tv) }

        // 短剧简介
        val descTv: TextView by lazy { itemView.findViewById<TextView>(R.id.desc_tv) }

        // 剧集总数
        val totalNoTv: TextView by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }

        // 去观看
        val goToWatchTv: TextView by lazy { itemView.findViewById<TextView>(R.id.go_to_watch_tv) }

        /**
         * 列表item视图绘制
         */
        override fun onBind(drama: DramaItem, position: Int) {
            // moduleOrder is position plus one, so the first result has order 1; the click handler
            // passes the same 1-based value to tracking and the play screen.
            super.onBind(drama, position)

            // 去观看文案固定
            goToWatchTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // 设置分组名称
            moduleName = adapterModuleName

            // 设置分组内卡片顺序
            moduleOrder = position + 1

            // 设置短剧封面图
            AnimationImageLoader.loadImageDefault(itemView.context, coverRiv, drama.getCoverUrl())

            // 短剧名称
            val title = drama.getDramaTitle()
            // The search is case-sensitive and only the first match is colored. For example, title
            // "ABCD" with key "BC" gives index 1, and the span covers 1 to 3. An empty key gives
            // index 0 and a zero-length span.
            if (needSpannableString) {

                // 设置搜索关键字高亮显示
                val index = title.indexOf(mSearchKey)
                if (index == -1) {
                    titleTv.text = title
                } else {
                    val spannableString = SpannableString(title)
                    // Color.parseColor throws IllegalArgumentException when the decoded text is
                    // not a valid color.
                    val foregroundColorSpan = ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    spannableString.setSpan(foregroundColorSpan, index, index + mSearchKey.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    titleTv.text = spannableString
                }
            } else {

                // 设置短剧名称
                titleTv.text = title
            }

            // 设置剧简介，简介包含特定文案时显示短剧名称
            descTv.text = if (drama.getDescription().contains(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            ) drama.getDramaTitle() else drama.getDescription()

            // 设置剧集总数
            val total = if (drama.getFinishedCount() == 0) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + drama.getTotalEpisodes() + ""
            // The leading "" + turns the episode count into text. The suffix depends on
            // getFinishedCount(): when it is zero, a fixed text is used; otherwise the total
            // episode count appears a second time after another fixed text.
            totalNoTv.text = "" + drama.getTotalEpisodes() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + total

            // 搜索卡片点击
            itemView.setOnClickListener {

                // 上报点击事件：短剧 - 所属分组 - 分组内卡片顺序
                DramaTracker.trackClick(
                    drama,
                    adapterModuleName,
                    position + 1
                )

                // 打开播放界面
                if (it != null) {
                    // mSearchKey and adapterModuleName are read when the click happens, not when
                    // the card was bound, so their current values are the ones passed.
                    DramaPlayActivity.openDrama(drama.getDramaId(), adapterModuleName, position + 1, mSearchKey, it.context)
                }

                // This runs on every click, outside the null check and after the play screen is
                // requested.
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
