package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid of [spanCount] columns: [columnSpace] between columns, [rowSpace] between rows and
 * [leftEdge] / [rightEdge] at the sides, shared so that every column keeps the same width.
 */
open class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val columnSpace: Int,
    private val rowSpace: Int,
    private val leftEdge: Int,
    private val rightEdge: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position gets no offsets, so every side stays zero.
        if (position < 0) return
        val column = position % spanCount
        // Every item gets the same total horizontal offset. With 3 columns, space 12 and edges 12:
        // perItem 16, and the left/right offsets are 12/4, 8/8 and 4/12.
        val perItem = (leftEdge + rightEdge + (spanCount - 1) * columnSpace) / spanCount
        outRect.left = leftEdge + column * (columnSpace - perItem)
        outRect.right = perItem - outRect.left
        // Only the first row gets no top space. Every item is assumed to take one span.
        outRect.top = if (position >= spanCount) rowSpace else 0
    }
}
