/*
 * Shows a full-screen DramaOverallWebView as a translucent dialog window attached to an activity's
 * window. show stores the activity, creates the web view once and schedules attachToWindow on the
 * main looper after 100 ms. attachToWindow keeps rescheduling itself until the decor view has a
 * window token. It then uses that token and adds the view only once. The activity, web view and
 * attached flag are shared across these steps, and most interface callbacks do nothing.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.syvetor.drama.web.DramaOverallWebView
import org.json.JSONObject
import unnamed.DramaWebFloatWindow
import unnamed.StringDecoder

class FloatWindow1 : DramaWebFloatWindow {

    private var activity: Activity? = null
    private var attached: Boolean = false
    private var windowManager: WindowManager? = null
    private val windowParams = lazy { WindowManager.LayoutParams() }
    private val handler = lazy { Handler(Looper.getMainLooper()) }
    private var webView: DramaOverallWebView? = null

    init {
        windowParams.value.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        windowParams.value.height = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.value.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.value.format = PixelFormat.TRANSLUCENT
        windowParams.value.windowAnimations = android.R.style.Animation_Toast
        // Touches outside the window pass to the activity beneath it, the window never takes key
        // focus, and the content behind it is dimmed.
        windowParams.value.flags =
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
    }

    private fun attachToWindow() {
        val decorView = activity?.window?.decorView
        val token = decorView?.windowToken
        // Each retry clears pending posts first, so this handler has at most one attach attempt
        // queued at a time.
        if (token == null) {
            // 窗口 token 尚未就绪，稍后重试
            handler.value.removeCallbacksAndMessages(null)
            handler.value.postDelayed({
                attachToWindow()
            }, 100)
        } else {
            windowManager = activity?.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as WindowManager?
            windowParams.value.token = token
            addWindowView()
        }
    }

    private fun addWindowView() {
        try {
            // attached is set before addView, so an add that throws is not tried again by later
            // show calls.
            if (attached) return
            attached = true
            windowManager?.addView(webView, windowParams.value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This window never claims back navigation.
     */
    override fun canGoBack(): Boolean {
        return false
    }

    override fun onAdEvent(
        activity: Activity,
        event: String,
    ) {
    }

    override fun onResult(
        requestCode: Int,
        resultCode: Int,
        extra: String,
    ) {
    }

    override fun onMessage(message: String) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onConfigChanged(
        activity: Activity,
        config: JSONObject?,
    ) {
    }

    override fun onUrlChanged(url: String) {
    }

    override fun show(activity: Activity) {
        try {
            this.activity = activity
            if (webView == null) {
                webView = DramaOverallWebView(activity)
            }
            // Calling show again restarts the 100 ms delay and reuses the existing web view, while
            // the new activity replaces the stored one.
            handler.value.removeCallbacksAndMessages(null)
            handler.value.postDelayed({
                attachToWindow()
            }, 100)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun hide() {
    }

    override fun onDetach() {
    }

    override fun isAdShowing(activity: Activity): Boolean {
        return false
    }

}
