/*
 * Reports a module-start tracking event once per bind, when this holder's item view is fully
 * visible in a RecyclerView that uses a LinearLayoutManager. onBind, onResume and onScrollStop all
 * lead to trackModuleShow, which posts a visibility check to run later. The check needs
 * checkViewInListVisible to pass first, then checks that the view's bottom edge is not cut off.
 * The owner must set recyclerView, and should set moduleName and moduleOrder; while recyclerView
 * is null the view never counts as visible.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

open class DramaBaseViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Set by onBind; trackModuleShow sends nothing while this is null.
     */
    var dramaItem: DramaItem? = null

    /**
     * Passed unchanged to DramaTracker.trackModuleStart along with the item and moduleOrder.
     */
    var moduleName:String? = null

    var moduleOrder: Int = 0

    var recyclerView: RecyclerView? = null

    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Allows one event per bind: onBind sets it, and the first posted check that finds the view
     * fully visible clears it, so later resume or scroll checks do nothing until the next bind.
     */
    private var callOnBindTrackModuleShow: Boolean = true

    open fun onBind(dramaItem: DramaItem, index: Int) : Unit {
        this.dramaItem = dramaItem
        // Re-arms the event so a recycled holder reports again for its new item.
        callOnBindTrackModuleShow = true
        trackModuleShow()
    }

    open fun onResume(): Unit {
        trackModuleShow()
    }

    fun onScrollStop() {
        trackModuleShow()
    }

    /// 检测view可见性, false 表示当前view上边已经不能显示
    fun checkViewInListVisible() : Boolean {

        if(recyclerView == null) {
            return false
        }

        recyclerView?.let{
            val layoutManager = it.layoutManager
            if (layoutManager is LinearLayoutManager) {

                val firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                val viewHolderLayoutPosition =  this.layoutPosition
                val firstPositionText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstCompletelyVisibleItemPosition
                val lastPositionText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastCompletelyVisibleItemPosition
                val layoutPositionText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + viewHolderLayoutPosition

                // NO_POSITION means the holder has no current layout position, so it is treated as
                // not visible.
                if(viewHolderLayoutPosition == RecyclerView.NO_POSITION) {
                    return false
                }

                // Example: with first 3 and last 7, position 5 returns true here, position 7
                // passes the range check below, and position 8 returns false.
                if(lastCompletelyVisibleItemPosition > viewHolderLayoutPosition) {
                    return true
                }

                if(viewHolderLayoutPosition >= firstCompletelyVisibleItemPosition &&
                        viewHolderLayoutPosition <= lastCompletelyVisibleItemPosition) {
                    return true
                }

                return false
            }
            // Layout managers other than LinearLayoutManager always count as not visible.
            return false
        }
        return false
    }

    /// false 表示当前View底部被截断
    fun checkViewFullVisible() : Boolean {

        if(checkViewInListVisible() == false) {
            return false
        }

        val rect = Rect()
        // The rect is in the view's own coordinates, so its bottom reaches measuredHeight only
        // when the lower edge is not clipped.
        val done: Boolean = itemView.getLocalVisibleRect(rect)
        val visibleRectText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + done
        if (done) {
            rect.height()
            val rectBottomText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rect.bottom
            val measuredHeight = itemView.measuredHeight
            val measuredHeightText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            // Example: with a measured height of 300, a visible bottom of 300 counts as full and
            // 180 does not; an unmeasured height of 0 always fails.
            if (measuredHeight > 0 && rect.bottom >= measuredHeight) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    fun trackModuleShow() {

        // Posting runs the check after pending layout, so positions and the visible rect match the
        // bound state.
        itemView.post {
            if (callOnBindTrackModuleShow && dramaItem != null && checkViewFullVisible()) {
                if (checkViewFullVisible()) {
                    DramaTracker.trackModuleStart(dramaItem!!, moduleName, moduleOrder)
                }
                callOnBindTrackModuleShow = false
            }
        }
    }
}
