/*
 * Base RecyclerView view holder that calls Il1iiiIiI1.illIIl with the bound item, moduleName and
 * moduleOrder at most once per bind, and only when the item view is fully on screen. onBind resets
 * the once-per-bind flag and schedules a check, while onResume and onScrollStop schedule the same
 * check again until it succeeds. The check runs in a post to the item view, then requires both
 * list-position visibility from the LinearLayoutManager and pixel visibility from the view's local
 * visible rect. The owner must set recyclerView, because while it is null every check fails.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import unnamed.Il1iiiIiI1
import unnamed.liIi1I1I1l
import unnamed.ll1iiIi

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val TAG: String = liIi1I1I1l.li1llI1ll(byteArrayOf(), byteArrayOf())

    /**
     * Set by onBind and cleared after the call succeeds, so each bind produces at most one call.
     */
    private var callOnBindTrackModuleShow = true

    var dramaItem: ll1iiIi? = null
    var moduleName: String? = null
    var moduleOrder:Int = 0
    /**
     * While null, checkViewInListVisible returns false and nothing is reported.
     */
    var recyclerView:RecyclerView? = null

    open fun onBind(item: ll1iiIi, position: Int) {
        dramaItem = item
        callOnBindTrackModuleShow = true
        trackModuleShow()
    }
    open fun onResume() {
        trackModuleShow()
    }

    fun onScrollStop(){
        trackModuleShow()
    }

    fun trackModuleShow(){
        // Posting defers the check until after the pending layout pass, so positions and the
        // visible rect reflect the newly bound content.
        itemView.post {
            if(callOnBindTrackModuleShow&&dramaItem!=null && checkViewFullVisible()){
                if (checkViewFullVisible()){
                    Il1iiiIiI1.illIIl(dramaItem,moduleName, moduleOrder)
                }
                // Cleared only on success, so a failed check keeps the flag set and a later
                // onResume or onScrollStop can retry.
                callOnBindTrackModuleShow = false
            }

        }
    }

    /**
     * 检查整个视图是否在屏幕内可见
     */
    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) {
            return false
        }
        val rect = Rect()
        // Returns false when no part of the view is visible; otherwise rect is in the view's own
        // coordinates.
        val fVisible = itemView.getLocalVisibleRect(rect)
        liIi1I1I1l.li1llI1ll(byteArrayOf(), byteArrayOf()) + fVisible
        if (fVisible) {
            rect.height()
            rect.bottom
            liIi1I1I1l.li1llI1ll(byteArrayOf(), byteArrayOf()) + rect.bottom
            itemView.measuredHeight
            liIi1I1I1l.li1llI1ll(byteArrayOf(), byteArrayOf()) + itemView.measuredHeight
            // A visible bottom equal to the measured height means the bottom edge is not clipped,
            // so height 300 with bottom 300 passes and bottom 180 fails; top clipping is not
            // checked here.
            if (itemView.measuredHeight > 0 && (rect.bottom >= itemView.measuredHeight)) {
                liIi1I1I1l.li1llI1ll(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        liIi1I1I1l.li1llI1ll(byteArrayOf(), byteArrayOf())
        return false
    }

    /**
     * 检查是否在列表内可见
     */
    fun checkViewInListVisible(): Boolean {
        recyclerView?:return false
        val layoutManager = recyclerView?.layoutManager
        // Any other layout manager falls through to false.
        if (layoutManager is LinearLayoutManager) {
            val linearLayoutManager: LinearLayoutManager = layoutManager as LinearLayoutManager
            // With first 2 and last 6, position 4 returns true because 6 > 4, while position 6
            // reaches the range check.
            val firstPosition = linearLayoutManager.findFirstVisibleItemPosition()
            liIi1I1I1l.li1llI1ll(byteArrayOf(), byteArrayOf()) + firstPosition
            val lastPosition = linearLayoutManager.findLastVisibleItemPosition()
            liIi1I1I1l.li1llI1ll(byteArrayOf(), byteArrayOf()) + lastPosition
            val requestPosition = layoutPosition
            liIi1I1I1l.li1llI1ll(byteArrayOf(), byteArrayOf()) + requestPosition
            // layoutPosition is -1 when the holder has no layout position.
            if (requestPosition == -1) {
                return false
            } else if (lastPosition > requestPosition) {
                //如果最后一个可见元素索引大于当前元素索引则肯定可见
                return true
            } else if (requestPosition in firstPosition..lastPosition) {
                //如果当前元素索引在可见元素索引范围内则可见
                return true
            }
        }
        return false
    }
}
