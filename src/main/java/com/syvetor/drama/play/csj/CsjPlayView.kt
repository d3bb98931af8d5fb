/*
 * Decides whether a drag or tap over the child views should be taken from them. ACTION_DOWN
 * records the start point, each ACTION_MOVE reclassifies the latest step in horizontalSwipe, and
 * ACTION_UP weighs the total displacement to pass the gesture on, take it, or treat it as a tap
 * that runs tapListener. No event before ACTION_UP is intercepted, so children receive the whole
 * move stream.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import unnamed.StringDecoder
import kotlin.math.abs

class CsjPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * System minimum movement in pixels before a motion counts as a drag; both weighted deltas are
     * compared against it.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Overwritten by every ACTION_MOVE, so on ACTION_UP it describes only the last step, not the
     * whole gesture.
     */
    private var horizontalSwipe = false

    private var downX = 0F
    private var downY = 0F

    /**
     * 如果垂直滑动距离大于该值，抬起时不拦截
     */
    private var edgeThreshold = ScreenUtils.getScreenHeight() / 4

    /**
     * Point of the previous event, so ACTION_MOVE measures each step rather than the distance from
     * the start.
     */
    private var lastMoveX = 0F
    private var lastMoveY = 0F

    /**
     * Run on ACTION_UP when the gesture never left touchSlop on either axis.
     */
    var tapListener: Runnable? = null

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Replaces the screen-based start value with a quarter of this view's own height, e.g.
        // 2000 px tall gives 500.
        edgeThreshold = height / 4
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                horizontalSwipe = false
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                downX = ev?.x!!
                downY = ev?.y!!
                lastMoveX = ev?.x!!
                lastMoveY = ev?.y!!
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Step since the previous event; the horizontal part is halved below, so a
                // sideways step must be twice as long to weigh the same as a vertical one.
                val dx = ev?.x!! - lastMoveX
                val dy = ev.y - lastMoveY

                val deltaX = abs(dx) * 0.5F
                val deltaY = abs(dy) * 1F

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaY

                lastMoveX = ev.x
                lastMoveY = ev.y

                // Example with touchSlop 8: dx 20 and dy 4 give deltaX 10 and deltaY 4; 10 exceeds
                // 8 and 4 is under 30, so the step counts as horizontal.
                if (deltaX > touchSlop || deltaY > touchSlop) {
                    // Mainly vertical steps clear the flag; steps where deltaY lies between three
                    // and five times deltaX fall through to the distance checks below.
                    if (deltaY > 5 * deltaX) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        horizontalSwipe = false
                    } else if (deltaY < 3 * deltaX) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        horizontalSwipe = true
                    } else if (deltaY < deltaX) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        horizontalSwipe = true
                    } else if (deltaX < touchSlop) {
                        // 滑动距离太小
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        horizontalSwipe = false
                    } else if (deltaX > touchSlop * 1.5) {
                        // 滑动距离足够大了，拦截掉
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        horizontalSwipe = true
                    } else {
                        // 在 touchSlop*1.5 以内
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        horizontalSwipe = false
                    }
                } else {
                    // 未超出 touchSlop
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // A step inside touchSlop on both axes sets the flag.
                    horizontalSwipe = true
                }
                return false
            }
            MotionEvent.ACTION_UP -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Measured from the down point, so this covers the whole gesture, with the same
                // halving of the horizontal part.
                val dx = ev?.x!! - downX
                val dy = ev.y - downY

                val deltaX = abs(dx) * 0.5F
                val deltaY = abs(dy) * 1F

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaY

                if (deltaX > touchSlop || deltaY > touchSlop) {
                    if (deltaY > deltaX) {
                        // A mainly vertical gesture longer than a quarter of the height is left to
                        // the children.
                        if (deltaY > edgeThreshold) {
                            return false
                        }
                        // A shorter vertical gesture is taken only if the last move step was
                        // classified horizontal.
                        if (horizontalSwipe) {
                            return true
                        }
                        return false
                    }
                    // Horizontal distance dominates, so the gesture is taken; under Android's
                    // dispatch rules the child then gets ACTION_CANCEL instead of ACTION_UP.
                    return true
                } else {
                    // A gesture that stayed within touchSlop is a tap: the listener runs and the
                    // release is kept from the children.
                    tapListener?.run()
                    return true
                }
            }
        }
        // ACTION_CANCEL, other actions and a null event are not intercepted.
        return false
    }
}
