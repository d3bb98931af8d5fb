/*
 * Binds each tab row, with its title, text colour and icon all taken from the FragmentState item.
 */
package com.syvetor.drama.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.drama.R
import unnamed.FragmentState

class MainTabAdapter : BaseQuickAdapter<FragmentState, BaseViewHolder>(R.layout.gz_drama_main_tab_item) {

    public override fun convert(holder: BaseViewHolder, item: FragmentState) {
        // A visible item takes its colour from height and its icon from sortOrder, and a hidden
        // one uses paddingTop and width.
        holder.setText(R.id.drama_tab_text, item.title)
                .setTextColor(R.id.drama_tab_text, if (item.visible) item.height else item.paddingTop)
                .setImageResource(R.id.drama_tab_icon, if (item.visible) item.sortOrder else item.width)
    }
}
