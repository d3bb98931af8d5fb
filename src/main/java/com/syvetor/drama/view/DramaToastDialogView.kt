package com.syvetor.drama.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.base.activity.BaseActivity

/**
 * 提示条：延迟 [show] 的 delay 毫秒后加到顶层页面（广告页）上方，显示 duration 毫秒后移除。
 * 与 DramaCloseDialogView 一样加在顶层非 BaseActivity 页面的 content 上。
 */
class DramaToastDialogView(context: Context) : FrameLayout(context) {

    private val handler = Handler(Looper.getMainLooper())
    private val textView = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun show(text: String, delay: Long, duration: Long) {
        textView.text = text
        // The text is set now, but the view is added only after delay.
        handler.postDelayed({
            val activity = ActivityUtils.getTopActivity()
            // With no top page, or an app BaseActivity on top, nothing is shown and no dismiss is
            // scheduled.
            if (activity == null || activity is BaseActivity) {
                return@postDelayed
            }
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return@postDelayed
            (parent as? ViewGroup)?.removeView(this)
            content.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
            bringToFront()
            // duration is counted from attaching, not from the call to show.
            handler.postDelayed({ dismiss() }, duration)
        }, delay)
    }

    fun dismiss() {
        // Also cancels a pending show, so dismissing before delay means nothing appears.
        handler.removeCallbacksAndMessages(null)
        (parent as? ViewGroup)?.removeView(this)
    }
}
