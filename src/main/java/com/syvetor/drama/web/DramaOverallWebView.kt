/*
 * Hosts a QuanWebView in a FrameLayout and loads a page into it. In debug builds a configured
 * float-window URL is used; otherwise the login path is loaded. A JS bridge object is registered,
 * and the page reports back whether back-press is enabled and a list of areas. Touches are gated:
 * on each ACTION_DOWN the raw coordinates are tested against those areas. The result decides
 * whether the whole gesture reaches the web view or is refused, and a refused gesture can go to
 * views beneath. A hit allows the touch even though the field is named disableTouchAreas.
 */
package com.syvetor.drama.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.web.view.QuanWebView
import kotlin.jvm.JvmOverloads
import unnamed.Callback2
import unnamed.DebugConfig
import unnamed.DensityUtil
import unnamed.DramaWebViewListener
import unnamed.StringDecoder
import wendu.dsbridge.DWebView

class DramaOverallWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    companion object {
        private val TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private var webView: QuanWebView? = null
    /**
     * Areas arrive from the page in dp. While this is null, touchAllowed stays false and every
     * touch is refused.
     */
    private var disableTouchAreas: List<DisableTouchAreaBean>? = null

    /**
     * Decided once per gesture on ACTION_DOWN and reused for the later move and up events, so a
     * gesture is never split between handlers.
     */
    private var touchAllowed = false

    //是否激活了物理返回按钮
    var isBackPressEnabled = false

    init {
        inflate(context, R.layout.gz_drama_overall_web, this)
        val webView = findViewById<QuanWebView>(R.id.quan_web_view)
        webView.enablePullToRefresh(false)
        // These page callbacks only store state. dispatchTouchEvent reads the areas, and outside
        // callers read isBackPressEnabled.
        webView.setCallbacks(null, object : DramaWebViewListener {
            override fun enableOnBackPressed(
                enableOnBackPressed: Boolean
            ) {
                this@DramaOverallWebView.isBackPressEnabled = enableOnBackPressed
            }

            override fun onDisableTouchAreasChanged(
                list: List<DisableTouchAreaBean>
            ) {
                this@DramaOverallWebView.disableTouchAreas = list
            }
        })
        webView.setLoadingEnabled(false)
        webView.setTitleBarEnabled(false)
        // 页面的 JS 桥（触摸区域、遮罩、浮层状态等）
        (webView.getInnerWebView() as? DWebView)?.let { inner ->
            DramaWebInterface().let {
                it.onCreate(inner, webView)
                inner.addJavascriptObject(it, null)
            }
        }
        // Runs before the field is assigned, which is why loadUrl takes the view as a parameter
        // rather than reading the field.
        loadUrl(webView)
        this.webView = webView
    }

    private fun loadUrl(webView: QuanWebView?) {
        if (DebugConfig.isDebug()) {
            val debugUrl = DramaDebug.getFloatWindowUrl()
            // An empty debug URL falls through to the login path even in debug builds.
            if (debugUrl.isNotEmpty()) {
                webView?.loadWebPage(debugUrl, true)
                return
            }
        }
        webView?.loadWebPage(DramaRouterPath.loginPath, true)
    }

    //只有按下点落在页面声明的区域内时，触摸才交给网页处理
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Raw screen coordinates are compared directly with the dp-converted areas, with no offset
        // for this view's position on screen.
        val x = ev.rawX
        val y = ev.rawY

        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            hitTestDisabledArea(x, y)
        }

        if (touchAllowed) {
            return super.dispatchTouchEvent(ev)
        }
        return false
    }

    private fun hitTestDisabledArea(x: Float, y: Float) {
        disableTouchAreas?.let {
            // Reset before the scan so an earlier hit does not carry over; an empty list leaves
            // touches refused.
            touchAllowed = false
            it.forEach { area ->
                //x,y,w,h均为h5上的点
                val left = DensityUtil.dpToPx(area.x).toFloat()
                val right = left + DensityUtil.dpToPx(area.w).toFloat()

                val top = DensityUtil.dpToPx(area.y).toFloat()
                val bottom = top + DensityUtil.dpToPx(area.h).toFloat()

                val areaText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left + "-" + right +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top + "-" + bottom
                val hit = (x > left && x < right)
                        && (y > top && y < bottom)
                if (hit) {
                    val hitText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left + "-" + right +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top + "-" + bottom
                    touchAllowed = true
                    // Stops at the first matching area; any later areas are not checked.
                    return
                }
            }
        }

    }

    fun setPageCallback(callback: Callback2<Boolean>) {
        webView?.setLoadCallback(callback)
    }

    fun getWebView(): WebView? {
        return webView?.getInnerWebView()
    }

    fun reloadPage() {
        webView?.let {
            // Reloads only when the wrapper reports it needs it, using the same debug-or-login URL
            // choice as the first load.
            if (it.needsReload()) {
                loadUrl(it)
            }
        }
    }

}
