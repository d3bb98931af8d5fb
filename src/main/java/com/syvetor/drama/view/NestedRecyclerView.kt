/*
 * Subclasses RecyclerView so that the nested-scroll dispatch calls, the nested-scrolling flag and
 * touch interception pass through overrides. Each override calls the RecyclerView implementation
 * with the same arguments and hands back its result unchanged, so scrolling behaves like a plain
 * RecyclerView. Around each call the overrides only assemble text from the arguments and the super
 * result. The overrides share no state.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import unnamed.DimenUtil
import unnamed.StringDecoder

//嵌套滚动
// The debug texts built below are not logged anywhere.
class NestedRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Resolved to pixels once per instance, when the view is constructed.
     */
    private var minTop = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_84)

    /**
     * Returns whether a nested-scrolling parent consumed or reacted to the fling; the velocities
     * reach the parent unchanged.
     */
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {

        return super.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {

        return super.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * The parent writes into consumed the part of dx and dy it takes before this list scrolls. For
     * example, with dy 50 and a parent taking 30, consumed[1] becomes 30, and the call returns
     * true. The type argument separates touch scrolling from non-touch scrolling such as flings.
     */
    override fun dispatchNestedPreScroll(
        dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        // consumed may be null, so it is read only when present; index 0 holds x and index 1 holds
        // y.
        consumed?.let {
            val consumedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it[0] +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it[1]
        }
        // also is inline, so the return inside it leaves the whole method with the super result.
        super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type).also {
            val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            return it
        }
    }

    /**
     * Overload without a type argument; it forwards the consumed and unconsumed distances of a
     * scroll step to the parent.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed
        super.dispatchNestedScroll(
            dxConsumed, dyConsumed,
            dxUnconsumed, dyUnconsumed, offsetInWindow
        ).also {
            val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            return it
        }
    }

    /**
     * also passes the super value through untouched, so the reported flag is exactly
     * RecyclerView's.
     */
    override fun isNestedScrollingEnabled(): Boolean {
        return super.isNestedScrollingEnabled().also {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
        }
    }

    /**
     * A null event skips the action branches, but the super result is still returned. Actions
     * other than DOWN, MOVE and UP, such as CANCEL, match no branch.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        super.onInterceptTouchEvent(ev).also { result ->
            ev?.let {
                when (it.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
                    }

                    MotionEvent.ACTION_UP -> {
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
                    }
                }
            }

            return result
        }
    }

    /**
     * The text is built before super runs, so it reflects the requested value, not the resulting
     * state.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + enabled
        super.setNestedScrollingEnabled(enabled)
    }

    /**
     * axes is a bitmask of scroll axes; the result is true only when a cooperating parent accepted
     * the nested scroll.
     */
    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        super.startNestedScroll(axes, type).also {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + axes +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            return it
        }
    }


    /**
     * Typed overload used for both touch and non-touch scroll steps; the result says whether the
     * parent received the dispatch.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        super.dispatchNestedScroll(
            dxConsumed, dyConsumed,
            dxUnconsumed, dyUnconsumed,
            offsetInWindow, type
        ).also {
            val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            return it
        }
    }




}
