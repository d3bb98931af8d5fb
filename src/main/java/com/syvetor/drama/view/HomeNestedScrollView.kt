/*
 * Lets a header scroll out of view before an inner list scrolls, as a ScrollView that is also a
 * nested scrolling parent. onFinishInflate finds the list container and tab layout, and onMeasure
 * makes the container as tall as this view, so it fills the viewport once the header is gone.
 * Drags that start on the header are intercepted and scrolled by ScrollView itself, while drags
 * inside the container reach the nested child, which reports to onNestedPreScroll and
 * onNestedScroll. Scrolling toward the end is taken by this view until its range runs out.
 * Scrolling back reaches this view only after the child is at its start, and isTabOnTheTop follows
 * these two states and swaps the tab background.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R
import kotlin.math.max
import unnamed.DimenUtil
import unnamed.StringDecoder

class HomeNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr),
    NestedScrollingParent3 {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Minimum finger travel in pixels, read in init, before onInterceptTouchEvent decides a
     * gesture's direction.
     */
    private var scaledTouchSlop = 0

    /**
     * Set once a move in the current gesture passes the slop on either axis, so the intercept
     * decision is made on that move only; cleared on ACTION_DOWN and ACTION_UP.
     */
    private var isInSameEvent = false

    private var dramaTotalListLl: View? = null

    private var dramaTabLayout: TabLayout? = null

    private var dramaTabLayoutHeight = 0

    /**
     * Tab是否处于顶部
     */
    private var isTabOnTheTop = false

    /**
     * Created lazily by getScrollingParentHelper; the accept and stop callbacks both go through
     * it.
     */
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null

    /**
     * Reused output buffer for getLocationInWindow, so position queries do not allocate.
     */
    private val tabOutLocation = IntArray(2)


    private val mTopMargin = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_88)

    /**
     * 获取NestedScrollingParentHelper
     */
    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
    }


    /**
     * Distance the list container still sits below the mTopMargin line in window coordinates,
     * floored at 0; e.g. container at window y 400 with mTopMargin 250 gives 150, and at 200 gives
     * 0.
     */
    private fun getTabCanScrollY(): Int {

        return max(getTabTopToWindow() - mTopMargin, 0)


    }

    /**
     * Reads the list container's window position, not the tab layout's, and returns 0 when the
     * container was not found.
     */
    private fun getTabTopToWindow(): Int {
        dramaTotalListLl?.let {
            it.getLocationInWindow(tabOutLocation)
            val tab_y_on_window = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            return tabOutLocation[1]
        }
        return 0;
    }

    /**
     * 当前Tab是否滚动到了顶部
     */
    private fun isTabScrolledTop(): Boolean {
        // True once the container's window top is at or above mTopMargin; false when there is no
        // container.
        dramaTotalListLl?.let {
            return getTabTopToWindow() <= mTopMargin
        }
        return false
    }

    /**
     * Nested scroll deltas: a negative dy moves content back toward its start, a positive dy
     * toward its end.
     */
    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    /**
     * Acts only on a real state change, so repeated calls during one scroll do not reset the
     * drawable on every frame.
     */
    private fun setTabOnTheTop(onTheTop: Boolean) {
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop

            val tabState = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop


            if (onTheTop) {
                dramaTabLayout?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLayout?.background = null
            }
        }
    }

    /**
     * canScrollVertically(-1) stays true while the target can still scroll toward its start.
     */
    private fun viewCanScrollDown(target: View): Boolean {
        return target.canScrollVertically(-1)
    }

    private fun viewCanScrollUp(target: View): Boolean {
        return target.canScrollVertically(1)
    }


    init {
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private var mDownX = 0
    private var mDownY = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 列表容器的高度与自身高度保持一致
        dramaTotalListLl?.let {
            val lp = it.layoutParams
            // Setting layoutParams requests a new layout, so it happens only when the height
            // differs; otherwise every measure would schedule another pass.
            if (lp.height != measuredHeight) {
                lp.height = measuredHeight
                it.layoutParams = lp
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }

        dramaTabLayout?.let {
            dramaTabLayoutHeight = it.measuredHeight
        }


        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {

        //这个方法拦截的时候，当有子View响应down事件的时候，会在这里不断的被调用，手指拖动的过程中，也会不断的被调用
        //这个方法刚进来的时候只被调用一次，后来每次MOVE事件发生的时候都会被调用，所以当scrollview的子View响应了DOWN事件之后，
        //这个方法就不断被调用了，直到发生抬起或者取消事件
        var interceptEvent = false
        if (e != null) {
            val x = e.x.toInt()
            val y = e.y.toInt()
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mDownY = y
                    mDownX = x
                    // 新的手势开始，重新判断是否拦截（拦截后抬起与取消事件不再经过这里）
                    isInSameEvent = false
                    // Lets ScrollView record the down position it needs if a later move is
                    // intercepted; its result is ignored, so a down is never intercepted.
                    super.onInterceptTouchEvent(e)
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!isInSameEvent) {
                        val dy = y - mDownY
                        val dx = x - mDownX
                        // Only a mostly vertical move beyond the slop can be intercepted.
                        if (kotlin.math.abs(dy) > scaledTouchSlop && kotlin.math.abs(dy) > kotlin.math.abs(dx)) {
                            dramaTotalListLl?.let {
                                val mScroll_y = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y
                                val tag = mScroll_y + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.top
                                // y + scrollY puts the touch in content coordinates; e.g. y 100
                                // with scrollY 200 gives 300, and with the container top at 500
                                // the touch is on the header, so this view takes the drag.
                                if (y + scrollY < it.top) {
                                    interceptEvent = true
                                }
                            }
                        }
                        // 移动超过 touch slop 后才确定本次手势是否拦截，点击的轻微抖动不算
                        isInSameEvent = kotlin.math.abs(dy) > scaledTouchSlop || kotlin.math.abs(dx) > scaledTouchSlop
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // MotionEvent.ACTION_UP事件标记拖动事件结束
                    isInSameEvent = false
                }
            }
        }

        // After true is returned the child gets a cancel and the rest of the gesture goes to
        // onTouchEvent.
        return interceptEvent
    }

    /**
     * Accepting every axis and type lets both touch and non-touch nested scrolls report here.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // 始终接受嵌套滑动
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(
            child, target,
            axes, type
        )
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dramaTotalListLl == null) {
            return
        }

        //如果向上滑动 并且自己消费
        if (isScrollUp(dy)) {
            // Only after this view has scrolled as far as it can does the child receive the rest
            // of the delta.
            val consumeY = onNestedScrollInternal(dy, consumed)
            if (consumeY <= 0) {
                //如果自己没有消费，说明自己到底了
                setTabOnTheTop(true)
            }
        }
    }

    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val oldY = scrollY
        scrollBy(0, dy)   // 响应内部滑动
        // ScrollView clamps scrollBy to its range, so the scrollY change is what was really used;
        // e.g. scrollY 100, range end 150, dy 80 ends at 150 and adds 50 to consumed[1], leaving
        // 30 for the child.
        val myConsumed = scrollY - oldY
        if (consumed != null) {
            consumed[1] += myConsumed
        }
        return myConsumed
    }

    /**
     * The seven-argument overload below handles leftover scroll.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
    ) {
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int,
        dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {
        //如果向下滑动 并且 child已经不能滑动了
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            // The leftover delta scrolls this view back toward its start and brings the header
            // into view again; consumed[1] tells the child how much was taken.
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)    // Tab离开顶部 移除顶部背景
        }
    }


    override fun onNestedFling(
        target: View,
        velocityX: Float, velocityY: Float, consumed: Boolean
    ): Boolean {
        // Returning false from both fling callbacks leaves flings to the child.
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        // Clears the axes recorded when the nested scroll was accepted.
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }

}
