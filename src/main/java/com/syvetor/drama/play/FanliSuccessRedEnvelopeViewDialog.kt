/*
 * Shows a non-cancelable reward dialog. On each start it puts awardNumber into the balance text,
 * and once DataCenter's data is loaded it shows the total balance and how far that balance is from
 * the withdrawal minimum. Both buttons measure the red-pocket view with ViewBounds, dismiss the
 * dialog, then pass the result to closeRunnable or goRunnable, so callers should set these fields
 * before the dialog is shown.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.PlayCountFormatter
import unnamed.StringDecoder
import unnamed.ViewBounds

class FanliSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Read only in onStart, so it must be set before show() to appear; null leaves the balance
     * text as it is.
     */
    var awardNumber:String?=null
    /**
     * Called after dismissal with the red-pocket view's bounds, or null when that view is not
     * found.
     */
    var closeRunnable:((IntArray?) -> Unit)?=null
    var goRunnable:((IntArray?) -> Unit)?=null

    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num )}
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num )}
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc )}
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo by lazy { findViewById<TextView>(R.id.iv_go) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success2_dialog
    }

    override fun init() {
        super.init()
        // Together these block back presses and outside taps, so the close and go buttons are the
        // only exits set up here.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The view is measured before dismiss(), while it is still on screen.
            val viewBounds = ivRedPocket?.let { it1 -> ViewBounds.getViewBounds(it1) }
            dismiss()
            closeRunnable?.invoke(viewBounds)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val viewBounds = ivRedPocket?.let { it1 -> ViewBounds.getViewBounds(it1) }
            dismiss()
            goRunnable?.invoke(viewBounds)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        awardNumber?.let { text ->
            tvBalanceNum?.setText(text)
        }

        // Runs on every onStart, so reopening the dialog refreshes the totals from current
        // DataCenter values.
        DataCenter.getInstance().ensureDataLoaded { uiThread ->
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + uiThread.showBalance + ""
            // 计算还差多少
            val negativeLeft = PlayCountFormatter.subtract(uiThread.withdrawMinMoney.toString(), uiThread.showBalance)
            val negative = negativeLeft.toDouble()
            // For example, if subtract gives 6.5, the formatted 6.5 is placed inside the
            // description text; a result of 0 or less, meaning the balance has already reached the
            // minimum, clears the description.
            if (negative > 0) {
                val formattedNegative = PlayCountFormatter.format(negative)
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + formattedNegative + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }else{
                tvTotalBalanceDesc?.text = ""
            }
        }


    }

}
