/*
 * Binds DramaItems to DramaHomeDetailFragment holders, passing each holder its module name and
 * 1-based position, and can track bound holders in a list supplied from outside.
 */
package com.syvetor.drama.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvetor.drama.R
import unnamed.DramaItem
import unnamed.StringDecoder

/**
 * 首页详情适配器
 */
class DramaHomeDetailAdapter : BaseQuickAdapter<DramaItem, DramaHomeDetailFragment.DramaHolderDrama>(
    R.layout.gz_drama_holder_home_detail
) {
    // 模块名称
    var typeName: String? = null

    /**
     * Stays null unless assigned, which turns tracking off; when set, holders are added on bind
     * and removed on recycle.
     */
    var pageItemViewHolder: MutableList<DramaHomeDetailFragment.DramaHolderDrama>? = null

    public override fun convert(holder: DramaHomeDetailFragment.DramaHolderDrama, item: DramaItem?) {
        // Removing and then adding keeps one entry per holder and moves a rebound holder to the
        // end.
        pageItemViewHolder?.remove(holder)
        pageItemViewHolder?.add(holder)
        if (item != null) {
            holder.recyclerView = this.recyclerView
            // A null typeName is joined here as the text "null", unlike the empty string passed to
            // onBind.
            holder.moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // layoutPosition 0 becomes order 1.
            holder.moduleOrder = holder.layoutPosition + 1
            holder.dramaItem = item
            holder.onBind(item, typeName ?: "", holder.layoutPosition)
        }
    }

    override fun onViewRecycled(holder: DramaHomeDetailFragment.DramaHolderDrama) {
        super.onViewRecycled(holder)
        pageItemViewHolder?.remove(holder)
    }
}
