package com.syvetor.drama.guide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import unnamed.DramaHolderBuiDoneEvent

/**
 * The new-user guide over the main screen: dims the page except the first drama card. Tapping the card opens it
 * (the callback gets true); tapping the mask or pressing back, when enabled, closes the guide (false).
 */
class GuideViewFragment : Fragment() {

    companion object {
        /**
         * The callback is kept in a field, not in arguments, so only instances made here carry it.
         */
        fun newInstance(onDismiss: (Boolean) -> Unit): GuideViewFragment =
            GuideViewFragment().also { it.onDismiss = onDismiss }
    }

    private var onDismiss: ((Boolean) -> Unit)? = null
    private var enableBackPressed = true
    private var enableDismissByClickTheMask = true
    private var target: DramaHolderBuiDoneEvent? = null

    fun setEnableBackPressed(enable: Boolean) {
        enableBackPressed = enable
    }

    fun setEnableDismissByClickTheMask(enable: Boolean) {
        enableDismissByClickTheMask = enable
    }

    /**
     * The redraw moves the hole to the new card. Before a view exists, the hole appears at the
     * first draw.
     */
    fun setDramaHolderBUIDone(event: DramaHolderBuiDoneEvent) {
        target = event
        view?.invalidate()
    }

    /** True when the guide took the back key. */
    fun onBackPressed(): Boolean {
        // The key is always consumed, even with back dismissal off, so the host never handles it
        // underneath the guide.
        if (enableBackPressed) dismiss(false)
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MaskView(inflater.context)

    private fun dismiss(targetClicked: Boolean) {
        // This does nothing once the fragment is no longer added. commitAllowingStateLoss still
        // removes the guide after the host has saved its state.
        if (!isAdded) return
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        // This runs right after the removal is scheduled, before it has taken effect.
        onDismiss?.invoke(targetClicked)
    }

    private inner class MaskView(context: Context) : View(context) {
        /**
         * Partly see-through black covers the whole page.
         */
        private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0xB3, 0, 0, 0) }
        private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        private val hole = RectF()

        /**
         * With no target nothing is cut out, and every tap counts as a tap on the mask.
         */
        private fun updateHole(): Boolean {
            val event = target ?: return false
            val own = IntArray(2)
            val pos = IntArray(2)
            getLocationInWindow(own)
            event.view.getLocationInWindow(pos)
            // The card's window position is made relative to the mask, then grown by offset on
            // every side. Example: card at x=100, mask at x=0, offset 8, width 300 gives a hole
            // from 92 to 408.
            val left = (pos[0] - own[0]).toFloat() - event.offset
            val top = (pos[1] - own[1]).toFloat() - event.offset
            hole.set(left, top, left + event.view.width + 2 * event.offset, top + event.view.height + 2 * event.offset)
            return true
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // The offscreen layer lets CLEAR erase only the mask, not whatever lies under this
            // view.
            val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
            // The corner radius equals the offset.
            if (updateHole()) canvas.drawRoundRect(hole, target!!.offset.toFloat(), target!!.offset.toFloat(), holePaint)
            canvas.restoreToCount(layer)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Every touch is consumed so nothing below the mask gets it. Only the finger lift
            // decides what happens.
            if (event.actionMasked != MotionEvent.ACTION_UP) return true
            // The hole is recomputed at tap time, so it follows a card that moved since the last
            // draw.
            if (updateHole() && hole.contains(event.x, event.y)) {
                // The card's own click runs first, then the guide closes with true.
                target?.view?.performClick()
                dismiss(true)
            } else if (enableDismissByClickTheMask) {
                dismiss(false)
            }
            return true
        }
    }
}
