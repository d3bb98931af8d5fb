package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.PlayCountFormatter
import unnamed.ProgressRedpackBean
import unnamed.ViewBounds

/**
 * The full progress red packet: take the award as it is (give up doubling), watch a reward video to double it,
 * or close. The give-up callback gets the red packet's on-screen bounds for the fly-in animation.
 */
open class DoubleItRedEnvelopeViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }

    private var closeRunnable: (() -> Unit)? = null
    private var giveUpRunnable: ((IntArray?) -> Unit)? = null
    private var watchVideoRunnable: (() -> Unit)? = null

    /**
     * A null bean leaves the amount text unchanged.
     */
    fun setProgressRedpackBean(bean: ProgressRedpackBean?) {
        bean?.let { setAmountText(PlayCountFormatter.formatDecimal(it.amount)) }
    }

    fun setCloseRunnable(runnable: () -> Unit) {
        closeRunnable = runnable
    }

    fun setGiveUpRunnable(runnable: (IntArray?) -> Unit) {
        giveUpRunnable = runnable
    }

    fun setWatchVideoRunnable(runnable: () -> Unit) {
        watchVideoRunnable = runnable
    }

    protected fun setAmountText(text: String?) {
        tvBalanceNum?.text = text
    }

    override fun getLayoutResource(): Int = R.layout.gz_drama_doubleit_red_envelope_dialog

    override fun init() {
        super.init()
        // Neither back nor an outside tap closes the dialog, so one of the three buttons always
        // decides.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // Each button dismisses first and then runs its callback, so the callback runs with
            // the dialog gone.
            dismiss()
            closeRunnable?.invoke()
        }
        findViewById<View>(R.id.iv_give_up)?.setOnClickListener {
            // The bounds are read before dismiss, while the red packet is still on screen. They
            // are null when the view is absent.
            val bounds = ivRedPocket?.let { ViewBounds.getViewBounds(it) }
            dismiss()
            giveUpRunnable?.invoke(bounds)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            dismiss()
            watchVideoRunnable?.invoke()
        }
    }
}
