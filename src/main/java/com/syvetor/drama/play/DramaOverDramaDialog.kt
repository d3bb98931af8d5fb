/*
 * Shows a dialog that cannot be cancelled by back press or outside touch, so it closes through its
 * two buttons. Each button picks one of the caller-supplied callbacks, dismisses the dialog and
 * reports the click to Sensors analytics. The caller should set openRunnable and closeRunnable
 * before a tap, or the tap runs nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class DramaOverDramaDialog(var activity : Activity): NavBarColor000000Dialog(
    activity, R.style.drama_common_animation_dialog2) {

    var closeRunnable: Runnable? = null
    var openRunnable: Runnable? = null
    private var title: TextView? = null
    /**
     * Holds the callback chosen by the last button tap, and stays null until a tap.
     */
    private var runnable: Runnable? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_over_drama_dialog
    }

    /**
     * Runs the chosen callback only after the base class's dismissal work.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        title = findViewById(R.id.tv_title)
        title?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View?>(R.id.iv_open)?.setOnClickListener { view ->
            runnable = openRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        findViewById<View?>(R.id.iv_close)?.setOnClickListener { view ->
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
