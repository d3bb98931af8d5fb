/*
 * A vertical ScrollView acts as a nested-scroll parent, so the area above the list container
 * scrolls away before the inner scrolling child does. On upward drags, onNestedPreScroll scrolls
 * this view first and leaves only the remainder to the child. On downward drags, onNestedScroll
 * takes the child's unconsumed distance once the child can no longer scroll toward its top.
 * onMeasure sizes the list container to this view's height, and touches that start above the list
 * are intercepted. setTabOnTheTop swaps the tab row's background as the pinned state flips.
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
import unnamed.DimenUtil
import unnamed.StringDecoder
import kotlin.math.abs
import kotlin.math.max

class HomeNestedScrollViewB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {

    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // 总列表VIEW
    private var dramaTotalListLl: View? = null

    // TAB
    private var dramaTabLl: View? = null

    // TAB靠顶
    private var isTabOnTheTop = false

    // 记录下按下的X, Y轴坐标，用于计算手势左右滑动的角度
    private var mDownX = 0
    private var mDownY = 0
    /**
     * System touch slop in pixels, read once in init; a gesture is classified only after moving
     * farther than this.
     */
    private var scaledTouchSlop: Int = 0
    /**
     * True once the current gesture has moved past the slop on either axis; later MOVE events then
     * skip the check until the next DOWN or UP.
     */
    private var isInSameEvent = false

    // tab的位置
    private val tabOutLocation = IntArray(2)

    // 距离顶部距离,默认88dp
    private var mTopMargin = DimenUtil.getDimen(R.dimen.gz_dp_88)

    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    /**
     * Created on first access by the nested-scroll accept and stop callbacks.
     */
    private val scrollingParentHelper: NestedScrollingParentHelper?
        get() {
            if (mScrollingParentHelper == null) {
                mScrollingParentHelper = NestedScrollingParentHelper(this)
            }
            return mScrollingParentHelper
        }

    private var dramaTabLayoutHeight = 0
    private var dramaTabLayout: TabLayout? = null

    init {
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Distance the list container's top can still rise before reaching mTopMargin, clamped at 0;
     * e.g. top 300 with margin 264 gives 36, and top 200 gives 0.
     */
    private val tabCanScrollY: Int
        get() {
            val min = tabTopToWindow - mTopMargin
            return max(min, 0)
        }

    /**
     * Window Y of the list container's top, written into the shared tabOutLocation; 0 when the
     * container was not found.
     */
    private val tabTopToWindow: Int
        get() {
            if (dramaTotalListLl != null) {
                dramaTotalListLl!!.getLocationInWindow(tabOutLocation)
                val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
                return tabOutLocation[1]
            }
            return 0
        }

    /**
     * Stays false when the container is missing, even though tabTopToWindow would then return 0.
     */
    private val isTabScrolledTop: Boolean
        get() {
            var isScrolledTop = false
            if (dramaTotalListLl != null) {
                val top = tabTopToWindow
                if (top <= mTopMargin) {
                    isScrolledTop = true
                }
            }
            return isScrolledTop
        }

    /**
     * scrollBy clamps to the valid range, so only the real movement is counted; e.g. scrollY 90,
     * max 100, dy 30 moves 10, adds 10 to consumed[1] and leaves 20 for the child.
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val old = scrollY
        scrollBy(0, dy)
        val myConsumed = scrollY - old
        consumed?.let {
            it[1] += myConsumed
        }
        return myConsumed
    }

    /**
     * Acts only on a change, so repeated calls during one drag don't reset the background every
     * frame.
     */
    private fun setTabOnTheTop(onTheTop: Boolean) {
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (onTheTop) {
                if (dramaTabLl != null) {
                    dramaTabLl?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
                }
            } else {
                if (dramaTabLl != null) {
                    dramaTabLl?.setBackground(null)
                }
            }
        }
    }

    /**
     * Direction -1 asks whether the view can still scroll toward its top content.
     */
    private fun viewCanScrollDown(view: View): Boolean {
        return view.canScrollVertically(-1)
    }

    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

    /**
     * Views are found by id after inflation; a missing one leaves its field null, and the logic
     * using it is skipped.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
        dramaTabLl = findViewById(R.id.drama_tab_ll)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var intercept = false
        if (ev != null) {
            val x = ev.x.toInt()
            val y = ev.y.toInt()
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mDownY = y
                    mDownX = x
                    // 新的手势开始，重新判断是否拦截
                    isInSameEvent = false
                    // Lets ScrollView record its own down state so it can drag if a later MOVE is
                    // intercepted.
                    super.onInterceptTouchEvent(ev)
                }
                MotionEvent.ACTION_MOVE -> if (!isInSameEvent) {
                    val dY = y - mDownY
                    val dX = x - mDownX
                    // Only a clearly vertical move is considered; horizontal swipes stay with the
                    // children.
                    if (abs(dY) > scaledTouchSlop && abs(dY) > abs(dX)) {
                        //纵向滑动
                        val listTop = dramaTotalListLl
                        // scrollY + y turns the touch into content coordinates; e.g. scrollY 100,
                        // y 150 gives 250, which is intercepted if the list top is 400.
                        if (listTop != null) {
                            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + listTop.top
                            // 点击在Tab上方
                            if (scrollY + y < (listTop.top)) {
                                intercept = true
                            }
                        }
                    }
                    // 移动超过 touch slop 后才确定本次手势是否拦截，点击的轻微抖动不算
                    isInSameEvent = abs(dY) > scaledTouchSlop || abs(dX) > scaledTouchSlop
                }
                // The next DOWN also clears this flag.
                MotionEvent.ACTION_UP -> isInSameEvent = false
            }
        }
        return intercept
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (dramaTotalListLl != null) {
            val params = dramaTotalListLl!!.layoutParams
            // Assigning layoutParams requests a new layout, so it is done only when the height
            // differs; this avoids re-measuring on every pass.
            if (params.height != measuredHeight) {
                params.height = measuredHeight
                dramaTotalListLl!!.layoutParams = params
                val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }
        if (dramaTabLayout != null) {
            // Cached from the latest measure pass.
            dramaTabLayoutHeight = dramaTabLayout!!.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        scrollingParentHelper?.onNestedScrollAccepted(child, target, axes, type)
    }

    /**
     * Every nested scroll is accepted, whatever its axes or type.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
        dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {
        //内部滑动修改父布局的滚动距离，修正目标控件的滚动距离
        if (isScrollDown(dyUnconsumed)) {
            // A negative dyUnconsumed means the drag went down past what the child used; the
            // parent takes it only if the target can't scroll further toward its top, then unpins
            // the tab.
            val active = !viewCanScrollDown(target)
            if (!active) {
                return
            }
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    /**
     * The overload without a consumed array does nothing; only the consumed-aware overload moves
     * this view.
     */
    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
        dyUnconsumed: Int, type: Int
    ) {
    }

    /**
     * Returning false leaves pre-fling velocity to the child.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return false
    }

    /**
     * Upward drags scroll the parent first; once a frame moves it by nothing, it is at its maximum
     * scroll and the tab counts as pinned.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dramaTotalListLl != null) {
            if (isScrollUp(dy)) {
                //向上滑 优先让自己滚动
                val delta = onNestedScrollInternal(dy, consumed)
                if (delta <= 0) {
                    setTabOnTheTop(true)
                }
            }
        }
    }

    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    /**
     * Clears the helper's recorded axes for this target and type.
     */
    override fun onStopNestedScroll(target: View, type: Int) {
        scrollingParentHelper?.onStopNestedScroll(target, type)
    }
}
