/*
 * Binds DramaItems to DramaHomeDetailFragmentB holders, passing each holder its module name, the
 * module's typeOrder and a 1-based position, and can track bound holders in a list supplied from
 * outside.
 */
package com.syvetor.drama.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvetor.drama.R
import unnamed.DramaItem
import unnamed.StringDecoder

/**
 * 首页详情适配器
 */
class DramaHomeDetailAdapterB :
    BaseQuickAdapter<DramaItem, DramaHomeDetailFragmentB.DramaHolderBDrama>(
        R.layout.gz_drama_holder_home_detail_b
    ) {
    // 模块名称
    var typeName: String? = null

    // 模块顺序
    var typeOrder: Int? = null

    /**
     * Null unless assigned, which turns tracking off; a set list gains holders on bind and loses
     * them on recycle.
     */
    var pageItemViewHolder: MutableList<DramaHomeDetailFragmentB.DramaHolderBDrama>? = null

    public override fun convert(holder: DramaHomeDetailFragmentB.DramaHolderBDrama, item: DramaItem?) {
        // Removing and then adding keeps one entry per holder and moves a rebound holder to the
        // end.
        pageItemViewHolder?.remove(holder)
        pageItemViewHolder?.add(holder)
        if (item != null) {
            holder.recyclerView = this.recyclerView
            // A null typeName becomes the text "null" in this concatenation.
            holder.moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            holder.moduleOrder = holder.layoutPosition + 1
            holder.dramaItem = item
            // A missing typeName or typeOrder reaches onBind as "" or -1; moduleOrder is
            // layoutPosition plus 1, so position 0 gives 1.
            holder.onBind(item, typeName ?: "", typeOrder ?: -1, holder.layoutPosition)
        }
    }

    override fun onViewRecycled(holder: DramaHomeDetailFragmentB.DramaHolderBDrama) {
        super.onViewRecycled(holder)
        pageItemViewHolder?.remove(holder)
    }
}
