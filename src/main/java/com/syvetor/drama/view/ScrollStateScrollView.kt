package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** A ScrollView that tells its listener when scrolling starts and when it has come to rest. */
class ScrollStateScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    interface ScrollStopListener {
        fun onScrollStop()

        fun onScrollStart()
    }

    private var listener: ScrollStopListener? = null
    private var scrolling = false
    /**
     * Runs only after STOP_DELAY_MS without a scroll change.
     */
    private val stopCheck = Runnable {
        scrolling = false
        listener?.onScrollStop()
    }

    fun setScrollStopListener(listener: ScrollStopListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Start is reported once until the next stop.
        if (!scrolling) {
            scrolling = true
            listener?.onScrollStart()
        }
        // Each scroll change pushes the stop back. Gaps longer than the delay during a slow scroll
        // give a stop and then a new start.
        removeCallbacks(stopCheck)
        postDelayed(stopCheck, STOP_DELAY_MS)
    }

    private companion object {
        const val STOP_DELAY_MS = 100L
    }
}
