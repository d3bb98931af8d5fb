package com.syvetor.drama.web

import android.app.Activity
import com.syvetor.drama.windows.FloatWindow2
import java.lang.ref.WeakReference
import org.json.JSONObject
import unnamed.DramaWebFloatWindow

/**
 * The app-wide floating H5 page (welfare/withdraw pages over the main screen and the player):
 * one floating window, shown on the current page and told about page changes and play events.
 */
class DramaCommonWebView private constructor() {

    companion object {
        /**
         * lazy is synchronized by default, so all threads get this one instance.
         */
        private val instanceLazy = lazy { DramaCommonWebView() }

        @JvmStatic
        fun getInstance(): DramaCommonWebView = instanceLazy.value

        /**
         * Same instance as getInstance.
         */
        @JvmStatic
        fun getWebHelper(): DramaCommonWebView = getInstance()

        /**
         * Same instance as getInstance.
         */
        @JvmStatic
        fun getFloatWindow(): DramaCommonWebView = getInstance()
    }

    private val floatWindow: DramaWebFloatWindow = FloatWindow2()
    /**
     * Weak, so a finished activity can still be collected.
     */
    private var activityRef: WeakReference<Activity>? = null

    var isShowing = false
        private set

    fun preload(activity: Activity) {
        // Only remembers the activity; nothing is shown.
        activityRef = WeakReference(activity)
    }

    fun preload(url: String) {
        // Refreshes only while showing. When hidden, nothing happens.
        if (isShowing) floatWindow.refresh()
    }

    fun show(activity: Activity) {
        activityRef = WeakReference(activity)
        floatWindow.show(activity)
        // Tracks this class's show and hide calls only.
        isShowing = true
    }

    fun show(activity: Activity, params: JSONObject?) {
        // The event is sent after the window is shown on activity.
        show(activity)
        floatWindow.sendPageEvent(activity, params)
    }

    fun show(activity: Activity, pageName: String) {
        show(activity)
        floatWindow.onPageChange(activity, pageName)
    }

    fun hide() {
        floatWindow.hide()
        isShowing = false
    }

    fun refresh() {
        floatWindow.refresh()
    }

    /** Tells the page about a drama event: [type] and [code] for the drama [dramaId]. */
    fun callJs(type: Int, code: Int, dramaId: String) {
        // Sent whether or not the page is showing.
        floatWindow.postStatus(type, code, dramaId)
    }

    /** Shows the page on the current activity and opens its part [type] for the drama [dramaId]. */
    fun openPage(type: Int, code: Int, dramaId: String) {
        // If no activity is kept, or it has been collected, nothing is shown but the event is
        // still posted.
        activityRef?.get()?.let { show(it) }
        callJs(type, code, dramaId)
    }

    fun openWebPage(type: Int, code: Int, dramaId: String) = openPage(type, code, dramaId)

    fun openWithdrawPage(activity: Activity) = show(activity)

    fun setFloatWindowState(state: String) {
        floatWindow.onPlayStateChanged(state)
    }

    fun setCurrentPage(pageName: String) {
        // Without a kept activity, the page change is dropped.
        activityRef?.get()?.let { floatWindow.onPageChange(it, pageName) }
    }
}
