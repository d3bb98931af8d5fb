/*
 * In audit mode, builds a home detail grid whose last list position is a full-width case-number
 * row, while every other item keeps a one-column span. checkCaseNumberItemAdd appends an empty
 * DramaItem to mDramaList. getGridLayoutManager and getRecyclerViewItemViewType both treat the
 * last index of mDramaList as that row, so the placeholder must be appended after the real items.
 * isHolderTypeCaseNumber lets a caller route that view type to getDramaCaseNumberHolder, whose
 * holder fills its label from PrefsStore.
 */
package com.syvetor.drama.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import unnamed.DramaHomeDetailView
import unnamed.DramaItem
import unnamed.PrefsStore
import unnamed.StringDecoder

abstract class BaseDramaHomeDetailFragment : BasePresenterFragment<DramaHomeDetailPresenter>(), DramaHomeDetailView {
    /**
     * The span lookup and the view-type logic both read this list's current size when layout
     * happens, not when they are created.
     */
    val mDramaList: MutableList<DramaItem> = mutableListOf()

    val holderTypeDefault = 1
    val holderTypeCaseNumber = 2


    /**
     * 开启时在列表末尾添加特殊Item
     */
    fun checkCaseNumberItemAdd() {
        if (ComponentManager.getInstance().getMainService().isAuditMode()) {
            // The empty item only fills the last position. Call this once, after the real items
            // are added; otherwise the placeholder will not sit at the last index and is shown as
            // a default item.
            mDramaList.add(DramaItem())
        }
    }

    /**
     * 创建ViewHolder
     */
    fun getDramaCaseNumberHolder(parent: ViewGroup): DramaBaseViewHolder {
        return DramaCaseNumberHolderDrama(LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_home_detail_case_number, parent, false))
    }

    /**
     * 更改item占位数量
     */
    fun getGridLayoutManager(spanCount: Int): GridLayoutManager {
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        // Outside audit mode no lookup is set, so every item keeps the default span of 1.
        if (ComponentManager.getInstance().getMainService().isAuditMode()) {
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With 7 items and spanCount 3, position 6 spans all 3 columns and positions 0
                    // to 5 take 1 each; the size check covers the empty list.
                    return if (mDramaList.size > 0 && mDramaList.size.minus(1) == position) {
                        gridLayoutManager.spanCount
                    } else {
                        1
                    }
                }
            }
        }
        return gridLayoutManager
    }

    /**
     * 设置ItemView展示类型
     */
    fun getRecyclerViewItemViewType(position: Int): Int {
        return if (ComponentManager.getInstance().getMainService().isAuditMode()) {
            // This uses the same last-index rule as the span lookup, so the full-width position
            // and the case-number view type match.
            if (mDramaList.size > 0 && mDramaList.size.minus(1) == position) {
                holderTypeCaseNumber
            } else {
                holderTypeDefault
            }
        } else {
            holderTypeDefault
        }
    }

    /**
     * 是否为案号类型
     */
    fun isHolderTypeCaseNumber(viewType: Int): Boolean {
        return viewType == holderTypeCaseNumber
    }

    inner class DramaCaseNumberHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        /**
         * The view is looked up once, on first use, and is null if the layout lacks that id, so
         * each use is null-safe.
         */
        val caseNumberTv: TextView? by lazy { itemView.findViewById(R.id.gz_drama_holder_home_detail_case_number_tv) }

        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            // The label and its click handler are set only when PrefsStore calls back with a
            // value, which is placed between two decoded fixed strings.
            PrefsStore.getInstance().addListener {
                caseNumberTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                caseNumberTv?.setOnClickListener {
                    PrefsStore.getInstance().openRoute()
                }
            }
        }
    }
}
